/*
 * Sets up the time module at run time and builds its record values. main runs the module's init
 * function on one scheduler and, if that does not panic, its start function. ballerina_time__init_
 * first initializes and starts the utils module. It then builds the three record types, registers
 * this class as the value creator for "ballerina/time", creates the annotation map and processes
 * annotations for each type. createRecordValue later reads the shared static type fields, so
 * $createTypes must have run before any record is created.
 */
package ballerina.time;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;

public class ___init extends ValueCreator {
    /**
     * Set by $createTypeInstances and filled in by the matching $populate method;
     * createRecordValue relies on these fields being set first.
     */
    public static BType $type$TimeZone;

    public static BType $type$Time;

    public static BType $type$TimeError;

    public static java.lang.Object TIME_FORMAT_RFC_1123;

    public static final java.lang.Object $lockTIME_FORMAT_RFC_1123 = new java.lang.Object();

    /**
     * Created on the state-0 path of ballerina_time__init_ and passed to processAnnotations once
     * for each of the three record types.
     */
    public static MapValue $annotation_data;

    public static final java.lang.Object $lock$annotation_data = new java.lang.Object();

    public static boolean serviceEPAvailable = false;

    /**
     * Maps a record name to a new instance of the matching class, typed with the shared type
     * field. For example, "Time" yields new Time($type$Time), which runs its own __init_ on a
     * fresh strand. Any other name throws.
     */
    public org.ballerinalang.jvm.values.MapValue createRecordValue(java.lang.String recordName) {
        switch (recordName) {
            case "TimeZone":
                return new ballerina.time.TimeZone($type$TimeZone);
            case "Time":
                return new ballerina.time.Time($type$Time);
            case "TimeError":
                return new ballerina.time.TimeError($type$TimeError);
            default:
                throw new BLangRuntimeException("No such field or method: " + recordName);
        }
    }

    /**
     * No object types are handled, so every name reaches the default branch and throws; the
     * scheduler, strand, globals and args are not read.
     */
    public org.ballerinalang.jvm.values.ObjectValue createObjectValue(java.lang.String objectName,
                                                                      org.ballerinalang.jvm.Scheduler scheduler,
                                                                      org.ballerinalang.jvm.Strand parentStrand,
                                                                      java.util.Map<java.lang.String, java.lang.Object>
                                                                                  globalVars, java.lang.Object[] args) {
        switch (objectName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }

    /**
     * Starts the listeners, runs init and then start, and stops the listeners only if neither
     * panicked. A panic prints its stack trace and returns early, leaving the listeners running.
     */
    public static void main(java.lang.String[] args) {
        LaunchUtils.startListeners(false);
        org.ballerinalang.jvm.Scheduler scheduler = new org.ballerinalang.jvm.Scheduler(4, false);
        // The one-slot argument array is what the lambda receives; the lambda reads args[0] as the
        // Strand to run on.
        FutureValue startFuture1 = scheduler.scheduleConsumer(new java.lang.Object[1],
                new FPValue(___init::$lambda$ballerina_time__init_$, null), null);
        startFuture1.strand.scheduler.start();
        // Init must finish without a panic before start is scheduled, so start never runs against
        // types that were not created.
        if (startFuture1.panic != null) {
            startFuture1.panic.printStackTrace();
            return;
        }
        FutureValue startFuture2 = scheduler.scheduleConsumer(new java.lang.Object[1],
                new FPValue(___init::$lambda$ballerina_time__start_$, null), null);
        // Gives the start strand a 100-slot frames array, the space that the default branch of a
        // start function writes into through resumeIndex.
        startFuture2.strand.frames = new java.lang.Object[100];
        startFuture2.strand.scheduler.start();
        if (startFuture2.panic != null) {
            startFuture2.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    public static void $lambda$ballerina_time__init_$(java.lang.Object[] args) {
        ballerina_time__init_((Strand) args[0]);
    }

    public static void $lambda$ballerina_time__start_$(java.lang.Object[] args) {
        ballerina_time__start_((Strand) args[0]);
    }

    /**
     * Creates all three type objects before any is populated, so $populate$type$Time can refer to
     * $type$TimeZone for its zone field.
     */
    public static void $createTypeInstances() {
        $type$TimeZone = new BRecordType("TimeZone", new org.ballerinalang.jvm.types.BPackage("ballerina", "time", ""), 1, true);
        $type$Time = new BRecordType("Time", new org.ballerinalang.jvm.types.BPackage("ballerina", "time", ""), 1, true);
        $type$TimeError = new BRecordType("TimeError", new org.ballerinalang.jvm.types.BPackage("ballerina", "time", ""), 0, true);
    }

    public static void $populate$type$TimeZone() {
        BRecordType typeRefType = (BRecordType) $type$TimeZone;
               // LinkedHashMap keeps insertion order, so the fields are listed as id, then offset.
               java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fields =
                       new java.util.LinkedHashMap<String, org.ballerinalang.jvm.types.BField>() {{
                       put("id", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "id", 257));
                       put("offset", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeInt, "offset", 1));

                   }};
                   typeRefType.setFields(fields);
                   typeRefType.restFieldType = null;
    }

    public static void $populate$type$Time() {
        BRecordType typeRefType = (BRecordType) $type$Time;
               java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fields =
                       new java.util.LinkedHashMap<String, org.ballerinalang.jvm.types.BField>() {{
                       put("time", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeInt, "time", 257));
                       // Stores a reference to the TimeZone type object, which must already exist;
                       // $createTypes populates TimeZone before Time.
                       put("zone", new org.ballerinalang.jvm.types.BField($type$TimeZone, "zone", 257));

                   }};
                   typeRefType.setFields(fields);
                   typeRefType.restFieldType = null;
    }

