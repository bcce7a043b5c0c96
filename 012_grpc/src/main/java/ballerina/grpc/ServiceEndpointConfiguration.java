/*
 * Creates the endpoint configuration map and fills in its default settings while it is being
 * constructed. The constructor calls __init_, a resumable state machine. It can pop a
 * ServiceEndpointConfiguration___init_Frame from the strand to restore twenty-six locals and its
 * switch state. When it meets a state outside 0 to 3, it pushes such a frame instead. Every
 * default is written through MapUtils.handleMapStore. Before the keepAlive value is stored, it is
 * cast to a finite type that has a single allowed value.
 */
package ballerina.grpc;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ServiceEndpointConfiguration extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {

        // Resolve the channels and get the required channel details, if required.
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is tested before the first store. A cancelled strand therefore throws with
        // no defaults in place rather than leaving a partly filled map.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        String key1 = null;
        MapValue map1 = null;
        String key2 = null;
        Object value1 = null;
        Object value2 = null;
        String key3 = null;
        MapValue map2 = null;
        String key4 = null;
        Object value3 = null;
        Object value4 = null;
        MapValue map3 = null;
        String key5 = null;
        String key6 = null;
        MapValue map4 = null;
        String key7 = null;
        Object value5 = null;
        Object value6 = null;
        MapValue map5 = null;
        String key8 = null;
        long number1 = 0L;
        MapValue map6 = null;
        String key9 = null;
        long number2 = 0L;
        MapValue map7 = null;
        String key10 = null;
        Object value7 = null;
        int state = 0;

        // Resume from a saved frame if this strand was suspended
        if (strand.resumeIndex > 0) {
            // The pre-decrement takes the frame most recently pushed by the saving branch, which
            // used a post-increment. The twenty-six locals and the state come back from _1 to _26
            // in the same order they were saved.
            ServiceEndpointConfiguration___init_Frame frame = (ServiceEndpointConfiguration___init_Frame) strand.frames[--strand.resumeIndex];

            key1 = frame._1;
            map1 = frame._2;
            key2 = frame._3;
            value1 = frame._4;
            value2 = frame._5;
            key3 = frame._6;
            map2 = frame._7;
            key4 = frame._8;
            value3 = frame._9;
            value4 = frame._10;
            map3 = frame._11;
            key5 = frame._12;
            key6 = frame._13;
            map4 = frame._14;
            key7 = frame._15;
            value5 = frame._16;
            value6 = frame._17;
            map5 = frame._18;
            key8 = frame._19;
            number1 = frame._20;
            map6 = frame._21;
            key9 = frame._22;
            number2 = frame._23;
            map7 = frame._24;
            key10 = frame._25;
            value7 = frame._26;

            state = frame.state;
        }

        Object ret = null;
        // Only state 0 writes defaults. A new call starts at 0 and falls through cases 1 and 2 to
        // the break. A restored 1, 2 or 3 stores nothing, and any other number saves a frame and
        // returns.
        switch (state) {
            case 0:
                {
                    // The entries are stored one after another in the order below, each through
                    // its own handleMapStore call.
                    MapUtils.handleMapStore(this, "host", "0.0.0.0");

                    // The finite type built here allows exactly one value, "AUTO". Casting "AUTO"
                    // to it succeeds and the string is stored. A keepAlive value outside valueSet
                    // would fail checkCast instead of being stored.
                    String keepAlive = "AUTO";
                    {
                        // The allowed values for the finite type are collected in a LinkedHashSet,
                        // which keeps them in the order they are added.
                        Set<Object> valueSet = new LinkedHashSet<>();
                        valueSet.add("AUTO");
                        MapUtils.handleMapStore(this, "keepAlive",
                                TypeChecker.checkCast(keepAlive, new BFiniteType("$anonType$17", valueSet)));
                    }
                    // secureSocket and requestLimits start as null, so these nested settings are
                    // absent until a caller supplies them.
                    MapUtils.handleMapStore(this, "secureSocket", null);
                    MapUtils.handleMapStore(this, "httpVersion", "2.0");
                    MapUtils.handleMapStore(this, "requestLimits", null);
                    // timeoutMillis is the long 120000 and maxPipelinedRequests is the long 10.
                    // Both are boxed as Long, so code reading them should expect Long rather than
                    // Integer.
                    MapUtils.handleMapStore(this, "timeoutMillis", 120000L);
                    MapUtils.handleMapStore(this, "maxPipelinedRequests", 10L);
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
                    ServiceEndpointConfiguration___init_Frame frame = new ServiceEndpointConfiguration___init_Frame();
                    // Each of the twenty-six locals and the state go into the new frame, which is
                    // pushed with a post-increment. The next __init_ call on this strand then pops
                    // it back and resumes from that state.
                    frame._1 = key1;
                    frame._2 = map1;
                    frame._3 = key2;
                    frame._4 = value1;
                    frame._5 = value2;
                    frame._6 = key3;
                    frame._7 = map2;
                    frame._8 = key4;
                    frame._9 = value3;
                    frame._10 = value4;
                    frame._11 = map3;
                    frame._12 = key5;
                    frame._13 = key6;
                    frame._14 = map4;
                    frame._15 = key7;
                    frame._16 = value5;
                    frame._17 = value6;
                    frame._18 = map5;
                    frame._19 = key8;
                    frame._20 = number1;
                    frame._21 = map6;
                    frame._22 = key9;
                    frame._23 = number2;
                    frame._24 = map7;
                    frame._25 = key10;
                    frame._26 = value7;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }

        int step = 3;
    }

    public ServiceEndpointConfiguration(BType type) {
        super(type);

        // The constructor runs initialisation on a newly made Strand and Scheduler, so the
        // defaults are in the map as soon as construction returns from a state-0 run.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
