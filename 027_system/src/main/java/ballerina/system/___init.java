/*
 * Starts the ballerina/system module. main runs an init phase and then a start phase on one
 * scheduler, printing a panic's stack trace and returning early if either fails. The init phase
 * runs the time and utils modules' init and start, builds the FileInfo object type and registers
 * this class as the value creator for "ballerina/system". It then creates the annotation map and
 * processes annotations against FileInfo. createObjectValue can only build FileInfo and relies on
 * $type$FileInfo, which stays null until $createTypes has run. The start phase does nothing beyond
 * the strand checks shared by every phase.
 */
package ballerina.system;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * This class represent class for module initialization.
 */
public class ___init extends org.ballerinalang.jvm.values.ValueCreator {
    /**
     * Null until $createTypeInstances runs during the init phase; $populate$type$FileInfo then
     * fills it.
     */
    public static BType $type$FileInfo;
    /**
     * Created in state 0 of the init phase and then passed to processAnnotations.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data;
    public static boolean serviceEPAvailable;

    public ___init() {
        super();
    }

    @Override
    public org.ballerinalang.jvm.values.MapValue createRecordValue(String qualifiedRecordName) {
        // The switch has no cases, so every record name reaches the throw.
        switch (qualifiedRecordName.hashCode()) {
        }
        throw new BLangRuntimeException("No such field or method: " + qualifiedRecordName);
    }

    @Override
    public org.ballerinalang.jvm.values.ObjectValue createObjectValue(String qualifiedObjectName,
                                                                      Scheduler scheduler,
                                                                      Strand parentStrand,
                                                                      Map<String, Object> properties,
                                                                      Object... args) {
        // Only "FileInfo" is built; its __init runs on a new Strand made from the given scheduler,
        // parent strand and properties.
        switch (qualifiedObjectName) {
            case "FileInfo":
                org.ballerinalang.jvm.values.ObjectValue value = new FileInfo((BObjectType) ___init.$type$FileInfo);
                Object result = value.call(new Strand(scheduler, parentStrand, properties), "__init", args);
                // An ErrorValue returned by the initializer is thrown instead of the object being
                // returned.
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return value;
        }
        throw new BLangRuntimeException("No such field or method: " + qualifiedObjectName);
    }

    public static void main(String[] args) {
        // Listeners are started before both phases and stopped after them; an early return on
        // panic skips stopListeners.
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // Start is only scheduled after scheduler.start() returns for init and that future's panic
        // has been checked.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>((Consumer<Object[]>)
                ___init::$lambda$ballerina_system__init_$, null), null);
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace(); return;
        }
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>((Consumer<Object[]>)
                ___init::$lambda$ballerina_system__start_$, null), null);
        // The start strand gets a 100-slot frames array, the stack that the suspension paths index
        // by resumeIndex.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace(); return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter for scheduleConsumer; the strand is taken from args[0].
     */
    public static void $lambda$ballerina_system__init_$(Object[] args) {
        ___init.ballerina_system__init_((Strand) args[0]);
    }

    public static void $lambda$ballerina_system__start_$(Object[] args) {
        ___init.ballerina_system__start_((Strand) args[0]);
    }

    public static void $createTypeInstances() {
        // Creates the FileInfo type object, which $populate$type$FileInfo then fills with fields
        // and functions.
        ___init.$type$FileInfo = new BObjectType("FileInfo", new BPackage("ballerina", "system", ""), 1);
    }

