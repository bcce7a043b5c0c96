// Stand-in for the built-in method native Stamp, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Gives the value the type, converting its members where needed; an error when it does not fit.
 */
public class Stamp {

    public static Object stamp(Strand strand, TypedescValue type, Object value) {
        return Convert.convert(strand, type, value);
    }
}
