// Stand-in for the math native Exponent, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Exponent {

    public static long getExponent(Strand strand, double x) {
        return Math.getExponent(x);
    }
}
