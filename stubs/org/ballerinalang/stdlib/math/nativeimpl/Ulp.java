// Stand-in for the math native Ulp, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Ulp {

    public static double ulp(Strand strand, double d) {
        return Math.ulp(d);
    }
}
