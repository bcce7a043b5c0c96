// Stand-in for the time native Year, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class Year {

    public static long getYear(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getYear();
    }
}
