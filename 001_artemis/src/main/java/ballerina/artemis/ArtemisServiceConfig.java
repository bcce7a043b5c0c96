/*
 * Builds a map-backed record of service settings. Its constructor runs __init_ on a fresh Strand,
 * and state 0 of that call stores autoAck as true and filter as null. Saved locals travel through
 * ArtemisServiceConfig___init_Frame in both directions. The restore step reads frame fields _1 to
 * _8, and the save branch writes the same fields back.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ArtemisServiceConfig extends MapValueImpl implements MapValue {

    public void __init_(Strand $strand) {
        ChannelDetails[] $channels = new ChannelDetails[0];
        // Registers an empty channel list before the cancellation check, the same order the other
        // initializers use.
        $strand.updateChannelDetails($channels);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean $boolean_1 = false;
        MapValue $map_2 = null;
        String $string_3 = null;
        Object $any_4 = null;
        Object $any_5 = null;
        MapValue $map_6 = null;
        String $string_7 = null;
        Object $any_8 = null;
        int $state = 0;
        // Restore the locals of a suspended invocation
        if ($strand.resumeIndex > 0) {
            // Pops the top frame from the strand's stack, restoring the eight locals and the state
            // that the save branch below stored.
            ArtemisServiceConfig___init_Frame $frame = (ArtemisServiceConfig___init_Frame) $strand.frames[--$strand.resumeIndex];
            $boolean_1 = $frame._1;
            $map_2 = $frame._2;
            $string_3 = $frame._3;
            $any_4 = $frame._4;
            $any_5 = $frame._5;
            $map_6 = $frame._6;
            $string_7 = $frame._7;
            $any_8 = $frame._8;
            $state = $frame.state;
        }
        Object $result_0 = null;
        // From state 0, execution falls through cases 1 and 2 and breaks, so both defaults are
        // stored exactly once per fresh call.
        switch ($state) {
            case 0:
                {
                    // Default field values
                    MapUtils.handleMapStore(this, "autoAck", true);
                    // filter is stored with a null value rather than being left out, so the key is
                    // present in the map from construction on.
                    MapUtils.handleMapStore(this, "filter", null);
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
            // Reached only with a restored state outside 0–3. It copies every local into a new
            // frame and returns without storing defaults.
            default:
                {
                    // Save the locals so the invocation can be resumed later
                    ArtemisServiceConfig___init_Frame $frame = new ArtemisServiceConfig___init_Frame();
                    $frame._1 = $boolean_1;
                    $frame._2 = $map_2;
                    $frame._3 = $string_3;
                    $frame._4 = $any_4;
                    $frame._5 = $any_5;
                    $frame._6 = $map_6;
                    $frame._7 = $string_7;
                    $frame._8 = $any_8;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return;
                }
        }
        int $block = 3;
    }

    public ArtemisServiceConfig(BType type) {
        super(type);
        Strand $strand = new Strand(new Scheduler(4, false));
        __init_($strand);
    }
}
