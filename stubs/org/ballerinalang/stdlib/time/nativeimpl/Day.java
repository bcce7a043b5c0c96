// Stand-in for the time native Day, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class Day {

    public static long getDay(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getDayOfMonth();
    }
}
