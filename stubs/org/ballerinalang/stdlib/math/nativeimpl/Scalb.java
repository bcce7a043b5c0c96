// Stand-in for the math native Scalb, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Scalb {

    public static double scalb(Strand strand, double d, long scaleFactor) {
        return Math.scalb(d, (int) scaleFactor);
    }
}
