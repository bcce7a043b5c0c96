/*
 * A record value kept as a map: building one writes the default "name" = "" through __init_, which
 * is laid out as a resumable state machine. __init_ first checks for cancellation. If the strand
 * holds saved frames, it pops a LocalProtocol___init_Frame to restore its temporaries and state.
 * The switch on that state then decides whether the default is written, the call simply finishes,
 * or the state is pushed back in a new frame.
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

public class LocalProtocol extends MapValueImpl implements MapValue {

    public void __init_(Strand $strand) {
        // An empty ChannelDetails array is passed, so no channel details are recorded for this
        // call.
        $strand.updateChannelDetails(
                new ChannelDetails[]{  });
        // The check comes before any store or frame pop, so a cancelled strand throws with the map
        // and the frame stack both unchanged.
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
        // resumeIndex counts saved frames, and pre-decrementing it takes the top frame and shrinks
        // the count in one step. That frame must be a LocalProtocol___init_Frame, or the cast
        // throws ClassCastException.
        if ($strand.resumeIndex > 0) {
            LocalProtocol___init_Frame localProtocolinitFrame =
                    (LocalProtocol___init_Frame) $strand.frames[--$strand.resumeIndex];
            $temp1$ = localProtocolinitFrame._1;
            $temp2$ = localProtocolinitFrame._2;
            $temp3$ = localProtocolinitFrame._3;
            $temp4$ = localProtocolinitFrame._4;
            $async$continuationStateVar = localProtocolinitFrame.state;
        }
        Object $result$ = null;
        switch ($async$continuationStateVar) {
            // On a fresh call, state 0 stores the default and, having no break, falls through
            // cases 1 and 2, so it leaves the switch with state 2.
            case  0 :
                // Function statements
                
                MapUtils.handleMapStore(this, "name", "");
                

            // Resuming at state 1 or 2 skips the store and just leaves the switch.
            case  1 :
            
            case  2 :
                $async$continuationStateVar = 2;
                break;
            // A restored state of 3 returns at once with nothing written.
            case  3 :
                // End function
                return ;
            // Any other state, say 9, is copied into a new frame and pushed. One frame was popped
            // on entry and one is pushed here, so resumeIndex ends where it started.
            default :
                LocalProtocol___init_Frame localProtocolinitFrame = new LocalProtocol___init_Frame();
                localProtocolinitFrame._1 = $temp1$;
                localProtocolinitFrame._2 = $temp2$;
                localProtocolinitFrame._3 = $temp3$;
                localProtocolinitFrame._4 = $temp4$;
                localProtocolinitFrame.state = $async$continuationStateVar;
                $strand.frames[$strand.resumeIndex++] = localProtocolinitFrame;
                return;
        }
        $async$continuationStateVar = 3;
    }

    public LocalProtocol(BType type) {
        super(type);
        // __init_ runs on a Strand built here rather than a caller's, so the default is written
        // while the constructor runs, before the object is handed back.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
