/*
 * Supplies a map value typed by the given BType; construction runs __init_ on a new strand owning
 * its own Scheduler. __init_ clears channel details, throws if the strand is cancelled, and on a
 * resumed strand pops a frame to reload slot _1 and the state. Any state from 0 to 3 returns
 * immediately, so the call changes nothing in the map.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class NewXMLText extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            NewXMLText___init_Frame frame =
                    (NewXMLText___init_Frame) strand.frames[--strand.resumeIndex];
            saved = frame._1;
            state = frame.state;
        }
        Object spare = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: push the frame back so the strand can resume it.
                NewXMLText___init_Frame frame = new NewXMLText___init_Frame();
                frame._1 = saved;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        {
            return;
        }
    }

    public NewXMLText(BType type) {
        super(type);
        // __init_ runs only after super(type) completes, so the map already carries its type when
        // the initializer starts.
        __init_(new Strand(new Scheduler(4, false)));
    }

}
