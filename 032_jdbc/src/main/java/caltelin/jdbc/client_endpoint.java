/*
 * Builds nested map<any> values that mark keys with taint tags. Leaf methods each return a
 * one-entry map with true under either an untainted or a tainted key. Four composite methods call
 * leaves through function pointers and store the resulting maps under "$param$.sqlQuery", and two
 * of them also under "$returns$". Each non-adapter method takes the running strand and throws if
 * it is cancelled. When a composite method's call leaves strand.yield set, it pushes its locals
 * and switch state as a frame onto strand.frames and returns. A later call with a positive
 * resumeIndex pops that frame and re-enters the switch at the saved state.
 */
package caltelin.jdbc;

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

public class client_endpoint {

    /**
     * Adapts the leaf method to the Object[] form that FPValue.apply is called with: the caller
     * must put the strand at index 0, which is cast and passed on, and the map comes back as a
     * plain Object.
     */
    public static Object $annot_func$10$lambda$(Object[] args) {
        return $annot_func$10((Strand) args[0]);
    }

    /**
     * Same adapter for the tainted-marker leaf, used as the "$returns$" function in
     * $annot_func$11.
     */
    public static Object $annot_func$12$lambda$(Object[] args) {
        return $annot_func$12((Strand) args[0]);
    }

    /**
     * Returns a new map<any> holding only "ballerina/builtin:untainted" → true; it is the leaf
     * behind the "$param$.sqlQuery" entry of $annot_func$11.
     */
    public static MapValue $annot_func$10(Strand strand) {

        // Sets an empty channel list on the strand before any work.
        strand.updateChannelDetails(new ChannelDetails[] {});
        // A cancelled strand stops here with a cancelled-future error, before the resume index is
        // touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object other = null;
        boolean flag = false;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame: with resumeIndex 2 it reads frames[1] and leaves
            // resumeIndex at 1, so the next pop returns the frame beneath it.
            $annot_func$10Frame frame =
                    ($annot_func$10Frame) strand.frames[--strand.resumeIndex];
            MapValue savedImpl = frame._0;
            key = frame._2;
            other = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl impl = null;
        // With no frame, state is 0: case 0 builds the map, falls through the empty cases 1 and 2,
        // and breaks out to return it; state 3 breaks straight out.
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The map is created fresh on each pass through state 0, and this store is its
                    // single entry.
                    MapUtils.handleMapStore(impl, "ballerina/builtin:untainted", true);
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
            // Any state outside 0 to 3 is pushed back unchanged as a frame, together with the
            // current map, so the next call pops the same state again.
            default:
                {
                    $annot_func$10Frame frame = new $annot_func$10Frame();
                    frame._0 = impl;
                    frame._2 = key;
                    frame._3 = other;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return impl;
                }
        }
        int step = 3;
        return impl;
    }

    /**
     * Tainted counterpart of $annot_func$10: returns a new map<any> with
     * "ballerina/builtin:tainted" → true, following the same cancel, restore and switch steps.
     */
    public static MapValue $annot_func$12(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object other = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$12Frame frame =
                    ($annot_func$12Frame) strand.frames[--strand.resumeIndex];
            MapValue savedImpl = frame._0;
            key = frame._2;
            other = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl impl = null;
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(impl, "ballerina/builtin:tainted", true);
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
                    $annot_func$12Frame frame = new $annot_func$12Frame();
                    frame._0 = impl;
                    frame._2 = key;
                    frame._3 = other;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return impl;
                }
        }
        int step = 3;
        return impl;
    }

    /**
     * Builds {"$param$.sqlQuery": map from $annot_func$10, "$returns$": map from $annot_func$12}
     * by calling each leaf through an FPValue, resuming at whichever call yielded. In a run
     * without yields, state 0 sets the key and pointer, case 1 stores
     * {"ballerina/builtin:untainted": true}, case 3 stores {"ballerina/builtin:tainted": true},
     * and case 7 returns the two-entry map.
     */
    public static MapValue $annot_func$11(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue fn = null;
        MapValue result = null;
        String returnKey = null;
        FPValue returnFn = null;
        MapValue returnResult = null;
        int state = 0;
        // impl is declared before the restore so a resumed call keeps filling the map saved in the
        // frame rather than starting a new one.
        MapValueImpl impl = null;
        if (strand.resumeIndex > 0) {
            $annot_func$11Frame frame =
                    ($annot_func$11Frame) strand.frames[--strand.resumeIndex];
            // Each local that a later case reads is restored, so re-entering at case 1 or 3 has
            // the pointer, key and partly filled map it needs.
            impl = (MapValueImpl) frame._0;
            key = frame._2;
            fn = frame._3;
            result = frame._4;
            returnKey = frame._5;
            returnFn = frame._6;
            returnResult = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    // Only state 0 creates the map; a call resumed at state 1 or 3 skips this
                    // block and uses the restored one.
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    key = "$param$.sqlQuery";
                    // Wraps the adapter with a function type of no parameters returning map<any>;
                    // the strand still travels as args[0] of apply.
                    fn = new FPValue(client_endpoint::$annot_func$10$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // state is set before the call so that, if the callee yields, the saved frame
                // resumes here and repeats this call rather than skipping it.
                state = 1;
                // A yielding callee pushes its own frame first and this method pushes its frame
                // after, so on resume this method pops first and the repeated call then pops the
                // callee's frame from beneath it.
                result = (MapValue) fn.apply(new Object[]{ strand });
                // A yielding call leaves the switch so the frame is saved below.
                if (strand.yield) {
                    break;
                }
                // Reached only when the call completed; a yielded call's result is not stored on
                // that pass.
                MapUtils.handleMapStore(impl, key, result);
                returnKey = "$returns$";
                // The second pointer is built only after the first store, so a frame saved at
                // state 1 holds a null returnFn that is set here once the retried call completes.
                returnFn = new FPValue(client_endpoint::$annot_func$12$lambda$,
                        new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 2:
                {
                    int step = 2;
                }
            case 3:
                // Same retry rule as state 1: a yield here saves state 3, and the resume
                // re-invokes only the second call, because "$param$.sqlQuery" is already in the
                // restored map.
                state = 3;
                returnResult = (MapValue) returnFn.apply(new Object[]{ strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(impl, returnKey, returnResult);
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
                    // Cases 4 to 6 are empty and fall into 7, which returns the finished map
                    // directly, so the frame-saving code below runs only after a break.
                    return impl;
                }
            // A restored state above 7 also reaches the frame save and is pushed back unchanged.
            default:
                break;
        }
        // Only a yielded call or an unknown state gets here; the frame captures every local plus
        // state and is stored at resumeIndex before the increment.
        $annot_func$11Frame frame = new $annot_func$11Frame();
        frame._0 = impl;
        frame._2 = key;
        frame._3 = fn;
        frame._4 = result;
        frame._5 = returnKey;
        frame._6 = returnFn;
        frame._7 = returnResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // While suspended, the caller gets a map that is either empty or holds only
        // "$param$.sqlQuery"; strand.yield tells this apart from a finished result.
        return impl;
    }

    /**
     * Object[] adapter for $annot_func$13, used by $annot_func$14 for its "$param$.sqlQuery"
     * entry.
     */
    public static Object $annot_func$13$lambda$(Object[] args) {
        return $annot_func$13((Strand) args[0]);
    }

    /**
     * Object[] adapter for $annot_func$15, used by $annot_func$14 for its "$returns$" entry.
     */
    public static Object $annot_func$15$lambda$(Object[] args) {
        return $annot_func$15((Strand) args[0]);
    }

    /**
     * Same steps as $annot_func$10: returns a new map with "ballerina/builtin:untainted" → true.
     */
    public static MapValue $annot_func$13(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object other = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$13Frame frame =
                    ($annot_func$13Frame) strand.frames[--strand.resumeIndex];
            MapValue savedImpl = frame._0;
            key = frame._2;
            other = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl impl = null;
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(impl, "ballerina/builtin:untainted", true);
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
                    $annot_func$13Frame frame = new $annot_func$13Frame();
                    frame._0 = impl;
                    frame._2 = key;
                    frame._3 = other;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return impl;
                }
        }
        int step = 3;
        return impl;
    }

    /**
     * Same steps as $annot_func$12: returns a new map with "ballerina/builtin:tainted" → true.
     */
    public static MapValue $annot_func$15(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object other = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$15Frame frame =
                    ($annot_func$15Frame) strand.frames[--strand.resumeIndex];
            MapValue savedImpl = frame._0;
            key = frame._2;
            other = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl impl = null;
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(impl, "ballerina/builtin:tainted", true);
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
                    $annot_func$15Frame frame = new $annot_func$15Frame();
                    frame._0 = impl;
                    frame._2 = key;
                    frame._3 = other;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return impl;
                }
        }
        int step = 3;
        return impl;
    }

    /**
     * Same two-call sequence and resume rules as $annot_func$11, but through $annot_func$13 and
     * $annot_func$15. The result is again an untainted marker under "$param$.sqlQuery" and a
     * tainted marker under "$returns$".
     */
    public static MapValue $annot_func$14(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue fn = null;
        MapValue result = null;
        String returnKey = null;
        FPValue returnFn = null;
        MapValue returnResult = null;
        int state = 0;
        MapValueImpl impl = null;
        if (strand.resumeIndex > 0) {
            $annot_func$14Frame frame =
                    ($annot_func$14Frame) strand.frames[--strand.resumeIndex];
            impl = (MapValueImpl) frame._0;
            key = frame._2;
            fn = frame._3;
            result = frame._4;
            returnKey = frame._5;
            returnFn = frame._6;
            returnResult = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    key = "$param$.sqlQuery";
                    fn = new FPValue(client_endpoint::$annot_func$13$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // A yield here keeps state 1, so the resumed call pops this frame first and
                // retries $annot_func$13.
                result = (MapValue) fn.apply(new Object[]{ strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(impl, key, result);
                returnKey = "$returns$";
                returnFn = new FPValue(client_endpoint::$annot_func$15$lambda$,
                        new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 2:
                {
                    int step = 2;
                }
            case 3:
                state = 3;
                // A yield here saves state 3; the resumed call finds "$param$.sqlQuery" already
                // stored and retries only $annot_func$15.
                returnResult = (MapValue) returnFn.apply(new Object[]{ strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(impl, returnKey, returnResult);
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
                    // Normal exit after both stores; no frame is pushed on this path.
                    return impl;
                }
            default:
                break;
        }
        $annot_func$14Frame frame = new $annot_func$14Frame();
        frame._0 = impl;
        frame._2 = key;
        frame._3 = fn;
        frame._4 = result;
        frame._5 = returnKey;
        frame._6 = returnFn;
        frame._7 = returnResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return impl;
    }

    /**
     * Object[] adapter for $annot_func$16, called by $annot_func$17.
     */
    public static Object $annot_func$16$lambda$(Object[] args) {
        return $annot_func$16((Strand) args[0]);
    }

    /**
     * Returns a new map with "ballerina/builtin:untainted" → true, like $annot_func$10.
     */
    public static MapValue $annot_func$16(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object other = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$16Frame frame =
                    ($annot_func$16Frame) strand.frames[--strand.resumeIndex];
            MapValue savedImpl = frame._0;
            key = frame._2;
            other = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl impl = null;
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(impl, "ballerina/builtin:untainted", true);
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
                    $annot_func$16Frame frame = new $annot_func$16Frame();
                    frame._0 = impl;
                    frame._2 = key;
                    frame._3 = other;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return impl;
                }
        }
        int step = 3;
        return impl;
    }

    /**
     * Object[] adapter for $annot_func$18, called by $annot_func$19.
     */
    public static Object $annot_func$18$lambda$(Object[] args) {
        return $annot_func$18((Strand) args[0]);
    }

    /**
     * One-call variant that builds {"$param$.sqlQuery": {"ballerina/builtin:untainted": true}}
     * with no "$returns$" entry. In a run without yields, state 0 sets up, case 1 calls
     * $annot_func$16 and stores, and cases 2 to 4 fall into 5, which returns the one-entry map.
     */
    public static MapValue $annot_func$17(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue fn = null;
        MapValue result = null;
        int state = 0;
        MapValueImpl impl = null;
        if (strand.resumeIndex > 0) {
            $annot_func$17Frame frame =
                    ($annot_func$17Frame) strand.frames[--strand.resumeIndex];
            impl = (MapValueImpl) frame._0;
            key = frame._2;
            fn = frame._3;
            result = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    key = "$param$.sqlQuery";
                    fn = new FPValue(client_endpoint::$annot_func$16$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // Set before the call so a yield saves state 1 and the resume retries this call.
                state = 1;
                result = (MapValue) fn.apply(new Object[]{ strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(impl, key, result);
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
                    // Only normal completion returns here; a yield breaks out and saves a frame
                    // instead.
                    return impl;
                }
            default:
                break;
        }
        // The frame holds four locals plus state; a resumed call restores all of them before the
        // switch.
        $annot_func$17Frame frame = new $annot_func$17Frame();
        frame._0 = impl;
        frame._2 = key;
        frame._3 = fn;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return impl;
    }

    /**
     * Returns a new map with "ballerina/builtin:untainted" → true, like $annot_func$16.
     */
    public static MapValue $annot_func$18(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object other = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$18Frame frame =
                    ($annot_func$18Frame) strand.frames[--strand.resumeIndex];
            MapValue savedImpl = frame._0;
            key = frame._2;
            other = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        MapValueImpl impl = null;
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    MapUtils.handleMapStore(impl, "ballerina/builtin:untainted", true);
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
                    $annot_func$18Frame frame = new $annot_func$18Frame();
                    frame._0 = impl;
                    frame._2 = key;
                    frame._3 = other;
                    frame._4 = flag;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return impl;
                }
        }
        int step = 3;
        return impl;
    }

    /**
     * Same one-call layout as $annot_func$17, through $annot_func$18, giving {"$param$.sqlQuery":
     * {"ballerina/builtin:untainted": true}}.
     */
    public static MapValue $annot_func$19(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        FPValue fn = null;
        MapValue result = null;
        int state = 0;
        MapValueImpl impl = null;
        if (strand.resumeIndex > 0) {
            $annot_func$19Frame frame =
                    ($annot_func$19Frame) strand.frames[--strand.resumeIndex];
            impl = (MapValueImpl) frame._0;
            key = frame._2;
            fn = frame._3;
            result = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    impl = new MapValueImpl(new BMapType(BTypes.typeAny));
                    key = "$param$.sqlQuery";
                    fn = new FPValue(client_endpoint::$annot_func$18$lambda$,
                            new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // If the callee yields, its frame lies beneath this method's, so resuming pops
                // this frame first and then the retried call pops the callee's.
                result = (MapValue) fn.apply(new Object[]{ strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(impl, key, result);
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
                    return impl;
                }
            default:
                break;
        }
        // Reached on a yield at state 1 or on a restored state above 5; either way the state is
        // saved unchanged for the next call.
        $annot_func$19Frame frame = new $annot_func$19Frame();
        frame._0 = impl;
        frame._2 = key;
        frame._3 = fn;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return impl;
    }

}
