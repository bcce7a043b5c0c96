/*
 * Map value that fills itself with four defaults when constructed: clockSkew 0, retryRequest true,
 * credentialBearer "AUTH_HEADER_BEARER" and a new http ClientEndpointConfig. The constructor runs
 * __init_ on a new Strand; __init_ restores fifteen locals and the state from a
 * ClientCredentialsGrantConfig___init_Frame popped off the strand when resumeIndex is positive,
 * and pushes such a frame when its switch meets a state outside 0 to 3. The defaults are written
 * only when the switch is entered at state 0.
 */
package ballerina.oauth2;

import ballerina.http.ClientEndpointConfig;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;

public class ClientCredentialsGrantConfig extends org.ballerinalang.jvm.values.MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        // slot1 to slot15 pair with frame fields _1 to _15 and share their types; a new local
        // needs a frame field and a line in both copy blocks.
        long slot1 = 0L;
        MapValue slot2 = null;
        String slot3 = null;
        boolean slot4 = false;
        MapValue slot5 = null;
        String slot6 = null;
        Object slot7 = null;
        Object slot8 = null;
        String slot9 = null;
        MapValue slot10 = null;
        String slot11 = null;
        MapValue slot12 = null;
        MapValue slot13 = null;
        String slot14 = null;
        Object slot15 = null;
        int state_ = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame: resumeIndex 2 reads frames[1] and leaves 1.
            ClientCredentialsGrantConfig___init_Frame frame = (ClientCredentialsGrantConfig___init_Frame) strand.frames[--strand.resumeIndex];
            slot1 = frame._1;
            slot2 = frame._2;
            slot3 = frame._3;
            slot4 = frame._4;
            slot5 = frame._5;
            slot6 = frame._6;
            slot7 = frame._7;
            slot8 = frame._8;
            slot9 = frame._9;
            slot10 = frame._10;
            slot11 = frame._11;
            slot12 = frame._12;
            slot13 = frame._13;
            slot14 = frame._14;
            slot15 = frame._15;
            state_ = frame.state;
        }
        Object returnValue = null;
        // Cases 0 to 2 fall through to case 2's break, and case 3 breaks at once; a restored state
        // 1, for example, skips case 0 and stores no defaults.
        switch (state_) {
            case 0:
                {
                    // default field values
                    MapUtils.handleMapStore(this, "clockSkew", 0L);
                    MapUtils.handleMapStore(this, "retryRequest", true);
                    // The cast target is a finite type built from a one-element set holding this
                    // same string, so the two literals must change together.
                    String credentialBearer = "AUTH_HEADER_BEARER";
                    Set<Object> bearerValues = new LinkedHashSet<>();
                    bearerValues.add("AUTH_HEADER_BEARER");
                    MapUtils.handleMapStore(this, "credentialBearer",
                            TypeChecker.checkCast(credentialBearer, new BFiniteType("$anonType$4", bearerValues)));
                    // A new ClientEndpointConfig is built per instance, so two configs do not
                    // start out sharing one clientConfig map.
                    MapUtils.handleMapStore(this, "clientConfig",
                            new ClientEndpointConfig(ballerina.http.___init.$type$ClientEndpointConfig));
                    Object pending = null;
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
            // Any state outside 0 to 3 lands here, saves every slot and returns, skipping the code
            // after the switch.
            default:
                {
                    // save the locals so the strand can resume later
                    ClientCredentialsGrantConfig___init_Frame frame = new ClientCredentialsGrantConfig___init_Frame();
                    frame._1 = slot1;
                    frame._2 = slot2;
                    frame._3 = slot3;
                    frame._4 = slot4;
                    frame._5 = slot5;
                    frame._6 = slot6;
                    frame._7 = slot7;
                    frame._8 = slot8;
                    frame._9 = slot9;
                    frame._10 = slot10;
                    frame._11 = slot11;
                    frame._12 = slot12;
                    frame._13 = slot13;
                    frame._14 = slot14;
                    frame._15 = slot15;
                    frame.state = state_;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int step = 3;
    }

    public ClientCredentialsGrantConfig(org.ballerinalang.jvm.types.BType type) {
        super(type);
         this.__init_(new Strand(new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
