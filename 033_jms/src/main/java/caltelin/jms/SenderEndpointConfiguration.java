/*
 * Creates an empty map-backed record of the given type and runs __init_ on a strand built just for
 * the constructor. __init_ assigns no entries; its switch has one path for steps 0 to 3, which
 * does nothing, and a default that pushes the restored step back in a new frame.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Map-backed record of the settings a QueueSender or TopicPublisher builds its Connection and
 * Session from; it has no defaults.
 */
public class SenderEndpointConfiguration extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Thrown before the resume check, so strand.frames and resumeIndex are left as they were.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int _state = 0;
        if (strand.resumeIndex > 0) {
            SenderEndpointConfiguration___init_Frame _frame = (SenderEndpointConfiguration___init_Frame) strand.frames[--strand.resumeIndex];
            _state = _frame.state;
        }

        switch (_state) {
            case 0:
            case 3:
            case 2:
            case 1:
            break;
            default: {
                SenderEndpointConfiguration___init_Frame _frame = new SenderEndpointConfiguration___init_Frame();
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
    }
    public SenderEndpointConfiguration(BType type) {
        super(type);
        // The strand lives only inside this constructor and is not kept in a field once __init_
        // returns.
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }
}
