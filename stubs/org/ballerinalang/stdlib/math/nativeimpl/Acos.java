// Stand-in for the math native Acos, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Acos {

    public static double acos(Strand strand, double x) {
        return Math.acos(x);
    }
}
