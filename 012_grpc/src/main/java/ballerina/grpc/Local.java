/*
 * A map value whose constructor fills in two default entries, "host" and "port", by running
 * __init_ on a new Strand. __init_ follows the same resumable shape as the listener methods. It
 * restores a Local___init_Frame when resumeIndex is positive, writes both entries at step 0 and
 * stops, and pushes a frame for any step outside 0 to 3.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Local extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String spareVar0 = null;
        MapValue spareVar1 = null;
        String spareVar2 = null;
        long spareVar3 = 0;
        MapValue spareVar4 = null;
        String spareVar5 = null;
        Object spareVar6 = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            Local___init_Frame frame = (Local___init_Frame) strand.frames[--strand.resumeIndex];
            spareVar0 = frame._1;
            spareVar1 = frame._2;
            spareVar2 = frame._3;
            spareVar3 = frame._4;
            spareVar4 = frame._5;
            spareVar5 = frame._6;
            spareVar6 = frame._7;
            state = frame.state;
        }

        switch (state) {
            case 0:
                // Both defaults are written only at step 0. Steps 1 to 3 skip straight to the end,
                // and port is stored as a long.
                MapUtils.handleMapStore(this, "host", "");
                MapUtils.handleMapStore(this, "port", 0L);
            case 1:
            case 2:
            case 3:
                // stop execution
                break;
            // An unrecognised step saves every local and the step number, then returns without
            // writing any entry.
            default:
                Local___init_Frame frame = new Local___init_Frame();
                frame._1 = spareVar0;
                frame._2 = spareVar1;
                frame._3 = spareVar2;
                frame._4 = spareVar3;
                frame._5 = spareVar4;
                frame._6 = spareVar5;
                frame._7 = spareVar6;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public Local(BType type) {
        super(type);
        // A new Strand on its own Scheduler runs the initializer inside the constructor, so the
        // entries exist before the map is returned.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
