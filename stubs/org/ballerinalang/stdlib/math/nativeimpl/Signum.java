// Stand-in for the math native Signum, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Signum {

    public static double signum(Strand strand, double d) {
        return Math.signum(d);
    }
}
