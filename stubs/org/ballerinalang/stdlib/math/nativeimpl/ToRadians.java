// Stand-in for the math native ToRadians, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class ToRadians {

    public static double toRadians(Strand strand, double angdeg) {
        return Math.toRadians(angdeg);
    }
}
