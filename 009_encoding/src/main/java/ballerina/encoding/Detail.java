/*
 * Record value for the Detail record type, stored as a runtime map. The constructor hands the type
 * to the map superclass and then runs the initializer on a newly created strand and scheduler. The
 * initializer follows the runtime's resumable-function pattern. It checks for cancellation and
 * restores a saved Detail___init_Frame if the strand has one pending. It then steps a state switch
 * whose cases fall through to the final state 3.
 */
package ballerina.encoding;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Record value of the ballerina/encoding Detail type.
 */
public class Detail extends MapValueImpl  implements MapValue{
    
    
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _$__tmp_0 = null;
        int _state = 0;
        // A positive resumeIndex means a frame was saved earlier, so it is popped by
        // pre-decrementing the index, and the temp and state are restored from it.
        if (strand.resumeIndex > 0) {
            Detail___init_Frame _frame = (Detail___init_Frame) strand.frames[--strand.resumeIndex];
            _$__tmp_0 = _frame._1;
            _state = _frame.state;
        }
        Object _var$type$Detail = null;
        // States 0, 1 and 2 fall through to state 2 and then break, and state 3 breaks at once, so
        // all four reach the final assignment of 3.
        switch (_state) {
            case 0:
                _var$type$Detail = null;
            case 1:
                _state = 1;
            case 2:
                _state = 2;
                break;
            case 3:
                break;
            default: {
                // unknown state: keep the frame so the strand can resume later
                Detail___init_Frame _frame = new Detail___init_Frame();
                _frame._1 = _$__tmp_0;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
        _state = 3;
    }
    
    public Detail(BType type) {
        super(type);
        // Each Detail gets its own four-worker scheduler for initialization; the initializer here
        // does no work beyond moving through states.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
