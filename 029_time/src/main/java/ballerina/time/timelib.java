/*
 * Binds the time functions to their native implementations. Each static method passes the strand
 * and the value arguments, in the same order, to one nativeimpl method and returns its result.
 * Every boolean parameter ending in _bn is accepted but never forwarded. No state is held, so the
 * methods can be called in any order.
 */
package ballerina.time;

public class timelib {
    public static java.lang.String toString(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.ToString.toString(strand, timeRecord);
    }

    /**
     * The declared result is Object, so the native method can return more than one kind of value;
     * callers must test the type before casting.
     */
    public static java.lang.Object format(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn, java.lang.Object formatChoice, boolean formatChoice_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Format.format(strand, timeRecord, formatChoice);
    }

    /**
     * The component getters from getYear through getMilliSecond each take the Time record and
     * return one part as a long; getWeekday is the exception and returns a String.
     */
    public static long getYear(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Year.getYear(strand, timeRecord);
    }

    public static long getMonth(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Month.getMonth(strand, timeRecord);
    }

    public static long getDay(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Day.getDay(strand, timeRecord);
    }

    public static java.lang.String getWeekday(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.WeekDay.getWeekday(strand, timeRecord);
    }

    public static long getHour(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Hour.getHour(strand, timeRecord);
    }

    public static long getMinute(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Minute.getMinute(strand, timeRecord);
    }

    public static long getSecond(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Second.getSecond(strand, timeRecord);
    }

    public static long getMilliSecond(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.MilliSecond.getMilliSecond(strand, timeRecord);
    }

    /**
     * getDate and getTime return an ArrayValue built on the native side, not separate longs.
     */
    public static org.ballerinalang.jvm.values.ArrayValue getDate(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.GetDate.getDate(strand, timeRecord);
    }

    public static org.ballerinalang.jvm.values.ArrayValue getTime(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.GetTime.getTime(strand, timeRecord);
    }

    /**
     * The seven amounts go out in the order years, months, days, hours, minutes, seconds,
     * milliSeconds. All are long, so swapping two of them would still compile; the order must
     * match the native signature exactly.
     */
    public static org.ballerinalang.jvm.values.MapValue addDuration(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn, long years, boolean years_bn, long months, boolean months_bn, long days, boolean days_bn, long hours, boolean hours_bn, long minutes, boolean minutes_bn, long seconds, boolean seconds_bn, long milliSeconds, boolean milliSeconds_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.AddDuration.addDuration(strand, timeRecord, years, months, days, hours, minutes, seconds, milliSeconds);
    }

    /**
     * Uses the same argument order as addDuration and likewise drops every _bn flag.
     */
    public static org.ballerinalang.jvm.values.MapValue subtractDuration(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn, long years, boolean years_bn, long months, boolean months_bn, long days, boolean days_bn, long hours, boolean hours_bn, long minutes, boolean minutes_bn, long seconds, boolean seconds_bn, long milliSeconds, boolean milliSeconds_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.SubtractDuration.subtractDuration(strand, timeRecord, years, months, days, hours, minutes, seconds, milliSeconds);
    }

    /**
     * zoneString is passed through unchanged, and the Object result is left to the caller to test.
     */
    public static java.lang.Object toTimeZone(org.ballerinalang.jvm.Strand strand, org.ballerinalang.jvm.values.MapValue timeRecord, boolean timeRecord_bn, java.lang.String zoneString, boolean zoneString_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.ToTimeZone.toTimeZone(strand, timeRecord, zoneString);
    }

    /**
     * currentTime and nanoTime take only the strand and have no other inputs.
     */
    public static org.ballerinalang.jvm.values.MapValue currentTime(org.ballerinalang.jvm.Strand strand) {
        return org.ballerinalang.stdlib.time.nativeimpl.CurrentTime.currentTime(strand);
    }

    public static long nanoTime(org.ballerinalang.jvm.Strand strand) {
        return org.ballerinalang.stdlib.time.nativeimpl.NanoTime.nanoTime(strand);
    }

    /**
     * The last numeric argument is nanoSecond, not milliseconds as in addDuration, and zoneId
     * follows it.
     */
    public static java.lang.Object createTime(org.ballerinalang.jvm.Strand strand, long year, boolean year_bn, long month, boolean month_bn, long day, boolean day_bn, long hour, boolean hour_bn, long minute, boolean minute_bn, long second, boolean second_bn, long nanoSecond, boolean nanoSecond_bn, java.lang.String zoneId, boolean zoneId_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.CreateTime.createTime(strand, year, month, day, hour, minute, second, nanoSecond, zoneId);
    }

    /**
     * Takes the date-time text and the same kind of formatChoice value as format, and also returns
     * Object.
     */
    public static java.lang.Object parse(org.ballerinalang.jvm.Strand strand, java.lang.String dateTimeString, boolean dateTimeString_bn, java.lang.Object formatChoice, boolean formatChoice_bn) {
        return org.ballerinalang.stdlib.time.nativeimpl.Parse.parse(strand, dateTimeString, formatChoice);
    }

}
