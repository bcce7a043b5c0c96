/*
 * Static functions of the runtime module. sleep and getProperty delegate to native classes.
 * timeout schedules the sleep on a separate strand and returns that strand's future. The two
 * annotation functions build annotation maps. timeout and both annotation functions are resumable:
 * each checks for cancellation, pops its own frame when resumeIndex is positive, and jumps to the
 * saved state. When the strand yields, each pushes a frame with its locals so the next call
 * carries on from that state. $annot_func$1 calls $annot_func$0 through a function pointer and
 * stores the result under "$param$.name".
 */
package ballerina.runtime;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.stdlib.runtime.nativeimpl.GetProperty;
import org.ballerinalang.stdlib.runtime.nativeimpl.Sleep;

/**
 * Extern functions of module ballerina/runtime.
 */
public class runtime {


    /**
     * Delegates to Sleep.sleep with the strand. $timeout$lambda$0$ reaches it with the flag true.
     */
    public static void sleep(Strand strand, long timeInMills, boolean isClosedModule) {
        Sleep.sleep(strand, timeInMills);
    }

    public static  String getProperty(Strand strand, String property, boolean isClosedModule) {
        return GetProperty.getProperty(strand, property);
    }

    /**
     * Example: timeout(s, 500) copies 500 into value$savedval$, continues into state 1 and
     * schedules $timeout$lambda$0$ with args [_, 500, true]. If s is not yielding, control falls
     * through and returns the future. Otherwise a frame with state 1 is pushed and the same future
     * is returned.
     */
    public static  FutureValue timeout( Strand strand,  long millis,  boolean isClosedModule) {
                    long value$savedval$ = 0L;
                    int resumeState = 0;
                    strand.updateChannelDetails(new ChannelDetails[0]);
                    
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            if (strand.resumeIndex > 0) {
                timeoutFrame frame = (timeoutFrame)strand.frames[--strand.resumeIndex];
                FutureValue f = frame._0;
                millis = frame._1;
                isClosedModule = frame._syn0;
                value$savedval$ = frame._2;
                resumeState = frame.state;
            }
        FutureValue f = null;
        
        
        switch (resumeState) {
            case 0:
                // There is no break here. State 0 only captures millis and then continues into
                // state 1. A call resumed at state 1 uses the value restored from the frame
                // instead.
                value$savedval$ = millis;
            case 1:
                resumeState = 1;
                // Runs sleep on a new strand; slot 0 receives that strand.
                Object[] args = new Object[3];
                args[1] = value$savedval$;
                args[2] = true;
                f =  strand.scheduler.scheduleConsumer(args, new FPValue(runtime::$timeout$lambda$0$, null), strand);
                // A yield flag set after scheduling sends control out of the switch to the frame
                // push below, with resumeState already at 1.
                if (strand.yield) {
                    break;
                }
            case 2:
            case 3:
            case 4:
            case 5:
                // Any state from 2 to 5 returns at once without scheduling anything.
                return f;
            // An unrecognised state skips straight to saving a frame that keeps the state
            // unchanged.
            default:
                break;
        }
        // Reached on a yield or an unknown state. It saves the future, millis, the flag and the
        // captured value so that the resumed call can restore them.
        timeoutFrame frame = new timeoutFrame();
        frame._0 = f;
        frame._1 = millis;
        frame._syn0 = isClosedModule;
        frame._2 = value$savedval$;
        frame.state = resumeState;
        strand.frames[strand.resumeIndex++] = frame;
        return f;
    }
    /**
     * In state 0 it builds a map of any with one entry, {"ballerina/builtin:untainted": true}, and
     * returns it. Only state 0 creates the map, so every other state returns null, and the default
     * branch also pushes a frame first.
     */
    public static MapValue $annot_func$0( Strand strand) {
        Object resumeVal = null;
                        String value$annotGroupElement$ = null;
                        boolean isTainted = false;
                        int resumeState = 0;
                        strand.updateChannelDetails(new ChannelDetails[0]);
                                    
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            if (strand.resumeIndex > 0) {
                $annot_func$0Frame frame = ($annot_func$0Frame)strand.frames[--strand.resumeIndex];
                MapValue value$annotLiteral$ = frame._0;
                value$annotGroupElement$ = frame._2;
                resumeVal = frame._3;
                isTainted = frame._4;
                resumeState = frame.state;
            }
        MapValue value$annotLiteral$ = null;
        
        
        switch (resumeState) {
            case 0:
                value$annotLiteral$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value$annotLiteral$, "ballerina/builtin:untainted", true);
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$0Frame frame = new $annot_func$0Frame();
                frame._0 = value$annotLiteral$;
                frame._2 = value$annotGroupElement$;
                frame._3 = resumeVal;
                frame._4 = isTainted;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return value$annotLiteral$;
        }
        return value$annotLiteral$;
    }
    /**
     * Traced from state 0: it creates an empty map, sets the key "$param$.name", and wraps
     * $annot_func$0 as a function with no parameters that returns a map of any. It then calls that
     * function and stores the result, which gives {"$param$.name": {"ballerina/builtin:untainted":
     * true}}.
     */
    public static MapValue $annot_func$1( Strand strand) {
                        FPValue value$anonType$0 = null;
                        MapValue value$annotLiteral$ = null;
                        String value$annotGroupElement$ = null;
                        MapValue value$uncheckedExpr$ = null;
                        int resumeState = 0;
                        strand.updateChannelDetails(new ChannelDetails[0]);
                                    
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            if (strand.resumeIndex > 0) {
                $annot_func$1Frame frame = ($annot_func$1Frame)strand.frames[--strand.resumeIndex];
                value$annotLiteral$ = frame._0;
                value$annotGroupElement$ = frame._2;
                value$anonType$0 = frame._3;
                value$uncheckedExpr$ = frame._4;
                resumeState = frame.state;
            }
        
        
        switch (resumeState) {
            case 0:
                value$annotLiteral$ = new MapValueImpl(new BMapType(BTypes.typeAny));
                value$annotGroupElement$ = "$param$.name";
                value$anonType$0 = new FPValue(runtime::$annot_func$0$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            // There is no break after state 0, so the setup runs straight into the call.
            case 1:
                resumeState = 1;
                value$uncheckedExpr$ = (MapValue)value$anonType$0.apply(new Object[]{ strand });
                // If the call leaves the strand yielding, the partly built map and its key are
                // saved with state 1, so the resumed call applies the function pointer again
                // before storing.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value$annotLiteral$, value$annotGroupElement$, value$uncheckedExpr$);
            case 2:
            case 3:
            case 4:
            case 5:
                return value$annotLiteral$;
            default:
                break;
        }
        $annot_func$1Frame frame = new $annot_func$1Frame();
        frame._0 = value$annotLiteral$;
        frame._2 = value$annotGroupElement$;
        frame._3 = value$anonType$0;
        frame._4 = value$uncheckedExpr$;
        frame.state = resumeState;
        strand.frames[strand.resumeIndex++] = frame;
        return value$annotLiteral$;
    }

    /**
     * Runs on the strand that timeout scheduled. If that strand is flagged blockedOnExtern, the
     * flag is cleared and the call returns without sleeping. Otherwise args[1] is converted with
     * TypeChecker.anyToInt and args[2] is passed on as the flag.
     */
    public static void $timeout$lambda$0$(Object[] args) {
        Strand s = (Strand) args[0];
        if (s.blockedOnExtern) {
            s.blockedOnExtern = false;
            return;
        }
        sleep(s, TypeChecker.anyToInt(args[1]), (Boolean) args[2]);
    }

    /**
     * Used by $annot_func$1 through its FPValue. Slot 0 must hold the Strand, and the map that
     * comes back is returned as an Object.
     */
    public static Object $annot_func$0$lambda$(Object[] args) {
        return $annot_func$0((Strand) args[0]);
    }
}
