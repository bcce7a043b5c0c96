// Stand-in for the math native NextDown, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class NextDown {

    public static double nextDown(Strand strand, double d) {
        return Math.nextDown(d);
    }
}
