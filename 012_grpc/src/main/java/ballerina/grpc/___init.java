/*
 * Sets up the grpc module at run time: it builds the module's record and object types, registers a
 * factory for their values, and runs module initialization on a scheduler. The main method starts
 * listeners and schedules the init lambda, then the start lambda, and stops early if either one
 * panics. Init first initializes and starts the config, crypto and utils modules. It then creates
 * and fills every type, registers this class under "ballerina/grpc", builds a ConnectionManager
 * and reads its pool configuration, and processes annotations for each type. Init and start can
 * both resume: when the strand yields, they save their locals and a state number in a frame on the
 * strand, and on re-entry they restore them and jump to the step that was interrupted.
 */
package ballerina.grpc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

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
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

public class ___init extends ValueCreator {

    /**
     * Type descriptors for the module. Each one is allocated as an empty shell in
     * $createTypeInstances and filled in by its $populate$type method. Any code that reads them
     * before $createTypes has run sees null.
     */
    public static BType $type$GrpcServiceConfig;

    public static BType $type$GrpcResourceConfig;

    public static BType $type$ServiceDescriptorData;

    public static BType $type$Caller;

    public static BType $type$Remote;

    public static BType $type$Local;

    public static BType $type$PoolConfiguration;

    public static BType $type$ConnectionManager;

    public static BType $type$Client;

    public static BType $type$ClientEndpointConfig;

    public static BType $type$ProxyConfig;

    public static BType $type$SecureSocket;

    public static BType $type$Protocols;

    public static BType $type$ValidateCert;

    public static BType $type$ServiceOcspStapling;

    public static BType $type$Headers;

    public static BType $type$Listener;

    public static BType $type$ServiceEndpointConfiguration;

    public static BType $type$ServiceSecureSocket;

    public static BType $type$RequestLimits;

    public static BType $type$StreamingClient;

    /**
     * Each module-level value below has a final lock object with a matching $lock name, so every
     * value has its own monitor.
     */
    public static Object OK;

    public static final Object $lockOK = new Object();

    public static Object CANCELED;

    public static final Object $lockCANCELED = new Object();

    public static Object UNKNOWN;

    public static final Object $lockUNKNOWN = new Object();

    public static Object INVALID_ARGUMENT;

    public static final Object $lockINVALID_ARGUMENT = new Object();

    public static Object DEADLINE_EXCEEDED;

    public static final Object $lockDEADLINE_EXCEEDED = new Object();

    public static Object NOT_FOUND;

    public static final Object $lockNOT_FOUND = new Object();

    public static Object ALREADY_EXISTS;

    public static final Object $lockALREADY_EXISTS = new Object();

    public static Object PERMISSION_DENIED;

    public static final Object $lockPERMISSION_DENIED = new Object();

    public static Object RESOURCE_EXHAUSTED;

    public static final Object $lockRESOURCE_EXHAUSTED = new Object();

    public static Object FAILED_PRECONDITION;

    public static final Object $lockFAILED_PRECONDITION = new Object();

    public static Object ABORTED;

    public static final Object $lockABORTED = new Object();

    public static Object OUT_OF_RANGE;

    public static final Object $lockOUT_OF_RANGE = new Object();

    public static Object UNIMPLEMENTED;

    public static final Object $lockUNIMPLEMENTED = new Object();

    public static Object INTERNAL;

    public static final Object $lockINTERNAL = new Object();

    public static Object UNAVAILABLE;

    public static final Object $lockUNAVAILABLE = new Object();

    public static Object DATA_LOSS;

    public static final Object $lockDATA_LOSS = new Object();

    public static Object UNAUTHENTICATED;

    public static final Object $lockUNAUTHENTICATED = new Object();

    public static Object KEEPALIVE_AUTO;

    public static final Object $lockKEEPALIVE_AUTO = new Object();

    public static Object KEEPALIVE_ALWAYS;

    public static final Object $lockKEEPALIVE_ALWAYS = new Object();

    public static Object KEEPALIVE_NEVER;

    public static final Object $lockKEEPALIVE_NEVER = new Object();

    public static Object COMPRESSION_AUTO;

    public static final Object $lockCOMPRESSION_AUTO = new Object();

    public static Object COMPRESSION_ALWAYS;

    public static final Object $lockCOMPRESSION_ALWAYS = new Object();

    public static Object COMPRESSION_NEVER;

    public static final Object $lockCOMPRESSION_NEVER = new Object();

    public static Object MAX_PIPELINED_REQUESTS;

    public static final Object $lockMAX_PIPELINED_REQUESTS = new Object();

    public static Object DEFAULT_LISTENER_TIMEOUT;

    public static final Object $lockDEFAULT_LISTENER_TIMEOUT = new Object();

    /**
     * Replaced with a fresh map of any in init state 0. The same map is then passed to
     * AnnotationUtils.processAnnotations once for each type.
     */
    public static MapValue $annotation_data;

    public static final Object $lock$annotation_data = new Object();

    /**
     * Holds the ConnectionManager built during init. It is assigned only after that object's
     * __init call has returned without the strand yielding.
     */
    public static ObjectValue _0_2;

    public static final Object $lock_0 = new Object();

    /**
     * Holds the result of getPoolConfiguration on the ConnectionManager in _0_2, cast to MapValue
     * during init state 3.
     */
    public static MapValue _1_2;

    public static final Object $lock_1 = new Object();

    /**
     * Starts false. No method in this class writes it.
     */
    public static boolean serviceEPAvailable = false;

