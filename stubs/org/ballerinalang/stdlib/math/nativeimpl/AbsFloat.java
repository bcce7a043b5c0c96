// Stand-in for the math native AbsFloat, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class AbsFloat {

    public static double absFloat(Strand strand, double x) {
        return Math.abs(x);
    }
}
