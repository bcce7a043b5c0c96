/*
 * Builds a map-backed config record and fills it with defaults as soon as it is constructed. The
 * constructor runs __init_ on a fresh strand, which stores clusterId, clientId, connectionTimeout,
 * maxPubAcksInFlight and ackTimeout. __init_ follows the same suspend-and-resume layout as the
 * other initializers and saves its locals in a ConnectionConfig___init_Frame, though none of its
 * steps yields.
 */
package ballerina.nats;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ConnectionConfig extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        // A cancelled strand throws here before any default is stored.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String tempString = null;
        MapValue<String, Object> tempMap = null;
        String tempString1 = null;
        String tempString2 = null;
        MapValue<String, Object> tempMap1 = null;
        String tempString3 = null;
        long tempLong = 0;
        MapValue<String, Object> tempMap2 = null;
        String tempString4 = null;
        long tempLong1 = 0;
        MapValue<String, Object> tempMap3 = null;
        String tempString5 = null;
        long tempLong2 = 0;
        MapValue<String, Object> tempMap4 = null;
        String tempString6 = null;
        Object tempObject = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            ConnectionConfig___init_Frame __state__ = (ConnectionConfig___init_Frame)strand.frames[strand.resumeIndex];
            tempString = __state__._1;
            tempMap = __state__._2;
            tempString1 = __state__._3;
            tempString2 = __state__._4;
            tempMap1 = __state__._5;
            tempString3 = __state__._6;
            tempLong = __state__._7;
            tempMap2 = __state__._8;
            tempString4 = __state__._9;
            tempLong1 = __state__._10;
            tempMap3 = __state__._11;
            tempString5 = __state__._12;
            tempLong2 = __state__._13;
            tempMap4 = __state__._14;
            tempString6 = __state__._15;
            tempObject = __state__._16;
            state = __state__.state;
        }
        Object tempCallStore = null;
        // State 0 stores the defaults and falls through the empty cases to the return in case 3; a
        // restored state from 1 to 3 returns without storing anything.
        switch(state) {
        case 0: {
            // default field values
            MapUtils.handleMapStore(this, "clusterId", "test-cluster");
            MapUtils.handleMapStore(this, "clientId", "ballerina_client");
            // Numeric defaults are passed as long literals (30L, 100L), not int.
            MapUtils.handleMapStore(this, "connectionTimeout", 30L);
            MapUtils.handleMapStore(this, "maxPubAcksInFlight", 100L);
            MapUtils.handleMapStore(this, "ackTimeout", 30L);
        }
        case 1: {
        }
        case 2: {
        }
        case 3: {
            return;
        }
        }
        // Reached only when the state matches no case; the locals are pushed onto the strand's
        // frame stack for a later resume.
        ConnectionConfig___init_Frame __state__ = new ConnectionConfig___init_Frame();
        __state__._1 = tempString;
        __state__._2 = tempMap;
        __state__._3 = tempString1;
        __state__._4 = tempString2;
        __state__._5 = tempMap1;
        __state__._6 = tempString3;
        __state__._7 = tempLong;
        __state__._8 = tempMap2;
        __state__._9 = tempString4;
        __state__._10 = tempLong1;
        __state__._11 = tempMap3;
        __state__._12 = tempString5;
        __state__._13 = tempLong2;
        __state__._14 = tempMap4;
        __state__._15 = tempString6;
        __state__._16 = tempObject;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
    }
    public ConnectionConfig(BType type) {
        super(type);
        // Each instance gets its own new strand and scheduler just to run the initializer, so
        // construction does not use a caller's strand and the defaults are in place before the
        // constructor returns.
        __init_(new Strand(new Scheduler(4, false)));
    }

}
