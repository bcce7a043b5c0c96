/*
 * Builds nested map<any> values that carry taint markers. Each single-entry builder creates a
 * fresh map holding "ballerina/builtin:tainted" or "ballerina/builtin:untainted" set to true; each
 * other builder calls one or two of those through a static $lambda$ adapter wrapped in an FPValue
 * and stores the results under "$returns$", "$param$.key" or both. All of them share the strand's
 * frames array as a stack: a positive resumeIndex pops the top frame on entry, and a yield or an
 * unknown state pushes a new frame before returning. A nested call's frame lies below its
 * caller's, so frames are popped in reverse push order.
 */
package caltelin.jms;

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

// Annotation value builders; each one saves its state in a frame so it can resume after the strand yields.
public class message {

    /**
     * Returns a new map<any> with one entry setting "ballerina/builtin:tainted" to true. Nothing
     * here takes the strand after the cancel check, so a fresh call (state 0) always falls through
     * to the break in case 2 and the return below.
     */
    public static MapValue $annot_func$1(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Thrown before the map exists, so a cancelled strand gets no map and no frame is pushed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame; resumeIndex drops by one, so a frame pushed at slot n is read
            // back from slot n.
            $annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        // States 0, 1 and 2 fall through into the break in case 2; state 3 breaks at once; any
        // other state goes to default and saves a frame.
        switch (state) {
            case 0:
                {
                    // Typed map<any>, so the boolean stored below fits its value type.
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // After this store the new map holds exactly this one entry.
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // No state set in this method leads here. Only a restored state outside 0 to 3 does,
            // and that state is saved again unchanged.
            default:
                {
                    $annot_func$1Frame frame = new $annot_func$1Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    // Same push rule as the callers: slot resumeIndex, then the index grows by
                    // one.
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        // Through $annot_func$0 this map ends up as a value: {"$returns$":
        // {"ballerina/builtin:tainted": true}}.
        return $returns$;
    }

    /**
     * Builds a map<any> holding the result of $annot_func$1 under the key "$returns$". If the
     * strand yields during that call, the method saves its locals in a frame and returns. A later
     * call with resumeIndex above zero continues from the saved state.
     */
    public static MapValue $annot_func$0(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // This check runs before any map is built or frame popped, so a cancelled strand leaves
        // strand.frames and resumeIndex as they were.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        // A positive resumeIndex means a frame of this method sits on top of strand.frames. The
        // cast throws ClassCastException if another method's frame is there.
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The key is chosen in case 0 only; it travels in frame._2, so a resume
                    // entering at case 1 still stores under "$returns$".
                    $outParam$ = "$returns$";
                    // Wraps the leaf in a function value typed as taking no parameters and
                    // returning map<any>. The strand still travels as element 0 of the argument
                    // array.
                    updLambda = new FPValue<>(message::$annot_func$1$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // The state is set before the call so a frame saved on a yield resumes at case 1
                // and repeats the call.
                state = 1;
                // apply passes the one-element array to $annot_func$1$lambda$, which casts element
                // 0 back to Strand; the Object it returns is cast here to MapValue.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                // On a yield, the break skips the store and goes to the frame save after the
                // switch. The lambda's own frame, if it pushed one, then lies below this one.
                if (strand.yield) {
                    break;
                }
                // Stores the lambda's result under the key chosen in case 0. Cases 2 to 5 then
                // fall through to the return in case 5.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    // A run that enters with resumeIndex 0 and does not yield pushes no frame of
                    // its own, so resumeIndex is 0 again on return.
                    return $returns$;
                }
            // An unknown state falls through to the frame save below with that state unchanged.
            default:
                break;
        }
        // Reached only when the nested call yields or the state is unknown.
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // The frame goes into slot resumeIndex and the index then grows by one; the pop at the top
        // reverses this.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$3(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // With resumeIndex 1 the pop reads slot 0 and sets the index to 0; a frame there of
            // any other type fails this cast with ClassCastException.
            $annot_func$3Frame frame = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The same tainted marker as $annot_func$1; $annot_func$2 files this map under
                    // "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
                // State 3 skips the map creation altogether and leaves the switch at once.
                break;
            default:
                {
                    // A restored state such as 9 lands here and is saved as 9; case 0 did not run,
                    // so frame._0 and the returned value are both null.
                    $annot_func$3Frame frame = new $annot_func$3Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$3. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$2(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$2Frame frame = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The key is fixed before the call, so a saved frame carries "$returns$" in _2
                    // for the store after a resume.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$3$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Runs $annot_func$3 through its adapter on this same strand, so any frame it
                // pushes shares the stack with this method's frames.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                // With resumeIndex 0 and no frame from $annot_func$3, the save below uses slot 0
                // and leaves the index at 1; the resume pops slot 0 and retries this call.
                if (strand.yield) {
                    break;
                }
                // On success the map becomes {"$returns$": {"ballerina/builtin:tainted": true}},
                // and the fall-through reaches the return in case 5.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            // An unknown restored state, for example 8, leaves the switch here and is saved again
            // as 8 along with whatever the frame held.
            default:
                break;
        }
        $annot_func$2Frame frame = new $annot_func$2Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$4(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops only when resumeIndex is positive; with index 3 this reads slot 2 and the index
            // becomes 2.
            $annot_func$4Frame frame = ($annot_func$4Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Here the key marks the value untainted, unlike $annot_func$1 and
                    // $annot_func$3; $annot_func$5 stores this map under "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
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
            // Without case 0 having run, $returns$ is still null when it is copied into frame._0
            // and returned.
            default:
                {
                    $annot_func$4Frame frame = new $annot_func$4Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        // Reached after the break in case 2, which states 0, 1 and 2 all reach, or the break in
        // case 3.
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$4. Its result is stored under
     * "$param$.key".
     */
    public static MapValue $annot_func$5(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$5Frame frame = ($annot_func$5Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Unlike $annot_func$0 and $annot_func$2, the nested result is filed under a
                    // parameter key rather than "$returns$".
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$4$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // The adapter calls $annot_func$4 with this strand; the returned Object must be a
                // MapValue or the cast throws ClassCastException.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                // The flag is read after the nested call returns, so a yield set anywhere inside
                // it diverts control to the frame save.
                if (strand.yield) {
                    break;
                }
                // The finished value is {"$param$.key": {"ballerina/builtin:untainted": true}}.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        // lambdaResult holds what the yielded call returned and is saved in _4, but a resume at
        // state 1 overwrites it with a new call to $annot_func$4.
        $annot_func$5Frame frame = new $annot_func$5Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$6(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restore mirrors the save in the default case: _2, _3 and _4 come back into the three
            // carried locals, and state picks the case.
            $annot_func$6Frame frame = ($annot_func$6Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$7 stores this untainted marker as its first entry, under
                    // "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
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
            // The state is saved unchanged, so each later resume with this frame reaches this case
            // again and pushes it back.
            default:
                {
                    $annot_func$6Frame frame = new $annot_func$6Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        // A fresh call returns the map from case 0 here, after the break in case 2.
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$8(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The pop takes the most recent push; with resumeIndex 2 it reads slot 1 and the index
            // becomes 1.
            $annot_func$8Frame frame = ($annot_func$8Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // This tainted map becomes the second entry of $annot_func$7, under
                    // "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Reached only through a restored frame, since a fresh call starts at state 0.
            default:
                {
                    $annot_func$8Frame frame = new $annot_func$8Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Builds a map<any> with two entries: the result of $annot_func$6 under "$param$.key", then
     * the result of $annot_func$8 under "$returns$". Each nested call is a resume point of its
     * own, so a yield in the second call does not repeat the first.
     */
    public static MapValue $annot_func$7(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        String $outParam$1 = null;
        FPValue updLambda1 = null;
        MapValue lambdaResult1 = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, which must be of this method's frame type.
            // Frames therefore have to be popped in the reverse order they were pushed.
            $annot_func$7Frame frame = ($annot_func$7Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            $outParam$1 = frame._5;
            updLambda1 = frame._6;
            lambdaResult1 = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // First key and lambda only; the second pair stays null until the first entry
                    // is stored.
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$6$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // The state is set before the call. If the strand yields inside it, the saved
                // frame records state 1, and a resume enters at case 1 and makes this call again.
                state = 1;
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                // On a yield the lambda has already pushed its own frame onto strand.frames.
                // Breaking here pushes this method's frame on top of it, so on resume this frame
                // is popped first and the nested one after it.
                if (strand.yield) {
                    break;
                }
                // After this store the map is {"$param$.key": {"ballerina/builtin:untainted":
                // true}}, and if the second call yields, frame._0 carries this same map object.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
                // The second key and lambda are set only after the first entry is stored. A frame
                // saved at state 3 carries them in _5 and _6, so a resume at case 3 can make the
                // call without rebuilding them.
                $outParam$1 = "$returns$";
                updLambda1 = new FPValue<>(message::$annot_func$8$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
                {
                    int step = 2;
                }
            case 3:
                // State 3 is recorded before the second call, so a yield here resumes at case 3
                // and skips the first call and its store.
                state = 3;
                lambdaResult1 = (MapValue) updLambda1.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Both entries exist only past this line. Falling through to case 7 is the only
                // path that returns without pushing a frame, apart from the cancel error at the
                // top.
                MapUtils.handleMapStore($returns$, $outParam$1, lambdaResult1);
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
                    // The finished map has two entries: "$param$.key" holds the untainted marker
                    // from $annot_func$6 and "$returns$" the tainted one from $annot_func$8.
                    return $returns$;
                }
            default:
                // For example a restored state of 9 skips both calls and is pushed back as 9
                // below.
                break;
        }
        // Reached only by a yield break or by a state outside 0 to 7. Every local is saved,
        // including both key, lambda and result triples, with the state to resume at.
        $annot_func$7Frame frame = new $annot_func$7Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame._5 = $outParam$1;
        frame._6 = updLambda1;
        frame._7 = lambdaResult1;
        frame.state = state;
        // The index is post-incremented: with resumeIndex 2 the frame goes into slot 2 and the
        // index becomes 3. The resume at the top pre-decrements back to 2 and reads the same slot.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$9(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // In this class a frame of this type is pushed only by the default case below, so a
            // saved state here lies outside 0 to 3.
            $annot_func$9Frame frame = ($annot_func$9Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$10 wraps this untainted marker under "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
                    int step = 0;
                }
            case 1:
                {
                    int step = 1;
                }
            case 2:
                {
                    int step = 2;
                    // States 0, 1 and 2 all leave the switch here; 1 and 2 do no work of their
                    // own.
                    break;
                }
            case 3:
                break;
            default:
                {
                    $annot_func$9Frame frame = new $annot_func$9Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        // For a fresh call this is a new map with one untainted entry.
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$9. Its result is stored under
     * "$param$.key".
     */
    public static MapValue $annot_func$10(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$10Frame frame = ($annot_func$10Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The only key this wrapper uses; its result is {"$param$.key":
                    // {"ballerina/builtin:untainted": true}}.
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$9$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                // Recording 1 first means a frame saved on a yield makes the resume retry the call
                // to $annot_func$9.
                state = 1;
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // When resumed, the map and key used here come from the frame, so the entry lands
                // in the map built on the first run.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    // This path neither pops nor pushes, so the frame stack is as the method found
                    // it after any resume pop.
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$10Frame frame = new $annot_func$10Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // Post-increment: from index 4 the frame goes to slot 4 and the index becomes 5; a later
        // pre-decrement reads slot 4 back.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$11(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The cast expects the top frame to be this method's own; frames pushed above it must
            // have been popped already.
            $annot_func$11Frame frame = ($annot_func$11Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // First entry of $annot_func$12, under "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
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
            // Only a restored unknown state gets here; it is pushed back unchanged.
            default:
                {
                    $annot_func$11Frame frame = new $annot_func$11Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$13(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$13Frame frame = ($annot_func$13Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Second entry of $annot_func$12, stored under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
                // State 3 exits the switch without building a map.
                break;
            default:
                {
                    $annot_func$13Frame frame = new $annot_func$13Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    // With resumeIndex 0 this frame takes slot 0 and the index becomes 1.
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$7. It stores the result of $annot_func$11 under "$param$.key",
     * then that of $annot_func$13 under "$returns$".
     */
    public static MapValue $annot_func$12(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        String $outParam$1 = null;
        FPValue updLambda1 = null;
        MapValue lambdaResult1 = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$12Frame frame = ($annot_func$12Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            $outParam$1 = frame._5;
            updLambda1 = frame._6;
            lambdaResult1 = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Only the first key and lambda are set here; the second pair waits until the
                    // first entry is stored.
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$11$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$11 through its adapter; on a yield state 1 is saved and the
                // resume retries this first call.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
                // Key and lambda for the second entry, built once; a resume at case 3 reads them
                // back from _5 and _6.
                $outParam$1 = "$returns$";
                updLambda1 = new FPValue<>(message::$annot_func$13$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
                {
                    int step = 2;
                }
            case 3:
                // State 3 is recorded first, so a resume repeats only the second call and keeps
                // the first entry's work.
                state = 3;
                lambdaResult1 = (MapValue) updLambda1.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Completes the two-entry map: "$param$.key" holds the untainted marker from
                // $annot_func$11 and "$returns$" the tainted one from $annot_func$13.
                MapUtils.handleMapStore($returns$, $outParam$1, lambdaResult1);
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
                    return $returns$;
                }
            default:
                break;
        }
        // Saved after a yield in either call; state 1 or 3 in the frame tells the resume which
        // call to repeat.
        $annot_func$12Frame frame = new $annot_func$12Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame._5 = $outParam$1;
        frame._6 = updLambda1;
        frame._7 = lambdaResult1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$14(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // With resumeIndex 5 the pop reads slot 4 and leaves 4; a different frame type there
            // throws ClassCastException.
            $annot_func$14Frame frame = ($annot_func$14Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$15 files this untainted marker under "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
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
            // Any restored state outside 0 to 3 is saved again with $returns$ still null, because
            // case 0 was skipped.
            default:
                {
                    $annot_func$14Frame frame = new $annot_func$14Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$14. Its result is stored under
     * "$param$.key".
     */
    public static MapValue $annot_func$15(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$15Frame frame = ($annot_func$15Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Result shape: {"$param$.key": {"ballerina/builtin:untainted": true}}.
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$14$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Nested call into $annot_func$14 on this strand; if it yields, this method saves
                // state 1 above any frame the nested call pushed.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Skipped on a yield, so a frame saved at state 1 never has this entry stored yet.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$15Frame frame = new $annot_func$15Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // From index 0 with nothing pushed below, this frame goes to slot 0 and the index becomes
        // 1.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$16(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame; in this class only this method's default case pushes frames of
            // this type.
            $annot_func$16Frame frame = ($annot_func$16Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // First entry of $annot_func$17, under "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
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
            // Reached only by a state restored from a frame that is not 0, 1, 2 or 3.
            default:
                {
                    $annot_func$16Frame frame = new $annot_func$16Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$18(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // On a resume through $annot_func$17, that caller's frame was popped first, so this
            // method's frame must be on top here.
            $annot_func$18Frame frame = ($annot_func$18Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Second entry of $annot_func$17, under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // The unknown state is kept as it was, so it is saved again unchanged.
            default:
                {
                    $annot_func$18Frame frame = new $annot_func$18Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$7. It stores the result of $annot_func$16 under "$param$.key",
     * then that of $annot_func$18 under "$returns$".
     */
    public static MapValue $annot_func$17(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        String $outParam$1 = null;
        FPValue updLambda1 = null;
        MapValue lambdaResult1 = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$17Frame frame = ($annot_func$17Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            $outParam$1 = frame._5;
            updLambda1 = frame._6;
            lambdaResult1 = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // First key only; the second key and lambda remain null until the first store.
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$16$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$16; a yield here saves state 1 with both second-pair locals
                // still null.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
                // Built only after the first entry is in the map, so a resume at case 3 never
                // rebuilds them.
                $outParam$1 = "$returns$";
                updLambda1 = new FPValue<>(message::$annot_func$18$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
                {
                    int step = 2;
                }
            case 3:
                // State 3 is recorded first, so a resume repeats only the second call and keeps
                // the first entry's work.
                state = 3;
                lambdaResult1 = (MapValue) updLambda1.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Final value has "$param$.key" mapped to the untainted marker and "$returns$" to
                // the tainted one.
                MapUtils.handleMapStore($returns$, $outParam$1, lambdaResult1);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$17Frame frame = new $annot_func$17Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame._5 = $outParam$1;
        frame._6 = updLambda1;
        frame._7 = lambdaResult1;
        frame.state = state;
        // If the first call yields at resumeIndex 2, the frame lands in slot 2 and the index
        // becomes 3.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$19(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // A positive resumeIndex means a saved frame is expected on top; with 1 the pop reads
            // slot 0.
            $annot_func$19Frame frame = ($annot_func$19Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$20 stores this untainted marker under "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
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
            // This case pushes a frame and returns before the shared return at the end of the
            // method.
            default:
                {
                    $annot_func$19Frame frame = new $annot_func$19Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$19. Its result is stored under
     * "$param$.key".
     */
    public static MapValue $annot_func$20(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$20Frame frame = ($annot_func$20Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Result: {"$param$.key": {"ballerina/builtin:untainted": true}}, the same
                    // shape as $annot_func$5, $annot_func$10 and $annot_func$15.
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$19$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // On a yield the value just put in lambdaResult is saved in _4, but the resume
                // reenters at case 1 and calls again.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Stored only when the nested call finished without a yield.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            // An unknown restored state is saved back unchanged by the frame save below.
            default:
                break;
        }
        $annot_func$20Frame frame = new $annot_func$20Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1, but the one entry sets "ballerina/builtin:untainted" to true.
     */
    public static MapValue $annot_func$21(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // On a resume the state comes only from the frame, read before the switch picks a
            // case.
            $annot_func$21Frame frame = ($annot_func$21Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // First entry of $annot_func$22, under "$param$.key".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:untainted", true);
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
            // Only a restored state outside 0 to 3 is saved here.
            default:
                {
                    $annot_func$21Frame frame = new $annot_func$21Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$23(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // With resumeIndex 3 this reads slot 2 and leaves the index at 2.
            $annot_func$23Frame frame = ($annot_func$23Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Second entry of $annot_func$22, under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Saves the unknown state as it came, with a null map since case 0 was skipped.
            default:
                {
                    $annot_func$23Frame frame = new $annot_func$23Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$7. It stores the result of $annot_func$21 under "$param$.key",
     * then that of $annot_func$23 under "$returns$".
     */
    public static MapValue $annot_func$22(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        String $outParam$1 = null;
        FPValue updLambda1 = null;
        MapValue lambdaResult1 = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$22Frame frame = ($annot_func$22Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            $outParam$1 = frame._5;
            updLambda1 = frame._6;
            lambdaResult1 = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // First key; the second key and lambda stay null until the first entry is
                    // stored.
                    $outParam$ = "$param$.key";
                    updLambda = new FPValue<>(message::$annot_func$21$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$21; on a yield the frame keeps state 1 and null second-pair
                // locals.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
                // Set once, after the first store; a yield in the second call saves them so the
                // resume can reuse them.
                $outParam$1 = "$returns$";
                updLambda1 = new FPValue<>(message::$annot_func$23$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
                {
                    int step = 2;
                }
            case 3:
                // State 3 is recorded first, so a resume repeats only the second call and keeps
                // the first entry's work.
                state = 3;
                lambdaResult1 = (MapValue) updLambda1.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Now both entries exist: "$param$.key" holds the untainted marker and "$returns$"
                // the tainted one.
                MapUtils.handleMapStore($returns$, $outParam$1, lambdaResult1);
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
                    return $returns$;
                }
            default:
                break;
        }
        // Saved with state 1 or 3 after a yield, or with an unknown restored state.
        $annot_func$22Frame frame = new $annot_func$22Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame._5 = $outParam$1;
        frame._6 = updLambda1;
        frame._7 = lambdaResult1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$25(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Resume requires this method's own frame on top; with index 2 the pop reads slot 1.
            $annot_func$25Frame frame = ($annot_func$25Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$24 stores this tainted marker under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Any restored state outside 0 to 3 is pushed back as it was.
            default:
                {
                    $annot_func$25Frame frame = new $annot_func$25Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$25. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$24(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$24Frame frame = ($annot_func$24Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Result: {"$returns$": {"ballerina/builtin:tainted": true}}, the same shape
                    // $annot_func$0 builds.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$25$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$25 through its adapter with the same strand.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                // A yield here skips the store; the frame saved below keeps state 1, so the resume
                // calls $annot_func$25 again.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$24Frame frame = new $annot_func$24Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // From index 1 this goes to slot 1 and the index becomes 2.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$27(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The top frame is popped and must be this method's; anything else fails the cast.
            $annot_func$27Frame frame = ($annot_func$27Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$26 stores this map under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Reached only by a restored state outside 0 to 3; the state is saved again unchanged.
            default:
                {
                    $annot_func$27Frame frame = new $annot_func$27Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$27. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$26(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$26Frame frame = ($annot_func$26Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Same key and result shape as $annot_func$24: {"$returns$":
                    // {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$27$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // The state is 1 before this call, so a frame saved after a yield repeats it.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Stored after a finished call; cases 2 to 5 then lead to the return.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$26Frame frame = new $annot_func$26Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // With resumeIndex 0 and nothing pushed by $annot_func$27, this uses slot 0 and leaves the
        // index at 1.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$29(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // With resumeIndex 4 the pop reads slot 3 and leaves the index at 3.
            $annot_func$29Frame frame = ($annot_func$29Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$28 files this tainted marker under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // An unknown restored state is saved back as it was.
            default:
                {
                    $annot_func$29Frame frame = new $annot_func$29Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$29. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$28(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$28Frame frame = ($annot_func$28Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Result shape: {"$returns$": {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$29$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Nested call into $annot_func$29; the adapter needs the strand at index 0 of this
                // array.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                // On a yield this frame goes above any frame the nested call pushed, so a resume
                // pops this one first.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$28Frame frame = new $annot_func$28Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // The saved frame carries the map, key and lambda needed to retry at case 1.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$31(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Cast to this method's frame type; a frame pushed by another method throws
            // ClassCastException.
            $annot_func$31Frame frame = ($annot_func$31Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$30 wraps this tainted marker under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Only a state read from a frame can fall outside 0 to 3 and land here.
            default:
                {
                    $annot_func$31Frame frame = new $annot_func$31Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$31. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$30(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$30Frame frame = ($annot_func$30Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Final value: {"$returns$": {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$31$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$31 on this strand; the yield flag is checked right after.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Skipped on a yield, so a saved frame never has the entry yet.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        // Reached after a yield at state 1 or for an unknown restored state.
        $annot_func$30Frame frame = new $annot_func$30Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$33(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // With resumeIndex 1 the pop reads slot 0 and leaves 0.
            $annot_func$33Frame frame = ($annot_func$33Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$32 stores this tainted marker under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Saved unchanged with a null map, since case 0 did not run.
            default:
                {
                    $annot_func$33Frame frame = new $annot_func$33Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$33. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$32(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$32Frame frame = ($annot_func$32Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Same shape as the other "$returns$" wrappers: {"$returns$":
                    // {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$33$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$33; the return value must be a MapValue or the cast throws
                // ClassCastException.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Stores into the map built in case 0 or restored from frame._0.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$32Frame frame = new $annot_func$32Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // With resumeIndex 2 the frame takes slot 2 and the index becomes 3.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$35(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops only if resumeIndex is positive; the cast requires this method's frame type.
            $annot_func$35Frame frame = ($annot_func$35Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$34 files this map under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // A restored state outside 0 to 3 is saved again as it came.
            default:
                {
                    $annot_func$35Frame frame = new $annot_func$35Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$35. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$34(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$34Frame frame = ($annot_func$34Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Result: {"$returns$": {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$35$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Retried in full on resume, because the state saved on a yield is 1.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Written only after the nested call finished without a yield.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$34Frame frame = new $annot_func$34Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // The push mirrors the pop above: slot resumeIndex, then the index rises by one.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$37(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // With resumeIndex 3 this reads slot 2.
            $annot_func$37Frame frame = ($annot_func$37Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$36 stores this tainted marker under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Only an unknown restored state gets here, and it is saved back.
            default:
                {
                    $annot_func$37Frame frame = new $annot_func$37Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$37. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$36(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$36Frame frame = ($annot_func$36Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Final shape: {"$returns$": {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$37$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$37 on the same strand.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                // On a yield, the frame saved below keeps state 1 so the resume repeats the call.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$36Frame frame = new $annot_func$36Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // From index 0 this uses slot 0 and the index becomes 1.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$39(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The top frame must be this method's; its state decides the case.
            $annot_func$39Frame frame = ($annot_func$39Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$38 files this tainted marker under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Any restored state outside 0 to 3 is saved again unchanged.
            default:
                {
                    $annot_func$39Frame frame = new $annot_func$39Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$39. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$38(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$38Frame frame = ($annot_func$38Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Final value: {"$returns$": {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$39$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$39 through its adapter; the result is cast to MapValue.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // Skipped after a yield; the resume stores it once the retried call finishes.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$38Frame frame = new $annot_func$38Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // Pushed to slot resumeIndex, after which the index grows by one.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$1: one entry setting "ballerina/builtin:tainted" to true.
     */
    public static MapValue $annot_func$41(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        Object $value$ = null;
        boolean $flag$ = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // With resumeIndex 5 the pop reads slot 4 and leaves the index at 4.
            $annot_func$41Frame frame = ($annot_func$41Frame) strand.frames[--strand.resumeIndex];
            MapValue savedReturns = frame._0;
            $outParam$ = frame._2;
            $value$ = frame._3;
            $flag$ = frame._4;
            state = frame.state;
        }
        MapValueImpl $returns$ = null;
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // $annot_func$40 stores this tainted marker under "$returns$".
                    MapUtils.handleMapStore($returns$, "ballerina/builtin:tainted", true);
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
            // Reached only by a state restored from a frame; it is saved again unchanged.
            default:
                {
                    $annot_func$41Frame frame = new $annot_func$41Frame();
                    frame._0 = $returns$;
                    frame._2 = $outParam$;
                    frame._3 = $value$;
                    frame._4 = $flag$;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $returns$;
                }
        }
        int step = 3;
        return $returns$;
    }

    /**
     * Same shape as $annot_func$0, but wraps $annot_func$41. Its result is stored under
     * "$returns$".
     */
    public static MapValue $annot_func$40(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String $outParam$ = null;
        FPValue updLambda = null;
        MapValue lambdaResult = null;
        int state = 0;
        MapValueImpl $returns$ = null;
        if (strand.resumeIndex > 0) {
            $annot_func$40Frame frame = ($annot_func$40Frame) strand.frames[--strand.resumeIndex];
            $returns$ = (MapValueImpl) frame._0;
            $outParam$ = frame._2;
            updLambda = frame._3;
            lambdaResult = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    $returns$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // Final value: {"$returns$": {"ballerina/builtin:tainted": true}}.
                    $outParam$ = "$returns$";
                    updLambda = new FPValue<>(message::$annot_func$41$lambda$,
                            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
                    int step = 0;
                }
            case 1:
                state = 1;
                // Calls $annot_func$41 on this strand; a yield sends control to the frame save
                // below.
                lambdaResult = (MapValue) updLambda.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // The entry exists only once the nested call returned without a yield.
                MapUtils.handleMapStore($returns$, $outParam$, lambdaResult);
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
                    return $returns$;
                }
            default:
                break;
        }
        $annot_func$40Frame frame = new $annot_func$40Frame();
        frame._0 = $returns$;
        frame._2 = $outParam$;
        frame._3 = updLambda;
        frame._4 = lambdaResult;
        frame.state = state;
        // From index 3 the frame takes slot 3 and the index becomes 4.
        strand.frames[strand.resumeIndex++] = frame;
        return $returns$;
    }

    /**
     * Adapter with the signature FPValue expects. os[0] must be the strand, which matches the new
     * Object[]{strand} passed by every apply call here. An empty array throws
     * ArrayIndexOutOfBoundsException. The returned Object is the MapValue that callers cast back.
     */
    public static Object $annot_func$1$lambda$(Object[] os) {
        // In this class it is referenced by the FPValue that $annot_func$0 builds.
        return $annot_func$1((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$3; os[0] must be the strand.
     */
    public static Object $annot_func$3$lambda$(Object[] os) {
        // In this class the FPValue built in $annot_func$2 reaches this method, and its apply
        // passes {strand}; the MapValue comes back as Object.
        return $annot_func$3((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$4; os[0] must be the strand.
     */
    public static Object $annot_func$4$lambda$(Object[] os) {
        // $annot_func$5 builds the FPValue that calls this method; a non-Strand element 0 throws
        // ClassCastException.
        return $annot_func$4((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$6; os[0] must be the strand.
     */
    public static Object $annot_func$6$lambda$(Object[] os) {
        // Used by $annot_func$7 for its first entry, under "$param$.key".
        return $annot_func$6((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$8; os[0] must be the strand.
     */
    public static Object $annot_func$8$lambda$(Object[] os) {
        // Used by $annot_func$7 for its second entry, under "$returns$".
        return $annot_func$8((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$9; os[0] must be the strand.
     */
    public static Object $annot_func$9$lambda$(Object[] os) {
        // $annot_func$10 reaches $annot_func$9 through this adapter.
        return $annot_func$9((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$11; os[0] must be the strand.
     */
    public static Object $annot_func$11$lambda$(Object[] os) {
        // First-entry adapter for $annot_func$12.
        return $annot_func$11((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$13; os[0] must be the strand.
     */
    public static Object $annot_func$13$lambda$(Object[] os) {
        // Second-entry adapter for $annot_func$12, whose result goes under "$returns$".
        return $annot_func$13((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$14; os[0] must be the strand.
     */
    public static Object $annot_func$14$lambda$(Object[] os) {
        // $annot_func$15 calls $annot_func$14 through this adapter.
        return $annot_func$14((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$16; os[0] must be the strand.
     */
    public static Object $annot_func$16$lambda$(Object[] os) {
        // First-entry adapter for $annot_func$17, under "$param$.key".
        return $annot_func$16((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$18; os[0] must be the strand.
     */
    public static Object $annot_func$18$lambda$(Object[] os) {
        // Second-entry adapter for $annot_func$17, under "$returns$".
        return $annot_func$18((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$19; os[0] must be the strand.
     */
    public static Object $annot_func$19$lambda$(Object[] os) {
        // $annot_func$20 reaches $annot_func$19 through this adapter.
        return $annot_func$19((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$21; os[0] must be the strand.
     */
    public static Object $annot_func$21$lambda$(Object[] os) {
        // First-entry adapter for $annot_func$22.
        return $annot_func$21((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$23; os[0] must be the strand.
     */
    public static Object $annot_func$23$lambda$(Object[] os) {
        // Second-entry adapter for $annot_func$22.
        return $annot_func$23((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$25; os[0] must be the strand.
     */
    public static Object $annot_func$25$lambda$(Object[] os) {
        // $annot_func$24 reaches $annot_func$25 through this adapter.
        return $annot_func$25((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$27; os[0] must be the strand.
     */
    public static Object $annot_func$27$lambda$(Object[] os) {
        // $annot_func$26 reaches $annot_func$27 through this adapter.
        return $annot_func$27((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$29; os[0] must be the strand.
     */
    public static Object $annot_func$29$lambda$(Object[] os) {
        // $annot_func$28 reaches $annot_func$29 through this adapter.
        return $annot_func$29((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$31; os[0] must be the strand.
     */
    public static Object $annot_func$31$lambda$(Object[] os) {
        // $annot_func$30 reaches $annot_func$31 through this adapter.
        return $annot_func$31((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$33; os[0] must be the strand.
     */
    public static Object $annot_func$33$lambda$(Object[] os) {
        // $annot_func$32 reaches $annot_func$33 through this adapter.
        return $annot_func$33((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$35; os[0] must be the strand.
     */
    public static Object $annot_func$35$lambda$(Object[] os) {
        // $annot_func$34 reaches $annot_func$35 through this adapter.
        return $annot_func$35((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$37; os[0] must be the strand.
     */
    public static Object $annot_func$37$lambda$(Object[] os) {
        // $annot_func$36 reaches $annot_func$37 through this adapter.
        return $annot_func$37((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$39; os[0] must be the strand.
     */
    public static Object $annot_func$39$lambda$(Object[] os) {
        // $annot_func$38 reaches $annot_func$39 through this adapter.
        return $annot_func$39((Strand) os[0]);
    }

    /**
     * Adapter for $annot_func$41; os[0] must be the strand.
     */
    public static Object $annot_func$41$lambda$(Object[] os) {
        // $annot_func$40 reaches $annot_func$41 through this adapter.
        return $annot_func$41((Strand) os[0]);
    }
}
