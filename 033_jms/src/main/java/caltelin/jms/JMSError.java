/*
 * Ballerina map value whose constructor runs __init_ on a strand of its own right after the
 * superclass is set up. __init_ has the same resumable shape as the object initialisers. It checks
 * for cancellation, then pops a saved frame when one is pending, then walks its state switch. For
 * a state outside 0 to 3 it pushes a JMSError___init_Frame and returns.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class JMSError extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The popped frame must be a JMSError___init_Frame; only its _1 and its state are read
            // back.
            JMSError___init_Frame frame = (JMSError___init_Frame) strand.frames[--strand.resumeIndex];
            savedValue = frame._1;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                {
                    Object temp = null;
                    int nextState = 0;
                }
            case 1:
                {
                    int nextState = 1;
                }
            case 2:
                {
                    int nextState = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Save the frame so the strand can resume here
                    JMSError___init_Frame frame = new JMSError___init_Frame();
                    frame._1 = savedValue;
                    frame.state = state;
                    // The post-increment puts the frame at the current top, so the matching
                    // pre-decrement on resume finds it again.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int nextState = 3;
    }

    public JMSError(BType type) {
        super(type);
        // This builds a new Strand on a new Scheduler rather than borrowing one, so creating the
        // map needs no strand from the caller.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
