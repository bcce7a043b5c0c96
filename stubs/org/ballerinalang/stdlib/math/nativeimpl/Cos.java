// Stand-in for the math native Cos, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Cos {

    public static double cos(Strand strand, double x) {
        return Math.cos(x);
    }
}
