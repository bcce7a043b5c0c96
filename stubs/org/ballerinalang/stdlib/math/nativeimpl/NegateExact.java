// Stand-in for the math native NegateExact, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class NegateExact {

    public static long negateExact(Strand strand, long x) {
        return Math.negateExact(x);
    }
}
