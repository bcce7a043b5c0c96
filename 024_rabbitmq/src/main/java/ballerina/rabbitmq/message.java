/*
 * Seven pairs of functions build annotation maps on a Ballerina Strand. Each odd-numbered function
 * returns a fresh map with one entry, "ballerina/builtin:tainted" set to true. Each even-numbered
 * function wraps the next odd one's lambda in an FPValue, calls it, and stores the result under
 * "$returns$" in its own map. Every function has the same resumable shape: check for cancellation,
 * pop a saved frame from strand.frames when strand.resumeIndex is above zero, then switch on
 * state. An even function that sees strand.yield after its call pushes a frame and returns early,
 * so a later run starts again at case 1.
 */
package ballerina.rabbitmq;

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
 * Annotation functions of the Message object's methods: each even-numbered function builds
 * {"$returns$": {"ballerina/builtin:tainted": true}} for one content getter, from the marker map
 * of the odd-numbered function after it.
 */
public class message {
    /**
     * Builds the annotations of Message.getDeliveryTag: its return value, under "$returns$", is
     * tainted (the map of $annot_func$3).
     */
    public static MapValue $annot_func$2(Strand strand) {
        // Gives the strand an empty channel list before any work; nothing in these functions sends
        // or receives on channels.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here, before any map is built or frame is popped, so
        // strand.frames and resumeIndex are left as they were.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Locals start null and state starts at 0, the fresh-start case; only retString,
        // taintedFunction, retBal and state are read back from a saved frame.
        MapValueImpl annotations = null;
        String retString = null;
        FPValue taintedFunction = null;
        MapValue retBal = null;
        int state = 0;
        // strand.frames works as a stack whose top is at resumeIndex - 1, and the pre-decrement
        // pops it: with index 1 it reads frames[0] and leaves 0. The cast holds only if this
        // function pushed the top frame.
        if (strand.resumeIndex > 0) {
            $annot_func$2Frame rFrame = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            taintedFunction = rFrame._3;
            retBal = rFrame._4;
            state = rFrame.state;
        }
        // State 0 runs from the start and 1 repeats the lambda call. States 2 to 5 go straight to
        // the return, and any other value pushes a frame and returns.
        switch (state) {
        // Case 0 has no break, so a first run falls into case 1 and makes the call at once.
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            retString = "$returns$";
            // FPValue takes an Object[] argument list. Its BFunctionType has no parameters and a
            // map<any> return, matching a lambda that reads only the strand from os[0].
            taintedFunction = new FPValue<Object[], Object>(message::$annot_func$3$lambda$,
                    new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
        case 1:
            // Set before the call so that a frame saved on yield resumes at this call rather than
            // rebuilding the function pointer.
            state = 1;
            // The argument array carries only the strand; the cast to MapValue relies on
            // $annot_func$3 returning its marker map.
            retBal = (MapValue) taintedFunction.apply(new Object[]{strand});
            // Checked only after the call. If the callee suspended the strand, every local is
            // saved and the map is returned without its "$returns$" entry; a later run pops the
            // frame and calls again from case 1.
            if (strand.yield) {
                $annot_func$2Frame rFrame1000 = new $annot_func$2Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString;
                rFrame1000._3 = taintedFunction;
                rFrame1000._4 = retBal;
                rFrame1000.state = state;
                // The post-increment pushes onto the slot the pop above reads: index 0 writes
                // frames[0] and becomes 1.
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            // Stores the callee's map as a nested value, so the finished result is {"$returns$":
            // {"ballerina/builtin:tainted": true}}; control then falls through to the break.
            MapUtils.handleMapStore(annotations, retString, retBal);
        // These states do no work and reach the final return.
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        // A state outside 0 to 5 leaves the map as it is, saves a frame with the same state, and
        // returns.
        default:
            $annot_func$2Frame rFrame1001 = new $annot_func$2Frame();
            rFrame1001._0 = annotations;
            rFrame1001._2 = retString;
            rFrame1001._3 = taintedFunction;
            rFrame1001._4 = retBal;
            rFrame1001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds {"ballerina/builtin:tainted": true}, the marker of a tainted value.
     */
    public static MapValue $annot_func$3(Strand strand) {
        // Same empty channel list as the even functions; this function calls no other function.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation throws before the map exists, so no frame is pushed or popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        Object retBal = null;
        boolean rFlag = false;
        int state = 0;
        // A positive resumeIndex pops the top frame, and the cast assumes this function pushed it.
        if (strand.resumeIndex > 0) {
            $annot_func$3Frame rFrame = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            retBal = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        // Nothing here yields, so a fresh run always passes through case 0. States 1 to 3 skip
        // building and go straight to the return.
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            // Stores the single marker entry, boxing true to a Boolean, then falls through to the
            // break.
            MapUtils.handleMapStore(annotations, "ballerina/builtin:tainted", true);
        case 1:
        case 2:
        case 3:
            break;
        // Any other state pushes a frame holding the same state and returns at once.
        default:
            $annot_func$3Frame rFrame1000 = new $annot_func$3Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString;
            rFrame1000._3 = retBal;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds the annotations of Message.getTextContent: its return value, under "$returns$", is
     * tainted (the map of $annot_func$5).
     */
    public static MapValue $annot_func$4(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // As in $annot_func$2, a cancelled strand throws before anything is allocated.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        FPValue taintedFunction = null;
        MapValue retBal = null;
        int state = 0;
        // Pops the top saved frame; with resumeIndex 2 it reads frames[1] and leaves the index at
        // 1.
        if (strand.resumeIndex > 0) {
            $annot_func$4Frame rFrame = ($annot_func$4Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            taintedFunction = rFrame._3;
            retBal = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            retString = "$returns$";
            // Wraps $annot_func$5 through its Object[] adapter; the declared type has no
            // parameters and returns map<any>.
            taintedFunction = new FPValue<Object[], Object>(message::$annot_func$5$lambda$,
                    new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
        case 1:
            // Recorded before the call so a yield resumes here instead of at case 0.
            state = 1;
            retBal = (MapValue) taintedFunction.apply(new Object[]{strand});
            // A suspended callee makes this function save its locals and return the map before the
            // "$returns$" entry is added.
            if (strand.yield) {
                $annot_func$4Frame rFrame1000 = new $annot_func$4Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString;
                rFrame1000._3 = taintedFunction;
                rFrame1000._4 = retBal;
                rFrame1000.state = state;
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            // Adds the tainted marker under "$returns$" and falls through to the break.
            MapUtils.handleMapStore(annotations, retString, retBal);
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        // An unknown state is saved back unchanged in a new frame before returning.
        default:
            $annot_func$4Frame rFrame1001 = new $annot_func$4Frame();
            rFrame1001._0 = annotations;
            rFrame1001._2 = retString;
            rFrame1001._3 = taintedFunction;
            rFrame1001._4 = retBal;
            rFrame1001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds {"ballerina/builtin:tainted": true}, the marker of a tainted value.
     */
    public static MapValue $annot_func$5(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here, before any map is built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        Object retBal = null;
        boolean rFlag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the frame this function would have pushed from its default case.
            $annot_func$5Frame rFrame = ($annot_func$5Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            retBal = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            // Case 0 builds the one-entry marker map and falls through into the break.
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            MapUtils.handleMapStore(annotations, "ballerina/builtin:tainted", true);
        case 1:
        case 2:
        case 3:
            break;
        default:
            // The only path that pushes a frame; it keeps the incoming state.
            $annot_func$5Frame rFrame1000 = new $annot_func$5Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString;
            rFrame1000._3 = retBal;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds the annotations of Message.getIntContent: its return value, under "$returns$", is
     * tainted (the map of $annot_func$7).
     */
    public static MapValue $annot_func$6(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before the frame stack is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        FPValue taintedFunction = null;
        MapValue retBal = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores the saved key, function pointer, result and state from the top frame.
            $annot_func$6Frame rFrame = ($annot_func$6Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            taintedFunction = rFrame._3;
            retBal = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            retString = "$returns$";
            // Same wrapping as $annot_func$2, but around $annot_func$7's adapter.
            taintedFunction = new FPValue<Object[], Object>(message::$annot_func$7$lambda$,
                    new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
        case 1:
            // Must precede the call so a saved frame re-enters at case 1.
            state = 1;
            retBal = (MapValue) taintedFunction.apply(new Object[]{strand});
            // A yield inside the callee leaves this map without its entry until a later run pops
            // the frame and calls again.
            if (strand.yield) {
                $annot_func$6Frame rFrame1000 = new $annot_func$6Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString;
                rFrame1000._3 = taintedFunction;
                rFrame1000._4 = retBal;
                rFrame1000.state = state;
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            // Puts the callee's marker map under "$returns$"; an existing entry under that key
            // would be overwritten by the store.
            MapUtils.handleMapStore(annotations, retString, retBal);
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            // States above 5 or below 0 push a frame with the same state and return.
            $annot_func$6Frame rFrame1001 = new $annot_func$6Frame();
            rFrame1001._0 = annotations;
            rFrame1001._2 = retString;
            rFrame1001._3 = taintedFunction;
            rFrame1001._4 = retBal;
            rFrame1001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds {"ballerina/builtin:tainted": true}, the marker of a tainted value.
     */
    public static MapValue $annot_func$7(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Throws for a cancelled strand before any work.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        Object retBal = null;
        boolean rFlag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame when resumeIndex is positive, trusting its type.
            $annot_func$7Frame rFrame = ($annot_func$7Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            retBal = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            // Builds {"ballerina/builtin:tainted": true} and falls through to the break.
            MapUtils.handleMapStore(annotations, "ballerina/builtin:tainted", true);
        case 1:
        case 2:
        case 3:
            break;
        default:
            // Pushes a frame with the unchanged state for any state outside 0 to 3.
            $annot_func$7Frame rFrame1000 = new $annot_func$7Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString;
            rFrame1000._3 = retBal;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds the annotations of Message.getFloatContent: its return value, under "$returns$", is
     * tainted (the map of $annot_func$9).
     */
    public static MapValue $annot_func$8(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any allocation.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        FPValue taintedFunction = null;
        MapValue retBal = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame; the index ends one lower than on entry.
            $annot_func$8Frame rFrame = ($annot_func$8Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            taintedFunction = rFrame._3;
            retBal = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            retString = "$returns$";
            // The pointer wraps $annot_func$9's adapter, which casts os[0] to Strand.
            taintedFunction = new FPValue<Object[], Object>(message::$annot_func$9$lambda$,
                    new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
        case 1:
            // Set first so a suspended call resumes here.
            state = 1;
            retBal = (MapValue) taintedFunction.apply(new Object[]{strand});
            // If the strand yielded, the locals are saved and the incomplete map is returned at
            // once.
            if (strand.yield) {
                $annot_func$8Frame rFrame1000 = new $annot_func$8Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString;
                rFrame1000._3 = taintedFunction;
                rFrame1000._4 = retBal;
                rFrame1000.state = state;
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            // Completes the map with its single "$returns$" entry.
            MapUtils.handleMapStore(annotations, retString, retBal);
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            // Saves the unchanged state for any state outside 0 to 5.
            $annot_func$8Frame rFrame1001 = new $annot_func$8Frame();
            rFrame1001._0 = annotations;
            rFrame1001._2 = retString;
            rFrame1001._3 = taintedFunction;
            rFrame1001._4 = retBal;
            rFrame1001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds {"ballerina/builtin:tainted": true}, the marker of a tainted value.
     */
    public static MapValue $annot_func$9(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancellation check runs before anything else, as in every function here.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        Object retBal = null;
        boolean rFlag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Reads the saved locals back from the top frame.
            $annot_func$9Frame rFrame = ($annot_func$9Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            retBal = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            // Stores the marker entry and falls through to the break.
            MapUtils.handleMapStore(annotations, "ballerina/builtin:tainted", true);
        case 1:
        case 2:
        case 3:
            break;
        default:
            // Any unmatched state pushes a frame and returns.
            $annot_func$9Frame rFrame1000 = new $annot_func$9Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString;
            rFrame1000._3 = retBal;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds the annotations of Message.getJSONContent: its return value, under "$returns$", is
     * tainted (the map of $annot_func$11).
     */
    public static MapValue $annot_func$10(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Throws for a cancelled strand before the frame stack is read.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        FPValue taintedFunction = null;
        MapValue retBal = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame when one was saved.
            $annot_func$10Frame rFrame = ($annot_func$10Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            taintedFunction = rFrame._3;
            retBal = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            retString = "$returns$";
            // Wraps $annot_func$11's adapter, whose call returns the marker map.
            taintedFunction = new FPValue<Object[], Object>(message::$annot_func$11$lambda$,
                    new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
        case 1:
            // Recorded before the call so a resume repeats only the call.
            state = 1;
            retBal = (MapValue) taintedFunction.apply(new Object[]{strand});
            // On a yield, all locals are pushed and the map is returned before it gets its entry.
            if (strand.yield) {
                $annot_func$10Frame rFrame1000 = new $annot_func$10Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString;
                rFrame1000._3 = taintedFunction;
                rFrame1000._4 = retBal;
                rFrame1000.state = state;
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            // Adds the nested marker map under "$returns$".
            MapUtils.handleMapStore(annotations, retString, retBal);
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            // Pushes a frame with the same state when the state is unmatched.
            $annot_func$10Frame rFrame1001 = new $annot_func$10Frame();
            rFrame1001._0 = annotations;
            rFrame1001._2 = retString;
            rFrame1001._3 = taintedFunction;
            rFrame1001._4 = retBal;
            rFrame1001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds {"ballerina/builtin:tainted": true}, the marker of a tainted value.
     */
    public static MapValue $annot_func$11(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation throws before the map exists.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        Object retBal = null;
        boolean rFlag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops a saved frame when resumeIndex is above zero.
            $annot_func$11Frame rFrame = ($annot_func$11Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            retBal = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            // Builds the one-entry marker map, then falls through to the break.
            MapUtils.handleMapStore(annotations, "ballerina/builtin:tainted", true);
        case 1:
        case 2:
        case 3:
            break;
        default:
            // An unmatched state pushes a frame and returns.
            $annot_func$11Frame rFrame1000 = new $annot_func$11Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString;
            rFrame1000._3 = retBal;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds the annotations of Message.getXMLContent: its return value, under "$returns$", is
     * tainted (the map of $annot_func$13).
     */
    public static MapValue $annot_func$12(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        FPValue taintedFunction = null;
        MapValue retBal = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Restores saved locals from the top frame.
            $annot_func$12Frame rFrame = ($annot_func$12Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            taintedFunction = rFrame._3;
            retBal = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            retString = "$returns$";
            // Wraps $annot_func$13's adapter in a function pointer with no parameters that returns
            // map<any>.
            taintedFunction = new FPValue<Object[], Object>(message::$annot_func$13$lambda$,
                    new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
        case 1:
            // Set before the call so a saved frame resumes at it.
            state = 1;
            retBal = (MapValue) taintedFunction.apply(new Object[]{strand});
            // After a yield, the locals are saved and the map is returned without its entry.
            if (strand.yield) {
                $annot_func$12Frame rFrame1000 = new $annot_func$12Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString;
                rFrame1000._3 = taintedFunction;
                rFrame1000._4 = retBal;
                rFrame1000.state = state;
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            // Stores the marker map under "$returns$", giving the same result as the other even
            // functions.
            MapUtils.handleMapStore(annotations, retString, retBal);
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            // Saves an unknown state unchanged and returns.
            $annot_func$12Frame rFrame1001 = new $annot_func$12Frame();
            rFrame1001._0 = annotations;
            rFrame1001._2 = retString;
            rFrame1001._3 = taintedFunction;
            rFrame1001._4 = retBal;
            rFrame1001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds {"ballerina/builtin:tainted": true}, the marker of a tainted value.
     */
    public static MapValue $annot_func$13(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Throws before any work for a cancelled strand.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        Object retBal = null;
        boolean rFlag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top frame when one is present.
            $annot_func$13Frame rFrame = ($annot_func$13Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            retBal = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            // Stores the marker entry, then falls through to the break.
            MapUtils.handleMapStore(annotations, "ballerina/builtin:tainted", true);
        case 1:
        case 2:
        case 3:
            break;
        default:
            // Any state outside 0 to 3 pushes a frame and returns.
            $annot_func$13Frame rFrame1000 = new $annot_func$13Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString;
            rFrame1000._3 = retBal;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds the annotations of Message.getByteArrayContent: its return value, under "$returns$", is
     * tainted (the map of $annot_func$15).
     */
    public static MapValue $annot_func$14(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation throws before the frame stack is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        FPValue taintedFunction = null;
        MapValue retBal = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops and restores the saved locals.
            $annot_func$14Frame rFrame = ($annot_func$14Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            taintedFunction = rFrame._3;
            retBal = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            retString = "$returns$";
            // Wraps $annot_func$15's adapter, the last pair in this class.
            taintedFunction = new FPValue<Object[], Object>(message::$annot_func$15$lambda$,
                    new BFunctionType(new BType[] {}, new BMapType(BTypes.typeAny)));
        case 1:
            // Recorded first so a yield resumes at the call.
            state = 1;
            retBal = (MapValue) taintedFunction.apply(new Object[]{strand});
            // A suspended callee causes the locals to be saved and the map returned early.
            if (strand.yield) {
                $annot_func$14Frame rFrame1000 = new $annot_func$14Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString;
                rFrame1000._3 = taintedFunction;
                rFrame1000._4 = retBal;
                rFrame1000.state = state;
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            // Completes {"$returns$": {"ballerina/builtin:tainted": true}}.
            MapUtils.handleMapStore(annotations, retString, retBal);
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            // An unmatched state is pushed back unchanged in a new frame.
            $annot_func$14Frame rFrame1001 = new $annot_func$14Frame();
            rFrame1001._0 = annotations;
            rFrame1001._2 = retString;
            rFrame1001._3 = taintedFunction;
            rFrame1001._4 = retBal;
            rFrame1001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Builds {"ballerina/builtin:tainted": true}, the marker of a tainted value.
     */
    public static MapValue $annot_func$15(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before the map is built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString = null;
        Object retBal = null;
        boolean rFlag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops the top saved frame when resumeIndex is positive.
            $annot_func$15Frame rFrame = ($annot_func$15Frame) strand.frames[--strand.resumeIndex];
            retString = rFrame._2;
            retBal = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        switch (state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            // Builds the marker map and falls through to the break.
            MapUtils.handleMapStore(annotations, "ballerina/builtin:tainted", true);
        case 1:
        case 2:
        case 3:
            break;
        default:
            // Pushes a frame holding the same state for any unmatched state.
            $annot_func$15Frame rFrame1000 = new $annot_func$15Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString;
            rFrame1000._3 = retBal;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    /**
     * os[0] must be a Strand, and any later elements are ignored.
     */
    public static Object $annot_func$3$lambda$(Object[] os) {
        // Adapts the Object[] calling convention of FPValue to a Strand parameter. An empty array
        // or a non-Strand first element makes the index or the cast throw.
        return $annot_func$3((Strand) os[0]);
    }

    /**
     * os[0] must be a Strand, and any later elements are ignored.
     */
    public static Object $annot_func$5$lambda$(Object[] os) {
        // Unpacks the strand for $annot_func$5; the returned MapValue is widened to Object for
        // FPValue.
        return $annot_func$5((Strand) os[0]);
    }

    /**
     * os[0] must be a Strand, and any later elements are ignored.
     */
    public static Object $annot_func$7$lambda$(Object[] os) {
        // Unpacks the strand for $annot_func$7 and returns its map as an Object.
        return $annot_func$7((Strand) os[0]);
    }

    /**
     * os[0] must be a Strand, and any later elements are ignored.
     */
    public static Object $annot_func$9$lambda$(Object[] os) {
        // Unpacks the strand for $annot_func$9 and returns its map as an Object.
        return $annot_func$9((Strand) os[0]);
    }

    /**
     * os[0] must be a Strand, and any later elements are ignored.
     */
    public static Object $annot_func$11$lambda$(Object[] os) {
        // Unpacks the strand for $annot_func$11 and returns its map as an Object.
        return $annot_func$11((Strand) os[0]);
    }

    /**
     * os[0] must be a Strand, and any later elements are ignored.
     */
    public static Object $annot_func$13$lambda$(Object[] os) {
        // Unpacks the strand for $annot_func$13 and returns its map as an Object.
        return $annot_func$13((Strand) os[0]);
    }

    /**
     * os[0] must be a Strand, and any later elements are ignored.
     */
    public static Object $annot_func$15$lambda$(Object[] os) {
        // Unpacks the strand for $annot_func$15 and returns its map as an Object.
        return $annot_func$15((Strand) os[0]);
    }
}
