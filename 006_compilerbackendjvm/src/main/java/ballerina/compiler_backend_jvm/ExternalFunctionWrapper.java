/*
 * Builds a Ballerina map value whose constructor runs __init_ once on a new Strand with its own
 * Scheduler. __init_ is written to resume. If resumeIndex is positive, it pops an
 * ExternalFunctionWrapper___init_Frame from strand.frames. It then enters a fall-through switch on
 * the saved state, or, for an unknown state, saves a frame and returns.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ExternalFunctionWrapper extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object completedExternal = null;
        int compState = 0;
        // Restore the state saved by a previously suspended call.
        if (strand.resumeIndex > 0) {
            // Pre-decrement makes resumeIndex point at the last frame pushed, and the default
            // branch below pushes with post-increment, so the two pair up.
            ExternalFunctionWrapper___init_Frame compMetaData = (ExternalFunctionWrapper___init_Frame) strand.frames[--strand.resumeIndex];
            completedExternal = compMetaData._1;
            compState = compMetaData.state;
        }

        Object externalCallRes1 = null;
        int completedPoints1 = 0;
        // Cases fall through: state 0 runs cases 0, 1 and 2, setting completedPoints1 to 0, then
        // 1, then 2, and then 3 after the switch; state 3 skips straight to that last step.
        switch (compState) {
            case 0:
                externalCallRes1 = null;
                completedPoints1 = 0;
            case 1:
                completedPoints1 = 1;
            case 2:
                completedPoints1 = 2;
                break;
            case 3:
                break;
            default: {
                // Unknown state: save the frame and yield.
                ExternalFunctionWrapper___init_Frame compMetaData1 = new ExternalFunctionWrapper___init_Frame();
                compMetaData1._1 = completedExternal;
                compMetaData1.state = compState;
                strand.frames[strand.resumeIndex++] = compMetaData1;
                return;
            }
        }
        completedPoints1 = 3;
    }

    public ExternalFunctionWrapper(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        __init_(strand);
    }
}
