// Stand-in for the time native Hour, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class Hour {

    public static long getHour(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getHour();
    }
}
