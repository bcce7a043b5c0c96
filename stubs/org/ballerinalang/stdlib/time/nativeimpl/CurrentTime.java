// Stand-in for the time native CurrentTime, written from its caller ballerina.time.timelib.
package org.ballerinalang.stdlib.time.nativeimpl;

import java.time.ZonedDateTime;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class CurrentTime {

    public static MapValue<String, Object> currentTime(Strand strand) {
        return TimeUtils.toRecord(ZonedDateTime.now());
    }
}
