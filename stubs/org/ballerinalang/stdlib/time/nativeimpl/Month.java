// Stand-in for the time native Month, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class Month {

    public static long getMonth(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getMonthValue();
    }
}
