/*
 * Builds the runtime types of the ballerina/nats module and lets the runtime create its records
 * and objects by name. main runs module init and then module start on one scheduler, and stops at
 * the first phase that panics. Init first runs the utils module's init and start. It then builds
 * every type in two passes, empty shells first and their fields and functions second. Finally it
 * registers an instance of this class as the value creator for "ballerina/nats" and processes
 * annotations for each type. The static $type$ fields are shared state that createRecordValue,
 * createObjectValue and annotation processing all read, so $createTypes must run before any of
 * them.
 */
package ballerina.nats;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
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
 * Value creator for this module, registered during init so the runtime can look up record and
 * object constructors by type name.
 */
public class ___init extends ValueCreator {

    /**
     * Type handles stay null until $createTypeInstances assigns them, and the populate methods
     * fill them in afterwards.
     */
    public static BType $type$ConnectionConfig;
    public static BType $type$Connection;
    public static BType $type$ConsumerConfigData;
    public static BType $type$Listener;
    public static BType $type$IOError;
    public static BType $type$Message;
    public static BType $type$Producer;

    /**
     * Map of annotation data for every type in the module; it is created in case 0 of the init
     * switch and filled by AnnotationUtils.processAnnotations.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps a record type name to a new, empty record of that type, for example "IOError" to an
     * IOError built on $type$IOError. Matching is exact and case-sensitive. Any other key,
     * including object names such as "Message", reaches the throw. Because this is a switch on a
     * String, a null key throws NullPointerException.
     */
    public MapValue createRecordValue(String key) {
        switch (key) {
            case "IOError": return new IOError($type$IOError);
            case "ConnectionConfig": return new ConnectionConfig($type$ConnectionConfig);
            case "ConsumerConfigData": return new ConsumerConfigData($type$ConsumerConfigData);
        }
        throw new BLangRuntimeException("No such field or method: " + key);
    }

    /**
     * Builds the object and then runs its __init on a new Strand made from the given scheduler,
     * parent and properties, passing args through. If __init returns an ErrorValue it is thrown
     * instead of returned, so callers only receive objects whose __init did not fail. Unknown keys
     * throw BLangRuntimeException.
     */
    public ObjectValue createObjectValue(String key, Scheduler scheduler, Strand parent, Map<String, Object> properties,
                                         Object[] args) {
        ObjectValue objectValue = null;
        switch (key) {
            case "Message":
                objectValue = new Message((BObjectType) $type$Message);
                // The error variable declared in this case is reused by the later cases, because
                // every case of the switch shares one scope.
                Object error =
                        objectValue.call(new Strand(scheduler, parent, properties), "__init", args);
                if (error instanceof ErrorValue) {
                    throw (ErrorValue) error;
                }
                return objectValue;
            case "Producer":
                objectValue = new Producer((BObjectType) $type$Producer);
                error =
                        objectValue.call(new Strand(scheduler, parent, properties), "__init", args);
                if (error instanceof ErrorValue) {
                    throw (ErrorValue) error;
                }
                return objectValue;
            case "Connection":
                objectValue = new Connection((BObjectType) $type$Connection);
                error =
                        objectValue.call(new Strand(scheduler, parent, properties), "__init", args);
                if (error instanceof ErrorValue) {
                    throw (ErrorValue) error;
                }
                return objectValue;
            case "Listener":
                objectValue = new Listener((BObjectType) $type$Listener);
                error =
                        objectValue.call(new Strand(scheduler, parent, properties), "__init", args);
                if (error instanceof ErrorValue) {
                    throw (ErrorValue) error;
                }
                return objectValue;
        }
        throw new BLangRuntimeException("No such field or method: " + key);
    }

