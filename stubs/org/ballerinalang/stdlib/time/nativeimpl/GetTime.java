// Stand-in for the time native GetTime, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.ZonedDateTime;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * [hour, minute, second, millisecond].
 */
public class GetTime {

    public static ArrayValue getTime(Strand strand, MapValue<?, ?> time) {
        ZonedDateTime t = TimeUtils.toZoned(time);
        return new ArrayValue(new long[] {t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 1_000_000});
    }
}
