// Helper of the time native stand-ins: turns time records into java.time values and back.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * A time record is {@code Time {time: epoch milliseconds, zone: TimeZone {id, offset in
 * seconds}}}, made through the ballerina/time value creator.
 */
class TimeUtils {
    /** The value of the format constant that selects RFC 1123. */
    static final String RFC_1123 = "RFC_1123";

    static ZonedDateTime toZoned(MapValue<?, ?> time) {
        long millis = TypeChecker.anyToInt(time.get("time"));
        MapValue<?, ?> zone = (MapValue<?, ?>) time.get("zone");
        String id = zone == null ? "" : (String) zone.get("id");
        ZoneId zoneId = id == null || id.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(id);
        return Instant.ofEpochMilli(millis).atZone(zoneId);
    }

    @SuppressWarnings("unchecked")
    static MapValue<String, Object> toRecord(ZonedDateTime dateTime) {
        ValueCreator creator = ValueCreator.getValueCreator("ballerina/time");
        MapValue<String, Object> zone = creator.createRecordValue("TimeZone");
        zone.put("id", dateTime.getZone().getId());
        zone.put("offset", (long) dateTime.getOffset().getTotalSeconds());
        MapValue<String, Object> time = creator.createRecordValue("Time");
        time.put("time", dateTime.toInstant().toEpochMilli());
        time.put("zone", zone);
        return time;
    }

    @SuppressWarnings("unchecked")
    static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/time").createRecordValue("TimeError");
        detail.put("message", message);
        return new ErrorValue(BTypes.typeError, "{ballerina/time}TimeError", detail);
    }
}
