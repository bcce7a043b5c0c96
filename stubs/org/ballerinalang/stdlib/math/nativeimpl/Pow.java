// Stand-in for the math native Pow, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Pow {

    public static double pow(Strand strand, double x, double y) {
        return Math.pow(x, y);
    }
}
