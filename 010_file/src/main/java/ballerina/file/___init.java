/*
 * Registers the ballerina/file module's record and object types with the Ballerina JVM runtime and
 * runs its init and start phases. `main` schedules `ballerina_file__init_` and then
 * `ballerina_file__start_` one after the other on a single scheduler, stopping early if either
 * panics. The init phase initializes the utils module first, builds the four `BType` statics,
 * registers an instance of this class as the module's `ValueCreator`, and then processes
 * annotations. Once it is registered, `createRecordValue` and `createObjectValue` build values
 * from those statics, so they depend on init having run first.
 */
package ballerina.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Acts as the module's value factory; the static `$type$` fields are null until `$createTypes`
 * runs during init.
 */
public class ___init extends ValueCreator {
    public static BType $type$FileEvent;
    public static BType $type$FileError;
    public static BType $type$Listener;
    public static BType $type$ListenerConfig;

    /**
     * Maps a record type name to a new instance bound to its shared static type, for example
     * "FileError" gives a `FileError` backed by `$type$FileError`.
     */
    public MapValue createRecordValue(String recordTypeName) {
        switch(recordTypeName) {
            case "ListenerConfig":
                return new ListenerConfig($type$ListenerConfig);
            case "FileError":
                return new FileError($type$FileError);
            case "FileEvent":
                return new FileEvent($type$FileEvent);
        }
        // Any name other than the three record names ends up here, including null, which `switch`
        // rejects with a `NullPointerException` before this line.
        throw new BLangRuntimeException("No such field or method: " + recordTypeName);
    }

    /**
     * Only "Listener" is known; the object is built first and then initialized by calling its
     * `__init` with the caller's arguments.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand strand, Map<String, Object> properties, Object[] arguments) {
        switch(objectName) {
            case "Listener":
                ObjectValue objVal = new Listener((BObjectType) $type$Listener);
                // `__init` runs on a new strand made from the given scheduler, the parent strand
                // and the properties, and its result is checked only for an error.
                Object result = objVal.call(new Strand(scheduler, strand, properties), "__init", arguments);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return objVal;
        }
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();

    public static boolean serviceEPAvailable = false;

    /**
     * Runs the init phase to completion before the start phase; a panic in either prints its stack
     * trace and returns without calling `stopListeners`.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        FutureValue future = null;
        // The one-element array is the argument slot through which the lambda receives the strand
        // it runs on.
        future = scheduler.scheduleConsumer(new Object[1], new FPValue(___init::$lambda$ballerina_file__init_$, null), null);
        future.strand.scheduler.start();
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        future = scheduler.scheduleConsumer(new Object[1], new FPValue(___init::$lambda$ballerina_file__start_$, null), null);
        // Only the start strand gets a frame stack here, sized for 100 saved frames.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Unpacks the strand from slot 0 and runs the module init on it.
     */
    public static void $lambda$ballerina_file__init_$(Object[] args) {
        Strand scheduled = (Strand) args[0];
        ballerina_file__init_(scheduled);
    }

    public static void $lambda$ballerina_file__start_$(Object[] args) {
        Strand scheduled = (Strand) args[0];
        ballerina_file__start_(scheduled);
    }

    /**
     * Creates empty type shells before any fields are filled, so types can refer to each other
     * regardless of population order.
     */
    public static void $createTypeInstances() {
        $type$FileEvent = new BRecordType("FileEvent", new BPackage("ballerina", "file",""), 1, true);
        $type$FileError = new BRecordType("FileError", new BPackage("ballerina", "file",""), 0, true);
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina", "file",""), 1);
        $type$ListenerConfig = new BRecordType("ListenerConfig", new BPackage("ballerina", "file",""), 1, true);
    }

    /**
     * Both fields are strings, kept in insertion order by the `LinkedHashMap`, and the null rest
     * type permits no extra fields.
     */
    public static void $populate$type$FileEvent() {
        BRecordType recordType = (BRecordType) $type$FileEvent;

        Map<String, BField> boundRecordFields = new LinkedHashMap<>();
        boundRecordFields.put("name", new BField(BTypes.typeString, "name", 257));
        boundRecordFields.put("operation", new BField(BTypes.typeString, "operation", 257));

        recordType.setFields(boundRecordFields);
        recordType.restFieldType = null;
    }

    public static void $populate$type$FileError() {
        BRecordType recordType = (BRecordType) $type$FileError;

        Map<String, BField> boundRecordFields = new LinkedHashMap<>();
        boundRecordFields.put("message", new BField(BTypes.typeString, "message", 1));

        recordType.setFields(boundRecordFields);
        recordType.restFieldType = null;
    }

