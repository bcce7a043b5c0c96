// Stand-in for the math native AbsInt, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class AbsInt {

    public static long absInt(Strand strand, long x) {
        return Math.abs(x);
    }
}
