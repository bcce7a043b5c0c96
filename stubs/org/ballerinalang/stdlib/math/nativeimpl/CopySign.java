// Stand-in for the math native CopySign, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class CopySign {

    public static double copySign(Strand strand, double magnitude, double sign) {
        return Math.copySign(magnitude, sign);
    }
}
