/*
 * A record value whose constructor runs a resumable initializer on its own strand. __init_ stops
 * at once on a cancelled strand. When resumeIndex is positive it pops the top saved frame and
 * takes its state and value. It then dispatches on that state: states 0 to 3 do nothing, and any
 * other state is stored again in a new frame so that a later call resumes at the same point.
 */
package ballerina.runtime;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class AuthenticationContext extends MapValueImpl implements MapValue {
    public void __init_(Strand strand){
        Object resumeVal = null;
        int resumeState = 0;
        strand.updateChannelDetails(new ChannelDetails[0]);
                    
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top entry, so frames works as a stack whose top sits at
            // resumeIndex minus one; the default branch pushes with the matching post-increment.
            AuthenticationContext___init_Frame frame = (AuthenticationContext___init_Frame)strand.frames[--strand.resumeIndex];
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
                AuthenticationContext___init_Frame frame = new AuthenticationContext___init_Frame();
                frame._1 = resumeVal;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        
    }
    public AuthenticationContext(BType type) {
        super(type);
        // The initializer runs on a new Strand built around a new Scheduler, not on the caller's
        // strand.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
