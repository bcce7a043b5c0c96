/*
 * A record value kept as a map, whose constructor fills three defaults in order: "participantURL"
 * as an empty string, "timeoutMillis" as long zero, and "retryConfig" as a freshly built nested
 * _anonType_1 value. The work runs in __init_, shaped as a resumable state machine. It checks
 * cancellation, may pop a Participant2pcClientConfig___init_Frame to restore ten temporaries and a
 * state, and then switches on that state. The switch writes the defaults, skips them, returns, or
 * pushes the state back.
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

public class Participant2pcClientConfig extends MapValueImpl implements MapValue {

    public void __init_(Strand $strand) {
        // No channel details are recorded, since the array passed is empty.
        $strand.updateChannelDetails(
                new ChannelDetails[]{  });
        // Throwing here, before the first store, means a cancelled construction never leaves a map
        // with only some defaults.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Initialize the function stack
        String $temp1$ = null;
        MapValue $temp2$ = null;
        String $temp3$ = null;
        long $temp4$ = 0L;
        MapValue $temp5$ = null;
        String $temp6$ = null;
        MapValue $temp7$ = null;
        MapValue $temp8$ = null;
        String $temp9$ = null;
        Object $temp10$ = null;
        // State variable used to resume a suspended call at the right point
        int $async$continuationStateVar = 0;
        // A positive resumeIndex pops the top saved frame. The cast requires a
        // Participant2pcClientConfig___init_Frame and throws ClassCastException otherwise. $temp4$
        // is restored as a primitive long, so it never holds null.
        if ($strand.resumeIndex > 0) {
            Participant2pcClientConfig___init_Frame participant2pcClientConfiginitFrame =
                    (Participant2pcClientConfig___init_Frame) $strand.frames[--$strand.resumeIndex];
            $temp1$ = participant2pcClientConfiginitFrame._1;
            $temp2$ = participant2pcClientConfiginitFrame._2;
            $temp3$ = participant2pcClientConfiginitFrame._3;
            $temp4$ = participant2pcClientConfiginitFrame._4;
            $temp5$ = participant2pcClientConfiginitFrame._5;
            $temp6$ = participant2pcClientConfiginitFrame._6;
            $temp7$ = participant2pcClientConfiginitFrame._7;
            $temp8$ = participant2pcClientConfiginitFrame._8;
            $temp9$ = participant2pcClientConfiginitFrame._9;
            $temp10$ = participant2pcClientConfiginitFrame._10;
            $async$continuationStateVar = participant2pcClientConfiginitFrame.state;
        }
        Object $result$ = null;
        switch ($async$continuationStateVar) {
            // State 0 runs all three stores and falls through cases 1 and 2 because there is no
            // break.
            case  0 :
                // Function statements
                
                MapUtils.handleMapStore(this, "participantURL", "");
                 
                // The 0L literal stores a long zero, not an int zero, under timeoutMillis.
                MapUtils.handleMapStore(this, "timeoutMillis", 0L);
                
                // A new _anonType_1 is constructed on every call, with the type held in
                // ___init.$type$$anonType$1, so two configs never share one retryConfig object.
                // Its constructor runs before the store.
                MapUtils.handleMapStore(this, "retryConfig", new _anonType_1(___init.$type$$anonType$1));
                

            // Resuming at state 1 or 2 bypasses all three stores.
            case  1 :
            
            case  2 :
                $async$continuationStateVar = 2;
                break;
            // A restored state 3 returns with the map untouched.
            case  3 :
                // End function
                return ;
            // Any other state, say 4, is saved with all ten temps into a new frame and pushed.
            // Combined with the pop on entry, the strand's frame count is left unchanged.
            default :
                Participant2pcClientConfig___init_Frame participant2pcClientConfiginitFrame = new Participant2pcClientConfig___init_Frame();
                participant2pcClientConfiginitFrame._1 = $temp1$;
                participant2pcClientConfiginitFrame._2 = $temp2$;
                participant2pcClientConfiginitFrame._3 = $temp3$;
                participant2pcClientConfiginitFrame._4 = $temp4$;
                participant2pcClientConfiginitFrame._5 = $temp5$;
                participant2pcClientConfiginitFrame._6 = $temp6$;
                participant2pcClientConfiginitFrame._7 = $temp7$;
                participant2pcClientConfiginitFrame._8 = $temp8$;
                participant2pcClientConfiginitFrame._9 = $temp9$;
                participant2pcClientConfiginitFrame._10 = $temp10$;
                participant2pcClientConfiginitFrame.state = $async$continuationStateVar;
                $strand.frames[$strand.resumeIndex++] = participant2pcClientConfiginitFrame;
                return;
        }
        $async$continuationStateVar = 3;
    }

    public Participant2pcClientConfig(BType type) {
        super(type);
        // __init_ runs on a Strand made here, so all three defaults, including the nested
        // retryConfig, exist once the constructor returns on the state-0 path.
        __init_(new Strand(new Scheduler(4, false)));
    }

}
