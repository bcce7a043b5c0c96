/*
 * Builds a map value that stores its own default entries while it is being constructed: a
 * "descriptor" string and a "descMap" map of any-typed values. The stores happen in __init_, which
 * is written as a resumable state machine. On entry it can pop a
 * ServiceDescriptorData___init_Frame off the strand to restore its locals and switch position.
 * When it reaches a state it does not handle, it pushes a new frame and returns.
 */
package ballerina.grpc;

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

public class ServiceDescriptorData extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {

        // An empty ChannelDetails array is passed, so no channel details are recorded for this
        // initialiser.
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is checked before anything is stored, so a cancelled strand throws and
        // leaves the map without its defaults.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key1 = null;
        MapValue map1 = null;
        String key2 = null;
        MapValue map2 = null;
        MapValue map3 = null;
        String key3 = null;
        Object value1 = null;
        int state = 0;

        // Resume from a saved frame if this strand was suspended
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame. It matches the post-increment push in the
            // default branch, so saving and resuming use the same slot of strand.frames.
            ServiceDescriptorData___init_Frame frame = (ServiceDescriptorData___init_Frame) strand.frames[--strand.resumeIndex];

            key1 = frame._1;
            map1 = frame._2;
            key2 = frame._3;
            map2 = frame._4;
            map3 = frame._5;
            key3 = frame._6;
            value1 = frame._7;

            state = frame.state;
        }

        Object ret = null;
        // A fresh call has state 0: it runs case 0, falls through cases 1 and 2, and stops at the
        // break. A restored state of 1 or 2 skips the stores, state 3 breaks at once, and any
        // other value reaches the saving branch.
        switch (state) {
            case 0:
                {
                    MapUtils.handleMapStore(this, "descriptor", "");
                    // A new MapValueImpl is created on each run, so instances never share one
                    // inner descMap.
                    MapUtils.handleMapStore(this, "descMap",
                            new MapValueImpl(new BMapType(BTypes.typeAny)));
                    Object unusedValue = null;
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
            default:
                {
                    // Save locals so the strand can resume later
                    ServiceDescriptorData___init_Frame frame = new ServiceDescriptorData___init_Frame();
                    // The seven locals restored above are copied back into the new frame in the
                    // same slot order, _1 to _7, so a later pop puts each value back into the same
                    // local.
                    frame._1 = key1;
                    frame._2 = map1;
                    frame._3 = key2;
                    frame._4 = map2;
                    frame._5 = map3;
                    frame._6 = key3;
                    frame._7 = value1;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }

        int step = 3;
    }

    public ServiceDescriptorData(BType type) {
        super(type);

        // Initialisation runs inside the constructor on a newly built Strand and Scheduler.
        // Callers therefore receive the map with its defaults already stored whenever that strand
        // starts at state 0.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
