/*
 * Registers the ballerina/compiler_backend_jvm module with the JVM runtime. It builds runtime type
 * descriptors for five record types and seven object types, creates values of those types by name,
 * and runs the module's init, main and start phases on one scheduler. main fixes the order: an
 * init strand runs the imported modules' init and start, then $createTypes, then registers this
 * ValueCreator, then fills the module-level variables; main and start follow on their own strands.
 * The descriptors live in shared static $type$ fields, which must exist and be populated before
 * createRecordValue or createObjectValue runs. Init and start can resume: a yielding strand saves
 * its locals in a frame and later re-enters at the saved state.
 */
package ballerina.compiler_backend_jvm;

import ballerina.bir.BIRContext;
import ballerina.internal.Path;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.ArgumentParser;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * ValueCreator subclass that turns a type name into a fresh value of this module. One instance is
 * registered under "ballerina/compiler_backend_jvm" during module init, after $createTypes, so any
 * lookup through that registration finds the $type$ descriptors already created and filled.
 */
public class ___init extends ValueCreator {
    /**
     * Creates a record value for one of the five record types, matching the name exactly and
     * case-sensitively, and passes the shared static descriptor to the record's constructor. The
     * descriptor fields stay null until $createTypeInstances runs, so a call before module init
     * would give each constructor a null type. For example, "JarFile" returns a new JarFile built
     * on $type$JarFile. "jarFile", or an object name such as "NodeSorter", reaches the default
     * branch instead.
     */
    public MapValue createRecordValue(String fieldName) {
        switch (fieldName) {
            case "ExternalFunctionWrapper":
                return new ExternalFunctionWrapper($type$ExternalFunctionWrapper);
            case "BIRFunctionWrapper":
                return new BIRFunctionWrapper($type$BIRFunctionWrapper);
            case "NamedNode":
                return new NamedNode($type$NamedNode);
            case "JarFile":
                return new JarFile($type$JarFile);
            case "JavaClass":
                return new JavaClass($type$JavaClass);
            // Any other name throws BLangRuntimeException, with the same "field or method" wording
            // that createObjectValue uses. A null fieldName never gets here: a Java switch on a
            // String dereferences it first and throws NullPointerException.
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * Builds one of the seven object types and runs its __init attached function before returning
     * it. Every case takes the same three steps. It constructs the object with the static
     * descriptor cast to BObjectType, calls __init on a fresh Strand made from the given
     * scheduler, parent and properties, and turns an ErrorValue result into a thrown exception.
     * initialValues goes straight through as __init's argument array, so it must match the
     * initializer signature set in the matching $populate$type$ method: three values for
     * ErrorHandlerGenerator, none for LabelGenerator.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent, Map properties, Object[]
            initialValues) {
        switch (objectName) {
            case "ErrorHandlerGenerator":
                // The cast to BObjectType holds only after $createTypeInstances, which assigns a
                // BObjectType to each of the seven object descriptors. Before that the field is
                // null and the constructor receives null.
                ObjectValue errorHandlerGeneratorObj = new ErrorHandlerGenerator((BObjectType) $type$ErrorHandlerGenerator);
                // A new Strand per construction runs the initializer under the caller's scheduler,
                // parent and properties. Only the return value of call is examined afterwards; the
                // strand itself is not kept.
                Object errorHandlerGeneratorResult = errorHandlerGeneratorObj.call(new Strand(scheduler, parent, properties), "__init", initialValues);
                // An initializer that returns an ErrorValue means construction failed. The error
                // is thrown, which Java allows only because ErrorValue is a Throwable, so the
                // partly built object never reaches the caller.
                if (errorHandlerGeneratorResult instanceof ErrorValue) {
                    throw (ErrorValue) errorHandlerGeneratorResult;
                }
                return errorHandlerGeneratorObj;
            case "InstructionGenerator":
                // InstructionGenerator uses the same initializer parameters as
                // ErrorHandlerGenerator: a MethodVisitor, a BalToJVMIndexMap and a string, in that
                // order. initialValues must supply them in that order.
                ObjectValue instructionGeneratorObj = new InstructionGenerator((BObjectType) $type$InstructionGenerator);
                Object instructionGeneratorResult = instructionGeneratorObj.call(new Strand(scheduler, parent, properties), "__init", initialValues);
                if (instructionGeneratorResult instanceof ErrorValue) {
                    throw (ErrorValue) instructionGeneratorResult;
                }
                return instructionGeneratorObj;
            case "LabelGenerator":
                // LabelGenerator's initializer signature lists no parameters. Its only field,
                // bbLabels, is declared in $populate$type$LabelGenerator.
                ObjectValue labelGeneratorObj = new LabelGenerator((BObjectType) $type$LabelGenerator);
                Object labelGeneratorResult = labelGeneratorObj.call(new Strand(scheduler, parent, properties), "__init", initialValues);
                if (labelGeneratorResult instanceof ErrorValue) {
                    throw (ErrorValue) labelGeneratorResult;
                }
                return labelGeneratorObj;
            case "BalToJVMIndexMap":
                // BalToJVMIndexMap's initializer also lists no parameters. Its two fields,
                // localVarIndex and jvmLocalVarIndexMap, are declared with flags 0x400 instead of
                // the 0x0 used by the other generator objects.
                ObjectValue balToJVMIndexMapObj = new BalToJVMIndexMap((BObjectType) $type$BalToJVMIndexMap);
                Object balToJVMIndexMapResult = balToJVMIndexMapObj.call(new Strand(scheduler, parent, properties), "__init", initialValues);
                if (balToJVMIndexMapResult instanceof ErrorValue) {
                    throw (ErrorValue) balToJVMIndexMapResult;
                }
                return balToJVMIndexMapObj;
            case "TerminatorGenerator":
                // TerminatorGenerator's initializer lists five parameters, in this order: a
                // MethodVisitor, a BalToJVMIndexMap, a LabelGenerator, an ErrorHandlerGenerator
                // and a bir Package. Its fields lambdaIndex and currentPackageName are not among
                // them.
                ObjectValue terminatorGeneratorObj = new TerminatorGenerator((BObjectType) $type$TerminatorGenerator);
                Object terminatorGeneratorResult = terminatorGeneratorObj.call(new Strand(scheduler, parent, properties), "__init", initialValues);
                if (terminatorGeneratorResult instanceof ErrorValue) {
                    throw (ErrorValue) terminatorGeneratorResult;
                }
                return terminatorGeneratorObj;
            case "ObjectGenerator":
                // ObjectGenerator's initializer takes a single bir Package. Its descriptor is the
                // only object type built with flags 0x1 rather than 0x0 in $createTypeInstances.
                ObjectValue objectGeneratorObj = new ObjectGenerator((BObjectType) $type$ObjectGenerator);
                Object objectGeneratorResult = objectGeneratorObj.call(new Strand(scheduler, parent, properties), "__init", initialValues);
                if (objectGeneratorResult instanceof ErrorValue) {
                    throw (ErrorValue) objectGeneratorResult;
                }
                return objectGeneratorObj;
            case "NodeSorter":
                // NodeSorter has an empty field map and a no-parameter initializer, so only the
                // attached functions give its descriptor any content.
                ObjectValue nodeSorterObj = new NodeSorter((BObjectType) $type$NodeSorter);
                Object nodeSorterResult = nodeSorterObj.call(new Strand(scheduler, parent, properties), "__init", initialValues);
                if (nodeSorterResult instanceof ErrorValue) {
                    throw (ErrorValue) nodeSorterResult;
                }
                return nodeSorterObj;
            default:
                // An unknown object name throws before any object or strand is created. The
                // message text matches createRecordValue's, so it does not show which of the two
                // methods rejected the name.
                throw new BLangRuntimeException("No such field or method: " + objectName);
        }
    }

    /**
     * Entry point that runs three phases in a fixed order on one Scheduler: module init, then the
     * user main function with parsed command-line arguments, then module start. Each phase is
     * scheduled as a consumer and then started with scheduler.start(). After each phase, a
     * non-null panic on its future ends the launch: the stack trace is printed and the method
     * returns early, skipping the later phases and stopListeners. The listeners are stopped only
     * when all three phases finish without a panic.
     */
    public static void main(String[] args) {
        // startListeners and stopListeners bracket all three phases with the same false argument.
        // Between them every phase shares the single scheduler created next.
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The init phase gets a one-element argument array because each lambda reads its Strand
        // from params[0] and the init function needs nothing more. start is scheduled the same way
        // below.
        FutureValue future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_compiler_backend_jvm__init_$, null), null);
        future.strand.scheduler.start();
        // If init panicked, neither main nor start is scheduled. Both rely on the types, the
        // registered ValueCreator and the module variables that init sets up.
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        // One ParamInfo describes the single entry parameter: a string array named "%1". In Java,
        // (int) 4294967295L narrows to -1, the same size value this code passes for every other
        // string array type.
        RuntimeUtils.ParamInfo[] paramInfo = new RuntimeUtils.ParamInfo[1];
        paramInfo[0] = new RuntimeUtils.ParamInfo(false, "%1", new BArrayType(BTypes.typeString, (int) 4294967295L));

