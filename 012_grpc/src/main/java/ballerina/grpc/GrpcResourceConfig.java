/*
 * Record map whose constructor stores a single default, streaming set to false, by running __init_
 * on a strand and scheduler it creates itself. __init_ pops a saved
 * GrpcResourceConfig___init_Frame when resumeIndex is positive. State 0 writes the default and
 * falls through to break. Only a state outside 0 to 3 pushes a frame back onto the strand.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Class representing GrpcResourceConfig record type.
 */
public class GrpcResourceConfig extends MapValueImpl implements MapValue {

    public GrpcResourceConfig(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        __init_(strand);
    }

    public void __init_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand throws here, before streaming is stored.
        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();

        // Temporaries that are saved to and restored from the frame when the strand yields.
        boolean tmpVal$streaming = false;
        MapValue tmpVal$map = null;
        String tmpVal$field = null;
        Object tmpVal$obj = null;

        int state = 0;

        if (strand.resumeIndex > 0) {
            GrpcResourceConfig___init_Frame frame = (GrpcResourceConfig___init_Frame) strand.frames[--strand.resumeIndex];
            tmpVal$streaming = frame._1;
            tmpVal$map = frame._2;
            tmpVal$field = frame._3;
            tmpVal$obj = frame._4;
            state = frame.state;
        }

        Object result = null;

        switch (state) {
            case 0:
            // Initialize the default values.
            MapUtils.handleMapStore(this, "streaming", (false));
            case 1:
            case 2:
            case 3:
                break;
            // Case 0 never assigns the four temporaries, so a saved frame carries their initial
            // false and null values unless a restore supplied others.
            default:
                GrpcResourceConfig___init_Frame frame = new GrpcResourceConfig___init_Frame();
                frame._1 = tmpVal$streaming;
                frame._2 = tmpVal$map;
                frame._3 = tmpVal$field;
                frame._4 = tmpVal$obj;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }

    }
}
