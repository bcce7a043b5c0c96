// Stand-in for the math native Sqrt, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Sqrt {

    public static double sqrt(Strand strand, double x) {
        return Math.sqrt(x);
    }
}
