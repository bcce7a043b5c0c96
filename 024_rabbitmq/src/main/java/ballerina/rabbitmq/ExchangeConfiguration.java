/*
 * Map of exchange settings that fills its defaults on construction: exchangeType "direct", durable
 * false, autoDelete false and arguments null. The constructor runs __init_ on a strand of its own.
 * __init_ restores its locals from a popped frame when resumeIndex is above zero and does all its
 * stores in state 0. It saves a frame only if a restored state falls outside 0 to 3, and nothing
 * in the body yields.
 */
package ballerina.rabbitmq;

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

public class ExchangeConfiguration extends MapValueImpl implements MapValue {

    public ExchangeConfiguration(BType type) {
        super(type);
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The sixteen CONST locals keep their initial values and are only carried through frame
        // fields _1 to _16, offset by one.
        Object CONST_0 = null;
        Object CONST_1 = null;
        String CONST_2 = null;
        MapValue CONST_3 = null;
        String CONST_4 = null;
        boolean CONST_5 = false;
        MapValue CONST_6 = null;
        String CONST_7 = null;
        boolean CONST_8 = false;
        MapValue CONST_9 = null;
        String CONST_10 = null;
        Object CONST_11 = null;
        Object CONST_12 = null;
        MapValue CONST_13 = null;
        String CONST_14 = null;
        Object CONST_15 = null;

        // Resume Variables
        ExchangeConfiguration___init_Frame callStackElement;
        int state = 0;

        // Resolve Call Stack
        if (strand.resumeIndex > 0) {
            // Popping the frame restores the locals and state, so a resumed run skips the stores
            // unless the saved state is 0.
            callStackElement = (ExchangeConfiguration___init_Frame) strand.frames[--strand.resumeIndex];
            CONST_0 = callStackElement._1;
            CONST_1 = callStackElement._2;
            CONST_2 = callStackElement._3;
            CONST_3 = callStackElement._4;
            CONST_4 = callStackElement._5;
            CONST_5 = callStackElement._6;
            CONST_6 = callStackElement._7;
            CONST_7 = callStackElement._8;
            CONST_8 = callStackElement._9;
            CONST_9 = callStackElement._10;
            CONST_10 = callStackElement._11;
            CONST_11 = callStackElement._12;
            CONST_12 = callStackElement._13;
            CONST_13 = callStackElement._14;
            CONST_14 = callStackElement._15;
            CONST_15 = callStackElement._16;
            state = callStackElement.state;
        }
        // Function Work
        while (true) {
            switch (state) {
                case 0:
                    String exchangeType = "direct";
                    // Finite type whose only member is "direct"
                    Set<Object> finiteTypeValues = new LinkedHashSet<>();
                    finiteTypeValues.add("direct");
                    // The exchange type is checked against the finite type before it is stored;
                    // "direct" is that type's sole member, so the check passes.
                    MapUtils.handleMapStore(this, "exchangeType" , TypeChecker.checkCast(exchangeType, new BFiniteType("$anonType$0", finiteTypeValues)));
                    // durable and autoDelete default to false, and arguments is stored as a null
                    // entry.
                    MapUtils.handleMapStore(this, "durable" , false);
                    MapUtils.handleMapStore(this, "autoDelete" , false);
                    MapUtils.handleMapStore(this, "arguments" , null);
                // States 1 to 3 return without storing anything.
                case 1:
                case 2:
                case 3:
                    return;
            }
            // Reached only for a restored state outside 0 to 3, after which a new frame is saved.
            break;
        }
        // Save variables to the frame
        callStackElement = new ExchangeConfiguration___init_Frame();
        callStackElement._1 = CONST_0;
        callStackElement._2 = CONST_1;
        callStackElement._3 = CONST_2;
        callStackElement._4 = CONST_3;
        callStackElement._5 = CONST_4;
        callStackElement._6 = CONST_5;
        callStackElement._7 = CONST_6;
        callStackElement._8 = CONST_7;
        callStackElement._9 = CONST_8;
        callStackElement._10 = CONST_9;
        callStackElement._11 = CONST_10;
        callStackElement._12 = CONST_11;
        callStackElement._13 = CONST_12;
        callStackElement._14 = CONST_13;
        callStackElement._15 = CONST_14;
        callStackElement._16 = CONST_15;
        callStackElement.state = state;
        // Pushes the frame onto the top of strand.frames for the pop at the start of __init_.
        strand.frames[strand.resumeIndex++] = callStackElement;
    }
}
