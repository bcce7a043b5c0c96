/*
 * Map-based record value whose constructor runs a resumable initializer on a fresh strand. States
 * 0 to 3 return at once without storing anything. Any other state pushes a
 * TableConfig___init_Frame holding that state and its one local, so a later call that sees
 * resumeIndex above zero pops it back.
 */
package ballerina.builtin;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TableConfig extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object frameValue = null;
        int state = 0;
        // restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // The pop decrements resumeIndex before reading, matching the push below that writes
            // and then increments, so both use the same slot.
            TableConfig___init_Frame frame = (TableConfig___init_Frame) strand.frames[--strand.resumeIndex];
            frameValue = frame._1;
            state = frame.state;
        }
        Object returnValue = null;
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                // unknown state: save locals back onto the strand
                TableConfig___init_Frame frame = new TableConfig___init_Frame();
                frame.state = state;
                frame._1 = frameValue;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public TableConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
