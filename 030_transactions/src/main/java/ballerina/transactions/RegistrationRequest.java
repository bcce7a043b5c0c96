/*
 * Builds a map-backed record with three default entries: empty strings under "transactionId" and
 * "participantId", and a new ArrayValue under "participantProtocols" whose element type is
 * ___init.$type$RemoteProtocol. The constructor runs __init_ on a newly created strand. __init_
 * rejects a cancelled strand, restores its locals and state from the top
 * RegistrationRequest___init_Frame when resumeIndex is positive, and dispatches on state. The
 * state selects whether the defaults are stored, whether nothing happens, or whether the locals
 * are saved back and the method returns.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Registration request record.
 *
 */
public class RegistrationRequest extends MapValueImpl implements MapValue{

    /**
     * Stores are made through MapUtils.handleMapStore on this same map, so the defaults obey
     * whatever rules the record's type imposes on stores.
     */
    public void __init_(Strand $ballerinaStrand) {
        $ballerinaStrand.updateChannelDetails(new ChannelDetails[0]);
        // Throws before any default is stored, so a cancelled strand yields no entries at all.
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }

        java.lang.String text = null;
        org.ballerinalang.jvm.values.MapValue map = null;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        org.ballerinalang.jvm.values.MapValue map1 = null;
        java.lang.String text3 = null;
        org.ballerinalang.jvm.values.ArrayValue array = null;
        long number = 0;
        org.ballerinalang.jvm.values.MapValue map2 = null;
        java.lang.String text4 = null;
        java.lang.Object object = null;
        int state = 0;

        // Restore locals from a suspended frame when resuming
        if ($ballerinaStrand.resumeIndex > 0) {
        // Restoring pops a frame, decrementing resumeIndex first, so frames come back in the
        // reverse of the order they were pushed.
        RegistrationRequest___init_Frame frame = (RegistrationRequest___init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];

        text = frame.text;
        map = frame.map;
        text1 = frame.text1;
        text2 = frame.text2;
        map1 = frame.map1;
        text3 = frame.text3;
        array = frame.array;
        number = frame.number;
        map2 = frame.map2;
        text4 = frame.text4;
        object = frame.object;
        state = frame.state;
        }

        Object $returnValue = null;

        // For example, state 0 stores all three defaults, falls through cases 1 and 2 and leaves
        // at case 2's break. State 3 breaks at once. A state of 7 matches no case, reaches default
        // and suspends.
        switch (state) {

            case 0:
                {
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "transactionId", "");
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "participantId", "");
                // A new ArrayValue is built on every state-0 run, so each request starts with its
                // own array rather than one shared with other instances.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "participantProtocols", new org.ballerinalang.jvm.values.ArrayValue(new org.ballerinalang.jvm.types.BArrayType(___init.$type$RemoteProtocol, -1), -1L));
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
                RegistrationRequest___init_Frame frame = new RegistrationRequest___init_Frame();
                frame.text = text;
                frame.map = map;
                frame.text1 = text1;
                frame.text2 = text2;
                frame.map1 = map1;
                frame.text3 = text3;
                frame.array = array;
                frame.number = number;
                frame.map2 = map2;
                frame.text4 = text4;
                frame.object = object;
                frame.state = state;
                // The push writes at resumeIndex and then increments it, keeping the strand's
                // frame stack consistent with the pre-decrement restore above.
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = frame;
                return;
                }
        }
        int step = 3;
    }

    public RegistrationRequest(org.ballerinalang.jvm.types.BType type) {
        super(type);
        // The constructor runs __init_ on its own new Strand and Scheduler rather than on a
        // caller's strand.
        __init_(new org.ballerinalang.jvm.Strand(new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
