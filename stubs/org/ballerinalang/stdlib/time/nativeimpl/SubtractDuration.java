// Stand-in for the time native SubtractDuration, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * A new time record, the given amounts later or earlier, in the same zone.
 */
public class SubtractDuration {

    public static MapValue<String, Object> subtractDuration(Strand strand, MapValue<?, ?> time, long years, long months, long days,
            long hours, long minutes, long seconds, long milliSeconds) {
        return TimeUtils.toRecord(TimeUtils.toZoned(time).minusYears(years).minusMonths(months).minusDays(days)
                .minusHours(hours).minusMinutes(minutes).minusSeconds(seconds).minusNanos(milliSeconds * 1_000_000));
    }
}
