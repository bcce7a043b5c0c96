/*
 * Creates an FPCall map value and runs its __init_, which adds no entries. The constructor passes
 * the type to MapValueImpl before calling __init_ with a strand built on a new Scheduler(4,
 * false), so the map exists before initialization runs. __init_ passes an empty ChannelDetails
 * array to the strand and throws if the strand is cancelled. When strand.resumeIndex is above
 * zero, it restores returnValue and state from the top FPCall___init_Frame. States 0 to 3 finish
 * normally; every other state saves a frame and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class FPCall extends MapValueImpl implements MapValue
{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FPCall___init_Frame frame = (FPCall___init_Frame)strand.frames[--strand.resumeIndex];
            // Restore local vars
            returnValue = frame._1;
            state = frame.state;
        }
        Object callResult = null;
        // Switch based on the state
        switch(state) {
            case 0:
                {
                    Object pendingResult = null;
                    int block = 0;
                }

            case 1:
                {
                    int block = 1;
                }

            case 2:
                {
                    int block = 2;
                    break;
                }

            case 3:
                break;

            default:
                {
                    FPCall___init_Frame frame = new FPCall___init_Frame();
                    // Save local vars
                    frame._1 = returnValue;
                    frame.state = state;
                    // Push to the stack and return
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int block = 3;
    }
    
    public FPCall(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
