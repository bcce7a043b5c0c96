/*
 * Builds a map-backed record of connection tuning values and fills eleven defaults when it is
 * constructed. The constructor gives __init_ a fresh Strand. __init_ checks for cancellation,
 * restores thirty-eight locals from a popped ConnectionConfiguration___init_Frame if one is
 * stacked, and then enters the state switch. Case 0 stores the numeric defaults and falls through
 * to the break in case 2. The save branch copies the same thirty-eight locals into a new frame and
 * pushes it.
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

public class ConnectionConfiguration extends MapValueImpl implements MapValue {

    public void __init_(Strand $strand) {
        ChannelDetails[] $channels = new ChannelDetails[0];
        $strand.updateChannelDetails($channels);
        // Cancellation is tested before any default is written, so a cancelled strand produces no
        // partial set of entries.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals are declared with zero or null values so that, on a fresh call, the save branch
        // always has defined values to copy.
        long $int_1 = 0L;
        MapValue $map_2 = null;
        String $string_3 = null;
        long $int_4 = 0L;
        MapValue $map_5 = null;
        String $string_6 = null;
        long $int_7 = 0L;
        long $int_8 = 0L;
        long $int_9 = 0L;
        MapValue $map_10 = null;
        String $string_11 = null;
        long $int_12 = 0L;
        MapValue $map_13 = null;
        String $string_14 = null;
        long $int_15 = 0L;
        long $int_16 = 0L;
        long $int_17 = 0L;
        MapValue $map_18 = null;
        String $string_19 = null;
        long $int_20 = 0L;
        MapValue $map_21 = null;
        String $string_22 = null;
        long $int_23 = 0L;
        MapValue $map_24 = null;
        String $string_25 = null;
        double $float_26 = 0.0;
        MapValue $map_27 = null;
        String $string_28 = null;
        long $int_29 = 0L;
        MapValue $map_30 = null;
        String $string_31 = null;
        long $int_32 = 0L;
        MapValue $map_33 = null;
        String $string_34 = null;
        long $int_35 = 0L;
        MapValue $map_36 = null;
        String $string_37 = null;
        Object $any_38 = null;
        int $state = 0;
        // Restore the locals of a suspended invocation
        if ($strand.resumeIndex > 0) {
            // Pops the newest frame; the index is decremented first, so with one frame stacked it
            // reads slot 0 and leaves resumeIndex at 0.
            ConnectionConfiguration___init_Frame $frame = (ConnectionConfiguration___init_Frame) $strand.frames[--$strand.resumeIndex];
            $int_1 = $frame._1;
            $map_2 = $frame._2;
            $string_3 = $frame._3;
            $int_4 = $frame._4;
            $map_5 = $frame._5;
            $string_6 = $frame._6;
            $int_7 = $frame._7;
            $int_8 = $frame._8;
            $int_9 = $frame._9;
            $map_10 = $frame._10;
            $string_11 = $frame._11;
            $int_12 = $frame._12;
            $map_13 = $frame._13;
            $string_14 = $frame._14;
            $int_15 = $frame._15;
            $int_16 = $frame._16;
            $int_17 = $frame._17;
            $map_18 = $frame._18;
            $string_19 = $frame._19;
            $int_20 = $frame._20;
            $map_21 = $frame._21;
            $string_22 = $frame._22;
            $int_23 = $frame._23;
            $map_24 = $frame._24;
            $string_25 = $frame._25;
            $float_26 = $frame._26;
            $map_27 = $frame._27;
            $string_28 = $frame._28;
            $int_29 = $frame._29;
            $map_30 = $frame._30;
            $string_31 = $frame._31;
            $int_32 = $frame._32;
            $map_33 = $frame._33;
            $string_34 = $frame._34;
            $int_35 = $frame._35;
            $map_36 = $frame._36;
            $string_37 = $frame._37;
            $any_38 = $frame._38;
            $state = $frame.state;
        }
        Object $result_0 = null;
        // A fresh call enters case 0, stores all eleven entries, and falls through cases 1 and 2
        // to the break.
        switch ($state) {
            case 0:
                {
                    // Default field values
                    MapUtils.handleMapStore(this, "timeToLive", 60000L);
                    MapUtils.handleMapStore(this, "callTimeout", 30000L);
                    // The product is computed in long arithmetic, 1024 × 1024 = 1,048,576, so
                    // consumerWindowSize is stored as 1048576.
                    MapUtils.handleMapStore(this, "consumerWindowSize", (1024L * 1024L));
                    // -1L is stored as an ordinary long, and producerMaxRate below gets the same
                    // value.
                    MapUtils.handleMapStore(this, "consumerMaxRate", -1L);
                    // 64 × 1024 gives 65,536, so producerWindowSize starts at a sixteenth of
                    // consumerWindowSize's 1,048,576.
                    MapUtils.handleMapStore(this, "producerWindowSize", (64L * 1024L));
                    MapUtils.handleMapStore(this, "producerMaxRate", -1L);
                    MapUtils.handleMapStore(this, "retryInterval", 2000L);
                    // This is the one floating-point default; 1.0 is a double literal, so
                    // retryIntervalMultiplier is stored as a float value, not an int.
                    MapUtils.handleMapStore(this, "retryIntervalMultiplier", 1.0);
                    // maxRetryInterval starts equal to retryInterval, both 2000L.
                    MapUtils.handleMapStore(this, "maxRetryInterval", 2000L);
                    // reconnectAttempts defaults to 0L and initialConnectAttempts on the next line
                    // to 1L, so the two start with different values.
                    MapUtils.handleMapStore(this, "reconnectAttempts", 0L);
                    MapUtils.handleMapStore(this, "initialConnectAttempts", 1L);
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
            // Only a restored state outside 0–3 gets here; the branch then saves the locals again
            // and returns without storing any defaults.
            default:
                {
                    // Save the locals so the invocation can be resumed later
                    ConnectionConfiguration___init_Frame $frame = new ConnectionConfiguration___init_Frame();
                    $frame._1 = $int_1;
                    $frame._2 = $map_2;
                    $frame._3 = $string_3;
                    $frame._4 = $int_4;
                    $frame._5 = $map_5;
                    $frame._6 = $string_6;
                    $frame._7 = $int_7;
                    $frame._8 = $int_8;
                    $frame._9 = $int_9;
                    $frame._10 = $map_10;
                    $frame._11 = $string_11;
                    $frame._12 = $int_12;
                    $frame._13 = $map_13;
                    $frame._14 = $string_14;
                    $frame._15 = $int_15;
                    $frame._16 = $int_16;
                    $frame._17 = $int_17;
                    $frame._18 = $map_18;
                    $frame._19 = $string_19;
                    $frame._20 = $int_20;
                    $frame._21 = $map_21;
                    $frame._22 = $string_22;
                    $frame._23 = $int_23;
                    $frame._24 = $map_24;
                    $frame._25 = $string_25;
                    $frame._26 = $float_26;
                    $frame._27 = $map_27;
                    $frame._28 = $string_28;
                    $frame._29 = $int_29;
                    $frame._30 = $map_30;
                    $frame._31 = $string_31;
                    $frame._32 = $int_32;
                    $frame._33 = $map_33;
                    $frame._34 = $string_34;
                    $frame._35 = $int_35;
                    $frame._36 = $map_36;
                    $frame._37 = $string_37;
                    $frame._38 = $any_38;
                    $frame.state = $state;
                    // Pushes the frame at the current index and then increments it, matching the
                    // pre-decrement pop at the start of the method.
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return;
                }
        }
        int $block = 3;
    }

    public ConnectionConfiguration(BType type) {
        super(type);
        // A new Strand with its own Scheduler is made for every construction, so defaults are
        // filled synchronously before the constructor returns.
        Strand $strand = new Strand(new Scheduler(4, false));
        __init_($strand);
    }
}
