/*
 * A map value with no defaults: its constructor runs __init_ on a new strand. __init_ only checks
 * for cancellation, pops a Detail___init_Frame to restore its local and state when
 * strand.resumeIndex is positive, and then switches on that state.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        java.lang.Object object = null;
        int state = 0;
        // Resume from a saved frame if this strand was suspended earlier.
        if (strand.resumeIndex > 0) {
            Detail___init_Frame frame = (Detail___init_Frame) strand.frames[--strand.resumeIndex];
            object = frame._1;
            state = frame.state;
        }

        // States 0, 1 and 2 return from case 2, and state 3 breaks; neither path stores a field.
        // Other states, such as 7, push a frame holding the local.
        switch (state) {
        case 0:
        case 1:
            state = 1;
        case 2:
            state = 2;
            return;
        case 3:
            break;

        default:
            Detail___init_Frame frame = new Detail___init_Frame();
            frame._1 = object;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return;
        }
        state = 3;
    }

    public Detail(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
