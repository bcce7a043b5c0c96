// Stand-in for the math native ToDegrees, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class ToDegrees {

    public static double toDegrees(Strand strand, double angrad) {
        return Math.toDegrees(angrad);
    }
}
