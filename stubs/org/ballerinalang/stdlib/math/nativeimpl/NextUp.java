// Stand-in for the math native NextUp, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class NextUp {

    public static double nextUp(Strand strand, double d) {
        return Math.nextUp(d);
    }
}
