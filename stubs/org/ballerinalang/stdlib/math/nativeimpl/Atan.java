// Stand-in for the math native Atan, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Atan {

    public static double atan(Strand strand, double x) {
        return Math.atan(x);
    }
}
