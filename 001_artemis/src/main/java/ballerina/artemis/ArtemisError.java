/*
 * Builds a map-backed error-detail record with no default entries. As in the other records, the
 * constructor creates a fresh Strand and runs __init_ on it. That call checks for cancellation,
 * pops a saved frame if one is stacked, and then passes through a state switch that stores
 * nothing.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ArtemisError extends MapValueImpl implements MapValue {

    /**
     * The body keeps the same restore, switch and save steps as the other initializers, even
     * though it writes no map entries.
     */
    public void __init_(Strand $strand) {
        ChannelDetails[] $channels = new ChannelDetails[0];
        $strand.updateChannelDetails($channels);
        // Cancellation is checked before anything else, so a cancelled strand throws before any
        // frame is popped.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $any_1 = null;
        int $state = 0;
        // Restore the locals of a suspended invocation
        if ($strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex reads the most recently pushed frame and leaves the
            // index pointing at that slot.
            ArtemisError___init_Frame $frame = (ArtemisError___init_Frame) $strand.frames[--$strand.resumeIndex];
            $any_1 = $frame._1;
            $state = $frame.state;
        }
        Object $result_0 = null;
        // State 0 falls through to the break in case 2 without touching the map, so an
        // ArtemisError starts out empty.
        switch ($state) {
            case 0:
                {
                    Object $saving_0 = null;
                    int $block = 0;
                }
            case 1:
                {
                    int $block = 1;
                }
            case 2:
                {
                    int $block = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Save the locals so the invocation can be resumed later
                    ArtemisError___init_Frame $frame = new ArtemisError___init_Frame();
                    $frame._1 = $any_1;
                    $frame.state = $state;
                    // The push uses the same index the pop above decremented, so frames are saved
                    // and restored in stack order.
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return;
                }
        }
        int $block = 3;
    }

    public ArtemisError(BType type) {
        super(type);
        Strand $strand = new Strand(new Scheduler(4, false));
        __init_($strand);
    }
}
