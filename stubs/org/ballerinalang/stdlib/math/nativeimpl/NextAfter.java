// Stand-in for the math native NextAfter, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class NextAfter {

    public static double nextAfter(Strand strand, double start, double direction) {
        return Math.nextAfter(start, direction);
    }
}
