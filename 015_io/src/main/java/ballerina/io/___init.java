/*
 * Sets up the ballerina/io module at run time: it builds type descriptors for the module's
 * records, error type and channel objects, registers itself as the value creator for
 * "ballerina/io", and runs the module's init and start functions. Types are made in two passes,
 * first allocating every descriptor and then filling in fields, initializers and method
 * signatures, so descriptors can refer to each other in any order. The init function also
 * evaluates annotation functions from other classes of the module into the shared $annotation_data
 * map, one resumable step per method key, and then applies the map to each type. The record and
 * object factories read the static $type$ fields, so they only work after init has built the
 * types. main schedules init and then start on one scheduler and stops early when either panics.
 */
package ballerina.io;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BTupleType;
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
 * Extends ValueCreator so that, once registered under "ballerina/io" during module init, the
 * runtime can ask an instance of this class for record and object values by type name; every other
 * member is static and shared across the process.
 */
public class ___init extends ValueCreator {

    /**
     * Runtime type descriptors for the module's record, error and object types. They stay null
     * until $createTypeInstances runs, and their fields and methods stay empty until the matching
     * $populate method runs, so the factories below must not be called before $createTypes has
     * finished.
     */
    public static BType $type$Detail;
    public static BType $type$IOError;
    public static BType $type$ReadableByteChannel;
    public static BType $type$ReadableCharacterChannel;
    /**
     * $type$$anonType$11 is a record type with no named fields; ReadableCSVChannel.getTable uses
     * it as the row type of the table it returns.
     */
    public static BType $type$$anonType$11;
    public static BType $type$ReadableCSVChannel;
    public static BType $type$ReadableDataChannel;
    public static BType $type$ReadableTextRecordChannel;
    public static BType $type$StringReader;
    public static BType $type$WritableByteChannel;
    public static BType $type$WritableCharacterChannel;
    public static BType $type$WritableCSVChannel;
    public static BType $type$WritableDataChannel;
    public static BType $type$WritableTextRecordChannel;

    /**
     * Each module-level value is declared next to a final lock object named $lock plus the value's
     * name, giving every value its own monitor instead of one shared class lock.
     */
    public static Object DEFAULT;
    public static final Object $lockDEFAULT = new Object();
    public static Object CSV;
    public static final Object $lockCSV = new Object();
    public static Object TDF;
    public static final Object $lockTDF = new Object();
    public static Object COMMA;
    public static final Object $lockCOMMA = new Object();
    public static Object TAB;
    public static final Object $lockTAB = new Object();
    public static Object COLON;
    public static final Object $lockCOLON = new Object();
    public static Object IO_ERROR;
    public static final Object $lockIO_ERROR = new Object();
    public static Object READ;
    public static final Object $lockREAD = new Object();
    public static Object WRITE;
    public static final Object $lockWRITE = new Object();
    public static Object RW;
    public static final Object $lockRW = new Object();
    public static Object APPEND;
    public static final Object $lockAPPEND = new Object();
    public static Object CSV_RECORD_SEPARATOR;
    public static final Object $lockCSV_RECORD_SEPARATOR = new Object();
    public static Object FS_COLON;
    public static final Object $lockFS_COLON = new Object();
    public static Object MINIMUM_HEADER_COUNT;
    public static final Object $lockMINIMUM_HEADER_COUNT = new Object();
    public static Object BIG_ENDIAN;
    public static final Object $lockBIG_ENDIAN = new Object();
    public static Object LITTLE_ENDIAN;
    public static final Object $lockLITTLE_ENDIAN = new Object();

