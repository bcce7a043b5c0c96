/*
 * Registers the ballerina/internal module with the runtime. It builds the type descriptors for the
 * CompressionError record and the Path object, installs a value creator that makes instances of
 * them by name, and records annotation data for Path.copyTo and Path.moveTo. main runs two phases
 * on one scheduler, first the module init and then the start function, each on its own strand.
 * ballerina_internal__init_ initializes and starts the time and utils modules first, then creates
 * the types, and only then registers the creator, because both factory methods read the static
 * type fields. The init and start functions are resumable state machines: when a strand yields,
 * their locals are saved as a frame on that strand's frame stack.
 */
package ballerina.internal;

import org.ballerinalang.jvm.values.ValueCreator;

public class ___init extends org.ballerinalang.jvm.values.ValueCreator {

    /**
     * Descriptors are allocated empty by $createTypeInstances and filled in afterwards. They stay
     * null until ballerina_internal__init_ has called $createTypes.
     */
    public static org.ballerinalang.jvm.types.BType $type$CompressionError;

    public static org.ballerinalang.jvm.types.BType $type$Path;

    public static Object INTERNAL_ERROR_CODE;

    public static final Object $lockINTERNAL_ERROR_CODE = new Object();

    public static Object COMPRESSION_ERROR_CODE;

    public static final Object $lockCOMPRESSION_ERROR_CODE = new Object();

    /**
     * Maps keys of the form "Type.method" to annotation value maps. The map is created in state 0
     * of the init function and handed to processAnnotations once both keys are stored.
     */
    public static org.ballerinalang.jvm.values.MapValue $annotation_data;

    public static final Object $lock$annotation_data = new Object();

    public static boolean serviceEPAvailable = false;