    /**
     * Runs the module in two phases on the same scheduler: init, then start. Listeners are started
     * before init and are stopped only if both phases finish without a panic.
     */
    public static void main (String[] args){
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The lambda casts params[0] to Strand, so the one-slot array passed to scheduleConsumer
        // must hold the running strand by the time the lambda is called.
        FPValue<Object[], Object> fpValue__init = new FPValue<>(params -> { //enter point of module init;
            ___init.$lambda$ballerina_nats__init_$(params);
            return null; }, null);
        FutureValue out = scheduler.scheduleConsumer(new Object[1], fpValue__init, null);
        // The panic is checked after start() returns. The start phase is scheduled only after init
        // has been checked.
        out.strand.scheduler.start();
        // If init panicked, the stack trace is printed and main returns at once, so module start
        // never runs and listeners are not stopped.
        if (out.panic != null) {
            out.panic.printStackTrace();
            return;
        }
        FPValue<Object[], Object> fpValue__start = new FPValue<>(params -> { //enter point of module start;
            ___init.$lambda$ballerina_nats__start_$(params);
            return null; }, null);
        out = scheduler.scheduleConsumer(new Object[1], fpValue__start, null);
        // The start strand gets a 100-slot frames array. ballerina_nats__start_ stores a saved
        // frame there, at resumeIndex, when it leaves through its default branch.
        out.strand.frames = new Object[100];
        out.strand.scheduler.start();
        if (out.panic != null) {
            out.panic.printStackTrace();
            return;
        }
        // Reached only when neither phase panicked.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter that unpacks the strand from params[0] so the FPValue in main can call module init.
     */
    public static void $lambda$ballerina_nats__init_$(Object[] params) {
        ballerina_nats__init_((Strand) params[0]);
    }

    /**
     * Adapter that unpacks the strand from params[0] so the FPValue in main can call module start.
     */
    public static void $lambda$ballerina_nats__start_$(Object[] params) {
        ballerina_nats__start_((Strand) params[0]);
    }

    /**
     * Creates empty type shells, all in package ballerina/nats, before any fields are set. This
     * lets the populate methods refer to each other's types: Connection's initializer takes
     * $type$ConnectionConfig, and Listener's field refers to $type$Connection.
     */
    public static void $createTypeInstances() {
        $type$ConnectionConfig = new BRecordType("ConnectionConfig", new BPackage("ballerina","nats",""), 1, true);
        $type$Connection = new BObjectType("Connection", new BPackage("ballerina","nats",""), 1);
        $type$ConsumerConfigData = new BRecordType("ConsumerConfigData", new BPackage("ballerina","nats",""), 1, true);
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina","nats",""), 1);
        $type$IOError = new BRecordType("IOError", new BPackage("ballerina","nats",""), 1, true);
        $type$Message = new BObjectType("Message", new BPackage("ballerina","nats",""), 1);
        $type$Producer = new BObjectType("Producer", new BPackage("ballerina","nats",""), 131073);
    }

    /**
     * Field insertion order is kept by the LinkedHashMap, so the record's fields appear as host,
     * port, clusterId, clientId, connectionTimeout, maxPubAcksInFlight, ackTimeout. No rest field
     * type is set.
     */
    public static void $populate$type$ConnectionConfig() {
        BRecordType type = ((BRecordType) $type$ConnectionConfig);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("host", new BField(BTypes.typeString, "host", 257));
        fields.put("port", new BField(BTypes.typeInt, "port", 257));
        fields.put("clusterId", new BField(BTypes.typeString, "clusterId", 1));
        fields.put("clientId", new BField(BTypes.typeString, "clientId", 1));
        fields.put("connectionTimeout", new BField(BTypes.typeInt, "connectionTimeout", 1));
        fields.put("maxPubAcksInFlight", new BField(BTypes.typeInt, "maxPubAcksInFlight", 1));
        fields.put("ackTimeout", new BField(BTypes.typeInt, "ackTimeout", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Connection has no fields. Its initializer takes a ConnectionConfig and returns nil. Its
     * attached functions are init, with the same signature, and close, which returns error or nil.
     */
    public static void $populate$type$Connection() {
        BObjectType type = ((BObjectType) $type$Connection);
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{
                        $type$ConnectionConfig}, BTypes.typeNull)
                , 9));
        type.setAttachedFunctions(new AttachedFunction[] {
                new AttachedFunction("init", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{
                        $type$ConnectionConfig}, BTypes.typeNull)
                , 10),
                new AttachedFunction("close", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{
                        }, new BUnionType(new BType[]{
                        BTypes.typeError, BTypes.typeNull}))
                , 11)
        });
    }

    /**
     * Subject, manualAck, ackWait, startSeq and durableName are kept in this order. No rest field
     * type is set.
     */
    public static void $populate$type$ConsumerConfigData() {
        BRecordType type = ((BRecordType) $type$ConsumerConfigData);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("subject", new BField(BTypes.typeString, "subject", 257));
        fields.put("manualAck", new BField(BTypes.typeBoolean, "manualAck", 1));
        fields.put("ackWait", new BField(BTypes.typeInt, "ackWait", 8193));
        fields.put("startSeq", new BField(BTypes.typeInt, "startSeq", 8193));
        fields.put("durableName", new BField(BTypes.typeString, "durableName", 8193));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Listener holds an optional Connection. Its initializer accepts either a ConnectionConfig or
     * an existing Connection. __attach and create take a service and an optional string name.
     * __start and __stop take nothing, and all four of these functions return error or nil.
     */
    public static void $populate$type$Listener() {
        BObjectType type = ((BObjectType) $type$Listener);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("connection", new BField(new BUnionType(new BType[]{
                                $type$Connection, BTypes.typeNull}), "connection", 1024));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", ((BObjectType) $type$Listener), new BFunctionType(new BType[]{
                                new BUnionType(new BType[]{
                                        $type$ConnectionConfig, $type$Connection
                                })}, BTypes.typeNull)
                , 9));
        type.setAttachedFunctions(new AttachedFunction[] {
                new AttachedFunction("__attach", ((BObjectType) $type$Listener), new BFunctionType(new BType[]{
                                BTypes.typeAnyService,
                                new BUnionType(new BType[]{
                                BTypes.typeString, BTypes.typeNull})}, 
                                new BUnionType(new BType[]{
                                BTypes.typeError, BTypes.typeNull}))
                , 9),
                new AttachedFunction("create", ((BObjectType) $type$Listener), new BFunctionType(new BType[]{
                                BTypes.typeAnyService,
                                new BUnionType(new BType[]{
                                BTypes.typeString, BTypes.typeNull})}, 
                                new BUnionType(new BType[]{
                                BTypes.typeError, BTypes.typeNull}))
                , 10),
                new AttachedFunction("__start", ((BObjectType) $type$Listener), new BFunctionType(new BType[]{
                                }, new BUnionType(new BType[]{
                                BTypes.typeError, BTypes.typeNull}))
                , 9),
                new AttachedFunction("__stop", ((BObjectType) $type$Listener), new BFunctionType(new BType[]{
                                }, new BUnionType(new BType[]{
                                BTypes.typeError, BTypes.typeNull}))
                , 9)
        });
    }

    /**
     * IOError carries a string message and an int id, with no rest field type.
     */
    public static void $populate$type$IOError() {
        BRecordType type = ((BRecordType) $type$IOError);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 257));
        fields.put("id", new BField(BTypes.typeInt, "id", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Message holds a string content field and has a no-argument initializer. getData returns a
     * string and ack returns error or nil.
     */
    public static void $populate$type$Message() {
        BObjectType type = ((BObjectType) $type$Message);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("content", new BField(BTypes.typeString, "content", 1024));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", ((BObjectType) $type$Message), new BFunctionType(new BType[]{
                        }, BTypes.typeNull)
                , 9));
        type.setAttachedFunctions(new AttachedFunction[] {
                new AttachedFunction("getData", ((BObjectType) $type$Message), new BFunctionType(new BType[]{
                        }, BTypes.typeString)
                , 9),
                new AttachedFunction("ack", ((BObjectType) $type$Message), new BFunctionType(new BType[]{
                        }, new BUnionType(new BType[]{
                        BTypes.typeError, BTypes.typeNull}))
                , 11)
        });
    }

    /**
     * Producer holds an optional Connection and an adhocConnection boolean. Like Listener, its
     * initializer accepts either a config or a Connection. send and requestReply take a string, a
     * string-or-json value and another string. send returns string or error, and requestReply
     * returns Message or error. sendMsg and sendRequestReplyMsg take a string and a byte array.
     */
    public static void $populate$type$Producer() {
        BObjectType type = ((BObjectType) $type$Producer);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("connection", new BField(new BUnionType(new BType[]{
                                $type$Connection, BTypes.typeNull}), "connection", 1024));
        fields.put("adhocConnection", new BField(BTypes.typeBoolean, "adhocConnection", 1024));
        type.setFields(fields);
        type.setInitializer(new AttachedFunction("__init", ((BObjectType) $type$Producer), new BFunctionType(new BType[]{
                                new BUnionType(new BType[]{
                                        $type$ConnectionConfig, $type$Connection
                                })}, BTypes.typeNull)
                , 9));
        type.setAttachedFunctions(new AttachedFunction[] {
                new AttachedFunction("send", ((BObjectType) $type$Producer), new BFunctionType(new BType[]{
                                BTypes.typeString,
                                new BUnionType(new BType[]{
                                BTypes.typeString, BTypes.typeJSON}), BTypes.typeString}, 
                                new BUnionType(new BType[]{
                                BTypes.typeString, BTypes.typeError}))
                , 65545),
                new AttachedFunction("requestReply", ((BObjectType) $type$Producer), new BFunctionType(new BType[]{
                                BTypes.typeString,
                                new BUnionType(new BType[]{
                                BTypes.typeString, BTypes.typeJSON}), BTypes.typeString}, 
                                new BUnionType(new BType[]{
                                $type$Message, BTypes.typeError}))
                , 65545),
                new AttachedFunction("close", ((BObjectType) $type$Producer), new BFunctionType(new BType[]{
                        }, new BUnionType(new BType[]{
                        BTypes.typeError, BTypes.typeNull}))
                , 9),
                new AttachedFunction("sendMsg", ((BObjectType) $type$Producer), new BFunctionType(new BType[]{
                                BTypes.typeString, new BArrayType(BTypes.typeByte, -1)}, 
                                new BUnionType(new BType[]{
                                BTypes.typeString, BTypes.typeError}))
                , 10),
                new AttachedFunction("sendRequestReplyMsg", ((BObjectType) $type$Producer), new BFunctionType(new BType[]{
                                BTypes.typeString, new BArrayType(BTypes.typeByte, -1)}, 
                                new BUnionType(new BType[]{
                                $type$Message, BTypes.typeError}))
                , 10)
        });
    }

    /**
     * The instances must be created first, because every populate method reads the static $type$
     * fields. Once all shells exist, the populate calls could run in any order.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$ConnectionConfig();
        $populate$type$Connection();
        $populate$type$ConsumerConfigData();
        $populate$type$Listener();
        $populate$type$IOError();
        $populate$type$Message();
        $populate$type$Producer();
    }

    /**
     * Module init. The utils module is initialized and started on the same strand first. The types
     * are then built before this class is registered as a value creator, so values created through
     * it never see a null type.
     */
    public static void ballerina_nats__init_(Strand strand){
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);

        $createTypes();

        ValueCreator.addValueCreator("ballerina/nats", new ___init());
        // The strand is cleared of channel details, and a cancelled strand stops with a
        // cancelled-future error before any state is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);  
        if(strand.cancel) {throw BallerinaErrors.createCancelledFutureError();} int i=0;      
        // resume from a saved frame, if any
        if(strand.resumeIndex>0){ballerina_nats__init_Frame f=(ballerina_nats__init_Frame) strand.frames[--strand.resumeIndex];Object x = f._0;i=f.state;}        Object o0=null;
        // State 0 creates the annotation map and falls through cases 1 and 2 to break. State 3
        // breaks at once, skipping map creation. Any other state saves o0 and the state in a new
        // frame and returns before the annotations are processed. For example, a fresh strand has
        // resumeIndex 0, so i is 0 and the map is created.
        switch(i){case 0: $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));o0=null;i=0;case 1: i=1;case 2: i=2;break;case 3: break;
            default: {ballerina_nats__init_Frame f=new ballerina_nats__init_Frame();f._0=o0;f.state=i;strand.frames[strand.resumeIndex++]=f;return;}}

        int i1=3;
        // Annotations are processed once per type into $annotation_data. This relies on the map
        // having been created in the switch above.
        AnnotationUtils.processAnnotations($annotation_data, $type$ConnectionConfig);
        AnnotationUtils.processAnnotations($annotation_data, $type$Connection);
        AnnotationUtils.processAnnotations($annotation_data, $type$ConsumerConfigData);
        AnnotationUtils.processAnnotations($annotation_data, $type$Listener);
        AnnotationUtils.processAnnotations($annotation_data, $type$IOError);
        AnnotationUtils.processAnnotations($annotation_data, $type$Message);
        AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
        
    }

    /**
     * Module start has the same cancel check and resume switch as init but does no module work.
     * States 0 to 3 reach the end, and any other state saves a frame and returns.
     */
    public static void ballerina_nats__start_(Strand strand){  
        strand.updateChannelDetails(new ChannelDetails[0]);  
        if(strand.cancel) {throw BallerinaErrors.createCancelledFutureError();} int i=0;      
        // resume from a saved frame, if any
        if(strand.resumeIndex>0){ballerina_nats__start_Frame f=(ballerina_nats__start_Frame) strand.frames[--strand.resumeIndex];Object x = f._0;i=f.state;}        Object o0=null;
        switch(i){case 0: o0=null;i=0;case 1: i=1;case 2: i=2;break;case 3: break;
            default: {ballerina_nats__start_Frame f=new ballerina_nats__start_Frame();f._0=o0;f.state=i;strand.frames[strand.resumeIndex++]=f;return;}}

        int i1=3;
            }
}
