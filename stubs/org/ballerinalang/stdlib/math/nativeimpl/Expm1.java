// Stand-in for the math native Expm1, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Expm1 {

    public static double expm1(Strand strand, double x) {
        return Math.expm1(x);
    }
}
