// Stand-in for the built-in method native Detail, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;

public class Detail {

    public static Object detail(Strand strand, ErrorValue error) {
        return error.getDetails();
    }
}
