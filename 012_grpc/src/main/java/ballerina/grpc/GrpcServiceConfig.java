/*
 * Record map whose constructor writes three defaults by running __init_ on a strand and scheduler
 * it creates itself. The defaults are an empty string for name and false for both clientStreaming
 * and serverStreaming. __init_ pops a saved GrpcServiceConfig___init_Frame when the strand's
 * resumeIndex is positive and stores the defaults in state 0, then falls through to break. It
 * pushes a new frame only when the state is outside 0 to 3.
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
 * Class representing GrpcServiceConfig record type.
 */
public class GrpcServiceConfig extends MapValueImpl implements MapValue {

    /**
     * Every instance is initialised during construction, so a caller gets the map with all three
     * defaults already stored.
     */
    public GrpcServiceConfig(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        __init_(strand);
    }

    public void __init_(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand throws here, before any of the three defaults are written.
        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();

        // Temporaries that are saved to and restored from the frame when the strand yields.
        String tmpVal$name = null;
        MapValue tmpVal$map = null;
        String tmpVal$field = null;
        boolean tmpVal$clientStreaming = false;
        MapValue tmpVal$map1 = null;
        String tmpVal$field1 = null;
        boolean tmpVal$serverStreaming = false;
        MapValue tmpVal$map2 = null;
        String tmpVal$field2 = null;
        Object tmpVal$obj = null;

        int state = 0;

        // The ten temporaries are restored in the same order the default branch saves them. Both
        // lists must stay in step with the frame's fields _1 to _10.
        if (strand.resumeIndex > 0) {
            GrpcServiceConfig___init_Frame frame = (GrpcServiceConfig___init_Frame) strand.frames[
                    --strand.resumeIndex];
            tmpVal$name = frame._1;
            tmpVal$map = frame._2;
            tmpVal$field = frame._3;
            tmpVal$clientStreaming = frame._4;
            tmpVal$map1 = frame._5;
            tmpVal$field1 = frame._6;
            tmpVal$serverStreaming = frame._7;
            tmpVal$map2 = frame._8;
            tmpVal$field2 = frame._9;
            tmpVal$obj = frame._10;
            state = frame.state;
        }

        Object result = null;

        switch (state) {
            case 0:
            // Initialize the default values.
            MapUtils.handleMapStore(this, "name", "");
            MapUtils.handleMapStore(this, "clientStreaming", (false));
            MapUtils.handleMapStore(this, "serverStreaming", (false));
            case 1:
            case 2:
            case 3:
                break;
            // Reached only for a state outside 0 to 3. The ten temporaries and the state are
            // pushed as a new frame, and the method returns with no defaults written on this path.
            default:
                GrpcServiceConfig___init_Frame frame = new GrpcServiceConfig___init_Frame();
                frame._1 = tmpVal$name;
                frame._2 = tmpVal$map;
                frame._3 = tmpVal$field;
                frame._4 = tmpVal$clientStreaming;
                frame._5 = tmpVal$map1;
                frame._6 = tmpVal$field1;
                frame._7 = tmpVal$serverStreaming;
                frame._8 = tmpVal$map2;
                frame._9 = tmpVal$field2;
                frame._10 = tmpVal$obj;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }

    }
}
