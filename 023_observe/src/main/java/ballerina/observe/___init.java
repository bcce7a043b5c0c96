/*
 * Sets up the ballerina/observe module at run time. It builds the runtime types Counter, Snapshot,
 * PercentileValue and StatisticConfig, registers an instance of this class as the module's value
 * creator and creates the module-level maps. main schedules the init function and runs the
 * scheduler; only if init did not panic does it schedule and run start, then stop the listeners.
 * Once registered, createRecordValue and createObjectValue turn a type name into a new value built
 * from the static type fields, so they work only after $createTypes has run. Init and start share
 * one resume pattern: a resuming strand pops a saved frame to recover its state, and an unknown
 * state pushes a frame and returns.
 */
package ballerina.observe;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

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
 * Module initializer and value creator of ballerina/observe.
 */
public class ___init extends ValueCreator {

    /**
     * These type fields stay null until $createTypeInstances runs, and every value-building and
     * dispatch path reads them.
     */
    public static BType $type$Counter;
    public static BType $type$Snapshot;
    public static BType $type$PercentileValue;
    public static BType $type$StatisticConfig;

    /**
     * The tags a Counter gets when none are given: an empty map of strings, made at module init.
     */
    public static MapValue _1_2;
    public static final Object $lock_1_2 = new Object();

    /**
     * A map of any, made in init state 0 and handed to AnnotationUtils with each of the four
     * types.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;

    @Override
    public MapValue createRecordValue(String typeName) {
        // Only the three record names are known, so any other name reaches the exception below;
        // "Counter", for example, throws here because it is built by createObjectValue instead.
        switch (typeName) {
            case "Snapshot":
                return new Snapshot($type$Snapshot);
            case "PercentileValue":
                return new PercentileValue($type$PercentileValue);
            case "StatisticConfig":
                return new StatisticConfig($type$StatisticConfig);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand,
            Map<String, Object> properties, Object[] args) {
        // Only "Counter" is built here; the properties go into the new strand, and args are passed
        // straight to __init.
        switch (typeName) {
            case "Counter":
                ObjectValue value = new Counter((BObjectType) $type$Counter);
                // __init runs on a new strand under the caller's; an error result is thrown.
                Object result = value.call(new Strand(scheduler, strand, properties), "__init", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                // Reached only after __init finished without returning an error value.
                return value;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Runs init and then start on one scheduler; a panic in either is printed and ends main before
     * the listeners are stopped.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The one-slot args array is where the lambda reads its Strand from, at index 0.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_observe__init_$, null), null);
        // The panic field is read only after start returns, so a failed init never lets the start
        // function be scheduled.
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_observe__start_$, null), null);
        // Gives the start strand room for 100 saved frames, which its default branch writes at
        // strand.frames[resumeIndex].
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        // Reached only when both futures ended without a panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's Object[] call to the init function by casting slot 0 to Strand.
     */
    public static void $lambda$ballerina_observe__init_$(Object[] args) {
        ballerina_observe__init_((Strand) args[0]);
    }

    /**
     * The same adapter, for the start function.
     */
    public static void $lambda$ballerina_observe__start_$(Object[] args) {
        ballerina_observe__start_((Strand) args[0]);
    }

    /**
     * Makes empty type shells first, so the populate methods have objects to cast and fill.
     */
    public static void $createTypeInstances() {
        $type$Counter = new BObjectType("Counter", new BPackage("ballerina", "observe", ""), 1);
        $type$Snapshot = new BRecordType("Snapshot", new BPackage("ballerina", "observe", ""), 1, false);
        $type$PercentileValue = new BRecordType("PercentileValue", new BPackage("ballerina", "observe", ""), 1, false);
        $type$StatisticConfig = new BRecordType("StatisticConfig", new BPackage("ballerina", "observe", ""), 1, false);
    }

