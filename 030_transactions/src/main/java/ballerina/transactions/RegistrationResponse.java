/*
 * Builds a map-backed record with two default entries: an empty string under "transactionId" and a
 * new ArrayValue under "coordinatorProtocols" whose element type is ___init.$type$RemoteProtocol.
 * The constructor runs __init_ on a newly created strand. __init_ refuses a cancelled strand, pops
 * a RegistrationResponse___init_Frame to restore its locals and state when resumeIndex is
 * positive, and then switches on state. States 0 to 3 finish normally; any other state is pushed
 * back as a frame before returning.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Registration response record.
 *
 */
public class RegistrationResponse extends MapValueImpl implements MapValue{

    public void __init_(Strand $ballerinaStrand) {
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);
        // Throws before either default is written, so cancellation leaves the map empty of these
        // entries.
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }

        java.lang.String text = null;
        org.ballerinalang.jvm.values.MapValue map = null;
        java.lang.String text1 = null;
        org.ballerinalang.jvm.values.ArrayValue array = null;
        long number = 0;
        org.ballerinalang.jvm.values.MapValue map1 = null;
        java.lang.String text2 = null;
        java.lang.Object object = null;
        int state = 0;

        // Restore locals from a suspended frame when resuming
        if ($ballerinaStrand.resumeIndex > 0) {
        // Pops the strand's top frame, decrementing resumeIndex before the array read.
        RegistrationResponse___init_Frame frame = (RegistrationResponse___init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];

        text = frame.text;
        map = frame.map;
        text1 = frame.text1;
        array = frame.array;
        number = frame.number;
        map1 = frame.map1;
        text2 = frame.text2;
        object = frame.object;
        state = frame.state;
        }

        Object $returnValue = null;

        // Example: a fresh run has state 0, stores both defaults and falls through to case 2's
        // break. A restored state of 2 skips the stores and breaks immediately.
        switch (state) {

            case 0:
                {
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "transactionId", "");
                // Each state-0 run creates a separate ArrayValue, so responses are not handed the
                // same array by this step.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "coordinatorProtocols", new org.ballerinalang.jvm.values.ArrayValue(new org.ballerinalang.jvm.types.BArrayType(___init.$type$RemoteProtocol, -1), -1L));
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
                RegistrationResponse___init_Frame frame = new RegistrationResponse___init_Frame();
                frame.text = text;
                frame.map = map;
                frame.text1 = text1;
                frame.array = array;
                frame.number = number;
                frame.map1 = map1;
                frame.text2 = text2;
                frame.object = object;
                frame.state = state;
                // Stores the frame at resumeIndex and then increments it, the inverse of the
                // pre-decrement pop.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = frame;
                return;
                }
        }
        int step = 3;
    }

    public RegistrationResponse(org.ballerinalang.jvm.types.BType type) {
        super(type);
        // __init_ runs on a new Strand built around its own Scheduler, not on the caller's strand.
        __init_(new org.ballerinalang.jvm.Strand(new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
