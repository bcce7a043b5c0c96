/*
 * Creates a record value of the given map type and runs its initializer on a new strand of its
 * own, not a caller's. The initializer follows the resume protocol used by generated code: it pops
 * a Self___init_Frame when the strand's resumeIndex is positive, and pushes a new one only for a
 * state it does not handle.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record with no field defaults: for states 0 to 3 the initializer returns without touching the
 * map.
 */
public class Self extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any frame is popped, so a cancelled strand throws with
        // its frame stack unchanged.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object slot1 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame, which must be a Self___init_Frame or the cast throws
            // ClassCastException; slot1 and state replace their starting values.
            Self___init_Frame frame = (Self___init_Frame) strand.frames[--strand.resumeIndex];
            slot1 = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // Unknown state: push the frame back for a later resume
                Self___init_Frame frame = new Self___init_Frame();
                frame._1 = slot1;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public Self(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
