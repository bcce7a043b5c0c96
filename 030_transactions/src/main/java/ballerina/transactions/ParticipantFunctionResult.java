/*
 * Builds a map-backed record whose constructor runs __init_ on a strand it creates itself. __init_
 * stores no entries: after a cancellation check it may pop a saved frame to restore temp0 and its
 * state, then walks a fall-through switch. Only an unrecognised state saves temp0 and the state
 * into a ParticipantFunctionResult___init_Frame and pushes it, so a later call can pick up from
 * there.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ParticipantFunctionResult extends MapValueImpl<Object, Object> implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        // A strand already marked cancelled makes __init_ throw before it touches any frame, so no
        // frame is popped or pushed in that case.
        boolean debug = strand.cancel;
        if (debug) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object temp0 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Frames are pushed with resumeIndex++ and popped with --resumeIndex, so the most
            // recently saved frame is the one restored.
            ParticipantFunctionResult___init_Frame frame = (ParticipantFunctionResult___init_Frame) strand.frames[--strand.resumeIndex];
            temp0 = frame._1;
            state = frame.state;
        }

        Object t0 = null;
        switch (state) {
            case 0:
                state = 0;
            // Cases fall through: starting at 0 runs the assignments for 0, 1 and 2 in turn and
            // stops at break, ending with state 2 before the final assignment.
            case 1:
                state = 1;
            case 2:
                state = 2;
                break;
            // A resumed state of 3 skips every step and only reaches the final state = 3.
            case 3:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later
                ParticipantFunctionResult___init_Frame frame = new ParticipantFunctionResult___init_Frame();
                frame._1 = temp0;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        state = 3;
    }
    public ParticipantFunctionResult(BType type) {
        super(type);
        // Each instance gets its own strand and scheduler, so __init_ never runs on a caller's
        // strand.
        Strand strand = new Strand(new Scheduler(4, false));
        this.__init_(strand);
    }
}
