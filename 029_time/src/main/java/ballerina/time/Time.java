/*
 * Creates a map-backed record value for the Time record type. The constructor passes the type to
 * the map base class, then runs __init_ on a fresh strand with its own scheduler. __init_ stores
 * no fields: states 0 through 3 fall through to a plain return.
 */
package ballerina.time;

import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Time extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object temp = null;
        int state = 0;
        // Restore the locals of a suspended call, if any.
        if (strand.resumeIndex > 0) {
            // Pops the most recent saved frame, so resumeIndex drops by one; the default branch
            // pushes a frame back into the same slot.
            Time___init_Frame frame = (Time___init_Frame) strand.frames[--strand.resumeIndex];
            temp = frame._1;
            state = frame.state;
        }
        int phase = 0;
        switch (state) {
            case 0:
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
                Time___init_Frame frame = new Time___init_Frame();
                frame._1 = temp;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public Time(org.ballerinalang.jvm.types.BType type) {
        super(type);
        org.ballerinalang.jvm.Strand strand =
                        new org.ballerinalang.jvm.Strand(new org.ballerinalang.jvm.Scheduler(4, false));
        __init_(strand);
    }
}
