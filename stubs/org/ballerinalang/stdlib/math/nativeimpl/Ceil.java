// Stand-in for the math native Ceil, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Ceil {

    public static double ceil(Strand strand, double x) {
        return Math.ceil(x);
    }
}
