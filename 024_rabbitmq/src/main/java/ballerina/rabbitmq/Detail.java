/*
 * Map value whose initializer stores nothing, so a new Detail starts empty. The constructor runs
 * __init_ on its own strand. __init_ pops a saved frame when resumeIndex is above zero and returns
 * for states 0 to 3. It pushes a frame only when a restored state lies outside that range.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {

    public Detail(BType type) {
        super(type);
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // CONST_0 stays null and is only carried to and from frame field _1.
        Object CONST_0 = null;

        // Resume Variables
        Detail___init_Frame callStackElement;
        int state = 0;

        // Resolve Call Stack
        if (strand.resumeIndex > 0) {
            callStackElement = (Detail___init_Frame) strand.frames[--strand.resumeIndex];
            CONST_0 = callStackElement._1;
            state = callStackElement.state;
        }

        // Function Body
        while (true) {
            switch (state) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return;
            }
            break;
        }

        // Save variables to the frame
        callStackElement = new Detail___init_Frame();
        callStackElement._1 = CONST_0;
        callStackElement.state = state;
        strand.frames[strand.resumeIndex++] = callStackElement;
    }
}
