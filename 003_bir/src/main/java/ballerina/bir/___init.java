/*
 * Builds the runtime type descriptors of the BIR model and drives the module's startup.
 * $createTypes first fills each static $type$ field with an empty record or object shell, then
 * fills every shell with its fields, and for objects with an initializer and attached functions,
 * so descriptors can point at each other and at themselves. ballerina_bir__init_ runs the io,
 * utils and encoding modules first, builds the types, registers an instance as the value creator,
 * and then fills $annotation_data in a resumable state machine whose progress is saved as frames
 * on the strand. createRecordValue and createObjectValue turn a type name into a new value bound
 * to those statics, and main schedules init, then start, on one scheduler.
 */
package ballerina.bir;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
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
 * Module class of ballerina/bir: the type descriptors of the BIR model (records for the module,
 * its functions, blocks, instructions, terminators and types; objects for the readers, parsers and
 * printers), the value creator registered under "ballerina/bir", and the program that runs the
 * module's init and start.
 */
public class ___init extends ValueCreator {

    /**
     * Each $type$ static is null until $createTypeInstances assigns a shell; its populate method
     * then fills that same object. createRecordValue, createObjectValue, birType, literal and
     * every populate method read these statics, so all of them rely on $createTypeInstances having
     * run first.
     */
    public static BType $type$Name;
    public static BType $type$ModuleID;
    /**
     * DiagnosticPos is the type of the pos field of every instruction and terminator record, and
     * also of TypeDef, Function and AnnotationAttachment; BirChannelReader.readPosition returns
     * it.
     */
    public static BType $type$DiagnosticPos;
    public static BType $type$ImportModule;
    /**
     * Package is what BIRContext.lookupBIRModule and PackageParser.parsePackage are declared to
     * return.
     */
    public static BType $type$Package;
    public static BType $type$TypeDef;
    public static BType $type$VariableDcl;
    public static BType $type$GlobalVariableDcl;
    public static BType $type$FunctionParam;
    public static BType $type$Function;
    public static BType $type$ChannelDetail;
    /**
     * BasicBlock is the type of every block reference: targetBB, trueBB, falseBB, thenBB, lockBB,
     * unlockBB, ErrorEntry.trapBB and the elements of Function.basicBlocks; a block in turn holds
     * Instruction and Terminator records.
     */
    public static BType $type$BasicBlock;
    public static BType $type$ErrorEntry;
    /**
     * VarRef is the operand type: every lhsOp, rhsOp and other ...Op field of the instruction and
     * terminator records, Branch.op, FPCall.fp, ErrorEntry.errorOp and the first parameter of
     * OperandEmitter.emitOp use it.
     */
    public static BType $type$VarRef;
    public static BType $type$AnnotationAttachment;
    public static BType $type$AnnotationValue;
    public static BType $type$AnnotationValueEntry;
    /**
     * Decimal is a member of the union built by literal(), so a decimal constant travels as this
     * record holding a string rather than as a built-in numeric type.
     */
    public static BType $type$Decimal;
    /**
     * ConstPool is the type of the cp field of BirChannelReader, ConstPoolParser and TypeParser,
     * and the return type of ConstPoolParser.parse.
     */
    public static BType $type$ConstPool;
    /**
     * Instruction and Terminator describe only the shared pos and kind fields; the concrete
     * instruction and terminator records below list those two fields again themselves.
     */
    public static BType $type$Instruction;
    public static BType $type$Terminator;
    public static BType $type$Move;
    public static BType $type$BinaryOp;
    public static BType $type$UnaryOp;
    public static BType $type$ConstantLoad;
    public static BType $type$FieldAccess;
    public static BType $type$NewMap;
    public static BType $type$NewArray;
    public static BType $type$NewTable;
    public static BType $type$NewStream;
    public static BType $type$NewError;
    public static BType $type$NewInstance;
    public static BType $type$TypeCast;
    public static BType $type$IsLike;
    public static BType $type$TypeTest;
    public static BType $type$FPLoad;
    public static BType $type$NewTypeDesc;
    public static BType $type$NewXMLElement;
    public static BType $type$NewXMLQName;
    public static BType $type$NewStringXMLQName;
    public static BType $type$NewXMLText;
    public static BType $type$NewXMLComment;
    public static BType $type$NewXMLPI;
    public static BType $type$XMLAccess;
    public static BType $type$GOTO;
    public static BType $type$Branch;
    public static BType $type$Call;
    public static BType $type$AsyncCall;
    public static BType $type$Return;
    public static BType $type$Panic;
    public static BType $type$Wait;
    public static BType $type$WaitAll;
    public static BType $type$FPCall;
    public static BType $type$WorkerReceive;
    public static BType $type$WorkerSend;
    public static BType $type$Flush;
    public static BType $type$Lock;
    public static BType $type$Unlock;
    public static BType $type$BArrayType;
    public static BType $type$BMapType;
    public static BType $type$BTableType;
    public static BType $type$BStreamType;
    public static BType $type$BFutureType;
    public static BType $type$BTupleType;
    public static BType $type$BUnionType;
    public static BType $type$BInvokableType;
    public static BType $type$BErrorType;
    public static BType $type$BFiniteType;
    public static BType $type$BRecordType;
    public static BType $type$BRecordField;
    public static BType $type$BObjectType;
    public static BType $type$BObjectField;
    public static BType $type$BAttachedFunction;
    public static BType $type$BServiceType;
    /**
     * Self has no fields of its own and is one of the record members of the union that birType
     * builds.
     */
    public static BType $type$Self;
    public static BType $type$BIRContext;
    /**
     * ChannelReader is the field type of reader in ConstPoolParser and TypeParser, and the first
     * __init parameter of BirChannelReader.
     */
    public static BType $type$ChannelReader;
    /**
     * BirChannelReader is held by PackageParser and FuncBodyParser as their reader field and is
     * the first __init parameter of both.
     */
    public static BType $type$BirChannelReader;
    public static BType $type$ConstPoolParser;
    public static BType $type$TypeParser;
    public static BType $type$PackageParser;
    /**
     * FuncBodyParser is the single parameter of PackageParser.getBasicBlocks and getErrorEntries.
     */
    public static BType $type$FuncBodyParser;
    public static BType $type$TypeEmitter;
    public static BType $type$TerminalEmitter;
    public static BType $type$OperandEmitter;

    /**
     * Replaced by a new map<any> each time init enters state 0; it then receives one annotation
     * map per annotated function name and is handed, whole, to AnnotationUtils.processAnnotations
     * for each module type.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();

    public static boolean serviceEPAvailable = false;

    /**
     * A record of the named type with its defaults set; any other name throws.
     */
    public MapValue createRecordValue(String typeName) {
        // A string switch matches with equals, so names are exact and case-sensitive: "Move"
        // yields a Move record bound to $type$Move, while "move" reaches default and ends in the
        // exception below. A null typeName makes the switch itself throw NullPointerException.
        switch (typeName) {
            case "Name":
                // Each record constructor receives the shared static descriptor; called before
                // $createTypes has run, that argument is still null.
                return new ballerina.bir.Name($type$Name);
            case "ModuleID":
                return new ballerina.bir.ModuleID($type$ModuleID);
            case "DiagnosticPos":
                return new ballerina.bir.DiagnosticPos($type$DiagnosticPos);
            case "ImportModule":
                return new ballerina.bir.ImportModule($type$ImportModule);
            case "Package":
                return new ballerina.bir.Package($type$Package);
            case "TypeDef":
                return new ballerina.bir.TypeDef($type$TypeDef);
            case "VariableDcl":
                return new ballerina.bir.VariableDcl($type$VariableDcl);
            case "GlobalVariableDcl":
                return new ballerina.bir.GlobalVariableDcl($type$GlobalVariableDcl);
            case "FunctionParam":
                return new ballerina.bir.FunctionParam($type$FunctionParam);
            case "Function":
                return new ballerina.bir.Function($type$Function);
            case "ChannelDetail":
                return new ballerina.bir.ChannelDetail($type$ChannelDetail);
            case "BasicBlock":
                return new ballerina.bir.BasicBlock($type$BasicBlock);
            case "ErrorEntry":
                return new ballerina.bir.ErrorEntry($type$ErrorEntry);
            case "VarRef":
                return new ballerina.bir.VarRef($type$VarRef);
            case "AnnotationAttachment":
                return new ballerina.bir.AnnotationAttachment($type$AnnotationAttachment);
            case "AnnotationValue":
                return new ballerina.bir.AnnotationValue($type$AnnotationValue);
            case "AnnotationValueEntry":
                return new ballerina.bir.AnnotationValueEntry($type$AnnotationValueEntry);
            case "Decimal":
                return new ballerina.bir.Decimal($type$Decimal);
            case "ConstPool":
                return new ballerina.bir.ConstPool($type$ConstPool);
            case "Instruction":
                return new ballerina.bir.Instruction($type$Instruction);
            case "Terminator":
                return new ballerina.bir.Terminator($type$Terminator);
            case "Move":
                return new ballerina.bir.Move($type$Move);
            case "BinaryOp":
                return new ballerina.bir.BinaryOp($type$BinaryOp);
            case "UnaryOp":
                // The UnaryOp constructor runs its __init_ on a new strand and scheduler before
                // returning, so the value handed back has already passed through that initializer.
                return new ballerina.bir.UnaryOp($type$UnaryOp);
            case "ConstantLoad":
                return new ballerina.bir.ConstantLoad($type$ConstantLoad);
            case "FieldAccess":
                return new ballerina.bir.FieldAccess($type$FieldAccess);
            case "NewMap":
                return new ballerina.bir.NewMap($type$NewMap);
            case "NewArray":
                return new ballerina.bir.NewArray($type$NewArray);
            case "NewTable":
                return new ballerina.bir.NewTable($type$NewTable);
            case "NewStream":
                return new ballerina.bir.NewStream($type$NewStream);
            case "NewError":
                return new ballerina.bir.NewError($type$NewError);
            case "NewInstance":
                return new ballerina.bir.NewInstance($type$NewInstance);
            case "TypeCast":
                return new ballerina.bir.TypeCast($type$TypeCast);
            case "IsLike":
                return new ballerina.bir.IsLike($type$IsLike);
            case "TypeTest":
                // Built the same way as UnaryOp: the state-machine initializer has run inside the
                // constructor by the time this returns.
                return new ballerina.bir.TypeTest($type$TypeTest);
            case "FPLoad":
                return new ballerina.bir.FPLoad($type$FPLoad);
            case "NewTypeDesc":
                return new ballerina.bir.NewTypeDesc($type$NewTypeDesc);
            case "NewXMLElement":
                return new ballerina.bir.NewXMLElement($type$NewXMLElement);
            case "NewXMLQName":
                return new ballerina.bir.NewXMLQName($type$NewXMLQName);
            case "NewStringXMLQName":
                return new ballerina.bir.NewStringXMLQName($type$NewStringXMLQName);
            case "NewXMLText":
                return new ballerina.bir.NewXMLText($type$NewXMLText);
            case "NewXMLComment":
                return new ballerina.bir.NewXMLComment($type$NewXMLComment);
            case "NewXMLPI":
                return new ballerina.bir.NewXMLPI($type$NewXMLPI);
            case "XMLAccess":
                return new ballerina.bir.XMLAccess($type$XMLAccess);
            case "GOTO":
                return new ballerina.bir.GOTO($type$GOTO);
            case "Branch":
                return new ballerina.bir.Branch($type$Branch);
            case "Call":
                return new ballerina.bir.Call($type$Call);
            case "AsyncCall":
                return new ballerina.bir.AsyncCall($type$AsyncCall);
            case "Return":
                return new ballerina.bir.Return($type$Return);
            case "Panic":
                return new ballerina.bir.Panic($type$Panic);
            case "Wait":
                return new ballerina.bir.Wait($type$Wait);
            case "WaitAll":
                return new ballerina.bir.WaitAll($type$WaitAll);
            case "FPCall":
                return new ballerina.bir.FPCall($type$FPCall);
            case "WorkerReceive":
                return new ballerina.bir.WorkerReceive($type$WorkerReceive);
            case "WorkerSend":
                return new ballerina.bir.WorkerSend($type$WorkerSend);
            case "Flush":
                return new ballerina.bir.Flush($type$Flush);
            case "Lock":
                return new ballerina.bir.Lock($type$Lock);
            case "Unlock":
                return new ballerina.bir.Unlock($type$Unlock);
            case "BArrayType":
                return new ballerina.bir.BArrayType($type$BArrayType);
            case "BMapType":
                return new ballerina.bir.BMapType($type$BMapType);
            case "BTableType":
                return new ballerina.bir.BTableType($type$BTableType);
            case "BStreamType":
                return new ballerina.bir.BStreamType($type$BStreamType);
            case "BFutureType":
                return new ballerina.bir.BFutureType($type$BFutureType);
            case "BTupleType":
                return new ballerina.bir.BTupleType($type$BTupleType);
            case "BUnionType":
                return new ballerina.bir.BUnionType($type$BUnionType);
            case "BInvokableType":
                return new ballerina.bir.BInvokableType($type$BInvokableType);
            case "BErrorType":
                return new ballerina.bir.BErrorType($type$BErrorType);
            case "BFiniteType":
                return new ballerina.bir.BFiniteType($type$BFiniteType);
            case "BRecordType":
                return new ballerina.bir.BRecordType($type$BRecordType);
            case "BRecordField":
                return new ballerina.bir.BRecordField($type$BRecordField);
            case "BObjectType":
                return new ballerina.bir.BObjectType($type$BObjectType);
            case "BObjectField":
                return new ballerina.bir.BObjectField($type$BObjectField);
            case "BAttachedFunction":
                return new ballerina.bir.BAttachedFunction($type$BAttachedFunction);
            case "BServiceType":
                return new ballerina.bir.BServiceType($type$BServiceType);
            case "Self":
                // Self is the last record name handled; the ten object type names are not in this
                // switch and fall to default.
                return new ballerina.bir.Self($type$Self);
            default:
                break;
        }
        // Only unmatched names get here, since every case returns; the message carries the name
        // that was asked for, e.g. "No such field or method: Foo".
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * An object of the named type, after its "__init" has run with the given arguments on a new
     * strand of the caller's; an error returned by "__init" is thrown.
     */
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand parentStrand,
                                         Map<String, Object> properties, Object[] args) {
        // Only the ten object types are accepted; a record name such as "Name" reaches default and
        // throws, just as an object name does in createRecordValue.
        ObjectValue value;
        switch (typeName) {
            case "BIRContext":
                // The cast holds because $createTypeInstances stores BObjectType instances in
                // these ten statics; before that, the static is null, the cast of null passes, and
                // the constructor gets null.
                value = new ballerina.bir.BIRContext((BObjectType) $type$BIRContext);
                break;
            case "ChannelReader":
                value = new ballerina.bir.ChannelReader((BObjectType) $type$ChannelReader);
                break;
            case "BirChannelReader":
                value = new ballerina.bir.BirChannelReader((BObjectType) $type$BirChannelReader);
                break;
            case "ConstPoolParser":
                value = new ballerina.bir.ConstPoolParser((BObjectType) $type$ConstPoolParser);
                break;
            case "TypeParser":
                value = new ballerina.bir.TypeParser((BObjectType) $type$TypeParser);
                break;
            case "PackageParser":
                value = new ballerina.bir.PackageParser((BObjectType) $type$PackageParser);
                break;
            case "FuncBodyParser":
                value = new ballerina.bir.FuncBodyParser((BObjectType) $type$FuncBodyParser);
                break;
            case "TypeEmitter":
                value = new ballerina.bir.TypeEmitter((BObjectType) $type$TypeEmitter);
                break;
            case "TerminalEmitter":
                value = new ballerina.bir.TerminalEmitter((BObjectType) $type$TerminalEmitter);
                break;
            case "OperandEmitter":
                value = new ballerina.bir.OperandEmitter((BObjectType) $type$OperandEmitter);
                break;
            default:
                // Unknown names throw straight from the switch, before any strand is created or
                // any constructor runs.
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
        // __init runs on a new strand built from the given scheduler, parent strand and
        // properties. Nothing here checks args against the initializer signature set by the
        // populate method: TypeParser, for example, declares three parameters, a ConstPool, an
        // array of nilable byte arrays and an int.
        Object result = value.call(new Strand(scheduler, parentStrand, properties), "__init", args);
        // ErrorValue can be thrown, so a returned error becomes an exception here; any other
        // result, including null, is dropped and the new object is returned.
        if (result instanceof ErrorValue) {
            throw (ErrorValue) result;
        }
        return value;
    }

    /**
     * Runs the module's init, then its start, each to its end on the scheduler; a panic is printed
     * and ends the program.
     */
    public static void main(String[] args) {
        // Listeners are started before any module code runs and are stopped only after both init
        // and start have finished without a panic.
        LaunchUtils.startListeners(false);
        // One scheduler, built with 4 and false, is used to schedule both the init and the start
        // function.
        Scheduler scheduler = new Scheduler(4, false);
        // The one-slot argument array is what each lambda reads at index 0 as its Strand; the
        // FPValue wraps the static method reference with a null type.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_bir__init_$, null), null);
        // The future's panic field is inspected only after start() returns, so the check sees how
        // the scheduled init ended.
        initFuture.strand.scheduler.start();
        // A panic in init prints its stack trace and returns, so start is never scheduled.
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_bir__start_$, null), null);
        // The start strand gets a 100-slot frames array before it runs; each suspension pushes one
        // frame at frames[resumeIndex++], so at most 100 saved frames fit.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        // A panic in start is handled like one in init: its trace is printed and main returns
        // before stopping the listeners.
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        // Reached only when neither init nor start panicked.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's Object[] calling form to the typed init function by casting args[0]
     * to Strand; any other object in that slot fails with ClassCastException.
     */
    public static void $lambda$ballerina_bir__init_$(Object[] args) {
        ballerina_bir__init_((Strand) args[0]);
    }

