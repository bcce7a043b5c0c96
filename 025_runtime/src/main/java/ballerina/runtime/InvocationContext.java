/*
 * A record value built through the module's value creator. Its constructor drives the same
 * resumable initializer as the other records here. The initializer checks for cancellation, then
 * restores a saved frame if resumeIndex is positive. It then switches on the restored state: 0 to
 * 3 are no-ops, and any other value is saved back as a new frame with its value.
 */
package ballerina.runtime;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class InvocationContext extends MapValueImpl implements MapValue {
    public void __init_(Strand strand){
        Object resumeVal = null;
        int resumeState = 0;
        strand.updateChannelDetails(new ChannelDetails[0]);
                    
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // Popping decrements resumeIndex first, so frames[resumeIndex] afterwards is the slot
            // a later push will refill.
            InvocationContext___init_Frame frame = (InvocationContext___init_Frame)strand.frames[--strand.resumeIndex];
            resumeVal = frame._1;
            resumeState = frame.state;
        }
        
        
        switch (resumeState) {
            case 0:
                
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                InvocationContext___init_Frame frame = new InvocationContext___init_Frame();
                frame._1 = resumeVal;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        
    }
    public InvocationContext(BType type) {
        super(type);
        // Construction runs __init_ right away on a freshly created Strand and Scheduler.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
