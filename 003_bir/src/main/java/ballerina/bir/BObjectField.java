/*
 * Represents a map record with no field defaults. Its constructor runs an __init_ that does
 * nothing for states 0 to 3, on a fresh Strand with its own Scheduler.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BObjectField extends MapValueImpl implements MapValue {
    /**
     * Only a restored state outside 0 to 3 reaches the default branch, which pushes a
     * BObjectField___init_Frame with the saved value back on strand.frames.
     */
    public void __init_(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel){
           throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        if(strand.resumeIndex > 0){
            BObjectField___init_Frame frame = (BObjectField___init_Frame) strand.frames[--strand.resumeIndex];
            saved = frame.saved;
            state = frame.state;
        }
        switch(state){
            case 0:
            case 1:
            case 2:
            case 3:
            break;
            default:
            // unknown state: save the frame so the strand can resume
            BObjectField___init_Frame thisFrame = new BObjectField___init_Frame();
            thisFrame.saved = saved;
            thisFrame.state = state;
            strand.frames[strand.resumeIndex++] = thisFrame;
            return;
        }
    }

    

    /**
     * The new strand is never stored, so nothing __init_ leaves on it is visible after the
     * constructor returns.
     */
    public BObjectField(BType type) {
        super(type);
        this.__init_(new Strand(new Scheduler(
            (int) 4, 
        false)));
    }

    
}