    /**
     * Builds an empty record value for a type name by pairing the record class with its descriptor
     * from the static fields; for example createRecordValue("Detail") returns a Detail bound to
     * $type$Detail. Only the two record types of this module are recognised.
     */
    public MapValue createRecordValue(String name) {
        switch (name) {
            // The case labels are the record type names exactly as given to the BRecordType
            // constructors in $createTypeInstances, so a renamed type must be renamed in both
            // places.
            case "$anonType$11":
                return new _anonType_11($type$$anonType$11);
            case "Detail":
                return new Detail($type$Detail);
        }
        // Any other name, including an object type name such as "StringReader", ends here with a
        // runtime exception instead of returning null.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Constructs an object by name and runs its "__init" method before handing it out, so callers
     * never receive an object whose initializer reported an error. Each case follows the same
     * steps: wrap the descriptor, call "__init" with args on a fresh Strand built from the
     * caller's scheduler, parent strand and properties, rethrow an ErrorValue result, and return
     * the object.
     */
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand parent,
                                         Map properties, Object[] args) {
        switch (name) {
            case "ReadableByteChannel":
                // The cast to BObjectType relies on $createTypeInstances having stored a
                // BObjectType in this field; before that the field is null.
                ObjectValue value1 = new ReadableByteChannel(((BObjectType) $type$ReadableByteChannel));
                // The initializer runs on its own new Strand whose parent is the caller's strand,
                // so its frames and yield state are kept apart from the caller's; args are passed
                // through unchanged and must match the __init parameter types set by the populate
                // method, which for ReadableByteChannel means no arguments.
                Object fRes = value1.call(new Strand(scheduler, parent, properties), "__init", args);
                // __init signals failure by returning an ErrorValue rather than throwing; turning
                // it into a throw here means the half-built object is dropped and the error
                // propagates to the caller of createObjectValue.
                if (fRes instanceof ErrorValue) {
                    throw ((ErrorValue) fRes);
                }
                return value1;
            case "ReadableCharacterChannel":
                ObjectValue value2 = new ReadableCharacterChannel(((BObjectType) $type$ReadableCharacterChannel));
                Object fRes0 = value2.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes0 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes0);
                }
                return value2;
            // ReadableCSVChannel's __init takes a ReadableCharacterChannel, one of the separators
            // ",", "\t" or ":", and an int, so args should hold three values in that order.
            case "ReadableCSVChannel":
                ObjectValue value3 = new ReadableCSVChannel(((BObjectType) $type$ReadableCSVChannel));
                Object fRes1 = value3.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes1 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes1);
                }
                return value3;
            case "ReadableDataChannel":
                ObjectValue value4 = new ReadableDataChannel(((BObjectType) $type$ReadableDataChannel));
                Object fRes2 = value4.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes2 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes2);
                }
                return value4;
            case "ReadableTextRecordChannel":
                ObjectValue value5 = new ReadableTextRecordChannel(((BObjectType) $type$ReadableTextRecordChannel));
                Object fRes3 = value5.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes3 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes3);
                }
                return value5;
            // StringReader's __init takes two strings.
            case "StringReader":
                ObjectValue value6 = new StringReader(((BObjectType) $type$StringReader));
                Object fRes4 = value6.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes4 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes4);
                }
                return value6;
            case "WritableByteChannel":
                ObjectValue value7 = new WritableByteChannel(((BObjectType) $type$WritableByteChannel));
                Object fRes5 = value7.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes5 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes5);
                }
                return value7;
            case "WritableCharacterChannel":
                ObjectValue value8 = new WritableCharacterChannel(((BObjectType) $type$WritableCharacterChannel));
                Object fRes6 = value8.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes6 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes6);
                }
                return value8;
            // Unlike the readable CSV channel, WritableCSVChannel's __init takes only the
            // character channel and the separator, so args holds two values here.
            case "WritableCSVChannel":
                ObjectValue value9 = new WritableCSVChannel(((BObjectType) $type$WritableCSVChannel));
                Object fRes7 = value9.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes7 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes7);
                }
                return value9;
            case "WritableDataChannel":
                ObjectValue value10 = new WritableDataChannel(((BObjectType) $type$WritableDataChannel));
                Object fRes8 = value10.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes8 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes8);
                }
                return value10;
            case "WritableTextRecordChannel":
                ObjectValue value11 = new WritableTextRecordChannel(((BObjectType) $type$WritableTextRecordChannel));
                Object fRes9 = value11.call(new Strand(scheduler, parent, properties), "__init", args);
                if (fRes9 instanceof ErrorValue) {
                    throw ((ErrorValue) fRes9);
                }
                return value11;
        }
        // Unknown names, record type names among them, fail the same way as in createRecordValue.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Process entry point: runs the module's init function on a scheduler, then the start
     * function, and stops the listeners only if both finished without panicking.
     */
    public static void main(String[] args) {
        // Listeners are started before any module code runs; the early returns on panic below skip
        // stopListeners, so they are stopped only on the success path.
        LaunchUtils.startListeners(false);
        // The same scheduler object is used for both phases; its constructor arguments are passed
        // as given.
        Scheduler scheduler = new Scheduler(4, false);
        // scheduleConsumer receives a one-slot argument array; the lambda casts slot 0 to Strand,
        // so this path relies on the scheduler placing the running strand in that slot.
        FutureValue future = scheduler.scheduleConsumer(new Object[1], new FPValue(
                (Consumer<Object[]>) ___init::$lambda$ballerina_io__init_$, null), null);
        // The scheduler is started through the future's strand, and the panic check right after
        // reads the outcome recorded on that future.
        future.strand.scheduler.start();
        // A panic during init prints its stack trace and ends main without scheduling start, so
        // start never runs against a half-initialized module.
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        // The start phase is scheduled only after init finished without a panic and uses the same
        // one-slot argument array convention.
        FutureValue future1 = scheduler.scheduleConsumer(new Object[1], new FPValue(
                (Consumer<Object[]>) ___init::$lambda$ballerina_io__start_$, null), null);
        // The start strand gets a frame stack of 100 slots before it runs; frames are pushed
        // through frames[resumeIndex++], so pushing more than 100 would run past the array.
        future1.strand.frames = new Object[100];
        future1.strand.scheduler.start();
        if (future1.panic != null) {
            future1.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the Consumer<Object[]> shape the scheduler expects to the init function's Strand
     * parameter; anything other than a Strand in slot 0 fails with a ClassCastException.
     */
    public static void $lambda$ballerina_io__init_$(Object[] in) {
        ballerina_io__init_((Strand) in[0]);
    }

    /**
     * Same adapter as above, for the start function.
     */
    public static void $lambda$ballerina_io__start_$(Object[] in) {
        ballerina_io__start_((Strand) in[0]);
    }

    /**
     * First pass of type creation: allocates every descriptor with only its name, package and the
     * given numeric argument, leaving fields and methods empty. Allocating all of them before any
     * populate method runs is what lets descriptors refer to each other, such as
     * ReadableCSVChannel's field typed with ReadableTextRecordChannel, which is populated later.
     */
    public static void $createTypeInstances() {
        $type$Detail =
                new BRecordType("Detail", new BPackage("ballerina", "io", ""), 0, false);
        // IOError's reason type is a finite type whose only member is the string
        // "{ballerina/io}IOError"; its detail type is attached afterwards by
        // $populate$type$IOError.
        $type$IOError =
                new BErrorType("IOError", new BPackage("ballerina", "io", ""), new BFiniteType("$anonType$6", new LinkedHashSet(){{ add("{ballerina/io}IOError"); }}));
        // All object types share the package ballerina/io; the third constructor argument is
        // passed as given for each.
        $type$ReadableByteChannel =
                new BObjectType("ReadableByteChannel", new BPackage("ballerina", "io", ""), 1);
        $type$ReadableCharacterChannel =
                new BObjectType("ReadableCharacterChannel", new BPackage("ballerina", "io", ""), 1);
        // The anonymous record is allocated together with the named types, since
        // ReadableCSVChannel's getTable signature wraps it in a BTableType.
        $type$$anonType$11 =
                new BRecordType("$anonType$11", new BPackage("ballerina", "io", ""), 1, false);
        $type$ReadableCSVChannel =
                new BObjectType("ReadableCSVChannel", new BPackage("ballerina", "io", ""), 1);
        $type$ReadableDataChannel =
                new BObjectType("ReadableDataChannel", new BPackage("ballerina", "io", ""), 1);
        $type$ReadableTextRecordChannel =
                new BObjectType("ReadableTextRecordChannel", new BPackage("ballerina", "io", ""), 1);
        $type$StringReader =
                new BObjectType("StringReader", new BPackage("ballerina", "io", ""), 1);
        $type$WritableByteChannel =
                new BObjectType("WritableByteChannel", new BPackage("ballerina", "io", ""), 1);
        $type$WritableCharacterChannel =
                new BObjectType("WritableCharacterChannel", new BPackage("ballerina", "io", ""), 1);
        $type$WritableCSVChannel =
                new BObjectType("WritableCSVChannel", new BPackage("ballerina", "io", ""), 1);
        $type$WritableDataChannel =
                new BObjectType("WritableDataChannel", new BPackage("ballerina", "io", ""), 1);
        $type$WritableTextRecordChannel =
                new BObjectType("WritableTextRecordChannel", new BPackage("ballerina", "io", ""), 1);
    }

    /**
     * Fills the Detail record: the LinkedHashMap keeps message before cause, matching declaration
     * order, and any extra field is typed anydata or error through restFieldType.
     */
    public static void $populate$type$Detail() {
        BRecordType type21 = ((BRecordType) $type$Detail);
        Map<String, BField> fields23 = new LinkedHashMap<>();
        fields23.put("message", new BField(BTypes.typeString, "message", 257));
        fields23.put("cause", new BField(BTypes.typeError, "cause", 8193));
        type21.setFields(fields23);
        type21.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * Links IOError to Detail so the error type's detail is described by that record; it only
     * needs $type$Detail to exist, and Detail is in fact populated just before this in
     * $createTypes.
     */
    public static void $populate$type$IOError() {
        ((BErrorType) $type$IOError).setDetailType($type$Detail);
    }

    /**
     * ReadableByteChannel has no fields and a no-argument __init returning nil; read takes an int
     * and returns either a tuple of a byte array and an int, or IOError.
     */
    public static void $populate$type$ReadableByteChannel() {
        BObjectType type34 = ((BObjectType) $type$ReadableByteChannel);
        // An empty LinkedHashMap rather than null marks the type as having no fields.
        type34.setFields(new LinkedHashMap<>());
        // The initializer is registered separately from the attached functions; createObjectValue
        // calls it by the name "__init".
        type34.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$ReadableByteChannel,
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), 9));
        // base64Encode and base64Decode both return another ReadableByteChannel or IOError, so
        // this descriptor refers to itself inside its own method signatures.
        type34.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("read",
                        (BObjectType) $type$ReadableByteChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                new BUnionType(new BType[]{new BTupleType(
                                        new ArrayList<BType>() {
                                            {
                                                add(
                                                        new BArrayType(
                                                                BTypes.typeByte,
                                                                -1));
                                                add(BTypes.typeInt);
                                            }
                                        }), $type$IOError})), 11),
                new AttachedFunction("base64Encode",
                        (BObjectType) $type$ReadableByteChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$ReadableByteChannel, $type$IOError})), 11),
                new AttachedFunction("base64Decode",
                        (BObjectType) $type$ReadableByteChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$ReadableByteChannel, $type$IOError})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$ReadableByteChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * ReadableCharacterChannel wraps a ReadableByteChannel plus a charset string; both __init and
     * the attached init take exactly those two values, in the same order as the fields.
     */
    public static void $populate$type$ReadableCharacterChannel() {
        BObjectType type44 = ((BObjectType) $type$ReadableCharacterChannel);
        Map<String, BField> fields46 = new LinkedHashMap<>();
        // byteChannel is typed with ReadableByteChannel's descriptor, which exists at this point
        // because every descriptor is allocated before any populate method runs.
        fields46.put("byteChannel", new BField($type$ReadableByteChannel, "byteChannel", 1024));
        fields46.put("charset", new BField(BTypes.typeString, "charset", 1024));
        type44.setFields(fields46);
        type44.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$ReadableCharacterChannel,
                        new BFunctionType(new BType[]{$type$ReadableByteChannel, BTypes.typeString},
                                BTypes.typeNull), 9));
        // read takes an int and returns string or IOError; readJson and readXml take nothing and
        // return json or xml, or IOError; close returns IOError or nil.
        type44.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init",
                        (BObjectType) $type$ReadableCharacterChannel,
                        new BFunctionType(new BType[]{$type$ReadableByteChannel, BTypes.typeString},
                                BTypes.typeNull), 10),
                new AttachedFunction("read",
                        (BObjectType) $type$ReadableCharacterChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                new BUnionType(new BType[]{BTypes.typeString, $type$IOError})), 11),
                new AttachedFunction("readJson",
                        (BObjectType) $type$ReadableCharacterChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeJSON, $type$IOError})), 11),
                new AttachedFunction("readXml",
                        (BObjectType) $type$ReadableCharacterChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeXML, $type$IOError})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$ReadableCharacterChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * The anonymous record has no named fields, so every field of its values falls under the
     * anydata-or-error rest type.
     */
    public static void $populate$type$$anonType$11() {
        BRecordType type95 = ((BRecordType) $type$$anonType$11);
        type95.setFields(new LinkedHashMap<>());
        type95.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * ReadableCSVChannel holds its delegate in field dc typed ReadableTextRecordChannel or nil;
     * this reference is why ReadableTextRecordChannel's descriptor must already be allocated even
     * though it is populated later.
     */
    public static void $populate$type$ReadableCSVChannel() {
        BObjectType type97 = ((BObjectType) $type$ReadableCSVChannel);
        Map<String, BField> fields98 = new LinkedHashMap<>();
        // dc may hold nil, since its union includes BTypes.typeNull.
        fields98.put("dc", new BField(new BUnionType(new BType[]{$type$ReadableTextRecordChannel, BTypes.typeNull}), "dc",
                1024));
        type97.setFields(fields98);
        // The separator parameter is a union of three single-value finite types, so only the exact
        // strings ",", "\t" and ":" belong to it; a value such as ";" is outside this union.
        type97.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$ReadableCSVChannel,
                        new BFunctionType(new BType[]{$type$ReadableCharacterChannel, new BUnionType(new BType[]{
                                new BFiniteType("$anonType$3",
                                        new LinkedHashSet() {
                                            {
                                                add(",");
                                            }
                                        }), new BFiniteType("$anonType$4",
                                new LinkedHashSet() {
                                    {
                                        add("\t");
                                    }
                                }), new BFiniteType("$anonType$5",
                                new LinkedHashSet() {
                                    {
                                        add(":");
                                    }
                                }) }), BTypes.typeInt},
                                BTypes.typeNull), 9));
        // skipHeaders takes an int and returns nil, hasNext returns boolean, getNext returns a
        // string array, IOError or nil, and getTable takes a typedesc and returns a table of
        // $anonType$11 rows or IOError.
        type97.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("skipHeaders",
                        (BObjectType) $type$ReadableCSVChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                BTypes.typeNull), 8),
                new AttachedFunction("hasNext",
                        (BObjectType) $type$ReadableCSVChannel,
                        new BFunctionType(new BType[]{},
                                BTypes.typeBoolean), 9),
                new AttachedFunction("getNext",
                        (BObjectType) $type$ReadableCSVChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{new BArrayType(BTypes.typeString, -1),
                                        $type$IOError, BTypes.typeNull})), 9),
                new AttachedFunction("close",
                        (BObjectType) $type$ReadableCSVChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 9),
                new AttachedFunction("getTable",
                        (BObjectType) $type$ReadableCSVChannel,
                        new BFunctionType(new BType[]{BTypes.typeTypedesc},
                                new BUnionType(new BType[]{((BType) new BTableType($type$$anonType$11)),
                                        $type$IOError})), 11),
                });
    }

    /**
     * ReadableDataChannel has no declared fields; its __init and init both take a
     * ReadableByteChannel and a ByteOrder that admits only "BE" or "LE".
     */
    public static void $populate$type$ReadableDataChannel() {
        BObjectType type111 = ((BObjectType) $type$ReadableDataChannel);
        type111.setFields(new LinkedHashMap<>());
        // The ByteOrder finite type is built anew in each signature, so the __init and init
        // parameters hold distinct descriptors with the same members.
        type111.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{$type$ReadableByteChannel, new BFiniteType("ByteOrder",
                                new LinkedHashSet() {
                                    {
                                        add("BE");
                                        add("LE");
                                    }
                                })},
                                BTypes.typeNull), 9));
        // Every read method takes no argument except readString, which takes an int and a string;
        // the int reads, readVarInt included, return int or IOError, and the float reads return
        // float or IOError.
        type111.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{$type$ReadableByteChannel, new BFiniteType("ByteOrder",
                                new LinkedHashSet() {
                                    {
                                        add("BE");
                                        add("LE");
                                    }
                                })},
                                BTypes.typeNull), 10),
                new AttachedFunction("readInt16",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeInt, $type$IOError})), 11),
                new AttachedFunction("readInt32",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeInt, $type$IOError})), 11),
                new AttachedFunction("readInt64",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeInt, $type$IOError})), 11),
                new AttachedFunction("readFloat32",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeFloat, $type$IOError})), 11),
                new AttachedFunction("readFloat64",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeFloat, $type$IOError})), 11),
                new AttachedFunction("readBool",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeBoolean, $type$IOError})), 11),
                new AttachedFunction("readString",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt, BTypes.typeString},
                                new BUnionType(new BType[]{BTypes.typeString, $type$IOError})), 11),
                new AttachedFunction("readVarInt",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeInt, $type$IOError})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$ReadableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * ReadableTextRecordChannel keeps the character channel and the strings rs and fs; __init and
     * init take the channel followed by three strings, one more than the stored string fields.
     */
    public static void $populate$type$ReadableTextRecordChannel() {
        BObjectType type129 = ((BObjectType) $type$ReadableTextRecordChannel);
        Map<String, BField> fields131 = new LinkedHashMap<>();
        // Fields are inserted in declaration order, and LinkedHashMap keeps that order for
        // anything iterating the field map.
        fields131.put("charChannel", new BField($type$ReadableCharacterChannel, "charChannel", 1024));
        fields131.put("rs", new BField(BTypes.typeString, "rs", 1024));
        fields131.put("fs", new BField(BTypes.typeString, "fs", 1024));
        type129.setFields(fields131);
        type129.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$ReadableTextRecordChannel,
                        new BFunctionType(new BType[]{$type$ReadableCharacterChannel, BTypes.typeString,
                        BTypes.typeString, BTypes.typeString},
                                BTypes.typeNull), 9));
        // hasNext returns boolean and getNext returns a string array or IOError; unlike
        // ReadableCSVChannel's getNext, nil is not part of this result type.
        type129.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init",
                        (BObjectType) $type$ReadableTextRecordChannel,
                        new BFunctionType(new BType[]{$type$ReadableCharacterChannel, BTypes.typeString,
                        BTypes.typeString, BTypes.typeString},
                                BTypes.typeNull), 10),
                new AttachedFunction("hasNext",
                        (BObjectType) $type$ReadableTextRecordChannel,
                        new BFunctionType(new BType[]{},
                                BTypes.typeBoolean), 11),
                new AttachedFunction("getNext",
                        (BObjectType) $type$ReadableTextRecordChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{new BArrayType(BTypes.typeString, -1),
                                        $type$IOError})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$ReadableTextRecordChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * StringReader's only field is a ReadableCharacterChannel that may be nil, and its __init
     * takes two strings.
     */
    public static void $populate$type$StringReader() {
        BObjectType type143 = ((BObjectType) $type$StringReader);
        Map<String, BField> fields145 = new LinkedHashMap<>();
        fields145.put("charChannel", new BField(new BUnionType(new BType[]{$type$ReadableCharacterChannel,
                BTypes.typeNull}), "charChannel", 1024));
        type143.setFields(fields145);
        type143.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$StringReader,
                        new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeString},
                                BTypes.typeNull), 9));
        // readXml and readChar include nil in their result types while readJson does not; readChar
        // takes an int.
        type143.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("readJson",
                        (BObjectType) $type$StringReader,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeJSON, $type$IOError})), 9),
                new AttachedFunction("readXml",
                        (BObjectType) $type$StringReader,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{BTypes.typeXML, $type$IOError, BTypes.typeNull})), 9),
                new AttachedFunction("readChar",
                        (BObjectType) $type$StringReader,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                new BUnionType(new BType[]{BTypes.typeString, $type$IOError, BTypes.typeNull})), 9),
                new AttachedFunction("close",
                        (BObjectType) $type$StringReader,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 9),
                });
    }

    /**
     * WritableByteChannel mirrors the readable one with no fields and a no-argument __init; write
     * takes a byte array and an int and returns an int or IOError.
     */
    public static void $populate$type$WritableByteChannel() {
        BObjectType type163 = ((BObjectType) $type$WritableByteChannel);
        type163.setFields(new LinkedHashMap<>());
        type163.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$WritableByteChannel,
                        new BFunctionType(new BType[]{},
                                BTypes.typeNull), 9));
        type163.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("write",
                        (BObjectType) $type$WritableByteChannel,
                        new BFunctionType(new BType[]{new BArrayType(BTypes.typeByte, -1),
                        BTypes.typeInt},
                                new BUnionType(new BType[]{BTypes.typeInt, $type$IOError})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$WritableByteChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * WritableCharacterChannel stores the byte channel in bChannel and a charset; write takes a
     * string and an int and returns int or IOError, while writeJson, writeXml and close return
     * IOError or nil.
     */
    public static void $populate$type$WritableCharacterChannel() {
        BObjectType type174 = ((BObjectType) $type$WritableCharacterChannel);
        Map<String, BField> fields176 = new LinkedHashMap<>();
        fields176.put("bChannel", new BField($type$WritableByteChannel, "bChannel", 1024));
        fields176.put("charset", new BField(BTypes.typeString, "charset", 1024));
        type174.setFields(fields176);
        type174.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$WritableCharacterChannel,
                        new BFunctionType(new BType[]{$type$WritableByteChannel, BTypes.typeString},
                                BTypes.typeNull), 9));
        type174.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init",
                        (BObjectType) $type$WritableCharacterChannel,
                        new BFunctionType(new BType[]{$type$WritableByteChannel, BTypes.typeString},
                                BTypes.typeNull), 10),
                new AttachedFunction("write",
                        (BObjectType) $type$WritableCharacterChannel,
                        new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeInt},
                                new BUnionType(new BType[]{BTypes.typeInt, $type$IOError})), 11),
                new AttachedFunction("writeJson",
                        (BObjectType) $type$WritableCharacterChannel,
                        new BFunctionType(new BType[]{BTypes.typeJSON},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeXml",
                        (BObjectType) $type$WritableCharacterChannel,
                        new BFunctionType(new BType[]{BTypes.typeXML},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$WritableCharacterChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * WritableCSVChannel's dc field refers to WritableTextRecordChannel, whose descriptor is
     * populated only after this method, so again only its allocated instance is needed here.
     */
    public static void $populate$type$WritableCSVChannel() {
        BObjectType type183 = ((BObjectType) $type$WritableCSVChannel);
        Map<String, BField> fields185 = new LinkedHashMap<>();
        fields185.put("dc", new BField(new BUnionType(new BType[]{$type$WritableTextRecordChannel, BTypes.typeNull}),
                "dc", 1024));
        type183.setFields(fields185);
        // The separator union is rebuilt here with the same three members as in
        // ReadableCSVChannel, each a fresh descriptor, and no int parameter follows it.
        type183.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$WritableCSVChannel,
                        new BFunctionType(new BType[]{$type$WritableCharacterChannel, new BUnionType(new BType[]{
                                new BFiniteType("$anonType$3",
                                        new LinkedHashSet() {
                                            {
                                                add(",");
                                            }
                                        }), new BFiniteType("$anonType$4",
                                new LinkedHashSet() {
                                    {
                                        add("\t");
                                    }
                                }), new BFiniteType("$anonType$5",
                                new LinkedHashSet() {
                                    {
                                        add(":");
                                    }
                                }) })},
                                BTypes.typeNull), 9));
        // write takes a string array and returns IOError or nil.
        type183.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("write",
                        (BObjectType) $type$WritableCSVChannel,
                        new BFunctionType(new BType[]{new BArrayType(BTypes.typeString, -1)},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 9),
                new AttachedFunction("close",
                        (BObjectType) $type$WritableCSVChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 9),
                });
    }

    /**
     * WritableDataChannel matches ReadableDataChannel's setup: no fields, and __init and init
     * taking a WritableByteChannel and a "BE" or "LE" ByteOrder.
     */
    public static void $populate$type$WritableDataChannel() {
        BObjectType type194 = ((BObjectType) $type$WritableDataChannel);
        type194.setFields(new LinkedHashMap<>());
        type194.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{$type$WritableByteChannel, new BFiniteType("ByteOrder",
                                new LinkedHashSet() {
                                    {
                                        add("BE");
                                        add("LE");
                                    }
                                })},
                                BTypes.typeNull), 9));
        // Every write method takes one value except writeString, which takes two strings, and each
        // returns IOError or nil.
        type194.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{$type$WritableByteChannel, new BFiniteType("ByteOrder",
                                new LinkedHashSet() {
                                    {
                                        add("BE");
                                        add("LE");
                                    }
                                })},
                                BTypes.typeNull), 10),
                new AttachedFunction("writeInt16",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeInt32",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeInt64",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeFloat32",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeFloat},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeFloat64",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeFloat},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeBool",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeBoolean},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeString",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeString},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("writeVarInt",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{BTypes.typeInt},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$WritableDataChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * WritableTextRecordChannel stores characterChannel, rs and fs; __init and init take the
     * character channel and three strings, and write takes a string array.
     */
    public static void $populate$type$WritableTextRecordChannel() {
        BObjectType type203 = ((BObjectType) $type$WritableTextRecordChannel);
        Map<String, BField> fields205 = new LinkedHashMap<>();
        fields205.put("characterChannel", new BField($type$WritableCharacterChannel, "characterChannel", 1024));
        fields205.put("rs", new BField(BTypes.typeString, "rs", 1024));
        fields205.put("fs", new BField(BTypes.typeString, "fs", 1024));
        type203.setFields(fields205);
        type203.setInitializer(
                new AttachedFunction("__init",
                        (BObjectType) $type$WritableTextRecordChannel,
                        new BFunctionType(new BType[]{$type$WritableCharacterChannel, BTypes.typeString,
                        BTypes.typeString, BTypes.typeString},
                                BTypes.typeNull), 9));
        type203.setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction("init",
                        (BObjectType) $type$WritableTextRecordChannel,
                        new BFunctionType(new BType[]{$type$WritableCharacterChannel, BTypes.typeString,
                        BTypes.typeString, BTypes.typeString},
                                BTypes.typeNull), 10),
                new AttachedFunction("write",
                        (BObjectType) $type$WritableTextRecordChannel,
                        new BFunctionType(new BType[]{new BArrayType(BTypes.typeString, -1)},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                new AttachedFunction("close",
                        (BObjectType) $type$WritableTextRecordChannel,
                        new BFunctionType(new BType[]{},
                                new BUnionType(new BType[]{$type$IOError, BTypes.typeNull})), 11),
                });
    }

    /**
     * Runs the two-pass type setup. $createTypeInstances must come first because each populate
     * method casts and dereferences other $type$ fields, which would still be null before
     * allocation. After that, each populate method only needs the other descriptors to exist, not
     * to be filled.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Detail();
        $populate$type$IOError();
        $populate$type$ReadableByteChannel();
        $populate$type$ReadableCharacterChannel();
        $populate$type$$anonType$11();
        $populate$type$ReadableCSVChannel();
        $populate$type$ReadableDataChannel();
        $populate$type$ReadableTextRecordChannel();
        $populate$type$StringReader();
        $populate$type$WritableByteChannel();
        $populate$type$WritableCharacterChannel();
        $populate$type$WritableCSVChannel();
        $populate$type$WritableDataChannel();
        $populate$type$WritableTextRecordChannel();
    }

    /**
     * Module init function run on a strand. It initializes and starts the utils module, builds
     * this module's types, registers this class as the value creator for "ballerina/io", then
     * evaluates each annotation function into $annotation_data and finally applies that map to the
     * module's types. When an annotation function yields, the locals and state are pushed as a
     * frame and the method returns, and a later call picks up at the same step.
     */
    public static void ballerina_io__init_(Strand ___strand) {
        // The utils module is initialized and then started on the same strand before anything of
        // this module is built.
        ballerina.utils.___init.ballerina_utils__init_(___strand);
        ballerina.utils.___init.ballerina_utils__start_(___strand);

        $createTypes();
        // Registration happens after $createTypes so that createRecordValue and createObjectValue,
        // once reachable through the registry, read filled descriptors.
        ValueCreator.addValueCreator("ballerina/io", new ___init());

        // An empty ChannelDetails array is recorded on the strand before any of the annotation
        // work.
        ChannelDetails[] channels = new ChannelDetails[0];
        ___strand.updateChannelDetails(channels);
        // A cancelled strand ends here with a cancelled-future error; the check comes after types
        // and registration, so those are already done when it fires.
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Five locals per annotation step: the stored result, the function value, the returned
        // map, the target table and the key. They are declared up front so the frame below can
        // save and restore every one of them, whatever step the strand yielded at.
        Object ret1 = null;
        FPValue fn2 = null;
        MapValue map3 = null;
        MapValue table4 = null;
        String key5 = null;
        Object ret6 = null;
        FPValue fn7 = null;
        MapValue map8 = null;
        MapValue table9 = null;
        String key10 = null;
        Object ret11 = null;
        FPValue fn12 = null;
        MapValue map13 = null;
        MapValue table14 = null;
        String key15 = null;
        Object ret16 = null;
        FPValue fn17 = null;
        MapValue map18 = null;
        MapValue table19 = null;
        String key20 = null;
        Object ret21 = null;
        FPValue fn22 = null;
        MapValue map23 = null;
        MapValue table24 = null;
        String key25 = null;
        Object ret26 = null;
        FPValue fn27 = null;
        MapValue map28 = null;
        MapValue table29 = null;
        String key30 = null;
        Object ret31 = null;
        FPValue fn32 = null;
        MapValue map33 = null;
        MapValue table34 = null;
        String key35 = null;
        Object ret36 = null;
        FPValue fn37 = null;
        MapValue map38 = null;
        MapValue table39 = null;
        String key40 = null;
        Object ret41 = null;
        FPValue fn42 = null;
        MapValue map43 = null;
        MapValue table44 = null;
        String key45 = null;
        Object ret46 = null;
        FPValue fn47 = null;
        MapValue map48 = null;
        MapValue table49 = null;
        String key50 = null;

        // state names the step to resume at; 0 means a fresh start from the first annotation.
        int state = 0;

        // Restore the locals saved when this strand last yielded
        if (___strand.resumeIndex > 0) {
            // Frames are used as a stack: resumeIndex is decremented before reading, the inverse
            // of the post-increment used when pushing, so the most recently saved frame is the one
            // restored.
            ballerina_io__init_Frame frame = ((ballerina_io__init_Frame) ___strand.frames[--___strand.resumeIndex]);
            ret1 = frame._2;
            fn2 = frame._3;
            map3 = frame._4;
            table4 = frame._5;
            key5 = frame._6;
            ret6 = frame._7;
            fn7 = frame._8;
            map8 = frame._9;
            table9 = frame._10;
            key10 = frame._11;
            ret11 = frame._12;
            fn12 = frame._13;
            map13 = frame._14;
            table14 = frame._15;
            key15 = frame._16;
            ret16 = frame._17;
            fn17 = frame._18;
            map18 = frame._19;
            table19 = frame._20;
            key20 = frame._21;
            ret21 = frame._22;
            fn22 = frame._23;
            map23 = frame._24;
            table24 = frame._25;
            key25 = frame._26;
            ret26 = frame._27;
            fn27 = frame._28;
            map28 = frame._29;
            table29 = frame._30;
            key30 = frame._31;
            ret31 = frame._32;
            fn32 = frame._33;
            map33 = frame._34;
            table34 = frame._35;
            key35 = frame._36;
            ret36 = frame._37;
            fn37 = frame._38;
            map38 = frame._39;
            table39 = frame._40;
            key40 = frame._41;
            ret41 = frame._42;
            fn42 = frame._43;
            map43 = frame._44;
            table44 = frame._45;
            key45 = frame._46;
            ret46 = frame._47;
            fn47 = frame._48;
            map48 = frame._49;
            table49 = frame._50;
            key50 = frame._51;
            // The restored state selects the switch case, so execution jumps straight back to the
            // call that yielded.
            state = frame.state;
        }

        // result0 is the function's result slot; it is set to null after the last annotation and
        // saved as frame._0.
        Object result0 = null;

        // Cases fall through; a yield breaks out and the frame is saved below
        switch (state) {
            // Case 0 runs only on a fresh start: it creates the shared annotation map and the
            // first function value. On resume neither is rebuilt, since $annotation_data is static
            // and fn2 comes back from the frame.
            case 0:
                // The map is typed map of any; its keys are written as Type.method strings by the
                // steps below.
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                fn2 = new FPValue((Function<Object[], Object>) ___init::$annot_func$15$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 1:
                // Each step writes its odd state number before calling, so a yield inside the call
                // leaves state pointing at this same call. For example, if fn12 yields, state is
                // 5, the frame is saved, and on resume the switch jumps to case 5 and calls fn12
                // again with its restored value.
                state = 1;
                // The annotation function receives only the strand and returns the annotation map
                // for one method.
                map3 = (MapValue) fn2.apply(new Object[]{___strand});
                // If the call yielded, its return value is not used; breaking out skips the store
                // below, so the key is stored once, after the repeated call completes.
                if (___strand.yield) {
                    break;
                }
                // The map is stored under "ReadableByteChannel.read" through
                // MapUtils.handleMapStore, and the next function value is prepared before falling
                // through to the next step.
                ret1 = map3;
                table4 = $annotation_data;
                key5 = "ReadableByteChannel.read";
                MapUtils.handleMapStore(table4, key5, ret1);
                fn7 = new FPValue((Function<Object[], Object>) ___init::$annot_func$18$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            // Only odd values are ever assigned to state in this switch, so even labels such as 2
            // are passed only on the way down from the previous step.
            case 2:
            case 3:
                state = 3;
                map8 = (MapValue) fn7.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret6 = map8;
                table9 = $annotation_data;
                // This and the next two steps store the ReadableCharacterChannel keys read,
                // readJson and readXml.
                key10 = "ReadableCharacterChannel.read";
                MapUtils.handleMapStore(table9, key10, ret6);
                fn12 = new FPValue((Function<Object[], Object>) ___init::$annot_func$20$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 4:
            case 5:
                state = 5;
                map13 = (MapValue) fn12.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret11 = map13;
                table14 = $annotation_data;
                key15 = "ReadableCharacterChannel.readJson";
                MapUtils.handleMapStore(table14, key15, ret11);
                fn17 = new FPValue((Function<Object[], Object>) ___init::$annot_func$22$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 6:
            case 7:
                state = 7;
                map18 = (MapValue) fn17.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret16 = map18;
                table19 = $annotation_data;
                key20 = "ReadableCharacterChannel.readXml";
                MapUtils.handleMapStore(table19, key20, ret16);
                fn22 = new FPValue((Function<Object[], Object>) ___init::$annot_func$24$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 8:
            case 9:
                state = 9;
                map23 = (MapValue) fn22.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret21 = map23;
                table24 = $annotation_data;
                // Two getNext keys exist, this one and "ReadableTextRecordChannel.getNext" two
                // steps later; the type prefix keeps them apart in the shared map.
                key25 = "ReadableCSVChannel.getNext";
                MapUtils.handleMapStore(table24, key25, ret21);
                fn27 = new FPValue((Function<Object[], Object>) ___init::$annot_func$26$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 10:
            case 11:
                state = 11;
                map28 = (MapValue) fn27.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret26 = map28;
                table29 = $annotation_data;
                key30 = "ReadableCSVChannel.getTable";
                MapUtils.handleMapStore(table29, key30, ret26);
                fn32 = new FPValue((Function<Object[], Object>) ___init::$annot_func$28$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 12:
            case 13:
                state = 13;
                map33 = (MapValue) fn32.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret31 = map33;
                table34 = $annotation_data;
                key35 = "ReadableTextRecordChannel.getNext";
                MapUtils.handleMapStore(table34, key35, ret31);
                fn37 = new FPValue((Function<Object[], Object>) ___init::$annot_func$30$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 14:
            case 15:
                state = 15;
                map38 = (MapValue) fn37.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret36 = map38;
                table39 = $annotation_data;
                key40 = "StringReader.readJson";
                MapUtils.handleMapStore(table39, key40, ret36);
                fn42 = new FPValue((Function<Object[], Object>) ___init::$annot_func$32$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 16:
            case 17:
                state = 17;
                map43 = (MapValue) fn42.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret41 = map43;
                table44 = $annotation_data;
                key45 = "StringReader.readXml";
                MapUtils.handleMapStore(table44, key45, ret41);
                fn47 = new FPValue((Function<Object[], Object>) ___init::$annot_func$34$lambda$, new BFunctionType(new BType[]{}, new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
            case 18:
            case 19:
                state = 19;
                map48 = (MapValue) fn47.apply(new Object[]{___strand});
                if (___strand.yield) {
                    break;
                }
                ret46 = map48;
                table49 = $annotation_data;
                key50 = "StringReader.readChar";
                MapUtils.handleMapStore(table49, key50, ret46);
                // After the tenth and last store the result is cleared and control falls through
                // into the annotation-processing block.
                result0 = null;
            case 20:
            case 21:
            case 22:
            // Labels 20 to 23 share one block that applies the collected annotations and returns;
            // because it returns directly, reaching it never saves a frame.
            case 23: {
                MapValue annotations64 = ((MapValue) $annotation_data);
                // processAnnotations is applied to the union of finite types "default", "csv" and
                // "tdf", then to the separator union, then to each module type in turn, all
                // against the same $annotation_data map.
                AnnotationUtils.processAnnotations(annotations64, new BUnionType(new BType[]{new BFiniteType("$anonType$0",
                                        new LinkedHashSet() {{ add("default"); }}), new BFiniteType("$anonType$1",
                                        new LinkedHashSet() {{ add("csv"); }}), new BFiniteType("$anonType$2",
                                        new LinkedHashSet() {{ add("tdf"); }}) }));

                MapValue annotations66 = ((MapValue) $annotation_data);
                AnnotationUtils.processAnnotations(annotations66, new BUnionType(new BType[]{new BFiniteType("$anonType$3",
                                        new LinkedHashSet() {{ add(","); }}), new BFiniteType("$anonType$4",
                                        new LinkedHashSet() {{ add("\t"); }}), new BFiniteType("$anonType$5",
                                        new LinkedHashSet() {{ add(":"); }}) }));

                // Record and error types are passed as their descriptors rather than as unions.
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$Detail );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$IOError );

                MapValue annotations67 = ((MapValue) $annotation_data);
                // This union holds "r", "w", "rw" and "a" as single-value finite types.
                AnnotationUtils.processAnnotations(annotations67, new BUnionType(new BType[]{new BFiniteType("$anonType$7",
                                        new LinkedHashSet() {{ add("r"); }}), new BFiniteType("$anonType$8",
                                        new LinkedHashSet() {{ add("w"); }}), new BFiniteType("$anonType$9",
                                        new LinkedHashSet() {{ add("rw"); }}), new BFiniteType("$anonType$10",
                                        new LinkedHashSet() {{ add("a"); }}) }));

                // Object types are processed after the record and error types, in the order their
                // descriptors were allocated.
                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$ReadableByteChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$ReadableCharacterChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$$anonType$11 );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$ReadableCSVChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$ReadableDataChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$ReadableTextRecordChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$StringReader );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$WritableByteChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$WritableCharacterChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$WritableCSVChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$WritableDataChannel );

                AnnotationUtils.processAnnotations(((MapValue) $annotation_data), $type$WritableTextRecordChannel );
                // Returning here ends init normally; only a yield or an unknown state reaches the
                // frame-saving code after the switch.
                return;
            }
            // Any state outside 0 to 23 skips every step and is saved unchanged in a new frame.
            default:
                break;
        }
        // Reached only through a break: every local, result0 and the current state go into a fresh
        // frame so the next call can restore them.
        ballerina_io__init_Frame frame = new ballerina_io__init_Frame();
        frame._0 = result0;
        frame._2 = ret1;
        frame._3 = fn2;
        frame._4 = map3;
        frame._5 = table4;
        frame._6 = key5;
        frame._7 = ret6;
        frame._8 = fn7;
        frame._9 = map8;
        frame._10 = table9;
        frame._11 = key10;
        frame._12 = ret11;
        frame._13 = fn12;
        frame._14 = map13;
        frame._15 = table14;
        frame._16 = key15;
        frame._17 = ret16;
        frame._18 = fn17;
        frame._19 = map18;
        frame._20 = table19;
        frame._21 = key20;
        frame._22 = ret21;
        frame._23 = fn22;
        frame._24 = map23;
        frame._25 = table24;
        frame._26 = key25;
        frame._27 = ret26;
        frame._28 = fn27;
        frame._29 = map28;
        frame._30 = table29;
        frame._31 = key30;
        frame._32 = ret31;
        frame._33 = fn32;
        frame._34 = map33;
        frame._35 = table34;
        frame._36 = key35;
        frame._37 = ret36;
        frame._38 = fn37;
        frame._39 = map38;
        frame._40 = table39;
        frame._41 = key40;
        frame._42 = ret41;
        frame._43 = fn42;
        frame._44 = map43;
        frame._45 = table44;
        frame._46 = key45;
        frame._47 = ret46;
        frame._48 = fn47;
        frame._49 = map48;
        frame._50 = table49;
        frame._51 = key50;
        frame.state = state;
        // The frame is pushed at resumeIndex and the index advanced, the inverse of the
        // pre-decrement used when restoring.
        ___strand.frames[___strand.resumeIndex++] = frame;
    }

    /**
     * Module start function. It records no channels and honours cancellation, and otherwise keeps
     * only the resumable-frame protocol: states 0 to 3 return normally, any other restored state
     * is pushed back unchanged.
     */
    public static void ballerina_io__start_(Strand ___strand) {

        // Same empty channel record and cancellation check as in init, here done before any state
        // is read.
        ChannelDetails[] channels = new ChannelDetails[0];
        ___strand.updateChannelDetails(channels);
        if (___strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int state = 0;

        // A saved frame is popped the same way as in init, but only its state is kept since this
        // function has no locals to restore.
        if (___strand.resumeIndex > 0) {
            ballerina_io__start_Frame frame = ((ballerina_io__start_Frame) ___strand.frames[--___strand.resumeIndex]);

            state = frame.state;
        }
        // With no work of its own, every known state simply leaves the switch and the method
        // returns without pushing a frame.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // An unexpected state is preserved in a new frame and pushed, so the frame stack
            // regains the entry popped above.
            default:
                ballerina_io__start_Frame frame = new ballerina_io__start_Frame();
                frame.state = state;
                ___strand.frames[___strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Each of these adapters unwraps the strand from slot 0 of the argument array and calls one
     * annotation function in another class of this module, returning its result; init wraps them
     * in FPValue so it can call them through apply.
     */
    public static Object $annot_func$15$lambda$(Object[] args) {
        return readable_byte_channel.$annot_func$15(((Strand) args[0]));
    }

    public static Object $annot_func$18$lambda$(Object[] args) {
        return readable_character_channel.$annot_func$18(((Strand) args[0]));
    }

    public static Object $annot_func$20$lambda$(Object[] args) {
        return readable_character_channel.$annot_func$20(((Strand) args[0]));
    }

    public static Object $annot_func$22$lambda$(Object[] args) {
        return readable_character_channel.$annot_func$22(((Strand) args[0]));
    }

    public static Object $annot_func$24$lambda$(Object[] args) {
        return readable_csv_channel.$annot_func$24(((Strand) args[0]));
    }

    public static Object $annot_func$26$lambda$(Object[] args) {
        return readable_csv_channel.$annot_func$26(((Strand) args[0]));
    }

    public static Object $annot_func$28$lambda$(Object[] args) {
        return readable_record_channel.$annot_func$28(((Strand) args[0]));
    }

    /**
     * The last three adapters feed the StringReader keys in init, each calling into strings.
     */
    public static Object $annot_func$30$lambda$(Object[] args) {
        return strings.$annot_func$30(((Strand) args[0]));
    }

    public static Object $annot_func$32$lambda$(Object[] args) {
        return strings.$annot_func$32(((Strand) args[0]));
    }

    public static Object $annot_func$34$lambda$(Object[] args) {
        return strings.$annot_func$34(((Strand) args[0]));
    }

    /**
     * Lock object for $annotation_data, following the same per-value pattern as the module values
     * above.
     */
    public static final Object $lock$annotation_data = new Object();
    /**
     * Annotation map created in init's case 0 and filled one key per step; being static, it
     * survives a yield between steps, and the processAnnotations calls read it after every store
     * is done.
     */
    public static MapValue $annotation_data;
    public static boolean serviceEPAvailable = false;

}
