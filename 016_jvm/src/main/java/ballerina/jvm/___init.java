/*
 * Registers the ballerina/jvm module's four object types, ClassWriter, MethodVisitor, Label and
 * FieldVisitor, with the runtime and boots the module on a Scheduler. main schedules the module
 * init routine and then the start routine, each on its own consumer strand, and stops at the first
 * panic. The init routine first runs the utils module's init and start, then builds the types in
 * two passes, registers an instance of this class as the value creator for "ballerina/jvm", and
 * finally fills the annotation map and applies it to each type. After that, createObjectValue can
 * construct and initialize objects of those types by name.
 */
package ballerina.jvm;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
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
 * Value creator registered under "ballerina/jvm"; it maps type names to constructors and reads the
 * shared static type fields, so it only works once $createTypes has run.
 */
public class ___init extends ValueCreator {

    /**
     * The switch has no cases, so every typeName, for example "Foo", falls through and throws
     * BLangRuntimeException.
     */
    public MapValue createRecordValue(String typeName) {
        switch (typeName.hashCode()) {

        }
        throw new BLangRuntimeException(
                "No such field or method: " + typeName);
    }

    /**
     * Builds the object named by typeName with its shared BObjectType, then runs its __init on a
     * new Strand made from scheduler, parentStrand and properties, passing args unchanged. Callers
     * get either an initialized object or an exception; the String switch is case-sensitive, so
     * "label" matches no case and throws.
     */
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler,
                                         Strand parentStrand, Map properties, Object[] args) {
        switch (typeName) {
            case "ClassWriter": {
                // The type field must already be set by $createTypes; every ClassWriter built here
                // shares that one instance.
                ObjectValue value = new ClassWriter(
                        (BObjectType) $type$ClassWriter);
                Object result0;
                // __init is invoked by name through call; a non-error result is ignored.
                result0 = value.call(new Strand(scheduler, parentStrand,
                                properties),
                        "__init", args);
                // An ErrorValue from __init is thrown instead of returned, so the partly built
                // value never reaches the caller.
                if (result0 instanceof ErrorValue) {
                    throw (ErrorValue) result0;
                }
                return value;
            }
            case "MethodVisitor": {
                ObjectValue value = new MethodVisitor(
                        (BObjectType) $type$MethodVisitor);
                Object result0;
                result0 = value.call(new Strand(scheduler, parentStrand,
                                properties),
                        "__init", args);
                if (result0 instanceof ErrorValue) {
                    throw (ErrorValue) result0;
                }
                return value;
            }
            // Same construct, init and check sequence; Label's declared __init has no parameters,
            // while args is still passed through unchanged.
            case "Label": {
                ObjectValue value = new Label(
                        (BObjectType) $type$Label);
                Object result0;
                result0 = value.call(new Strand(scheduler, parentStrand,
                                properties),
                        "__init", args);
                if (result0 instanceof ErrorValue) {
                    throw (ErrorValue) result0;
                }
                return value;
            }
            case "FieldVisitor": {
                ObjectValue value = new FieldVisitor(
                        (BObjectType) $type$FieldVisitor);
                Object result0;
                result0 = value.call(new Strand(scheduler, parentStrand,
                                properties),
                        "__init", args);
                if (result0 instanceof ErrorValue) {
                    throw (ErrorValue) result0;
                }
                return value;
            }
        }
        // Reached only when typeName matches none of the four labels, since every case returns or
        // throws before this.
        throw new BLangRuntimeException(
                "No such field or method: " + typeName);
    }

    /**
     * Type descriptors shared by createObjectValue and the populate methods; each stays null until
     * $createTypeInstances runs, and other types' signatures embed these same instances.
     */
    public static BType $type$ClassWriter;

    public static BType $type$MethodVisitor;

    public static BType $type$Label;

    public static BType $type$FieldVisitor;

    /**
     * Annotation map created in state 0 of the init routine and then applied to every type; null
     * before that point.
     */
    public static MapValue $annotation_data;

    public static final Object $lock$annotation_data =
            new Object();

    public static boolean serviceEPAvailable = false;

    /**
     * Entry point: runs the init routine to completion, then the start routine, on the same
     * Scheduler, and stops listeners only if neither panics.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The scheduled function gets a one-slot argument array; the lambda wrappers below read
        // slot 0 as the Strand, so the array must keep at least one slot.
        FutureValue mainFuture =
                scheduler.scheduleConsumer(new Object[1], new FPValue(
                        ___init::$lambda$ballerina_jvm__init_$, null),
                        null);
        Strand mainStrand = mainFuture.strand;
        Scheduler mainScheduler = mainStrand.scheduler;
        mainScheduler.start();
        // panic is checked right after start() returns; a non-null panic ends main here, so the
        // start routine never runs and stopListeners is skipped.
        if (mainFuture.panic != null) {
            mainFuture.panic.printStackTrace();
            return;
        }
        // The same Scheduler is reused and mainFuture is replaced, so the next check sees only the
        // start routine's panic.
        mainFuture =
                scheduler.scheduleConsumer(new Object[1], new FPValue(
                        ___init::$lambda$ballerina_jvm__start_$, null),
                        null);
        mainStrand = mainFuture.strand;
        // The start strand gets a 100-slot frames array for the suspend path of
        // ballerina_jvm__start_, which writes frames[resumeIndex++]; a 101st save would throw
        // ArrayIndexOutOfBoundsException.
        mainStrand.frames = new Object[100];
        mainScheduler = mainStrand.scheduler;
        mainScheduler.start();
        if (mainFuture.panic != null) {
            mainFuture.panic.printStackTrace();
            return;
        }
        // Reached only when both routines finished without panic.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's Object[] calling convention to the typed init routine; args[0] must
     * hold a Strand or the cast throws ClassCastException.
     */
    public static void $lambda$ballerina_jvm__init_$(Object[] args) {
        ___init.ballerina_jvm__init_(((Strand) args[0]));
    }

    public static void $lambda$ballerina_jvm__start_$(Object[] args) {
        ___init.ballerina_jvm__start_(((Strand) args[0]));
    }

    /**
     * First pass: allocates the four types, all in package ballerina/jvm with the same int
     * argument, with no fields or functions yet, so the populate methods can refer to any of them
     * whatever order they run in.
     */
    public static void $createTypeInstances() {
        $type$ClassWriter =
                new BObjectType("ClassWriter",
                        new BPackage("ballerina", "jvm", ""), ((int) 1L));
        $type$MethodVisitor =
                new BObjectType("MethodVisitor",
                        new BPackage("ballerina", "jvm", ""), ((int) 1L));
        $type$Label =
                new BObjectType("Label",
                        new BPackage("ballerina", "jvm", ""), ((int) 1L));
        $type$FieldVisitor =
                new BObjectType("FieldVisitor",
                        new BPackage("ballerina", "jvm", ""), ((int) 1L));
    }

    /**
     * Second pass for ClassWriter: an empty ordered field map, an __init taking an int, and its
     * attached functions. visitMethod and visitField return the MethodVisitor and FieldVisitor
     * instances, so those fields must be set before this runs. The cast (int) 4294967295L wraps to
     * -1, the size every array type in these signatures is given.
     */
    public static void $populate$type$ClassWriter() {
        BObjectType type =
                ((BObjectType) $type$ClassWriter);
        type.setFields(new LinkedHashMap<>());
        type.setInitializer(
                new AttachedFunction("__init",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                BTypes.typeNull), ((int) 9L)));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                BTypes.typeNull), ((int) 10L)),
                new AttachedFunction("visit",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeInt,
                                BTypes.typeString,
                                new BUnionType(new BType[]{
                                        BTypes.typeString,
                                        BTypes.typeNull}),
                                BTypes.typeString,
                                new BUnionType(new BType[]{
                                        new BArrayType(BTypes.typeString,
                                                ((int) 4294967295L)),
                                        BTypes.typeNull})}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitMethod",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeString,
                                BTypes.typeString,
                                new BUnionType(new BType[]{
                                        BTypes.typeString,
                                        BTypes.typeNull}),
                                new BUnionType(new BType[]{
                                        new BArrayType(BTypes.typeString,
                                                ((int) 4294967295L)),
                                        BTypes.typeNull})}, $type$MethodVisitor),
                        ((int) 11L)),
                new AttachedFunction("visitField",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeString,
                                BTypes.typeString,
                                new BUnionType(new BType[]{
                                        BTypes.typeString,
                                        BTypes.typeNull}),
                                new BUnionType(new BType[]{
                                        new BArrayType(BTypes.typeString,
                                                ((int) 4294967295L)),
                                        BTypes.typeNull})}, $type$FieldVisitor),
                        ((int) 11L)),
                new AttachedFunction("visitEnd",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 11L)),
                new AttachedFunction("visitSource",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{BTypes.typeString},
                                BTypes.typeNull), ((int) 11L)),
                new AttachedFunction("toByteArray",
                        ((BObjectType) $type$ClassWriter),
                        new BFunctionType(new BType[]{},
                                new BArrayType(BTypes.typeByte,
                                        ((int) 4294967295L))), ((int) 11L))});
    }

    /**
     * Gives MethodVisitor a no-argument __init and its instruction functions; several signatures
     * embed the shared Label type, for example visitLookupSwitchInsn takes a Label, an int array
     * and a Label array.
     */
    public static void $populate$type$MethodVisitor() {
        BObjectType type =
                ((BObjectType) $type$MethodVisitor);
        type.setFields(new LinkedHashMap<>());
        type.setInitializer(
                new AttachedFunction("__init",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 9L)));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("visitInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                BTypes.typeNull), ((int) 11L)),
                new AttachedFunction("visitIntInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeInt}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitVarInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeInt}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitTypeInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeString}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitFieldInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeString,
                                BTypes.typeString,
                                BTypes.typeString}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitMethodInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeString,
                                BTypes.typeString,
                                BTypes.typeString,
                                BTypes.typeBoolean}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitJumpInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                $type$Label}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitLabel",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{$type$Label},
                                BTypes.typeNull), ((int) 11L)),
                new AttachedFunction("visitLdcInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{BTypes.typeAny},
                                BTypes.typeNull), ((int) 11L)),
                new AttachedFunction("visitMaxs",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                BTypes.typeInt}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitCode",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 11L)),
                new AttachedFunction("visitEnd",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 11L)),
                new AttachedFunction("visitLookupSwitchInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                $type$Label,
                                new BArrayType(BTypes.typeInt,
                                        ((int) 4294967295L)),
                                new BArrayType($type$Label,
                                        ((int) 4294967295L))}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitInvokeDynamicInsn",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeString,
                                BTypes.typeString,
                                BTypes.typeBoolean,
                                BTypes.typeInt}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitTryCatchBlock",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                $type$Label,
                                $type$Label,
                                $type$Label,
                                BTypes.typeString}, BTypes.typeNull),
                        ((int) 11L)),
                new AttachedFunction("visitLineNumber",
                        ((BObjectType) $type$MethodVisitor),
                        new BFunctionType(new BType[]{
                                BTypes.typeInt,
                                $type$Label}, BTypes.typeNull),
                        ((int) 11L))});
    }

    /**
     * Label gets a no-argument __init plus a separate no-argument init function, each built with a
     * different int argument (9 versus 10).
     */
    public static void $populate$type$Label() {
        BObjectType type =
                ((BObjectType) $type$Label);
        type.setFields(new LinkedHashMap<>());
        type.setInitializer(
                new AttachedFunction("__init", ((BObjectType) $type$Label),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 9L)));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init", ((BObjectType) $type$Label),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 10L))});
    }

    /**
     * FieldVisitor gets a no-argument __init and a single attached function, visitEnd.
     */
    public static void $populate$type$FieldVisitor() {
        BObjectType type =
                ((BObjectType) $type$FieldVisitor);
        type.setFields(new LinkedHashMap<>());
        type.setInitializer(
                new AttachedFunction("__init",
                        ((BObjectType) $type$FieldVisitor),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 9L)));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("visitEnd",
                        ((BObjectType) $type$FieldVisitor),
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), ((int) 11L))});
    }

    /**
     * Allocation must come before population: ClassWriter's step reads $type$MethodVisitor and
     * $type$FieldVisitor, and MethodVisitor's step reads $type$Label, which would still be null if
     * those fields were not set.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$ClassWriter();
        $populate$type$MethodVisitor();
        $populate$type$Label();
        $populate$type$FieldVisitor();
    }

    /**
     * Module init on its owner strand: dependencies first, then types, then registration, then
     * annotations. Because $createTypes runs before addValueCreator, any createObjectValue call
     * made through the registry sees fully populated types.
     */
    public static void ballerina_jvm__init_(Strand $ownerStrand) {
        // The utils module is initialized and started on this same strand before any of this
        // module's own setup.
        ballerina.utils.___init.ballerina_utils__init_($ownerStrand);
        ballerina.utils.___init.ballerina_utils__start_($ownerStrand);
        $createTypes();
        addValueCreator("ballerina/jvm", new ___init());
        // The strand's channel details are replaced with an empty array before the cancel check.
        $ownerStrand.updateChannelDetails(new ChannelDetails[]{});
        // A cancelled strand stops here with a cancelled-future error, after the types were
        // created and registered but before the annotation map exists.
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int $state$0 = 0;
        // Resume from the saved frame when the strand was suspended earlier.
        if ($ownerStrand.resumeIndex > 0) {
            // resumeIndex is decremented before the read, so it always points one past the last
            // saved frame; the restored state picks the switch case.
            ballerina_jvm__init_Frame $currentFrame =
                    ((ballerina_jvm__init_Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex]);
            Object $temp$0 = $currentFrame._0;
            $state$0 = $currentFrame.state;
        }
        Object $temp$0 = null;
        loop:
        while (true) {
            // State 0 builds the annotation map and falls through to the break. States 1 to 3 exit
            // without building it and leave $annotation_data unchanged. Any other state saves a
            // frame and returns.
            switch ($state$0) {
                case 0:
                    // Map of any-typed values, created anew each time state 0 runs and replacing
                    // any earlier map.
                    $annotation_data = new MapValueImpl(
                            new BMapType(BTypes.typeAny));
                case 1:
                case 2:
                case 3:
                    break loop;
                default:
                    // Unknown state: save the frame and yield.
                    ballerina_jvm__init_Frame $currentFrame = new ballerina_jvm__init_Frame();
                    $currentFrame._0 = $temp$0;
                    $currentFrame.state = $state$0;
                    // This push mirrors the pop above: frames[resumeIndex++] here,
                    // frames[--resumeIndex] on resume, so a state saved here, for example 5, is
                    // read back on the next call.
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = $currentFrame;
                    return;
            }
        }
        // Reached only after the loop breaks; every type gets the same map, in the order the types
        // were created.
        AnnotationUtils.processAnnotations(
                $annotation_data, $type$ClassWriter);
        AnnotationUtils.processAnnotations(
                $annotation_data, $type$MethodVisitor);
        AnnotationUtils.processAnnotations($annotation_data, $type$Label);
        AnnotationUtils.processAnnotations(
                $annotation_data, $type$FieldVisitor);
    }

    /**
     * Start routine: after the channel update and cancel check it does nothing, since states 0 to
     * 3 all break at once; only some other state saves a frame into the 100-slot array that main
     * set up.
     */
    public static void ballerina_jvm__start_(Strand $ownerStrand) {
        $ownerStrand.updateChannelDetails(new ChannelDetails[]{});
        if ($ownerStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int $state$0 = 0;
        // Resume from the saved frame when the strand was suspended earlier.
        if ($ownerStrand.resumeIndex > 0) {
            ballerina_jvm__start_Frame $currentFrame =
                    ((ballerina_jvm__start_Frame) $ownerStrand.frames[--$ownerStrand.resumeIndex]);
            Object $temp$0 = $currentFrame._0;
            $state$0 = $currentFrame.state;
        }
        Object $temp$0 = null;
        loop:
        while (true) {
            switch ($state$0) {
                case 0:
                case 1:
                case 2:
                case 3:
                    break loop;
                default:
                    // Unknown state: save the frame and yield.
                    ballerina_jvm__start_Frame $currentFrame = new ballerina_jvm__start_Frame();
                    $currentFrame._0 = $temp$0;
                    $currentFrame.state = $state$0;
                    $ownerStrand.frames[$ownerStrand.resumeIndex++] = $currentFrame;
                    return;
            }
        }
    }
}
