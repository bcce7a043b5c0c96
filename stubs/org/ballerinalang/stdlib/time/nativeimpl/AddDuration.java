// Stand-in for the time native AddDuration, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * A new time record, the given amounts later or earlier, in the same zone.
 */
public class AddDuration {

    public static MapValue<String, Object> addDuration(Strand strand, MapValue<?, ?> time, long years, long months, long days,
            long hours, long minutes, long seconds, long milliSeconds) {
        return TimeUtils.toRecord(TimeUtils.toZoned(time).plusYears(years).plusMonths(months).plusDays(days)
                .plusHours(hours).plusMinutes(minutes).plusSeconds(seconds).plusNanos(milliSeconds * 1_000_000));
    }
}
