/*
 * A map value whose constructor runs an initializer on a new strand. The initializer throws if the
 * strand is cancelled, restores locals from a saved frame when the strand is resuming, and for any
 * state outside 0 to 3 stores those locals in a frame and returns so the call can be resumed.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Terminator extends MapValueImpl implements MapValue {
    public Terminator(BType type) {
        super(type);
        Strand strand = new Strand(new Scheduler(4, false));
        this.__init_(strand);
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before restoring a frame, so a cancelled strand throws without popping saved
        // state.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object obj0 = null;
        int state = 0;
        // resume from a previously suspended frame
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame, mirroring the post-increment push in the default
            // branch.
            Terminator___init_Frame currentFrame = ((Terminator___init_Frame) strand.frames[--strand.resumeIndex]);
            obj0 = currentFrame._1;
            state = currentFrame.state;
        }
        Object _param = null;
        // States 0 to 3 break straight out, saving nothing.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame so execution can be resumed later
                Terminator___init_Frame currentFrame = new Terminator___init_Frame();
                currentFrame._1 = obj0;
                currentFrame.state = state;
                strand.frames[strand.resumeIndex++] = currentFrame;
                return;
        }
    }
}
