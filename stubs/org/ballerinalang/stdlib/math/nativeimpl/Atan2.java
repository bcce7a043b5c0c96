// Stand-in for the math native Atan2, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Atan2 {

    public static double atan2(Strand strand, double x, double y) {
        return Math.atan2(x, y);
    }
}