    /**
     * The fields and methods are those Counter's get, set and call dispatch.
     */
    public static void $populate$type$Counter() {
        BObjectType type = (BObjectType) $type$Counter;
        // LinkedHashMap keeps the fields in the order name, description, metricTags.
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        fields.put("description", new BField(BTypes.typeString, "description", 1));
        fields.put("metricTags", new BField(new BMapType(BTypes.typeString), "metricTags", 1));
        type.setFields(fields);
        // These unions spell string? and map<string>?, so __init takes a required name plus two
        // arguments that may be nil.
        BType optionalString = new BUnionType(new BType[] {BTypes.typeString, BTypes.typeNull});
        BType optionalTags = new BUnionType(new BType[] {new BMapType(BTypes.typeString), BTypes.typeNull});
        type.setInitializer(new AttachedFunction("__init", type,
                new BFunctionType(new BType[] {BTypes.typeString, optionalString, optionalTags}, BTypes.typeNull), 9));
        // register may return an error or nil, increment takes one int, and getValue returns an
        // int; the rest take nothing and return nil.
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("initialize", type, new BFunctionType(new BType[0], BTypes.typeNull), 9),
            new AttachedFunction("register", type, new BFunctionType(new BType[0],
                    new BUnionType(new BType[] {BTypes.typeError, BTypes.typeNull})), 9),
            new AttachedFunction("unregister", type, new BFunctionType(new BType[0], BTypes.typeNull), 9),
            new AttachedFunction("increment", type, new BFunctionType(new BType[] {BTypes.typeInt}, BTypes.typeNull), 9),
            new AttachedFunction("reset", type, new BFunctionType(new BType[0], BTypes.typeNull), 9),
            new AttachedFunction("getValue", type, new BFunctionType(new BType[0], BTypes.typeInt), 9)
        });
    }

    /**
     * The record classes list no fields of their own, so each record type is open to any anydata or
     * error field.
     */
    public static void $populate$type$Snapshot() {
        BRecordType type = (BRecordType) $type$Snapshot;
        type.setFields(new LinkedHashMap<>());
        type.restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$PercentileValue() {
        BRecordType type = (BRecordType) $type$PercentileValue;
        type.setFields(new LinkedHashMap<>());
        type.restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$StatisticConfig() {
        BRecordType type = (BRecordType) $type$StatisticConfig;
        type.setFields(new LinkedHashMap<>());
        type.restFieldType = new BUnionType(new BType[] {BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Order matters: instances come before populating, because each populate method casts a static
     * type field that would otherwise still be null.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Counter();
        $populate$type$Snapshot();
        $populate$type$PercentileValue();
        $populate$type$StatisticConfig();
    }

    /**
     * Builds the types, registers the value creator, then makes the annotation map and the default
     * tags on a fresh run (state 0).
     */
    public static void ballerina_observe__init_(Strand strand) {
        // Types are built and the value creator registered before the state check, so both happen
        // again on a resume.
        $createTypes();
        ValueCreator.addValueCreator("ballerina/observe", new ___init());
        // An empty channel list is given to the strand, since this function declares no channels.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before the resume state or any map is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVal = null;
        int state = 0;
        // A positive resumeIndex means the strand is resuming, so the top frame is popped and its
        // state restored; a resume at state 2, for example, skips making the maps.
        if (strand.resumeIndex > 0) {
            ballerina_observe__init_Frame frame = (ballerina_observe__init_Frame) strand.frames[--strand.resumeIndex];
            resumeVal = frame._0;
            state = frame.state;
        }
        switch (state) {
            // There is no break: after making the maps, state 0 falls into the shared break and
            // goes on to annotation processing.
            case 0:
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Each fresh run replaces _1_2 with a new empty map of strings.
                _1_2 = new MapValueImpl(new BMapType(BTypes.typeString));
            case 1:
            case 2:
            case 3:
                break;
            // Any state outside 0 to 3 saves the state and resume value in a new frame, bumps
            // resumeIndex and returns without processing annotations.
            default:
                ballerina_observe__init_Frame frame = new ballerina_observe__init_Frame();
                frame._0 = resumeVal;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        // Runs for states 0 through 3, using the $annotation_data made in state 0 of the first
        // run.
        AnnotationUtils.processAnnotations($annotation_data, $type$Counter);
        AnnotationUtils.processAnnotations($annotation_data, $type$Snapshot);
        AnnotationUtils.processAnnotations($annotation_data, $type$PercentileValue);
        AnnotationUtils.processAnnotations($annotation_data, $type$StatisticConfig);
    }

    /**
     * Start has no work beyond the cancel check and the resume scaffolding.
     */
    public static void ballerina_observe__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object resumeVal = null;
        int state = 0;
        // The same pop-and-restore as init, but no state has any work.
        if (strand.resumeIndex > 0) {
            ballerina_observe__start_Frame frame = (ballerina_observe__start_Frame) strand.frames[--strand.resumeIndex];
            resumeVal = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // As in init, an unknown state is saved for a later resume and the method returns.
            default:
                ballerina_observe__start_Frame frame = new ballerina_observe__start_Frame();
                frame._0 = resumeVal;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
