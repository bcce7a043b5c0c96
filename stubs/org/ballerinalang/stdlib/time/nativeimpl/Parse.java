// Stand-in for the time native Parse, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

import org.ballerinalang.jvm.Strand;

/**
 * A time record from a string written by a pattern (or RFC 1123); fields the pattern lacks are
 * taken as the start of the day in the system's zone. An error when the string does not fit.
 */
public class Parse {

    public static Object parse(Strand strand, String dateTimeString, Object formatChoice) {
        try {
            DateTimeFormatter formatter = TimeUtils.RFC_1123.equals(formatChoice) ? DateTimeFormatter.RFC_1123_DATE_TIME
                    : DateTimeFormatter.ofPattern((String) formatChoice);
            TemporalAccessor parsed = formatter.parse(dateTimeString);
            ZoneId zone = parsed.query(java.time.temporal.TemporalQueries.zone());
            ZonedDateTime dateTime = ZonedDateTime.of(parsed.get(ChronoField.YEAR), get(parsed, ChronoField.MONTH_OF_YEAR, 1),
                    get(parsed, ChronoField.DAY_OF_MONTH, 1), get(parsed, ChronoField.HOUR_OF_DAY, 0),
                    get(parsed, ChronoField.MINUTE_OF_HOUR, 0), get(parsed, ChronoField.SECOND_OF_MINUTE, 0),
                    get(parsed, ChronoField.NANO_OF_SECOND, 0), zone != null ? zone : ZoneId.systemDefault());
            return TimeUtils.toRecord(dateTime);
        } catch (RuntimeException e) {
            return TimeUtils.error("parse failed for '" + dateTimeString + "': " + e.getMessage());
        }
    }

    private static int get(TemporalAccessor parsed, ChronoField field, int otherwise) {
        return parsed.isSupported(field) ? parsed.get(field) : otherwise;
    }
}
