/*
 * A map value that fills in default connection settings when constructed: empty strings under url,
 * username and password, and an empty map of any values under dbOptions. The constructor runs
 * __init_ on a strand it makes; __init_ restores its thirteen temporaries and state from a frame
 * when the strand is resuming, stores the defaults only from state 0, and then returns. Leaving
 * from an unknown state saves the temporaries back into a ClientEndpointConfig___init_Frame.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ClientEndpointConfig extends MapValueImpl implements MapValue {

    /**
     * Runs __init_ once on a new strand, right after the parent constructor has set up the map.
     */
    public ClientEndpointConfig(BType type) {
        super(type);
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // These thirteen temporaries are only saved and restored through the frame; case 0 does
        // not use them.
        String tempString1 = null;
        MapValue tempMap1 = null;
        String tempString2 = null;
        String tempString3 = null;
        MapValue tempMap2 = null;
        String tempString4 = null;
        String tempString5 = null;
        MapValue tempMap3 = null;
        String tempString6 = null;
        MapValue tempMap4 = null;
        MapValue tempMap5 = null;
        String tempString7 = null;
        Object tempObject = null;

        int state = 0;
        // Restore saved locals when the strand resumes
        if (strand.resumeIndex > 0) {
            // Frame fields _1 to _13 map onto the temporaries in declaration order, and the save
            // step below uses the same mapping.
            ClientEndpointConfig___init_Frame frame = (ClientEndpointConfig___init_Frame)strand.frames[--strand.resumeIndex];
            tempString1 = frame._1;
            tempMap1 = frame._2;
            tempString2 = frame._3;
            tempString3 = frame._4;
            tempMap2 = frame._5;
            tempString4 = frame._6;
            tempString5 = frame._7;
            tempMap3 = frame._8;
            tempString6 = frame._9;
            tempMap4 = frame._10;
            tempMap5 = frame._11;
            tempString7 = frame._12;
            tempObject = frame._13;

            state = frame.state;
        }

        while (true) {
            switch (state) {
                case 0:
                    // Each store writes into this map, so running case 0 again would overwrite the
                    // same four keys.
                    MapUtils.handleMapStore(this, "url", "");
                    MapUtils.handleMapStore(this, "username", "");
                    MapUtils.handleMapStore(this, "password", "");
                    // A new empty map is built on each run, so two instances do not start with the
                    // same dbOptions map.
                    MapUtils.handleMapStore(this, "dbOptions", new MapValueImpl<>(new BMapType(BTypes.typeAny)));

                    // Falls through to case 3 and returns; resuming at state 1, 2 or 3 skips the
                    // defaults.
                    state = 1;
                    case 1:

                    state = 2;
                    case 2:

                    state = 3;
                case 3:

                    return;
                // Only a restored state outside 0 to 3 reaches here; it is saved unchanged.
                default:
                    // Save locals so the strand can resume later
                    ClientEndpointConfig___init_Frame frame = new ClientEndpointConfig___init_Frame();
                    frame._1 = tempString1;
                    frame._2 = tempMap1;
                    frame._3 = tempString2;
                    frame._4 = tempString3;
                    frame._5 = tempMap2;
                    frame._6 = tempString4;
                    frame._7 = tempString5;
                    frame._8 = tempMap3;
                    frame._9 = tempString6;
                    frame._10 = tempMap4;
                    frame._11 = tempMap5;
                    frame._12 = tempString7;
                    frame._13 = tempObject;

                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        }
    }
}
