/*
 * Builds a map value of the given type whose initialiser stores no entries. The constructor runs
 * __init_ on a new strand, which checks for cancellation and restores its state from a pending
 * ConstantLoad___init_Frame if one exists. States 0 to 3 return with the map unchanged; any other
 * restored state is pushed straight back as a new frame.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ConstantLoad extends MapValueImpl implements MapValue {

    public ConstantLoad(BType bType) {
        super(bType);
        // Each instance uses its own new strand and Scheduler, so __init_ never reads a caller's
        // frame stack.
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }

    public void __init_(Strand strand) {
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Function frame variables.
        Object object1 = null;

        int state = 0;
        // The top frame sits at resumeIndex - 1 and must be a ConstantLoad___init_Frame, or the
        // cast throws ClassCastException.
        if (strand.resumeIndex > 0) {
            ConstantLoad___init_Frame frame = (ConstantLoad___init_Frame)strand.frames[--strand.resumeIndex];
            object1 = frame._1;
            state = frame.state;
        }

        // Function body
        switch (state) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                break;
            default: {
                // Unknown state: save the frame so the strand can resume later.
                ConstantLoad___init_Frame frame = new ConstantLoad___init_Frame();
                frame._1 = object1;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
