/*
 * Builds annotation maps on a Ballerina strand, in three pairs of functions that follow the same
 * pattern. Each odd-numbered function returns a new map<any> whose one entry sets
 * "ballerina/builtin:tainted" to true. Each even-numbered function wraps its partner (30 with 31,
 * 32 with 33, 34 with 35) in an FPValue, calls it with the strand, and stores the result under
 * "$returns$" in its own map. Every function first resets the strand's channel details and throws
 * a cancelled-future error if the strand is cancelled. To suspend, a function pushes its locals
 * onto strand.frames at resumeIndex, and the next entry pops that frame and continues from the
 * saved stage.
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
 * Has only static members, so the functions share no state except what the Strand argument
 * carries.
 */
public class strings {
    /**
     * On a fresh call resumeIndex is 0, so stage stays 0 and the result is the map holding only
     * the tainted entry.
     */
    public static MapValue $annot_func$31(Strand strand) {
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        // The check comes before any map is built, so a cancelled strand gets an exception and no
        // partial result.
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String hashKey = null;
        Object value = null;
        boolean lookupResult = false;
        int stage = 0;
        
        if(strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame, since a push leaves resumeIndex one past the last
            // saved frame. The saved map is read into savedVal, but val is declared below and
            // starts null, so a resumed call at stage 1, 2 or 3 returns null.
            $annot_func$31Frame frame = ($annot_func$31Frame)strand.frames[--strand.resumeIndex];
            MapValue savedVal = frame._0;
            hashKey = frame._2;
            value = frame._3;
            lookupResult = frame._4;
            stage = frame.state;
        }
        
        MapValue val = null;
        switch(stage) {
            case 0:
            val = new MapValueImpl<String, Object>(
            new BMapType(BTypes.typeAny));
            // Case 0 falls through into cases 1 and 2, which break, so the filled map reaches the
            // final return.
            MapUtils.handleMapStore(val, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
            break;
            case 3:
            break;
            // Only a stage outside 0 to 3 gets here. Because case 0 did not run, the frame stores
            // val as null and null is returned.
            default:
            $annot_func$31Frame frame = new $annot_func$31Frame();
            frame._0 = val;
            frame._2 = hashKey;
            frame._3 = value;
            frame._4 = lookupResult;
            frame.state = stage;
            strand.frames[strand.resumeIndex++] = frame;
            return val;
        }
        
        return val;
    }
    
    /**
     * Runs its partner $annot_func$31 through a function value and stores that call's map under
     * "$returns$" in a new map.
     */
    public static MapValue $annot_func$30(Strand strand) {
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String hashKey = null;
        FPValue<Object[], Object> value = null;
        MapValue lookupResult = null;
        int stage = 0;
        MapValue val = null;
        
        // Unlike the odd-numbered functions, this restores val as well, so a resumed call keeps
        // the map built before the yield.
        if(strand.resumeIndex > 0) {
            $annot_func$30Frame frame = ($annot_func$30Frame)strand.frames[--strand.resumeIndex];
            val = frame._0;
            hashKey = frame._2;
            value = frame._3;
            lookupResult = frame._4;
            stage = frame.state;
        }
        
        switch(stage) {
            case 0:
            val = new MapValueImpl<String, Object>(
            new BMapType(BTypes.typeAny));
            hashKey = "$returns$";
            // The function type has no parameters and returns map<any>, matching what
            // $annot_func$31 builds. apply still receives the strand as the first array element,
            // which the lambda unpacks.
            value = new FPValue<Object[], Object>(strings::$annot_func$31$lambda$,
            new BFunctionType(new BType[0],
            new BMapType(BTypes.typeAny)));
            case 1:
            // Stage becomes 1 before the call. If the call yields, the frame records 1, and
            // resuming jumps back to case 1 and calls the function again.
            stage = 1;
            lookupResult = (MapValue)value.apply(new Object[]{strand});
            // On a yield the result is not stored; the break leads to the frame-saving code after
            // the switch.
            if (strand.yield) {
                break;
            }
            // Stage 0 falls through to here after a call that did not yield, and the result is put
            // into val before returning.
            MapUtils.handleMapStore(val, hashKey, lookupResult);
            case 2:
            case 3:
            case 4:
            case 5:
            // Stages 2 to 5 return val unchanged without calling the wrapped function.
            return val;
            default:
            break;
        }
        
        // the strand yielded or the stage is unknown: save the state for resumption
        $annot_func$30Frame frame = new $annot_func$30Frame();
        frame._0 = val;
        frame._2 = hashKey;
        frame._3 = value;
        frame._4 = lookupResult;
        frame.state = stage;
        // Post-increment pushes the frame and leaves resumeIndex pointing at the next free slot,
        // which the matching pre-decrement on resumption expects.
        strand.frames[strand.resumeIndex++] = frame;
        return val;
    }
    
    /**
     * Follows the same stages as $annot_func$31 and returns a map with only the tainted entry on a
     * fresh call. It is the function that $annot_func$32 wraps.
     */
    public static MapValue $annot_func$33(Strand strand) {
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String hashKey = null;
        Object value = null;
        boolean lookupResult = false;
        int stage = 0;
        
        if(strand.resumeIndex > 0) {
            $annot_func$33Frame frame = ($annot_func$33Frame)strand.frames[--strand.resumeIndex];
            MapValue savedVal = frame._0;
            hashKey = frame._2;
            value = frame._3;
            lookupResult = frame._4;
            stage = frame.state;
        }
        
        MapValue val = null;
        switch(stage) {
            case 0:
            val = new MapValueImpl<String, Object>(
            new BMapType(BTypes.typeAny));
            MapUtils.handleMapStore(val, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
            break;
            case 3:
            break;
            default:
            $annot_func$33Frame frame = new $annot_func$33Frame();
            frame._0 = val;
            frame._2 = hashKey;
            frame._3 = value;
            frame._4 = lookupResult;
            frame.state = stage;
            strand.frames[strand.resumeIndex++] = frame;
            return val;
        }
        
        return val;
    }
    
    /**
     * Follows the same stages as $annot_func$30, but wraps $annot_func$33.
     */
    public static MapValue $annot_func$32(Strand strand) {
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String hashKey = null;
        FPValue<Object[], Object> value = null;
        MapValue lookupResult = null;
        int stage = 0;
        MapValue val = null;
        
        if(strand.resumeIndex > 0) {
            $annot_func$32Frame frame = ($annot_func$32Frame)strand.frames[--strand.resumeIndex];
            val = frame._0;
            hashKey = frame._2;
            value = frame._3;
            lookupResult = frame._4;
            stage = frame.state;
        }
        
        switch(stage) {
            case 0:
            val = new MapValueImpl<String, Object>(
            new BMapType(BTypes.typeAny));
            hashKey = "$returns$";
            // Pairs this function with $annot_func$33, so the "$returns$" entry holds that
            // function's tainted map.
            value = new FPValue<Object[], Object>(strings::$annot_func$33$lambda$,
            new BFunctionType(new BType[0],
            new BMapType(BTypes.typeAny)));
            case 1:
            stage = 1;
            lookupResult = (MapValue)value.apply(new Object[]{strand});
            if (strand.yield) {
                break;
            }
            MapUtils.handleMapStore(val, hashKey, lookupResult);
            case 2:
            case 3:
            case 4:
            case 5:
            return val;
            default:
            break;
        }
        
        // the strand yielded or the stage is unknown: save the state for resumption
        $annot_func$32Frame frame = new $annot_func$32Frame();
        frame._0 = val;
        frame._2 = hashKey;
        frame._3 = value;
        frame._4 = lookupResult;
        frame.state = stage;
        strand.frames[strand.resumeIndex++] = frame;
        return val;
    }
    
    /**
     * Follows the same stages as $annot_func$31 and is the function that $annot_func$34 wraps.
     */
    public static MapValue $annot_func$35(Strand strand) {
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String hashKey = null;
        Object value = null;
        boolean lookupResult = false;
        int stage = 0;
        
        if(strand.resumeIndex > 0) {
            $annot_func$35Frame frame = ($annot_func$35Frame)strand.frames[--strand.resumeIndex];
            MapValue savedVal = frame._0;
            hashKey = frame._2;
            value = frame._3;
            lookupResult = frame._4;
            stage = frame.state;
        }
        
        MapValue val = null;
        switch(stage) {
            case 0:
            val = new MapValueImpl<String, Object>(
            new BMapType(BTypes.typeAny));
            MapUtils.handleMapStore(val, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
            break;
            case 3:
            break;
            default:
            $annot_func$35Frame frame = new $annot_func$35Frame();
            frame._0 = val;
            frame._2 = hashKey;
            frame._3 = value;
            frame._4 = lookupResult;
            frame.state = stage;
            strand.frames[strand.resumeIndex++] = frame;
            return val;
        }
        
        return val;
    }
    
    /**
     * Follows the same stages as $annot_func$30, but wraps $annot_func$35.
     */
    public static MapValue $annot_func$34(Strand strand) {
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        if(strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String hashKey = null;
        FPValue<Object[], Object> value = null;
        MapValue lookupResult = null;
        int stage = 0;
        MapValue val = null;
        
        if(strand.resumeIndex > 0) {
            $annot_func$34Frame frame = ($annot_func$34Frame)strand.frames[--strand.resumeIndex];
            val = frame._0;
            hashKey = frame._2;
            value = frame._3;
            lookupResult = frame._4;
            stage = frame.state;
        }
        
        switch(stage) {
            case 0:
            val = new MapValueImpl<String, Object>(
            new BMapType(BTypes.typeAny));
            hashKey = "$returns$";
            // Pairs this function with $annot_func$35, so the "$returns$" entry holds that
            // function's tainted map.
            value = new FPValue<Object[], Object>(strings::$annot_func$35$lambda$,
            new BFunctionType(new BType[0],
            new BMapType(BTypes.typeAny)));
            case 1:
            stage = 1;
            lookupResult = (MapValue)value.apply(new Object[]{strand});
            if (strand.yield) {
                break;
            }
            MapUtils.handleMapStore(val, hashKey, lookupResult);
            case 2:
            case 3:
            case 4:
            case 5:
            return val;
            default:
            break;
        }
        
        // the strand yielded or the stage is unknown: save the state for resumption
        $annot_func$34Frame frame = new $annot_func$34Frame();
        frame._0 = val;
        frame._2 = hashKey;
        frame._3 = value;
        frame._4 = lookupResult;
        frame.state = stage;
        strand.frames[strand.resumeIndex++] = frame;
        return val;
    }
    
    /**
     * Adapts the FPValue calling convention of an Object[] argument array. args[0] must be the
     * Strand: an empty array throws an index exception, and a non-Strand value throws
     * ClassCastException.
     */
    public static Object $annot_func$31$lambda$(Object[] args) {
        return $annot_func$31((Strand) args[0]);
    }
    
    /**
     * Unpacks the strand for $annot_func$32, which calls this through its FPValue.
     */
    public static Object $annot_func$33$lambda$(Object[] args) {
        return $annot_func$33((Strand) args[0]);
    }
    
    /**
     * Unpacks the strand for $annot_func$34, which calls this through its FPValue.
     */
    public static Object $annot_func$35$lambda$(Object[] args) {
        return $annot_func$35((Strand) args[0]);
    }
    
}
