// Stand-in for the math native Cbrt, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Cbrt {

    public static double cbrt(Strand strand, double x) {
        return Math.cbrt(x);
    }
}
