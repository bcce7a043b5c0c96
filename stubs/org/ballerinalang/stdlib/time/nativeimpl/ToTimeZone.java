// Stand-in for the time native ToTimeZone, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.DateTimeException;
import java.time.ZoneId;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The same instant in another zone; an error for an unknown zone.
 */
public class ToTimeZone {

    public static Object toTimeZone(Strand strand, MapValue<?, ?> time, String zoneId) {
        try {
            return TimeUtils.toRecord(TimeUtils.toZoned(time).withZoneSameInstant(ZoneId.of(zoneId)));
        } catch (DateTimeException e) {
            return TimeUtils.error("invalid timezone id: " + zoneId);
        }
    }
}