        // extractEntryFuncArgs turns the raw String[] into the Object[] that $lambda$main$ unpacks
        // by position. Slot 1 must hold an ArrayValue and slot 2 a Boolean, with slot 0 read back
        // as the Strand.
        Object[] mainArgs = ArgumentParser.extractEntryFuncArgs(paramInfo, args, true);
        FutureValue futureMain = scheduler.scheduleConsumer(mainArgs,
                new FPValue((Consumer<Object[]>) ___init::$lambda$main$, null), null);
        // Gives the main strand a frame stack of 100 slots. A resumable function pushes its frame
        // at strand.frames[resumeIndex++], so this length caps how many frames can be pending at
        // the same time.
        futureMain.strand.frames = new Object[100];
        futureMain.strand.scheduler.start();
        if (futureMain.panic != null) {
            futureMain.panic.printStackTrace();
            return;
        }
        // start runs last, only after main returned without a panic. It gets its own strand with a
        // fresh 100-slot frame stack, so frames left on the main strand do not carry over.
        FutureValue futureStart = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_compiler_backend_jvm__start_$, null), null);
        futureStart.strand.frames = new Object[100];
        futureStart.strand.scheduler.start();
        if (futureStart.panic != null) {
            futureStart.panic.printStackTrace();
            return;
        }

        // This is reached only when init, main and start all finished without a panic, so an early
        // return above leaves the listeners running.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter with the Consumer<Object[]> shape that the scheduler calls. It casts each slot by
     * position, so a slot holding any other type throws ClassCastException before main.main runs.
     */
    public static void $lambda$main$(Object[] params) {
        main.main((Strand) params[0], (ArrayValue) params[1], (Boolean) params[2]);
    }

    /**
     * Unpacks only the Strand from slot 0 and runs module init on it. The rest of the one-element
     * array is never read.
     */
    public static void $lambda$ballerina_compiler_backend_jvm__init_$(Object[] params) {
        ballerina_compiler_backend_jvm__init_((Strand) params[0]);
    }

    /**
     * Unpacks the Strand from slot 0 and runs module start, the third phase in main.
     */
    public static void $lambda$ballerina_compiler_backend_jvm__start_$(Object[] params) {
        ballerina_compiler_backend_jvm__start_((Strand) params[0]);
    }

    /**
     * Shared, mutable type descriptors, one per record or object type of this module. Each is null
     * until $createTypeInstances assigns it, and the $populate$type$ methods then fill it in
     * place, so code that already holds a reference sees fields and functions added later. Object
     * types hold a BObjectType and record types a BRecordType; both are stored as BType and cast
     * back when populated or constructed.
     */
    public static BType $type$ErrorHandlerGenerator;
    public static BType $type$InstructionGenerator;
    public static BType $type$LabelGenerator;
    public static BType $type$BalToJVMIndexMap;
    public static BType $type$BIRFunctionWrapper;
    public static BType $type$TerminatorGenerator;
    public static BType $type$ObjectGenerator;
    public static BType $type$NamedNode;
    public static BType $type$NodeSorter;
    public static BType $type$JarFile;
    public static BType $type$JavaClass;
    public static BType $type$ExternalFunctionWrapper;

    // Value set holding a single member of a finite type.
    private static Set finiteValueSet(Object value) {
        // Each call returns a new LinkedHashSet, so no two BFiniteType instances share a value set
        // even when they hold the same member. For example, finiteValueSet("int") returns a
        // one-element set holding the string "int", which the union types below wrap as a
        // single-value finite type.
        Set valueSet = new LinkedHashSet<>();
        valueSet.add(value);
        return valueSet;
    }

    /**
     * First of two phases: creates every descriptor with a name, package and flags, but without
     * fields, initializer or functions. Creating all twelve before populating any lets a populate
     * method refer to any other type of this module, whatever the order. For example,
     * TerminatorGenerator's fields name the BalToJVMIndexMap, LabelGenerator and
     * ErrorHandlerGenerator descriptors, and NodeSorter's functions name NamedNode. Calling this
     * again replaces every field with a new unpopulated descriptor, and anything holding the old
     * one keeps it.
     */
    public static void $createTypeInstances() {

        $type$ErrorHandlerGenerator = new BObjectType("ErrorHandlerGenerator",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L);

        $type$InstructionGenerator = new BObjectType("InstructionGenerator",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L);

        $type$LabelGenerator = new BObjectType("LabelGenerator",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L);

        $type$BalToJVMIndexMap = new BObjectType("BalToJVMIndexMap",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L);

        // Record descriptors take a fourth boolean: true for JarFile, JavaClass and
        // ExternalFunctionWrapper, false for BIRFunctionWrapper and NamedNode. The populate
        // methods follow the same split, giving the false ones an anydata|error rest field type
        // and setting the true ones' restFieldType to null.
        $type$BIRFunctionWrapper = new BRecordType("BIRFunctionWrapper",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L, false);

        $type$TerminatorGenerator = new BObjectType("TerminatorGenerator",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L);

        // ObjectGenerator is the only object descriptor built with flags 0x1; the six other object
        // types use 0x0. JarFile and JavaClass are the records built with 0x1.
        $type$ObjectGenerator = new BObjectType("ObjectGenerator",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x1L);

        $type$NamedNode = new BRecordType("NamedNode",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L, false);

        $type$NodeSorter = new BObjectType("NodeSorter",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L);

        $type$JarFile = new BRecordType("JarFile",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x1L, true);

        $type$JavaClass = new BRecordType("JavaClass",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x1L, true);

        $type$ExternalFunctionWrapper = new BRecordType("ExternalFunctionWrapper",
                new BPackage("ballerina", "compiler_backend_jvm", ""),
                (int) 0x0L, true);

    }

    /**
     * Second-phase fill for ErrorHandlerGenerator. It sets three fields, then the __init
     * signature, then six attached functions, changing the descriptor that $createTypeInstances
     * made. Several types here come from ballerina.jvm.___init ($type$MethodVisitor, $type$Label)
     * and ballerina.bir.___init, so those static fields are read at this point, and null would be
     * stored if they were unset. The initializer's parameter order is the order
     * createObjectValue's initialValues must use.
     */
    public static void $populate$type$ErrorHandlerGenerator() {
        {
            BObjectType errorHandlerGeneratorTypedesc = (BObjectType) $type$ErrorHandlerGenerator;
            // LinkedHashMap keeps insertion order, so the descriptor lists mv, indexMap and
            // currentPackageName in the order written. The key and the BField name are the same
            // string each time, and keeping them equal avoids a map key that differs from the
            // field's own name.
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("mv", new BField(ballerina.jvm.___init.$type$MethodVisitor, "mv", (int) 0x0L));

            fieldsMap.put("indexMap", new BField($type$BalToJVMIndexMap, "indexMap", (int) 0x0L));

            fieldsMap.put("currentPackageName", new BField(BTypes.typeString, "currentPackageName", (int) 0x0L));

            errorHandlerGeneratorTypedesc.setFields(fieldsMap);

            {
                // The initializer is recorded separately from the attached-function array and
                // returns nil according to its BFunctionType. Like every __init in this code it
                // carries flags 0x9, while the regular functions below carry 0x8.
                BObjectType errorHandlerGeneratorInitializerTypedesc = (BObjectType) $type$ErrorHandlerGenerator;

                errorHandlerGeneratorTypedesc.setInitializer(new AttachedFunction("__init", errorHandlerGeneratorInitializerTypedesc, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$MethodVisitor, $type$BalToJVMIndexMap, BTypes.typeString }), (BTypes.typeNull)), (int) 0x9L));
            }

            {
                // The array length, 6, must equal the number of entries assigned below. Indexes 0
                // to 5 are each filled once; a slot left unset would reach setAttachedFunctions as
                // null.
                AttachedFunction[] errorHandlerGeneratorAttachedFunctionsTypedesc = new AttachedFunction[(int) 0x6L];

                {
                    BObjectType errorHandlerGeneratorAttachedFunction0 = (BObjectType) $type$ErrorHandlerGenerator;

                    errorHandlerGeneratorAttachedFunctionsTypedesc[(int) 0x0L] = new AttachedFunction("genPanic", errorHandlerGeneratorAttachedFunction0, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Panic }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType errorHandlerGeneratorAttachedFunction1 = (BObjectType) $type$ErrorHandlerGenerator;

                    errorHandlerGeneratorAttachedFunctionsTypedesc[(int) 0x1L] = new AttachedFunction("generateTryIns", errorHandlerGeneratorAttachedFunction1, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$Label, ballerina.jvm.___init.$type$Label }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType errorHandlerGeneratorAttachedFunction2 = (BObjectType) $type$ErrorHandlerGenerator;

                    // generateTryInsForTrap takes five parameters: a bir ErrorEntry, a string
                    // array and three Labels. The array size is written here as (int) 0xffffffffL,
                    // which narrows to -1 just like the 4294967295L form used elsewhere.
                    errorHandlerGeneratorAttachedFunctionsTypedesc[(int) 0x2L] = new AttachedFunction("generateTryInsForTrap", errorHandlerGeneratorAttachedFunction2, new BFunctionType((new BType[] {ballerina.bir.___init.$type$ErrorEntry, new BArrayType(BTypes.typeString, (int) 0xffffffffL), ballerina.jvm.___init.$type$Label, ballerina.jvm.___init.$type$Label, ballerina.jvm.___init.$type$Label }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType errorHandlerGeneratorAttachedFunction3 = (BObjectType) $type$ErrorHandlerGenerator;

                    errorHandlerGeneratorAttachedFunctionsTypedesc[(int) 0x3L] = new AttachedFunction("generateCatchInsForTrap", errorHandlerGeneratorAttachedFunction3, new BFunctionType((new BType[] {ballerina.bir.___init.$type$ErrorEntry, ballerina.jvm.___init.$type$Label, ballerina.jvm.___init.$type$Label, ballerina.jvm.___init.$type$Label }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType errorHandlerGeneratorAttachedFunction4 = (BObjectType) $type$ErrorHandlerGenerator;

                    errorHandlerGeneratorAttachedFunctionsTypedesc[(int) 0x4L] = new AttachedFunction("printStackTraceFromFutureValue", errorHandlerGeneratorAttachedFunction4, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$MethodVisitor }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType errorHandlerGeneratorAttachedFunction5 = (BObjectType) $type$ErrorHandlerGenerator;

                    // The only function of this type with a non-nil result: it maps a bir
                    // VariableDcl to an int. InstructionGenerator and TerminatorGenerator each
                    // declare a function with the same name and signature.
                    errorHandlerGeneratorAttachedFunctionsTypedesc[(int) 0x5L] = new AttachedFunction("getJVMIndexOfVarRef", errorHandlerGeneratorAttachedFunction5, new BFunctionType((new BType[] {ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeInt)), (int) 0x8L);
                }

                errorHandlerGeneratorTypedesc.setAttachedFunctions(errorHandlerGeneratorAttachedFunctionsTypedesc);
            }
        }
    }

    /**
     * Fills InstructionGenerator with the same three fields and the same __init signature as
     * ErrorHandlerGenerator, then with 60 attached functions. Most take one bir instruction and
     * return nil, and the parameter type shows which instruction kind each handles. BinaryOp
     * serves the arithmetic, comparison and bitwise entries, FieldAccess the map, object, array
     * and XML attribute loads and stores, and UnaryOp the typeof, not and negate entries.
     */
    public static void $populate$type$InstructionGenerator() {
        {
            BObjectType instructionGeneratorTypedesc = (BObjectType) $type$InstructionGenerator;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("mv", new BField(ballerina.jvm.___init.$type$MethodVisitor, "mv", (int) 0x0L));

            fieldsMap.put("indexMap", new BField($type$BalToJVMIndexMap, "indexMap", (int) 0x0L));

            fieldsMap.put("currentPackageName", new BField(BTypes.typeString, "currentPackageName", (int) 0x0L));

            instructionGeneratorTypedesc.setFields(fieldsMap);

            {
                BObjectType instructionGeneratorInitializerTypedesc = (BObjectType) $type$InstructionGenerator;

                instructionGeneratorTypedesc.setInitializer(new AttachedFunction("__init", instructionGeneratorInitializerTypedesc, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$MethodVisitor, $type$BalToJVMIndexMap, BTypes.typeString }), (BTypes.typeNull)), (int) 0x9L));
            }

            {
                // 0x3c is 60, matching indexes 0 through 0x3b (59). To add a function, raise this
                // length to 0x3d and assign index 0x3c; otherwise the store is out of bounds or a
                // slot stays null.
                AttachedFunction[] instructionGeneratorAttachedFunctionsTypedesc = new AttachedFunction[(int) 0x3cL];

                {
                    BObjectType instructionGeneratorAttachedFunction0 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x0L] = new AttachedFunction("generateConstantLoadIns", instructionGeneratorAttachedFunction0, new BFunctionType((new BType[] { ballerina.bir.___init.$type$ConstantLoad }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction1 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x1L] = new AttachedFunction("generateMoveIns", instructionGeneratorAttachedFunction1, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Move }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction2 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x2L] = new AttachedFunction("generateBinaryOpIns", instructionGeneratorAttachedFunction2, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction3 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x3L] = new AttachedFunction("generateBinaryRhsAndLhsLoad", instructionGeneratorAttachedFunction3, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction4 = (BObjectType) $type$InstructionGenerator;

                    // The comparison helpers at indexes 4 to 9 carry flags 0x408 instead of 0x8,
                    // as do loadVar and storeToVar at indexes 0x3a and 0x3b. Every other entry in
                    // this array uses 0x8.
                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x4L] = new AttachedFunction("generateLessThanIns", instructionGeneratorAttachedFunction4, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType instructionGeneratorAttachedFunction5 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x5L] = new AttachedFunction("generateGreaterThanIns", instructionGeneratorAttachedFunction5, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType instructionGeneratorAttachedFunction6 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x6L] = new AttachedFunction("generateLessEqualIns", instructionGeneratorAttachedFunction6, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType instructionGeneratorAttachedFunction7 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x7L] = new AttachedFunction("generateGreaterEqualIns", instructionGeneratorAttachedFunction7, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType instructionGeneratorAttachedFunction8 = (BObjectType) $type$InstructionGenerator;

                    // The only comparison entry that takes a second parameter, an int, next to the
                    // BinaryOp. Its siblings generateLessThanIns to generateGreaterEqualIns take
                    // the BinaryOp alone.
                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x8L] = new AttachedFunction("generateBinaryCompareIns", instructionGeneratorAttachedFunction8, new BFunctionType((new BType[] {ballerina.bir.___init.$type$BinaryOp, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType instructionGeneratorAttachedFunction9 = (BObjectType) $type$InstructionGenerator;

                    // getDecimalCompareFuncName maps an int to a string. It is the only entry of
                    // this type that returns a string.
                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x9L] = new AttachedFunction("getDecimalCompareFuncName", instructionGeneratorAttachedFunction9, new BFunctionType((new BType[] { BTypes.typeInt }), (BTypes.typeString)), (int) 0x408L);

                    BObjectType instructionGeneratorAttachedFunction10 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0xaL] = new AttachedFunction("generateEqualIns", instructionGeneratorAttachedFunction10, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction11 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0xbL] = new AttachedFunction("generateNotEqualIns", instructionGeneratorAttachedFunction11, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction12 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0xcL] = new AttachedFunction("generateRefEqualIns", instructionGeneratorAttachedFunction12, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction13 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0xdL] = new AttachedFunction("generateRefNotEqualIns", instructionGeneratorAttachedFunction13, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction14 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0xeL] = new AttachedFunction("generateClosedRangeIns", instructionGeneratorAttachedFunction14, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction15 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0xfL] = new AttachedFunction("generateAnnotAccessIns", instructionGeneratorAttachedFunction15, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction16 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x10L] = new AttachedFunction("generateAddIns", instructionGeneratorAttachedFunction16, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction17 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x11L] = new AttachedFunction("generateSubIns", instructionGeneratorAttachedFunction17, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction18 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x12L] = new AttachedFunction("generateDivIns", instructionGeneratorAttachedFunction18, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction19 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x13L] = new AttachedFunction("generateMulIns", instructionGeneratorAttachedFunction19, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction20 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x14L] = new AttachedFunction("generateRemIns", instructionGeneratorAttachedFunction20, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction21 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x15L] = new AttachedFunction("generateBitwiseAndIns", instructionGeneratorAttachedFunction21, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction22 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x16L] = new AttachedFunction("generateBitwiseOrIns", instructionGeneratorAttachedFunction22, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction23 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x17L] = new AttachedFunction("generateBitwiseXorIns", instructionGeneratorAttachedFunction23, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction24 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x18L] = new AttachedFunction("generateBitwiseLeftShiftIns", instructionGeneratorAttachedFunction24, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction25 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x19L] = new AttachedFunction("generateBitwiseRightShiftIns", instructionGeneratorAttachedFunction25, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction26 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x1aL] = new AttachedFunction("generateBitwiseUnsignedRightShiftIns", instructionGeneratorAttachedFunction26, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BinaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction27 = (BObjectType) $type$InstructionGenerator;

                    // Same name and signature as the getJVMIndexOfVarRef entries in
                    // ErrorHandlerGenerator and TerminatorGenerator, a VariableDcl in and an int
                    // out. A change to one should be checked against the other two.
                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x1bL] = new AttachedFunction("getJVMIndexOfVarRef", instructionGeneratorAttachedFunction27, new BFunctionType((new BType[] {ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeInt)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction28 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x1cL] = new AttachedFunction("generateMapNewIns", instructionGeneratorAttachedFunction28, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewMap }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction29 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x1dL] = new AttachedFunction("generateTableNewIns", instructionGeneratorAttachedFunction29, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewTable }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction30 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x1eL] = new AttachedFunction("generateStreamNewIns", instructionGeneratorAttachedFunction30, new BFunctionType((new BType[] {ballerina.bir.___init.$type$NewStream }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction31 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x1fL] = new AttachedFunction("generateMapStoreIns", instructionGeneratorAttachedFunction31, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction32 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x20L] = new AttachedFunction("generateMapLoadIns", instructionGeneratorAttachedFunction32, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction33 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x21L] = new AttachedFunction("generateObjectLoadIns", instructionGeneratorAttachedFunction33, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction34 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x22L] = new AttachedFunction("generateObjectStoreIns", instructionGeneratorAttachedFunction34, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction35 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x23L] = new AttachedFunction("generateArrayNewIns", instructionGeneratorAttachedFunction35, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewArray }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction36 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x24L] = new AttachedFunction("generateArrayStoreIns", instructionGeneratorAttachedFunction36, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction37 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x25L] = new AttachedFunction("generateArrayValueLoad", instructionGeneratorAttachedFunction37, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction38 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x26L] = new AttachedFunction("generateNewErrorIns", instructionGeneratorAttachedFunction38, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewError }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction39 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x27L] = new AttachedFunction("generateCastIns", instructionGeneratorAttachedFunction39, new BFunctionType((new BType[] { ballerina.bir.___init.$type$TypeCast }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction40 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x28L] = new AttachedFunction("generateTypeTestIns", instructionGeneratorAttachedFunction40, new BFunctionType((new BType[] { ballerina.bir.___init.$type$TypeTest }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction41 = (BObjectType) $type$InstructionGenerator;

                    // generateObjectNewIns takes a NewInstance and an int. The other entries
                    // between generateMapNewIns and generateNewTypedescIns take a single
                    // instruction.
                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x29L] = new AttachedFunction("generateObjectNewIns", instructionGeneratorAttachedFunction41, new BFunctionType((new BType[] {ballerina.bir.___init.$type$NewInstance, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction42 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x2aL] = new AttachedFunction("generateFPLoadIns", instructionGeneratorAttachedFunction42, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FPLoad }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction43 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x2bL] = new AttachedFunction("generateNewXMLElementIns", instructionGeneratorAttachedFunction43, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewXMLElement }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction44 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x2cL] = new AttachedFunction("generateNewXMLQNameIns", instructionGeneratorAttachedFunction44, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewXMLQName }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction45 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x2dL] = new AttachedFunction("generateNewStringXMLQNameIns", instructionGeneratorAttachedFunction45, new BFunctionType((new BType[] {ballerina.bir.___init.$type$NewStringXMLQName }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction46 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x2eL] = new AttachedFunction("generateNewXMLTextIns", instructionGeneratorAttachedFunction46, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewXMLText }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction47 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x2fL] = new AttachedFunction("generateNewXMLCommentIns", instructionGeneratorAttachedFunction47, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewXMLComment }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction48 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x30L] = new AttachedFunction("generateNewXMLProcIns", instructionGeneratorAttachedFunction48, new BFunctionType((new BType[] { ballerina.bir.___init.$type$NewXMLPI }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction49 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x31L] = new AttachedFunction("generateXMLStoreIns", instructionGeneratorAttachedFunction49, new BFunctionType((new BType[] { ballerina.bir.___init.$type$XMLAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction50 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x32L] = new AttachedFunction("generateXMLLoadAllIns", instructionGeneratorAttachedFunction50, new BFunctionType((new BType[] { ballerina.bir.___init.$type$XMLAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction51 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x33L] = new AttachedFunction("generateXMLAttrLoadIns", instructionGeneratorAttachedFunction51, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction52 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x34L] = new AttachedFunction("generateXMLAttrStoreIns", instructionGeneratorAttachedFunction52, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction53 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x35L] = new AttachedFunction("generateXMLLoadIns", instructionGeneratorAttachedFunction53, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FieldAccess }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction54 = (BObjectType) $type$InstructionGenerator;

                    // Indexes 0x36 to 0x38 are the three UnaryOp entries. Keeping them adjacent
                    // doesn't matter to the runtime, but each index must still be unique.
                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x36L] = new AttachedFunction("generateTypeofIns", instructionGeneratorAttachedFunction54, new BFunctionType((new BType[] { ballerina.bir.___init.$type$UnaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction55 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x37L] = new AttachedFunction("generateNotIns", instructionGeneratorAttachedFunction55, new BFunctionType((new BType[] { ballerina.bir.___init.$type$UnaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction56 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x38L] = new AttachedFunction("generateNegateIns", instructionGeneratorAttachedFunction56, new BFunctionType((new BType[] {ballerina.bir.___init.$type$UnaryOp }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction57 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x39L] = new AttachedFunction("generateNewTypedescIns", instructionGeneratorAttachedFunction57, new BFunctionType((new BType[] {ballerina.bir.___init.$type$NewTypeDesc }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType instructionGeneratorAttachedFunction58 = (BObjectType) $type$InstructionGenerator;

                    // loadVar and storeToVar both take a VariableDcl and return nil.
                    // TerminatorGenerator repeats both with the same flags 0x408 at its own
                    // indexes 0x1b and 0x1c.
                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x3aL] = new AttachedFunction("loadVar", instructionGeneratorAttachedFunction58, new BFunctionType((new BType[] {ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType instructionGeneratorAttachedFunction59 = (BObjectType) $type$InstructionGenerator;

                    instructionGeneratorAttachedFunctionsTypedesc[(int) 0x3bL] = new AttachedFunction("storeToVar", instructionGeneratorAttachedFunction59, new BFunctionType((new BType[] {ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeNull)), (int) 0x408L);
                }

                // Attached functions are set only after the array is completely filled, so the
                // descriptor never receives a partly filled array.
                instructionGeneratorTypedesc.setAttachedFunctions(instructionGeneratorAttachedFunctionsTypedesc);
            }
        }
    }

    /**
     * Fills LabelGenerator with one field, a no-parameter initializer and a single attached
     * function, getLabel. getLabel takes a string and returns a jvm Label, the same Label type
     * stored as values in bbLabels.
     */
    public static void $populate$type$LabelGenerator() {
        {
            BObjectType labelGeneratorTypedesc = (BObjectType) $type$LabelGenerator;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            // BMapType takes only the value type, here the jvm Label descriptor, so bbLabels is
            // declared as a map of Labels. A null Label descriptor at this point would be stored
            // as the constraint unchanged.
            fieldsMap.put("bbLabels", new BField(new BMapType(ballerina.jvm.___init.$type$Label), "bbLabels", (int) 0x0L));

            labelGeneratorTypedesc.setFields(fieldsMap);

            {
                BObjectType labelGeneratorInitializerTypedesc = (BObjectType) $type$LabelGenerator;

                labelGeneratorTypedesc.setInitializer(new AttachedFunction("__init", labelGeneratorInitializerTypedesc, new BFunctionType((new BType[] {  }), (BTypes.typeNull)), (int) 0x9L));
            }

            {
                AttachedFunction[] labelGeneratorAttachedFunctionsTypedesc = new AttachedFunction[(int) 0x1L];

                {
                    BObjectType labelGeneratorAttachedFunction0 = (BObjectType) $type$LabelGenerator;

                    // getLabel's result type is the jvm Label descriptor, not nil, so the
                    // BFunctionType carries a real return type here, unlike most attached
                    // functions in this code.
                    labelGeneratorAttachedFunctionsTypedesc[(int) 0x0L] = new AttachedFunction("getLabel", labelGeneratorAttachedFunction0, new BFunctionType((new BType[] { BTypes.typeString }), (ballerina.jvm.___init.$type$Label)), (int) 0x8L);
                }

                labelGeneratorTypedesc.setAttachedFunctions(labelGeneratorAttachedFunctionsTypedesc);
            }
        }
    }

    /**
     * Fills BalToJVMIndexMap with two fields flagged 0x400, a no-parameter initializer and three
     * functions. add, getIndex and getVarRefName each take a bir VariableDcl and return nil, int
     * and string respectively.
     */
    public static void $populate$type$BalToJVMIndexMap() {
        {
            BObjectType balToJVMIndexMapTypedesc = (BObjectType) $type$BalToJVMIndexMap;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            // localVarIndex is an int and jvmLocalVarIndexMap a map of ints. Both carry 0x400, the
            // same flag ObjectGenerator's three fields use.
            fieldsMap.put("localVarIndex", new BField(BTypes.typeInt, "localVarIndex", (int) 0x400L));

            fieldsMap.put("jvmLocalVarIndexMap", new BField(new BMapType(BTypes.typeInt), "jvmLocalVarIndexMap", (int) 0x400L));

            balToJVMIndexMapTypedesc.setFields(fieldsMap);

            {
                BObjectType balToJVMIndexMapInitializerTypedesc = (BObjectType) $type$BalToJVMIndexMap;

                balToJVMIndexMapTypedesc.setInitializer(new AttachedFunction("__init", balToJVMIndexMapInitializerTypedesc, new BFunctionType((new BType[] {  }), (BTypes.typeNull)), (int) 0x9L));
            }

            {
                AttachedFunction[] balToJVMIndexMapAttachedFunctionsTypedesc = new AttachedFunction[(int) 0x3L];

                {
                    BObjectType balToJVMIndexMapAttachedFunction0 = (BObjectType) $type$BalToJVMIndexMap;

                    balToJVMIndexMapAttachedFunctionsTypedesc[(int) 0x0L] = new AttachedFunction("add", balToJVMIndexMapAttachedFunction0, new BFunctionType((new BType[] { ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType balToJVMIndexMapAttachedFunction1 = (BObjectType) $type$BalToJVMIndexMap;

                    balToJVMIndexMapAttachedFunctionsTypedesc[(int) 0x1L] = new AttachedFunction("getIndex", balToJVMIndexMapAttachedFunction1, new BFunctionType((new BType[] { ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeInt)), (int) 0x8L);

                    BObjectType balToJVMIndexMapAttachedFunction2 = (BObjectType) $type$BalToJVMIndexMap;

                    balToJVMIndexMapAttachedFunctionsTypedesc[(int) 0x2L] = new AttachedFunction("getVarRefName", balToJVMIndexMapAttachedFunction2, new BFunctionType((new BType[] { ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeString)), (int) 0x8L);
                }

                balToJVMIndexMapTypedesc.setAttachedFunctions(balToJVMIndexMapAttachedFunctionsTypedesc);
            }
        }
    }

    /**
     * Fills the BIRFunctionWrapper record with six fields, all flagged 0x101: four strings, then a
     * bir Function in func. Because it was created with false, it then gets an anydata|error rest
     * field type instead of null. ExternalFunctionWrapper repeats these six fields with the same
     * order, types and flags.
     */
    public static void $populate$type$BIRFunctionWrapper() {
        {
            BRecordType birFunctionWrapperTypedesc = (BRecordType) $type$BIRFunctionWrapper;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("orgName", new BField(BTypes.typeString, "orgName", (int) 0x101L));

            fieldsMap.put("moduleName", new BField(BTypes.typeString, "moduleName", (int) 0x101L));

            fieldsMap.put("versionValue", new BField(BTypes.typeString, "versionValue", (int) 0x101L));

            fieldsMap.put("func", new BField(ballerina.bir.___init.$type$Function, "func", (int) 0x101L));

            fieldsMap.put("fullQualifiedClassName", new BField(BTypes.typeString, "fullQualifiedClassName", (int) 0x101L));

            fieldsMap.put("jvmMethodDescription", new BField(BTypes.typeString, "jvmMethodDescription", (int) 0x101L));

            birFunctionWrapperTypedesc.setFields(fieldsMap);

            {
                {
                    // The rest field union is built from a two-slot array: index 0 holds anydata
                    // and index 1 holds error. The array length has to equal the number of members
                    // assigned.
                    BType[] birFunctionWrapperrestFieldTypes = new BType[(int) 0x2L];

                    birFunctionWrapperrestFieldTypes[(int) 0x0L] = BTypes.typeAnydata;
                    birFunctionWrapperrestFieldTypes[(int) 0x1L] = BTypes.typeError;

                    // restFieldType is assigned directly rather than through a setter. The union
                    // is a new instance, not shared with NamedNode's identical union.
                    birFunctionWrapperTypedesc.restFieldType = new BUnionType(birFunctionWrapperrestFieldTypes);
                }
            }
        }
    }

    /**
     * Fills TerminatorGenerator with seven fields, a five-parameter initializer and 29 attached
     * functions. Its fields hold the other generator objects, labelGen of type LabelGenerator and
     * errorGen of type ErrorHandlerGenerator, which is why their descriptors must already exist
     * before this runs. Most attached functions take a bir terminator or call instruction plus a
     * string and an int.
     */
    public static void $populate$type$TerminatorGenerator() {
        {
            BObjectType terminatorGeneratorTypedesc = (BObjectType) $type$TerminatorGenerator;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("mv", new BField(ballerina.jvm.___init.$type$MethodVisitor, "mv", (int) 0x0L));

            fieldsMap.put("indexMap", new BField($type$BalToJVMIndexMap, "indexMap", (int) 0x0L));

            fieldsMap.put("labelGen", new BField($type$LabelGenerator, "labelGen", (int) 0x0L));

            fieldsMap.put("errorGen", new BField($type$ErrorHandlerGenerator, "errorGen", (int) 0x0L));

            // lambdaIndex and currentPackageName are fields without matching initializer
            // parameters. They are declared here, but the five __init parameters do not set them
            // directly.
            fieldsMap.put("lambdaIndex", new BField(BTypes.typeInt, "lambdaIndex", (int) 0x0L));

            fieldsMap.put("module", new BField(ballerina.bir.___init.$type$Package, "module", (int) 0x0L));

            fieldsMap.put("currentPackageName", new BField(BTypes.typeString, "currentPackageName", (int) 0x0L));

            terminatorGeneratorTypedesc.setFields(fieldsMap);

            {
                BObjectType terminatorGeneratorInitializerTypedesc = (BObjectType) $type$TerminatorGenerator;

                // Initializer parameter order: MethodVisitor, BalToJVMIndexMap, LabelGenerator,
                // ErrorHandlerGenerator, bir Package. createObjectValue passes initialValues in
                // exactly this order.
                terminatorGeneratorTypedesc.setInitializer(new AttachedFunction("__init", terminatorGeneratorInitializerTypedesc, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$MethodVisitor, $type$BalToJVMIndexMap, $type$LabelGenerator, $type$ErrorHandlerGenerator, ballerina.bir.___init.$type$Package }), (BTypes.typeNull)), (int) 0x9L));
            }

            {
                // 0x1d is 29, so indexes 0 through 0x1c (28) must all be assigned below.
                AttachedFunction[] terminatorGeneratorAttachedFunctionsTypedesc = new AttachedFunction[(int) 0x1dL];

                {
                    BObjectType terminatorGeneratorAttachedFunction0 = (BObjectType) $type$TerminatorGenerator;

                    // genTerminator takes six parameters: a Terminator, a Function, a string, two
                    // ints, and a 28-member union. The union holds 13 single-string finite types,
                    // 14 bir type descriptors and nil. It is rebuilt inline, with fresh
                    // BFiniteType objects, in genAsyncCallTerm and in ExternalFunctionWrapper's
                    // jMethodPramTypes, so a change to one copy has to be repeated in the other
                    // two to keep the three equal.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x0L] = new AttachedFunction("genTerminator", terminatorGeneratorAttachedFunction0, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Terminator , ballerina.bir.___init.$type$Function, BTypes.typeString, BTypes.typeInt, BTypes.typeInt , new BUnionType((new BType[] { new BFiniteType("$anonType$94", finiteValueSet("int")), new BFiniteType("$anonType$97", finiteValueSet("boolean")), new BFiniteType("$anonType$90", finiteValueSet("any")), new BFiniteType("$anonType$93", finiteValueSet("()")), new BFiniteType("$anonType$99", finiteValueSet("byte")), new BFiniteType("$anonType$96", finiteValueSet("float")), new BFiniteType("$anonType$98", finiteValueSet("string")), ballerina.bir.___init.$type$BUnionType, ballerina.bir.___init.$type$BTupleType, ballerina.bir.___init.$type$BInvokableType, ballerina.bir.___init.$type$BArrayType, ballerina.bir.___init.$type$BRecordType, ballerina.bir.___init.$type$BObjectType, ballerina.bir.___init.$type$BMapType, ballerina.bir.___init.$type$BErrorType, new BFiniteType("$anonType$91", finiteValueSet("anydata")), new BFiniteType("$anonType$92", finiteValueSet("none")), ballerina.bir.___init.$type$BFutureType, new BFiniteType("$anonType$100", finiteValueSet("json")), ballerina.bir.___init.$type$Self, new BFiniteType("$anonType$101", finiteValueSet("typedesc")), new BFiniteType("$anonType$102", finiteValueSet("xml")), ballerina.bir.___init.$type$BServiceType, ballerina.bir.___init.$type$BFiniteType, ballerina.bir.___init.$type$BTableType, ballerina.bir.___init.$type$BStreamType, new BFiniteType("$anonType$95", finiteValueSet("decimal")), BTypes.typeNull })) }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction1 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x1L] = new AttachedFunction("genGoToTerm", terminatorGeneratorAttachedFunction1, new BFunctionType((new BType[] { ballerina.bir.___init.$type$GOTO, BTypes.typeString }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction2 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x2L] = new AttachedFunction("genLockTerm", terminatorGeneratorAttachedFunction2, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Lock, BTypes.typeString }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction3 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x3L] = new AttachedFunction("genUnlockTerm", terminatorGeneratorAttachedFunction3, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Unlock, BTypes.typeString }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction4 = (BObjectType) $type$TerminatorGenerator;

                    // genReturnTerm takes a Return, an int and the enclosing Function, in that
                    // order. The Function type comes from ballerina.bir.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x4L] = new AttachedFunction("genReturnTerm", terminatorGeneratorAttachedFunction4, new BFunctionType((new BType[] {ballerina.bir.___init.$type$Return, BTypes.typeInt , ballerina.bir.___init.$type$Function }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction5 = (BObjectType) $type$TerminatorGenerator;

                    // handleErrorRetInUnion takes an int, an array of bir ChannelDetail and a bir
                    // BUnionType. notifyChannels below takes the same array type followed by an
                    // int.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x5L] = new AttachedFunction("handleErrorRetInUnion", terminatorGeneratorAttachedFunction5, new BFunctionType((new BType[] { BTypes.typeInt , new BArrayType(ballerina.bir.___init.$type$ChannelDetail, (int) 0xffffffffL), ballerina.bir.___init.$type$BUnionType }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction6 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x6L] = new AttachedFunction("notifyChannels", terminatorGeneratorAttachedFunction6, new BFunctionType((new BType[] { new BArrayType(ballerina.bir.___init.$type$ChannelDetail, (int) 0xffffffffL), BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction7 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x7L] = new AttachedFunction("genBranchTerm", terminatorGeneratorAttachedFunction7, new BFunctionType((new BType[] {ballerina.bir.___init.$type$Branch, BTypes.typeString }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction8 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x8L] = new AttachedFunction("genCallTerm", terminatorGeneratorAttachedFunction8, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Call, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction9 = (BObjectType) $type$TerminatorGenerator;

                    // storeReturnFromCallIns and the call helpers through genVirtualCall carry
                    // flags 0x408. The outer genCallTerm at index 8 uses 0x8.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x9L] = new AttachedFunction("storeReturnFromCallIns", terminatorGeneratorAttachedFunction9, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Call }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType terminatorGeneratorAttachedFunction10 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0xaL] = new AttachedFunction("genCall", terminatorGeneratorAttachedFunction10, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Call, BTypes.typeString, BTypes.typeString , BTypes.typeInt }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType terminatorGeneratorAttachedFunction11 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0xbL] = new AttachedFunction("genFuncCall", terminatorGeneratorAttachedFunction11, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Call, BTypes.typeString, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType terminatorGeneratorAttachedFunction12 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0xcL] = new AttachedFunction("genBuiltinTypeAttachedFuncCall", terminatorGeneratorAttachedFunction12, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Call, BTypes.typeString, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType terminatorGeneratorAttachedFunction13 = (BObjectType) $type$TerminatorGenerator;

                    // genStaticCall has the longest parameter list among the call helpers: a Call,
                    // two strings, an int, then two more strings.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0xdL] = new AttachedFunction("genStaticCall", terminatorGeneratorAttachedFunction13, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Call, BTypes.typeString, BTypes.typeString, BTypes.typeInt, BTypes.typeString , BTypes.typeString }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType terminatorGeneratorAttachedFunction14 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0xeL] = new AttachedFunction("genVirtualCall", terminatorGeneratorAttachedFunction14, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Call, BTypes.typeString, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType terminatorGeneratorAttachedFunction15 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0xfL] = new AttachedFunction("loadBooleanArgToIndicateUserProvidedArg", terminatorGeneratorAttachedFunction15, new BFunctionType((new BType[] {BTypes.typeString, BTypes.typeString, BTypes.typeBoolean }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction16 = (BObjectType) $type$TerminatorGenerator;

                    // visitArg accepts a VarRef or nil and returns a boolean. submitToScheduler at
                    // index 0x19 takes the same VarRef|nil union followed by an int.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x10L] = new AttachedFunction("visitArg", terminatorGeneratorAttachedFunction16, new BFunctionType((new BType[] { new BUnionType((new BType[] { ballerina.bir.___init.$type$VarRef, BTypes.typeNull }))}), (BTypes.typeBoolean)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction17 = (BObjectType) $type$TerminatorGenerator;

                    // genAsyncCallTerm repeats genTerminator's 28-member union as its fourth
                    // parameter, after an AsyncCall, a string and an int.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x11L] = new AttachedFunction("genAsyncCallTerm", terminatorGeneratorAttachedFunction17, new BFunctionType((new BType[] { ballerina.bir.___init.$type$AsyncCall, BTypes.typeString, BTypes.typeInt , new BUnionType((new BType[] { new BFiniteType("$anonType$94", finiteValueSet("int")), new BFiniteType("$anonType$97", finiteValueSet("boolean")), new BFiniteType("$anonType$90", finiteValueSet("any")), new BFiniteType("$anonType$93", finiteValueSet("()")), new BFiniteType("$anonType$99", finiteValueSet("byte")), new BFiniteType("$anonType$96", finiteValueSet("float")), new BFiniteType("$anonType$98", finiteValueSet("string")), ballerina.bir.___init.$type$BUnionType, ballerina.bir.___init.$type$BTupleType, ballerina.bir.___init.$type$BInvokableType, ballerina.bir.___init.$type$BArrayType, ballerina.bir.___init.$type$BRecordType, ballerina.bir.___init.$type$BObjectType, ballerina.bir.___init.$type$BMapType, ballerina.bir.___init.$type$BErrorType, new BFiniteType("$anonType$91", finiteValueSet("anydata")), new BFiniteType("$anonType$92", finiteValueSet("none")), ballerina.bir.___init.$type$BFutureType, new BFiniteType("$anonType$100", finiteValueSet("json")), ballerina.bir.___init.$type$Self, new BFiniteType("$anonType$101", finiteValueSet("typedesc")), new BFiniteType("$anonType$102", finiteValueSet("xml")), ballerina.bir.___init.$type$BServiceType, ballerina.bir.___init.$type$BFiniteType, ballerina.bir.___init.$type$BTableType, ballerina.bir.___init.$type$BStreamType, new BFiniteType("$anonType$95", finiteValueSet("decimal")), BTypes.typeNull })) }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction18 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x12L] = new AttachedFunction("generateWaitIns", terminatorGeneratorAttachedFunction18, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Wait, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction19 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x13L] = new AttachedFunction("genWaitAllIns", terminatorGeneratorAttachedFunction19, new BFunctionType((new BType[] { ballerina.bir.___init.$type$WaitAll, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction20 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x14L] = new AttachedFunction("genFPCallIns", terminatorGeneratorAttachedFunction20, new BFunctionType((new BType[] { ballerina.bir.___init.$type$FPCall, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction21 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x15L] = new AttachedFunction("loadTrueValueAsArg", terminatorGeneratorAttachedFunction21, new BFunctionType((new BType[] { BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction22 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x16L] = new AttachedFunction("genWorkerSendIns", terminatorGeneratorAttachedFunction22, new BFunctionType((new BType[] { ballerina.bir.___init.$type$WorkerSend, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction23 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x17L] = new AttachedFunction("genWorkerReceiveIns", terminatorGeneratorAttachedFunction23, new BFunctionType((new BType[] { ballerina.bir.___init.$type$WorkerReceive, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction24 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x18L] = new AttachedFunction("genFlushIns", terminatorGeneratorAttachedFunction24, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Flush, BTypes.typeString, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction25 = (BObjectType) $type$TerminatorGenerator;

                    // submitToScheduler returns nil. Its first parameter union is constructed anew
                    // here rather than shared with visitArg's.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x19L] = new AttachedFunction("submitToScheduler", terminatorGeneratorAttachedFunction25, new BFunctionType((new BType[] {new BUnionType((new BType[] { ballerina.bir.___init.$type$VarRef, BTypes.typeNull })), BTypes.typeInt}), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction26 = (BObjectType) $type$TerminatorGenerator;

                    // getJVMIndexOfVarRef, loadVar and storeToVar repeat InstructionGenerator's
                    // entries with the same signatures and flags, at indexes 0x1a to 0x1c here.
                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x1aL] = new AttachedFunction("getJVMIndexOfVarRef", terminatorGeneratorAttachedFunction26, new BFunctionType((new BType[] {ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeInt)), (int) 0x8L);

                    BObjectType terminatorGeneratorAttachedFunction27 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x1bL] = new AttachedFunction("loadVar", terminatorGeneratorAttachedFunction27, new BFunctionType((new BType[] {ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType terminatorGeneratorAttachedFunction28 = (BObjectType) $type$TerminatorGenerator;

                    terminatorGeneratorAttachedFunctionsTypedesc[(int) 0x1cL] = new AttachedFunction("storeToVar", terminatorGeneratorAttachedFunction28, new BFunctionType((new BType[] {ballerina.bir.___init.$type$VariableDcl }), (BTypes.typeNull)), (int) 0x408L);
                }

                terminatorGeneratorTypedesc.setAttachedFunctions(terminatorGeneratorAttachedFunctionsTypedesc);
            }
        }
    }

    /**
     * Fills ObjectGenerator with three fields flagged 0x400, an initializer taking a bir Package,
     * and 14 attached functions. Two fields are nullable unions, so they may hold nil. Most
     * functions take a jvm ClassWriter, and the two create*ValueClass functions return byte
     * arrays.
     */
    public static void $populate$type$ObjectGenerator() {
        {
            BObjectType objectGeneratorTypedesc = (BObjectType) $type$ObjectGenerator;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("module", new BField(ballerina.bir.___init.$type$Package, "module", (int) 0x400L));

            // currentObjectType and currentRecordType are declared as bir descriptor or nil, so
            // code reading them has to handle the nil case. module, by contrast, has no nil in its
            // type.
            fieldsMap.put("currentObjectType", new BField(new BUnionType((new BType[] { ballerina.bir.___init.$type$BObjectType, BTypes.typeNull })), "currentObjectType", (int) 0x400L));

            fieldsMap.put("currentRecordType", new BField(new BUnionType((new BType[] { ballerina.bir.___init.$type$BRecordType, BTypes.typeNull })), "currentRecordType", (int) 0x400L));

            objectGeneratorTypedesc.setFields(fieldsMap);

            {
                BObjectType objectGeneratorInitializerTypedesc = (BObjectType) $type$ObjectGenerator;

                objectGeneratorTypedesc.setInitializer(new AttachedFunction("__init", objectGeneratorInitializerTypedesc, new BFunctionType((new BType[] { ballerina.bir.___init.$type$Package }), (BTypes.typeNull)), (int) 0x9L));
            }

            {
                AttachedFunction[] objectGeneratorAttachedFunctionsTypedesc = new AttachedFunction[(int) 0xeL];

                {
                    BObjectType objectGeneratorAttachedFunction0 = (BObjectType) $type$ObjectGenerator;

                    // generateValueClasses takes an array of TypeDef-or-nil and a map of byte
                    // arrays. It carries flags 0x9, the value the initializers use, while the
                    // other ObjectGenerator entries use 0x408.
                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x0L] = new AttachedFunction("generateValueClasses", objectGeneratorAttachedFunction0, new BFunctionType((new BType[] { new BArrayType((new BUnionType((new BType[] { ballerina.bir.___init.$type$TypeDef, BTypes.typeNull }))), (int) 0xffffffffL), new BMapType(new BArrayType(BTypes.typeByte, (int) 0xffffffffL)) }), (BTypes.typeNull)), (int) 0x9L);

                    BObjectType objectGeneratorAttachedFunction1 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x1L] = new AttachedFunction("getTypeValueClassName", objectGeneratorAttachedFunction1, new BFunctionType((new BType[] { BTypes.typeString }), (BTypes.typeString)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction2 = (BObjectType) $type$ObjectGenerator;

                    // createObjectValueClass and createRecordValueClass both take a bir type, a
                    // string and a TypeDef, and return a byte array, the same value type as the
                    // map generateValueClasses receives.
                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x2L] = new AttachedFunction("createObjectValueClass", objectGeneratorAttachedFunction2, new BFunctionType((new BType[] { ballerina.bir.___init.$type$BObjectType, BTypes.typeString, ballerina.bir.___init.$type$TypeDef }), (new BArrayType(BTypes.typeByte, (int) 0xffffffffL))), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction3 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x3L] = new AttachedFunction("createLambdas", objectGeneratorAttachedFunction3, new BFunctionType((new BType[] { ballerina.jvm.___init.$type$ClassWriter }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction4 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x4L] = new AttachedFunction("createObjectFields", objectGeneratorAttachedFunction4, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$ClassWriter, new BArrayType((new BUnionType((new BType[] { ballerina.bir.___init.$type$BObjectField, BTypes.typeNull }))), (int) 0xffffffffL) }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction5 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x5L] = new AttachedFunction("createObjectMethods", objectGeneratorAttachedFunction5, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$ClassWriter, new BArrayType((new BUnionType((new BType[] {ballerina.bir.___init.$type$Function, BTypes.typeNull }))), (int) 0xffffffffL) }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction6 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x6L] = new AttachedFunction("createObjectInit", objectGeneratorAttachedFunction6, new BFunctionType((new BType[] { ballerina.jvm.___init.$type$ClassWriter }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction7 = (BObjectType) $type$ObjectGenerator;

                    // createCallMethod's second parameter may be either an array of
                    // Function-or-nil or nil itself. Its union wraps the array type, unlike
                    // createObjectMethods, which takes the bare array.
                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x7L] = new AttachedFunction("createCallMethod", objectGeneratorAttachedFunction7, new BFunctionType((new BType[] { ballerina.jvm.___init.$type$ClassWriter , new BUnionType((new BType[] { new BArrayType((new BUnionType((new BType[] { ballerina.bir.___init.$type$Function, BTypes.typeNull }))), (int) 0xffffffffL), BTypes.typeNull })), BTypes.typeString, BTypes.typeString }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction8 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x8L] = new AttachedFunction("createGetMethod", objectGeneratorAttachedFunction8, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$ClassWriter , new BArrayType((new BUnionType((new BType[] { ballerina.bir.___init.$type$BObjectField, BTypes.typeNull }))), (int) 0xffffffffL), BTypes.typeString }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction9 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0x9L] = new AttachedFunction("createSetMethod", objectGeneratorAttachedFunction9, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$ClassWriter , new BArrayType((new BUnionType((new BType[] { ballerina.bir.___init.$type$BObjectField, BTypes.typeNull }))), (int) 0xffffffffL), BTypes.typeString }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction10 = (BObjectType) $type$ObjectGenerator;

                    // getFunction takes a BAttachedFunction-or-nil and returns a
                    // BAttachedFunction, whose type has no nil member.
                    objectGeneratorAttachedFunctionsTypedesc[(int) 0xaL] = new AttachedFunction("getFunction", objectGeneratorAttachedFunction10, new BFunctionType((new BType[] { new BUnionType((new BType[] { ballerina.bir.___init.$type$BAttachedFunction, BTypes.typeNull }))}), (ballerina.bir.___init.$type$BAttachedFunction)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction11 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0xbL] = new AttachedFunction("createRecordValueClass", objectGeneratorAttachedFunction11, new BFunctionType((new BType[] {ballerina.bir.___init.$type$BRecordType, BTypes.typeString , ballerina.bir.___init.$type$TypeDef }), (new BArrayType(BTypes.typeByte, (int) 0xffffffffL))), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction12 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0xcL] = new AttachedFunction("createRecordMethods", objectGeneratorAttachedFunction12, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$ClassWriter , new BArrayType((new BUnionType((new BType[] {ballerina.bir.___init.$type$Function, BTypes.typeNull }))), (int) 0xffffffffL) }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType objectGeneratorAttachedFunction13 = (BObjectType) $type$ObjectGenerator;

                    objectGeneratorAttachedFunctionsTypedesc[(int) 0xdL] = new AttachedFunction("createRecordConstructor", objectGeneratorAttachedFunction13, new BFunctionType((new BType[] {ballerina.jvm.___init.$type$ClassWriter , BTypes.typeString }), (BTypes.typeNull)), (int) 0x408L);
                }

                objectGeneratorTypedesc.setAttachedFunctions(objectGeneratorAttachedFunctionsTypedesc);
            }
        }
    }

    /**
     * Fills the NamedNode record with one field, name, typed as a bir Name and flagged 0x1. Like
     * BIRFunctionWrapper it then gets an anydata|error rest field type. NodeSorter's functions
     * work on arrays of NamedNode-or-nil.
     */
    public static void $populate$type$NamedNode() {
        {
            BRecordType namedNodeTypedesc = (BRecordType) $type$NamedNode;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("name", new BField(ballerina.bir.___init.$type$Name, "name", (int) 0x1L));

            namedNodeTypedesc.setFields(fieldsMap);

            {
                {
                    BType[] namedNoderestFieldTypes = new BType[(int) 0x2L];

                    namedNoderestFieldTypes[(int) 0x0L] = BTypes.typeAnydata;
                    namedNoderestFieldTypes[(int) 0x1L] = BTypes.typeError;

                    namedNodeTypedesc.restFieldType = new BUnionType(namedNoderestFieldTypes);
                }
            }
        }
    }

    /**
     * Fills NodeSorter with no fields, a no-parameter initializer and five functions. sortByHash
     * takes an array of NamedNode-or-nil. quickSort, partition and swap take that array plus two
     * ints, and getHash maps any value to an int.
     */
    public static void $populate$type$NodeSorter() {
        {
            BObjectType nodeSorterTypedesc = (BObjectType) $type$NodeSorter;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            // An empty LinkedHashMap is still passed, so the descriptor is given an empty field
            // map instead of being left without one.
            nodeSorterTypedesc.setFields(fieldsMap);

            {
                BObjectType nodeSorterInitializerTypedesc = (BObjectType) $type$NodeSorter;

                nodeSorterTypedesc.setInitializer(new AttachedFunction("__init", nodeSorterInitializerTypedesc, new BFunctionType((new BType[] {  }), (BTypes.typeNull)), (int) 0x9L));
            }

            {
                AttachedFunction[] nodeSorterAttachedFunctionsTypedesc = new AttachedFunction[(int) 0x5L];

                {
                    BObjectType nodeSorterAttachedFunction0 = (BObjectType) $type$NodeSorter;

                    nodeSorterAttachedFunctionsTypedesc[(int) 0x0L] = new AttachedFunction("sortByHash", nodeSorterAttachedFunction0, new BFunctionType((new BType[] { new BArrayType((new BUnionType((new BType[] { $type$NamedNode, BTypes.typeNull }))), (int) 0xffffffffL)}), (BTypes.typeNull)), (int) 0x8L);

                    BObjectType nodeSorterAttachedFunction1 = (BObjectType) $type$NodeSorter;

                    // quickSort, partition, getHash and swap carry flags 0x408, and sortByHash
                    // carries 0x8. partition is the only one of the three array-and-two-ints
                    // functions with a non-nil result.
                    nodeSorterAttachedFunctionsTypedesc[(int) 0x1L] = new AttachedFunction("quickSort", nodeSorterAttachedFunction1, new BFunctionType((new BType[] { new BArrayType((new BUnionType((new BType[] { $type$NamedNode, BTypes.typeNull }))), (int) 0xffffffffL), BTypes.typeInt, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x408L);

                    BObjectType nodeSorterAttachedFunction2 = (BObjectType) $type$NodeSorter;

                    nodeSorterAttachedFunctionsTypedesc[(int) 0x2L] = new AttachedFunction("partition", nodeSorterAttachedFunction2, new BFunctionType((new BType[] { new BArrayType((new BUnionType((new BType[] { $type$NamedNode, BTypes.typeNull }))), (int) 0xffffffffL), BTypes.typeInt, BTypes.typeInt }), (BTypes.typeInt)), (int) 0x408L);

                    BObjectType nodeSorterAttachedFunction3 = (BObjectType) $type$NodeSorter;

                    // getHash is declared over BTypes.typeAny, so its parameter is not limited to
                    // NamedNode.
                    nodeSorterAttachedFunctionsTypedesc[(int) 0x3L] = new AttachedFunction("getHash", nodeSorterAttachedFunction3, new BFunctionType((new BType[] { BTypes.typeAny }), (BTypes.typeInt)), (int) 0x408L);

                    BObjectType nodeSorterAttachedFunction4 = (BObjectType) $type$NodeSorter;

                    nodeSorterAttachedFunctionsTypedesc[(int) 0x4L] = new AttachedFunction("swap", nodeSorterAttachedFunction4, new BFunctionType((new BType[] { new BArrayType((new BUnionType((new BType[] { $type$NamedNode, BTypes.typeNull }))), (int) 0xffffffffL), BTypes.typeInt, BTypes.typeInt }), (BTypes.typeNull)), (int) 0x408L);
                }

                nodeSorterTypedesc.setAttachedFunctions(nodeSorterAttachedFunctionsTypedesc);
            }
        }
    }

    /**
     * Fills JarFile with two map fields flagged 0x1: manifestEntries, a map of strings, and
     * pkgEntries, a map of byte arrays. restFieldType is then set to null, matching the true
     * passed when the record was created.
     */
    public static void $populate$type$JarFile() {
        {
            BRecordType jarFileTypedesc = (BRecordType) $type$JarFile;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("manifestEntries", new BField(new BMapType(BTypes.typeString), "manifestEntries", (int) 0x1L));

            // pkgEntries uses the same byte-array value type that createObjectValueClass and
            // createRecordValueClass return, sized with the -1 value from (int) 0xffffffffL.
            fieldsMap.put("pkgEntries", new BField(new BMapType(new BArrayType(BTypes.typeByte, (int) 0xffffffffL)), "pkgEntries", (int) 0x1L));

            jarFileTypedesc.setFields(fieldsMap);

            {
                // Setting restFieldType to null gives JarFile no rest field type, unlike the
                // anydata|error union given to the records created with false.
                jarFileTypedesc.restFieldType = null;
            }

        }
    }

    /**
     * Fills JavaClass with two string fields flagged 0x101 and a functions array flagged 0x1, then
     * leaves restFieldType null. The array element is Function-or-nil, so entries may be nil.
     */
    public static void $populate$type$JavaClass() {
        {
            BRecordType javaClassTypedesc = (BRecordType) $type$JavaClass;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("sourceFileName", new BField(BTypes.typeString, "sourceFileName", (int) 0x101L));

            fieldsMap.put("moduleClass", new BField(BTypes.typeString, "moduleClass", (int) 0x101L));

            // functions carries flag 0x1 while sourceFileName and moduleClass carry 0x101. This is
            // the same split JarFile's fields show against BIRFunctionWrapper's.
            fieldsMap.put("functions", new BField(new BArrayType((new BUnionType((new BType[] { ballerina.bir.___init.$type$Function, BTypes.typeNull }))), (int) 0xffffffffL), "functions", (int) 0x1L));

            javaClassTypedesc.setFields(fieldsMap);

            {
                javaClassTypedesc.restFieldType = null;
            }

        }
    }

    /**
     * Fills ExternalFunctionWrapper with nine fields, all flagged 0x101. jClassName,
     * jMethodPramTypes and jMethodVMSig come first. The last six are the same names, types and
     * order as BIRFunctionWrapper's fields. restFieldType is left null.
     */
    public static void $populate$type$ExternalFunctionWrapper() {
        {
            BRecordType externalFunctionWrapperTypedesc = (BRecordType) $type$ExternalFunctionWrapper;
            Map<String, BField> fieldsMap = new LinkedHashMap<>();

            fieldsMap.put("jClassName", new BField(BTypes.typeString, "jClassName", (int) 0x101L));

            // jMethodPramTypes is an array whose element is the same 28-member union genTerminator
            // and genAsyncCallTerm use. Any change to that union has to be repeated in all three
            // places.
            fieldsMap.put("jMethodPramTypes", new BField(new BArrayType((new BUnionType((new BType[] { new BFiniteType("$anonType$94", finiteValueSet("int")), new BFiniteType("$anonType$97", finiteValueSet("boolean")), new BFiniteType("$anonType$90", finiteValueSet("any")), new BFiniteType("$anonType$93", finiteValueSet("()")), new BFiniteType("$anonType$99", finiteValueSet("byte")), new BFiniteType("$anonType$96", finiteValueSet("float")), new BFiniteType("$anonType$98", finiteValueSet("string")), ballerina.bir.___init.$type$BUnionType, ballerina.bir.___init.$type$BTupleType, ballerina.bir.___init.$type$BInvokableType, ballerina.bir.___init.$type$BArrayType, ballerina.bir.___init.$type$BRecordType, ballerina.bir.___init.$type$BObjectType, ballerina.bir.___init.$type$BMapType, ballerina.bir.___init.$type$BErrorType, new BFiniteType("$anonType$91", finiteValueSet("anydata")), new BFiniteType("$anonType$92", finiteValueSet("none")), ballerina.bir.___init.$type$BFutureType, new BFiniteType("$anonType$100", finiteValueSet("json")), ballerina.bir.___init.$type$Self, new BFiniteType("$anonType$101", finiteValueSet("typedesc")), new BFiniteType("$anonType$102", finiteValueSet("xml")), ballerina.bir.___init.$type$BServiceType, ballerina.bir.___init.$type$BFiniteType, ballerina.bir.___init.$type$BTableType, ballerina.bir.___init.$type$BStreamType, new BFiniteType("$anonType$95", finiteValueSet("decimal")), BTypes.typeNull }))), (int) 0xffffffffL), "jMethodPramTypes", (int) 0x101L));

            fieldsMap.put("jMethodVMSig", new BField(BTypes.typeString, "jMethodVMSig", (int) 0x101L));

            fieldsMap.put("orgName", new BField(BTypes.typeString, "orgName", (int) 0x101L));

            fieldsMap.put("moduleName", new BField(BTypes.typeString, "moduleName", (int) 0x101L));

            fieldsMap.put("versionValue", new BField(BTypes.typeString, "versionValue", (int) 0x101L));

            fieldsMap.put("func", new BField(ballerina.bir.___init.$type$Function, "func", (int) 0x101L));

            fieldsMap.put("fullQualifiedClassName", new BField(BTypes.typeString, "fullQualifiedClassName", (int) 0x101L));

            fieldsMap.put("jvmMethodDescription", new BField(BTypes.typeString, "jvmMethodDescription", (int) 0x101L));

            externalFunctionWrapperTypedesc.setFields(fieldsMap);

            {
                externalFunctionWrapperTypedesc.restFieldType = null;
            }

        }
    }

    /**
     * Runs the two type phases in order: every instance first, then each populate call. Within
     * this module the populate order does not matter, because every $type$ field already holds its
     * instance, so any one populate method can follow any other.
     */
    public static void $createTypes() {

        // Must run before any $populate$type$ call: each populate method casts a $type$ field and
        // calls setters on it, which would throw NullPointerException on a null field.
        $createTypeInstances();

        $populate$type$ErrorHandlerGenerator();

        $populate$type$InstructionGenerator();

        $populate$type$LabelGenerator();

        $populate$type$BalToJVMIndexMap();

        $populate$type$BIRFunctionWrapper();

        $populate$type$TerminatorGenerator();

        $populate$type$ObjectGenerator();

        $populate$type$NamedNode();

        $populate$type$NodeSorter();

        $populate$type$JarFile();

        $populate$type$JavaClass();

        $populate$type$ExternalFunctionWrapper();

    }

    /**
     * Module-level variables, each paired with its own final lock object created when the class
     * loads. Each lock is named $lock followed by the variable's name. The numbered variables are
     * the exception: their locks drop the _2 suffix, so _5_2 pairs with $lock_5. The names from
     * NOP to BAL_SERVICE are typed Object, and $annotation_data and the _N_2 variables have
     * concrete types set during init.
     */
    public static Object NOP;
    public static final Object $lockNOP = new Object();
    public static Object ACONST_NULL;
    public static final Object $lockACONST_NULL = new Object();
    public static Object ICONST_M1;
    public static final Object $lockICONST_M1 = new Object();
    public static Object ICONST_0;
    public static final Object $lockICONST_0 = new Object();
    public static Object ICONST_1;
    public static final Object $lockICONST_1 = new Object();
    public static Object ICONST_2;
    public static final Object $lockICONST_2 = new Object();
    public static Object ICONST_3;
    public static final Object $lockICONST_3 = new Object();
    public static Object ICONST_4;
    public static final Object $lockICONST_4 = new Object();
    public static Object ICONST_5;
    public static final Object $lockICONST_5 = new Object();
    public static Object LCONST_0;
    public static final Object $lockLCONST_0 = new Object();
    public static Object LCONST_1;
    public static final Object $lockLCONST_1 = new Object();
    public static Object FCONST_0;
    public static final Object $lockFCONST_0 = new Object();
    public static Object FCONST_1;
    public static final Object $lockFCONST_1 = new Object();
    public static Object FCONST_2;
    public static final Object $lockFCONST_2 = new Object();
    public static Object DCONST_0;
    public static final Object $lockDCONST_0 = new Object();
    public static Object DCONST_1;
    public static final Object $lockDCONST_1 = new Object();
    public static Object BIPUSH;
    public static final Object $lockBIPUSH = new Object();
    public static Object SIPUSH;
    public static final Object $lockSIPUSH = new Object();
    public static Object LDC;
    public static final Object $lockLDC = new Object();
    public static Object ILOAD;
    public static final Object $lockILOAD = new Object();
    public static Object LLOAD;
    public static final Object $lockLLOAD = new Object();
    public static Object FLOAD;
    public static final Object $lockFLOAD = new Object();
    public static Object DLOAD;
    public static final Object $lockDLOAD = new Object();
    public static Object ALOAD;
    public static final Object $lockALOAD = new Object();
    public static Object IALOAD;
    public static final Object $lockIALOAD = new Object();
    public static Object LALOAD;
    public static final Object $lockLALOAD = new Object();
    public static Object FALOAD;
    public static final Object $lockFALOAD = new Object();
    public static Object DALOAD;
    public static final Object $lockDALOAD = new Object();
    public static Object AALOAD;
    public static final Object $lockAALOAD = new Object();
    public static Object BALOAD;
    public static final Object $lockBALOAD = new Object();
    public static Object CALOAD;
    public static final Object $lockCALOAD = new Object();
    public static Object SALOAD;
    public static final Object $lockSALOAD = new Object();
    public static Object ISTORE;
    public static final Object $lockISTORE = new Object();
    public static Object LSTORE;
    public static final Object $lockLSTORE = new Object();
    public static Object FSTORE;
    public static final Object $lockFSTORE = new Object();
    public static Object DSTORE;
    public static final Object $lockDSTORE = new Object();
    public static Object ASTORE;
    public static final Object $lockASTORE = new Object();
    public static Object IASTORE;
    public static final Object $lockIASTORE = new Object();
    public static Object LASTORE;
    public static final Object $lockLASTORE = new Object();
    public static Object FASTORE;
    public static final Object $lockFASTORE = new Object();
    public static Object DASTORE;
    public static final Object $lockDASTORE = new Object();
    public static Object AASTORE;
    public static final Object $lockAASTORE = new Object();
    public static Object BASTORE;
    public static final Object $lockBASTORE = new Object();
    public static Object CASTORE;
    public static final Object $lockCASTORE = new Object();
    public static Object SASTORE;
    public static final Object $lockSASTORE = new Object();
    public static Object POP;
    public static final Object $lockPOP = new Object();
    public static Object POP2;
    public static final Object $lockPOP2 = new Object();
    public static Object DUP;
    public static final Object $lockDUP = new Object();
    public static Object DUP_X1;
    public static final Object $lockDUP_X1 = new Object();
    public static Object DUP_X2;
    public static final Object $lockDUP_X2 = new Object();
    public static Object DUP2;
    public static final Object $lockDUP2 = new Object();
    public static Object DUP2_X1;
    public static final Object $lockDUP2_X1 = new Object();
    public static Object DUP2_X2;
    public static final Object $lockDUP2_X2 = new Object();
    public static Object SWAP;
    public static final Object $lockSWAP = new Object();
    public static Object IADD;
    public static final Object $lockIADD = new Object();
    public static Object LADD;
    public static final Object $lockLADD = new Object();
    public static Object FADD;
    public static final Object $lockFADD = new Object();
    public static Object DADD;
    public static final Object $lockDADD = new Object();
    public static Object ISUB;
    public static final Object $lockISUB = new Object();
    public static Object LSUB;
    public static final Object $lockLSUB = new Object();
    public static Object FSUB;
    public static final Object $lockFSUB = new Object();
    public static Object DSUB;
    public static final Object $lockDSUB = new Object();
    public static Object IMUL;
    public static final Object $lockIMUL = new Object();
    public static Object LMUL;
    public static final Object $lockLMUL = new Object();
    public static Object FMUL;
    public static final Object $lockFMUL = new Object();
    public static Object DMUL;
    public static final Object $lockDMUL = new Object();
    public static Object IDIV;
    public static final Object $lockIDIV = new Object();
    public static Object LDIV;
    public static final Object $lockLDIV = new Object();
    public static Object FDIV;
    public static final Object $lockFDIV = new Object();
    public static Object DDIV;
    public static final Object $lockDDIV = new Object();
    public static Object IREM;
    public static final Object $lockIREM = new Object();
    public static Object LREM;
    public static final Object $lockLREM = new Object();
    public static Object FREM;
    public static final Object $lockFREM = new Object();
    public static Object DREM;
    public static final Object $lockDREM = new Object();
    public static Object INEG;
    public static final Object $lockINEG = new Object();
    public static Object LNEG;
    public static final Object $lockLNEG = new Object();
    public static Object FNEG;
    public static final Object $lockFNEG = new Object();
    public static Object DNEG;
    public static final Object $lockDNEG = new Object();
    public static Object ISHL;
    public static final Object $lockISHL = new Object();
    public static Object LSHL;
    public static final Object $lockLSHL = new Object();
    public static Object ISHR;
    public static final Object $lockISHR = new Object();
    public static Object LSHR;
    public static final Object $lockLSHR = new Object();
    public static Object IUSHR;
    public static final Object $lockIUSHR = new Object();
    public static Object LUSHR;
    public static final Object $lockLUSHR = new Object();
    public static Object IAND;
    public static final Object $lockIAND = new Object();
    public static Object LAND;
    public static final Object $lockLAND = new Object();
    public static Object IOR;
    public static final Object $lockIOR = new Object();
    public static Object LOR;
    public static final Object $lockLOR = new Object();
    public static Object IXOR;
    public static final Object $lockIXOR = new Object();
    public static Object LXOR;
    public static final Object $lockLXOR = new Object();
    public static Object IINC;
    public static final Object $lockIINC = new Object();
    public static Object I2L;
    public static final Object $lockI2L = new Object();
    public static Object I2F;
    public static final Object $lockI2F = new Object();
    public static Object I2D;
    public static final Object $lockI2D = new Object();
    public static Object L2I;
    public static final Object $lockL2I = new Object();
    public static Object L2F;
    public static final Object $lockL2F = new Object();
    public static Object L2D;
    public static final Object $lockL2D = new Object();
    public static Object F2I;
    public static final Object $lockF2I = new Object();
    public static Object F2L;
    public static final Object $lockF2L = new Object();
    public static Object F2D;
    public static final Object $lockF2D = new Object();
    public static Object D2I;
    public static final Object $lockD2I = new Object();
    public static Object D2L;
    public static final Object $lockD2L = new Object();
    public static Object D2F;
    public static final Object $lockD2F = new Object();
    public static Object I2B;
    public static final Object $lockI2B = new Object();
    public static Object I2C;
    public static final Object $lockI2C = new Object();
    public static Object I2S;
    public static final Object $lockI2S = new Object();
    public static Object LCMP;
    public static final Object $lockLCMP = new Object();
    public static Object FCMPL;
    public static final Object $lockFCMPL = new Object();
    public static Object FCMPG;
    public static final Object $lockFCMPG = new Object();
    public static Object DCMPL;
    public static final Object $lockDCMPL = new Object();
    public static Object DCMPG;
    public static final Object $lockDCMPG = new Object();
    public static Object IFEQ;
    public static final Object $lockIFEQ = new Object();
    public static Object IFNE;
    public static final Object $lockIFNE = new Object();
    public static Object IFLT;
    public static final Object $lockIFLT = new Object();
    public static Object IFGE;
    public static final Object $lockIFGE = new Object();
    public static Object IFGT;
    public static final Object $lockIFGT = new Object();
    public static Object IFLE;
    public static final Object $lockIFLE = new Object();
    public static Object IF_ICMPEQ;
    public static final Object $lockIF_ICMPEQ = new Object();
    public static Object IF_ICMPNE;
    public static final Object $lockIF_ICMPNE = new Object();
    public static Object IF_ICMPLT;
    public static final Object $lockIF_ICMPLT = new Object();
    public static Object IF_ICMPGE;
    public static final Object $lockIF_ICMPGE = new Object();
    public static Object IF_ICMPGT;
    public static final Object $lockIF_ICMPGT = new Object();
    public static Object IF_ICMPLE;
    public static final Object $lockIF_ICMPLE = new Object();
    public static Object IF_ACMPEQ;
    public static final Object $lockIF_ACMPEQ = new Object();
    public static Object IF_ACMPNE;
    public static final Object $lockIF_ACMPNE = new Object();
    public static Object GOTO;
    public static final Object $lockGOTO = new Object();
    public static Object JSR;
    public static final Object $lockJSR = new Object();
    public static Object RET;
    public static final Object $lockRET = new Object();
    public static Object TABLESWITCH;
    public static final Object $lockTABLESWITCH = new Object();
    public static Object LOOKUPSWITCH;
    public static final Object $lockLOOKUPSWITCH = new Object();
    public static Object IRETURN;
    public static final Object $lockIRETURN = new Object();
    public static Object LRETURN;
    public static final Object $lockLRETURN = new Object();
    public static Object FRETURN;
    public static final Object $lockFRETURN = new Object();
    public static Object DRETURN;
    public static final Object $lockDRETURN = new Object();
    public static Object ARETURN;
    public static final Object $lockARETURN = new Object();
    public static Object RETURN;
    public static final Object $lockRETURN = new Object();
    public static Object GETSTATIC;
    public static final Object $lockGETSTATIC = new Object();
    public static Object PUTSTATIC;
    public static final Object $lockPUTSTATIC = new Object();
    public static Object GETFIELD;
    public static final Object $lockGETFIELD = new Object();
    public static Object PUTFIELD;
    public static final Object $lockPUTFIELD = new Object();
    public static Object INVOKEVIRTUAL;
    public static final Object $lockINVOKEVIRTUAL = new Object();
    public static Object INVOKESPECIAL;
    public static final Object $lockINVOKESPECIAL = new Object();
    public static Object INVOKESTATIC;
    public static final Object $lockINVOKESTATIC = new Object();
    public static Object INVOKEINTERFACE;
    public static final Object $lockINVOKEINTERFACE = new Object();
    public static Object INVOKEDYNAMIC;
    public static final Object $lockINVOKEDYNAMIC = new Object();
    public static Object NEW;
    public static final Object $lockNEW = new Object();
    public static Object NEWARRAY;
    public static final Object $lockNEWARRAY = new Object();
    public static Object ANEWARRAY;
    public static final Object $lockANEWARRAY = new Object();
    public static Object ARRAYLENGTH;
    public static final Object $lockARRAYLENGTH = new Object();
    public static Object ATHROW;
    public static final Object $lockATHROW = new Object();
    public static Object CHECKCAST;
    public static final Object $lockCHECKCAST = new Object();
    public static Object INSTANCEOF;
    public static final Object $lockINSTANCEOF = new Object();
    public static Object MONITORENTER;
    public static final Object $lockMONITORENTER = new Object();
    public static Object MONITOREXIT;
    public static final Object $lockMONITOREXIT = new Object();
    public static Object MULTIANEWARRAY;
    public static final Object $lockMULTIANEWARRAY = new Object();
    public static Object IFNULL;
    public static final Object $lockIFNULL = new Object();
    public static Object IFNONNULL;
    public static final Object $lockIFNONNULL = new Object();
    public static Object ACC_PUBLIC;
    public static final Object $lockACC_PUBLIC = new Object();
    public static Object ACC_PRIVATE;
    public static final Object $lockACC_PRIVATE = new Object();
    public static Object ACC_PROTECTED;
    public static final Object $lockACC_PROTECTED = new Object();
    public static Object ACC_STATIC;
    public static final Object $lockACC_STATIC = new Object();
    public static Object ACC_FINAL;
    public static final Object $lockACC_FINAL = new Object();
    public static Object ACC_SUPER;
    public static final Object $lockACC_SUPER = new Object();
    public static Object ACC_SYNCHRONIZED;
    public static final Object $lockACC_SYNCHRONIZED = new Object();
    public static Object ACC_OPEN;
    public static final Object $lockACC_OPEN = new Object();
    public static Object ACC_TRANSITIVE;
    public static final Object $lockACC_TRANSITIVE = new Object();
    public static Object ACC_VOLATILE;
    public static final Object $lockACC_VOLATILE = new Object();
    public static Object ACC_BRIDGE;
    public static final Object $lockACC_BRIDGE = new Object();
    public static Object ACC_STATIC_PHASE;
    public static final Object $lockACC_STATIC_PHASE = new Object();
    public static Object ACC_VARARGS;
    public static final Object $lockACC_VARARGS = new Object();
    public static Object ACC_TRANSIENT;
    public static final Object $lockACC_TRANSIENT = new Object();
    public static Object ACC_NATIVE;
    public static final Object $lockACC_NATIVE = new Object();
    public static Object ACC_INTERFACE;
    public static final Object $lockACC_INTERFACE = new Object();
    public static Object ACC_ABSTRACT;
    public static final Object $lockACC_ABSTRACT = new Object();
    public static Object ACC_STRICT;
    public static final Object $lockACC_STRICT = new Object();
    public static Object ACC_SYNTHETIC;
    public static final Object $lockACC_SYNTHETIC = new Object();
    public static Object ACC_ANNOTATION;
    public static final Object $lockACC_ANNOTATION = new Object();
    public static Object ACC_ENUM;
    public static final Object $lockACC_ENUM = new Object();
    public static Object ACC_MANDATED;
    public static final Object $lockACC_MANDATED = new Object();
    public static Object ACC_MODULE;
    public static final Object $lockACC_MODULE = new Object();
    public static Object ACC_DEPRECATED;
    public static final Object $lockACC_DEPRECATED = new Object();
    public static Object COMPUTE_MAXS;
    public static final Object $lockCOMPUTE_MAXS = new Object();
    public static Object COMPUTE_FRAMES;
    public static final Object $lockCOMPUTE_FRAMES = new Object();
    public static Object MAP_VALUE;
    public static final Object $lockMAP_VALUE = new Object();
    public static Object MAP_VALUE_IMPL;
    public static final Object $lockMAP_VALUE_IMPL = new Object();
    public static Object TABLE_VALUE;
    public static final Object $lockTABLE_VALUE = new Object();
    public static Object STREAM_VALUE;
    public static final Object $lockSTREAM_VALUE = new Object();
    public static Object ARRAY_VALUE;
    public static final Object $lockARRAY_VALUE = new Object();
    public static Object OBJECT_VALUE;
    public static final Object $lockOBJECT_VALUE = new Object();
    public static Object ABSTRACT_OBJECT_VALUE;
    public static final Object $lockABSTRACT_OBJECT_VALUE = new Object();
    public static Object REF_VALUE;
    public static final Object $lockREF_VALUE = new Object();
    public static Object ERROR_VALUE;
    public static final Object $lockERROR_VALUE = new Object();
    public static Object STRING_VALUE;
    public static final Object $lockSTRING_VALUE = new Object();
    public static Object LONG_VALUE;
    public static final Object $lockLONG_VALUE = new Object();
    public static Object BOOLEAN_VALUE;
    public static final Object $lockBOOLEAN_VALUE = new Object();
    public static Object DOUBLE_VALUE;
    public static final Object $lockDOUBLE_VALUE = new Object();
    public static Object DECIMAL_VALUE;
    public static final Object $lockDECIMAL_VALUE = new Object();
    public static Object INT_VALUE;
    public static final Object $lockINT_VALUE = new Object();
    public static Object XML_VALUE;
    public static final Object $lockXML_VALUE = new Object();
    public static Object XML_QNAME;
    public static final Object $lockXML_QNAME = new Object();
    public static Object FUTURE_VALUE;
    public static final Object $lockFUTURE_VALUE = new Object();
    public static Object TYPEDESC_VALUE;
    public static final Object $lockTYPEDESC_VALUE = new Object();
    public static Object OBJECT;
    public static final Object $lockOBJECT = new Object();
    public static Object MATH;
    public static final Object $lockMATH = new Object();
    public static Object MAP;
    public static final Object $lockMAP = new Object();
    public static Object LINKED_HASH_MAP;
    public static final Object $lockLINKED_HASH_MAP = new Object();
    public static Object ARRAY_LIST;
    public static final Object $lockARRAY_LIST = new Object();
    public static Object LIST;
    public static final Object $lockLIST = new Object();
    public static Object TYPE_CHECKER;
    public static final Object $lockTYPE_CHECKER = new Object();
    public static Object SCHEDULER;
    public static final Object $lockSCHEDULER = new Object();
    public static Object JSON_UTILS;
    public static final Object $lockJSON_UTILS = new Object();
    public static Object STRAND;
    public static final Object $lockSTRAND = new Object();
    public static Object TYPE_CONVERTER;
    public static final Object $lockTYPE_CONVERTER = new Object();
    public static Object LIST_UTILS;
    public static final Object $lockLIST_UTILS = new Object();
    public static Object FUNCTION_POINTER;
    public static final Object $lockFUNCTION_POINTER = new Object();
    public static Object FUNCTION;
    public static final Object $lockFUNCTION = new Object();
    public static Object CONSUMER;
    public static final Object $lockCONSUMER = new Object();
    public static Object STRING_BUILDER;
    public static final Object $lockSTRING_BUILDER = new Object();
    public static Object COMPARABLE;
    public static final Object $lockCOMPARABLE = new Object();
    public static Object VALUE_CREATOR;
    public static final Object $lockVALUE_CREATOR = new Object();
    public static Object XML_FACTORY;
    public static final Object $lockXML_FACTORY = new Object();
    public static Object SET;
    public static final Object $lockSET = new Object();
    public static Object LINKED_HASH_SET;
    public static final Object $lockLINKED_HASH_SET = new Object();
    public static Object WD_CHANNELS;
    public static final Object $lockWD_CHANNELS = new Object();
    public static Object WORKER_DATA_CHANNEL;
    public static final Object $lockWORKER_DATA_CHANNEL = new Object();
    public static Object CHANNEL_DETAILS;
    public static final Object $lockCHANNEL_DETAILS = new Object();
    public static Object WORKER_UTILS;
    public static final Object $lockWORKER_UTILS = new Object();
    public static Object LONG_STREAM;
    public static final Object $lockLONG_STREAM = new Object();
    public static Object MAP_UTILS;
    public static final Object $lockMAP_UTILS = new Object();
    public static Object BAL_ERRORS;
    public static final Object $lockBAL_ERRORS = new Object();
    public static Object RUNTIME_UTILS;
    public static final Object $lockRUNTIME_UTILS = new Object();
    public static Object ARGUMENT_PARSER;
    public static final Object $lockARGUMENT_PARSER = new Object();
    public static Object LAUNCH_UTILS;
    public static final Object $lockLAUNCH_UTILS = new Object();
    public static Object BTYPE;
    public static final Object $lockBTYPE = new Object();
    public static Object BTYPES;
    public static final Object $lockBTYPES = new Object();
    public static Object ARRAY_TYPE;
    public static final Object $lockARRAY_TYPE = new Object();
    public static Object MAP_TYPE;
    public static final Object $lockMAP_TYPE = new Object();
    public static Object TABLE_TYPE;
    public static final Object $lockTABLE_TYPE = new Object();
    public static Object STREAM_TYPE;
    public static final Object $lockSTREAM_TYPE = new Object();
    public static Object UNION_TYPE;
    public static final Object $lockUNION_TYPE = new Object();
    public static Object RECORD_TYPE;
    public static final Object $lockRECORD_TYPE = new Object();
    public static Object OBJECT_TYPE;
    public static final Object $lockOBJECT_TYPE = new Object();
    public static Object SERVICE_TYPE;
    public static final Object $lockSERVICE_TYPE = new Object();
    public static Object ERROR_TYPE;
    public static final Object $lockERROR_TYPE = new Object();
    public static Object TUPLE_TYPE;
    public static final Object $lockTUPLE_TYPE = new Object();
    public static Object FUNCTION_TYPE;
    public static final Object $lockFUNCTION_TYPE = new Object();
    public static Object TYPEDESC_TYPE;
    public static final Object $lockTYPEDESC_TYPE = new Object();
    public static Object BFIELD;
    public static final Object $lockBFIELD = new Object();
    public static Object ATTACHED_FUNCTION;
    public static final Object $lockATTACHED_FUNCTION = new Object();
    public static Object FINITE_TYPE;
    public static final Object $lockFINITE_TYPE = new Object();
    public static Object FUTURE_TYPE;
    public static final Object $lockFUTURE_TYPE = new Object();
    public static Object PACKAGE_TYPE;
    public static final Object $lockPACKAGE_TYPE = new Object();
    public static Object ANNOTATION_UTILS;
    public static final Object $lockANNOTATION_UTILS = new Object();
    public static Object ANNOTATION_MAP_NAME;
    public static final Object $lockANNOTATION_MAP_NAME = new Object();
    public static Object DEFAULTABLE_ARGS_ANOT_NAME;
    public static final Object $lockDEFAULTABLE_ARGS_ANOT_NAME = new Object();
    public static Object DEFAULTABLE_ARGS_ANOT_FIELD;
    public static final Object $lockDEFAULTABLE_ARGS_ANOT_FIELD = new Object();
    public static Object TYPES_ERROR;
    public static final Object $lockTYPES_ERROR = new Object();
    public static Object PANIC_FIELD;
    public static final Object $lockPANIC_FIELD = new Object();
    public static Object PRINT_STACK_TRACE_METHOD;
    public static final Object $lockPRINT_STACK_TRACE_METHOD = new Object();
    public static Object SET_DETAIL_TYPE_METHOD;
    public static final Object $lockSET_DETAIL_TYPE_METHOD = new Object();
    public static Object BLANG_RUNTIME_EXCEPTION;
    public static final Object $lockBLANG_RUNTIME_EXCEPTION = new Object();
    public static Object THROWABLE;
    public static final Object $lockTHROWABLE = new Object();
    public static Object MODULE_INIT_CLASS_NAME;
    public static final Object $lockMODULE_INIT_CLASS_NAME = new Object();
    public static Object BAL_EXTENSION;
    public static final Object $lockBAL_EXTENSION = new Object();
    public static Object WINDOWS_PATH_SEPERATOR;
    public static final Object $lockWINDOWS_PATH_SEPERATOR = new Object();
    public static Object UNIX_PATH_SEPERATOR;
    public static final Object $lockUNIX_PATH_SEPERATOR = new Object();
    public static Object BALLERINA;
    public static final Object $lockBALLERINA = new Object();
    public static Object BUILT_IN_PACKAGE_NAME;
    public static final Object $lockBUILT_IN_PACKAGE_NAME = new Object();
    public static Object SCHEDULE_CONSUMER_METHOD;
    public static final Object $lockSCHEDULE_CONSUMER_METHOD = new Object();
    public static Object SCHEDULE_FUNCTION_METHOD;
    public static final Object $lockSCHEDULE_FUNCTION_METHOD = new Object();
    public static Object SCHEDULER_START_METHOD;
    public static final Object $lockSCHEDULER_START_METHOD = new Object();
    public static Object BAL_PUBLIC;
    public static final Object $lockBAL_PUBLIC = new Object();
    public static Object BAL_NATIVE;
    public static final Object $lockBAL_NATIVE = new Object();
    public static Object BAL_ATTACHED;
    public static final Object $lockBAL_ATTACHED = new Object();
    public static Object BAL_REQUIRED;
    public static final Object $lockBAL_REQUIRED = new Object();
    public static Object BAL_PRIVATE;
    public static final Object $lockBAL_PRIVATE = new Object();
    public static Object BAL_OPTIONAL;
    public static final Object $lockBAL_OPTIONAL = new Object();
    public static Object BAL_SERVICE;
    public static final Object $lockBAL_SERVICE = new Object();
    /**
     * Created in init state 0 as an empty map of any, then passed to
     * AnnotationUtils.processAnnotations once for each of the twelve descriptors in the final init
     * state.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    /**
     * Set in init state 0 to (0 << 16) | 52, which is 52.
     */
    public static long _0_2;
    public static final Object $lock_0 = new Object();
    /**
     * Set in init: _1_2 and _12_2 are string arrays of size -1. _2_2 to _7_2 are maps of
     * BIRFunctionWrapper, TypeDef, string, tuple, Package and string values. _8_2 and _9_2 are
     * strings. _10_2 holds the Path and _11_2 the BIRContext, each after its __init finishes.
     */
    public static ArrayValue _1_2;
    public static final Object $lock_1 = new Object();
    public static MapValue _2_2;
    public static final Object $lock_2 = new Object();
    public static MapValue _3_2;
    public static final Object $lock_3 = new Object();
    public static MapValue _4_2;
    public static final Object $lock_4 = new Object();
    public static MapValue _5_2;
    public static final Object $lock_5 = new Object();
    public static MapValue _6_2;
    public static final Object $lock_6 = new Object();
    public static MapValue _7_2;
    public static final Object $lock_7 = new Object();
    public static String _8_2;
    public static final Object $lock_8 = new Object();
    public static String _9_2;
    public static final Object $lock_9 = new Object();
    public static ObjectValue _10_2;
    public static final Object $lock_10 = new Object();
    public static ObjectValue _11_2;
    public static final Object $lock_11 = new Object();
    public static ArrayValue _12_2;
    public static final Object $lock_12 = new Object();

    public static boolean serviceEPAvailable = false;

    /**
     * Module init written as a resumable state machine. Before the resume check it starts six
     * imported modules, builds this module's types and registers the ValueCreator. The locals are
     * then either left at their defaults or restored from a saved frame, and the switch jumps to
     * the saved state. The cases fall through, so a fresh run executes every step. A yield inside
     * an __init call breaks out of the switch and saves a frame, while the last case returns
     * without saving one.
     */
    public static void ballerina_compiler_backend_jvm__init_(Strand strand) {
        // The imported modules are initialised and started first, each init before its start.
        // $createTypes below reads descriptors held by ballerina.bir.___init and
        // ballerina.jvm.___init, and state 0 builds values on ballerina.internal and ballerina.bir
        // types.
        ballerina.io.___init.ballerina_io__init_(strand);
        ballerina.io.___init.ballerina_io__start_(strand);
        ballerina.bir.___init.ballerina_bir__init_(strand);
        ballerina.bir.___init.ballerina_bir__start_(strand);
        ballerina.jvm.___init.ballerina_jvm__init_(strand);
        ballerina.jvm.___init.ballerina_jvm__start_(strand);
        ballerina.reflect.___init.ballerina_reflect__init_(strand);
        ballerina.reflect.___init.ballerina_reflect__start_(strand);
        ballerina.internal.___init.ballerina_internal__init_(strand);
        ballerina.internal.___init.ballerina_internal__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);

        // $createTypes must finish before addValueCreator, so that any value created through the
        // registered instance gets a populated descriptor rather than a null or empty one.
        $createTypes();
        ValueCreator.addValueCreator("ballerina/compiler_backend_jvm", new ___init());

        // Channel details are updated with an empty ChannelDetails array before any state runs.
        // start performs the same call with the same empty array.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A strand already cancelled throws a cancelled-future error here, before the switch, so
        // none of the module variables set in states 0 to 7 are assigned.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Locals that must survive a yield. They start at zero or null and are overwritten from
        // the saved frame on resume. Each one maps to a fixed frame slot, so a new local that must
        // outlive a yield needs a matching line in both the restore block and the save block.
        long shiftBase = 0L;
        long shiftCount = 0L;
        long shifted = 0L;
        long lowBits = 0L;
        long arraySize = 0L;
        Object path = null;
        Object pathCallee = null;
        String pathArg = null;
        Object pathResult = null;
        Object birContext = null;
        Object birContextCallee = null;
        Object birContextResult = null;
        long unusedLong = 0L;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // resumeIndex works as a stack pointer. It is pre-decremented here to pop the frame
            // this function pushed when it yielded, so with resumeIndex 1 the frame comes from
            // frames[0] and the index drops to 0. The cast assumes the top frame belongs to this
            // function.
            ballerina_compiler_backend_jvm__init_Frame frame = (ballerina_compiler_backend_jvm__init_Frame) strand.frames[--strand.resumeIndex];
            shiftBase = frame._2;
            shiftCount = frame._3;
            shifted = frame._4;
            lowBits = frame._5;
            arraySize = frame._8;
            path = frame._17;
            pathCallee = frame._19;
            pathArg = frame._20;
            pathResult = frame._21;
            birContext = frame._23;
            birContextCallee = frame._25;
            birContextResult = frame._26;
            unusedLong = frame._29;
            // The restored state picks the case the switch enters, so execution continues at the
            // __init call that yielded rather than at state 0.
            state = frame.state;
        }
        Object unusedRef = null;
        // No case ends with break on the normal path, so a fresh run starting at 0 falls through
        // 1, 2 to 3 and 4 to 7 in order. Cases 2 and 3 share one body, as do 4 through 7. Only a
        // yield breaks out early, and only case 4's return ends the method without saving a frame.
        switch (state) {
            case 0: {
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                // _0_2 is computed as (shiftBase << shiftCount) | lowBits, which is (0 << 16) | 52
                // = 52. The shift distance is cast to int because Java shifts take an int count.
                // With a zero base the high part is always 0, so the result equals lowBits.
                shiftBase = 0L;
                shiftCount = 16L;
                shifted = shiftBase << (int) shiftCount;
                lowBits = 52L;
                _0_2 = shifted | lowBits;
                // -1 is passed as the size argument here, the same value the array type gets from
                // (int) 4294967295L. _12_2 in state 3 is built the same way.
                arraySize = -1L;
                _1_2 = new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), arraySize);
                // Each map is typed by its value constraint alone: _2_2 holds BIRFunctionWrapper
                // records, _3_2 bir TypeDefs, and _4_2 and _7_2 strings. _6_2, below, holds bir
                // Packages.
                _2_2 = new MapValueImpl(new BMapType($type$BIRFunctionWrapper));
                _3_2 = new MapValueImpl(new BMapType(ballerina.bir.___init.$type$TypeDef));
                _4_2 = new MapValueImpl(new BMapType(BTypes.typeString));
                // _5_2 maps to two-member tuples: first an AsyncCall-or-FPLoad union from bir,
                // then a string. BTupleType takes its members as an ordered list, so the union
                // must be added before the string.
                List tupleMembers = new ArrayList<>();
                tupleMembers.add(new BUnionType(new BType[] { ballerina.bir.___init.$type$AsyncCall, ballerina.bir.___init.$type$FPLoad }));
                tupleMembers.add(BTypes.typeString);
                _5_2 = new MapValueImpl(new BMapType(new BTupleType(tupleMembers)));
                _6_2 = new MapValueImpl(new BMapType(ballerina.bir.___init.$type$Package));
                _7_2 = new MapValueImpl(new BMapType(BTypes.typeString));
                _8_2 = "";
                _9_2 = "";
                // The Path object is built here but initialised in case 1. If its __init yields,
                // the restored path and pathCallee let case 1 repeat the call on the same object
                // instead of constructing a new one.
                path = new Path((BObjectType) ballerina.internal.___init.$type$Path);
                pathCallee = path;
                pathArg = "";
                pathResult = null;
            }
            case 1: {
                // state is set to 1 before the call, so a yield records case 1 as the point to
                // resume at.
                state = 1;
                ObjectValue pathObject = (ObjectValue) pathCallee;
                // The __init argument array has two slots: the saved pathArg at index 0 and true
                // at index 1. On resume, pathArg comes from the frame, so the same values are
                // passed again.
                Object[] pathInitArgs = new Object[(int) 2L];
                pathInitArgs[(int) 0L] = pathArg;
                pathInitArgs[(int) 1L] = true;
                pathObject.call(strand, "__init", pathInitArgs);
                // If the callee yielded, break leaves the switch with state 1 and drops into the
                // frame-save block. The return value of call is not read, and _10_2 is assigned
                // only after a call that did not yield.
                if (strand.yield) {
                    break;
                }
                // _10_2 is assigned only once Path's __init has finished. The BIRContext is built
                // right after and initialised in case 3, following the same split between
                // construction and initialisation as the Path.
                _10_2 = (ObjectValue) path;
                birContext = new BIRContext((BObjectType) ballerina.bir.___init.$type$BIRContext);
                birContextCallee = birContext;
                birContextResult = null;
            }
            case 2:
            case 3: {
                // Cases 2 and 3 share this body, and state is set to 3 before the call, so a
                // resume from either value repeats BIRContext's __init on the saved callee.
                state = 3;
                ((ObjectValue) birContextCallee).call(strand, "__init", new Object[(int) 0L]);
                if (strand.yield) {
                    break;
                }
                // _11_2 takes the BIRContext only after its __init completes without yielding.
                // _12_2 is created after that, so a yield in case 3 leaves both unset until the
                // call is repeated.
                _11_2 = (ObjectValue) birContext;
                _12_2 = new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L);
            }
            case 4:
            case 5:
            case 6:
            case 7: {
                // Reached only after both __init calls finished without yielding.
                // processAnnotations is called once per descriptor, in the same order as
                // $createTypes, with the same $annotation_data map each time. This step has no
                // yield point, so the return below ends init without pushing a frame.
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ErrorHandlerGenerator);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$InstructionGenerator);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$LabelGenerator);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$BalToJVMIndexMap);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$BIRFunctionWrapper);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$TerminatorGenerator);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ObjectGenerator);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$NamedNode);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$NodeSorter);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$JarFile);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$JavaClass);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ExternalFunctionWrapper);
                return;
            }
            default:
                break;
        }
        // The strand yielded: save the locals so execution can resume from the current state.
        ballerina_compiler_backend_jvm__init_Frame frame = new ballerina_compiler_backend_jvm__init_Frame();
        // Each local goes into the same slot the restore block reads it from, and state records
        // the case to re-enter. path and the two callees are cast to ObjectValue, so they must
        // hold ObjectValue instances or null. The frame is pushed at frames[resumeIndex] and the
        // index incremented, undoing the pop done on entry.
        frame._0 = unusedRef;
        frame._2 = shiftBase;
        frame._3 = shiftCount;
        frame._4 = shifted;
        frame._5 = lowBits;
        frame._8 = arraySize;
        frame._17 = (ObjectValue) path;
        frame._19 = (ObjectValue) pathCallee;
        frame._20 = pathArg;
        frame._21 = pathResult;
        frame._23 = (ObjectValue) birContext;
        frame._25 = (ObjectValue) birContextCallee;
        frame._26 = birContextResult;
        frame._29 = unusedLong;
        frame.state = state;
        // Post-increment pushes onto the frame stack: with resumeIndex 0 the frame lands in
        // frames[0] and the index becomes 1, the value the restore block expects on the next
        // entry.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Module start, which has no statements of its own. After the channel-details update and the
     * cancel check, states 0 to 3 end the call normally without saving a frame. Any other state
     * restored from a frame is pushed back unchanged in a new frame, and the method returns. The
     * pop and the push together leave resumeIndex where it was before the call.
     */
    public static void ballerina_compiler_backend_jvm__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // As in init, resumeIndex is pre-decremented to pop the top frame. The cast assumes that
        // frame was pushed by this start function.
        if (strand.resumeIndex > 0) {
            ballerina_compiler_backend_jvm__start_Frame frame = (ballerina_compiler_backend_jvm__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object unusedRef = null;
        // States 0 to 3 share one break, so a fresh run starting at 0 returns without touching
        // strand.frames.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // Only states outside 0 to 3 reach here. The frame gets the restored state and is
            // pushed at frames[resumeIndex++], the slot that was popped on entry.
            default: {
                ballerina_compiler_backend_jvm__start_Frame frame = new ballerina_compiler_backend_jvm__start_Frame();
                frame._0 = unusedRef;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
