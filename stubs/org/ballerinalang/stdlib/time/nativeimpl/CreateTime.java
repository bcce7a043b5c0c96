// Stand-in for the time native CreateTime, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.ballerinalang.jvm.Strand;

/**
 * A time record from its parts, the last number taken as nanoseconds as the caller names it; an
 * empty zone is the system's. An error for parts out of range or an unknown zone.
 */
public class CreateTime {

    public static Object createTime(Strand strand, long year, long month, long day, long hour, long minute,
            long second, long nanoSecond, String zoneId) {
        try {
            ZoneId zone = zoneId == null || zoneId.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(zoneId);
            return TimeUtils.toRecord(ZonedDateTime.of((int) year, (int) month, (int) day, (int) hour, (int) minute,
                    (int) second, (int) nanoSecond, zone));
        } catch (DateTimeException e) {
            return TimeUtils.error(e.getMessage());
        }
    }
}
