// Stand-in for the built-in method native Reason, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;

public class Reason {

    public static String reason(Strand strand, ErrorValue error) {
        return error.getReason();
    }
}
