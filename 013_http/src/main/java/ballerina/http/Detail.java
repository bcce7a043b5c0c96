package ballerina.http;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * A Detail of the module's errors: message and, when there is one, cause. No defaults.
 */
public class Detail extends MapValueImpl implements MapValue {

    /**
     * Writes the defaults in state 0; any state outside 0 to 1 pushes a frame and returns.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            Detail___init_Frame frame = (Detail___init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                return;
            default:
                Detail___init_Frame frame = new Detail___init_Frame();
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
        }
    }

    public Detail(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