    /**
     * Returns a new CompressionError record bound to the populated descriptor. Any other name
     * falls out of the switch and throws BLangRuntimeException, so only that one record name
     * yields a value.
     */
    public org.ballerinalang.jvm.values.MapValue createRecordValue(String typeName) {
        {
            switch (typeName) {
                case "CompressionError":
                    return new CompressionError($type$CompressionError);
                default:
                    break;

            }
        }
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Builds a Path and runs its __init on a new strand whose parent is $parentStrand and which
     * carries the given properties. constructorArgs go to __init unchanged. An ErrorValue returned
     * by __init is thrown instead of the object, so callers only ever get a constructed Path.
     * Unknown type names throw BLangRuntimeException.
     */
    public org.ballerinalang.jvm.values.ObjectValue createObjectValue(String typeName,
            org.ballerinalang.jvm.Scheduler $sc, org.ballerinalang.jvm.Strand $parentStrand,
            java.util.Map properties, Object[] constructorArgs) {
        {
            switch (typeName) {
                case "Path":
                    org.ballerinalang.jvm.values.ObjectValue $obj = new Path(
                            (org.ballerinalang.jvm.types.BObjectType) $type$Path);
                    org.ballerinalang.jvm.Strand $newStrand = new org.ballerinalang.jvm.Strand($sc, $parentStrand,
                            properties);
                    Object constructorResult = $obj.call($newStrand, "__init", constructorArgs);
                    if (constructorResult instanceof org.ballerinalang.jvm.values.ErrorValue) {
                        throw (org.ballerinalang.jvm.values.ErrorValue) constructorResult;
                    }
                    return $obj;
                default:
                    break;

            }
        }
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Entry point: runs the module init to completion, then the start function, and stops at the
     * first phase that panics.
     */
    public static void main(java.lang.String[] args) {
        org.ballerinalang.jvm.launch.LaunchUtils.startListeners(false);
        org.ballerinalang.jvm.Scheduler $sc = new org.ballerinalang.jvm.Scheduler(4, false);
        // The lambda reads slot 0 of this one-element argument array as the running Strand.
        org.ballerinalang.jvm.values.FutureValue $initFuture = $sc
                .scheduleConsumer(new Object[1],
                        new org.ballerinalang.jvm.values.FPValue(
                                (java.util.function.Consumer<Object[]>) ___init::$lambda$ballerina_internal__init_$,
                                null),
                        null);
        // start() runs the scheduler, and panic is read only after it returns. A non-null panic
        // prints its stack trace and returns, which skips the start phase.
        $initFuture.strand.scheduler.start();
        Throwable err = $initFuture.panic;
        if (err != null) {
            err.printStackTrace();
            return;
        }
        org.ballerinalang.jvm.values.FutureValue $startFuture = $sc
                .scheduleConsumer(new Object[1],
                        new org.ballerinalang.jvm.values.FPValue(
                                (java.util.function.Consumer<Object[]>) ___init::$lambda$ballerina_internal__start_$,
                                null),
                        null);
        // Gives the start strand a 100-slot frame stack before it runs, which is where
        // ballerina_internal__start_ would push its frame if it yielded.
        $startFuture.strand.frames = new Object[100];
        $startFuture.strand.scheduler.start();
        err = $startFuture.panic;
        if (err != null) {
            err.printStackTrace();
            return;
        }
        // Reached only when neither phase panicked, because each panic check returns before this
        // point.
        org.ballerinalang.jvm.launch.LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's Consumer<Object[]> shape to the init function by casting slot 0 to
     * Strand. The start lambda below does the same for ballerina_internal__start_.
     */
    public static void $lambda$ballerina_internal__init_$(Object[] args) {
        ballerina_internal__init_((org.ballerinalang.jvm.Strand) args[0]);
    }

    public static void $lambda$ballerina_internal__start_$(Object[] args) {
        ballerina_internal__start_((org.ballerinalang.jvm.Strand) args[0]);
    }

    /**
     * First phase of type setup: allocates both descriptors with no fields yet. This lets Path's
     * method signatures, built in the second phase, refer to $type$Path itself.
     */
    public static void $createTypeInstances() {
        $type$CompressionError = new org.ballerinalang.jvm.types.BRecordType("CompressionError",
                new org.ballerinalang.jvm.types.BPackage("ballerina", "internal", ""), 1, true);
        $type$Path = new org.ballerinalang.jvm.types.BObjectType("Path",
                new org.ballerinalang.jvm.types.BPackage("ballerina", "internal", ""), 1);
    }

    /**
     * Gives CompressionError a single string field, message. A LinkedHashMap keeps the fields in
     * insertion order.
     */
    public static void $populate$type$CompressionError() {
        org.ballerinalang.jvm.types.BRecordType recordType = (org.ballerinalang.jvm.types.BRecordType) $type$CompressionError;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fields = new java.util.LinkedHashMap<>();
        fields.put("message", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString,
                "message", 257));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * Fills Path with its string field root, an __init initializer that takes one string, and
     * sixteen attached functions. Several signatures take or return $type$Path itself
     * (toAbsolutePath, list, copyTo, moveTo, getParentDirectory, resolve), which works only
     * because the empty instance already exists.
     */
    public static void $populate$type$Path() {
        org.ballerinalang.jvm.types.BObjectType objectType = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        java.util.Map<java.lang.String, org.ballerinalang.jvm.types.BField> fields = new java.util.LinkedHashMap<>();
        fields.put("root", new org.ballerinalang.jvm.types.BField(org.ballerinalang.jvm.types.BTypes.typeString, "root",
                1024));
        objectType.setFields(fields);
        org.ballerinalang.jvm.types.BObjectType attachedType = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        objectType.setInitializer(new org.ballerinalang.jvm.types.AttachedFunction("__init", attachedType,
                new org.ballerinalang.jvm.types.BFunctionType(
                        new org.ballerinalang.jvm.types.BType[] { org.ballerinalang.jvm.types.BTypes.typeString },
                        org.ballerinalang.jvm.types.BTypes.typeNull),
                9));
        // The length 16 matches the entries assigned at indices 0 through 15; a slot left
        // unassigned would stay null.
        org.ballerinalang.jvm.types.AttachedFunction[] attachedFunctions = new org.ballerinalang.jvm.types.AttachedFunction[16];
        org.ballerinalang.jvm.types.BObjectType attachedType0 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        attachedFunctions[0] = new org.ballerinalang.jvm.types.AttachedFunction("init", attachedType0,
                new org.ballerinalang.jvm.types.BFunctionType(
                        new org.ballerinalang.jvm.types.BType[] { org.ballerinalang.jvm.types.BTypes.typeString },
                        org.ballerinalang.jvm.types.BTypes.typeNull),
                10);
        attachedFunctions[1] = new org.ballerinalang.jvm.types.AttachedFunction("toAbsolutePath", attachedType,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], $type$Path),
                10);
        attachedFunctions[2] = new org.ballerinalang.jvm.types.AttachedFunction("getPathValue", attachedType,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        org.ballerinalang.jvm.types.BTypes.typeString),
                11);
        attachedFunctions[3] = new org.ballerinalang.jvm.types.AttachedFunction("getName", attachedType,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        org.ballerinalang.jvm.types.BTypes.typeString),
                11);
        attachedFunctions[4] = new org.ballerinalang.jvm.types.AttachedFunction("getExtension", attachedType,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        org.ballerinalang.jvm.types.BTypes.typeString),
                11);
        attachedFunctions[5] = new org.ballerinalang.jvm.types.AttachedFunction("exists", attachedType,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        org.ballerinalang.jvm.types.BTypes.typeBoolean),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType1 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        // list returns a union of a Path array and error, so a caller must check which branch came
        // back.
        attachedFunctions[6] = new org.ballerinalang.jvm.types.AttachedFunction("list", attachedType1,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], new org.ballerinalang.jvm.types.BUnionType(
                        new org.ballerinalang.jvm.types.BType[] { new org.ballerinalang.jvm.types.BArrayType($type$Path, -1), org.ballerinalang.jvm.types.BTypes.typeError })),
                11);
        attachedFunctions[7] = new org.ballerinalang.jvm.types.AttachedFunction("isDirectory", attachedType,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        org.ballerinalang.jvm.types.BTypes.typeBoolean),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType2 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        attachedFunctions[8] = new org.ballerinalang.jvm.types.AttachedFunction("delete", attachedType2,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        new org.ballerinalang.jvm.types.BUnionType(
                                new org.ballerinalang.jvm.types.BType[] { org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull })),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType3 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        attachedFunctions[9] = new org.ballerinalang.jvm.types.AttachedFunction("createDirectory", attachedType3,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        new org.ballerinalang.jvm.types.BUnionType(
                                new org.ballerinalang.jvm.types.BType[] { org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull })),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType4 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        attachedFunctions[10] = new org.ballerinalang.jvm.types.AttachedFunction("createFile", attachedType4,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        new org.ballerinalang.jvm.types.BUnionType(
                                new org.ballerinalang.jvm.types.BType[] { org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull })),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType5 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        // getModifiedTime's result type reads the time module's $type$Time. This is one reason the
        // init function sets up ballerina/time before it calls $createTypes.
        attachedFunctions[11] = new org.ballerinalang.jvm.types.AttachedFunction("getModifiedTime", attachedType5,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        new org.ballerinalang.jvm.types.BUnionType(
                                new org.ballerinalang.jvm.types.BType[] { ballerina.time.___init.$type$Time, org.ballerinalang.jvm.types.BTypes.typeError })),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType6 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        // copyTo and moveTo each take another Path and return error or nil; these are the two
        // methods that get entries in $annotation_data.
        attachedFunctions[12] = new org.ballerinalang.jvm.types.AttachedFunction("copyTo", attachedType6,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[] { $type$Path },
                        new org.ballerinalang.jvm.types.BUnionType(
                                new org.ballerinalang.jvm.types.BType[] { org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull })),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType7 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        attachedFunctions[13] = new org.ballerinalang.jvm.types.AttachedFunction("moveTo", attachedType7,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[] { $type$Path },
                        new org.ballerinalang.jvm.types.BUnionType(
                                new org.ballerinalang.jvm.types.BType[] { org.ballerinalang.jvm.types.BTypes.typeError, org.ballerinalang.jvm.types.BTypes.typeNull })),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType8 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        attachedFunctions[14] = new org.ballerinalang.jvm.types.AttachedFunction("getParentDirectory", attachedType8,
                new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0],
                        new org.ballerinalang.jvm.types.BUnionType(
                                new org.ballerinalang.jvm.types.BType[] { $type$Path, org.ballerinalang.jvm.types.BTypes.typeError })),
                11);
        org.ballerinalang.jvm.types.BObjectType attachedType9 = (org.ballerinalang.jvm.types.BObjectType) $type$Path;
        attachedFunctions[15] = new org.ballerinalang.jvm.types.AttachedFunction("resolve", attachedType9,
                new org.ballerinalang.jvm.types.BFunctionType(
                        new org.ballerinalang.jvm.types.BType[] {
                                new org.ballerinalang.jvm.types.BArrayType(org.ballerinalang.jvm.types.BTypes.typeString, -1) },
                        $type$Path),
                11);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Order matters. Every descriptor must exist before any is populated, because the populate
     * steps cast the static fields and refer to one another.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$CompressionError();
        $populate$type$Path();
    }

    /**
     * Module init as a state machine. It sets up the time and utils dependencies, creates the
     * types, registers this class as the value creator, and then builds the annotation map. If the
     * strand yields partway, the function saves a frame and returns; the next call, with
     * resumeIndex > 0, restores that frame and continues from the saved state.
     */
    public static void ballerina_internal__init_(org.ballerinalang.jvm.Strand $ballerina_internal__init__strand) {
        ballerina.time.___init.ballerina_time__init_($ballerina_internal__init__strand);
        ballerina.time.___init.ballerina_time__start_($ballerina_internal__init__strand);
        ballerina.utils.___init.ballerina_utils__init_($ballerina_internal__init__strand);
        ballerina.utils.___init.ballerina_utils__start_($ballerina_internal__init__strand);
        $createTypes();
        // Registered only after $createTypes, so createRecordValue and createObjectValue never see
        // null type fields.
        ValueCreator.addValueCreator("ballerina/internal", new ___init());
        $ballerina_internal__init__strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[] {});
        // A cancelled strand stops here with a cancelled-future error before any annotation work
        // starts.
        if ($ballerina_internal__init__strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object $result$_0 = null;
        org.ballerinalang.jvm.values.FPValue $annotFunc1 = null;
        org.ballerinalang.jvm.values.MapValue $annotValue1 = null;
        org.ballerinalang.jvm.values.MapValue $annotKey1 = null;
        String $fieldName1 = null;
        Object $annotElement1 = null;
        org.ballerinalang.jvm.values.FPValue $annotFunc2 = null;
        org.ballerinalang.jvm.values.MapValue $annotValue2 = null;
        org.ballerinalang.jvm.values.MapValue $annotKey2 = null;
        String $fieldName2 = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if ($ballerina_internal__init__strand.resumeIndex > 0) {
            // frames works as a stack: the pre-decrement of resumeIndex pops the frame that the
            // save path pushed with a post-increment.
            ballerina_internal__init_Frame resultFrame = (ballerina_internal__init_Frame) $ballerina_internal__init__strand.frames[--$ballerina_internal__init__strand.resumeIndex];
            $result$_0 = resultFrame._0;
            $result$_0 = resultFrame._2;
            $annotFunc1 = resultFrame._3;
            $annotValue1 = resultFrame._4;
            $annotKey1 = resultFrame._5;
            $fieldName1 = resultFrame._6;
            $annotElement1 = resultFrame._7;
            $annotFunc2 = resultFrame._8;
            $annotValue2 = resultFrame._9;
            $annotKey2 = resultFrame._10;
            $fieldName2 = resultFrame._11;
            state = resultFrame.state;
        }
        while (true) {
            // The cases fall through on purpose. Each one assigns the next state before its step
            // runs, so a yield saves the case to re-enter. For example, a yield inside case 3
            // saves state 3, and on resumption case 3 calls apply on the $annotFunc2 restored from
            // the frame.
            switch (state) {
                case 0:
                    $annotation_data = new org.ballerinalang.jvm.values.MapValueImpl<>(
                            new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny));
                    // Annotation data for Path.copyTo
                    $annotFunc1 = new org.ballerinalang.jvm.values.FPValue<>(
                            (java.util.function.Function<Object[], Object>) ___init::$annot_func$1$lambda$,
                            new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[] {},
                                    new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
                    state = 1;
                case 1:
                    $annotValue1 = ((org.ballerinalang.jvm.values.MapValue) $annotFunc1
                            .apply(new Object[] { $ballerina_internal__init__strand }));
                    // If the called function yielded, break leaves the switch for the save path
                    // below instead of storing an incomplete value.
                    if ($ballerina_internal__init__strand.yield) {
                        break;
                    }
                    $result$_0 = $annotValue1;
                    $annotKey1 = $annotation_data;
                    $fieldName1 = "Path.copyTo";
                    // Stores the copyTo annotation map under "Path.copyTo" before the moveTo
                    // producer is even created, so a later yield cannot lose the first entry.
                    org.ballerinalang.jvm.MapUtils.handleMapStore($annotKey1, $fieldName1, $result$_0);
                    $annotFunc2 = new org.ballerinalang.jvm.values.FPValue<>(
                            (java.util.function.Function<Object[], Object>) ___init::$annot_func$3$lambda$,
                            new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[] {},
                                    new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
                    state = 2;
                case 2:
                    state = 3;
                case 3:
                    $annotValue2 = ((org.ballerinalang.jvm.values.MapValue) $annotFunc2
                            .apply(new Object[] { $ballerina_internal__init__strand }));
                    if ($ballerina_internal__init__strand.yield) {
                        break;
                    }
                    $annotKey2 = $annotation_data;
                    $fieldName2 = "Path.moveTo";
                    // Stores the moveTo annotation map under "Path.moveTo", completing the two
                    // entries.
                    org.ballerinalang.jvm.MapUtils.handleMapStore($annotKey2, $fieldName2, $annotValue2);
                    $annotElement1 = null;
                    state = 4;
                case 4:
                    state = 5;
                case 5:
                    state = 6;
                case 6:
                    state = 7;
                case 7:
                    // Applies the finished map to each type. It runs only after both keys are
                    // stored, since state 7 can only be reached through state 3.
                    org.ballerinalang.jvm.AnnotationUtils.processAnnotations(
                            (org.ballerinalang.jvm.values.MapValue) $annotation_data, $type$CompressionError);
                    org.ballerinalang.jvm.AnnotationUtils.processAnnotations(
                            (org.ballerinalang.jvm.values.MapValue) $annotation_data, $type$Path);
                    return;

            }
            // The strand yielded: save the locals so execution can resume here.
            ballerina_internal__init_Frame resultFrame = new ballerina_internal__init_Frame();
            resultFrame._0 = null;
            resultFrame._2 = $result$_0;
            resultFrame._3 = $annotFunc1;
            resultFrame._4 = $annotValue1;
            resultFrame._5 = $annotKey1;
            resultFrame._6 = $fieldName1;
            resultFrame._7 = $annotElement1;
            resultFrame._8 = $annotFunc2;
            resultFrame._9 = $annotValue2;
            resultFrame._10 = $annotKey2;
            resultFrame._11 = $fieldName2;
            resultFrame.state = state;
            $ballerina_internal__init__strand.frames[$ballerina_internal__init__strand.resumeIndex++] = resultFrame;
            return;
        }
    }

    /**
     * The start function does no work of its own. It checks for cancellation, and from any state 0
     * to 3 it falls through to return without reaching the frame-saving code.
     */
    public static void ballerina_internal__start_(org.ballerinalang.jvm.Strand $ballerina_internal__start__strand) {
        $ballerina_internal__start__strand
                .updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[] {});
        if ($ballerina_internal__start__strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        Object $result$_1 = null;
        int state = 0;
        if ($ballerina_internal__start__strand.resumeIndex > 0) {
            ballerina_internal__start_Frame resultFrame = (ballerina_internal__start_Frame) $ballerina_internal__start__strand.frames[--$ballerina_internal__start__strand.resumeIndex];
            state = resultFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    $result$_1 = null;
                    state = 1;
                case 1:
                    state = 2;
                case 2:
                    state = 3;
                case 3:
                    return;

            }
            ballerina_internal__start_Frame resultFrame = new ballerina_internal__start_Frame();
            resultFrame._0 = $result$_1;
            resultFrame.state = state;
            $ballerina_internal__start__strand.frames[$ballerina_internal__start__strand.resumeIndex++] = resultFrame;
            return;
        }
    }

    /**
     * Wraps the producers of the annotation values as FPValue targets. Slot 0 holds the strand
     * that the init function passes to apply.
     */
    public static Object $annot_func$1$lambda$(Object[] args) {
        return file.$annot_func$1((org.ballerinalang.jvm.Strand) args[0]);
    }

    public static Object $annot_func$3$lambda$(Object[] args) {
        return file.$annot_func$3((org.ballerinalang.jvm.Strand) args[0]);
    }

}
