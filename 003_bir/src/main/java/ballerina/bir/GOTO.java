/*
 * Gives GOTO map values a setup step that stores no fields. The constructor builds a new strand on
 * its own scheduler and runs __init_ on it. __init_ throws on a cancelled strand, pops a pending
 * GOTO___init_Frame into its single slot and state, and pushes a copy back only when that state
 * lies outside 0 to 3.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class GOTO extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object slot1 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            GOTO___init_Frame frame = (GOTO___init_Frame) strand.frames[--strand.resumeIndex];
            slot1 = frame._1;
            state = frame.state;
        }
        // States 0 to 3 break straight away, so a resume at any of them consumes the popped frame
        // and stores nothing.
        switch (state) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                break;
            default: {
                // Unknown state: push the frame back for a later resume
                GOTO___init_Frame frame = new GOTO___init_Frame();
                frame._1 = slot1;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
    
    public GOTO(BType type) {
        super(type);
        
        __init_(new Strand(new Scheduler(4, false)));
    
    }
    
}