    public static void $populate$type$FileInfo() {
        BObjectType t = (BObjectType) ___init.$type$FileInfo;
        // LinkedHashMap keeps the fields in the order name, size, modifiedTime, dir.
        Map<String, BField> $f = new LinkedHashMap<String, BField>();
        $f.put("name", new BField(org.ballerinalang.jvm.types.BTypes.typeString, "name", 0));
        $f.put("size", new BField(org.ballerinalang.jvm.types.BTypes.typeInt, "size", 0));
        // This reads ballerina.time.___init.$type$Time, and ballerina_system__init_ calls the time
        // module's init and start before $createTypes.
        $f.put("modifiedTime", new BField(ballerina.time.___init.$type$Time, "modifiedTime", 0));
        $f.put("dir", new BField(org.ballerinalang.jvm.types.BTypes.typeBoolean, "dir", 0));
        t.setFields($f);
        // The initializer's parameter types match the value arguments of __init in order (string,
        // int, Time, boolean); the flags are not listed.
        BType[] $p = new BType[4];
        $p[0] = org.ballerinalang.jvm.types.BTypes.typeString;
        $p[1] = org.ballerinalang.jvm.types.BTypes.typeInt;
        $p[2] = ballerina.time.___init.$type$Time;
        $p[3] = org.ballerinalang.jvm.types.BTypes.typeBoolean;
        t.setInitializer(new AttachedFunction("__init", t, new BFunctionType($p, org.ballerinalang.jvm.types.BTypes.typeNull),
                9));
        // These are the four attached functions, none taking parameters, matching the names call
        // dispatches besides __init.
        AttachedFunction[] $a = new AttachedFunction[4];
        $a[0] = new AttachedFunction("getName", ((BObjectType) ___init.$type$FileInfo), new BFunctionType(new BType[] {},
                org.ballerinalang.jvm.types.BTypes.typeString), 9);
        $a[1] = new AttachedFunction("getSize", ((BObjectType) ___init.$type$FileInfo), new BFunctionType(new BType[] {},
                org.ballerinalang.jvm.types.BTypes.typeInt), 9);
        $a[2] = new AttachedFunction("getLastModifiedTime", ((BObjectType) ___init.$type$FileInfo), new BFunctionType(new BType[] {},
                ballerina.time.___init.$type$Time), 9);
        $a[3] = new AttachedFunction("isDir", ((BObjectType) ___init.$type$FileInfo), new BFunctionType(new BType[] {},
                org.ballerinalang.jvm.types.BTypes.typeBoolean), 9);
        t.setAttachedFunctions($a);
    }

    public static void $createTypes() {
        // Instances have to exist first, because population casts and fills $type$FileInfo.
        ___init.$createTypeInstances();
        ___init.$populate$type$FileInfo();
    }

    public static void ballerina_system__init_(Strand strand) {
        // The time and utils modules run init and start before this module builds its types.
        ballerina.time.___init.ballerina_time__init_(strand);
        ballerina.time.___init.ballerina_time__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        ___init.$createTypes();
        // Registration comes after $createTypes, so a FileInfo made through this creator receives
        // a non-null type.
        org.ballerinalang.jvm.values.ValueCreator.addValueCreator("ballerina/system", new ___init());
        org.ballerinalang.jvm.values.ChannelDetails[] strandAlteredChnls = new org.ballerinalang.jvm.values.ChannelDetails[0];
        strand.updateChannelDetails(strandAlteredChnls);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        // Function body
        int $x$ = 0;
        // A resume restores only the state; a saved frame carries a null _0.
        if (strand.resumeIndex > 0) {
            ballerina_system__init_Frame frame = (ballerina_system__init_Frame) strand.frames[--strand.resumeIndex];
            $x$ = frame.state;
        }
        switch ($x$) {
            case 0:
                // State 0 creates an empty map whose values have type any.
                ___init.$annotation_data = new MapValueImpl<String, Object>(new BMapType(
                        org.ballerinalang.jvm.types.BTypes.typeAny));
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // an unknown state is stored back on the strand for a later resume
                ballerina_system__init_Frame frame = new ballerina_system__init_Frame();
                frame._0 = null;
                frame.state = $x$;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        // This runs only when the switch breaks; the default path returns first and skips
        // annotation processing.
        AnnotationUtils.processAnnotations(___init.$annotation_data, ___init.$type$FileInfo);
    }

    /**
     * The start phase has no body: states 0 to 3 just break, and any other restored state is
     * pushed back onto the strand.
     */
    public static void ballerina_system__start_(Strand strand) {
        org.ballerinalang.jvm.values.ChannelDetails[] strandAlteredChnls = new org.ballerinalang.jvm.values.ChannelDetails[0];
        strand.updateChannelDetails(strandAlteredChnls);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        // Function body
        int $x$ = 0;
        if (strand.resumeIndex > 0) {
            ballerina_system__start_Frame frame = (ballerina_system__start_Frame) strand.frames[--strand.resumeIndex];
            $x$ = frame.state;
        }
        switch ($x$) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // an unknown state is stored back on the strand for a later resume
                ballerina_system__start_Frame frame = new ballerina_system__start_Frame();
                frame._0 = null;
                frame.state = $x$;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    static {
        // This runs at class load, before main, creating the lock object and setting the service
        // flag to false.
        $lock$annotation_data = new Object();
        serviceEPAvailable = false;
    }
}
