/*
 * PrivateKey is a map value whose constructor runs an initializer with no fields to set on a newly
 * created strand. __init_ keeps the strand protocol: it checks cancellation, pops a saved frame
 * when resumeIndex is positive and resolves the state in a switch.
 */
package ballerina.crypto;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class PrivateKey extends MapValueImpl implements MapValue {
    public void __init_(Strand _strand) { 
        // Channel details are reset and the cancel flag is tested before any frame is popped, so a
        // cancelled strand throws with its frame stack untouched.
        _strand.updateChannelDetails(new ChannelDetails[] {});
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (_strand.resumeIndex > 0) {
            PrivateKey___init_Frame val = ((PrivateKey___init_Frame) _strand.frames[--_strand.resumeIndex]);
            saved = val._1;
            state = val.state;
        }
        Object reg0 = null;
        switch (state) {
            case 0:
                state = 0;
            case 1:
                state = 1;
            case 2:
                state = 2;
                break;
            case 3:
                break;
            // This branch covers restored states other than 0 to 3. It re-saves the value and
            // state and returns early.
            default:
                PrivateKey___init_Frame val = new PrivateKey___init_Frame();
                val._1 = saved;
                val.state = state;
                _strand.frames[_strand.resumeIndex++] = val;
                return;
        };
        state = 3;
    }
    
    public PrivateKey(BType type) {
        super(type);
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
