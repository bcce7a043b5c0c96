/*
 * Creates an FPLoad map value whose __init_ leaves the map empty. The constructor calls
 * MapValueImpl with the type, then calls __init_ on a strand from a new Scheduler(4, false).
 * Inside __init_, strand.updateChannelDetails gets an empty array and a cancelled strand raises a
 * cancelled-future error. A positive strand.resumeIndex pops an FPLoad___init_Frame to restore
 * returnValue and state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class FPLoad extends MapValueImpl implements MapValue
{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FPLoad___init_Frame frame = (FPLoad___init_Frame)strand.frames[--strand.resumeIndex];
            // Restore local vars
            returnValue = frame._1;
            state = frame.state;
        }
        Object callResult = null;
        // Switch based on the state
        switch(state) {
            // A state of 0, 1 or 2 falls through to the break in case 2, and state 3 breaks
            // directly; only another value, such as -1 or 4, takes the default branch that saves a
            // frame.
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
                    FPLoad___init_Frame frame = new FPLoad___init_Frame();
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
    
    public FPLoad(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
