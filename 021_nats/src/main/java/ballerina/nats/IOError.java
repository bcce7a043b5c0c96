/*
 * Defines a map-backed error record with no default fields. Its constructor runs __init_ on a
 * fresh strand, and __init_ only checks for cancellation before returning.
 */
package ballerina.nats;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class IOError extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancellation check is the only work done on a normal path.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tempObject = null;
        int state = 0;
        // restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            strand.resumeIndex--;
            IOError___init_Frame __state__ = (IOError___init_Frame)strand.frames[strand.resumeIndex];
            tempObject = __state__._1;
            state = __state__.state;
        }
        Object tempCallStore = null;
        switch(state) {
        // The empty cases fall through to the return in case 3, so states 0 to 3 all end here
        // without touching the map.
        case 0: {
        }
        case 1: {
        }
        case 2: {
        }
        case 3: {
            return;
        }
        }
        IOError___init_Frame __state__ = new IOError___init_Frame();
        __state__._1 = tempObject;
        __state__.state = state;
        strand.frames[strand.resumeIndex++] = __state__;
    }
    public IOError(BType type) {
        super(type);
        // Uses a new strand and scheduler for each instance, independent of any caller.
        __init_(new Strand(new Scheduler(4, false)));
    }

}
