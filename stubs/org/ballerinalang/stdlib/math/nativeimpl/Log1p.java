// Stand-in for the math native Log1p, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Log1p {

    public static double log1p(Strand strand, double x) {
        return Math.log1p(x);
    }
}
