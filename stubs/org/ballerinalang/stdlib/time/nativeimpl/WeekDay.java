// Stand-in for the time native WeekDay, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The day of the week in capitals, e.g. THURSDAY.
 */
public class WeekDay {

    public static String getWeekday(Strand strand, MapValue<?, ?> time) {
        return TimeUtils.toZoned(time).getDayOfWeek().name();
    }
}
