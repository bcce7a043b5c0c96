/*
 * Initializes the ballerina/filepath module on a Ballerina strand and also serves as a launcher
 * entry point. main runs the init function to completion, then the start function, and stops
 * early, printing the panic, if either one panics. Init first runs the init and start functions of
 * io, log, system and utils. It then registers this class as the module's value creator and fills
 * the shared static globals: the annotation map, a host flag read from the OS environment
 * variable, the path and path-list separators, and the 22 reserved device names. Both init and
 * start are resumable state machines that push a frame onto strand.frames when they suspend and
 * pop it when they are called again.
 */
package ballerina.filepath;

import ballerina.system.system;

import java.util.Map;
import java.util.function.Consumer;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

@SuppressWarnings("unchecked")
public class ___init extends ValueCreator {

    /**
     * Map of annotation data whose values may be of any type; state 0 of init replaces it with a
     * new empty map.
     */
    public static MapValue $annotation_data;
    /**
     * Lock object paired with $annotation_data; each global below has its own lock in the same
     * way.
     */
    public static final Object $lock$annotation_data = new Object();
    // true when the OS environment variable is set (Windows hosts)
    public static boolean _0_2;
    public static final Object $lock_0 = new Object();
    // path separator of the host
    public static String _1_2;
    public static final Object $lock_1 = new Object();
    // path list separator of the host
    public static String _2_2;
    public static final Object $lock_2 = new Object();

    // reserved device names on Windows
    public static ArrayValue _3_2;
    public static final Object $lock_3 = new Object();

    public static boolean serviceEPAvailable = false;

    public ___init() {
        super();
    }

