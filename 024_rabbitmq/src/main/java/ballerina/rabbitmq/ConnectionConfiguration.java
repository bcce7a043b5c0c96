/*
 * Record-like map for connection settings that fills its defaults as soon as it is built. The
 * constructor runs __init_ on a new strand, which stores port 5672 and null for username,
 * password, connectionTimeout, handshakeTimeout, shutdownTimeout, heartbeat and secureSocket.
 * __init_ follows a suspend-and-resume layout: a frame popped from strand.frames restores its
 * locals and state, and a frame is pushed when the body leaves the switch without returning. The
 * body has no call that can yield, so state 0 stores every default and returns.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ConnectionConfiguration extends MapValueImpl implements MapValue {

    public ConnectionConfiguration(BType type) {
        super(type);
        // The initializer runs on a strand made just for this constructor rather than on one
        // passed in by a caller.
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }

    /**
     * Each run on a strand starting at state 0 writes the same eight keys with the same values,
     * overwriting what was there.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // CONST_0 through CONST_31 keep their initial zero or null values; in this body they are
        // only copied to and from the frame, where CONST_n goes to field _(n+1).
        long CONST_0 = 0L;
        MapValue CONST_1 = null;
        String CONST_2 = null;
        Object CONST_3 = null;
        Object CONST_4 = null;
        MapValue CONST_5 = null;
        String CONST_6 = null;
        Object CONST_7 = null;
        Object CONST_8 = null;
        MapValue CONST_9 = null;
        String CONST_10 = null;
        Object CONST_11 = null;
        Object CONST_12 = null;
        MapValue CONST_13 = null;
        String CONST_14 = null;
        Object CONST_15 = null;
        Object CONST_16 = null;
        MapValue CONST_17 = null;
        String CONST_18 = null;
        Object CONST_19 = null;
        Object CONST_20 = null;
        MapValue CONST_21 = null;
        String CONST_22 = null;
        Object CONST_23 = null;
        Object CONST_24 = null;
        MapValue CONST_25 = null;
        String CONST_26 = null;
        Object CONST_27 = null;
        Object CONST_28 = null;
        MapValue CONST_29 = null;
        String CONST_30 = null;
        Object CONST_31 = null;

        // Resume Variables
        ConnectionConfiguration___init_Frame callStackElement;
        int state = 0;

        // Resolve Call Stack
        if (strand.resumeIndex > 0) {
            // Popping a frame restores all 32 locals and the state, so a resumed run enters the
            // switch at the saved state.
            callStackElement = (ConnectionConfiguration___init_Frame) strand.frames[--strand.resumeIndex];
            CONST_0 = callStackElement._1;
            CONST_1 = callStackElement._2;
            CONST_2 = callStackElement._3;
            CONST_3 = callStackElement._4;
            CONST_4 = callStackElement._5;
            CONST_5 = callStackElement._6;
            CONST_6 = callStackElement._7;
            CONST_7 = callStackElement._8;
            CONST_8 = callStackElement._9;
            CONST_9 = callStackElement._10;
            CONST_10 = callStackElement._11;
            CONST_11 = callStackElement._12;
            CONST_12 = callStackElement._13;
            CONST_13 = callStackElement._14;
            CONST_14 = callStackElement._15;
            CONST_15 = callStackElement._16;
            CONST_16 = callStackElement._17;
            CONST_17 = callStackElement._18;
            CONST_18 = callStackElement._19;
            CONST_19 = callStackElement._20;
            CONST_20 = callStackElement._21;
            CONST_21 = callStackElement._22;
            CONST_22 = callStackElement._23;
            CONST_23 = callStackElement._24;
            CONST_24 = callStackElement._25;
            CONST_25 = callStackElement._26;
            CONST_26 = callStackElement._27;
            CONST_27 = callStackElement._28;
            CONST_28 = callStackElement._29;
            CONST_29 = callStackElement._30;
            CONST_30 = callStackElement._31;
            CONST_31 = callStackElement._32;
            state = callStackElement.state;
        }

        // Function Body
        while (true) {
            switch (state) {
                case 0:
                    // Port is the only default with a real value, stored as a Java long.
                    MapUtils.handleMapStore(this, "port" , 5672L);
                    // The remaining keys are stored as null entries, so each key is put with no
                    // value.
                    MapUtils.handleMapStore(this, "username" , null);
                    MapUtils.handleMapStore(this, "password" , null);
                    MapUtils.handleMapStore(this, "connectionTimeout" , null);
                    MapUtils.handleMapStore(this, "handshakeTimeout" , null);
                    MapUtils.handleMapStore(this, "shutdownTimeout" , null);
                    MapUtils.handleMapStore(this, "heartbeat" , null);
                    MapUtils.handleMapStore(this, "secureSocket" , null);
                // State 0 falls through to here after its stores, while states 1 to 3 return
                // straight away, so a resumed run with those states stores nothing.
                case 1:
                case 2:
                case 3:
                    return;
            }
            // Reached only when state is outside 0 to 3, which only a restored frame could supply;
            // the method then saves a fresh frame.
            break;
        }

        // Save variables to the frame
        callStackElement = new ConnectionConfiguration___init_Frame();
        callStackElement._1 = CONST_0;
        callStackElement._2 = CONST_1;
        callStackElement._3 = CONST_2;
        callStackElement._4 = CONST_3;
        callStackElement._5 = CONST_4;
        callStackElement._6 = CONST_5;
        callStackElement._7 = CONST_6;
        callStackElement._8 = CONST_7;
        callStackElement._9 = CONST_8;
        callStackElement._10 = CONST_9;
        callStackElement._11 = CONST_10;
        callStackElement._12 = CONST_11;
        callStackElement._13 = CONST_12;
        callStackElement._14 = CONST_13;
        callStackElement._15 = CONST_14;
        callStackElement._16 = CONST_15;
        callStackElement._17 = CONST_16;
        callStackElement._18 = CONST_17;
        callStackElement._19 = CONST_18;
        callStackElement._20 = CONST_19;
        callStackElement._21 = CONST_20;
        callStackElement._22 = CONST_21;
        callStackElement._23 = CONST_22;
        callStackElement._24 = CONST_23;
        callStackElement._25 = CONST_24;
        callStackElement._26 = CONST_25;
        callStackElement._27 = CONST_26;
        callStackElement._28 = CONST_27;
        callStackElement._29 = CONST_28;
        callStackElement._30 = CONST_29;
        callStackElement._31 = CONST_30;
        callStackElement._32 = CONST_31;
        callStackElement.state = state;
        // This push leaves the frame where the pop at the top of __init_ will find it on the next
        // entry with this strand.
        strand.frames[strand.resumeIndex++] = callStackElement;
    }
}
