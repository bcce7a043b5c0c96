// Stand-in for the math native Rint, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Rint {

    public static double rint(Strand strand, double x) {
        return Math.rint(x);
    }
}
