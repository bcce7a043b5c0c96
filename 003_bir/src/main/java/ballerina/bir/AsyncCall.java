/*
 * Builds a map value whose "isAsync" key is set to true during construction. The constructor runs
 * __init_ on a fresh strand. __init_ may restore four locals and a state from the strand's top
 * frame. Only state 0 performs the store. A state outside 0 to 3 saves the locals into a new
 * frame, pushes it and returns.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class AsyncCall extends MapValueImpl implements MapValue {

    public AsyncCall(BType type) {
        super(type);
        // The flag is therefore set before the constructor returns.
        this.__init_(new Strand(new Scheduler(4, false)));
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Nothing is stored when the strand is already cancelled, because the error is thrown
        // first.
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // these variables need to be initialised in order to stop javac complaining
        boolean flag = false;
        MapValue map = null;
        String key = null;
        Object item = null;

        int state = 0;
        // Restoring pre-decrements resumeIndex, so a stack with one frame (index 1) yields
        // frames[0] and leaves the index at 0. The flag local comes back as saved.
        if (strand.resumeIndex > 0) {
            AsyncCall___init_Frame frame = (AsyncCall___init_Frame) strand.frames[--strand.resumeIndex];
            flag = frame._1;
            map = frame._2;
            key = frame._3;
            item = frame._4;

            state = frame.state;
        }

        Object error = null;
        // the main body of the function
        switch (state) {
            // Only state 0 writes "isAsync". It then falls through cases 1 and 2 to their break.
            // Resuming with state 1, 2 or 3 leaves the key as it was.
            case 0: {
                MapUtils.handleMapStore(this, "isAsync", true);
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
            // The frame is stored at the current index before that index is incremented, which is
            // the mirror of the restore above.
            default: {
                // save the locals so the function can be resumed
                AsyncCall___init_Frame frame = new AsyncCall___init_Frame();
                frame._1 = flag;
                frame._2 = map;
                frame._3 = key;
                frame._4 = item;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        int nextState = 3;
    }
}
