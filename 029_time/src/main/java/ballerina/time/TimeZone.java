/*
 * Creates a map-backed record value for the TimeZone record type and gives it a default offset.
 * The constructor passes the type to the map base class and runs __init_ on a new strand. Starting
 * from state 0, __init_ stores 0 under "offset" and falls through cases 1 to 3 to return.
 */
package ballerina.time;

import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TimeZone extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        long offset = 0;
        org.ballerinalang.jvm.values.MapValue map = null;
        java.lang.String id = null;
        Object temp = null;
        int state = 0;
        // Restore the locals of a suspended call, if any.
        if (strand.resumeIndex > 0) {
            TimeZone___init_Frame frame = (TimeZone___init_Frame) strand.frames[--strand.resumeIndex];
            offset = frame._1;
            map = frame._2;
            id = frame._3;
            temp = frame._4;
            state = frame.state;
        }
        int phase = 0;
        switch (state) {
            case 0:
                // Only state 0 reaches this store, so a call resumed at state 1, 2 or 3 leaves
                // "offset" as it was; "id" gets no default here.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "offset", 0L);
                phase = 0;
            case 1:
                phase = 1;
            case 2:
                phase = 2;
            case 3:
                phase = 3;
                return;
            default: {
                // Unknown state: save the frame and yield.
                TimeZone___init_Frame frame = new TimeZone___init_Frame();
                frame._1 = offset;
                frame._2 = map;
                frame._3 = id;
                frame._4 = temp;
                frame.state = state;
                // Saves all four locals plus state, so the pop above can restore them into the
                // same slots, _1 through _4.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public TimeZone(org.ballerinalang.jvm.types.BType type) {
        super(type);
        org.ballerinalang.jvm.Strand strand =
                        new org.ballerinalang.jvm.Strand(new org.ballerinalang.jvm.Scheduler(4, false));
        __init_(strand);
    }
}
