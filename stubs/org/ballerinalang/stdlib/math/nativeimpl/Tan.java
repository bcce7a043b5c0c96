// Stand-in for the math native Tan, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Tan {

    public static double tan(Strand strand, double x) {
        return Math.tan(x);
    }
}
