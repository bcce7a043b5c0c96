// Stand-in for the math native IEEERemainder, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class IEEERemainder {

    public static double iEEEremainder(Strand strand, double x, double y) {
        return Math.IEEEremainder(x, y);
    }
}
