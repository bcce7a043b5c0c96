/*
 * Map-backed value whose constructor runs an initializer that sets no entries: it only checks for
 * cancellation and, when resumed in a state above 3, pushes its frame back onto the strand.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BasicProperties extends MapValueImpl implements MapValue {

    public BasicProperties(BType type) {
        super(type);
        // The constructor receives no strand, so a new one with its own scheduler is built for
        // this single call.
        __init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedValue = null;
        int state = 0;
        // Resume from the frame saved by an earlier yield
        if ($strand.resumeIndex > 0) {
            BasicProperties___init_Frame frame = (BasicProperties___init_Frame) $strand.frames[--$strand.resumeIndex];
            savedValue = frame._1;
            state = frame.state;
        }

        // States 0 to 3 return without saving anything; any other state pushes a frame with the
        // same saved value and state, so a later resume pops it again.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                BasicProperties___init_Frame frame = new BasicProperties___init_Frame();
                frame._1 = savedValue;
                frame.state = state;
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
