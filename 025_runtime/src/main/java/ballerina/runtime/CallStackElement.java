/*
 * A record value whose constructor calls a resumable initializer with no work of its own. __init_
 * throws the cancelled-future error on a cancelled strand. On a resume it restores the state and
 * value from the frame at the top of the stack. States 0 to 3 end without effect, and any other
 * state pushes a fresh frame that holds them unchanged.
 */
package ballerina.runtime;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class CallStackElement extends MapValueImpl implements MapValue {
    public void __init_(Strand strand){
        Object resumeVal = null;
        int resumeState = 0;
        strand.updateChannelDetails(new ChannelDetails[0]);
                    
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // frames[--resumeIndex] pops the most recent frame; the cast requires that frame to
            // have been pushed by this same initializer.
            CallStackElement___init_Frame frame = (CallStackElement___init_Frame)strand.frames[--strand.resumeIndex];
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
                CallStackElement___init_Frame frame = new CallStackElement___init_Frame();
                frame._1 = resumeVal;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        
    }
    public CallStackElement(BType type) {
        super(type);
        // The constructor supplies a brand-new Strand and Scheduler, so the initializer never runs
        // on a strand passed in from outside.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
