// Stand-in for the math native Round, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Round {

    public static long round(Strand strand, double x) {
        return Math.round(x);
    }
}