    /**
     * Builds a new record value for a record name. The constructor receives the current value of
     * the matching $type$ field, so this must run only after $createTypes has filled those fields.
     * Object names such as "Headers" or "Listener" are not cases here and fall through to the
     * exception.
     */
    public MapValue createRecordValue(String recordName) {
        switch (recordName) {
            case "GrpcResourceConfig":
                return new GrpcResourceConfig($type$GrpcResourceConfig);
            case "Remote":
                return new Remote($type$Remote);
            case "ServiceSecureSocket":
                return new ServiceSecureSocket($type$ServiceSecureSocket);
            case "ProxyConfig":
                return new ProxyConfig($type$ProxyConfig);
            case "ClientEndpointConfig":
                return new ClientEndpointConfig($type$ClientEndpointConfig);
            case "PoolConfiguration":
                return new PoolConfiguration($type$PoolConfiguration);
            case "ServiceEndpointConfiguration":
                return new ServiceEndpointConfiguration($type$ServiceEndpointConfiguration);
            case "Local":
                return new Local($type$Local);
            case "GrpcServiceConfig":
                return new GrpcServiceConfig($type$GrpcServiceConfig);
            case "SecureSocket":
                return new SecureSocket($type$SecureSocket);
            case "ValidateCert":
                return new ValidateCert($type$ValidateCert);
            case "ServiceOcspStapling":
                return new ServiceOcspStapling($type$ServiceOcspStapling);
            case "Protocols":
                return new Protocols($type$Protocols);
            case "ServiceDescriptorData":
                return new ServiceDescriptorData($type$ServiceDescriptorData);
            case "RequestLimits":
                return new RequestLimits($type$RequestLimits);
            default:
                // Falls out of the switch so that every name not matched above reaches the single
                // exception below.
                break;
        }
        // Any name that does not match a case, including null-free but misspelled names such as
        // "remote" (matching is case-sensitive), ends here.
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Creates one of six object types by name, then runs its __init with the given args on a fresh
     * Strand built from the scheduler, the parent strand and the channels map. An ErrorValue
     * returned by __init is thrown instead of returned, so a caller never gets an object whose
     * initializer failed. Any other name throws a runtime exception.
     */
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parent,
                                         Map channels, Object[] args) {
        switch (objectName) {
            case "Headers": {
                ObjectValue objectValue = new Headers((BObjectType) $type$Headers);
                // A new Strand per construction lets __init run on its own strand that is tied to
                // the caller's parent and channels.
                Object initReturn = objectValue.call(new Strand(scheduler, parent, channels), "__init", args);
                // __init reports failure by returning an ErrorValue rather than throwing, so the
                // check has to happen here. The same pattern repeats in each case below.
                if (initReturn instanceof ErrorValue) {
                    throw (ErrorValue) initReturn;
                }
                return objectValue;
            }
            case "ConnectionManager": {
                ObjectValue objectValue = new ConnectionManager((BObjectType) $type$ConnectionManager);
                Object initReturn = objectValue.call(new Strand(scheduler, parent, channels), "__init", args);
                if (initReturn instanceof ErrorValue) {
                    throw (ErrorValue) initReturn;
                }
                return objectValue;
            }
            case "Listener": {
                ObjectValue objectValue = new Listener((BObjectType) $type$Listener);
                Object initReturn = objectValue.call(new Strand(scheduler, parent, channels), "__init", args);
                if (initReturn instanceof ErrorValue) {
                    throw (ErrorValue) initReturn;
                }
                return objectValue;
            }
            case "StreamingClient": {
                ObjectValue objectValue = new StreamingClient((BObjectType) $type$StreamingClient);
                Object initReturn = objectValue.call(new Strand(scheduler, parent, channels), "__init", args);
                if (initReturn instanceof ErrorValue) {
                    throw (ErrorValue) initReturn;
                }
                return objectValue;
            }
            case "Caller": {
                ObjectValue objectValue = new Caller((BObjectType) $type$Caller);
                Object initReturn = objectValue.call(new Strand(scheduler, parent, channels), "__init", args);
                if (initReturn instanceof ErrorValue) {
                    throw (ErrorValue) initReturn;
                }
                return objectValue;
            }
            case "Client": {
                ObjectValue objectValue = new Client((BObjectType) $type$Client);
                Object initReturn = objectValue.call(new Strand(scheduler, parent, channels), "__init", args);
                if (initReturn instanceof ErrorValue) {
                    throw (ErrorValue) initReturn;
                }
                return objectValue;
            }
            default:
                break;
        }
        // Reached for names outside the six object cases. Record names such as "Remote" also land
        // here, because they are handled only by createRecordValue.
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Entry point. It runs the init phase to completion before it schedules the start phase, and
     * it stops listeners only when both phases finish without a panic.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The one-element args array is the slot from which the lambda reads its Strand as
        // args[0]. The scheduler has to fill that slot before the lambda runs.
        FutureValue initFutureValue = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_grpc__init_$, null), null);
        // Starting the scheduler runs the scheduled init strand. The panic field is read only
        // after this call returns.
        initFutureValue.strand.scheduler.start();
        // A panic during init prints its stack trace and returns, so start is never scheduled and
        // stopListeners is never called.
        if (initFutureValue.panic != null) {
            initFutureValue.panic.printStackTrace();
            return;
        }
        FutureValue startFutureValue = scheduler.scheduleConsumer(new Object[1],
                new FPValue(___init::$lambda$ballerina_grpc__start_$, null), null);
        // Gives the start strand a frames array of 100 slots. ballerina_grpc__start_ pushes its
        // frame into this array at strand.resumeIndex when it does not finish.
        startFutureValue.strand.frames = new Object[100];
        startFutureValue.strand.scheduler.start();
        // A panic during start also returns before the listeners are stopped.
        if (startFutureValue.panic != null) {
            startFutureValue.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the FPValue calling convention, which passes an Object array, to the init method that
     * takes a Strand. The strand must be in slot 0.
     */
    public static void $lambda$ballerina_grpc__init_$(Object[] args) {
        ballerina_grpc__init_((Strand) args[0]);
    }

    /**
     * Same adapter for the start phase.
     */
    public static void $lambda$ballerina_grpc__start_$(Object[] args) {
        ballerina_grpc__start_((Strand) args[0]);
    }

    /**
     * Allocates an empty shell for every type before any shell is filled. Populate methods
     * reference each other's shells; for example, Caller's fields use Remote and Local, and
     * Client's functions use Headers and StreamingClient. Allocating everything first means those
     * references are never null, whatever order the populate calls run in. Every type is placed in
     * package ballerina/grpc with an empty version string.
     */
    public static void $createTypeInstances() {
        $type$GrpcServiceConfig = new BRecordType("GrpcServiceConfig", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$GrpcResourceConfig = new BRecordType("GrpcResourceConfig", new BPackage("ballerina", "grpc", ""), 1,
                true);
        $type$ServiceDescriptorData = new BRecordType("ServiceDescriptorData", new BPackage("ballerina", "grpc", ""),
                1, true);
        $type$Caller = new BObjectType("Caller", new BPackage("ballerina", "grpc", ""), 131073);
        $type$Remote = new BRecordType("Remote", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$Local = new BRecordType("Local", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$PoolConfiguration = new BRecordType("PoolConfiguration", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$ConnectionManager = new BObjectType("ConnectionManager", new BPackage("ballerina", "grpc", ""), 0);
        $type$Client = new BObjectType("Client", new BPackage("ballerina", "grpc", ""), 131073);
        $type$ClientEndpointConfig = new BRecordType("ClientEndpointConfig", new BPackage("ballerina", "grpc", ""), 1,
                true);
        $type$ProxyConfig = new BRecordType("ProxyConfig", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$SecureSocket = new BRecordType("SecureSocket", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$Protocols = new BRecordType("Protocols", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$ValidateCert = new BRecordType("ValidateCert", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$ServiceOcspStapling = new BRecordType("ServiceOcspStapling", new BPackage("ballerina", "grpc", ""), 1,
                true);
        $type$Headers = new BObjectType("Headers", new BPackage("ballerina", "grpc", ""), 1);
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina", "grpc", ""), 1);
        $type$ServiceEndpointConfiguration = new BRecordType("ServiceEndpointConfiguration",
                new BPackage("ballerina", "grpc", ""), 1, true);
        $type$ServiceSecureSocket = new BRecordType("ServiceSecureSocket", new BPackage("ballerina", "grpc", ""), 1,
                true);
        $type$RequestLimits = new BRecordType("RequestLimits", new BPackage("ballerina", "grpc", ""), 1, true);
        $type$StreamingClient = new BObjectType("StreamingClient", new BPackage("ballerina", "grpc", ""), 131073);
    }

    // Create grpc:GrpcServiceConfig record type
    public static void $populate$type$GrpcServiceConfig() {
        // Fills the GrpcServiceConfig shell. A LinkedHashMap keeps the fields in the order they
        // are put, so name comes first and serverStreaming comes last.
        BRecordType recordType = (BRecordType) $type$GrpcServiceConfig;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        // requestType and responseType are typedesc fields and carry a different flag value from
        // the boolean and string fields around them.
        fields.put("requestType", new BField(BTypes.typeTypedesc, "requestType", 8193));
        fields.put("responseType", new BField(BTypes.typeTypedesc, "responseType", 8193));
        fields.put("clientStreaming", new BField(BTypes.typeBoolean, "clientStreaming", 1));
        fields.put("serverStreaming", new BField(BTypes.typeBoolean, "serverStreaming", 1));
        recordType.setFields(fields);
        // Leaving restFieldType null means no rest field type is declared for this record. The
        // same holds for every record populated below.
        recordType.restFieldType = null;
    }

    // Create grpc:GrpcResourceConfig record type
    public static void $populate$type$GrpcResourceConfig() {
        BRecordType recordType = (BRecordType) $type$GrpcResourceConfig;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        // Carries the same requestType and responseType typedesc fields as GrpcServiceConfig, but
        // has a single streaming flag where GrpcServiceConfig has separate client and server
        // flags.
        fields.put("streaming", new BField(BTypes.typeBoolean, "streaming", 1));
        fields.put("requestType", new BField(BTypes.typeTypedesc, "requestType", 8193));
        fields.put("responseType", new BField(BTypes.typeTypedesc, "responseType", 8193));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:ServiceDescriptorData record type
    public static void $populate$type$ServiceDescriptorData() {
        BRecordType recordType = (BRecordType) $type$ServiceDescriptorData;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("descriptor", new BField(BTypes.typeString, "descriptor", 1));
        // descMap accepts values of any type under string keys.
        fields.put("descMap", new BField(new BMapType(BTypes.typeAny), "descMap", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:Caller object type
    public static void $populate$type$Caller() {
        // Fills the Caller object type with three fields, an initializer and five attached
        // functions.
        BObjectType objectType = (BObjectType) $type$Caller;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        // Refers to the Remote and Local shells by object reference. Caller is populated at step
        // 723, before Remote and Local are filled at 724 and 725, and those later fills are still
        // seen through these same objects.
        fields.put("remoteDetails", new BField($type$Remote, "remoteDetails", 1));
        fields.put("local", new BField($type$Local, "local", 1));
        // instanceId uses a different flag value from the other two fields.
        fields.put("instanceId", new BField(BTypes.typeInt, "instanceId", 1024));
        objectType.setFields(fields);
        // The initializer takes no parameters and returns nil.
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Caller,
                new BFunctionType(new BType[0], BTypes.typeNull), 9));
        // The array length must equal the number of functions assigned below. An index at 5 or
        // above would throw ArrayIndexOutOfBoundsException.
        AttachedFunction[] attachedFunctions = new AttachedFunction[5];
        attachedFunctions[0] = new AttachedFunction("getId", (BObjectType) $type$Caller,
                new BFunctionType(new BType[0], BTypes.typeInt), 9);
        // send accepts a value of any type plus optional Headers (Headers or nil) and returns
        // error or nil. It refers to the Headers shell, which is populated later, at step 735.
        attachedFunctions[1] = new AttachedFunction("send", (BObjectType) $type$Caller,
                new BFunctionType(new BType[]{BTypes.typeAny, new BUnionType(new BType[]{$type$Headers,
                                BTypes.typeNull})},
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 65547);
        attachedFunctions[2] = new AttachedFunction("complete", (BObjectType) $type$Caller,
                new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 65547);
        attachedFunctions[3] = new AttachedFunction("isCancelled", (BObjectType) $type$Caller,
                new BFunctionType(new BType[0], BTypes.typeBoolean), 65547);
        // sendError takes an int, a string and optional Headers, and returns error or nil, the
        // same result type as send and complete.
        attachedFunctions[4] = new AttachedFunction("sendError", (BObjectType) $type$Caller,
                new BFunctionType(new BType[]{BTypes.typeInt, BTypes.typeString,
                        new BUnionType(new BType[]{$type$Headers, BTypes.typeNull})},
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 65547);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    // Create grpc:Remote record type
    public static void $populate$type$Remote() {
        // Remote and Local below get identical host and port layouts, but they are separate
        // BRecordType instances and therefore separate types.
        BRecordType recordType = (BRecordType) $type$Remote;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("host", new BField(BTypes.typeString, "host", 1));
        fields.put("port", new BField(BTypes.typeInt, "port", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:Local record type
    public static void $populate$type$Local() {
        BRecordType recordType = (BRecordType) $type$Local;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("host", new BField(BTypes.typeString, "host", 1));
        fields.put("port", new BField(BTypes.typeInt, "port", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:PoolConfiguration record type
    public static void $populate$type$PoolConfiguration() {
        // All four pool settings are int fields. Their order in the map follows the put calls.
        BRecordType recordType = (BRecordType) $type$PoolConfiguration;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("maxActiveConnections", new BField(BTypes.typeInt, "maxActiveConnections", 1));
        fields.put("maxIdleConnections", new BField(BTypes.typeInt, "maxIdleConnections", 1));
        fields.put("waitTimeinMillis", new BField(BTypes.typeInt, "waitTimeinMillis", 1));
        fields.put("maxActiveStreamsPerConnection", new BField(BTypes.typeInt, "maxActiveStreamsPerConnection", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:ConnectionManager object type
    public static void $populate$type$ConnectionManager() {
        // Fills ConnectionManager with one poolConfig field, a no-argument initializer and two
        // functions. Init later relies on getPoolConfiguration to fill _1_2.
        BObjectType objectType = (BObjectType) $type$ConnectionManager;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("poolConfig", new BField($type$PoolConfiguration, "poolConfig", 1024));
        objectType.setFields(fields);
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$ConnectionManager,
                new BFunctionType(new BType[0], BTypes.typeNull), 9));
        AttachedFunction[] attachedFunctions = new AttachedFunction[2];
        // initGlobalPool takes a PoolConfiguration and returns nil. getPoolConfiguration takes
        // nothing and returns a PoolConfiguration, which init casts to MapValue.
        attachedFunctions[0] = new AttachedFunction("initGlobalPool", (BObjectType) $type$ConnectionManager,
                new BFunctionType(new BType[]{$type$PoolConfiguration}, BTypes.typeNull), 10);
        attachedFunctions[1] = new AttachedFunction("getPoolConfiguration", (BObjectType) $type$ConnectionManager,
                new BFunctionType(new BType[0], $type$PoolConfiguration), 9);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    // Create grpc:Client object type
    public static void $populate$type$Client() {
        // Fills Client with the config and url fields, an initializer that takes a string and an
        // optional ClientEndpointConfig, and five attached functions.
        BObjectType objectType = (BObjectType) $type$Client;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("config", new BField($type$ClientEndpointConfig, "config", 1024));
        fields.put("url", new BField(BTypes.typeString, "url", 1024));
        objectType.setFields(fields);
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Client,
                new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{$type$ClientEndpointConfig,
                        BTypes.typeNull})}, BTypes.typeNull), 9));
        AttachedFunction[] attachedFunctions = new AttachedFunction[5];
        // init takes a url string, the endpoint config and a pool configuration, and returns nil.
        // initStub takes two strings and a map of any, and returns error or nil.
        attachedFunctions[0] = new AttachedFunction("init", (BObjectType) $type$Client,
                new BFunctionType(new BType[]{BTypes.typeString, $type$ClientEndpointConfig, $type$PoolConfiguration},
                        BTypes.typeNull), 10);
        attachedFunctions[1] = new AttachedFunction("initStub", (BObjectType) $type$Client,
                new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeString, new BMapType(BTypes.typeAny)},
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 11);
        // blockingExecute returns either a two-element tuple of any and Headers, or an error. The
        // tuple's member list is built with an anonymous ArrayList subclass whose initializer
        // block adds the two types in order.
        attachedFunctions[2] = new AttachedFunction("blockingExecute", (BObjectType) $type$Client,
                new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeAny,
                        new BUnionType(new BType[]{$type$Headers, BTypes.typeNull})},
                        new BUnionType(new BType[]{new BTupleType(new ArrayList<BType>() {{
                            add(BTypes.typeAny); add($type$Headers);
        }}), BTypes.typeError})), 65547);
        // nonBlockingExecute differs from blockingExecute by taking a service value as its third
        // parameter, and it returns only error or nil.
        attachedFunctions[3] = new AttachedFunction("nonBlockingExecute", (BObjectType) $type$Client,
                new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeAny, BTypes.typeAnyService,
                        new BUnionType(new BType[]{$type$Headers, BTypes.typeNull})},
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 65547);
        // streamingExecute returns a StreamingClient or an error. It refers to the StreamingClient
        // shell, which is populated last, at step 740.
        attachedFunctions[4] = new AttachedFunction("streamingExecute", (BObjectType) $type$Client,
                new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeAnyService,
                        new BUnionType(new BType[]{$type$Headers, BTypes.typeNull})},
                        new BUnionType(new BType[]{$type$StreamingClient, BTypes.typeError})), 65547);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    // Create grpc:ClientEndpointConfig record type
    public static void $populate$type$ClientEndpointConfig() {
        // Fills ClientEndpointConfig. proxy, poolConfig and secureSocket are each a union of their
        // record type with nil, so nil is accepted for each.
        BRecordType recordType = (BRecordType) $type$ClientEndpointConfig;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("timeoutMillis", new BField(BTypes.typeInt, "timeoutMillis", 1));
        fields.put("httpVersion", new BField(BTypes.typeString, "httpVersion", 1));
        fields.put("forwarded", new BField(BTypes.typeString, "forwarded", 1));
        fields.put("proxy", new BField(new BUnionType(new BType[]{$type$ProxyConfig, BTypes.typeNull}), "proxy", 1));
        fields.put("poolConfig", new BField(new BUnionType(new BType[]{$type$PoolConfiguration, BTypes.typeNull}),
                "poolConfig", 1));
        fields.put("secureSocket", new BField(new BUnionType(new BType[]{$type$SecureSocket, BTypes.typeNull}),
                "secureSocket", 1));
        // compression is a union of three finite types, each holding one string built from a
        // one-element LinkedHashSet. Only "AUTO", "ALWAYS" or "NEVER" fits.
        fields.put("compression", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$20",
                        new LinkedHashSet<Object>() {{ add("AUTO"); }}),
                        new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{ add("ALWAYS"); }}),
                        new BFiniteType("$anonType$22", new LinkedHashSet<Object>() {{ add("NEVER"); }})
        }), "compression", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:ProxyConfig record type
    public static void $populate$type$ProxyConfig() {
        // All four ProxyConfig fields are plain string or int fields with the same flag value.
        BRecordType recordType = (BRecordType) $type$ProxyConfig;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("host", new BField(BTypes.typeString, "host", 1));
        fields.put("port", new BField(BTypes.typeInt, "port", 1));
        fields.put("userName", new BField(BTypes.typeString, "userName", 1));
        fields.put("password", new BField(BTypes.typeString, "password", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:SecureSocket record type
    public static void $populate$type$SecureSocket() {
        // Fills SecureSocket. The first two fields reach into the crypto module's type fields,
        // which already exist because init runs the crypto module's init before it calls
        // $createTypes.
        BRecordType recordType = (BRecordType) $type$SecureSocket;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("trustStore", new BField(new BUnionType(new BType[]{ballerina.crypto.___init.$type$TrustStore,
                BTypes.typeNull}), "trustStore", 1));
        fields.put("keyStore", new BField(new BUnionType(new BType[]{ballerina.crypto.___init.$type$KeyStore,
                BTypes.typeNull}), "keyStore", 1));
        fields.put("certFile", new BField(BTypes.typeString, "certFile", 1));
        fields.put("keyFile", new BField(BTypes.typeString, "keyFile", 1));
        fields.put("keyPassword", new BField(BTypes.typeString, "keyPassword", 1));
        fields.put("trustedCertFile", new BField(BTypes.typeString, "trustedCertFile", 1));
        // protocol and certValidation refer to the Protocols and ValidateCert shells, which are
        // filled just after this method, at steps 732 and 733.
        fields.put("protocol", new BField(new BUnionType(new BType[]{$type$Protocols, BTypes.typeNull}),
                "protocol", 1));
        fields.put("certValidation", new BField(new BUnionType(new BType[]{$type$ValidateCert, BTypes.typeNull}),
                "certValidation", 1));
        // ciphers is an array of strings. Protocols.versions below uses the same array
        // construction.
        fields.put("ciphers", new BField(new BArrayType(BTypes.typeString, -1), "ciphers", 1));
        fields.put("verifyHostname", new BField(BTypes.typeBoolean, "verifyHostname", 1));
        fields.put("shareSession", new BField(BTypes.typeBoolean, "shareSession", 1));
        fields.put("ocspStapling", new BField(BTypes.typeBoolean, "ocspStapling", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:Protocols record type
    public static void $populate$type$Protocols() {
        // Fills Protocols with a name and a string array of versions.
        BRecordType recordType = (BRecordType) $type$Protocols;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("name", new BField(BTypes.typeString, "name", 1));
        fields.put("versions", new BField(new BArrayType(BTypes.typeString, -1), "versions", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:ValidateCert record type
    public static void $populate$type$ValidateCert() {
        // ValidateCert and ServiceOcspStapling below get identical field layouts but remain
        // distinct types because each is its own BRecordType instance.
        BRecordType recordType = (BRecordType) $type$ValidateCert;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("enable", new BField(BTypes.typeBoolean, "enable", 1));
        fields.put("cacheSize", new BField(BTypes.typeInt, "cacheSize", 1));
        fields.put("cacheValidityPeriod", new BField(BTypes.typeInt, "cacheValidityPeriod", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:ServiceOcspStapling record type
    public static void $populate$type$ServiceOcspStapling() {
        BRecordType recordType = (BRecordType) $type$ServiceOcspStapling;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("enable", new BField(BTypes.typeBoolean, "enable", 1));
        fields.put("cacheSize", new BField(BTypes.typeInt, "cacheSize", 1));
        fields.put("cacheValidityPeriod", new BField(BTypes.typeInt, "cacheValidityPeriod", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:Headers object type
    public static void $populate$type$Headers() {
        // Headers declares no fields. All of its surface is the no-argument initializer and the
        // seven attached functions below.
        BObjectType objectType = (BObjectType) $type$Headers;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        objectType.setFields(fields);
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Headers,
                new BFunctionType(new BType[0], BTypes.typeNull), 9));
        AttachedFunction[] attachedFunctions = new AttachedFunction[7];
        // exists and get both take a header name. exists returns a boolean, and get returns a
        // string or nil.
        attachedFunctions[0] = new AttachedFunction("exists", (BObjectType) $type$Headers,
                new BFunctionType(new BType[]{BTypes.typeString}, BTypes.typeBoolean), 11);
        attachedFunctions[1] = new AttachedFunction("get", (BObjectType) $type$Headers,
                new BFunctionType(new BType[]{BTypes.typeString},
                        new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})), 11);
        // getAll returns an array of strings for one name. setEntry and addEntry both take a name
        // and a value and return nil.
        attachedFunctions[2] = new AttachedFunction("getAll", (BObjectType) $type$Headers,
                new BFunctionType(new BType[]{BTypes.typeString}, new BArrayType(BTypes.typeString, -1)), 11);
        attachedFunctions[3] = new AttachedFunction("setEntry", (BObjectType) $type$Headers,
                new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeString}, BTypes.typeNull), 11);
        attachedFunctions[4] = new AttachedFunction("addEntry", (BObjectType) $type$Headers,
                new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeString}, BTypes.typeNull), 11);
        // remove takes one name, and removeAll takes no arguments. Both return nil.
        attachedFunctions[5] = new AttachedFunction("remove", (BObjectType) $type$Headers,
                new BFunctionType(new BType[]{BTypes.typeString}, BTypes.typeNull), 11);
        attachedFunctions[6] = new AttachedFunction("removeAll", (BObjectType) $type$Headers,
                new BFunctionType(new BType[0], BTypes.typeNull), 11);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    // Create grpc:Listener object type
    public static void $populate$type$Listener() {
        // Fills Listener with port and config fields, an initializer that takes an int and an
        // optional ServiceEndpointConfiguration, and seven attached functions.
        BObjectType objectType = (BObjectType) $type$Listener;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("port", new BField(BTypes.typeInt, "port", 1024));
        fields.put("config", new BField($type$ServiceEndpointConfiguration, "config", 1024));
        objectType.setFields(fields);
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Listener,
                new BFunctionType(new BType[]{BTypes.typeInt, new BUnionType(new BType[]{
                        $type$ServiceEndpointConfiguration, BTypes.typeNull})}, BTypes.typeNull), 9));
        AttachedFunction[] attachedFunctions = new AttachedFunction[7];
        // __start, __stop and __attach return error or nil. __attach takes a service value and an
        // optional string.
        attachedFunctions[0] = new AttachedFunction("__start", (BObjectType) $type$Listener,
                new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 9);
        attachedFunctions[1] = new AttachedFunction("__stop", (BObjectType) $type$Listener,
                new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 9);
        attachedFunctions[2] = new AttachedFunction("__attach", (BObjectType) $type$Listener,
                new BFunctionType(new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString,
                                BTypes.typeNull})},
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 9);
        // initEndpoint and register both return error or nil. register has the same parameter
        // shape as __attach.
        attachedFunctions[3] = new AttachedFunction("initEndpoint", (BObjectType) $type$Listener,
                new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 10);
        attachedFunctions[4] = new AttachedFunction("register", (BObjectType) $type$Listener,
                new BFunctionType(new BType[]{BTypes.typeAnyService,
                        new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})},
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 10);
        // start and stop take nothing and return nil, unlike __start and __stop, which can return
        // an error.
        attachedFunctions[5] = new AttachedFunction("start", (BObjectType) $type$Listener,
                new BFunctionType(new BType[0], BTypes.typeNull), 10);
        attachedFunctions[6] = new AttachedFunction("stop", (BObjectType) $type$Listener,
                new BFunctionType(new BType[0], BTypes.typeNull), 10);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    // Create grpc:ServiceEndpointConfiguration record type
    public static void $populate$type$ServiceEndpointConfiguration() {
        // Fills ServiceEndpointConfiguration. secureSocket and requestLimits each accept nil as
        // well as their record type.
        BRecordType recordType = (BRecordType) $type$ServiceEndpointConfiguration;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("host", new BField(BTypes.typeString, "host", 1));
        // keepAlive has the same three-string shape as ClientEndpointConfig.compression, but it is
        // built from its own finite type instances with different names.
        fields.put("keepAlive", new BField(new BUnionType(new BType[]{new BFiniteType("$anonType$17",
                        new LinkedHashSet<Object>() {{ add("AUTO"); }}),
                        new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{ add("ALWAYS"); }}),
                        new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{ add("NEVER"); }})
        }), "keepAlive", 1));
        // Refers to the ServiceSecureSocket shell, which is populated after this method, at step
        // 738. The shared shell object makes that order harmless.
        fields.put("secureSocket", new BField(new BUnionType(new BType[]{$type$ServiceSecureSocket,
                        BTypes.typeNull}), "secureSocket", 1));
        fields.put("httpVersion", new BField(BTypes.typeString, "httpVersion", 1));
        fields.put("requestLimits", new BField(new BUnionType(new BType[]{$type$RequestLimits,
                BTypes.typeNull}), "requestLimits", 1));
        fields.put("timeoutMillis", new BField(BTypes.typeInt, "timeoutMillis", 1));
        fields.put("maxPipelinedRequests", new BField(BTypes.typeInt, "maxPipelinedRequests", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:ServiceSecureSocket record type
    public static void $populate$type$ServiceSecureSocket() {
        // Fills ServiceSecureSocket, which shares its first nine fields with SecureSocket and then
        // diverges.
        BRecordType recordType = (BRecordType) $type$ServiceSecureSocket;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("trustStore", new BField(new BUnionType(new BType[]{ballerina.crypto.___init.$type$TrustStore,
                BTypes.typeNull}), "trustStore", 1));
        fields.put("keyStore", new BField(new BUnionType(new BType[]{ballerina.crypto.___init.$type$KeyStore,
                BTypes.typeNull}), "keyStore", 1));
        fields.put("certFile", new BField(BTypes.typeString, "certFile", 1));
        fields.put("keyFile", new BField(BTypes.typeString, "keyFile", 1));
        fields.put("keyPassword", new BField(BTypes.typeString, "keyPassword", 1));
        fields.put("trustedCertFile", new BField(BTypes.typeString, "trustedCertFile", 1));
        fields.put("protocol", new BField(new BUnionType(new BType[]{$type$Protocols, BTypes.typeNull}),
                "protocol", 1));
        fields.put("certValidation", new BField(new BUnionType(new BType[]{$type$ValidateCert, BTypes.typeNull}),
                "certValidation", 1));
        fields.put("ciphers", new BField(new BArrayType(BTypes.typeString, -1), "ciphers", 1));
        // Where SecureSocket has a boolean verifyHostname, this has a string sslVerifyClient. Its
        // ocspStapling is a ServiceOcspStapling or nil rather than a boolean.
        fields.put("sslVerifyClient", new BField(BTypes.typeString, "sslVerifyClient", 1));
        fields.put("shareSession", new BField(BTypes.typeBoolean, "shareSession", 1));
        fields.put("ocspStapling", new BField(new BUnionType(new BType[]{$type$ServiceOcspStapling, BTypes.typeNull}),
                "ocspStapling", 1));
        // handshakeTimeout and sessionTimeout exist only on ServiceSecureSocket, and they carry
        // the same flag value as the typedesc fields of the config records.
        fields.put("handshakeTimeout", new BField(BTypes.typeInt, "handshakeTimeout", 8193));
        fields.put("sessionTimeout", new BField(BTypes.typeInt, "sessionTimeout", 8193));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:RequestLimits record type
    public static void $populate$type$RequestLimits() {
        // All three request limits are int fields.
        BRecordType recordType = (BRecordType) $type$RequestLimits;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        fields.put("maxUriLength", new BField(BTypes.typeInt, "maxUriLength", 1));
        fields.put("maxHeaderSize", new BField(BTypes.typeInt, "maxHeaderSize", 1));
        fields.put("maxEntityBodySize", new BField(BTypes.typeInt, "maxEntityBodySize", 1));
        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    // Create grpc:StreamingClient object type
    public static void $populate$type$StreamingClient() {
        // StreamingClient declares no fields, a no-argument initializer and three functions.
        BObjectType objectType = (BObjectType) $type$StreamingClient;
        LinkedHashMap<String, BField> fields = new LinkedHashMap<>();
        objectType.setFields(fields);
        objectType.setInitializer(new AttachedFunction("__init", (BObjectType) $type$StreamingClient,
                new BFunctionType(new BType[0], BTypes.typeNull), 9));
        AttachedFunction[] attachedFunctions = new AttachedFunction[3];
        attachedFunctions[0] = new AttachedFunction("send", (BObjectType) $type$StreamingClient,
                new BFunctionType(new BType[]{BTypes.typeAny}, new BUnionType(new BType[]{BTypes.typeError,
                        BTypes.typeNull})), 65547);
        attachedFunctions[1] = new AttachedFunction("complete", (BObjectType) $type$StreamingClient,
                new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 65547);
        // This sendError takes only an int and a string, while Caller.sendError also accepts
        // optional Headers.
        attachedFunctions[2] = new AttachedFunction("sendError", (BObjectType) $type$StreamingClient,
                new BFunctionType(new BType[]{BTypes.typeInt, BTypes.typeString},
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull})), 65547);
        objectType.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Allocates every shell first, then fills each one. Running a populate method before
     * $createTypeInstances would read a null field, and the call on it would throw a
     * NullPointerException. With the shells in place, the populate order below only decides when
     * each shell is filled.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$GrpcServiceConfig();
        $populate$type$GrpcResourceConfig();
        $populate$type$ServiceDescriptorData();
        $populate$type$Caller();
        $populate$type$Remote();
        $populate$type$Local();
        $populate$type$PoolConfiguration();
        $populate$type$ConnectionManager();
        $populate$type$Client();
        $populate$type$ClientEndpointConfig();
        $populate$type$ProxyConfig();
        $populate$type$SecureSocket();
        $populate$type$Protocols();
        $populate$type$ValidateCert();
        $populate$type$ServiceOcspStapling();
        $populate$type$Headers();
        $populate$type$Listener();
        $populate$type$ServiceEndpointConfiguration();
        $populate$type$ServiceSecureSocket();
        $populate$type$RequestLimits();
        $populate$type$StreamingClient();
    }

    /**
     * Module initializer. Each dependency module is initialized and started, in the order config,
     * crypto and utils, before any grpc type is built.
     */
    public static void ballerina_grpc__init_(Strand strand) {
        ballerina.config.___init.ballerina_config__init_(strand);
        ballerina.config.___init.ballerina_config__start_(strand);
        ballerina.crypto.___init.ballerina_crypto__init_(strand);
        ballerina.crypto.___init.ballerina_crypto__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        // Types are built after the crypto module has started, because SecureSocket and
        // ServiceSecureSocket read crypto's TrustStore and KeyStore type fields.
        $createTypes();
        // Registers this factory only after the types exist, since createRecordValue and
        // createObjectValue pass the $type$ fields into each new value.
        ValueCreator.addValueCreator("ballerina/grpc", new ___init());
        // The strand is told there are no channel details for this function.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A strand that has been cancelled fails with a cancelled-future error before any state is
        // restored or any work is done.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals are declared outside the switch so that the frame-saving code after it can
        // copy them when the strand yields.
        ObjectValue connectionManagerServiceValue_ = null;
        ObjectValue connectionManagerServiceValue2_ = null;
        Object connectionManagerFuture_ = null;
        ObjectValue connectionManagerService_ = null;
        int state = 0;
        // Restore locals when resuming after the strand yielded
        if (strand.resumeIndex > 0) {
            // Pops this function's frame by decrementing resumeIndex before reading it. Frame
            // slots _2, _4, _5 and _7 map back to the four locals, and state picks the case to
            // resume at.
            ballerina_grpc__init_Frame frame = (ballerina_grpc__init_Frame) strand.frames[--strand.resumeIndex];
            connectionManagerServiceValue_ = frame._2;
            connectionManagerServiceValue2_ = frame._4;
            connectionManagerFuture_ = frame._5;
            connectionManagerService_ = frame._7;
            state = frame.state;
        }
        Object ___return_ = null;
        // Each case falls through into the next, so resuming at state N skips the steps already
        // done. For example, a yield inside getPoolConfiguration leaves state 3; on re-entry the
        // switch jumps straight to that call and does not rebuild the map or the
        // ConnectionManager.
        switch (state) {
            case 0:
                // Runs only on first entry. It creates the annotation map and a new
                // ConnectionManager, and the second local is simply an alias of the same object.
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                connectionManagerServiceValue_ = new ConnectionManager((BObjectType) $type$ConnectionManager);
                connectionManagerServiceValue2_ = connectionManagerServiceValue_;
                connectionManagerFuture_ = null;
            case 1:
                // State is recorded before the __init call, so a yield inside __init resumes by
                // calling __init again rather than constructing a second object.
                state = 1;
                ((ObjectValue) connectionManagerServiceValue2_).call(strand, "__init",
                        new Object[0]);
                // A yield breaks out to the frame-saving code below instead of continuing with a
                // half-finished step.
                if (strand.yield) {
                    break;
                }
                // The manager is published to _0_2 only after its __init completes.
                _0_2 = connectionManagerServiceValue_;
                connectionManagerService_ = _0_2;
            // Case 2 does no work of its own and falls into case 3.
            case 2:
            case 3:
                state = 3;
                // Calls getPoolConfiguration on the manager and stores the returned map in _1_2.
                // State 3 is set first so that a yield retries only this call.
                _1_2 = (MapValue) (((ObjectValue) connectionManagerService_).call(strand,
                        "getPoolConfiguration", new Object[0]));
                if (strand.yield) {
                    break;
                }
            // States 4 to 7 lead straight to annotation processing, which has no yield point.
            case 4:
            case 5:
            case 6:
            case 7:
                // Each call passes the same annotation map with a different type, in a fixed order
                // that follows the type declarations.
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$GrpcServiceConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$GrpcResourceConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ServiceDescriptorData);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Caller);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Remote);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Local);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$PoolConfiguration);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ConnectionManager);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Client);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ClientEndpointConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ProxyConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$SecureSocket);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Protocols);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ValidateCert);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ServiceOcspStapling);
                // Builds new union instances with the keepAlive and compression shapes instead of
                // reusing the objects stored in the record fields.
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, new BUnionType(new BType[]{
                        new BFiniteType("$anonType$17", new LinkedHashSet<Object>() {{add("AUTO");}}),
                        new BFiniteType("$anonType$18", new LinkedHashSet<Object>() {{add("ALWAYS");}}),
                        new BFiniteType("$anonType$19", new LinkedHashSet<Object>() {{add("NEVER");}})
                }));
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, new BUnionType(new BType[]{
                        new BFiniteType("$anonType$20", new LinkedHashSet<Object>() {{add("AUTO");}}),
                        new BFiniteType("$anonType$21", new LinkedHashSet<Object>() {{add("ALWAYS");}}),
                        new BFiniteType("$anonType$22", new LinkedHashSet<Object>() {{add("NEVER");}})
                }));
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Headers);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Listener);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ServiceEndpointConfiguration);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ServiceSecureSocket);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$RequestLimits);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$StreamingClient);
                // Normal completion returns without pushing a frame, so resumeIndex is left where
                // the earlier pop put it.
                return;
            // A state outside 0 to 7 does no work and is saved back unchanged by the code below.
            default:
                break;
        }
        // Reached only after a yield or an unknown state. It saves the locals and the state,
        // writes the frame at resumeIndex and then increments it, which is the exact reverse of
        // the pop above.
        ballerina_grpc__init_Frame frame = new ballerina_grpc__init_Frame();
        frame._0 = ___return_;
        frame._2 = connectionManagerServiceValue_;
        frame._4 = connectionManagerServiceValue2_;
        frame._5 = connectionManagerFuture_;
        frame._7 = connectionManagerService_;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Start phase. It checks for cancellation and restores a saved state, and for states 0 to 3 it
     * returns at once without doing any work.
     */
    public static void ballerina_grpc__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // Restores only the state number, because this function has no locals to carry across a
        // yield.
        if (strand.resumeIndex > 0) {
            ballerina_grpc__start_Frame frame = (ballerina_grpc__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        Object ___return_ = null;
        // With no default case, any state outside 0 to 3 falls past the switch and is pushed back
        // in a new frame.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
        }
        // Pushes the frame at resumeIndex, which requires the strand's frames array to have a free
        // slot; main provides 100 slots for this strand.
        ballerina_grpc__start_Frame frame = new ballerina_grpc__start_Frame();
        frame._0 = ___return_;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

}
