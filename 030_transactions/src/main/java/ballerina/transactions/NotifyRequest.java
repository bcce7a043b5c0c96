/*
 * A record value kept as a map, whose constructor seeds two keys, "transactionId" and then
 * "message", each with an empty string. The seeding runs in __init_, which follows a resumable
 * state-machine layout. Cancellation is checked first. A saved NotifyRequest___init_Frame on the
 * strand is popped to restore seven temporaries and the state. The switch then writes the
 * defaults, skips them, returns, or re-saves the state.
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

public class NotifyRequest extends MapValueImpl implements MapValue {

    public void __init_(Strand $strand) {
        // An empty ChannelDetails array means this call records no channel details.
        $strand.updateChannelDetails(
                new ChannelDetails[]{  });
        // A cancelled strand throws here, before either key is written or any frame is popped.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Initialize the function stack
        String $temp1$ = null;
        MapValue $temp2$ = null;
        String $temp3$ = null;
        String $temp4$ = null;
        MapValue $temp5$ = null;
        String $temp6$ = null;
        Object $temp7$ = null;
        // State variable used to resume a suspended call at the right point
        int $async$continuationStateVar = 0;
        // A positive resumeIndex means a frame is waiting. --resumeIndex takes the top one and
        // lowers the count together. The cast assumes that frame is a NotifyRequest___init_Frame;
        // any other type throws ClassCastException.
        if ($strand.resumeIndex > 0) {
            NotifyRequest___init_Frame notifyRequestinitFrame =
                    (NotifyRequest___init_Frame) $strand.frames[--$strand.resumeIndex];
            $temp1$ = notifyRequestinitFrame._1;
            $temp2$ = notifyRequestinitFrame._2;
            $temp3$ = notifyRequestinitFrame._3;
            $temp4$ = notifyRequestinitFrame._4;
            $temp5$ = notifyRequestinitFrame._5;
            $temp6$ = notifyRequestinitFrame._6;
            $temp7$ = notifyRequestinitFrame._7;
            $async$continuationStateVar = notifyRequestinitFrame.state;
        }
        Object $result$ = null;
        switch ($async$continuationStateVar) {
            // Only state 0 writes the defaults: transactionId first, then message. Because there
            // is no break, control then runs through cases 1 and 2.
            case  0 :
                // Function statements
                
                MapUtils.handleMapStore(this, "transactionId", "");
                 
                MapUtils.handleMapStore(this, "message", "");
                

            // A frame restored at state 1 or 2 lands here, skips both stores, and exits the
            // switch.
            case  1 :
            
            case  2 :
                $async$continuationStateVar = 2;
                break;
            // With a saved state of 3, the method returns without touching the map.
            case  3 :
                // End function
                return ;
            // An unrecognised state, for example 5, is written with all seven temps into a fresh
            // frame and pushed. Since one frame was popped on entry, the stack depth is the same
            // as on entry.
            default :
                NotifyRequest___init_Frame notifyRequestinitFrame = new NotifyRequest___init_Frame();
                notifyRequestinitFrame._1 = $temp1$;
                notifyRequestinitFrame._2 = $temp2$;
                notifyRequestinitFrame._3 = $temp3$;
                notifyRequestinitFrame._4 = $temp4$;
                notifyRequestinitFrame._5 = $temp5$;
                notifyRequestinitFrame._6 = $temp6$;
                notifyRequestinitFrame._7 = $temp7$;
                notifyRequestinitFrame.state = $async$continuationStateVar;
                $strand.frames[$strand.resumeIndex++] = notifyRequestinitFrame;
                return;
        }
        $async$continuationStateVar = 3;
    }

    public NotifyRequest(BType type) {
        super(type);
        // The constructor drives __init_ on a new Strand of its own, so both keys are already
        // present when the constructor returns on the state-0 path.
        __init_(new Strand(new Scheduler(4, false)));
    }

}
