/*
 * Creates a map-backed consumer settings record whose constructor immediately runs __init_ on a
 * fresh strand, storing false under manualAck as the default. Locals saved on suspension go into a
 * ConsumerConfigData___init_Frame, in the same layout as the other initializers.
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

public class ConsumerConfigData extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before the default is written, so a cancelled strand leaves the
        // map without manualAck.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean tempBoolean = false;
        MapValue<String, Object> tempMap = null;
        String tempString = null;
        Object tempObject = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            ConsumerConfigData___init_Frame __state__ = (ConsumerConfigData___init_Frame)strand.frames[strand.resumeIndex];
            tempBoolean = __state__._1;
            tempMap = __state__._2;
            tempString = __state__._3;
            tempObject = __state__._4;
            state = __state__.state;
        }
        Object tempCallStore = null;
        switch(state) {
        // Only state 0 writes the default, then falls through to the return in case 3.
        case 0: {
            MapUtils.handleMapStore(this, "manualAck", false);
        }
        case 1: {
        }
        case 2: {
        }
        case 3: {
            return;
        }
        }
        // Reached only when a restored state matches none of cases 0 to 3.
        ConsumerConfigData___init_Frame __state__ = new ConsumerConfigData___init_Frame();
        __state__._1 = tempBoolean;
        __state__._2 = tempMap;
        __state__._3 = tempString;
        __state__._4 = tempObject;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
    }
    public ConsumerConfigData(BType type) {
        super(type);
        // Runs the initializer on its own strand, so the default exists before the constructor
        // returns.
        __init_(new Strand(new Scheduler(4, false)));
    }

}
