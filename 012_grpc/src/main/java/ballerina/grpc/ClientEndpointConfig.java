/*
 * Builds a record map whose constructor fills in default entries for a client endpoint
 * configuration. The constructor creates its own scheduler and strand and runs __init_ on it at
 * once, so a new instance already holds the defaults when the caller gets it. __init_ restores its
 * temporaries from a ClientEndpointConfig___init_Frame when the strand is resuming, then runs a
 * state switch. It pushes a new frame only in the default branch. State 0 stores the defaults and
 * falls through to a plain break, and no step in it yields.
 */
package ballerina.grpc;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Class representing the ClientEndpointConfig record type.
 */
public class ClientEndpointConfig extends MapValueImpl implements MapValue {

    /**
     * Runs __init_ on a strand of its own rather than on a strand the caller supplies, so
     * construction does not depend on whatever the caller is running.
     */
    public ClientEndpointConfig(BType type) {
        super(type);
        Scheduler scheduler = new Scheduler(4, false);
        Strand strand = new Strand(scheduler);
        __init_(strand);
    }

    public void __init_(Strand strand) {

        // Records an empty channel list for this call, since __init_ waits on no worker channels.
        strand.updateChannelDetails(new ChannelDetails[0]);

        // A cancelled strand throws here before any default is stored, so the map is left without
        // them.
        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();

        // Temporaries that are saved to and restored from the frame when the strand yields.
        long tmpVal$long = 0;
        MapValue tmpVal$map1 = null;
        String tmpVal$str1 = null;
        String tmpVal$str2 = null;
        MapValue tmpVal$map2 = null;
        String tmpVal$str3 = null;
        String tmpVal$str4 = null;
        MapValue tmpVal$map3 = null;
        String tmpVal$str5 = null;
        Object tmpVal$obj1 = null;
        Object tmpVal$obj2 = null;
        MapValue tmpVal$map4 = null;
        String tmpVal$str6 = null;
        Object tmpVal$obj3 = null;
        Object tmpVal$obj4 = null;
        MapValue tmpVal$map5 = null;
        String tmpVal$str7 = null;
        Object tmpVal$obj5 = null;
        Object tmpVal$obj6 = null;
        MapValue tmpVal$map6 = null;
        String tmpVal$str8 = null;
        Object tmpVal$obj7 = null;
        Object tmpVal$obj8 = null;
        String tmpVal$str9 = null;
        MapValue tmpVal$map7 = null;
        String tmpVal$str10 = null;
        Object tmpVal$obj9 = null;

        int state = 0;

        // A positive resumeIndex means an earlier run saved a frame. The index is pre-decremented
        // so it points at the top frame, which is cast back to this method's frame type, and its
        // temporaries and state are restored.
        if (strand.resumeIndex > 0) {
            ClientEndpointConfig___init_Frame frame = (ClientEndpointConfig___init_Frame) strand.frames[
                    --strand.resumeIndex];
            tmpVal$long = frame._1;
            tmpVal$map1 = frame._2;
            tmpVal$str1 = frame._3;
            tmpVal$str2 = frame._4;
            tmpVal$map2 = frame._5;
            tmpVal$str3 = frame._6;
            tmpVal$str4 = frame._7;
            tmpVal$map3 = frame._8;
            tmpVal$str5 = frame._9;
            tmpVal$obj1 = frame._10;
            tmpVal$obj2 = frame._11;
            tmpVal$map4 = frame._12;
            tmpVal$str6 = frame._13;
            tmpVal$obj3 = frame._14;
            tmpVal$obj4 = frame._15;
            tmpVal$map5 = frame._16;
            tmpVal$str7 = frame._17;
            tmpVal$obj5 = frame._18;
            tmpVal$obj6 = frame._19;
            tmpVal$map6 = frame._20;
            tmpVal$str8 = frame._21;
            tmpVal$obj7 = frame._22;
            tmpVal$obj8 = frame._23;
            tmpVal$str9 = frame._24;
            tmpVal$map7 = frame._25;
            tmpVal$str10 = frame._26;
            tmpVal$obj9 = frame._27;
            state = frame.state;
        }

        Object result = null;

        // Only state 0 does any work. States 1 to 3 just break. Any other state copies the
        // temporaries into a new frame and pushes it with a post-increment of resumeIndex, which
        // pairs with the pre-decrement used when restoring.
        switch (state) {
            case 0:
            // Initialize the default values.
            MapUtils.handleMapStore(this, "timeoutMillis", (60000L));
            MapUtils.handleMapStore(this, "httpVersion", "2.0");
            MapUtils.handleMapStore(this, "forwarded", "disable");
            MapUtils.handleMapStore(this, "proxy", null);
            MapUtils.handleMapStore(this, "poolConfig", null);
            MapUtils.handleMapStore(this, "secureSocket", null);
            // compression is not stored as a bare string. A finite type named $anonType$20 is
            // built whose value space holds just "AUTO", and TypeChecker.checkCast converts the
            // constant to that type before the store. The cast can succeed because the constant is
            // the value space's only member.
            String constVal = "AUTO";
            Set<Object> valueSpace = new LinkedHashSet<>();
            valueSpace.add("AUTO");
            BFiniteType finiteType = new BFiniteType("$anonType$20", valueSpace);
            MapUtils.handleMapStore(this, "compression", TypeChecker.checkCast(constVal, finiteType));
            // Execution falls through from case 0 into these labels and breaks, so a finished run
            // leaves no frame on the strand.
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Saves every temporary and the current state, then returns with the frame on the
                // strand's frames array so the restore step above can pick it up on the next call.
                ClientEndpointConfig___init_Frame frame = new ClientEndpointConfig___init_Frame();
                frame._1 = tmpVal$long;
                frame._2 = tmpVal$map1;
                frame._3 = tmpVal$str1;
                frame._4 = tmpVal$str2;
                frame._5 = tmpVal$map2;
                frame._6 = tmpVal$str3;
                frame._7 = tmpVal$str4;
                frame._8 = tmpVal$map3;
                frame._9 = tmpVal$str5;
                frame._10 = tmpVal$obj1;
                frame._11 = tmpVal$obj2;
                frame._12 = tmpVal$map4;
                frame._13 = tmpVal$str6;
                frame._14 = tmpVal$obj3;
                frame._15 = tmpVal$obj4;
                frame._16 = tmpVal$map5;
                frame._17 = tmpVal$str7;
                frame._18 = tmpVal$obj5;
                frame._19 = tmpVal$obj6;
                frame._20 = tmpVal$map6;
                frame._21 = tmpVal$str8;
                frame._22 = tmpVal$obj7;
                frame._23 = tmpVal$obj8;
                frame._24 = tmpVal$str9;
                frame._25 = tmpVal$map7;
                frame._26 = tmpVal$str10;
                frame._27 = tmpVal$obj9;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }

    }
}
