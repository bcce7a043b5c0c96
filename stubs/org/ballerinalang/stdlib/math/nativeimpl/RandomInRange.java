// Stand-in for the math native RandomInRange, written from its caller in ballerina.math.natives.
package org.ballerinalang.stdlib.math.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class RandomInRange {

    /** A number from lowerBound (inclusive) to upperBound (exclusive). */
    public static long randomInRange(Strand strand, long lowerBound, long upperBound) {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(lowerBound, upperBound);
    }
}
