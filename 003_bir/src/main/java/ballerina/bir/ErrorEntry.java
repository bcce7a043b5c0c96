/*
 * Builds a map value whose initialization writes no entries: the constructor hands the type to
 * MapValueImpl, then calls __init_ with a strand made from a new Scheduler(4, false). __init_
 * throws a cancelled-future error on a cancelled strand. When strand.resumeIndex is positive, it
 * pops an ErrorEntry___init_Frame to recover returnValue and state, then switches on the state.
 * For example, state 0 runs cases 0, 1 and 2 in turn and breaks, while state 7 pushes a new frame
 * and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ErrorEntry extends MapValueImpl implements MapValue
{
    // @requires strand != null
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ErrorEntry___init_Frame frame = (ErrorEntry___init_Frame)strand.frames[--strand.resumeIndex];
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

            // Cases 0 and 1 have no break, so any entry state from 0 to 2 runs through to this
            // break.
            case 2:
                {
                    int block = 2;
                    break;
                }

            case 3:
                break;

            default:
                {
                    ErrorEntry___init_Frame frame = new ErrorEntry___init_Frame();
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
    
    public ErrorEntry(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
