// Stand-in for the math native Exp, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Exp {

    public static double exp(Strand strand, double x) {
        return Math.exp(x);
    }
}
