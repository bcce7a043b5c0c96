/*
 * Creates a map-backed record value for the TimeError record type, whose initializer sets no
 * fields. The constructor hands the type to the map base class, then calls __init_ on a new
 * strand. __init_ throws a cancelled-future error if that strand is flagged cancelled; otherwise
 * it returns through the fall-through states.
 */
package ballerina.time;

import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TimeError extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object temp = null;
        int state = 0;
        // Restore the locals of a suspended call, if any.
        if (strand.resumeIndex > 0) {
            TimeError___init_Frame frame = (TimeError___init_Frame) strand.frames[--strand.resumeIndex];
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
                TimeError___init_Frame frame = new TimeError___init_Frame();
                frame._1 = temp;
                frame.state = state;
                // Pushes the frame at the current resumeIndex and then advances it, the reverse of
                // the pop above, so a resumed call gets back temp and state.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public TimeError(org.ballerinalang.jvm.types.BType type) {
        super(type);
        org.ballerinalang.jvm.Strand strand =
                        new org.ballerinalang.jvm.Strand(new org.ballerinalang.jvm.Scheduler(4, false));
        __init_(strand);
    }
}