    public static void $populate$type$TimeError() {
        BRecordType typeRefType = (BRecordType) $type$TimeError;
               java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fields =
                       new java.util.LinkedHashMap<String, org.ballerinalang.jvm.types.BField>() {{
                       put("message", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "message", 257));

                   }};
                   typeRefType.setFields(fields);
                   typeRefType.restFieldType = null;
    }

    /**
     * Order matters: if a populate method ran before $createTypeInstances, its cast would give
     * null and setFields would throw NullPointerException.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$TimeZone();
        $populate$type$Time();
        $populate$type$TimeError();
    }

    /**
     * Type creation and value-creator registration happen before the cancel check and the state
     * switch. They therefore run on every call, including a resumed one, and replace the shared
     * type fields each time.
     */
    public static void ballerina_time__init_(org.ballerinalang.jvm.Strand $strand) {
        ballerina.utils.___init.ballerina_utils__init_($strand);
        ballerina.utils.___init.ballerina_utils__start_($strand);
        ___init.$createTypes();
        ValueCreator.addValueCreator("ballerina/time", new ___init());
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Resume from a suspended frame, if any.
        if ($strand.resumeIndex > 0) {
            ballerina_time__init_Frame frame = (ballerina_time__init_Frame) $strand.frames[--$strand.resumeIndex];
            state = frame.state;
        }
        java.lang.Object $temp$value$ = null;
        int phase = 0;
        switch (state) {
            case 0:
                // Only the state-0 path creates the map; its values may be of any type.
                $annotation_data = new MapValueImpl(new BMapType(org.ballerinalang.jvm.types.BTypes.typeAny));
                phase = 0;
            case 1:
                phase = 1;
            case 2:
                phase = 2;
            case 3:
                phase = 3;
                break;
            default: {
                // Unknown state: save the frame and yield.
                ballerina_time__init_Frame frame = new ballerina_time__init_Frame();
                frame._0 = $temp$value$;
                frame.state = state;
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
            }
        }
        // Reached only when the switch breaks, after states 0 to 3; the default branch returns
        // first and skips annotation processing.
        AnnotationUtils.processAnnotations($annotation_data, ___init.$type$TimeZone);
        AnnotationUtils.processAnnotations($annotation_data, ___init.$type$Time);
        AnnotationUtils.processAnnotations($annotation_data, ___init.$type$TimeError);
    }

    /**
     * The start function does no work beyond the cancel check and frame handling; states 0 to 3
     * fall through to return.
     */
    public static void ballerina_time__start_(org.ballerinalang.jvm.Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Resume from a suspended frame, if any.
        if ($strand.resumeIndex > 0) {
            ballerina_time__start_Frame frame = (ballerina_time__start_Frame) $strand.frames[--$strand.resumeIndex];
            state = frame.state;
        }
        java.lang.Object $temp$value$ = null;
        int phase = 0;
        switch (state) {
            case 0:
                phase = 0;
            case 1:
                phase = 1;
            case 2:
                phase = 2;
            case 3:
                phase = 3;
                return;
            default: {
                // Unknown state: save the frame and yield.
                ballerina_time__start_Frame frame = new ballerina_time__start_Frame();
                frame._0 = $temp$value$;
                frame.state = state;
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
