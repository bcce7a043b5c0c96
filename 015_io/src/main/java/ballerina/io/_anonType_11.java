/*
 * Map value type whose constructor runs __init_, which checks for cancellation and pops a saved
 * frame if one is pending. States 0 to 3 do no further work, and only another state pushes a frame
 * again.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class _anonType_11 extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Declare variables.
        Object frame_return = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            _anonType_11___init_Frame parent_frame = (_anonType_11___init_Frame) strand.frames[--strand.resumeIndex];
            frame_return = parent_frame._1;
            state = parent_frame.state;
        }
        Object call_one = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: save the frame for a later resume.
                _anonType_11___init_Frame function_frame = new _anonType_11___init_Frame();
                function_frame._1 = frame_return;
                function_frame.state = state;
                strand.frames[strand.resumeIndex++] = function_frame;
        }
    }

    public _anonType_11(BType type) {
        super(type);
        // __init_ runs during construction on a new Strand with its own Scheduler rather than on
        // any caller's strand.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
