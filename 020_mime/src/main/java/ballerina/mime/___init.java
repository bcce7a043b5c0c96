/*
 * Sets up the ballerina/mime module at run time. It builds the Detail record type and the
 * EncodeError and DecodeError error types. It registers itself as the module's value creator, so
 * Detail records can be made by name. main runs the init entry point and then the start entry
 * point on a fresh scheduler, and stops if either panics. The static type fields stay null until
 * $createTypes runs, which ballerina_mime__init_ does after initialising ballerina/utils.
 */
package ballerina.mime;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Initialization, type creation and record value creation for the ballerina/mime module: the
 * error detail record and the encoding and decoding error types.
 */
public class ___init extends ValueCreator {

    /**
     * Shared type objects, assigned by $createTypeInstances and then filled in by the populate
     * methods.
     */
    public static BType $type$Detail;
    public static BType $type$EncodeError;
    public static BType $type$DecodeError;
    /**
     * Annotation values for this module's types, created in state 0 of the init function and read
     * by processAnnotations.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps an exact record name to a new value of that record's shared type; any other name throws.
     */
    public MapValue createRecordValue(String name) {
        // Only the exact name "Detail" is known; "detail", for example, falls through to the
        // exception.
        switch (name) {
            case "Detail":
                return new Detail($type$Detail);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * This module declares no object types, so every name throws.
     */
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map map, Object[] fields) {
        switch (name) {
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // Init runs to completion on the scheduler before start is scheduled; if init panics, its
        // stack trace is printed and start never runs.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_mime__init_$, null), null);
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_mime__start_$, null), null);
        // Start gets a frame stack of 100 slots, the room that a suspended call's pushes at
        // resumeIndex use.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    public static void $lambda$ballerina_mime__init_$(Object[] params) {
        ballerina_mime__init_((Strand) params[0]);
    }

    public static void $lambda$ballerina_mime__start_$(Object[] params) {
        ballerina_mime__start_((Strand) params[0]);
    }

    /**
     * The error types' reasons are one-value finite types; their detail type is attached by the
     * populate methods.
     */
    public static void $createTypeInstances() {
        // Instances come first so that the error types can point at the Detail type object.
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "mime", ""), 0, false);
        $type$EncodeError = new BErrorType("EncodeError", new BPackage("ballerina", "mime", ""),
                new BFiniteType("$anonType$19", new LinkedHashSet() {{ add("{ballerina/mime}EncodingFailed"); }}));
        $type$DecodeError = new BErrorType("DecodeError", new BPackage("ballerina", "mime", ""),
                new BFiniteType("$anonType$20", new LinkedHashSet() {{ add("{ballerina/mime}DecodingFailed"); }}));
    }

    public static void $populate$type$Detail() {
        BRecordType type = (BRecordType) $type$Detail;
        LinkedHashMap fields = new LinkedHashMap() {{
            put("message", new BField(BTypes.typeString, "message", 257));
            put("cause", new BField(BTypes.typeError, "cause", 8193));
        }};
        type.setFields(fields);
        // The rest field type lets a Detail hold extra fields of any anydata or error value beyond
        // message and cause.
        type.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    public static void $populate$type$EncodeError() {
        ((BErrorType) $type$EncodeError).setDetailType($type$Detail);
    }

    public static void $populate$type$DecodeError() {
        ((BErrorType) $type$DecodeError).setDetailType($type$Detail);
    }

    public static void $createTypes() {
        // Order matters: the error types' populate steps attach $type$Detail, which must already
        // exist and carry its fields.
        $createTypeInstances();
        $populate$type$Detail();
        $populate$type$EncodeError();
        $populate$type$DecodeError();
    }

    public static void ballerina_mime__init_(Strand strand) {
        // ballerina/utils is initialised and started first, on the same strand, before this
        // module's own setup.
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();
        // Registering under the module name makes createRecordValue reachable for mime records.
        ValueCreator.addValueCreator("ballerina/mime", new ___init());

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        // resume from a previously yielded frame, if any
        if (strand.resumeIndex > 0) {
            // Pre-decrement pops the frame that the default branch pushed with post-increment,
            // keeping the stack index in step.
            ballerina_mime__init_Frame restoredState = (ballerina_mime__init_Frame) strand.frames[--strand.resumeIndex];
            state = restoredState.state;
        }
        switch (state) {
            case 0:
                // Only state 0 creates the map; resuming at states 1 to 3 goes straight on.
                $annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
            case 1:
            case 2:
            case 3:
                break;
            // An unknown state saves its frame and returns before annotations are processed.
            default:
                // unknown state: save the frame and yield
                ballerina_mime__init_Frame frame = new ballerina_mime__init_Frame();
                frame._0 = null;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        // Annotations are attached to each of the three types in turn.
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$Detail);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$EncodeError);
        AnnotationUtils.processAnnotations((MapValue<String, Object>) $annotation_data, $type$DecodeError);
    }

    public static void ballerina_mime__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        int state = 0;
        // resume from a previously yielded frame, if any
        if (strand.resumeIndex > 0) {
            ballerina_mime__start_Frame restoredState = (ballerina_mime__start_Frame) strand.frames[--strand.resumeIndex];
            state = restoredState.state;
        }
        // Start has no work of its own: states 0 to 3 end at once, and any other state is saved
        // for a later resume.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame and yield
                ballerina_mime__start_Frame frame = new ballerina_mime__start_Frame();
                frame._0 = null;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
