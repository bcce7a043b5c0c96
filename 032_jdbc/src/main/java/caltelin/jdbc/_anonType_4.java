/*
 * Builds a map value of the given type, then runs an initializer on a new strand from Scheduler(4,
 * false). The initializer stops on a cancelled strand and pops a saved frame when the resume index
 * is positive. It then steps through a state switch in which states 0 to 3 do no work. Any other
 * state is pushed back as a frame holding value and state.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class _anonType_4 extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        // Cancellation is checked before any frame is popped, so a cancelled strand keeps its
        // saved frames.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object value = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            _anonType_4___init_Frame frame =
                    (_anonType_4___init_Frame) strand.frames[--strand.resumeIndex];
            value = frame._1;
            state = frame.state;
        }
        Object current = null;
        // States 0 and 1 fall through to 2, which breaks, and 3 breaks at once, so each of them
        // reaches the end without saving a frame.
        switch (state) {
            case 0:
                {
                    Object tmpVal0 = null;
                    int step = 0;
                }
            case 1:
                {
                    int step = 1;
                }
            case 2:
                {
                    int step = 2;
                    break;
                }
            case 3:
                break;
            // Pushes at resumeIndex and then increments it, the reverse of the pop above:
            // resumeIndex 0 stores into frames[0] and leaves it at 1.
            default:
                {
                    _anonType_4___init_Frame frame = new _anonType_4___init_Frame();
                    frame._1 = value;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 3;
    }

    public _anonType_4(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
