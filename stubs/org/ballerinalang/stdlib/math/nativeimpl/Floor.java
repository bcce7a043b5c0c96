// Stand-in for the math native Floor, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Floor {

    public static double floor(Strand strand, double x) {
        return Math.floor(x);
    }
}
