/*
 * Builds a map value whose initializer stores no keys. __init_ checks for cancellation, may
 * restore one local and a state from the strand's top frame, and for states outside 0 to 3 pushes
 * such a frame and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BFutureType extends MapValueImpl implements MapValue {

    public BFutureType(BType type) {
        super(type);
        // The initializer runs immediately on a newly created strand and scheduler.
        this.__init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any frame is popped.
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // these variables need to be initialised in order to stop javac complaining
        Object item = null;

        int state = 0;
        // With resumeIndex 1, the index drops to 0 and frames[0] gives item and state. A
        // mismatched frame class fails the cast.
        if (strand.resumeIndex > 0) {
            BFutureType___init_Frame frame = (BFutureType___init_Frame) strand.frames[--strand.resumeIndex];
            item = frame._1;

            state = frame.state;
        }

        Object error = null;
        // the main body of the function
        switch (state) {
            // States 0 to 3 leave the switch with no side effect. State 0 falls through to the
            // break in case 2.
            case 0: {
                Object result = null;
                int nextState = 0;
            }
            case 1: {
                int nextState = 1;
            }
            case 2: {
                int nextState = 2;
                break;
            }
            case 3:
                break;
            // Any other state stores the frame at frames[resumeIndex], increments the index and
            // returns.
            default: {
                // save the locals so the function can be resumed
                BFutureType___init_Frame frame = new BFutureType___init_Frame();
                frame._1 = item;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        int nextState = 3;
    }
}