    /**
     * Referencing `$type$ListenerConfig` here is valid even though that type is populated later,
     * because `$createTypeInstances` has already created the instance.
     */
    public static void $populate$type$Listener() {
        BObjectType objectType = (BObjectType) $type$Listener;

        Map<String, BField> objectFields = new LinkedHashMap<>();
        objectFields.put("config", new BField($type$ListenerConfig, "config", 1024));
        objectType.setFields(objectFields);

        // The initializer takes one `ListenerConfig` and returns nil.
        objectType.setInitializer(new AttachedFunction(
            "__init", (BObjectType) $type$Listener, new BFunctionType(new BType[] { $type$ListenerConfig }
        , BTypes.typeNull), 9)
        );

        // Six attached functions are declared, each returning `error` or nil; `__attach` and
        // `register` share the signature (service, string-or-nil).
        AttachedFunction[] objectFunctions = new AttachedFunction[6];
        objectFunctions[0] = new AttachedFunction("__start", (BObjectType) $type$Listener, new BFunctionType(
            new BType[] { }, new BUnionType(
                new BType[] { BTypes.typeError, BTypes.typeNull }
            )), 9);
        objectFunctions[1] = new AttachedFunction("__stop", (BObjectType) $type$Listener, new BFunctionType(
            new BType[] { }, new BUnionType(
                new BType[] { BTypes.typeError, BTypes.typeNull }
            )), 9);
        objectFunctions[2] = new AttachedFunction("__attach", (BObjectType) $type$Listener, new BFunctionType(
            new BType[] { BTypes.typeAnyService, new BUnionType(
                new BType[] { BTypes.typeString, BTypes.typeNull }
            ) }, new BUnionType(
                new BType[] { BTypes.typeError, BTypes.typeNull }
            )), 9);
        objectFunctions[3] = new AttachedFunction("initEndpoint", (BObjectType) $type$Listener, new BFunctionType(
            new BType[] { }, new BUnionType(
                new BType[] { BTypes.typeError, BTypes.typeNull }
            )), 10);
        objectFunctions[4] = new AttachedFunction("register", (BObjectType) $type$Listener, new BFunctionType(
            new BType[] { BTypes.typeAnyService, new BUnionType(
                new BType[] { BTypes.typeString, BTypes.typeNull }
            ) }, new BUnionType(
                new BType[] { BTypes.typeError, BTypes.typeNull }
            )), 10);
        objectFunctions[5] = new AttachedFunction("start", (BObjectType) $type$Listener, new BFunctionType(
            new BType[] { }, new BUnionType(
                new BType[] { BTypes.typeError, BTypes.typeNull }
            )), 10);
        objectType.setAttachedFunctions(objectFunctions);
    }

    /**
     * `path` may be a string or nil, `recursive` is a boolean, and no rest fields are allowed.
     */
    public static void $populate$type$ListenerConfig() {
        BRecordType recordType = (BRecordType) $type$ListenerConfig;

        Map<String, BField> boundRecordFields = new LinkedHashMap<>();
        boundRecordFields.put("path", new BField(new BUnionType(
                new BType[] { BTypes.typeString, BTypes.typeNull }
            ), "path", 1));
        boundRecordFields.put("recursive", new BField(BTypes.typeBoolean, "recursive", 1));

        recordType.setFields(boundRecordFields);
        recordType.restFieldType = null;
    }

    /**
     * Instances must exist before any population step, since `$populate$type$Listener` reads
     * `$type$ListenerConfig`.
     */
    public static void $createTypes() {
       $createTypeInstances();
       $populate$type$FileEvent();
       $populate$type$FileError();
       $populate$type$Listener();
       $populate$type$ListenerConfig();
    }

    /**
     * Brings up the utils module (init, then start), then builds the types and registers this
     * factory under "ballerina/file" before any state-dependent work.
     */
    public static void ballerina_file__init_(Strand strand) {
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();
        // After this call, the runtime can create values of this module by name through
        // `createRecordValue` and `createObjectValue`.
        ValueCreator.addValueCreator("ballerina/file", new ___init());
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A fresh run starts in state 0; when `resumeIndex` is positive, the top saved frame is
        // popped and its state is used instead.
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_file__init_Frame frame = (ballerina_file__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object $result$ = null;

        // states 0 to 2 fall through; an unknown state is saved back for a later resume
        switch (state) {
            case 0:
                // Only state 0 creates the annotation map, so a resumed run in states 1 to 3 keeps
                // the existing map.
                $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            case 1:
            case 2:
                break;
            case 3:
                break;
            // For a state outside 0 to 3, the state is pushed back as a new frame and the method
            // returns before annotations are processed.
            default:
                ballerina_file__init_Frame frame = new ballerina_file__init_Frame();
                frame._0 = $result$;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        // Annotation processing runs for all four types against the single shared
        // `$annotation_data` map.
        AnnotationUtils.processAnnotations($annotation_data, $type$FileEvent);
        AnnotationUtils.processAnnotations($annotation_data, $type$FileError);
        AnnotationUtils.processAnnotations($annotation_data, $type$Listener);
        AnnotationUtils.processAnnotations($annotation_data, $type$ListenerConfig);
    }

    /**
     * Follows the same resume pattern as init, but no state does any work; states 0 to 3 simply
     * finish.
     */
    public static void ballerina_file__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_file__start_Frame frame = (ballerina_file__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object $result$ = null;

        // Only a state outside 0 to 3 has an effect here: it is saved back onto the strand's frame
        // stack.
        switch (state) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                ballerina_file__start_Frame frame = new ballerina_file__start_Frame();
                frame._0 = $result$;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
