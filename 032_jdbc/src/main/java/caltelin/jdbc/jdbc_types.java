/*
 * Returns the pool configuration object held in ___init._0_2 while following the strand's
 * cancellation and resume protocol. A resumed call pops its saved frame to recover the state, and
 * the switch falls from state 0 through state 2, so only state 0 loads the value.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

public class jdbc_types {

    public static ObjectValue getGlobalPoolConfigContainer(Strand $strand) {
        // Channel details are cleared with an empty array before the cancellation check.
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int $state = 0;
        // resumeIndex counts saved frames, so predecrementing it pops the newest one, matching the
        // postincrement push in the default branch.
        if ($strand.resumeIndex > 0) {
            getGlobalPoolConfigContainerFrame $frame = (getGlobalPoolConfigContainerFrame) $strand.frames[--$strand.resumeIndex];
            ObjectValue $res = $frame._0;
            $state = $frame.state;
        }
        ObjectValue $res = null;
        switch ($state) {
            case 0:
                {
                    // Cases 1 and 2 have no break before case 2's, so state 0 runs through them
                    // and then leaves the switch.
                    $res = ___init._0_2;
                    int $blockIndex = 0;
                }
            case 1:
                {
                    int $blockIndex = 1;
                }
            case 2:
                {
                    int $blockIndex = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame so the strand can resume later
                    getGlobalPoolConfigContainerFrame $frame = new getGlobalPoolConfigContainerFrame();
                    $frame._0 = $res;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return $res;
                }
        }
        // States 1 to 3 return null here, because $res is reset after the resume step and only
        // state 0 assigns it.
        int $blockIndex = 3;
        return $res;
    }
}
