// Stand-in for the math native Log10, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Log10 {

    public static double log10(Strand strand, double x) {
        return Math.log10(x);
    }
}
