/*
 * Builds annotation maps through methods that can stop partway on a shared Strand and be
 * re-entered later. $annot_func$7 and $annot_func$9 each return a map of any holding
 * "ballerina/builtin:tainted" = true. $annot_func$6 and $annot_func$8 wrap one of those in an
 * FPValue, call it, and store its result under "$returns$", so a completed call yields
 * {"$returns$": {"ballerina/builtin:tainted": true}}. Every method checks strand.cancel first.
 * Each uses strand.frames with strand.resumeIndex as a stack, popping its saved frame on re-entry
 * and pushing one when it stops early.
 */
package ballerina.transactions;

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

public class _2pc_participant {

    /**
     * Returns the tainted-marker map. The switch cases fall through, so a fresh call (state 0)
     * builds the map and runs on to the break. States 1 to 3 skip building it, and any other
     * restored state pushes a frame back and returns.
     */
    public static MapValue $annot_func$7(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is popped
        // or map built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String str2 = null;
        Object obj3 = null;
        boolean flag4 = false;
        int state = 0;

        // Resuming logic.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, so frames come back in the reverse of the
            // order they were pushed; the cast requires that the top frame belongs to this method.
            $annot_func$7Frame frame = ($annot_func$7Frame) strand.frames[--strand.resumeIndex];
            MapValue resumedMap = frame._0;
            str2 = frame._2;
            obj3 = frame._3;
            flag4 = frame._4;
            state = frame.state;
        }

