// Stand-in for the math native Cosh, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Cosh {

    public static double cosh(Strand strand, double x) {
        return Math.cosh(x);
    }
}
