/*
 * A map-backed record that builds a new scheduler and strand in its constructor and runs the
 * initializer on it. The initializer may resume from a frame popped off the strand and walks a
 * falling-through step switch. It re-pushes a frame and returns when the resume state matches no
 * case.
 */
package ballerina.observe;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Snapshot extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancelled check comes before any frame pop, leaving the strand's frame stack
        // unchanged when it throws.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object temp;
        int step;
        Snapshot___init_Frame currentFrame;
        Object saved = null;
        int resumePoint = 0;
        if (strand.resumeIndex > 0) {
            currentFrame = (Snapshot___init_Frame) strand.frames[--strand.resumeIndex];
            saved = currentFrame._1;
            resumePoint = currentFrame.state;
        }
        temp = null;
        // State 0 runs steps 0, 1 and 2; state 3 skips them and only sets step to 3.
        switch(resumePoint) {
            case 0x0000:
            temp = null;
            step = 0;
            case 0x0001:
            step = 1;
            case 0x0002:
            step = 2;
            break;
            case 0x0003:
            break;
            default:
            // Unknown resume point: save the frame and yield
            currentFrame = new Snapshot___init_Frame();
            currentFrame._1 = saved;
            currentFrame.state = resumePoint;
            // The stored state equals the one just read, so a later resume reaches this branch
            // again.
            strand.frames[strand.resumeIndex++] = currentFrame;
            return;
        }
        step = 3;
    }

    public Snapshot(BType type) {
        super(type);
        Strand strand = new Strand(new Scheduler(4, false));
        this.__init_(strand);
    }
}
