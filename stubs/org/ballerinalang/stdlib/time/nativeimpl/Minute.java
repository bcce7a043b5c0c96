// Stand-in for the time native Minute, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class Minute {

    public static long getMinute(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getMinute();
    }
}
