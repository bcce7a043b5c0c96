/*
 * Builds a map-backed record whose constructor runs __init_ on a strand it creates itself, and
 * that run is what writes the record's default transactionId entry. __init_ checks for
 * cancellation, may pop a frame to restore four locals and a state, then walks a fall-through
 * switch where only case 0 stores a value. An unrecognised state saves the four locals and the
 * state into a PrepareRequest___init_Frame and returns without storing anything.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class PrepareRequest extends MapValueImpl<Object, Object> implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        boolean debug = strand.cancel;
        if (debug) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String temp0 = null;
        MapValue temp1 = null;
        String temp2 = null;
        Object temp3 = null;
        int state = 0;
        // A positive resumeIndex means a frame is waiting; it is popped and cast to
        // PrepareRequest___init_Frame, so a frame of another type at that slot would raise a
        // ClassCastException.
        if (strand.resumeIndex > 0) {
            PrepareRequest___init_Frame frame = (PrepareRequest___init_Frame) strand.frames[--strand.resumeIndex];
            temp0 = frame._1;
            temp1 = frame._2;
            temp2 = frame._3;
            temp3 = frame._4;
            state = frame.state;
        }

        Object t0 = null;
        switch (state) {
            case 0:
                // Only case 0 writes the map: transactionId gets the literal default through
                // MapUtils.handleMapStore, so a run resumed at state 1, 2 or 3 leaves any existing
                // transactionId entry as it is.
                MapUtils.handleMapStore(this, "transactionId", "");
                state = 0;
            // Falling in from case 0 overwrites state with 1 and then 2, so a fresh run ends the
            // switch at 2 before the final state = 3.
            case 1:
                state = 1;
            case 2:
                state = 2;
                break;
            case 3:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later
                PrepareRequest___init_Frame frame = new PrepareRequest___init_Frame();
                frame._1 = temp0;
                frame._2 = temp1;
                frame._3 = temp2;
                frame._4 = temp3;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        state = 3;
    }
    public PrepareRequest(BType type) {
        super(type);
        // Running __init_ from the constructor means every new PrepareRequest already holds its
        // transactionId entry before it is returned.
        Strand strand = new Strand(new Scheduler(4, false));
        this.__init_(strand);
    }
}
