// Stand-in for the io native PrintlnAny, written from its caller ballerina.io.print.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class PrintlnAny {

    /** Writes the values one after another on standard output, then a line end. */
    public static void println(Strand strand, ArrayValue values) {
        System.out.println(PrintAny.text(values));
        System.out.flush();
    }
}
