/*
 * Tests the time module's functions on one fixed UTC time built by create, which runs the module
 * init first. The tests cover formatting with patterns and the RFC_1123 name, field getters,
 * duration arithmetic, time-zone conversion, parsing and creation errors. A final test runs the
 * module's main and expects no output.
 */
package ballerina.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class TimeTest {

    private static MapValue create(org.ballerinalang.jvm.Strand s) {
        ___init.ballerina_time__init_(s);
        // Builds 2020-01-02 03:04:05 in UTC. toString shows its milliseconds as .000.
        return (MapValue) timelib.createTime(s, 2020, true, 1, true, 2, true, 3, true, 4, true, 5, true, 6, true, "UTC", true);
    }

    @Test
    void createFormatAndReadParts() {
        OnStrand.run(s -> {
            MapValue t = create(s);
            assertEquals("2020-01-02", timelib.format(s, t, true, "yyyy-MM-dd", true));
            // 2 January 2020 fell on a Thursday, which also matches getWeekday below.
            assertEquals("Thu, 2 Jan 2020 03:04:05 GMT", timelib.format(s, t, true, "RFC_1123", true));
            assertEquals(2020L, timelib.getYear(s, t, true));
            assertEquals(3L, timelib.getHour(s, t, true));
            assertEquals("THURSDAY", timelib.getWeekday(s, t, true));
            ArrayValue date = timelib.getDate(s, t, true);
            assertEquals("[2020, 1, 2]", date.toString());
            assertEquals("2020-01-02T03:04:05.000Z", timelib.toString(s, t, true));
            return null;
        });
    }

    @Test
    void durationsAndZones() {
        OnStrand.run(s -> {
            MapValue t = create(s);
            // A 1 in the third duration argument moves the time forward one day, to 2020-01-03
            // with the same clock time.
            MapValue later = timelib.addDuration(s, t, true, 0, true, 0, true, 1, true, 0, true, 0, true, 0, true, 0, true);
            assertEquals("2020-01-03 03:04:05", timelib.format(s, later, true, "yyyy-MM-dd HH:mm:ss", true));
            // Taking one month and 500 ms from 2020-01-02 03:04:05.000 gives 2019-12-02
            // 03:04:04.500.
            MapValue earlier = timelib.subtractDuration(s, t, true, 0, true, 1, true, 0, true, 0, true, 0, true, 0, true, 500, true);
            assertEquals("2019-12-02 03:04:04.500", timelib.format(s, earlier, true, "yyyy-MM-dd HH:mm:ss.SSS", true));
            MapValue tokyo = (MapValue) timelib.toTimeZone(s, t, true, "Asia/Tokyo", true);
            // Tokyo is UTC+9, so hour 3 becomes 12. The instant in "time" is unchanged; only the
            // zone differs.
            assertEquals(12L, timelib.getHour(s, tokyo, true));
            assertEquals(t.get("time"), tokyo.get("time"));
            assertInstanceOf(ErrorValue.class, timelib.toTimeZone(s, t, true, "No/Where", true));
            long now = System.currentTimeMillis();
            // The current time only has to fall within five seconds of the JVM clock.
            assertTrue(Math.abs((Long) timelib.currentTime(s).get("time") - now) < 5000);
            return null;
        });
    }

    @Test
    void parseGivesTimeOrError() {
        OnStrand.run(s -> {
            ___init.ballerina_time__init_(s);
            // The Z pattern letter reads the +0000 offset, so the fields parse as written.
            MapValue parsed = (MapValue) timelib.parse(s, "2021-03-04T05:06:07+0000", true, "yyyy-MM-dd'T'HH:mm:ssZ", true);
            assertEquals(2021L, timelib.getYear(s, parsed, true));
            assertEquals(6L, timelib.getMinute(s, parsed, true));
            ErrorValue error = (ErrorValue) timelib.parse(s, "not a date", true, "yyyy-MM-dd", true);
            assertEquals("{ballerina/time}TimeError", error.getReason());
            // Month 13 is out of range, so createTime returns an error value instead of a time.
            assertInstanceOf(ErrorValue.class, timelib.createTime(s, 2020, true, 13, true, 1, true, 0, true, 0, true, 0, true, 0, true, "UTC", true));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.time"));
    }
}
