// Stand-in for the time native NanoTime, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class NanoTime {

    public static long nanoTime(Strand strand) {
        return System.nanoTime();
    }
}
