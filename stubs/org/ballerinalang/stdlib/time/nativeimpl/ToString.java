// Stand-in for the time native ToString, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.format.DateTimeFormatter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The time in ISO-8601 form with its offset, e.g. 2020-01-02T03:04:05.000Z.
 */
public class ToString {

    public static String toString(Strand strand, MapValue<?, ?> time) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(TimeUtils.toZoned(time));
    }
}
