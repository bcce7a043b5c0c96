// Stand-in for the io native PrintAny, written from its caller ballerina.io.print.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class PrintAny {

    /** Writes the values one after another on standard output; () prints nothing. */
    public static void print(Strand strand, ArrayValue values) {
        System.out.print(text(values));
        System.out.flush();
    }

    static String text(ArrayValue values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values.getValues()) {
            text.append(value == null ? "" : value);
        }
        return text.toString();
    }
}
