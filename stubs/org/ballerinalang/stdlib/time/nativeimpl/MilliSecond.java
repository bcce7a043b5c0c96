// Stand-in for the time native MilliSecond, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class MilliSecond {

    public static long getMilliSecond(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getNano() / 1_000_000;
    }
}
