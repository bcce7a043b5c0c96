// Stand-in for the io native Sprintf, written from its callers ballerina.io.print and ballerina.bir.type_narrower.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class Sprintf {

    /** The format string with its conversions (%s, %d, %f, ...) filled from the values, in order. */
    public static String sprintf(Strand strand, String format, ArrayValue values) {
        return String.format(format, values.getValues());
    }
}
