// Stand-in for the math native Tanh, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Tanh {

    public static double tanh(Strand strand, double x) {
        return Math.tanh(x);
    }
}
