/*
 * Bridges config calls to the stdlib config classes and supplies annotation maps. contains,
 * setConfig and get each forward the strand and key, plus the value or type, to Contains,
 * SetConfig or GetConfig, and pass no taint flag on. $annot_func$10 and $annot_func$12 each return
 * a new map<any> holding "ballerina/builtin:untainted" mapped to true. $annot_func$11 and
 * $annot_func$13 call those two through FPValue wrappers and store the returned map under
 * "$param$.key" in a new map. All four annotation methods resume the way module init does: a
 * popped frame's state selects the switch case, and unfinished work pushes a frame.
 */
package ballerina.config;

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
import org.ballerinalang.stdlib.config.Contains;
import org.ballerinalang.stdlib.config.GetConfig;
import org.ballerinalang.stdlib.config.SetConfig;

/**
 * This class contains config native function implementations.
 *
 */
public class natives {
    /**
     * Checks whether a given config exists.
     *
     * @param strand   current strand
     * @param key configuration key
     * @return true if a value exists otherwise false
     */
    public static boolean contains(Strand strand, String key, boolean taint) {
        // The taint flag is accepted but not forwarded; the result is whatever Contains.contains
        // reports.
        return Contains.contains(strand, key);
    }

    /**
     * Sets the value for a given key.
     *
     * @param strand   current strand
     * @param key configuration key
     */
    public static void setConfig(Strand strand, String key, boolean keyTaint, Object value, boolean valueTaint) {
        // Both taint flags are dropped, and only strand, key and value reach SetConfig.
        SetConfig.setConfig(strand, key, value);
    }

    /**
     * Gets config value of the given key.
     *
     * @param strand current strand
     * @param key configuration key
     * @param type return type descriptor
     * @return config value of the user defined type or error
     */
    public static Object get(Strand strand, String key, boolean keyTaint, Object type, boolean typeTaint) {
        // type is passed on as the Object it arrived as, and whatever GetConfig.get returns is
        // returned as is.
        return GetConfig.get(strand, key, type);
    }

    /**
     * Builds the untainted annotation map and takes no input apart from the strand.
     */
    public static MapValue $annot_func$10(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValueImpl                   impl = null;
        $annot_func$10Frame frame =  null;
        String key                   = null;
        Object currentStrand         = null;
        boolean taintCheck           = false;

        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Pops the latest saved frame and reads its slots and state.
            frame = ($annot_func$10Frame) strand.frames[--strand.resumeIndex];
            MapValue savedMap = frame._0;
            key = frame._2;
            currentStrand = frame._3;
            taintCheck = frame._4;
            state = frame.state;
        }
        // A fresh call takes state 0: it builds the map, stores "ballerina/builtin:untainted" as
        // true, and falls through to the break in case 2, so it returns
        // {"ballerina/builtin:untainted": true}.
        switch (state) {
            case 0:
                impl = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(impl, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            // Any state outside 0 to 3 saves the locals in a new frame, pushes it at resumeIndex
            // and returns impl as it stands.
            default:
                frame = new $annot_func$10Frame();
                frame._0 = impl;
                frame._2 = key;
                frame._3 = currentStrand;
                frame._4 = taintCheck;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return impl;
        }
        return impl;
    }

    /**
     * Builds a map with one entry, "$param$.key", whose value is the map $annot_func$10 produces
     * through an FPValue call. Traced for a fresh call, impl ends as {"$param$.key":
     * {"ballerina/builtin:untainted": true}}.
     */
    public static MapValue $annot_func$11(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValueImpl                   impl = null;
        $annot_func$11Frame frame =  null;
        String key                   = null;
        FPValue<Object[], Object> func               = null;
        MapValue result                = null;

        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // Unlike $annot_func$10, the resume path also restores impl, so the map returned after
            // a resume is the one built in case 0.
            frame = ($annot_func$11Frame) strand.frames[--strand.resumeIndex];
            impl = (MapValueImpl) frame._0;
            key = frame._2;
            func = frame._3;
            result = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                impl = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                key = "$param$.key";
                // The function type takes no parameters and returns map<any>, which matches what
                // $annot_func$10$lambda$ returns.
                func = new FPValue<Object[], Object>(natives::$annot_func$10$lambda$,
            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // state is set to 1 before the call, so a frame saved after a yield resumes at
                // case 1 and repeats the call.
                state = 1;
                result = (MapValue)func.apply(new Object[]{strand});
                // the called function yielded; save this frame so it can be resumed
                if (strand.yield) {
                    // break leaves the switch for the frame-saving code below, with result not yet
                    // stored.
                    break;
                }
                // Without a yield the result is stored and control falls through to return impl.
                MapUtils.handleMapStore(impl, key, result);
            // States 2 to 5 return impl with no further work.
            case 2:
            case 3:
            case 4:
            case 5:
                return impl;
            default:
                // Any other state leaves the switch and reaches the frame push below.
                break;
        }
        // Reached on a yield (state 1) or an unknown state. The frame keeps impl, key, func and
        // result for the next resume, and impl is returned as it is, possibly still empty.
        frame = new $annot_func$11Frame();
        frame._0 = impl;
        frame._2 = key;
        frame._3 = func;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return impl;
    }

    /**
     * Follows the same steps as $annot_func$10 with its own frame type; a fresh call returns
     * {"ballerina/builtin:untainted": true}.
     */
    public static MapValue $annot_func$12(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValueImpl                   impl = null;
        $annot_func$12Frame frame =  null;
        String key                   = null;
        Object currentStrand         = null;
        boolean taintCheck           = false;

        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$12Frame) strand.frames[--strand.resumeIndex];
            MapValue savedMap = frame._0;
            key = frame._2;
            currentStrand = frame._3;
            taintCheck = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                impl = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(impl, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                frame = new $annot_func$12Frame();
                frame._0 = impl;
                frame._2 = key;
                frame._3 = currentStrand;
                frame._4 = taintCheck;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return impl;
        }
        return impl;
    }

    /**
     * Works like $annot_func$11 but calls $annot_func$12 through $annot_func$12$lambda$ and saves
     * a $annot_func$13Frame on a yield.
     */
    public static MapValue $annot_func$13(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValueImpl                   impl = null;
        $annot_func$13Frame frame =  null;
        String key                   = null;
        FPValue<Object[], Object> func               = null;
        MapValue result                = null;

        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            frame = ($annot_func$13Frame) strand.frames[--strand.resumeIndex];
            impl = (MapValueImpl) frame._0;
            key = frame._2;
            func = frame._3;
            result = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                impl = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                key = "$param$.key";
                func = new FPValue<Object[], Object>(natives::$annot_func$12$lambda$,
            new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                result = (MapValue)func.apply(new Object[]{strand});
                // the called function yielded; save this frame so it can be resumed
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(impl, key, result);
            case 2:
            case 3:
            case 4:
            case 5:
                return impl;
            default:
                break;
        }
        frame = new $annot_func$13Frame();
        frame._0 = impl;
        frame._2 = key;
        frame._3 = func;
        frame._4 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return impl;
    }

    /**
     * Adapter with the Object[] shape that FPValue.apply uses; params[0] must be the Strand, as
     * $annot_func$11 passes it.
     */
    public static Object $annot_func$10$lambda$(Object[] params) {
        return $annot_func$10((Strand) params[0]);
    }

    /**
     * Same adapter for $annot_func$12, used by $annot_func$13.
     */
    public static Object $annot_func$12$lambda$(Object[] params) {
        return $annot_func$12((Strand) params[0]);
    }

}
