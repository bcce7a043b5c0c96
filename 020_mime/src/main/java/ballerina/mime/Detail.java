/*
 * Record value whose constructor runs __init_ on a new strand of a new scheduler. __init_ checks
 * for cancellation, takes its state back from a saved Detail___init_Frame when resuming, and then
 * walks a state switch that stores no fields.
 */
package ballerina.mime;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {
    public void __init_(Strand _strand) { 
        _strand.updateChannelDetails(new ChannelDetails[] {});
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (_strand.resumeIndex > 0) {
            Detail___init_Frame val = ((Detail___init_Frame) _strand.frames[--_strand.resumeIndex]);
            saved = val._1;
            state = val.state;
        }
        Object reg0 = null;
        // Cases 0 to 2 fall through to the break and case 3 breaks at once, so any of them ends
        // the method with state 3.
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
            // Any other state, say 5, is pushed in a new frame at resumeIndex, so a later call
            // pops it and sees 5 again.
            default:
                Detail___init_Frame val = new Detail___init_Frame();
                val._1 = saved;
                val.state = state;
                _strand.frames[_strand.resumeIndex++] = val;
                return;
        };
        state = 3;
    }
    
    public Detail(BType type) {
        super(type);
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