        MapValueImpl mapValue = null;
        int i = -1;
        switch (state) {
            case 0:
                mapValue = new MapValueImpl(new BMapType(BTypes.typeAny));
                // This single entry, the literal key "ballerina/builtin:tainted" with boolean
                // true, is the whole content of the returned map.
                MapUtils.handleMapStore(mapValue, "ballerina/builtin:tainted", true);
                i = 0;
            case 1:
                i = 1;
            case 2:
                i = 2;
                break;
            case 3:
                break;
            default: {
                // Reached only for a restored state outside 0 to 3. The locals are saved at
                // resumeIndex, which is then incremented so the next frame pushed lands above this
                // one.
                $annot_func$7Frame frame = new $annot_func$7Frame();
                frame._0 = mapValue;
                frame._2 = str2;
                frame._3 = obj3;
                frame._4 = flag4;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return mapValue;
            }
        }
        i = 3;
        return mapValue;
    }

    /**
     * Returns a map whose "$returns$" entry holds the result of $annot_func$7, called through an
     * FPValue on the same strand.
     */
    public static MapValue $annot_func$6(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String str2 = null;
        FPValue fpValue3 = null;
        MapValue mapValue4 = null;
        int state = 0;
        MapValueImpl mapValue = null;

        // Resuming logic.
        if (strand.resumeIndex > 0) {
            // Restoring the outer map, key and function pointer lets a resumed call enter case 1
            // and repeat only the call and the store.
            $annot_func$6Frame frame = ($annot_func$6Frame) strand.frames[--strand.resumeIndex];
            mapValue = (MapValueImpl) frame._0;
            str2 = frame._2;
            fpValue3 = frame._3;
            mapValue4 = frame._4;
            state = frame.state;
        }

        int i = -1;
        switch (state) {
            case 0:
                mapValue = new MapValueImpl(new BMapType(BTypes.typeAny));
                str2 = "$returns$";
                // The FPValue pairs the adapter $annot_func$7$lambda$ with a type of no parameters
                // returning map<any>. apply is called below with a one-element array holding the
                // strand, which the adapter casts back.
                fpValue3 = new FPValue(_2pc_participant::$annot_func$7$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)
                        )
                );
                i = 0;
            case 1:
                // state is set to 1 before the call so that, if the callee yields, the saved frame
                // resumes by repeating the call instead of rebuilding the map.
                state = 1;
                mapValue4 = (MapValue) fpValue3.apply(new Object[] { strand });
                // A set strand.yield means the callee stopped early. Breaking skips the store and
                // falls to the frame-saving code below, which returns the partly built map.
                if (strand.yield) {
                    break;
                }
                // Reached only when the call finished: the inner map goes under "$returns$", and
                // control falls through cases 2 to 5 to the return.
                MapUtils.handleMapStore(mapValue, str2, mapValue4);
            case 2:
                i = 2;
            case 3:
                i = 3;
            case 4:
                i = 4;
            case 5:
                i = 5;
                return mapValue;
            default:
                break;
        }
        // Suspended (or unknown state): save the frame so the call can be resumed.
        $annot_func$6Frame frame = new $annot_func$6Frame();
        frame._0 = mapValue;
        frame._2 = str2;
        frame._3 = fpValue3;
        frame._4 = mapValue4;
        frame.state = state;
        // Any frame the callee pushed during apply sits below this one. On resume, this method
        // pops first, and the callee pops its own frame when apply runs again.
        strand.frames[strand.resumeIndex++] = frame;
        return mapValue;
    }

    /**
     * Behaves like $annot_func$7: a fresh call returns a new map<any> holding
     * "ballerina/builtin:tainted" = true.
     */
    public static MapValue $annot_func$9(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String str2 = null;
        Object obj3 = null;
        boolean flag4 = false;
        int state = 0;

        // Resuming logic.
        if (strand.resumeIndex > 0) {
            $annot_func$9Frame frame = ($annot_func$9Frame) strand.frames[--strand.resumeIndex];
            MapValue resumedMap = frame._0;
            str2 = frame._2;
            obj3 = frame._3;
            flag4 = frame._4;
            state = frame.state;
        }

        MapValueImpl mapValue = null;
        int i = -1;
        switch (state) {
            case 0:
                mapValue = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(mapValue, "ballerina/builtin:tainted", true);
                i = 0;
            case 1:
                i = 1;
            case 2:
                i = 2;
                break;
            case 3:
                break;
            default: {
                $annot_func$9Frame frame = new $annot_func$9Frame();
                frame._0 = mapValue;
                frame._2 = str2;
                frame._3 = obj3;
                frame._4 = flag4;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return mapValue;
            }
        }
        i = 3;
        return mapValue;
    }

    /**
     * Follows the same flow as $annot_func$6 but calls $annot_func$9, so a completed call returns
     * {"$returns$": {"ballerina/builtin:tainted": true}}. A yield saves an $annot_func$8Frame with
     * state 1.
     */
    public static MapValue $annot_func$8(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String str2 = null;
        FPValue fpValue3 = null;
        MapValue mapValue4 = null;
        int state = 0;
        MapValueImpl mapValue = null;

        // Resuming logic.
        if (strand.resumeIndex > 0) {
            $annot_func$8Frame frame = ($annot_func$8Frame) strand.frames[--strand.resumeIndex];
            mapValue = (MapValueImpl) frame._0;
            str2 = frame._2;
            fpValue3 = frame._3;
            mapValue4 = frame._4;
            state = frame.state;
        }

        int i = -1;
        switch (state) {
            case 0:
                mapValue = new MapValueImpl(new BMapType(BTypes.typeAny));
                str2 = "$returns$";
                fpValue3 = new FPValue(_2pc_participant::$annot_func$9$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)
                        )
                );
                i = 0;
            case 1:
                state = 1;
                mapValue4 = (MapValue) fpValue3.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(mapValue, str2, mapValue4);
            case 2:
                i = 2;
            case 3:
                i = 3;
            case 4:
                i = 4;
            case 5:
                i = 5;
                return mapValue;
            default:
                break;
        }
        // Suspended (or unknown state): save the frame so the call can be resumed.
        $annot_func$8Frame frame = new $annot_func$8Frame();
        frame._0 = mapValue;
        frame._2 = str2;
        frame._3 = fpValue3;
        frame._4 = mapValue4;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return mapValue;
    }

    /**
     * Adapts the FPValue calling form: args[0] must be the Strand, and any other elements are
     * ignored.
     */
    public static Object $annot_func$7$lambda$(Object[] args) {
        return $annot_func$7((Strand) args[0]);
    }

    /**
     * Adapter called by $annot_func$8, with the same rule that args[0] is the Strand.
     */
    public static Object $annot_func$9$lambda$(Object[] args) {
        return $annot_func$9((Strand) args[0]);
    }

}
