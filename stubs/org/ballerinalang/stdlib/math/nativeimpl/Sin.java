// Stand-in for the math native Sin, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Sin {

    public static double sin(Strand strand, double x) {
        return Math.sin(x);
    }
}
