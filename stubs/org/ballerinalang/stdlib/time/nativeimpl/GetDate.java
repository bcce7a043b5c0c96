// Stand-in for the time native GetDate, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.ZonedDateTime;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * [year, month, day].
 */
public class GetDate {

    public static ArrayValue getDate(Strand strand, MapValue<?, ?> time) {
        ZonedDateTime t = TimeUtils.toZoned(time);
        return new ArrayValue(new long[] {t.getYear(), t.getMonthValue(), t.getDayOfMonth()});
    }
}
