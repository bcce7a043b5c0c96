/*
 * Builds a map-based record value whose constructor immediately runs a resumable initializer on a
 * fresh strand. The initializer either starts at state 0 or restores its locals and state from a
 * frame popped off the strand. State 0 stores an empty string array under the "args" key. An
 * unrecognised state instead pushes an ArgsData___init_Frame, so that a later call can pick up
 * where this one stopped.
 */
package ballerina.builtin;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ArgsData extends MapValueImpl implements MapValue {

    /**
     * Each entry registers empty channel details and throws a cancelled-future error if the strand
     * is already cancelled, before any locals are touched.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue argsValue = null;
        long longValue = 0L;
        MapValue mapValue = null;
        String stringValue = null;
        Object objectValue = null;
        int state = 0;
        // restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex reads the same slot that the default branch fills by
            // post-incrementing, so each push is paired with one pop.
            ArgsData___init_Frame frame = (ArgsData___init_Frame) strand.frames[--strand.resumeIndex];
            argsValue = frame._1;
            longValue = frame._2;
            mapValue = frame._3;
            stringValue = frame._4;
            objectValue = frame._5;
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
                // Case 0 falls through into the shared return, so a freshly built object leaves
                // with "args" set and no frame pushed.
                argsValue = new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L);
                MapUtils.handleMapStore(this, "args", argsValue);
            case 1:
            case 2:
            case 3:
                return;
            default:
                // unknown state: save locals back onto the strand
                ArgsData___init_Frame frame = new ArgsData___init_Frame();
                frame.state = state;
                frame._1 = argsValue;
                frame._2 = longValue;
                frame._3 = mapValue;
                frame._4 = stringValue;
                frame._5 = objectValue;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public ArgsData(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