    /**
     * The start-phase counterpart of the init adapter, with the same Strand cast on args[0].
     */
    public static void $lambda$ballerina_bir__start_$(Object[] args) {
        ballerina_bir__start_((Strand) args[0]);
    }

    /**
     * Puts one value into a new insertion-ordered set; every one-value finite type in this class
     * is built from such a set, and each call returns a new one, so no two finite types share one.
     */
    private static Set finiteValueSet(Object value) {
        Set valueSet = new LinkedHashSet<>();
        valueSet.add(value);
        return valueSet;
    }

    /**
     * The union a BIR type value belongs to: the names of the simple types as one-value finite
     * types, the type records, and () when nilable.
     */
    private static BType birType(boolean nilable) {
        // The array holds 27 members, or 28 when nilable is true, and the extra slot, index 27,
        // receives typeNull: birType(true) yields a 28-member union ending in (), while
        // birType(false) stops at index 26.
        BType[] members = new BType[nilable ? 28 : 27];
        // Simple types are represented by strings such as "int", each inside its own one-value
        // finite type, not by the runtime's built-in int type.
        members[0] = new BFiniteType("$anonType$94", finiteValueSet("int"));
        members[1] = new BFiniteType("$anonType$97", finiteValueSet("boolean"));
        members[2] = new BFiniteType("$anonType$90", finiteValueSet("any"));
        members[3] = new BFiniteType("$anonType$93", finiteValueSet("()"));
        members[4] = new BFiniteType("$anonType$99", finiteValueSet("byte"));
        members[5] = new BFiniteType("$anonType$96", finiteValueSet("float"));
        members[6] = new BFiniteType("$anonType$98", finiteValueSet("string"));
        // Record members are read from the statics at call time, so this must run after
        // $createTypeInstances or those slots would be null; only the shells are needed, so it may
        // run before those shells are populated.
        members[7] = $type$BUnionType;
        members[8] = $type$BTupleType;
        members[9] = $type$BInvokableType;
        members[10] = $type$BArrayType;
        members[11] = $type$BRecordType;
        members[12] = $type$BObjectType;
        members[13] = $type$BMapType;
        members[14] = $type$BErrorType;
        members[15] = new BFiniteType("$anonType$91", finiteValueSet("anydata"));
        members[16] = new BFiniteType("$anonType$92", finiteValueSet("none"));
        members[17] = $type$BFutureType;
        members[18] = new BFiniteType("$anonType$100", finiteValueSet("json"));
        // Self joins the union like the other record types, although its record has no fields.
        members[19] = $type$Self;
        members[20] = new BFiniteType("$anonType$101", finiteValueSet("typedesc"));
        members[21] = new BFiniteType("$anonType$102", finiteValueSet("xml"));
        members[22] = $type$BServiceType;
        members[23] = $type$BFiniteType;
        members[24] = $type$BTableType;
        members[25] = $type$BStreamType;
        members[26] = new BFiniteType("$anonType$95", finiteValueSet("decimal"));
        if (nilable) {
            members[27] = BTypes.typeNull;
        }
        // Every call builds a new union with new finite types, so each field or signature that
        // calls this gets its own instance.
        return new BUnionType(members);
    }

    /** The instruction kinds, each a one-value finite type. */
    private static BType instructionKind() {
        // Fifty-four one-value finite types, $anonType$0 through $anonType$53 in order, from MOVE
        // to BITWISE_UNSIGNED_RIGHT_SHIFT; each instruction record's kind field calls this and
        // gets a fresh copy.
        return new BUnionType(new BType[]{new BFiniteType("$anonType$0", finiteValueSet("MOVE")), new BFiniteType("$anonType$1", finiteValueSet("CONST_LOAD")), new BFiniteType("$anonType$2", finiteValueSet("NEW_MAP")), new BFiniteType("$anonType$3", finiteValueSet("MAP_STORE")), new BFiniteType("$anonType$4", finiteValueSet("MAP_LOAD")), new BFiniteType("$anonType$5", finiteValueSet("NEW_ARRAY")), new BFiniteType("$anonType$6", finiteValueSet("ARRAY_STORE")), new BFiniteType("$anonType$7", finiteValueSet("ARRAY_LOAD")), new BFiniteType("$anonType$8", finiteValueSet("NEW_ERROR")), new BFiniteType("$anonType$9", finiteValueSet("TYPE_CAST")), new BFiniteType("$anonType$10", finiteValueSet("IS_LIKE")), new BFiniteType("$anonType$11", finiteValueSet("TYPE_TEST")), new BFiniteType("$anonType$12", finiteValueSet("NEW_INSTANCE")), new BFiniteType("$anonType$13", finiteValueSet("OBJECT_STORE")), new BFiniteType("$anonType$14", finiteValueSet("OBJECT_LOAD")), new BFiniteType("$anonType$15", finiteValueSet("FP_LOAD")), new BFiniteType("$anonType$16", finiteValueSet("NEW_TABLE")), new BFiniteType("$anonType$17", finiteValueSet("NEW_STREAM")), new BFiniteType("$anonType$18", finiteValueSet("NEW_TYPEDESC")), new BFiniteType("$anonType$19", finiteValueSet("NEW_XML_ELEMENT")), new BFiniteType("$anonType$20", finiteValueSet("NEW_XML_QNAME")), new BFiniteType("$anonType$21", finiteValueSet("NEW_STRING_XML_QNAME")), new BFiniteType("$anonType$22", finiteValueSet("XML_SEQ_STORE")), new BFiniteType("$anonType$23", finiteValueSet("NEW_XML_TEXT")), new BFiniteType("$anonType$24", finiteValueSet("NEW_XML_COMMENT")), new BFiniteType("$anonType$25", finiteValueSet("NEW_XML_PI")), new BFiniteType("$anonType$26", finiteValueSet("XML_ATTRIBUTE_STORE")), new BFiniteType("$anonType$27", finiteValueSet("XML_ATTRIBUTE_LOAD")), new BFiniteType("$anonType$28", finiteValueSet("XML_LOAD_ALL")), new BFiniteType("$anonType$29", finiteValueSet("XML_LOAD")), new BFiniteType("$anonType$30", finiteValueSet("TYPEOF")), new BFiniteType("$anonType$31", finiteValueSet("NOT")), new BFiniteType("$anonType$32", finiteValueSet("NEGATE")), new BFiniteType("$anonType$33", finiteValueSet("ADD")), new BFiniteType("$anonType$34", finiteValueSet("SUB")), new BFiniteType("$anonType$35", finiteValueSet("MUL")), new BFiniteType("$anonType$36", finiteValueSet("DIV")), new BFiniteType("$anonType$37", finiteValueSet("MOD")), new BFiniteType("$anonType$38", finiteValueSet("EQUAL")), new BFiniteType("$anonType$39", finiteValueSet("NOT_EQUAL")), new BFiniteType("$anonType$40", finiteValueSet("GREATER_THAN")), new BFiniteType("$anonType$41", finiteValueSet("GREATER_EQUAL")), new BFiniteType("$anonType$42", finiteValueSet("LESS_THAN")), new BFiniteType("$anonType$43", finiteValueSet("LESS_EQUAL")), new BFiniteType("$anonType$44", finiteValueSet("REF_EQUAL")), new BFiniteType("$anonType$45", finiteValueSet("REF_NOT_EQUAL")), new BFiniteType("$anonType$46", finiteValueSet("CLOSED_RANGE")), new BFiniteType("$anonType$47", finiteValueSet("ANNOT_ACCESS")), new BFiniteType("$anonType$48", finiteValueSet("BITWISE_AND")), new BFiniteType("$anonType$49", finiteValueSet("BITWISE_OR")), new BFiniteType("$anonType$50", finiteValueSet("BITWISE_XOR")), new BFiniteType("$anonType$51", finiteValueSet("BITWISE_LEFT_SHIFT")), new BFiniteType("$anonType$52", finiteValueSet("BITWISE_RIGHT_SHIFT")), new BFiniteType("$anonType$53", finiteValueSet("BITWISE_UNSIGNED_RIGHT_SHIFT"))});
    }

