// Stand-in for the math native Log, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Log {

    public static double log(Strand strand, double x) {
        return Math.log(x);
    }
}
