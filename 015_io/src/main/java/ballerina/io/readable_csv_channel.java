/*
 * Builds return annotation maps for two routines as resumable code running on a Strand.
 * $annot_func$25 and $annot_func$27 each return a fresh map<any> holding
 * "ballerina/builtin:tainted" → true, and $annot_func$24 and $annot_func$26 wrap them in FPValue
 * suppliers through the $lambda$ adapters and store each result under "$returns$". Saved frames on
 * strand.frames, indexed by resumeIndex, let a routine that yields during its supplier call resume
 * at the same switch state.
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

/**
 * Holds only static routines and no fields; the Strand argument carries all state kept between
 * calls.
 */
public class readable_csv_channel {

    /**
     * From state 0 this returns {"ballerina/builtin:tainted": true}; $annot_func$24 reaches it
     * through $annot_func$25$lambda$.
     */
    public static MapValue $annot_func$25(Strand strand) {  // @tainted
        // The empty array tells the strand this routine uses no channels; the cancellation check
        // that follows runs before any frame is popped.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        // Pops the top frame with a pre-decrement, so it must be the one this routine pushed last;
        // the state it holds picks the switch entry point.
        if (strand.resumeIndex > 0) {
            $annot_func$25Frame frame = ($annot_func$25Frame) strand.frames[--strand.resumeIndex];
            MapValue savedMap = frame._0;
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl map = null;
        // With no break before case 2, state 0 runs creation and falls through to the shared
        // return; state 3 returns with nothing built.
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
                    $annot_func$25Frame frame = new $annot_func$25Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    // Post-increment pushes the frame so the next pre-decrement pops it again.
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }
        int step = 3;
        return map;
    }

    /**
     * From state 0 this returns {"$returns$": {"ballerina/builtin:tainted": true}} at case 5; any
     * break out of the switch, by a yield or a state outside 0 to 5, goes to the frame-saving
     * code.
     */
    public static MapValue $annot_func$24(Strand strand) {  // @returns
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
            $annot_func$24Frame frame = ($annot_func$24Frame) strand.frames[--strand.resumeIndex];
            // Restoring the map keeps any entry already stored, so a resume continues filling the
            // same object.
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
                    // The function type declares no parameters and returns map<any>; the strand is
                    // passed inside the args array when the supplier runs.
                    returnsSupplier = new FPValue(readable_csv_channel::$annot_func$25$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // The state is set before the call so a yield saves state 1 and the resumed call
                // runs the supplier again.
                state = 1;
                returnsAnnotation = (MapValue) returnsSupplier.apply(new Object[]{strand});
                // On a yield the result is dropped and not stored, since the supplier will be
                // called again on resume.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnotation);
            // Cases 2 to 4 do no work; control falls through to the return in case 5.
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
        $annot_func$24Frame frame = new $annot_func$24Frame();
        // The supplier is saved along with the key because a resume at state 1 calls it without
        // creating it again.
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsSupplier;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Same flow as $annot_func$25, yielding {"ballerina/builtin:tainted": true}; $annot_func$26
     * wraps it.
     */
    public static MapValue $annot_func$27(Strand strand) {  // @tainted
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$27Frame frame = ($annot_func$27Frame) strand.frames[--strand.resumeIndex];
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
                    $annot_func$27Frame frame = new $annot_func$27Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }
        int step = 3;
        return map;
    }

    /**
     * Same flow as $annot_func$24 but wraps $annot_func$27, returning a separate {"$returns$":
     * {"ballerina/builtin:tainted": true}} map.
     */
    public static MapValue $annot_func$26(Strand strand) {  // @returns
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
            $annot_func$26Frame frame = ($annot_func$26Frame) strand.frames[--strand.resumeIndex];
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
                    returnsSupplier = new FPValue(readable_csv_channel::$annot_func$27$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                returnsAnnotation = (MapValue) returnsSupplier.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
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
        $annot_func$26Frame frame = new $annot_func$26Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsSupplier;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Casts args[0] to Strand for $annot_func$25; any other first argument throws
     * ClassCastException.
     */
    public static Object $annot_func$25$lambda$(Object[] args) {
        return $annot_func$25((Strand) args[0]);
    }

    /**
     * Same adapter for $annot_func$27, used by $annot_func$26.
     */
    public static Object $annot_func$27$lambda$(Object[] args) {
        return $annot_func$27((Strand) args[0]);
    }

}
