/*
 * Creates a Flush map value whose __init_ adds no keys. The constructor gives the type to
 * MapValueImpl and then calls __init_ with a strand on a new Scheduler(4, false). __init_ passes
 * an empty ChannelDetails array to the strand and throws if the strand is cancelled. Whenever
 * strand.resumeIndex is above zero, it restores returnValue and state from a popped
 * Flush___init_Frame.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Flush extends MapValueImpl implements MapValue
{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Flush___init_Frame frame = (Flush___init_Frame)strand.frames[--strand.resumeIndex];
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

            // Reached only for a state outside 0 to 3; it stores returnValue and state in a new
            // frame at strand.frames[resumeIndex], so a later call that finds a positive
            // resumeIndex can pop and restore them.
            default:
                {
                    Flush___init_Frame frame = new Flush___init_Frame();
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
    
    public Flush(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
