/*
 * Builds a map-backed record for address settings and fills in its default entries as soon as it
 * is constructed. The constructor makes a fresh Strand and calls __init_ on it. __init_ first
 * checks the strand for cancellation, then restores any saved locals from the strand's frame
 * stack, then runs a state switch. State 0 stores routingType as "ANYCAST" and autoCreated as
 * true. AddressConfiguration___init_Frame carries the locals between a save and a later resume.
 */
package ballerina.artemis;

import java.util.LinkedHashSet;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The record's data lives in the inherited map, so the defaults below are plain map entries keyed
 * by field name.
 */
public class AddressConfiguration extends MapValueImpl implements MapValue {

    public void __init_(Strand $strand) {
        // An empty channel list is passed to the strand, so this initializer registers no channels
        // before it runs.
        ChannelDetails[] $channels = new ChannelDetails[0];
        $strand.updateChannelDetails($channels);
        // The check comes before any map store, so a cancelled strand leaves the map without
        // defaults and the caller gets the cancellation error.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $any_1 = null;
        Object $any_2 = null;
        String $string_3 = null;
        MapValue $map_4 = null;
        String $string_5 = null;
        boolean $boolean_6 = false;
        MapValue $map_7 = null;
        String $string_8 = null;
        Object $any_9 = null;
        int $state = 0;
        // Restore the locals of a suspended invocation
        if ($strand.resumeIndex > 0) {
            // The index is decremented before the read, so resumeIndex counts the stacked frames
            // and this pops the newest one, the one pushed by the save branch below.
            AddressConfiguration___init_Frame $frame =
                    (AddressConfiguration___init_Frame) $strand.frames[--$strand.resumeIndex];
            $any_1 = $frame._1;
            $any_2 = $frame._2;
            $string_3 = $frame._3;
            $map_4 = $frame._4;
            $string_5 = $frame._5;
            $boolean_6 = $frame._6;
            $map_7 = $frame._7;
            $string_8 = $frame._8;
            $any_9 = $frame._9;
            $state = $frame.state;
        }
        Object $result_0 = null;
        // A fresh call has $state 0 and falls through cases 0, 1 and 2 until the break in case 2,
        // so the defaults are written once and control leaves the switch.
        switch ($state) {
            case 0:
                {
                    // Default field values
                    String $value$routingType_0 = "ANYCAST";
                    LinkedHashSet<Object> names$autogen_0 = new LinkedHashSet<Object>();
                    names$autogen_0.add("ANYCAST");
                    // The finite type has exactly one member, "ANYCAST", so the cast on the next
                    // line accepts the literal it checks.
                    BType type$autogen_0 = new BFiniteType("$anonType$2", names$autogen_0);
                    Object $value$routingType = TypeChecker.checkCast($value$routingType_0, type$autogen_0);
                    // The value is cast before it is stored, so the map entry is held as a member
                    // of that one-value type rather than as a bare string.
                    MapUtils.handleMapStore(this, "routingType", $value$routingType);
                    MapUtils.handleMapStore(this, "autoCreated", true);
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
            // $state is only outside 0–3 when a restored frame carried such a value, because every
            // other path leaves it at 0.
            default:
                {
                    // Save the locals so the invocation can be resumed later
                    AddressConfiguration___init_Frame $frame = new AddressConfiguration___init_Frame();
                    $frame._1 = $any_1;
                    $frame._2 = $any_2;
                    $frame._3 = $string_3;
                    $frame._4 = $map_4;
                    $frame._5 = $string_5;
                    $frame._6 = $boolean_6;
                    $frame._7 = $map_7;
                    $frame._8 = $string_8;
                    $frame._9 = $any_9;
                    $frame.state = $state;
                    // The frame is written at the current index and the index is then incremented,
                    // which mirrors the pop above.
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return;
                }
        }
        int $block = 3;
    }

    public AddressConfiguration(BType type) {
        super(type);
        // Each construction gets its own Strand and Scheduler, so the initializer never shares a
        // frame stack with another object's construction.
        Strand $strand = new Strand(new Scheduler(4, false));
        __init_($strand);
    }
}
