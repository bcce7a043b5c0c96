// Stand-in for the internal native GetModifiedTime, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The last-modified time as a ballerina/time Time record, in the local zone.
 */
public class GetModifiedTime {

    @SuppressWarnings("unchecked")
    public static Object getModifiedTime(Strand strand, ObjectValue path) {
        try {
            long millis = Files.getLastModifiedTime(PathUtils.path(path)).toMillis();
            ZonedDateTime modified = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault());
            ValueCreator time = ValueCreator.getValueCreator("ballerina/time");
            MapValue<String, Object> zone = time.createRecordValue("TimeZone");
            zone.put("id", modified.getZone().getId());
            zone.put("offset", (long) modified.getOffset().getTotalSeconds());
            MapValue<String, Object> record = time.createRecordValue("Time");
            record.put("time", millis);
            record.put("zone", zone);
            return record;
        } catch (IOException e) {
            return PathUtils.error(e);
        }
    }
}
