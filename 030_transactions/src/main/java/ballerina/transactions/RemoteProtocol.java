/*
 * Builds a map-backed record whose construction stores empty strings under "name" and "url". The
 * constructor hands __init_ a newly created strand. __init_ rejects a cancelled strand, restores
 * its locals and state from a popped RemoteProtocol___init_Frame when resumeIndex is positive, and
 * dispatches on state. States 0 to 3 end normally, while any other value saves the locals into a
 * new frame, pushes it and returns.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Remote protocol for distributed transactions.
 *
 */
public class RemoteProtocol extends MapValueImpl implements MapValue{

    public void __init_(Strand $ballerinaStrand) {
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);
        // Throws before anything is stored, so a cancelled strand leaves neither "name" nor "url"
        // set.
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }

        java.lang.String text = null;
        org.ballerinalang.jvm.values.MapValue map = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        org.ballerinalang.jvm.values.MapValue map1 = null;
        java.lang.String text3 = null;
        java.lang.Object object = null;
        int state = 0;

        // Restore locals from a suspended frame when resuming
        if ($ballerinaStrand.resumeIndex > 0) {
        // Pops the top frame by decrementing resumeIndex first, so the most recently pushed frame
        // is restored.
        RemoteProtocol___init_Frame frame = (RemoteProtocol___init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];

        text = frame.text;
        map = frame.map;
        text1 = frame.text1;
        text2 = frame.text2;
        map1 = frame.map1;
        text3 = frame.text3;
        object = frame.object;
        state = frame.state;
        }

        Object $returnValue = null;

        // Example: state 0 stores both defaults, falls through cases 1 and 2 and exits at case 2's
        // break. State 3 breaks without storing. A state of 9 falls to default and suspends.
        switch (state) {

            case 0:
                {
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "name", "");
                // "url" is stored after "name" and within the same case, so a run that stores one
                // default stores both.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "url", "");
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
                RemoteProtocol___init_Frame frame = new RemoteProtocol___init_Frame();
                frame.text = text;
                frame.map = map;
                frame.text1 = text1;
                frame.text2 = text2;
                frame.map1 = map1;
                frame.text3 = text3;
                frame.object = object;
                frame.state = state;
                // Writes at resumeIndex and then increments it, matching the pre-decrement used on
                // restore.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = frame;
                return;
                }
        }
        int step = 3;
    }

    public RemoteProtocol(org.ballerinalang.jvm.types.BType type) {
        super(type);
        // __init_ runs on a freshly built Strand with its own Scheduler instead of on the caller's
        // strand.
        __init_(new org.ballerinalang.jvm.Strand(new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
