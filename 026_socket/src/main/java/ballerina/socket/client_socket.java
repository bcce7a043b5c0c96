/*
 * Builds annotation value maps for the socket client. $annot_func$1 returns a map holding
 * ballerina/builtin:tainted set to true. $annot_func$0 wraps that function in an FPValue, calls
 * it, and stores the returned map under $returns$ in a new map. Both functions restore locals from
 * a frame when the strand resumes and push a frame when they cannot finish.
 */
package ballerina.socket;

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

/**
 * Annotation value functions of the socket client.
 */
public class client_socket {
    public static MapValue $annot_func$1(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            MapValue savedResult = frame._0;
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl result = null;
        switch (state) {
            case 0:
                result = new MapValueImpl(new BMapType(BTypes.typeAny));
                // A fresh run stores the single tainted flag and falls through to the return.
                MapUtils.handleMapStore(result, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            // Any unlisted state pushes a frame and still returns the current result to the
            // caller.
            default: {
                $annot_func$1Frame frame = new $annot_func$1Frame();
                frame._0 = result;
                frame._2 = key;
                frame._3 = value;
                frame._4 = flag;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    public static MapValue $annot_func$0(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue function = null;
        MapValue returned = null;
        MapValueImpl result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            result = (MapValueImpl) frame._0;
            key = frame._2;
            function = frame._3;
            returned = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = new MapValueImpl(new BMapType(BTypes.typeAny));
                // The nested map is produced by calling $annot_func$1 through a function pointer
                // typed as taking no parameters and returning a map of any.
                key = "$returns$";
                function = new FPValue(client_socket::$annot_func$1$lambda$, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // State 1 is recorded first, so if the call yields, the saved frame resumes at
                // this call and applies the function again.
                state = 1;
                returned = (MapValue) function.apply(new Object[]{strand});
                // On yield, the entry is not stored; the frame below is pushed and the partly
                // built map is returned.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(result, key, returned);
            case 2:
            case 3:
            case 4:
            case 5:
                // Example: a run with no yield returns a map whose only key $returns$ holds the
                // map from $annot_func$1, with tainted set to true.
                return result;
            default:
                break;
        }
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = result;
        frame._2 = key;
        frame._3 = function;
        frame._4 = returned;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Adapts the FPValue argument array to $annot_func$1, which expects the strand as the first
     * element.
     */
    public static Object $annot_func$1$lambda$(Object[] args) {
        return $annot_func$1((Strand) args[0]);
    }
}
