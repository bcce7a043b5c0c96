/*
 * Builds annotation maps as runtime map values, each through a resumable routine that runs on a
 * Strand. The leaf routines ($annot_func$17, 19, 21, 23) each return a fresh map<any> with one
 * builtin taint key set to true. The composite routines ($annot_func$18, 20, 22) wrap leaves in
 * FPValue suppliers through the $lambda$ adapters, call them, and nest the results under
 * "$param$.numberOfChars" and "$returns$". Each $annot_func$ routine first checks cancellation,
 * then treats strand.frames as a stack indexed by resumeIndex: a pending frame is popped to
 * restore locals and the switch state, and the switch falls through from that state onward. A
 * composite routine pushes its frame and returns early when a supplier call leaves strand.yield
 * set.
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
 * Holds only static routines and no fields, so all state shared between calls lives on the Strand
 * passed in.
 */
public class readable_character_channel {

    /**
     * From state 0 this returns a new map holding just "ballerina/builtin:untainted" → true;
     * $annot_func$18 reaches it through $annot_func$17$lambda$ to annotate the numberOfChars
     * parameter.
     */
    public static MapValue $annot_func$17(Strand strand) {  // @untainted
        // Gives the strand an empty channel-details array before any work, since this routine
        // sends and receives on no channels.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Checked before any frame is popped, so a cancelled strand gets the cancelled-future
        // error with its saved frames left in place.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        // A positive resumeIndex means a frame is waiting; the pre-decrement pops the topmost one,
        // so frames come back in the reverse of the order they were pushed, and the cast expects
        // that top frame to belong to this routine.
        if (strand.resumeIndex > 0) {
            $annot_func$17Frame frame = ($annot_func$17Frame) strand.frames[--strand.resumeIndex];
            MapValue savedMap = frame._0;
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        // Starts null on every entry; only the state-0 branch creates and fills it.
        MapValueImpl map = null;
        // There is no break before case 2, so a start at state 0 creates the map and then falls
        // through cases 1 and 2 to the shared return, giving {"ballerina/builtin:untainted":
        // true}.
        switch (state) {
            case 0:
                {
                    // The map is constrained to any, so the boolean stored next fits as is.
                    map = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The key carries its module prefix, and the value true is the whole content
                    // of the map.
                    MapUtils.handleMapStore(map, "ballerina/builtin:untainted", true);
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
            // State 3 leaves the switch without building anything and goes straight to the final
            // return.
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame for a later resume
                    $annot_func$17Frame frame = new $annot_func$17Frame();
                    frame._0 = map;
                    frame._2 = key;
                    frame._3 = value;
                    frame._4 = flag;
                    frame.state = state;
                    // The post-increment writes the frame at the current top and moves resumeIndex
                    // past it, so the next entry's pre-decrement pops this same frame.
                    strand.frames[strand.resumeIndex++] = frame;
                    return map;
                }
        }
        int step = 3;
        return map;
    }

    /**
     * Same flow as $annot_func$17, but the single entry is "ballerina/builtin:tainted" → true;
     * $annot_func$18 wraps it for its return annotation.
     */
    public static MapValue $annot_func$19(Strand strand) {  // @tainted
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$19Frame frame = ($annot_func$19Frame) strand.frames[--strand.resumeIndex];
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
                    $annot_func$19Frame frame = new $annot_func$19Frame();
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
     * Assembles a two-entry map of nested maps from $annot_func$17 and $annot_func$19. Traced from
     * state 0: map = {}, then {"$param$.numberOfChars": {"ballerina/builtin:untainted": true}},
     * then "$returns$": {"ballerina/builtin:tainted": true} is added and case 7 returns the map.
     */
    public static MapValue $annot_func$18(Strand strand) {  // @param numberOfChars and @returns
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramKey = null;
        FPValue paramSupplier = null;
        MapValue paramAnnotation = null;
        String returnsKey = null;
        FPValue returnsSupplier = null;
        MapValue returnsAnnotation = null;
        int state = 0;
        MapValueImpl map = null;
        // Unlike the leaf routines, this one restores map from the frame, so a resumed call keeps
        // every entry stored before the yield.
        if (strand.resumeIndex > 0) {
            $annot_func$18Frame frame = ($annot_func$18Frame) strand.frames[--strand.resumeIndex];
            map = (MapValueImpl) frame._0;
            paramKey = frame._2;
            paramSupplier = frame._3;
            paramAnnotation = frame._4;
            returnsKey = frame._5;
            returnsSupplier = frame._6;
            returnsAnnotation = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    map = new MapValueImpl(new BMapType(BTypes.typeAny));
                    paramKey = "$param$.numberOfChars";
                    // The FPValue pairs the adapter with a function type that takes no declared
                    // parameters and returns map<any>; the strand travels in the args array
                    // instead.
                    paramSupplier = new FPValue(readable_character_channel::$annot_func$17$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // The state is set before the call, so if the call yields, the saved frame resumes
                // in this case and calls the supplier again instead of skipping it.
                state = 1;
                // This routine has already popped its own frame, so any frame the callee pushed
                // earlier now sits on top of the stack, where the callee pops it.
                paramAnnotation = (MapValue) paramSupplier.apply(new Object[]{strand});
                // On a yield the result is not stored; the break leads to the frame-saving code
                // after the switch.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(map, paramKey, paramAnnotation);
                // The returns supplier is prepared here, not in case 3, so a resume at state 3
                // finds it already restored from the frame.
                returnsKey = "$returns$";
                returnsSupplier = new FPValue(readable_character_channel::$annot_func$19$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
                {
                    int step = 2;
                }
            case 3:
                // Same pattern as state 1: a yield here saves state 3, and on resume the parameter
                // entry is already in the restored map, so only the return annotation is fetched
                // again.
                state = 3;
                returnsAnnotation = (MapValue) returnsSupplier.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(map, returnsKey, returnsAnnotation);
            // Cases 4 to 6 do no work; control falls through them to the return in case 7.
            case 4:
                {
                    int step = 4;
                }
            case 5:
                {
                    int step = 5;
                }
            case 6:
                {
                    int step = 6;
                }
            case 7:
                {
                    int step = 7;
                    return map;
                }
            // Taken only for a state outside 0 to 7; it leaves the switch into the same
            // frame-saving code a yield uses.
            default:
                break;
        }
        // Yielded: save the frame so the strand can resume here
        $annot_func$18Frame frame = new $annot_func$18Frame();
        // Every local is saved, suppliers included, because a resume at state 1 or 3 calls the
        // supplier without creating it again.
        frame._0 = map;
        frame._2 = paramKey;
        frame._3 = paramSupplier;
        frame._4 = paramAnnotation;
        frame._5 = returnsKey;
        frame._6 = returnsSupplier;
        frame._7 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // On this path the map may hold only the entries stored before the yield, or none if the
        // first supplier call yielded.
        return map;
    }

    /**
     * Same flow as $annot_func$19, producing {"ballerina/builtin:tainted": true}; $annot_func$20
     * wraps it for its return annotation.
     */
    public static MapValue $annot_func$21(Strand strand) {  // @tainted
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$21Frame frame = ($annot_func$21Frame) strand.frames[--strand.resumeIndex];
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
                    $annot_func$21Frame frame = new $annot_func$21Frame();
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
     * Single-entry form of $annot_func$18: from state 0 it returns {"$returns$":
     * {"ballerina/builtin:tainted": true}} at case 5, and a yield during the supplier call saves
     * state 1, so the call is repeated on resume.
     */
    public static MapValue $annot_func$20(Strand strand) {  // @returns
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
            $annot_func$20Frame frame = ($annot_func$20Frame) strand.frames[--strand.resumeIndex];
            // The map comes back from the frame, so a resumed call fills the same object it
            // started with.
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
                    returnsSupplier = new FPValue(readable_character_channel::$annot_func$21$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // Recorded before the call so that a yield during it saves state 1 rather than 0,
                // and the map and supplier are not created again on resume.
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
        $annot_func$20Frame frame = new $annot_func$20Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsSupplier;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Same flow as $annot_func$21; $annot_func$22 wraps it as its return supplier.
     */
    public static MapValue $annot_func$23(Strand strand) {  // @tainted
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$23Frame frame = ($annot_func$23Frame) strand.frames[--strand.resumeIndex];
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
                    $annot_func$23Frame frame = new $annot_func$23Frame();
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
     * Same flow as $annot_func$20 but wraps $annot_func$23; each call builds new outer and inner
     * maps, so callers never share one map.
     */
    public static MapValue $annot_func$22(Strand strand) {  // @returns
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
            $annot_func$22Frame frame = ($annot_func$22Frame) strand.frames[--strand.resumeIndex];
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
                    returnsSupplier = new FPValue(readable_character_channel::$annot_func$23$lambda$,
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
        $annot_func$22Frame frame = new $annot_func$22Frame();
        frame._0 = map;
        frame._2 = returnsKey;
        frame._3 = returnsSupplier;
        frame._4 = returnsAnnotation;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return map;
    }

    /**
     * Adapts the FPValue calling convention to the typed routine: args[0] must be the Strand, and
     * any other first argument fails the cast with ClassCastException.
     */
    public static Object $annot_func$17$lambda$(Object[] args) {
        return $annot_func$17((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$19, used as the returns supplier in $annot_func$18.
     */
    public static Object $annot_func$19$lambda$(Object[] args) {
        return $annot_func$19((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$21, used as the returns supplier in $annot_func$20.
     */
    public static Object $annot_func$21$lambda$(Object[] args) {
        return $annot_func$21((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$23, used as the returns supplier in $annot_func$22.
     */
    public static Object $annot_func$23$lambda$(Object[] args) {
        return $annot_func$23((Strand) args[0]);
    }

}
