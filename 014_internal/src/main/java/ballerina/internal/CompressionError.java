/*
 * CompressionError is a map value whose constructor runs __init_ on a new strand. __init_ is a
 * resumable state machine: it clears channel details, throws if the strand is cancelled, then pops
 * a saved CompressionError___init_Frame when one is pending. States 0 to 3 finish with no further
 * work, and any other state pushes the frame back.
 */
package ballerina.internal;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class CompressionError extends MapValueImpl implements MapValue {

    public void __init_(Strand __strand) {
        __strand.updateChannelDetails(new ChannelDetails[0]);
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object __first = null;
        int __resume = 0;
        if (__strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex before indexing makes frames a stack whose top is the
            // last frame pushed.
            CompressionError___init_Frame frame = (CompressionError___init_Frame) __strand.frames[--__strand.resumeIndex];
            __first = frame.value;
            __resume = frame.state;
        }
        Object value$0 = null;
        switch (__resume) {
            case 0:
                // Case 0 falls through to the shared break, so a fresh run does nothing more.
                value$0 = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: keep the frame so the strand can resume later
                CompressionError___init_Frame frame = new CompressionError___init_Frame();
                frame.value = __first;
                frame.state = __resume;
                __strand.frames[__strand.resumeIndex++] = frame;
                return;
        }
    }

    public CompressionError(BType type) {
        super(type);
        // Initialization gets its own new strand and scheduler instead of a caller's strand.
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
