/*
 * Defines a map type whose __init_ stores no entries. It checks the strand for cancellation, pops
 * a saved frame when resumeIndex is positive, and dispatches on the state. The constructor sets
 * the map type and then runs __init_ on a new strand.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class UpdateResult extends MapValueImpl implements MapValue {

    public void __init_(Strand $ballerina$strand) {
        $ballerina$strand.updateChannelDetails(new ChannelDetails[]{});
        if ($ballerina$strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object pending = null;
        int state = 0;
        // Resume from the frame saved when this strand was suspended
        if ($ballerina$strand.resumeIndex > 0) {
            UpdateResult___init_Frame frame = (UpdateResult___init_Frame) $ballerina$strand.frames[--$ballerina$strand.resumeIndex];
            pending = frame._1;
            state = frame.state;
        }
        // States 0 to 3 leave the switch and return without pushing anything; a call with
        // resumeIndex 0 starts at state 0.
        switch (state) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                break;
            // Only a restored state outside 0 to 3 gets here; it is saved again with pending and
            // pushed back onto the strand.
            default:
                {
                    UpdateResult___init_Frame frame = new UpdateResult___init_Frame();
                    frame._1 = pending;
                    frame.state = state;
                    $ballerina$strand.frames[$ballerina$strand.resumeIndex++] = frame;
                    return;
                }
        }
    }

    public UpdateResult(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
