/*
 * Builds one return annotation map as resumable code running on a Strand: $annot_func$29 makes
 * {"ballerina/builtin:tainted": true}, and $annot_func$28 calls it through an FPValue supplier and
 * stores the result under "$returns$". Both routines first check for cancellation and pop a saved
 * frame when resumeIndex is positive; $annot_func$28 pushes its frame back and returns early if
 * the supplier call leaves strand.yield set.
 */
package ballerina.io;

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

public class readable_record_channel {

    /**
     * From state 0 it creates the map and falls through cases 1 and 2 to the shared return; state
     * 3 returns with nothing built.
     */
    public static MapValue $annot_func$29(Strand strand) {  // @tainted
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        // The pre-decrement pops the frame most recently pushed, which must be this routine's own.
        if (strand.resumeIndex > 0) {
            $annot_func$29Frame frame = ($annot_func$29Frame) strand.frames[--strand.resumeIndex];
            MapValue savedMap = frame._0;
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl map = null;
        switch (state) {
            case 0:
                {
                    map = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(map, "ballerina/builtin:tainted", true);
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
                    // Unknown state: save the frame for a later resume
                    $annot_func$29Frame frame = new $annot_func$29Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    // Post-increment pushes the frame so the next entry pops it back.
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }
        int step = 3;
        return map;
    }

    /**
     * Traced from state 0: map = {}, the supplier runs $annot_func$29, and {"$returns$":
     * {"ballerina/builtin:tainted": true}} is returned at case 5.
     */
    public static MapValue $annot_func$28(Strand strand) {  // @returns
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String returnsKey = null;
        FPValue returnsSupplier = null;
        MapValue returnsAnnotation = null;
        int state = 0;
        MapValueImpl map = null;
        if (strand.resumeIndex > 0) {
            $annot_func$28Frame frame = ($annot_func$28Frame) strand.frames[--strand.resumeIndex];
            // The map is restored so entries stored before a yield survive the resume.
            map = (MapValueImpl) frame._0;
            returnsKey = frame._2;
            returnsSupplier = frame._3;
            returnsAnnotation = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    map = new MapValueImpl(new BMapType(BTypes.typeAny));
                    returnsKey = "$returns$";
                    returnsSupplier = new FPValue(readable_record_channel::$annot_func$29$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // state is already 1 here, so a yield during this call saves a frame that reruns
                // the supplier on resume.
                returnsAnnotation = (MapValue) returnsSupplier.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Reached only when the call did not yield, so each stored value is a completed
                // inner map.
                MapUtils.handleMapStore(map, returnsKey, returnsAnnotation);
            case 2:
                {
                    int step = 2;
                }
            case 3:
                {
                    int step = 3;
                }
            case 4:
                {
                    int step = 4;
                }
            case 5:
                {
                    int step = 5;
                    return map;
                }
            default:
                break;
        }
        // Yielded: save the frame so the strand can resume here
        $annot_func$28Frame frame = new $annot_func$28Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsSupplier;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Casts args[0] to Strand for $annot_func$29; any other first argument throws
     * ClassCastException.
     */
    public static Object $annot_func$29$lambda$(Object[] args) {
        return $annot_func$29((Strand) args[0]);
    }

}
