// Stand-in for the math native Asin, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Asin {

    public static double asin(Strand strand, double x) {
        return Math.asin(x);
    }
}
