/*
 * Builds a map value whose __init_ stores no entries: the constructor passes the type to
 * MapValueImpl and then runs __init_ on a strand made with a new Scheduler(4, false). __init_
 * passes an empty ChannelDetails array to the strand and throws a cancelled-future error if the
 * strand is cancelled. When strand.resumeIndex is above zero, it restores returnValue and state
 * from a popped Decimal___init_Frame; otherwise it starts at state 0. States 0 to 2 fall through
 * to a break, state 3 breaks at once, and any other state saves a frame onto strand.frames and
 * returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Decimal extends MapValueImpl implements MapValue
{
    // @requires strand != null
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object returnValue = null;
        int state = 0;
        // Frames are popped with --resumeIndex and pushed with resumeIndex++, so the last frame
        // saved is the first one restored.
        if (strand.resumeIndex > 0) {
            Decimal___init_Frame frame = (Decimal___init_Frame)strand.frames[--strand.resumeIndex];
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
                    Decimal___init_Frame frame = new Decimal___init_Frame();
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
    
    public Decimal(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
