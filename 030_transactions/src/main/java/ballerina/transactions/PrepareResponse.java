/*
 * Builds a map-backed record whose construction stores one default entry: an empty string under
 * "message". The constructor passes a newly created strand to __init_. __init_ checks for
 * cancellation, pops a saved PrepareResponse___init_Frame if the strand has one, and then
 * dispatches on the restored state. A state value with no matching case pushes the locals back
 * onto the strand and returns without writing anything.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Prepare response record.
 */
public class PrepareResponse extends MapValueImpl implements MapValue{

    /**
     * The constructor calls this after super(type), so every store goes into a map already built
     * for the given type.
     */
    public void __init_(Strand $ballerinaStrand) {
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any entry is written, so a cancelled strand throws and
        // leaves the map without its "message" default.
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }

        java.lang.String text = null;
        org.ballerinalang.jvm.values.MapValue map = null;
        java.lang.String text1 = null;
        java.lang.Object object = null;
        int state = 0;

        // Restore locals from a suspended frame when resuming
        if ($ballerinaStrand.resumeIndex > 0) {
        // Pops the top frame by decrementing resumeIndex before indexing, which mirrors the
        // post-increment used when the default branch pushes a frame.
        PrepareResponse___init_Frame frame = (PrepareResponse___init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];

        text = frame.text;
        map = frame.map;
        text1 = frame.text1;
        object = frame.object;
        state = frame.state;
        }

        Object $returnValue = null;

        switch (state) {

            case 0:
                {
                // State 0 falls through cases 1 and 2 and stops at case 2's break, so a fresh run
                // stores the default once; resuming at state 1 or 2 skips the store.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "message", "");
                Object result = null;
                int step = 0;
                }
            case 1:
                {
                int step = 1;
                }
            case 2:
                {
                int step = 2;
                break;
                }
            case 3:
                break;
            default:
                {
                // Unknown state: save locals and suspend
                PrepareResponse___init_Frame frame = new PrepareResponse___init_Frame();
                frame.text = text;
                frame.map = map;
                frame.text1 = text1;
                frame.object = object;
                frame.state = state;
                // Pushes at the current resumeIndex and then advances it, so the next restore
                // finds this frame first.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = frame;
                return;
                }
        }
        int step = 3;
    }

    public PrepareResponse(org.ballerinalang.jvm.types.BType type) {
        super(type);
        __init_(new org.ballerinalang.jvm.Strand(new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
