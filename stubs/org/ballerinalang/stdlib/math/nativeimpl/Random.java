// Stand-in for the math native Random, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class Random {

    public static double random(Strand strand) {
        return java.util.concurrent.ThreadLocalRandom.current().nextDouble();
    }
}
