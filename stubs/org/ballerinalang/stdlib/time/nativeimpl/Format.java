// Stand-in for the time native Format, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.format.DateTimeFormatter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The time written by a pattern (as java.time's), or in RFC 1123 form for the RFC_1123 constant;
 * an error for a bad pattern.
 */
public class Format {

    public static Object format(Strand strand, MapValue<?, ?> time, Object formatChoice) {
        try {
            DateTimeFormatter formatter = TimeUtils.RFC_1123.equals(formatChoice) ? DateTimeFormatter.RFC_1123_DATE_TIME
                    : DateTimeFormatter.ofPattern((String) formatChoice);
            return formatter.format(TimeUtils.toZoned(time));
        } catch (RuntimeException e) {
            return TimeUtils.error("failed to format time: " + e.getMessage());
        }
    }
}
