/*
 * Builds annotation maps. $annot_func$1 returns a map of any that holds the key
 * ballerina/builtin:tainted set to true. $annot_func$0 returns a map whose $returns$ entry is the
 * map from $annot_func$1. It reaches that map through an FPValue wrapping $annot_func$1$lambda$,
 * so the call goes through the function-pointer path with the current strand. Both methods use the
 * resumable layout: they reload locals from their frame when the strand has saved frames, and they
 * push a frame when they stop early.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class listener {
    public static MapValue $annot_func$1(Strand strand)  {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String string = null;
        Object object = null;
        boolean flag = false;
        int state = 0;
        // Restore the locals of a suspended strand
        if (strand.resumeIndex > 0) {
            $annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            state  = frame.state;
            string = frame._2;
            object = frame._3;
            flag = frame._4;
        } 
        MapValueImpl impl = null;
        switch (state) {
            case 0:
            // A fresh call stores the single tainted entry and falls through cases 1 and 2 to the
            // break. It returns the new map with state 3.
            BMapType mapType = new BMapType(BTypes.typeAny);
            impl = new MapValueImpl(mapType);
            MapUtils.handleMapStore(impl, "ballerina/builtin:tainted", true);
            state = 0;
            case 1:
            state = 1;
            case 2:
            state = 2;
            break;
            case 3:
            break;
            // Only a restored state outside 0 to 3 arrives here. impl is set only in case 0, so it
            // is null, and null is saved and returned.
            default:
            {
            // Save the locals so the strand can resume here
            $annot_func$1Frame frame = new $annot_func$1Frame();
            frame._0 = impl;
            frame.state = state;
            frame._2 = string;
            frame._3 = object;
            frame._4 = flag;
            strand.frames[strand.resumeIndex++] = frame;
            return impl;
            }
        }
        state = 3;
    return impl;
    }
    public static MapValue $annot_func$0(Strand strand)  {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String key = null;
        FPValue function = null;
        MapValue result = null;
        int state = 0;
        // Restore the locals of a suspended strand
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            state  = frame.state;
            key = frame._2;
            function = frame._3;
            result = frame._4;
        } 
        MapValueImpl impl = null;
        switch (state) {
            case 0:
            BMapType mapType = new BMapType(BTypes.typeAny);
            impl = new MapValueImpl(mapType);
            // Describes a no-argument function that returns a map of any. The strand is not a
            // declared parameter; it is passed separately as args[0].
            BFunctionType functionType = new BFunctionType(new BType[0], new BMapType(BTypes.typeAny));
            key = "$returns$";
            function = new FPValue(listener::$annot_func$1$lambda$, functionType);
            state = 0;
            case 1:
            state = 1;
            // If the callee yielded, break skips the store and falls out to the frame-saving code
            // with state 1. Resuming then re-enters here and calls the function again with the
            // restored key and function.
            result = (MapValue) function.apply(new Object[]{strand});
            if(strand.yield) break;
            MapUtils.handleMapStore(impl, key, result);
            // Cases 2 to 5 only advance state and fall through to the return, so a completed run
            // ends with state 5.
            case 2:
            state = 2;
            case 3:
            state = 3;
            case 4:
            state = 4;
            case 5:
            state = 5;
            return impl;
            // An unknown restored state breaks out and saves a frame without doing any work.
            default:
            break;
        }
        // Save the locals so the strand can resume here
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = impl;
        frame.state = state;
        frame._2 = key;
        frame._3 = function;
        frame._4 = result;
        strand.frames[strand.resumeIndex++] = frame;
    return impl;
    }

    /**
     * Adapter for FPValue: takes the strand from args[0] and calls $annot_func$1 with it.
     */
    public static Object $annot_func$1$lambda$(Object[] args) {
        return $annot_func$1((Strand) args[0]);
    }

}
