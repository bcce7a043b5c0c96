/*
 * A record value that describes a user. Its constructor runs an empty, resumable initializer on a
 * new strand. The initializer raises the cancelled-future error if the strand is cancelled, and
 * pops its own frame to restore the state and value when resuming. States 0 to 3 exit with nothing
 * done, while an unknown state is pushed back as a new frame.
 */
package ballerina.runtime;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Principal extends MapValueImpl implements MapValue {
    public void __init_(Strand strand){
        Object resumeVal = null;
        int resumeState = 0;
        strand.updateChannelDetails(new ChannelDetails[0]);
                    
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The frame on top must be a Principal___init_Frame; another frame type there would
            // make this cast throw ClassCastException.
            Principal___init_Frame frame = (Principal___init_Frame)strand.frames[--strand.resumeIndex];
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
                Principal___init_Frame frame = new Principal___init_Frame();
                frame._1 = resumeVal;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        
    }
    public Principal(BType type) {
        super(type);
        // The initializer is given a newly built Strand and Scheduler rather than any caller's
        // strand.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
