// Stand-in for the math native Sinh, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Sinh {

    public static double sinh(Strand strand, double x) {
        return Math.sinh(x);
    }
}