    /**
     * No record types are listed, so every name reaches default and throws BLangRuntimeException
     * with the name in the message.
     */
    public  MapValue createRecordValue(String recordName) {
        switch (recordName) {
        default:
            throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    /**
     * Likewise no object types are listed, so any typeName reaches default and throws with that
     * name in the message.
     */
    public  ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map fields, Object[] args) {
        switch (typeName) {
        default:
            throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Launcher that runs module init and then module start on one scheduler, each scheduled as its
     * own consumer.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // Start is scheduled only if init finished without a panic; future.panic is checked as
        // soon as scheduler.start() returns.
        FutureValue future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_filepath__init_$, null), null);
        future.strand.scheduler.start();
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_filepath__start_$, null), null);
        // The start strand gets a 100-slot frames array, the stack onto which
        // ballerina_filepath__start_ pushes its frame if it suspends.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        // Reached only when neither function panicked; the two early returns above end main
        // without reaching this call.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter matching Consumer<Object[]>: args[0] is cast to the running Strand and handed to the
     * module function.
     */
    public static void $lambda$ballerina_filepath__init_$(Object[] args) {
        ballerina_filepath__init_((Strand) args[0]);
    }

    public static void $lambda$ballerina_filepath__start_$(Object[] args) {
        ballerina_filepath__start_((Strand) args[0]);
    }

    public static void  $createTypeInstances() {
    }

    public static void  $createTypes() {
        $createTypeInstances();
    }

    /**
     * Module initializer written as a resumable state machine. Dependencies are initialized and
     * started before getEnv is called, so their state is set up first. The dependency calls, the
     * value-creator registration and the cancel check all run on every entry, including a resumed
     * one, before the saved frame is read.
     */
    public static void ballerina_filepath__init_(Strand $strand) {
        ballerina.io.___init.ballerina_io__init_($strand);
        ballerina.io.___init.ballerina_io__start_($strand);
        ballerina.log.___init.ballerina_log__init_($strand);
        ballerina.log.___init.ballerina_log__start_($strand);
        ballerina.system.___init.ballerina_system__init_($strand);
        ballerina.system.___init.ballerina_system__start_($strand);
        ballerina.utils.___init.ballerina_utils__init_($strand);
        ballerina.utils.___init.ballerina_utils__start_($strand);
        $createTypes();
        ValueCreator.addValueCreator("ballerina/filepath", new ___init());
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand aborts with a cancelled-future error before any state is restored or
        // changed.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each local pairs with the frame field of matching number (env _2, value _3, alt _4, sep
        // _6, hasSep _7, altSep _11, hasAltSep _12, index _17, reserved _18). A local that is not
        // both saved and restored comes back as its default after a resume.
        String env = null;
        String value = null;
        String alt = null;
        String sep = null;
        boolean hasSep = false;
        String altSep = null;
        boolean hasAltSep = false;
        long index = 0L;
        String reserved = null;
        // remaining values kept in the resume frame
        long slot19 = 0L;
        String slot20 = null;
        long slot21 = 0L;
        String slot22 = null;
        long slot23 = 0L;
        String slot24 = null;
        long slot25 = 0L;
        String slot26 = null;
        long slot27 = 0L;
        String slot28 = null;
        long slot29 = 0L;
        String slot30 = null;
        long slot31 = 0L;
        String slot32 = null;
        long slot33 = 0L;
        String slot34 = null;
        long slot35 = 0L;
        String slot36 = null;
        long slot37 = 0L;
        String slot38 = null;
        long slot39 = 0L;
        String slot40 = null;
        long slot41 = 0L;
        String slot42 = null;
        long slot43 = 0L;
        String slot44 = null;
        long slot45 = 0L;
        String slot46 = null;
        long slot47 = 0L;
        String slot48 = null;
        long slot49 = 0L;
        String slot50 = null;
        long slot51 = 0L;
        String slot52 = null;
        long slot53 = 0L;
        String slot54 = null;
        long slot55 = 0L;
        String slot56 = null;
        long slot57 = 0L;
        String slot58 = null;
        long slot59 = 0L;
        String slot60 = null;
        long slot61 = 0L;
        int $state = 0;
        // A positive resumeIndex means an earlier call suspended. The top frame is popped by
        // pre-decrementing the index, which matches the post-increment push at the end, and every
        // local plus $state is reloaded from it.
        if ($strand.resumeIndex > 0) {
            ballerina_filepath__init_Frame $frame = (ballerina_filepath__init_Frame) $strand.frames[--$strand.resumeIndex];
            Object $ownerRef = $frame._0;
            env = $frame._2;
            value = $frame._3;
            alt = $frame._4;
            sep = $frame._6;
            hasSep = $frame._7;
            altSep = $frame._11;
            hasAltSep = $frame._12;
            index = $frame._17;
            reserved = $frame._18;
            slot19 = $frame._19;
            slot20 = $frame._20;
            slot21 = $frame._21;
            slot22 = $frame._22;
            slot23 = $frame._23;
            slot24 = $frame._24;
            slot25 = $frame._25;
            slot26 = $frame._26;
            slot27 = $frame._27;
            slot28 = $frame._28;
            slot29 = $frame._29;
            slot30 = $frame._30;
            slot31 = $frame._31;
            slot32 = $frame._32;
            slot33 = $frame._33;
            slot34 = $frame._34;
            slot35 = $frame._35;
            slot36 = $frame._36;
            slot37 = $frame._37;
            slot38 = $frame._38;
            slot39 = $frame._39;
            slot40 = $frame._40;
            slot41 = $frame._41;
            slot42 = $frame._42;
            slot43 = $frame._43;
            slot44 = $frame._44;
            slot45 = $frame._45;
            slot46 = $frame._46;
            slot47 = $frame._47;
            slot48 = $frame._48;
            slot49 = $frame._49;
            slot50 = $frame._50;
            slot51 = $frame._51;
            slot52 = $frame._52;
            slot53 = $frame._53;
            slot54 = $frame._54;
            slot55 = $frame._55;
            slot56 = $frame._56;
            slot57 = $frame._57;
            slot58 = $frame._58;
            slot59 = $frame._59;
            slot60 = $frame._60;
            slot61 = $frame._61;
            $state = $frame.state;
        }
        Object $ownerRef = null;
        // Two labeled blocks route control: break suspend jumps to the frame-saving code, break
        // selectAltSep skips the altSep choice, and a plain break from the switch falls into that
        // choice.
        suspend: {
            selectAltSep: {
                // Cases fall through on purpose: a fresh run starts at 0 and flows through case 7,
                // while a resumed run re-enters at the saved state. For example, a suspension
                // during getEnv saves state 1, so the resumed call repeats case 1 and reads the
                // result from the strand.
                switch ($state) {
                case 0:
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    env = "OS";
                case 1:
                    // State 1 is recorded before the call so that a yield saves it, and resumption
                    // repeats this step rather than recreating the annotation map.
                    $state = 1;
                    // When resuming after an external call blocked, the result comes from
                    // $strand.returnValue and the flag is cleared, so getEnv is not called a
                    // second time.
                    if ($strand.blockedOnExtern) {
                        $strand.blockedOnExtern = false;
                        value = (String) $strand.returnValue;
                    } else {
                        value = system.getEnv($strand, env, true);
                    }
                    // On a yield, value is not yet usable; control leaves through suspend so the
                    // frame is saved with state 1.
                    if ($strand.yield) {
                        break suspend;
                    }
                    // Example: a non-empty OS value gives true, so sep becomes "\\" and altSep
                    // ";"; a value equal to "" gives false, so sep is "/" and altSep ":".
                    _0_2 = !TypeChecker.isEqual(value, "");
                    hasSep = _0_2;
                case 2:
                case 3:
                    if (hasSep) {
                        sep = "\\";
                    } else {
                        sep = "/";
                    }
                case 4:
                case 5:
                case 6:
                case 7:
                    _1_2 = sep;
                    // hasAltSep copies the same host flag, so on a fresh run both separators
                    // follow one host check; the break then leaves the switch and enters the
                    // altSep choice.
                    hasAltSep = _0_2;
                    break;
                // States 8 and 9 resume at the altSep choice using the restored hasAltSep; 10 to
                // 13 skip it and keep the restored altSep; 14 to 17 return without touching the
                // globals; any other state saves a frame again.
                case 8:
                case 9:
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                    break selectAltSep;
                case 14:
                case 15:
                case 16:
                case 17:
                    return;
                default:
                    break suspend;
                }
                if (hasAltSep) {
                    altSep = ";";
                } else {
                    altSep = ":";
                }
            }
            _2_2 = altSep;
            // reserved device names on Windows
            _3_2 = new ArrayValue(new BArrayType(BTypes.typeString, -1), -1);
            // The explicit indices 0 to 21 leave the list with 22 entries in this order: four
            // single names, then COM1 to COM9, then LPT1 to LPT9.
            Lists.add(_3_2, 0, "CON");
            Lists.add(_3_2, 1, "PRN");
            Lists.add(_3_2, 2, "AUX");
            Lists.add(_3_2, 3, "NUL");
            Lists.add(_3_2, 4, "COM1");
            Lists.add(_3_2, 5, "COM2");
            Lists.add(_3_2, 6, "COM3");
            Lists.add(_3_2, 7, "COM4");
            Lists.add(_3_2, 8, "COM5");
            Lists.add(_3_2, 9, "COM6");
            Lists.add(_3_2, 10, "COM7");
            Lists.add(_3_2, 11, "COM8");
            Lists.add(_3_2, 12, "COM9");
            Lists.add(_3_2, 13, "LPT1");
            Lists.add(_3_2, 14, "LPT2");
            Lists.add(_3_2, 15, "LPT3");
            Lists.add(_3_2, 16, "LPT4");
            Lists.add(_3_2, 17, "LPT5");
            Lists.add(_3_2, 18, "LPT6");
            Lists.add(_3_2, 19, "LPT7");
            Lists.add(_3_2, 20, "LPT8");
            Lists.add(_3_2, 21, "LPT9");
            // Normal completion returns here, so the frame below is built only when control leaves
            // through break suspend.
            return;
        }
        // Saves every local and the current $state, stores the frame at resumeIndex and then
        // increments it, so the next call pops this same slot. The strand's frames array must have
        // room at that index.
        ballerina_filepath__init_Frame $frame = new ballerina_filepath__init_Frame();
        $frame._0 = $ownerRef;
        $frame._2 = env;
        $frame._3 = value;
        $frame._4 = alt;
        $frame._6 = sep;
        $frame._7 = hasSep;
        $frame._11 = altSep;
        $frame._12 = hasAltSep;
        $frame._17 = index;
        $frame._18 = reserved;
        $frame._19 = slot19;
        $frame._20 = slot20;
        $frame._21 = slot21;
        $frame._22 = slot22;
        $frame._23 = slot23;
        $frame._24 = slot24;
        $frame._25 = slot25;
        $frame._26 = slot26;
        $frame._27 = slot27;
        $frame._28 = slot28;
        $frame._29 = slot29;
        $frame._30 = slot30;
        $frame._31 = slot31;
        $frame._32 = slot32;
        $frame._33 = slot33;
        $frame._34 = slot34;
        $frame._35 = slot35;
        $frame._36 = slot36;
        $frame._37 = slot37;
        $frame._38 = slot38;
        $frame._39 = slot39;
        $frame._40 = slot40;
        $frame._41 = slot41;
        $frame._42 = slot42;
        $frame._43 = slot43;
        $frame._44 = slot44;
        $frame._45 = slot45;
        $frame._46 = slot46;
        $frame._47 = slot47;
        $frame._48 = slot48;
        $frame._49 = slot49;
        $frame._50 = slot50;
        $frame._51 = slot51;
        $frame._52 = slot52;
        $frame._53 = slot53;
        $frame._54 = slot54;
        $frame._55 = slot55;
        $frame._56 = slot56;
        $frame._57 = slot57;
        $frame._58 = slot58;
        $frame._59 = slot59;
        $frame._60 = slot60;
        $frame._61 = slot61;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
    }

    /**
     * Module start function; its only work is the cancel check and the resume protocol.
     */
    public static void ballerina_filepath__start_(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The state defaults to 0 and is replaced by the saved state when a frame is popped.
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            ballerina_filepath__start_Frame $frame = (ballerina_filepath__start_Frame) $strand.frames[--$strand.resumeIndex];
            Object $ownerRef = $frame._0;
            $state = $frame.state;
        }
        Object $ownerRef = null;
        // States 0 to 3 finish at once. Any other restored state is written into a new frame and
        // pushed again, so the strand stays at that same state.
        switch ($state) {
        case 0:
        case 1:
        case 2:
        case 3:
            break;
        default: {
            ballerina_filepath__start_Frame $frame = new ballerina_filepath__start_Frame();
            $frame._0 = $ownerRef;
            $frame.state = $state;
            $strand.frames[$strand.resumeIndex++] = $frame;
            return;
        }
        }
    }
}
