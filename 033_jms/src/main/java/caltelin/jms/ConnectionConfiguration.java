/*
 * A record map whose constructor runs its initializer at once, on a strand of its own, so a new
 * instance already holds nil under username and password. The other keys are stored afterwards by
 * the code that builds it, as QueueListener does with its options map. The initializer has the
 * resumable shape shared by these classes: it restores a state from a saved frame, runs from that
 * state, and saves a frame for any state it has no case for.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Map-backed record of the JNDI settings of a Connection; username and password default to nil.
 */
public class ConnectionConfiguration extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int _state = 0;
        if (strand.resumeIndex > 0) {
            ConnectionConfiguration___init_Frame _frame = (ConnectionConfiguration___init_Frame) strand.frames[--strand.resumeIndex];
            _state = _frame.state;
        }

        // Only state 0 stores the two defaults and then falls through to the break; states 1 to 3
        // do nothing.
        switch (_state) {
            case 0:
                // Default field values
                MapUtils.handleMapStore(this, "username", null);
                MapUtils.handleMapStore(this, "password", null);
            case 3:
            case 2:
            case 1:
            break;
            default: {
                ConnectionConfiguration___init_Frame _frame = new ConnectionConfiguration___init_Frame();
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public ConnectionConfiguration(BType type) {
        super(type);
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }
}
