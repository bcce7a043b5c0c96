/*
 * Creates a map value that starts with the key except mapped to true. The constructor passes the
 * type to MapValueImpl, then runs __init_ on a strand from a new Scheduler(4, false). __init_
 * stops with a cancelled-future error on a cancelled strand. When strand.resumeIndex is positive,
 * it pops a FieldAccess___init_Frame to restore four locals and the state, then dispatches on the
 * state. State 0 stores the entry and falls through to the break in case 2; a state outside 0 to 3
 * saves the locals to a new frame and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class FieldAccess extends MapValueImpl implements MapValue
{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        boolean exceptValue = false;
        MapValue exceptMap = null;
        String exceptKey = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FieldAccess___init_Frame frame = (FieldAccess___init_Frame)strand.frames[--strand.resumeIndex];
            // Restore local vars
            exceptValue = frame._1;
            exceptMap = frame._2;
            exceptKey = frame._3;
            returnValue = frame._4;
            state = frame.state;
        }
        Object callResult = null;
        // Switch based on the state
        switch(state) {
            case 0:
                {
                    // Only state 0 stores this entry; a call that resumes at state 1, 2 or 3
                    // leaves except as it was.
                    MapUtils.handleMapStore(this, "except", true);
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
                    FieldAccess___init_Frame frame = new FieldAccess___init_Frame();
                    // Save local vars
                    frame._1 = exceptValue;
                    frame._2 = exceptMap;
                    frame._3 = exceptKey;
                    frame._4 = returnValue;
                    frame.state = state;
                    // Push to the stack and return
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int block = 3;
    }
    
    public FieldAccess(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
