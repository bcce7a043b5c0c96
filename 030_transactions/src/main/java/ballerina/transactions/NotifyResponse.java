/*
 * A record value kept as a map, whose constructor seeds the single key "message" with an empty
 * string through __init_. __init_ checks cancellation, then may pop a saved
 * NotifyResponse___init_Frame to restore four temporaries and a state. The switch uses that state
 * to write the default, skip it, return, or push the state back in a new frame.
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

public class NotifyResponse extends MapValueImpl implements MapValue {

    public void __init_(Strand $strand) {
        // No channel details are registered, since the array passed is empty.
        $strand.updateChannelDetails(
                new ChannelDetails[]{  });
        // This runs before the store and before any frame pop, so cancellation leaves no partial
        // state behind.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Initialize the function stack
        String $temp1$ = null;
        MapValue $temp2$ = null;
        String $temp3$ = null;
        Object $temp4$ = null;
        // State variable used to resume a suspended call at the right point
        int $async$continuationStateVar = 0;
        // The top saved frame is taken by pre-decrementing resumeIndex. It must be a
        // NotifyResponse___init_Frame, or the cast throws ClassCastException.
        if ($strand.resumeIndex > 0) {
            NotifyResponse___init_Frame notifyResponseinitFrame =
                    (NotifyResponse___init_Frame) $strand.frames[--$strand.resumeIndex];
            $temp1$ = notifyResponseinitFrame._1;
            $temp2$ = notifyResponseinitFrame._2;
            $temp3$ = notifyResponseinitFrame._3;
            $temp4$ = notifyResponseinitFrame._4;
            $async$continuationStateVar = notifyResponseinitFrame.state;
        }
        Object $result$ = null;
        switch ($async$continuationStateVar) {
            // State 0 is the normal first run: "message" is stored, then control falls through
            // without a break into case 2.
            case  0 :
                // Function statements
                
                MapUtils.handleMapStore(this, "message", "");
                

            case  1 :
            
            case  2 :
                $async$continuationStateVar = 2;
                break;
            // A restored state 3 means there is nothing left to do, so the method returns
            // immediately.
            case  3 :
                // End function
                return ;
            // For an unknown state such as 8, the temps and state are saved into a new frame,
            // which is pushed back where the popped one was.
            default :
                NotifyResponse___init_Frame notifyResponseinitFrame = new NotifyResponse___init_Frame();
                notifyResponseinitFrame._1 = $temp1$;
                notifyResponseinitFrame._2 = $temp2$;
                notifyResponseinitFrame._3 = $temp3$;
                notifyResponseinitFrame._4 = $temp4$;
                notifyResponseinitFrame.state = $async$continuationStateVar;
                $strand.frames[$strand.resumeIndex++] = notifyResponseinitFrame;
                return;
        }
        $async$continuationStateVar = 3;
    }

    public NotifyResponse(BType type) {
        super(type);
        // The default is written during construction, using a Strand created here rather than one
        // from a caller.
        __init_(new Strand(new Scheduler(4, false)));
    }

}
