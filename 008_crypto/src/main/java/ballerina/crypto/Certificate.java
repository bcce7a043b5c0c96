/*
 * Certificate is a map value whose initializer only runs the runtime's suspend-and-resume
 * protocol. The constructor calls __init_ on a new strand. __init_ checks for cancellation,
 * restores any frame saved on that strand, and steps its state through a fall-through switch to 3.
 */
package ballerina.crypto;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Certificate extends MapValueImpl implements MapValue {
    public void __init_(Strand _strand) { 
        _strand.updateChannelDetails(new ChannelDetails[] {});
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended
        if (_strand.resumeIndex > 0) {
            // The pre-decrement reads the most recently pushed frame first; with resumeIndex at 1
            // this reads frames[0] and leaves the index at 0.
            Certificate___init_Frame val = ((Certificate___init_Frame) _strand.frames[--_strand.resumeIndex]);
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
            // A restored state outside 0 to 3 writes the frame back into the slot it came from and
            // returns before state 3.
            default:
                Certificate___init_Frame val = new Certificate___init_Frame();
                val._1 = saved;
                val.state = state;
                _strand.frames[_strand.resumeIndex++] = val;
                return;
        };
        state = 3;
    }
    
    public Certificate(BType type) {
        super(type);
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
