// Stand-in for the time native Second, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class Second {

    public static long getSecond(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getSecond();
    }
}
