/*
 * A map value whose constructor runs an initializer that stores nothing. The initializer resumes
 * from a popped frame when resumeIndex is positive, runs through states 0 to 3 to a return, and
 * pushes a frame only when it leaves from an unknown state.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class DatabaseErrorData extends MapValueImpl implements MapValue {

    /**
     * Builds the map for the given type, then runs __init_ once on a strand with its own
     * scheduler, made here.
     */
    public DatabaseErrorData(BType type) {
        super(type);
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any frame is popped, so a cancelled resume leaves the
        // frame stack untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object obj = null;

        // Starts at zero unless a restored frame supplies the position.
        int state = 0;
        // Restore saved locals when the strand resumes
        if (strand.resumeIndex > 0) {
            // Decrements resumeIndex first, then reads that slot; the frame there must be a
            // DatabaseErrorData___init_Frame or the cast throws.
            DatabaseErrorData___init_Frame frame = (DatabaseErrorData___init_Frame)strand.frames[--strand.resumeIndex];
            obj = frame._1;

            state = frame.state;
        }

        while (true) {
            switch (state) {
                // A fresh run falls through cases 1, 2 and 3 and returns without touching the map.
                case 0:

                    state = 1;
                    case 1:

                    state = 2;
                    case 2:

                    state = 3;
                case 3:

                    return;
                // Reached only when a restored state lies outside 0 to 3; that state is saved
                // unchanged.
                default:
                    // Save locals so the strand can resume later
                    DatabaseErrorData___init_Frame frame = new DatabaseErrorData___init_Frame();
                    frame._1 = obj;

                    frame.state = state;
                    // Writes at the current index and then increments it, the reverse of the pop
                    // above.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }
    }
}
