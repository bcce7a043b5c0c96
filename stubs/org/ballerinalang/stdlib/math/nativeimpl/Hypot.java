// Stand-in for the math native Hypot, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Hypot {

    public static double hypot(Strand strand, double x, double y) {
        return Math.hypot(x, y);
    }
}
