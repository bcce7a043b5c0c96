/*
 * Builds a map-backed TLS settings record with defaults: a new TrustStore and a new KeyStore, each
 * created from its type in ballerina.crypto.___init, plus tlsVersion "TLS" and verifyHostname
 * true. The constructor runs __init_ on a fresh Strand. __init_ restores its locals from a
 * SecureSocket___init_Frame when the strand's resumeIndex is positive, and pushes a new frame when
 * it exits through default.
 */
package ballerina.rabbitmq;

import ballerina.crypto.KeyStore;
import ballerina.crypto.TrustStore;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class SecureSocket extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any entry is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue map = null;
        MapValue map1 = null;
        String retString23 = null;
        MapValue map2 = null;
        MapValue map3 = null;
        String retString24 = null;
        String retString25 = null;
        MapValue map4 = null;
        String retString26 = null;
        boolean rFlag = false;
        MapValue map5 = null;
        String retString27 = null;
        Object retBal26 = null;
        int state = 0;
        // Popping the frame lowers resumeIndex by one, so a strand holding one saved frame goes
        // from 1 to 0, and a later call starts at state 0.
        if (strand.resumeIndex > 0) {
            SecureSocket___init_Frame rFrame = (SecureSocket___init_Frame)strand.frames[--strand.resumeIndex];
            map = rFrame._1;
            map1 = rFrame._2;
            retString23 = rFrame._3;
            map2 = rFrame._4;
            map3 = rFrame._5;
            retString24 = rFrame._6;
            retString25 = rFrame._7;
            map4 = rFrame._8;
            retString26 = rFrame._9;
            rFlag = rFrame._10;
            map5 = rFrame._11;
            retString27 = rFrame._12;
            retBal26 = rFrame._13;
            state = rFrame.state;
        }
        Object retFunc18 = null;
        switch(state) {
        // Case 0 stores the four defaults, then falls through to the empty cases 1 to 3 and
        // breaks. Both stores are new objects for each SecureSocket, so instances do not share
        // them.
        case 0:
            MapUtils.handleMapStore(this, "trustStore", new TrustStore(ballerina.crypto.___init.$type$TrustStore));
            MapUtils.handleMapStore(this, "keyStore", new KeyStore(ballerina.crypto.___init.$type$KeyStore));
            MapUtils.handleMapStore(this, "tlsVersion", "TLS");
            MapUtils.handleMapStore(this, "verifyHostname", true);
        case 1:
        case 2:
        case 3:
            break;
        // Any other state saves all thirteen locals and the state in a new frame at resumeIndex,
        // then returns without storing the defaults.
        default:
            SecureSocket___init_Frame rFrame1000 = new SecureSocket___init_Frame();
            rFrame1000._1 = map;
            rFrame1000._2 = map1;
            rFrame1000._3 = retString23;
            rFrame1000._4 = map2;
            rFrame1000._5 = map3;
            rFrame1000._6 = retString24;
            rFrame1000._7 = retString25;
            rFrame1000._8 = map4;
            rFrame1000._9 = retString26;
            rFrame1000._10 = rFlag;
            rFrame1000._11 = map5;
            rFrame1000._12 = retString27;
            rFrame1000._13 = retBal26;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return;
        }
    }

    public SecureSocket(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