    /** What a constant, a finite type's value or an annotation value can be. */
    private static BType literal() {
        // Seven members: the built-in int, float, string, boolean and byte, the module's Decimal
        // record, and (); it types ConstantLoad.value, AnnotationValueEntry.value and the elements
        // of BFiniteType.values. Because it reads $type$Decimal, it needs the shells to exist
        // already.
        return new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeFloat, BTypes.typeString, BTypes.typeBoolean,
                BTypes.typeByte, $type$Decimal, BTypes.typeNull});
    }

    /**
     * Empty type shells first, since the descriptors refer to one another.
     */
    public static void $createTypeInstances() {
        // All 85 shells, 75 records and 10 objects, are made here with the package ballerina/bir
        // and no fields. Populate methods capture these exact references, so reassigning a static
        // afterwards would leave earlier descriptors pointing at the old shell.
        $type$Name = new BRecordType("Name", new BPackage("ballerina", "bir", ""), 1, false);
        $type$ModuleID = new BRecordType("ModuleID", new BPackage("ballerina", "bir", ""), 1, false);
        $type$DiagnosticPos = new BRecordType("DiagnosticPos", new BPackage("ballerina", "bir", ""), 1, false);
        $type$ImportModule = new BRecordType("ImportModule", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Package = new BRecordType("Package", new BPackage("ballerina", "bir", ""), 1, false);
        $type$TypeDef = new BRecordType("TypeDef", new BPackage("ballerina", "bir", ""), 1, false);
        $type$VariableDcl = new BRecordType("VariableDcl", new BPackage("ballerina", "bir", ""), 1, false);
        $type$GlobalVariableDcl = new BRecordType("GlobalVariableDcl", new BPackage("ballerina", "bir", ""), 1, false);
        $type$FunctionParam = new BRecordType("FunctionParam", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Function = new BRecordType("Function", new BPackage("ballerina", "bir", ""), 1, false);
        $type$ChannelDetail = new BRecordType("ChannelDetail", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BasicBlock = new BRecordType("BasicBlock", new BPackage("ballerina", "bir", ""), 1, false);
        $type$ErrorEntry = new BRecordType("ErrorEntry", new BPackage("ballerina", "bir", ""), 1, false);
        $type$VarRef = new BRecordType("VarRef", new BPackage("ballerina", "bir", ""), 1, false);
        $type$AnnotationAttachment = new BRecordType("AnnotationAttachment", new BPackage("ballerina", "bir", ""), 1, false);
        $type$AnnotationValue = new BRecordType("AnnotationValue", new BPackage("ballerina", "bir", ""), 1, false);
        $type$AnnotationValueEntry = new BRecordType("AnnotationValueEntry", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Decimal = new BRecordType("Decimal", new BPackage("ballerina", "bir", ""), 1, false);
        $type$ConstPool = new BRecordType("ConstPool", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Instruction = new BRecordType("Instruction", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Terminator = new BRecordType("Terminator", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Move = new BRecordType("Move", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BinaryOp = new BRecordType("BinaryOp", new BPackage("ballerina", "bir", ""), 1, false);
        $type$UnaryOp = new BRecordType("UnaryOp", new BPackage("ballerina", "bir", ""), 1, false);
        $type$ConstantLoad = new BRecordType("ConstantLoad", new BPackage("ballerina", "bir", ""), 1, false);
        $type$FieldAccess = new BRecordType("FieldAccess", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewMap = new BRecordType("NewMap", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewArray = new BRecordType("NewArray", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewTable = new BRecordType("NewTable", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewStream = new BRecordType("NewStream", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewError = new BRecordType("NewError", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewInstance = new BRecordType("NewInstance", new BPackage("ballerina", "bir", ""), 1, false);
        $type$TypeCast = new BRecordType("TypeCast", new BPackage("ballerina", "bir", ""), 1, false);
        $type$IsLike = new BRecordType("IsLike", new BPackage("ballerina", "bir", ""), 1, false);
        $type$TypeTest = new BRecordType("TypeTest", new BPackage("ballerina", "bir", ""), 1, false);
        $type$FPLoad = new BRecordType("FPLoad", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewTypeDesc = new BRecordType("NewTypeDesc", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewXMLElement = new BRecordType("NewXMLElement", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewXMLQName = new BRecordType("NewXMLQName", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewStringXMLQName = new BRecordType("NewStringXMLQName", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewXMLText = new BRecordType("NewXMLText", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewXMLComment = new BRecordType("NewXMLComment", new BPackage("ballerina", "bir", ""), 1, false);
        $type$NewXMLPI = new BRecordType("NewXMLPI", new BPackage("ballerina", "bir", ""), 1, false);
        $type$XMLAccess = new BRecordType("XMLAccess", new BPackage("ballerina", "bir", ""), 1, false);
        $type$GOTO = new BRecordType("GOTO", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Branch = new BRecordType("Branch", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Call = new BRecordType("Call", new BPackage("ballerina", "bir", ""), 1, false);
        $type$AsyncCall = new BRecordType("AsyncCall", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Return = new BRecordType("Return", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Panic = new BRecordType("Panic", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Wait = new BRecordType("Wait", new BPackage("ballerina", "bir", ""), 1, false);
        $type$WaitAll = new BRecordType("WaitAll", new BPackage("ballerina", "bir", ""), 1, false);
        $type$FPCall = new BRecordType("FPCall", new BPackage("ballerina", "bir", ""), 1, false);
        $type$WorkerReceive = new BRecordType("WorkerReceive", new BPackage("ballerina", "bir", ""), 1, false);
        $type$WorkerSend = new BRecordType("WorkerSend", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Flush = new BRecordType("Flush", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Lock = new BRecordType("Lock", new BPackage("ballerina", "bir", ""), 1, false);
        $type$Unlock = new BRecordType("Unlock", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BArrayType = new BRecordType("BArrayType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BMapType = new BRecordType("BMapType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BTableType = new BRecordType("BTableType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BStreamType = new BRecordType("BStreamType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BFutureType = new BRecordType("BFutureType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BTupleType = new BRecordType("BTupleType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BUnionType = new BRecordType("BUnionType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BInvokableType = new BRecordType("BInvokableType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BErrorType = new BRecordType("BErrorType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BFiniteType = new BRecordType("BFiniteType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BRecordType = new BRecordType("BRecordType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BRecordField = new BRecordType("BRecordField", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BObjectType = new BRecordType("BObjectType", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BObjectField = new BRecordType("BObjectField", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BAttachedFunction = new BRecordType("BAttachedFunction", new BPackage("ballerina", "bir", ""), 1, false);
        $type$BServiceType = new BRecordType("BServiceType", new BPackage("ballerina", "bir", ""), 1, false);
        // Self is the last record shell; the object shells that follow are the only statics that
        // createObjectValue accepts.
        $type$Self = new BRecordType("Self", new BPackage("ballerina", "bir", ""), 1, false);
        // The final ten statics are BObjectType instances: their populate methods set an
        // initializer and attached functions as well as fields, and createObjectValue casts
        // exactly these.
        $type$BIRContext = new BObjectType("BIRContext", new BPackage("ballerina", "bir", ""), 1);
        $type$ChannelReader = new BObjectType("ChannelReader", new BPackage("ballerina", "bir", ""), 1);
        $type$BirChannelReader = new BObjectType("BirChannelReader", new BPackage("ballerina", "bir", ""), 1);
        $type$ConstPoolParser = new BObjectType("ConstPoolParser", new BPackage("ballerina", "bir", ""), 1);
        $type$TypeParser = new BObjectType("TypeParser", new BPackage("ballerina", "bir", ""), 1);
        $type$PackageParser = new BObjectType("PackageParser", new BPackage("ballerina", "bir", ""), 1);
        $type$FuncBodyParser = new BObjectType("FuncBodyParser", new BPackage("ballerina", "bir", ""), 1);
        $type$TypeEmitter = new BObjectType("TypeEmitter", new BPackage("ballerina", "bir", ""), 1);
        $type$TerminalEmitter = new BObjectType("TerminalEmitter", new BPackage("ballerina", "bir", ""), 1);
        $type$OperandEmitter = new BObjectType("OperandEmitter", new BPackage("ballerina", "bir", ""), 1);
    }

    /**
     * Name wraps a single string field called value; other records use Name for their name, org,
     * id and channelName fields, so those fields hold a record rather than a bare string. Like
     * every record populate, it sets the rest field type to the union of anydata and error.
     */
    public static void $populate$type$Name() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("value", new BField(BTypes.typeString, "value", 1));
        ((BRecordType) $type$Name).setFields(fields);
        ((BRecordType) $type$Name).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * LinkedHashMap keeps insertion order, so the fields stay org, name, modVersion, isUnnamed,
     * sourceFilename; ModuleID is used by AnnotationAttachment, the error, record and object type
     * records, the pkgID of Call, AsyncCall and FPLoad, and the packages array of ConstPool.
     */
    public static void $populate$type$ModuleID() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("org", new BField(BTypes.typeString, "org", 1));
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        fields.put("modVersion", new BField(BTypes.typeString, "modVersion", 1));
        fields.put("isUnnamed", new BField(BTypes.typeBoolean, "isUnnamed", 1));
        fields.put("sourceFilename", new BField(BTypes.typeString, "sourceFilename", 1));
        ((BRecordType) $type$ModuleID).setFields(fields);
        ((BRecordType) $type$ModuleID).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Start and end line and column as ints, plus the source file name; this record refers to no
     * other module type.
     */
    public static void $populate$type$DiagnosticPos() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("sLine", new BField(BTypes.typeInt, "sLine", 1));
        fields.put("eLine", new BField(BTypes.typeInt, "eLine", 1));
        fields.put("sCol", new BField(BTypes.typeInt, "sCol", 1));
        fields.put("eCol", new BField(BTypes.typeInt, "eCol", 1));
        fields.put("sourceFileName", new BField(BTypes.typeString, "sourceFileName", 1));
        ((BRecordType) $type$DiagnosticPos).setFields(fields);
        ((BRecordType) $type$DiagnosticPos).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * All three parts are Name records, not strings, and each carries flag 257, whereas the fields
     * of Name and ModuleID carry 1.
     */
    public static void $populate$type$ImportModule() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("modOrg", new BField($type$Name, "modOrg", 257));
        fields.put("modName", new BField($type$Name, "modName", 257));
        fields.put("modVersion", new BField($type$Name, "modVersion", 257));
        ((BRecordType) $type$ImportModule).setFields(fields);
        ((BRecordType) $type$ImportModule).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Array fields pass (int) 4294967295L as their size argument; the cast keeps the low 32 bits,
     * all ones, so -1 is passed. typeDefs, globalVars and functions allow () elements, while
     * importModules does not.
     */
    public static void $populate$type$Package() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("importModules", new BField(new BArrayType($type$ImportModule, (int) 4294967295L), "importModules", 1));
        fields.put("typeDefs", new BField(new BArrayType(new BUnionType(new BType[]{$type$TypeDef, BTypes.typeNull}), (int) 4294967295L), "typeDefs", 1));
        fields.put("globalVars", new BField(new BArrayType(new BUnionType(new BType[]{$type$GlobalVariableDcl, BTypes.typeNull}), (int) 4294967295L), "globalVars", 257));
        fields.put("functions", new BField(new BArrayType(new BUnionType(new BType[]{$type$Function, BTypes.typeNull}), (int) 4294967295L), "functions", 1));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("org", new BField($type$Name, "org", 1));
        // types is built from birType(true), so a slot in this list may hold () besides any BIR
        // type.
        fields.put("types", new BField(new BArrayType(birType(true), (int) 4294967295L), "types", 1));
        fields.put("versionValue", new BField($type$Name, "versionValue", 1));
        ((BRecordType) $type$Package).setFields(fields);
        ((BRecordType) $type$Package).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * typeValue comes from the non-nilable BIR type union, while attachedFuncs is either () as a
     * whole or an array whose Function elements may themselves be ().
     */
    public static void $populate$type$TypeDef() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("flags", new BField(BTypes.typeInt, "flags", 1));
        fields.put("typeValue", new BField(birType(false), "typeValue", 1));
        fields.put("attachedFuncs", new BField(new BUnionType(new BType[]{new BArrayType(new BUnionType(new BType[]{$type$Function, BTypes.typeNull}), (int) 4294967295L), BTypes.typeNull}), "attachedFuncs", 1));
        ((BRecordType) $type$TypeDef).setFields(fields);
        ((BRecordType) $type$TypeDef).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * kind accepts seven strings, LOCAL to CONSTANT, and varScope accepts FUNCTION_SCOPE or
     * GLOBAL_SCOPE, each as a union of freshly built one-value finite types. The same unions are
     * written out again in GlobalVariableDcl, FunctionParam and FuncBodyParser.getDecl, so a
     * change to the allowed values has to be repeated in each copy.
     */
    public static void $populate$type$VariableDcl() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$78", finiteValueSet("LOCAL")), new BFiniteType("$anonType$79", finiteValueSet("TEMP")), new BFiniteType("$anonType$80", finiteValueSet("RETURN")), new BFiniteType("$anonType$81", finiteValueSet("ARG")), new BFiniteType("$anonType$82", finiteValueSet("GLOBAL")), new BFiniteType("$anonType$83", finiteValueSet("SELF")), new BFiniteType("$anonType$84", finiteValueSet("CONSTANT"))}), "kind", 1));
        fields.put("varScope", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$86", finiteValueSet("FUNCTION_SCOPE")), new BFiniteType("$anonType$85", finiteValueSet("GLOBAL_SCOPE"))}), "varScope", 1));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("typeValue", new BField(birType(false), "typeValue", 1));
        ((BRecordType) $type$VariableDcl).setFields(fields);
        ((BRecordType) $type$VariableDcl).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Lists VariableDcl's four fields again with identical types and adds an int flags field;
     * nothing is shared between the two descriptors, so edits to one do not reach the other.
     */
    public static void $populate$type$GlobalVariableDcl() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$78", finiteValueSet("LOCAL")), new BFiniteType("$anonType$79", finiteValueSet("TEMP")), new BFiniteType("$anonType$80", finiteValueSet("RETURN")), new BFiniteType("$anonType$81", finiteValueSet("ARG")), new BFiniteType("$anonType$82", finiteValueSet("GLOBAL")), new BFiniteType("$anonType$83", finiteValueSet("SELF")), new BFiniteType("$anonType$84", finiteValueSet("CONSTANT"))}), "kind", 1));
        fields.put("varScope", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$86", finiteValueSet("FUNCTION_SCOPE")), new BFiniteType("$anonType$85", finiteValueSet("GLOBAL_SCOPE"))}), "varScope", 1));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("typeValue", new BField(birType(false), "typeValue", 1));
        fields.put("flags", new BField(BTypes.typeInt, "flags", 1));
        ((BRecordType) $type$GlobalVariableDcl).setFields(fields);
        ((BRecordType) $type$GlobalVariableDcl).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Same kind, varScope, name and typeValue as VariableDcl, plus hasDefaultExpr, but every field
     * here carries flag 257 where VariableDcl's carry 1.
     */
    public static void $populate$type$FunctionParam() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$78", finiteValueSet("LOCAL")), new BFiniteType("$anonType$79", finiteValueSet("TEMP")), new BFiniteType("$anonType$80", finiteValueSet("RETURN")), new BFiniteType("$anonType$81", finiteValueSet("ARG")), new BFiniteType("$anonType$82", finiteValueSet("GLOBAL")), new BFiniteType("$anonType$83", finiteValueSet("SELF")), new BFiniteType("$anonType$84", finiteValueSet("CONSTANT"))}), "kind", 257));
        fields.put("varScope", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$86", finiteValueSet("FUNCTION_SCOPE")), new BFiniteType("$anonType$85", finiteValueSet("GLOBAL_SCOPE"))}), "varScope", 257));
        fields.put("name", new BField($type$Name, "name", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        fields.put("hasDefaultExpr", new BField(BTypes.typeBoolean, "hasDefaultExpr", 257));
        ((BRecordType) $type$FunctionParam).setFields(fields);
        ((BRecordType) $type$FunctionParam).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * typeValue is a BInvokableType record rather than the general BIR type union; params,
     * localVars, basicBlocks, errorEntries and annotAttachments are arrays whose elements may be
     * ().
     */
    public static void $populate$type$Function() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("flags", new BField(BTypes.typeInt, "flags", 1));
        fields.put("typeValue", new BField($type$BInvokableType, "typeValue", 1));
        fields.put("argsCount", new BField(BTypes.typeInt, "argsCount", 1));
        fields.put("params", new BField(new BArrayType(new BUnionType(new BType[]{$type$FunctionParam, BTypes.typeNull}), (int) 4294967295L), "params", 1));
        fields.put("localVars", new BField(new BArrayType(new BUnionType(new BType[]{$type$VariableDcl, BTypes.typeNull}), (int) 4294967295L), "localVars", 1));
        fields.put("basicBlocks", new BField(new BArrayType(new BUnionType(new BType[]{$type$BasicBlock, BTypes.typeNull}), (int) 4294967295L), "basicBlocks", 1));
        // Two array levels, both given the -1 size argument: each element of the outer array is
        // itself an array of nilable BasicBlock records.
        fields.put("paramDefaultBBs", new BField(new BArrayType(new BArrayType(new BUnionType(new BType[]{$type$BasicBlock, BTypes.typeNull}), (int) 4294967295L), (int) 4294967295L), "paramDefaultBBs", 1));
        fields.put("errorEntries", new BField(new BArrayType(new BUnionType(new BType[]{$type$ErrorEntry, BTypes.typeNull}), (int) 4294967295L), "errorEntries", 1));
        fields.put("annotAttachments", new BField(new BArrayType(new BUnionType(new BType[]{$type$AnnotationAttachment, BTypes.typeNull}), (int) 4294967295L), "annotAttachments", 1));
        // workerChannels holds ChannelDetail records with no () allowed in the element type, and
        // it carries flag 257 like pos, unlike the other Function fields.
        fields.put("workerChannels", new BField(new BArrayType($type$ChannelDetail, (int) 4294967295L), "workerChannels", 257));
        ((BRecordType) $type$Function).setFields(fields);
        ((BRecordType) $type$Function).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * A string and two booleans, all carrying flag 257; Function.workerChannels and Flush.channels
     * are arrays of this record.
     */
    public static void $populate$type$ChannelDetail() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 257));
        fields.put("onSameStrand", new BField(BTypes.typeBoolean, "onSameStrand", 257));
        fields.put("isSend", new BField(BTypes.typeBoolean, "isSend", 257));
        ((BRecordType) $type$ChannelDetail).setFields(fields);
        ((BRecordType) $type$ChannelDetail).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * id is a Name record; instructions allows () elements, while terminator holds a single
     * Terminator record.
     */
    public static void $populate$type$BasicBlock() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("id", new BField($type$Name, "id", 1));
        fields.put("instructions", new BField(new BArrayType(new BUnionType(new BType[]{$type$Instruction, BTypes.typeNull}), (int) 4294967295L), "instructions", 1));
        fields.put("terminator", new BField($type$Terminator, "terminator", 1));
        ((BRecordType) $type$BasicBlock).setFields(fields);
        ((BRecordType) $type$BasicBlock).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Pairs trapBB, a BasicBlock, with errorOp, a VarRef; both are only shell references at this
     * point, which is all a field type needs.
     */
    public static void $populate$type$ErrorEntry() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("trapBB", new BField($type$BasicBlock, "trapBB", 257));
        fields.put("errorOp", new BField($type$VarRef, "errorOp", 257));
        ((BRecordType) $type$ErrorEntry).setFields(fields);
        ((BRecordType) $type$ErrorEntry).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Holds typeValue from the non-nilable BIR type union and variableDcl as a VariableDcl record.
     */
    public static void $populate$type$VarRef() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        fields.put("variableDcl", new BField($type$VariableDcl, "variableDcl", 257));
        ((BRecordType) $type$VarRef).setFields(fields);
        ((BRecordType) $type$VarRef).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * moduleId, pos and annotTagRef carry 257, while annotValues, an array of nilable
     * AnnotationValue records, carries 1.
     */
    public static void $populate$type$AnnotationAttachment() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("moduleId", new BField($type$ModuleID, "moduleId", 257));
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("annotTagRef", new BField($type$Name, "annotTagRef", 257));
        fields.put("annotValues", new BField(new BArrayType(new BUnionType(new BType[]{$type$AnnotationValue, BTypes.typeNull}), (int) 4294967295L), "annotValues", 1));
        ((BRecordType) $type$AnnotationAttachment).setFields(fields);
        ((BRecordType) $type$AnnotationAttachment).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * valueEntryMap is a map whose values are arrays of nilable AnnotationValueEntry records, so a
     * single key can hold several entries.
     */
    public static void $populate$type$AnnotationValue() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("valueEntryMap", new BField(new BMapType(new BArrayType(new BUnionType(new BType[]{$type$AnnotationValueEntry, BTypes.typeNull}), (int) 4294967295L)), "valueEntryMap", 1));
        ((BRecordType) $type$AnnotationValue).setFields(fields);
        ((BRecordType) $type$AnnotationValue).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Pairs literalType, from the BIR type union, with value, from the seven-member union that
     * literal() builds.
     */
    public static void $populate$type$AnnotationValueEntry() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("literalType", new BField(birType(false), "literalType", 257));
        fields.put("value", new BField(literal(), "value", 257));
        ((BRecordType) $type$AnnotationValueEntry).setFields(fields);
        ((BRecordType) $type$AnnotationValueEntry).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * A decimal is kept as its string in value; literal() refers to this record, so its shell must
     * exist before ConstantLoad, AnnotationValueEntry and BFiniteType are populated, and
     * $createTypeInstances ensures that.
     */
    public static void $populate$type$Decimal() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("value", new BField(BTypes.typeString, "value", 257));
        ((BRecordType) $type$Decimal).setFields(fields);
        ((BRecordType) $type$Decimal).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * One array per constant kind: ModuleID records, strings, ints, floats, bytes, and types from
     * birType(true), which along with Package.types and BInvokableType.paramTypes is one of only
     * three nilable BIR type uses.
     */
    public static void $populate$type$ConstPool() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("packages", new BField(new BArrayType($type$ModuleID, (int) 4294967295L), "packages", 1));
        fields.put("strings", new BField(new BArrayType(BTypes.typeString, (int) 4294967295L), "strings", 1));
        fields.put("ints", new BField(new BArrayType(BTypes.typeInt, (int) 4294967295L), "ints", 1));
        fields.put("floats", new BField(new BArrayType(BTypes.typeFloat, (int) 4294967295L), "floats", 1));
        fields.put("bytes", new BField(new BArrayType(BTypes.typeByte, (int) 4294967295L), "bytes", 1));
        fields.put("types", new BField(new BArrayType(birType(true), (int) 4294967295L), "types", 1));
        ((BRecordType) $type$ConstPool).setFields(fields);
        ((BRecordType) $type$ConstPool).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The generic shape, pos plus kind from the 54-value instruction union; each of the 23
     * concrete instruction records below starts with these same two fields, through its own
     * instructionKind() call.
     */
    public static void $populate$type$Instruction() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        ((BRecordType) $type$Instruction).setFields(fields);
        ((BRecordType) $type$Instruction).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * kind is a union of 14 one-value finite types, GOTO to WAIT_ALL; their $anonType$ numbers run
     * from 56 to 69 but are listed out of numeric order, and each of the 14 terminator records
     * below writes this union out inline again.
     */
    public static void $populate$type$Terminator() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        ((BRecordType) $type$Terminator).setFields(fields);
        ((BRecordType) $type$Terminator).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * kind uses the full 54-value union, so the type accepts any instruction kind in a Move, not
     * only MOVE; lhsOp and rhsOp are VarRef records.
     */
    public static void $populate$type$Move() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("rhsOp", new BField($type$VarRef, "rhsOp", 257));
        ((BRecordType) $type$Move).setFields(fields);
        ((BRecordType) $type$Move).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * One target lhsOp and two sources, rhsOp1 and rhsOp2; FuncBodyParser.parseBinaryOpInstruction
     * takes an int and a DiagnosticPos and returns this record.
     */
    public static void $populate$type$BinaryOp() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("rhsOp1", new BField($type$VarRef, "rhsOp1", 257));
        fields.put("rhsOp2", new BField($type$VarRef, "rhsOp2", 257));
        ((BRecordType) $type$BinaryOp).setFields(fields);
        ((BRecordType) $type$BinaryOp).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The same four fields and types as Move; createRecordValue maps "UnaryOp" to the class whose
     * constructor also runs its initializer.
     */
    public static void $populate$type$UnaryOp() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("rhsOp", new BField($type$VarRef, "rhsOp", 257));
        ((BRecordType) $type$UnaryOp).setFields(fields);
        ((BRecordType) $type$UnaryOp).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * typeValue is a BIR type and value is drawn from literal(), so a decimal constant's value is
     * a Decimal record; FuncBodyParser.parseConstantLoadInstruction returns this record.
     */
    public static void $populate$type$ConstantLoad() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        fields.put("value", new BField(literal(), "value", 257));
        ((BRecordType) $type$ConstantLoad).setFields(fields);
        ((BRecordType) $type$ConstantLoad).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * keyOp and rhsOp are both VarRefs; except is the only field here with flag 1, while the rest
     * carry 257.
     */
    public static void $populate$type$FieldAccess() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("keyOp", new BField($type$VarRef, "keyOp", 257));
        fields.put("rhsOp", new BField($type$VarRef, "rhsOp", 257));
        fields.put("except", new BField(BTypes.typeBoolean, "except", 1));
        ((BRecordType) $type$FieldAccess).setFields(fields);
        ((BRecordType) $type$FieldAccess).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Only lhsOp and typeValue besides pos and kind, with no operand carrying contents; NewArray
     * adds sizeOp to the same shape.
     */
    public static void $populate$type$NewMap() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$NewMap).setFields(fields);
        ((BRecordType) $type$NewMap).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * sizeOp is a VarRef, so the size is given as an operand rather than as an int field.
     */
    public static void $populate$type$NewArray() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("sizeOp", new BField($type$VarRef, "sizeOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$NewArray).setFields(fields);
        ((BRecordType) $type$NewArray).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Three operand VarRefs, columnsOp, dataOp and keyColOp, plus the table's BIR type;
     * FuncBodyParser.parseNewTableInstruction returns this record.
     */
    public static void $populate$type$NewTable() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("columnsOp", new BField($type$VarRef, "columnsOp", 257));
        fields.put("dataOp", new BField($type$VarRef, "dataOp", 257));
        fields.put("keyColOp", new BField($type$VarRef, "keyColOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$NewTable).setFields(fields);
        ((BRecordType) $type$NewTable).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * nameOp is a VarRef placed next to the stream's BIR type.
     */
    public static void $populate$type$NewStream() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("nameOp", new BField($type$VarRef, "nameOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$NewStream).setFields(fields);
        ((BRecordType) $type$NewStream).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * reasonOp and detailsOp are separate VarRefs, alongside a typeValue from the BIR type union.
     */
    public static void $populate$type$NewError() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("reasonOp", new BField($type$VarRef, "reasonOp", 257));
        fields.put("detailsOp", new BField($type$VarRef, "detailsOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$NewError).setFields(fields);
        ((BRecordType) $type$NewError).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Refers to a whole TypeDef record rather than a type value; FuncBodyParser.findTypeDef takes
     * an int and returns a TypeDef.
     */
    public static void $populate$type$NewInstance() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("typeDef", new BField($type$TypeDef, "typeDef", 257));
        ((BRecordType) $type$NewInstance).setFields(fields);
        ((BRecordType) $type$NewInstance).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The target type field is called castType here, whereas IsLike and TypeTest use typeValue for
     * the same BIR type union.
     */
    public static void $populate$type$TypeCast() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("rhsOp", new BField($type$VarRef, "rhsOp", 257));
        fields.put("castType", new BField(birType(false), "castType", 257));
        ((BRecordType) $type$TypeCast).setFields(fields);
        ((BRecordType) $type$TypeCast).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The same field names and types as TypeTest below.
     */
    public static void $populate$type$IsLike() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("rhsOp", new BField($type$VarRef, "rhsOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$IsLike).setFields(fields);
        ((BRecordType) $type$IsLike).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The same fields as IsLike; createRecordValue maps "TypeTest" to the TypeTest class, whose
     * constructor runs the initializer state machine.
     */
    public static void $populate$type$TypeTest() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("rhsOp", new BField($type$VarRef, "rhsOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$TypeTest).setFields(fields);
        ((BRecordType) $type$TypeTest).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Names the function by pkgID and name, lists params as nilable VariableDcl records and
     * closureMaps as nilable VarRefs, and gives retType as a BIR type;
     * FuncBodyParser.parseFpLoadInstruction returns this record.
     */
    public static void $populate$type$FPLoad() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("pkgID", new BField($type$ModuleID, "pkgID", 257));
        fields.put("name", new BField($type$Name, "name", 257));
        fields.put("params", new BField(new BArrayType(new BUnionType(new BType[]{$type$VariableDcl, BTypes.typeNull}), (int) 4294967295L), "params", 257));
        fields.put("closureMaps", new BField(new BArrayType(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), (int) 4294967295L), "closureMaps", 257));
        fields.put("retType", new BField(birType(false), "retType", 257));
        ((BRecordType) $type$FPLoad).setFields(fields);
        ((BRecordType) $type$FPLoad).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * lhsOp and a typeValue from the BIR type union, the same shape as NewMap.
     */
    public static void $populate$type$NewTypeDesc() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$NewTypeDesc).setFields(fields);
        ((BRecordType) $type$NewTypeDesc).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The start tag, end tag and default namespace each come in as their own VarRef operand.
     */
    public static void $populate$type$NewXMLElement() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("startTagOp", new BField($type$VarRef, "startTagOp", 257));
        fields.put("endTagOp", new BField($type$VarRef, "endTagOp", 257));
        fields.put("defaultNsURIOp", new BField($type$VarRef, "defaultNsURIOp", 257));
        ((BRecordType) $type$NewXMLElement).setFields(fields);
        ((BRecordType) $type$NewXMLElement).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Three separate operands, localnameOp, nsURIOp and prefixOp; NewStringXMLQName below carries
     * a single stringQNameOp instead.
     */
    public static void $populate$type$NewXMLQName() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("localnameOp", new BField($type$VarRef, "localnameOp", 257));
        fields.put("nsURIOp", new BField($type$VarRef, "nsURIOp", 257));
        fields.put("prefixOp", new BField($type$VarRef, "prefixOp", 257));
        ((BRecordType) $type$NewXMLQName).setFields(fields);
        ((BRecordType) $type$NewXMLQName).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * One VarRef operand holding the whole qualified name, stringQNameOp.
     */
    public static void $populate$type$NewStringXMLQName() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("stringQNameOp", new BField($type$VarRef, "stringQNameOp", 257));
        ((BRecordType) $type$NewStringXMLQName).setFields(fields);
        ((BRecordType) $type$NewStringXMLQName).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * lhsOp and textOp, exactly the fields of NewXMLComment.
     */
    public static void $populate$type$NewXMLText() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("textOp", new BField($type$VarRef, "textOp", 257));
        ((BRecordType) $type$NewXMLText).setFields(fields);
        ((BRecordType) $type$NewXMLText).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The same shape as NewXMLText; only the record name tells the two apart.
     */
    public static void $populate$type$NewXMLComment() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("textOp", new BField($type$VarRef, "textOp", 257));
        ((BRecordType) $type$NewXMLComment).setFields(fields);
        ((BRecordType) $type$NewXMLComment).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * dataOp and targetOp are separate VarRef operands.
     */
    public static void $populate$type$NewXMLPI() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("dataOp", new BField($type$VarRef, "dataOp", 257));
        fields.put("targetOp", new BField($type$VarRef, "targetOp", 257));
        ((BRecordType) $type$NewXMLPI).setFields(fields);
        ((BRecordType) $type$NewXMLPI).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The same shape as Move; kind is the shared instruction union, which includes XML_LOAD,
     * XML_LOAD_ALL and the XML attribute kinds.
     */
    public static void $populate$type$XMLAccess() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(instructionKind(), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("rhsOp", new BField($type$VarRef, "rhsOp", 257));
        ((BRecordType) $type$XMLAccess).setFields(fields);
        ((BRecordType) $type$XMLAccess).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * targetBB is a BasicBlock record; FuncBodyParser.createGOTO takes a DiagnosticPos and a
     * BasicBlock and returns this record.
     */
    public static void $populate$type$GOTO() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("targetBB", new BField($type$BasicBlock, "targetBB", 257));
        ((BRecordType) $type$GOTO).setFields(fields);
        ((BRecordType) $type$GOTO).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * op is a VarRef, and trueBB and falseBB are both BasicBlock records.
     */
    public static void $populate$type$Branch() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("op", new BField($type$VarRef, "op", 257));
        fields.put("trueBB", new BField($type$BasicBlock, "trueBB", 257));
        fields.put("falseBB", new BField($type$BasicBlock, "falseBB", 257));
        ((BRecordType) $type$Branch).setFields(fields);
        ((BRecordType) $type$Branch).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * lhsOp is a VarRef or (), and args elements may also be (); the callee is named by pkgID and
     * name, and thenBB is a BasicBlock.
     */
    public static void $populate$type$Call() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("args", new BField(new BArrayType(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), (int) 4294967295L), "args", 257));
        fields.put("lhsOp", new BField(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), "lhsOp", 257));
        fields.put("pkgID", new BField($type$ModuleID, "pkgID", 257));
        fields.put("name", new BField($type$Name, "name", 257));
        fields.put("isVirtual", new BField(BTypes.typeBoolean, "isVirtual", 257));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$Call).setFields(fields);
        ((BRecordType) $type$Call).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Repeats Call's fields in the same order and inserts isAsync before thenBB; isAsync is the
     * only field here with flag 1.
     */
    public static void $populate$type$AsyncCall() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("args", new BField(new BArrayType(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), (int) 4294967295L), "args", 257));
        fields.put("lhsOp", new BField(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), "lhsOp", 257));
        fields.put("pkgID", new BField($type$ModuleID, "pkgID", 257));
        fields.put("name", new BField($type$Name, "name", 257));
        fields.put("isVirtual", new BField(BTypes.typeBoolean, "isVirtual", 257));
        fields.put("isAsync", new BField(BTypes.typeBoolean, "isAsync", 1));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$AsyncCall).setFields(fields);
        ((BRecordType) $type$AsyncCall).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Only the two fields every terminator has, pos and kind.
     */
    public static void $populate$type$Return() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        ((BRecordType) $type$Return).setFields(fields);
        ((BRecordType) $type$Return).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Adds errorOp, a VarRef, to pos and kind.
     */
    public static void $populate$type$Panic() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("errorOp", new BField($type$VarRef, "errorOp", 257));
        ((BRecordType) $type$Panic).setFields(fields);
        ((BRecordType) $type$Panic).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * exprList is an array of nilable VarRefs, while lhsOp must be a VarRef.
     */
    public static void $populate$type$Wait() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("exprList", new BField(new BArrayType(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), (int) 4294967295L), "exprList", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$Wait).setFields(fields);
        ((BRecordType) $type$Wait).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * keys is an array of strings and valueExprs an array of nilable VarRefs, held as two separate
     * arrays.
     */
    public static void $populate$type$WaitAll() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("keys", new BField(new BArrayType(BTypes.typeString, (int) 4294967295L), "keys", 257));
        fields.put("valueExprs", new BField(new BArrayType(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), (int) 4294967295L), "valueExprs", 257));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$WaitAll).setFields(fields);
        ((BRecordType) $type$WaitAll).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The target is fp, a VarRef, rather than a pkgID and name as in Call; isAsync here carries
     * 257, unlike in AsyncCall.
     */
    public static void $populate$type$FPCall() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("fp", new BField($type$VarRef, "fp", 257));
        fields.put("args", new BField(new BArrayType(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), (int) 4294967295L), "args", 257));
        fields.put("lhsOp", new BField(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), "lhsOp", 257));
        fields.put("isAsync", new BField(BTypes.typeBoolean, "isAsync", 257));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$FPCall).setFields(fields);
        ((BRecordType) $type$FPCall).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * channelName is a Name record; lhsOp must be a VarRef and isSameStrand is a boolean.
     */
    public static void $populate$type$WorkerReceive() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("channelName", new BField($type$Name, "channelName", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("isSameStrand", new BField(BTypes.typeBoolean, "isSameStrand", 257));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$WorkerReceive).setFields(fields);
        ((BRecordType) $type$WorkerReceive).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Adds dataOp and isSync to WorkerReceive's channel and strand fields, and its lhsOp may be
     * (), unlike WorkerReceive's.
     */
    public static void $populate$type$WorkerSend() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("channelName", new BField($type$Name, "channelName", 257));
        fields.put("dataOp", new BField($type$VarRef, "dataOp", 257));
        fields.put("isSameStrand", new BField(BTypes.typeBoolean, "isSameStrand", 257));
        fields.put("isSync", new BField(BTypes.typeBoolean, "isSync", 257));
        fields.put("lhsOp", new BField(new BUnionType(new BType[]{$type$VarRef, BTypes.typeNull}), "lhsOp", 257));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$WorkerSend).setFields(fields);
        ((BRecordType) $type$WorkerSend).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * channels holds ChannelDetail records with no () elements, and lhsOp must be a VarRef.
     */
    public static void $populate$type$Flush() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("channels", new BField(new BArrayType($type$ChannelDetail, (int) 4294967295L), "channels", 257));
        fields.put("lhsOp", new BField($type$VarRef, "lhsOp", 257));
        fields.put("thenBB", new BField($type$BasicBlock, "thenBB", 257));
        ((BRecordType) $type$Flush).setFields(fields);
        ((BRecordType) $type$Flush).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * globalVar is a VariableDcl record and lockBB a BasicBlock.
     */
    public static void $populate$type$Lock() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("globalVar", new BField($type$VariableDcl, "globalVar", 257));
        fields.put("lockBB", new BField($type$BasicBlock, "lockBB", 257));
        ((BRecordType) $type$Lock).setFields(fields);
        ((BRecordType) $type$Lock).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Mirrors Lock, with unlockBB in place of lockBB.
     */
    public static void $populate$type$Unlock() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("pos", new BField($type$DiagnosticPos, "pos", 257));
        fields.put("kind", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$56", finiteValueSet("GOTO")), new BFiniteType("$anonType$57", finiteValueSet("CALL")), new BFiniteType("$anonType$59", finiteValueSet("BRANCH")), new BFiniteType("$anonType$60", finiteValueSet("RETURN")), new BFiniteType("$anonType$58", finiteValueSet("ASYNC_CALL")), new BFiniteType("$anonType$61", finiteValueSet("PANIC")), new BFiniteType("$anonType$62", finiteValueSet("WAIT")), new BFiniteType("$anonType$64", finiteValueSet("FP_CALL")), new BFiniteType("$anonType$65", finiteValueSet("WK_RECEIVE")), new BFiniteType("$anonType$66", finiteValueSet("WK_SEND")), new BFiniteType("$anonType$67", finiteValueSet("FLUSH")), new BFiniteType("$anonType$68", finiteValueSet("LOCK")), new BFiniteType("$anonType$69", finiteValueSet("UNLOCK")), new BFiniteType("$anonType$63", finiteValueSet("WAIT_ALL"))}), "kind", 257));
        fields.put("globalVar", new BField($type$VariableDcl, "globalVar", 257));
        fields.put("unlockBB", new BField($type$BasicBlock, "unlockBB", 257));
        ((BRecordType) $type$Unlock).setFields(fields);
        ((BRecordType) $type$Unlock).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * eType is the element's BIR type and size an int, both carrying 257.
     */
    public static void $populate$type$BArrayType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("eType", new BField(birType(false), "eType", 257));
        fields.put("size", new BField(BTypes.typeInt, "size", 257));
        ((BRecordType) $type$BArrayType).setFields(fields);
        ((BRecordType) $type$BArrayType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * This and the table, stream and future records that follow each hold one non-nilable BIR
     * type, under a field named constraint, tConstraint, sConstraint or returnType respectively.
     */
    public static void $populate$type$BMapType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("constraint", new BField(birType(false), "constraint", 257));
        ((BRecordType) $type$BMapType).setFields(fields);
        ((BRecordType) $type$BMapType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * tConstraint is a single BIR type.
     */
    public static void $populate$type$BTableType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("tConstraint", new BField(birType(false), "tConstraint", 257));
        ((BRecordType) $type$BTableType).setFields(fields);
        ((BRecordType) $type$BTableType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * sConstraint is a single BIR type.
     */
    public static void $populate$type$BStreamType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("sConstraint", new BField(birType(false), "sConstraint", 257));
        ((BRecordType) $type$BStreamType).setFields(fields);
        ((BRecordType) $type$BStreamType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * returnType is a single BIR type.
     */
    public static void $populate$type$BFutureType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("returnType", new BField(birType(false), "returnType", 257));
        ((BRecordType) $type$BFutureType).setFields(fields);
        ((BRecordType) $type$BFutureType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Recursive through the shell: birType includes $type$BTupleType, and this field's element
     * type is built by birType, so a tuple type can contain tuple types.
     */
    public static void $populate$type$BTupleType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("tupleTypes", new BField(new BArrayType(birType(false), (int) 4294967295L), "tupleTypes", 257));
        ((BRecordType) $type$BTupleType).setFields(fields);
        ((BRecordType) $type$BTupleType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * members is an array of BIR types, and since birType includes $type$BUnionType, unions can
     * nest in the same way as tuples.
     */
    public static void $populate$type$BUnionType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("members", new BField(new BArrayType(birType(false), (int) 4294967295L), "members", 257));
        ((BRecordType) $type$BUnionType).setFields(fields);
        ((BRecordType) $type$BUnionType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * paramTypes is built from birType(true), so a parameter type may be (), while retType is not
     * nilable.
     */
    public static void $populate$type$BInvokableType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("paramTypes", new BField(new BArrayType(birType(true), (int) 4294967295L), "paramTypes", 1));
        fields.put("retType", new BField(birType(false), "retType", 257));
        ((BRecordType) $type$BInvokableType).setFields(fields);
        ((BRecordType) $type$BInvokableType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * moduleId and name carry flag 1, while reasonType and detailType, both BIR types, carry 257.
     */
    public static void $populate$type$BErrorType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("moduleId", new BField($type$ModuleID, "moduleId", 1));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("reasonType", new BField(birType(false), "reasonType", 257));
        fields.put("detailType", new BField(birType(false), "detailType", 257));
        ((BRecordType) $type$BErrorType).setFields(fields);
        ((BRecordType) $type$BErrorType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * values is an array of literal() values, the same seven-member union ConstantLoad uses.
     */
    public static void $populate$type$BFiniteType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("flags", new BField(BTypes.typeInt, "flags", 257));
        fields.put("values", new BField(new BArrayType(literal(), (int) 4294967295L), "values", 257));
        ((BRecordType) $type$BFiniteType).setFields(fields);
        ((BRecordType) $type$BFiniteType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * restFieldType is a BIR type and sealed a boolean; fields is an array of nilable BRecordField
     * records.
     */
    public static void $populate$type$BRecordType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("moduleId", new BField($type$ModuleID, "moduleId", 1));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("sealed", new BField(BTypes.typeBoolean, "sealed", 257));
        fields.put("restFieldType", new BField(birType(false), "restFieldType", 257));
        fields.put("fields", new BField(new BArrayType(new BUnionType(new BType[]{$type$BRecordField, BTypes.typeNull}), (int) 4294967295L), "fields", 1));
        ((BRecordType) $type$BRecordType).setFields(fields);
        ((BRecordType) $type$BRecordType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * name, flags and typeValue, all 257, the same layout as BObjectField.
     */
    public static void $populate$type$BRecordField() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField($type$Name, "name", 257));
        fields.put("flags", new BField(BTypes.typeInt, "flags", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$BRecordField).setFields(fields);
        ((BRecordType) $type$BRecordField).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * fields holds nilable BObjectField records and attachedFunctions nilable BAttachedFunction
     * records; isAbstract is a boolean.
     */
    public static void $populate$type$BObjectType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("moduleId", new BField($type$ModuleID, "moduleId", 1));
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("isAbstract", new BField(BTypes.typeBoolean, "isAbstract", 1));
        fields.put("fields", new BField(new BArrayType(new BUnionType(new BType[]{$type$BObjectField, BTypes.typeNull}), (int) 4294967295L), "fields", 1));
        fields.put("attachedFunctions", new BField(new BArrayType(new BUnionType(new BType[]{$type$BAttachedFunction, BTypes.typeNull}), (int) 4294967295L), "attachedFunctions", 1));
        ((BRecordType) $type$BObjectType).setFields(fields);
        ((BRecordType) $type$BObjectType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The same layout as BRecordField.
     */
    public static void $populate$type$BObjectField() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField($type$Name, "name", 257));
        fields.put("flags", new BField(BTypes.typeInt, "flags", 257));
        fields.put("typeValue", new BField(birType(false), "typeValue", 257));
        ((BRecordType) $type$BObjectField).setFields(fields);
        ((BRecordType) $type$BObjectField).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * funcType is a BInvokableType record, the same record Function.typeValue uses.
     */
    public static void $populate$type$BAttachedFunction() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField($type$Name, "name", 1));
        fields.put("flags", new BField(BTypes.typeInt, "flags", 257));
        fields.put("funcType", new BField($type$BInvokableType, "funcType", 257));
        ((BRecordType) $type$BAttachedFunction).setFields(fields);
        ((BRecordType) $type$BAttachedFunction).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The single field oType is a BObjectType record.
     */
    public static void $populate$type$BServiceType() {
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("oType", new BField($type$BObjectType, "oType", 257));
        ((BRecordType) $type$BServiceType).setFields(fields);
        ((BRecordType) $type$BServiceType).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * The field map stays empty, but setFields and the rest field type are still applied, as for
     * every other record.
     */
    public static void $populate$type$Self() {
        Map<String, BField> fields = new LinkedHashMap<>();
        ((BRecordType) $type$Self).setFields(fields);
        ((BRecordType) $type$Self).restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * No fields; __init takes nothing and returns (), and lookupBIRModule maps a ModuleID to a
     * Package. Object fields here and below carry flag 0, initializers 9 and attached functions
     * 11.
     */
    public static void $populate$type$BIRContext() {
        BObjectType type = (BObjectType) $type$BIRContext;
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("lookupBIRModule", type, new BFunctionType(new BType[]{$type$ModuleID}, $type$Package), 11)});
    }

    public static void $populate$type$ChannelReader() {
        BObjectType type = (BObjectType) $type$ChannelReader;
        Map<String, BField> fields = new LinkedHashMap<>();
        // Reads a static of the io module's class; ballerina_bir__init_ runs io's init and start
        // before $createTypes, so that static is read only after io's init.
        fields.put("byteChannel", new BField(ballerina.io.___init.$type$ReadableByteChannel, "byteChannel", 0));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{ballerina.io.___init.$type$ReadableByteChannel}, BTypes.typeNull), 9));
        // Eight reader functions; readByteArray alone takes an argument, an int, and it returns a
        // byte array built with the -1 size argument.
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("readBoolean", type, new BFunctionType(new BType[]{}, BTypes.typeBoolean), 11),
                new AttachedFunction("readInt8", type, new BFunctionType(new BType[]{}, BTypes.typeInt), 11),
                new AttachedFunction("readInt32", type, new BFunctionType(new BType[]{}, BTypes.typeInt), 11),
                new AttachedFunction("readInt64", type, new BFunctionType(new BType[]{}, BTypes.typeInt), 11),
                new AttachedFunction("readFloat64", type, new BFunctionType(new BType[]{}, BTypes.typeFloat), 11),
                new AttachedFunction("readByte", type, new BFunctionType(new BType[]{}, BTypes.typeByte), 11),
                new AttachedFunction("readString", type, new BFunctionType(new BType[]{}, BTypes.typeString), 11),
                new AttachedFunction("readByteArray", type, new BFunctionType(new BType[]{BTypes.typeInt}, new BArrayType(BTypes.typeByte, (int) 4294967295L)), 11)});
    }

    /**
     * __init takes a ChannelReader and a ConstPool, in the order of the two fields; readBType
     * returns the BIR type union, and the four CpRef readers return string, int, float and byte.
     */
    public static void $populate$type$BirChannelReader() {
        BObjectType type = (BObjectType) $type$BirChannelReader;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("reader", new BField($type$ChannelReader, "reader", 0));
        fields.put("cp", new BField($type$ConstPool, "cp", 0));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{$type$ChannelReader, $type$ConstPool}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("readBType", type, new BFunctionType(new BType[]{}, birType(false)), 11),
                new AttachedFunction("readBoolean", type, new BFunctionType(new BType[]{}, BTypes.typeBoolean), 11),
                new AttachedFunction("readByteArray", type, new BFunctionType(new BType[]{BTypes.typeInt}, new BArrayType(BTypes.typeByte, (int) 4294967295L)), 11),
                new AttachedFunction("readInt8", type, new BFunctionType(new BType[]{}, BTypes.typeInt), 11),
                new AttachedFunction("readInt32", type, new BFunctionType(new BType[]{}, BTypes.typeInt), 11),
                new AttachedFunction("readInt64", type, new BFunctionType(new BType[]{}, BTypes.typeInt), 11),
                new AttachedFunction("readStringCpRef", type, new BFunctionType(new BType[]{}, BTypes.typeString), 11),
                new AttachedFunction("readIntCpRef", type, new BFunctionType(new BType[]{}, BTypes.typeInt), 11),
                new AttachedFunction("readFloatCpRef", type, new BFunctionType(new BType[]{}, BTypes.typeFloat), 11),
                new AttachedFunction("readByteCpRef", type, new BFunctionType(new BType[]{}, BTypes.typeByte), 11),
                new AttachedFunction("readModuleIDRef", type, new BFunctionType(new BType[]{}, $type$ModuleID), 11),
                new AttachedFunction("readPosition", type, new BFunctionType(new BType[]{}, $type$DiagnosticPos), 11)});
    }

    /**
     * __init takes only a ChannelReader, while the fields also hold a ConstPool, an int i and
     * unparsedTypes, an array whose elements are byte arrays or (); parse returns a ConstPool and
     * the seven other functions return ().
     */
    public static void $populate$type$ConstPoolParser() {
        BObjectType type = (BObjectType) $type$ConstPoolParser;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("reader", new BField($type$ChannelReader, "reader", 0));
        fields.put("cp", new BField($type$ConstPool, "cp", 0));
        fields.put("i", new BField(BTypes.typeInt, "i", 0));
        fields.put("unparsedTypes", new BField(new BArrayType(new BUnionType(new BType[]{new BArrayType(BTypes.typeByte, (int) 4294967295L), BTypes.typeNull}), (int) 4294967295L), "unparsedTypes", 0));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{$type$ChannelReader}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("parse", type, new BFunctionType(new BType[]{}, $type$ConstPool), 11),
                new AttachedFunction("parseConstPoolEntry", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("parseInt", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("parseFloat", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("parseString", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("parseModuleID", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("parseByte", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("parseType", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11)});
    }

    /**
     * __init takes three values in order: a ConstPool, an array of nilable byte arrays, and an
     * int; parseType and readTypeRef return the BIR type union.
     */
    public static void $populate$type$TypeParser() {
        BObjectType type = (BObjectType) $type$TypeParser;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("cp", new BField($type$ConstPool, "cp", 0));
        fields.put("unparsedTypes", new BField(new BArrayType(new BUnionType(new BType[]{new BArrayType(BTypes.typeByte, (int) 4294967295L), BTypes.typeNull}), (int) 4294967295L), "unparsedTypes", 0));
        fields.put("typeIndex", new BField(BTypes.typeInt, "typeIndex", 0));
        fields.put("reader", new BField($type$ChannelReader, "reader", 0));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{$type$ConstPool, new BArrayType(new BUnionType(new BType[]{new BArrayType(BTypes.typeByte, (int) 4294967295L), BTypes.typeNull}), (int) 4294967295L), BTypes.typeInt}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("parseTypeAndAddToCp", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("parseType", type, new BFunctionType(new BType[]{}, birType(false)), 11),
                new AttachedFunction("readTypeRef", type, new BFunctionType(new BType[]{}, birType(false)), 11),
                new AttachedFunction("readStringRef", type, new BFunctionType(new BType[]{}, BTypes.typeString), 11),
                new AttachedFunction("readModuleIDRef", type, new BFunctionType(new BType[]{}, $type$ModuleID), 11)});
    }

    /**
     * __init takes a BirChannelReader and a boolean; globalVarMap maps string keys to VariableDcl
     * records. The type has 19 attached functions.
     */
    public static void $populate$type$PackageParser() {
        BObjectType type = (BObjectType) $type$PackageParser;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("reader", new BField($type$BirChannelReader, "reader", 0));
        fields.put("addInterimBB", new BField(BTypes.typeBoolean, "addInterimBB", 0));
        fields.put("globalVarMap", new BField(new BMapType($type$VariableDcl), "globalVarMap", 0));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{$type$BirChannelReader, BTypes.typeBoolean}, BTypes.typeNull), 9));
        // parseFunctions and parseFunction each take the array of nilable TypeDef records as their
        // only parameter.
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("parsePackage", type, new BFunctionType(new BType[]{}, $type$Package), 11),
                new AttachedFunction("parseImportMods", type, new BFunctionType(new BType[]{}, new BArrayType($type$ImportModule, (int) 4294967295L)), 11),
                new AttachedFunction("parseConstants", type, new BFunctionType(new BType[]{new BArrayType(new BUnionType(new BType[]{$type$GlobalVariableDcl, BTypes.typeNull}), (int) 4294967295L)}, BTypes.typeNull), 11),
                new AttachedFunction("parseTypeDefs", type, new BFunctionType(new BType[]{}, new BArrayType(new BUnionType(new BType[]{$type$TypeDef, BTypes.typeNull}), (int) 4294967295L)), 11),
                new AttachedFunction("parseTypeDef", type, new BFunctionType(new BType[]{}, $type$TypeDef), 11),
                new AttachedFunction("parseGlobalVars", type, new BFunctionType(new BType[]{new BArrayType(new BUnionType(new BType[]{$type$GlobalVariableDcl, BTypes.typeNull}), (int) 4294967295L)}, BTypes.typeNull), 11),
                new AttachedFunction("parseTypeDefBodies", type, new BFunctionType(new BType[]{new BArrayType(new BUnionType(new BType[]{$type$TypeDef, BTypes.typeNull}), (int) 4294967295L)}, BTypes.typeNull), 11),
                new AttachedFunction("parseFunctions", type, new BFunctionType(new BType[]{new BArrayType(new BUnionType(new BType[]{$type$TypeDef, BTypes.typeNull}), (int) 4294967295L)}, new BArrayType(new BUnionType(new BType[]{$type$Function, BTypes.typeNull}), (int) 4294967295L)), 11),
                new AttachedFunction("parseFunction", type, new BFunctionType(new BType[]{new BArrayType(new BUnionType(new BType[]{$type$TypeDef, BTypes.typeNull}), (int) 4294967295L)}, $type$Function), 11),
                new AttachedFunction("parseFunctionParam", type, new BFunctionType(new BType[]{}, $type$FunctionParam), 11),
                new AttachedFunction("parseInvokableType", type, new BFunctionType(new BType[]{}, $type$BInvokableType), 11),
                new AttachedFunction("parseVariableDcl", type, new BFunctionType(new BType[]{}, $type$VariableDcl), 11),
                new AttachedFunction("parseAnnotAttachments", type, new BFunctionType(new BType[]{}, new BArrayType(new BUnionType(new BType[]{$type$AnnotationAttachment, BTypes.typeNull}), (int) 4294967295L)), 11),
                new AttachedFunction("parseAnnotAttachment", type, new BFunctionType(new BType[]{}, $type$AnnotationAttachment), 11),
                new AttachedFunction("parseAnnotAttachValue", type, new BFunctionType(new BType[]{}, $type$AnnotationValue), 11),
                new AttachedFunction("getBasicBlocks", type, new BFunctionType(new BType[]{$type$FuncBodyParser}, new BArrayType(new BUnionType(new BType[]{$type$BasicBlock, BTypes.typeNull}), (int) 4294967295L)), 11),
                new AttachedFunction("getErrorEntries", type, new BFunctionType(new BType[]{$type$FuncBodyParser}, new BArrayType(new BUnionType(new BType[]{$type$ErrorEntry, BTypes.typeNull}), (int) 4294967295L)), 11),
                new AttachedFunction("skipAnnotations", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11),
                new AttachedFunction("skipAnnotation", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 11)});
    }

    /**
     * __init takes four values in field order: reader, localVarMap, globalVarMap and typeDefs. Of
     * the 14 attached functions, parseBB takes a boolean and returns an array of BasicBlock with
     * no () elements.
     */
    public static void $populate$type$FuncBodyParser() {
        BObjectType type = (BObjectType) $type$FuncBodyParser;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("reader", new BField($type$BirChannelReader, "reader", 0));
        fields.put("localVarMap", new BField(new BMapType($type$VariableDcl), "localVarMap", 0));
        fields.put("globalVarMap", new BField(new BMapType($type$VariableDcl), "globalVarMap", 0));
        fields.put("typeDefs", new BField(new BArrayType(new BUnionType(new BType[]{$type$TypeDef, BTypes.typeNull}), (int) 4294967295L), "typeDefs", 0));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{$type$BirChannelReader, new BMapType($type$VariableDcl), new BMapType($type$VariableDcl), new BArrayType(new BUnionType(new BType[]{$type$TypeDef, BTypes.typeNull}), (int) 4294967295L)}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("parseBB", type, new BFunctionType(new BType[]{BTypes.typeBoolean}, new BArrayType($type$BasicBlock, (int) 4294967295L)), 11),
                new AttachedFunction("parseBBRef", type, new BFunctionType(new BType[]{}, $type$BasicBlock), 11),
                new AttachedFunction("parseEE", type, new BFunctionType(new BType[]{}, $type$ErrorEntry), 11),
                new AttachedFunction("parseInstruction", type, new BFunctionType(new BType[]{}, $type$Instruction), 11),
                new AttachedFunction("parseTerminator", type, new BFunctionType(new BType[]{}, $type$Terminator), 11),
                new AttachedFunction("parseVarRef", type, new BFunctionType(new BType[]{}, $type$VarRef), 11),
                new AttachedFunction("parseBinaryOpInstruction", type, new BFunctionType(new BType[]{BTypes.typeInt, $type$DiagnosticPos}, $type$BinaryOp), 11),
                new AttachedFunction("parseConstantLoadInstruction", type, new BFunctionType(new BType[]{$type$DiagnosticPos}, $type$ConstantLoad), 11),
                new AttachedFunction("parseFieldAccessInstruction", type, new BFunctionType(new BType[]{BTypes.typeInt, $type$DiagnosticPos}, $type$FieldAccess), 11),
                new AttachedFunction("parseFpLoadInstruction", type, new BFunctionType(new BType[]{$type$DiagnosticPos}, $type$FPLoad), 11),
                new AttachedFunction("parseNewTableInstruction", type, new BFunctionType(new BType[]{$type$DiagnosticPos}, $type$NewTable), 11),
                new AttachedFunction("getDecl", type, new BFunctionType(new BType[]{new BUnionType(new BType[]{new BFiniteType("$anonType$86", finiteValueSet("FUNCTION_SCOPE")), new BFiniteType("$anonType$85", finiteValueSet("GLOBAL_SCOPE"))}), BTypes.typeString}, $type$VariableDcl), 11),
                new AttachedFunction("findTypeDef", type, new BFunctionType(new BType[]{BTypes.typeInt}, $type$TypeDef), 11),
                new AttachedFunction("createGOTO", type, new BFunctionType(new BType[]{$type$DiagnosticPos, $type$BasicBlock}, $type$GOTO), 11)});
    }

    /**
     * emitType and nine per-kind emitters each take a type value and a string and return ();
     * emitType accepts the whole BIR type union, the others one type record each.
     */
    public static void $populate$type$TypeEmitter() {
        BObjectType type = (BObjectType) $type$TypeEmitter;
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("emitType", type, new BFunctionType(new BType[]{birType(false), BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitArrayType", type, new BFunctionType(new BType[]{$type$BArrayType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitErrorType", type, new BFunctionType(new BType[]{$type$BErrorType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitFutureType", type, new BFunctionType(new BType[]{$type$BFutureType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitInvokableType", type, new BFunctionType(new BType[]{$type$BInvokableType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitMapType", type, new BFunctionType(new BType[]{$type$BMapType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitObjectType", type, new BFunctionType(new BType[]{$type$BObjectType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitRecordType", type, new BFunctionType(new BType[]{$type$BRecordType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitTableType", type, new BFunctionType(new BType[]{$type$BTableType, BTypes.typeString}, BTypes.typeNull), 11),
                new AttachedFunction("emitTupleType", type, new BFunctionType(new BType[]{$type$BTupleType, BTypes.typeString}, BTypes.typeNull), 11)});
    }

    /**
     * A single attached function, emitTerminal, taking a Terminator and a string and returning ().
     */
    public static void $populate$type$TerminalEmitter() {
        BObjectType type = (BObjectType) $type$TerminalEmitter;
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("emitTerminal", type, new BFunctionType(new BType[]{$type$Terminator, BTypes.typeString}, BTypes.typeNull), 11)});
    }

    /**
     * A single attached function, emitOp, taking a VarRef and a string and returning ().
     */
    public static void $populate$type$OperandEmitter() {
        BObjectType type = (BObjectType) $type$OperandEmitter;
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", type, new BFunctionType(new BType[]{}, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("emitOp", type, new BFunctionType(new BType[]{$type$VarRef, BTypes.typeString}, BTypes.typeNull), 11)});
    }

    /**
     * Shells must exist before any populate call, because populate methods, birType and literal
     * read the statics. Each populate method reads only shell references, so the order of the
     * populate calls among themselves is free.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Name();
        $populate$type$ModuleID();
        $populate$type$DiagnosticPos();
        $populate$type$ImportModule();
        $populate$type$Package();
        $populate$type$TypeDef();
        $populate$type$VariableDcl();
        $populate$type$GlobalVariableDcl();
        $populate$type$FunctionParam();
        $populate$type$Function();
        $populate$type$ChannelDetail();
        $populate$type$BasicBlock();
        $populate$type$ErrorEntry();
        $populate$type$VarRef();
        $populate$type$AnnotationAttachment();
        $populate$type$AnnotationValue();
        $populate$type$AnnotationValueEntry();
        $populate$type$Decimal();
        $populate$type$ConstPool();
        $populate$type$Instruction();
        $populate$type$Terminator();
        $populate$type$Move();
        $populate$type$BinaryOp();
        $populate$type$UnaryOp();
        $populate$type$ConstantLoad();
        $populate$type$FieldAccess();
        $populate$type$NewMap();
        $populate$type$NewArray();
        $populate$type$NewTable();
        $populate$type$NewStream();
        $populate$type$NewError();
        $populate$type$NewInstance();
        $populate$type$TypeCast();
        $populate$type$IsLike();
        $populate$type$TypeTest();
        $populate$type$FPLoad();
        $populate$type$NewTypeDesc();
        $populate$type$NewXMLElement();
        $populate$type$NewXMLQName();
        $populate$type$NewStringXMLQName();
        $populate$type$NewXMLText();
        $populate$type$NewXMLComment();
        $populate$type$NewXMLPI();
        $populate$type$XMLAccess();
        $populate$type$GOTO();
        $populate$type$Branch();
        $populate$type$Call();
        $populate$type$AsyncCall();
        $populate$type$Return();
        $populate$type$Panic();
        $populate$type$Wait();
        $populate$type$WaitAll();
        $populate$type$FPCall();
        $populate$type$WorkerReceive();
        $populate$type$WorkerSend();
        $populate$type$Flush();
        $populate$type$Lock();
        $populate$type$Unlock();
        $populate$type$BArrayType();
        $populate$type$BMapType();
        $populate$type$BTableType();
        $populate$type$BStreamType();
        $populate$type$BFutureType();
        $populate$type$BTupleType();
        $populate$type$BUnionType();
        $populate$type$BInvokableType();
        $populate$type$BErrorType();
        $populate$type$BFiniteType();
        $populate$type$BRecordType();
        $populate$type$BRecordField();
        $populate$type$BObjectType();
        $populate$type$BObjectField();
        $populate$type$BAttachedFunction();
        $populate$type$BServiceType();
        $populate$type$Self();
        // The object populates come after the records here, though they too need only the shells.
        $populate$type$BIRContext();
        $populate$type$ChannelReader();
        $populate$type$BirChannelReader();
        $populate$type$ConstPoolParser();
        $populate$type$TypeParser();
        $populate$type$PackageParser();
        $populate$type$FuncBodyParser();
        $populate$type$TypeEmitter();
        $populate$type$TerminalEmitter();
        $populate$type$OperandEmitter();
    }

    /**
     * Module init: io, utils and encoding first, then the types and the value creator; then the
     * annotation data, with the entries of the two annotated functions of bir_context.
     */
    public static void ballerina_bir__init_(Strand strand) {
        // The dependency modules are set up first, io, then utils, then encoding, each init
        // followed by its start and all on this same strand.
        ballerina.io.___init.ballerina_io__init_(strand);
        ballerina.io.___init.ballerina_io__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        ballerina.encoding.___init.ballerina_encoding__init_(strand);
        ballerina.encoding.___init.ballerina_encoding__start_(strand);
        // Types are built before the value creator is registered, so a value created through the
        // creator gets populated descriptors.
        $createTypes();
        // createRecordValue and createObjectValue are instance methods, so an instance is
        // registered under "ballerina/bir" even though all the state it reads is static.
        ValueCreator.addValueCreator("ballerina/bir", new ___init());
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked only after the dependencies, types and creator are set up, so a
        // cancelled strand still leaves them in place.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local that must survive a yield is declared here, copied into the frame on
        // suspension and restored on resume; pending and spare are only carried from frame to
        // frame.
        Object pending = null;
        FPValue binaryAnnotations = null;
        MapValue binaryAnnotationMap = null;
        MapValue annotationData = null;
        String binaryKey = null;
        Object spare = null;
        FPValue populateAnnotations = null;
        MapValue populateAnnotationMap = null;
        MapValue annotationData2 = null;
        String populateKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // A positive resumeIndex means this function suspended earlier: its frame is popped,
            // fields _2 to _11 restore the locals in the order they are saved below, and
            // frame.state picks the case to re-enter.
            ballerina_bir__init_Frame frame = (ballerina_bir__init_Frame) strand.frames[--strand.resumeIndex];
            pending = frame._2;
            binaryAnnotations = frame._3;
            binaryAnnotationMap = frame._4;
            annotationData = frame._5;
            binaryKey = frame._6;
            spare = frame._7;
            populateAnnotations = frame._8;
            populateAnnotationMap = frame._9;
            annotationData2 = frame._10;
            populateKey = frame._11;
            state = frame.state;
        }
        // The labelled switch lets each yield break out to the frame-saving code after it; cases
        // fall through, so a fresh run starting at state 0 does every step in order, while a
        // resume jumps straight to the saved step.
        suspend:
        switch (state) {
            case 0:
                // The annotation data is made only on the first entry; a resumed init keeps it.
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                // The first annotation function of bir_context is wrapped with a function type
                // taking nothing and returning map<any>; it is created before case 1 so a resume
                // at state 1 reuses the saved wrapper.
                binaryAnnotations = new FPValue((java.util.function.Function<Object[], Object>) bir_context::$annot_func$0$lambda$,
                        new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 1:
                // state is set before the call so that a yield inside it saves 1: a first run that
                // yields here pushes a frame with state 1, and the next entry pops it and calls
                // the function again.
                state = 1;
                // The result is cast to MapValue; any other non-null object would throw
                // ClassCastException.
                binaryAnnotationMap = (MapValue) binaryAnnotations.apply(new Object[]{strand});
                // A set yield flag means the called function suspended and its result is not
                // ready, so the store is skipped and the frame saved.
                if (strand.yield) {
                    break suspend;
                }
                annotationData = $annotation_data;
                binaryKey = "getBIRModuleBinary";
                // Stores the first annotation map under the key "getBIRModuleBinary" in the
                // module-wide map.
                MapUtils.handleMapStore(annotationData, binaryKey, binaryAnnotationMap);
                // The second wrapper is made before case 2, so a resume at state 2 finds it in the
                // frame and does not repeat the first store.
                populateAnnotations = new FPValue((java.util.function.Function<Object[], Object>) bir_context::$annot_func$2$lambda$,
                        new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 2:
                // A yield in the second call saves state 2, so resuming skips the first call and
                // its store and repeats only this call.
                state = 2;
                populateAnnotationMap = (MapValue) populateAnnotations.apply(new Object[]{strand});
                if (strand.yield) {
                    break suspend;
                }
                annotationData2 = $annotation_data;
                populateKey = "populateBIRModuleFromBinary";
                // Stores the second annotation map under the key "populateBIRModuleFromBinary",
                // alongside the first entry.
                MapUtils.handleMapStore(annotationData2, populateKey, populateAnnotationMap);
            case 3:
                // All 85 module types, the records and then the ten objects, are each passed with
                // the whole annotation map; by fall-through both stores above are done before this
                // loop starts.
                state = 3;
                for (BType type : new BType[]{
                        $type$Name, $type$ModuleID, $type$DiagnosticPos, $type$ImportModule, $type$Package,
                        $type$TypeDef, $type$VariableDcl, $type$GlobalVariableDcl, $type$FunctionParam, $type$Function,
                        $type$ChannelDetail, $type$BasicBlock, $type$ErrorEntry, $type$VarRef, $type$AnnotationAttachment,
                        $type$AnnotationValue, $type$AnnotationValueEntry, $type$Decimal, $type$ConstPool, $type$Instruction,
                        $type$Terminator, $type$Move, $type$BinaryOp, $type$UnaryOp, $type$ConstantLoad,
                        $type$FieldAccess, $type$NewMap, $type$NewArray, $type$NewTable, $type$NewStream,
                        $type$NewError, $type$NewInstance, $type$TypeCast, $type$IsLike, $type$TypeTest,
                        $type$FPLoad, $type$NewTypeDesc, $type$NewXMLElement, $type$NewXMLQName, $type$NewStringXMLQName,
                        $type$NewXMLText, $type$NewXMLComment, $type$NewXMLPI, $type$XMLAccess, $type$GOTO,
                        $type$Branch, $type$Call, $type$AsyncCall, $type$Return, $type$Panic,
                        $type$Wait, $type$WaitAll, $type$FPCall, $type$WorkerReceive, $type$WorkerSend,
                        $type$Flush, $type$Lock, $type$Unlock, $type$BArrayType, $type$BMapType,
                        $type$BTableType, $type$BStreamType, $type$BFutureType, $type$BTupleType, $type$BUnionType,
                        $type$BInvokableType, $type$BErrorType, $type$BFiniteType, $type$BRecordType, $type$BRecordField,
                        $type$BObjectType, $type$BObjectField, $type$BAttachedFunction, $type$BServiceType, $type$Self,
                        $type$BIRContext, $type$ChannelReader, $type$BirChannelReader, $type$ConstPoolParser, $type$TypeParser,
                        $type$PackageParser, $type$FuncBodyParser, $type$TypeEmitter, $type$TerminalEmitter, $type$OperandEmitter}) {
                    AnnotationUtils.processAnnotations($annotation_data, type);
                }
                // A finished init returns here and skips the frame save, so no frame of its own is
                // left on the strand.
                return;
            // An unknown state leaves the switch and goes to the save below unchanged.
            default:
                break;
        }
        // Reached through a yield break or the default case: _0 is cleared, every local is stored,
        // and the frame is pushed with frames[resumeIndex++], the mirror of the pop above.
        ballerina_bir__init_Frame frame = new ballerina_bir__init_Frame();
        frame._0 = null;
        frame._2 = pending;
        frame._3 = binaryAnnotations;
        frame._4 = binaryAnnotationMap;
        frame._5 = annotationData;
        frame._6 = binaryKey;
        frame._7 = spare;
        frame._8 = populateAnnotations;
        frame._9 = populateAnnotationMap;
        frame._10 = annotationData2;
        frame._11 = populateKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Module start: nothing to do; an unknown state is saved for a later resume.
     */
    public static void ballerina_bir__start_(Strand strand) {
        // Uses the same cancellation check and frame-pop pattern as init, but carries a single
        // value in _0.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_bir__start_Frame frame = (ballerina_bir__start_Frame) strand.frames[--strand.resumeIndex];
            pending = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                // States 0 to 3 return without pushing anything, so a normal run leaves no frame
                // behind.
                return;
            default:
                // Any other state is pushed back with its carried value, leaving the stack as it
                // was before the pop.
                ballerina_bir__start_Frame frame = new ballerina_bir__start_Frame();
                frame._0 = pending;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
        }
    }
}
