/*
 * Builds the runtime model of the artemis module and runs its startup. main schedules two strands
 * in turn, one for ballerina_artemis__init_ and one for ballerina_artemis__start_, and stops at
 * the first panic. The init function first initialises and starts the crypto, filepath, io, time
 * and utils modules. It then creates the type shells, fills in their fields and attached-function
 * signatures, and registers an instance of this class as the value creator for
 * "ballerina/artemis". Last, it collects annotation maps into $annotation_data under
 * "Type.function" keys and hands that map to AnnotationUtils for the module's types; on a yield
 * its locals go into a frame on the strand.
 */
package ballerina.artemis;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.Function;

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
 * Factory that the runtime reaches through the "ballerina/artemis" key to build this module's
 * records and objects by type name. Both factory methods read the static $type$ fields, so they
 * produce correctly typed values only after $createTypes has run. ballerina_artemis__init_ keeps
 * that order by registering the instance only after $createTypes returns.
 */
public class ___init extends ValueCreator {
    /**
     * Holds no state of its own; the factory methods work entirely from the static type fields
     * below.
     */
    public ___init() {
        super();
    }

    /**
     * Type handles shared by the factory methods, the populate methods and the annotation step.
     * Each stays null until $createTypeInstances assigns it, and its fields stay empty until the
     * matching $populate$type$ method runs.
     */
    public static BType $type$ArtemisError;

    public static BType $type$EndpointConfiguration;

    public static BType $type$SecureSocket;

    public static BType $type$Connection;

    public static BType $type$ConnectionConfiguration;

    /**
     * Listener, like Producer, accepts either an existing Session or an EndpointConfiguration as
     * the first argument of its __init, according to the signature set in $populate$type$Listener.
     */
    public static BType $type$Listener;

    public static BType $type$ArtemisServiceConfig;

    public static BType $type$QueueConfiguration;

    public static BType $type$Consumer;

    /**
     * Object type whose messageType field is limited to five string literals and whose
     * configuration field uses $type$MessageConfiguration.
     */
    public static BType $type$Message;

    public static BType $type$MessageConfiguration;

    public static BType $type$Producer;

    public static BType $type$AddressConfiguration;

    public static BType $type$Session;

    public static BType $type$SessionConfiguration;

    /**
     * Builds an empty record for one of the nine record type names, passing the matching static
     * type to the record class constructor. Names are matched exactly and case-sensitively by the
     * string switch, so "connectionConfiguration" or an object name such as "Session" reaches the
     * exception below. A null name makes the switch itself throw NullPointerException, because a
     * Java switch on a String calls hashCode on it.
     */
    @Override
    public MapValue createRecordValue(String string) {
        switch (string) {
            case "ConnectionConfiguration":
                return new ConnectionConfiguration($type$ConnectionConfiguration);
            case "MessageConfiguration":
                return new MessageConfiguration($type$MessageConfiguration);
            case "QueueConfiguration":
                return new QueueConfiguration($type$QueueConfiguration);
            case "SessionConfiguration":
                return new SessionConfiguration($type$SessionConfiguration);
            case "ArtemisError":
                return new ArtemisError($type$ArtemisError);
            case "SecureSocket":
                return new SecureSocket($type$SecureSocket);
            case "ArtemisServiceConfig":
                return new ArtemisServiceConfig($type$ArtemisServiceConfig);
            case "AddressConfiguration":
                return new AddressConfiguration($type$AddressConfiguration);
            case "EndpointConfiguration":
                return new EndpointConfiguration($type$EndpointConfiguration);
        }
        // Reached for any name not listed above; the message text is the same one
        // createObjectValue uses.
        throw new BLangRuntimeException("No such field or method: " + string);
    }

    /**
     * Builds one of six object kinds by name and runs its __init before returning it. Each case
     * creates a child Strand from the given scheduler, parent strand and property map, calls
     * "__init" with args unchanged, and throws the result if it is an ErrorValue. The caller
     * therefore receives the object only when __init returned something other than an error. args
     * must match the __init signature set in the populate methods, for example a Connection and an
     * optional SessionConfiguration for Session.
     */
    @Override
    public ObjectValue createObjectValue(String string, Scheduler scheduler, Strand strand, Map property,
            Object[] args) {
        // Reused by every case; returnValue holds whatever __init returned, which is discarded
        // unless it is an error.
        ObjectValue objectValue;
        Object returnValue;
        switch (string) {
            case "Session":
                objectValue = new Session((BObjectType) $type$Session);
                // __init runs on a new Strand built from the scheduler, the caller's strand and
                // the property map, not on the caller's strand itself.
                returnValue = objectValue.call(new Strand(scheduler, strand, property), "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return objectValue;
            case "Consumer":
                // Consumer's __init is typed to return error or nil, so this check is where a
                // failed consumer setup surfaces as a thrown ErrorValue.
                objectValue = new Consumer((BObjectType) $type$Consumer);
                returnValue = objectValue.call(new Strand(scheduler, strand, property), "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return objectValue;
            case "Message":
                // Message's __init takes a Session, a payload from a wide union (byte channel,
                // scalars, map, xml, json or byte array) and an optional MessageConfiguration.
                objectValue = new Message((BObjectType) $type$Message);
                returnValue = objectValue.call(new Strand(scheduler, strand, property), "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return objectValue;
            case "Producer":
                // Producer's __init takes a Session or EndpointConfiguration, a string, an
                // optional AddressConfiguration and an int.
                objectValue = new Producer((BObjectType) $type$Producer);
                returnValue = objectValue.call(new Strand(scheduler, strand, property), "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return objectValue;
            case "Listener":
                // Listener's __init takes a single argument, either a Session or an
                // EndpointConfiguration.
                objectValue = new Listener((BObjectType) $type$Listener);
                returnValue = objectValue.call(new Strand(scheduler, strand, property), "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return objectValue;
            case "Connection":
                // Connection's __init takes a string and an optional ConnectionConfiguration.
                objectValue = new Connection((BObjectType) $type$Connection);
                returnValue = objectValue.call(new Strand(scheduler, strand, property), "__init", args);
                if (returnValue instanceof ErrorValue) {
                    throw (ErrorValue) returnValue;
                }
                return objectValue;
        }
        // Record names such as "MessageConfiguration" are not handled by this method and fall
        // through to this exception.
        throw new BLangRuntimeException("No such field or method: " + string);
    }

    public static Object ARTEMIS_ERROR_CODE = null;

    public static final Object $lockARTEMIS_ERROR_CODE = new Object();

    public static Object MULTICAST = null;

    public static final Object $lockMULTICAST = new Object();

    public static Object ANYCAST = null;

    public static final Object $lockANYCAST = new Object();

    public static Object TEXT = null;

    public static final Object $lockTEXT = new Object();

    public static Object BYTES = null;

    public static final Object $lockBYTES = new Object();

    public static Object MAP = null;

    public static final Object $lockMAP = new Object();

    public static Object STREAM = null;

    public static final Object $lockSTREAM = new Object();

    public static Object UNSUPPORTED = null;

    public static final Object $lockUNSUPPORTED = new Object();

    /**
     * Annotation map shared between ballerina_artemis__init_ and AnnotationUtils. It is replaced
     * with a fresh map at state 0 of the init function and then filled under keys such as
     * "Message.getPayload"; a resumed init keeps the map that was built before the yield.
     */
    public static MapValue $annotation_data = null;

    public static final Object $lock$annotation_data = new Object();

    public static boolean serviceEPAvailable = false;

    /**
     * Entry point that runs the module as a program: init on one strand, then start on another,
     * between the LaunchUtils listener calls.
     */
    public static void main(String[] args) {
        // Opens the launch listeners that the stopListeners call at the end closes once both
        // strands have finished without a panic.
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // Schedules init with a one-slot argument array; $lambda$ballerina_artemis__init_$ reads
        // slot 0 as the Strand, so the scheduler is expected to fill that slot. The FPValue wraps
        // the method reference with a null type.
        FutureValue out = scheduler.scheduleConsumer(new Object[1],
                new FPValue((java.util.function.Consumer<Object[]>) ___init::$lambda$ballerina_artemis__init_$, null),
                null);
        // Runs the scheduler; panic is read right after start returns, so a panic during init
        // stops here and the start step is never scheduled.
        out.strand.scheduler.start();
        if (out.panic != null) {
            out.panic.printStackTrace();
            return;
        }
        // The start step is scheduled on the same Scheduler instance that ran init.
        out = scheduler.scheduleConsumer(new Object[1],
                new FPValue((java.util.function.Consumer<Object[]>) ___init::$lambda$ballerina_artemis__start_$, null),
                null);
        // Gives the start strand 100 frame slots. ballerina_artemis__start_ pushes a frame into
        // strand.frames when its state is outside 0 to 3, and a push past slot 99 would throw
        // ArrayIndexOutOfBoundsException.
        out.strand.frames = new Object[100];
        out.strand.scheduler.start();
        // Same check for the start strand: its panic is printed and the listeners are left as they
        // are.
        if (out.panic != null) {
            out.panic.printStackTrace();
            return;
        }
        // Reached only when neither strand panicked.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter from the scheduler's Object[] calling convention to the init function; slot 0 must
     * hold a Strand or the cast throws ClassCastException.
     */
    public static void $lambda$ballerina_artemis__init_$(Object[] $data) {
        ballerina_artemis__init_((Strand) $data[0]);
    }

    /**
     * Same adapter for the start function, with the same requirement on slot 0.
     */
    public static void $lambda$ballerina_artemis__start_$(Object[] $data) {
        ballerina_artemis__start_((Strand) $data[0]);
    }

    /**
     * Creates each type as an empty shell before any fields are set, so the populate methods can
     * point fields and signatures at types that are filled in later, for example
     * EndpointConfiguration's secureSocket field at $type$SecureSocket. All fifteen types are
     * built with identical BPackage arguments.
     */
    public static void $createTypeInstances() {
        $type$ArtemisError = new BRecordType("ArtemisError",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$EndpointConfiguration = new BRecordType("EndpointConfiguration",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$SecureSocket = new BRecordType("SecureSocket",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Connection = new BObjectType("Connection",
                new BPackage("ballerina", "artemis", ""), 131073);
        $type$ConnectionConfiguration = new BRecordType("ConnectionConfiguration",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Listener = new BObjectType("Listener",
                new BPackage("ballerina", "artemis", ""), 1);
        $type$ArtemisServiceConfig = new BRecordType("ArtemisServiceConfig",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$QueueConfiguration = new BRecordType("QueueConfiguration",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Consumer = new BObjectType("Consumer",
                new BPackage("ballerina", "artemis", ""), 131073);
        $type$Message = new BObjectType("Message",
                new BPackage("ballerina", "artemis", ""), 131073);
        $type$MessageConfiguration = new BRecordType("MessageConfiguration",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Producer = new BObjectType("Producer",
                new BPackage("ballerina", "artemis", ""), 131073);
        $type$AddressConfiguration = new BRecordType("AddressConfiguration",
                new BPackage("ballerina", "artemis", ""), 1, true);
        $type$Session = new BObjectType("Session",
                new BPackage("ballerina", "artemis", ""), 131073);
        $type$SessionConfiguration = new BRecordType("SessionConfiguration",
                new BPackage("ballerina", "artemis", ""), 1, true);
    }

    /**
     * Single string field "message". restFieldType is set to null here, as in the populate method
     * of each of the nine record types.
     */
    public static void $populate$type$ArtemisError() {
        // LinkedHashMap keeps insertion order, so the fields are held in the order they are put
        // here.
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("message",
                new BField(BTypes.typeString, "message", 8193));
        ((BRecordType) $type$ArtemisError).setFields(fields);
        ((BRecordType) $type$ArtemisError).restFieldType = null;
    }

    /**
     * Fields host (string), port (int), username, password and secureSocket. secureSocket points
     * at the SecureSocket shell, which $createTypes populates right after this method.
     */
    public static void $populate$type$EndpointConfiguration() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("host",
                new BField(BTypes.typeString, "host", 257));
        fields.put("port",
                new BField(BTypes.typeInt, "port", 257));
        fields.put("username",
                new BField(BTypes.typeString, "username", 8193));
        fields.put("password",
                new BField(BTypes.typeString, "password", 8193));
        fields.put("secureSocket",
                new BField($type$SecureSocket, "secureSocket", 8193));
        ((BRecordType) $type$EndpointConfiguration).setFields(fields);
        ((BRecordType) $type$EndpointConfiguration).restFieldType = null;
    }

    /**
     * trustStore and keyStore use types owned by ballerina.crypto.___init, which must already be
     * created when this runs; ballerina_artemis__init_ initialises crypto before calling
     * $createTypes for that reason.
     */
    public static void $populate$type$SecureSocket() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("trustStore",
                new BField(ballerina.crypto.___init.$type$TrustStore, "trustStore", 8193));
        fields.put("keyStore",
                new BField(ballerina.crypto.___init.$type$KeyStore, "keyStore", 8193));
        // ciphers is a string array; (int) 4294967295L narrows to -1 under Java's int conversion,
        // so the array type receives -1 as its size argument.
        fields.put("ciphers", new BField(new BArrayType(BTypes.typeString, (int) 4294967295L), "ciphers",
                1));
        fields.put("verifyHost", new BField(BTypes.typeBoolean, "verifyHost", 1));
        ((BRecordType) $type$SecureSocket).setFields(fields);
        ((BRecordType) $type$SecureSocket).restFieldType = null;
    }

    /**
     * Connection has no fields. Its initializer takes a string and an optional
     * ConnectionConfiguration, and createConnection takes the same pair with the configuration
     * required. getPopulatedUrl takes a string and an optional SecureSocket and returns a string;
     * the helpers after it share a map<string> parameter or return one, and each AttachedFunction
     * records name, owning type, signature and a flags number.
     */
    public static void $populate$type$Connection() {
        ((BObjectType) $type$Connection).setFields(new LinkedHashMap<String, BField>());
        ((BObjectType) $type$Connection).setInitializer(new AttachedFunction("__init",
                ((BObjectType) $type$Connection), new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(
                        new BType[]{$type$ConnectionConfiguration, BTypes.typeNull })}, BTypes.typeNull ), 9));
        ((BObjectType) $type$Connection).setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction(
                "createConnection", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{
                BTypes.typeString, $type$ConnectionConfiguration }, BTypes.typeNull ), 10 ), new AttachedFunction(
                "isClosed", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{}, BTypes.typeBoolean),
                11 ), new AttachedFunction( "close", ((BObjectType) $type$Connection),
                new BFunctionType(new BType[]{}, BTypes.typeNull ), 65547 ), new AttachedFunction(
                "getPopulatedUrl", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{
                BTypes.typeString, new BUnionType( new BType[]{ $type$SecureSocket, BTypes.typeNull }) },
                BTypes.typeString ), 1032 ), new AttachedFunction( "populateQueryParamsFromConfigs",
                ((BObjectType) $type$Connection),
                new BFunctionType(new BType[]{ $type$SecureSocket },
                        new BMapType( BTypes.typeString )),
                1032 ), new AttachedFunction( "setQueryParamsForKeyAndTrustStores",
                ((BObjectType) $type$Connection),
                new BFunctionType(new BType[]{ $type$SecureSocket,
                        new BMapType(BTypes.typeString)},
                        BTypes.typeNull ),
                1032 ),
                new AttachedFunction( "checkAndSetPath", ((BObjectType) $type$Connection),
                new BFunctionType(new BType[]{ BTypes.typeString,
                        new BMapType(BTypes.typeString),
                        BTypes.typeString }, BTypes.typeNull ), 1032 ), new AttachedFunction(
                "setQueryCipherParams", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{
                $type$SecureSocket, new BMapType( BTypes.typeString )},
                BTypes.typeNull ), 1032 ),
                new AttachedFunction( "isNotBlankString", ((BObjectType) $type$Connection),
                        new BFunctionType(new BType[]{ BTypes.typeString }, BTypes.typeBoolean ),
                        1032 ), new AttachedFunction(
                "buildUrlFromQueryParams", ((BObjectType) $type$Connection), new BFunctionType(new BType[]{
                BTypes.typeString, new BMapType( BTypes.typeString )},
                BTypes.typeString ), 1032 ), new AttachedFunction( "getQueryParamPart",
                ((BObjectType) $type$Connection),
                new BFunctionType(new BType[]{ BTypes.typeString,
                        BTypes.typeString }, BTypes.typeString ),
                1032 ) });
    }

    /**
     * Holds an optional reference to SecureSocket and eleven numeric settings; all are ints except
     * retryIntervalMultiplier, which is a float.
     */
    public static void $populate$type$ConnectionConfiguration() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("secureSocket",
                new BField($type$SecureSocket, "secureSocket", 8193));
        fields.put("timeToLive", new BField(BTypes.typeInt, "timeToLive", 1));
        fields.put("callTimeout", new BField(BTypes.typeInt, "callTimeout", 1));
        fields.put("consumerWindowSize", new BField(BTypes.typeInt, "consumerWindowSize", 1));
        fields.put("consumerMaxRate", new BField(BTypes.typeInt, "consumerMaxRate", 1));
        fields.put("producerWindowSize", new BField(BTypes.typeInt, "producerWindowSize", 1));
        fields.put("producerMaxRate", new BField(BTypes.typeInt, "producerMaxRate", 1));
        fields.put("retryInterval", new BField(BTypes.typeInt, "retryInterval", 1));
        fields.put("retryIntervalMultiplier", new BField(BTypes.typeFloat, "retryIntervalMultiplier",
                1));
        fields.put("maxRetryInterval", new BField(BTypes.typeInt, "maxRetryInterval", 1));
        fields.put("reconnectAttempts", new BField(BTypes.typeInt, "reconnectAttempts", 1));
        fields.put("initialConnectAttempts", new BField(BTypes.typeInt, "initialConnectAttempts",
                1));
        ((BRecordType) $type$ConnectionConfiguration).setFields(fields);
        ((BRecordType) $type$ConnectionConfiguration).restFieldType = null;
    }

    /**
     * Listener holds a session field of type Session. Its lifecycle functions __start, __stop and
     * __attach, and the start, stop and createConsumer helpers, return error or nil.
     * createAndGetConsumer takes the same QueueConfiguration, boolean and optional string as the
     * last three parameters of Consumer.__init, and returns a Consumer or an error.
     */
    public static void $populate$type$Listener() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("session", new BField($type$Session, "session", 1024));
        ((BObjectType) $type$Listener).setFields(fields);
        ((BObjectType) $type$Listener).setInitializer(new AttachedFunction("__init", ((BObjectType) $type$Listener),
                new BFunctionType(new BType[]{ new BUnionType(new BType[]{ $type$Session,
                        $type$EndpointConfiguration }) },
                        BTypes.typeNull ), 9));
        ((BObjectType) $type$Listener).setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction(
                "__start", ((BObjectType) $type$Listener), new BFunctionType(new BType[]{},
                new BUnionType( new BType[]{ BTypes.typeError,
                        BTypes.typeNull })),
                9 ), new AttachedFunction( "__stop", ((BObjectType) $type$Listener),
                new BFunctionType(new BType[]{}, new BUnionType(
                        new BType[]{ BTypes.typeError, BTypes.typeNull })),
                9 ),
                new AttachedFunction( "__attach", ((BObjectType) $type$Listener),
                        new BFunctionType(new BType[]{ BTypes.typeAnyService,
                                new BUnionType( new BType[]{ BTypes.typeString,
                                        BTypes.typeNull }) },
                                new BUnionType( new BType[]{ BTypes.typeError,
                                        BTypes.typeNull })),
                        9 ),
                new AttachedFunction( "createAndGetConsumer", ((BObjectType)
                        $type$Listener),
                        new BFunctionType(new BType[]{ $type$QueueConfiguration,
                                BTypes.typeBoolean, new BUnionType(
                                new BType[]{ BTypes.typeString, BTypes.typeNull
                                }) },
                                new BUnionType( new BType[]{ $type$Consumer,
                                        BTypes.typeError })),
                        9 ), new AttachedFunction( "start", ((BObjectType) $type$Listener),
                new BFunctionType(new BType[]{}, new BUnionType(
                        new BType[]{ BTypes.typeError, BTypes.typeNull })),
                1034 ),
                new AttachedFunction( "createConsumer", ((BObjectType) $type$Listener),
                        new BFunctionType(new BType[]{ BTypes.typeAnyService },
                                new BUnionType( new BType[]{ BTypes.typeError,
                                        BTypes.typeNull })),
                        1034 ), new AttachedFunction(
                "stop", ((BObjectType) $type$Listener),
                new BFunctionType(new BType[]{}, new BUnionType(
                        new BType[]{ BTypes.typeError, BTypes.typeNull })),
                1034 ) });
    }

    /**
     * queueConfig points at $type$QueueConfiguration, which $createTypes populates only after this
     * method; this works because the shell from $createTypeInstances is passed here, not null.
     */
    public static void $populate$type$ArtemisServiceConfig() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("autoAck", new BField(BTypes.typeBoolean, "autoAck", 1));
        fields.put("queueConfig", new BField($type$QueueConfiguration, "queueConfig", 257));
        // filter is a string or nil, matching the filter field of QueueConfiguration.
        fields.put("filter", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "filter", 1));
        ((BRecordType) $type$ArtemisServiceConfig).setFields(fields);
        ((BRecordType) $type$ArtemisServiceConfig).restFieldType = null;
    }

    /**
     * queueName is a string, addressName and filter are optional strings, maxConsumers is an int,
     * and the remaining settings are booleans apart from routingType.
     */
    public static void $populate$type$QueueConfiguration() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("queueName", new BField(BTypes.typeString, "queueName", 257));
        fields.put("addressName", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "addressName", 1));
        fields.put("autoCreated", new BField(BTypes.typeBoolean, "autoCreated", 1));
        // routingType is a union of two single-value finite types, so it accepts only the string
        // "MULTICAST" or "ANYCAST", with no nil member. Each set is built by an anonymous
        // LinkedHashSet subclass whose instance initializer adds the one value.
        fields.put("routingType", new BField(new BUnionType(new BType[]{ new BFiniteType("$anonType$1",
                new LinkedHashSet<Object>() {
                    {
                        add("MULTICAST");
                    }
                }),
                new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {
                    {
                        add("ANYCAST");
                    }
                }) }), "routingType", 1));
        fields.put("temporary", new BField(BTypes.typeBoolean, "temporary", 1));
        fields.put("filter", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "filter", 1));
        fields.put("durable", new BField(BTypes.typeBoolean, "durable", 1));
        fields.put("maxConsumers", new BField(BTypes.typeInt, "maxConsumers", 1));
        fields.put("purgeOnNoConsumers", new BField(BTypes.typeBoolean, "purgeOnNoConsumers",
                1));
        fields.put("exclusive", new BField(BTypes.typeBoolean, "exclusive", 1));
        fields.put("lastValue", new BField(BTypes.typeBoolean, "lastValue", 1));
        ((BRecordType) $type$QueueConfiguration).setFields(fields);
        ((BRecordType) $type$QueueConfiguration).restFieldType = null;
    }

    /**
     * Consumer has no fields. Its __init returns error or nil, and its createConsumer helper takes
     * the same four parameters. receive takes an int and returns a Message or an error.
     */
    public static void $populate$type$Consumer() {
        ((BObjectType) $type$Consumer).setFields(new LinkedHashMap<String, BField>());
        ((BObjectType) $type$Consumer).setInitializer(new AttachedFunction("__init",
                ((BObjectType) $type$Consumer), new BFunctionType(new BType[]{ $type$Session,
                $type$QueueConfiguration, BTypes.typeBoolean,
                new BUnionType( new BType[]{ BTypes.typeString,
                        BTypes.typeNull }) },
                new BUnionType( new BType[]{ BTypes.typeError,
                        BTypes.typeNull })),
                8 ));
        ((BObjectType) $type$Consumer).setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction(
                "createConsumer", ((BObjectType) $type$Consumer), new BFunctionType(new BType[]{ $type$Session,
                $type$QueueConfiguration, BTypes.typeBoolean, new BUnionType(new BType[]{
                BTypes.typeString, BTypes.typeNull }) }, new BUnionType(new BType[]{
                BTypes.typeError, BTypes.typeNull }) ), 1034 ), new AttachedFunction( "receive",
                ((BObjectType) $type$Consumer), new BFunctionType(new BType[]{ BTypes.typeInt },
                new BUnionType( new BType[]{ $type$Message, BTypes.typeError })),
                65547 ) });
    }

    /**
     * Message stores messageType and configuration. Its __init payload union is the one
     * Producer.send accepts, minus Message itself; createMessage takes a narrower payload union
     * (string, byte array, map or readable channel) with the configuration required.
     */
    public static void $populate$type$Message() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        // The same five literals, under the same names $anonType$3 to $anonType$7, are rebuilt for
        // getType's return type and again for the annotation step in the init function.
        fields.put("messageType", new BField(new BUnionType(new BType[]{ new BFiniteType("$anonType$3",
                new LinkedHashSet<Object>() {
                    {
                        add("TEXT");
                    }
                }),
                new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {
                    {
                        add("BYTES");
                    }
                }), new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {
                    {
                        add("MAP");
                    }
                }),
                new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {
                    {
                        add("STREAM");
                    }
                }), new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {
                    {
                        add("UNSUPPORTED");
                    }
                }) }), "messageType", 1024));
        // configuration points at the MessageConfiguration shell, which $createTypes populates
        // right after Message.
        fields.put("configuration",
                new BField($type$MessageConfiguration, "configuration", 1024));
        ((BObjectType) $type$Message).setFields(fields);
        ((BObjectType) $type$Message).setInitializer(new AttachedFunction("__init",
                ((BObjectType) $type$Message),
                new BFunctionType(new BType[]{ $type$Session, new BUnionType(new BType[]{
                ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte,
                BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(new BType[]{
                BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean,
                new BArrayType( BTypes.typeByte, (int) 4294967295L) })),
                BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, (int) 4294967295L) }),
                new BUnionType( new BType[]{
                $type$MessageConfiguration, BTypes.typeNull }) },
                BTypes.typeNull ), 9 ));
        ((BObjectType) $type$Message).setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction(
                "createMessage", ((BObjectType) $type$Message), new BFunctionType(new BType[]{ $type$Session,
                new BUnionType( new BType[]{ BTypes.typeString, new BArrayType(BTypes.typeByte, (int) 4294967295L),
                        new BMapType(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeInt,
                                BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean, new BArrayType(BTypes.typeByte,
                                (int) 4294967295L) })),
                        ballerina.io.___init.$type$ReadableByteChannel }),
                $type$MessageConfiguration }, BTypes.typeNull ), 10 ), new AttachedFunction("acknowledge",
                ((BObjectType) $type$Message), new BFunctionType(new BType[]{},
                new BUnionType( new BType[]{ BTypes.typeError, BTypes.typeNull })),
                65547 ),
                new AttachedFunction( "getBodySize", ((BObjectType) $type$Message),
                        new BFunctionType(new BType[]{}, BTypes.typeInt ), 11 ),
                new AttachedFunction( "putProperty", ((BObjectType) $type$Message),
                        new BFunctionType(new BType[]{ BTypes.typeString, new BUnionType(new BType[]{
                                BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeBoolean,
                                BTypes.typeByte, new BArrayType( BTypes.typeByte, (int) 4294967295L) }) },
                                BTypes.typeNull ), 11 ), new AttachedFunction( "getProperty",
                ((BObjectType) $type$Message), new BFunctionType(new BType[]{ BTypes.typeString },
                new BUnionType( new BType[]{ BTypes.typeString, BTypes.typeInt,
                        BTypes.typeFloat, BTypes.typeBoolean,
                        BTypes.typeByte, new BArrayType(
                        BTypes.typeByte, (int) 4294967295L),
                        BTypes.typeNull, BTypes.typeError })),
                11 ), new AttachedFunction("getType", ((BObjectType) $type$Message),
                new BFunctionType(new BType[]{}, new BUnionType( new BType[]{
                new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {
                    {
                        add("TEXT");
                    }
                }),
                new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {
                    {
                        add("BYTES");
                    }
                }), new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {
                    {
                        add("MAP");
                    }
                }),
                new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {
                    {
                        add("STREAM");
                    }
                }), new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {
                    {
                        add("UNSUPPORTED");
                    }
                }) })),
                11 ),
                new AttachedFunction( "getPayload", ((BObjectType) $type$Message),
                        new BFunctionType(new BType[]{}, new BUnionType(
                                new BType[]{ BTypes.typeString, new BArrayType(
                                BTypes.typeByte, (int) 4294967295L),
                                new BMapType(new BUnionType(new BType[]{
                                        BTypes.typeString, BTypes.typeInt,
                                        BTypes.typeFloat, BTypes.typeByte,
                                        BTypes.typeBoolean, new BArrayType(
                                        BTypes.typeByte, (int) 4294967295L) })),
                                BTypes.typeError, BTypes.typeNull }) ), 11 ),
                new AttachedFunction( "saveToWritableByteChannel", ((BObjectType) $type$Message),
                        new BFunctionType(new BType[]{
                                ballerina.io.___init.$type$WritableByteChannel },
                                new BUnionType( new BType[]{ BTypes.typeError,
                                        BTypes.typeNull })),
                        11 ), new AttachedFunction(
                "getConfig", ((BObjectType) $type$Message),
                new BFunctionType(new BType[]{}, $type$MessageConfiguration ),
                9 ) });
    }

    /**
     * expiration, timeStamp and groupSequence are ints, priority is a byte, durable is a boolean,
     * and groupId, correlationId and replyTo may be nil.
     */
    public static void $populate$type$MessageConfiguration() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("expiration", new BField(BTypes.typeInt, "expiration", 1));
        fields.put("timeStamp", new BField(BTypes.typeInt, "timeStamp", 1));
        fields.put("priority", new BField(BTypes.typeByte, "priority", 1));
        fields.put("durable", new BField(BTypes.typeBoolean, "durable", 1));
        // Unlike the routingType unions of QueueConfiguration and AddressConfiguration, this one
        // also has a nil member.
        fields.put("routingType", new BField(new BUnionType(new BType[]{ new BFiniteType("$anonType$1",
                new LinkedHashSet<Object>() {
                    {
                        add("MULTICAST");
                    }
                }),
                new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {
                    {
                        add("ANYCAST");
                    }
                }), BTypes.typeNull }), "routingType", 1));
        fields.put("groupId", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "groupId", 1));
        fields.put("groupSequence", new BField(BTypes.typeInt, "groupSequence", 1));
        fields.put("correlationId", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "correlationId", 1));
        fields.put("replyTo", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "replyTo", 1));
        ((BRecordType) $type$MessageConfiguration).setFields(fields);
        ((BRecordType) $type$MessageConfiguration).restFieldType = null;
    }

    /**
     * Producer holds a session. createProducer takes the string, an AddressConfiguration and the
     * int, the required form of __init's last three parameters. send accepts the payload union of
     * Message.__init plus a Message, while externSend takes only a Message; both return error or
     * nil.
     */
    public static void $populate$type$Producer() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("session", new BField($type$Session, "session", 1024));
        ((BObjectType) $type$Producer).setFields(fields);
        ((BObjectType) $type$Producer).setInitializer(new AttachedFunction("__init",
                ((BObjectType) $type$Producer), new BFunctionType(new BType[]{
                new BUnionType( new BType[]{
                        $type$Session, $type$EndpointConfiguration }),
                BTypes.typeString, new BUnionType(new BType[]{ $type$AddressConfiguration,
                BTypes.typeNull }), BTypes.typeInt },
                BTypes.typeNull ), 9 ));
        ((BObjectType) $type$Producer).setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction(
                "createProducer", ((BObjectType) $type$Producer), new BFunctionType(
                new BType[]{ BTypes.typeString, $type$AddressConfiguration, BTypes.typeInt },
                BTypes.typeNull ), 10 ), new AttachedFunction( "send", ((BObjectType) $type$Producer),
                new BFunctionType(new BType[]{ new BUnionType(new BType[]{
                ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt, BTypes.typeFloat,
                BTypes.typeByte, BTypes.typeBoolean, BTypes.typeString, new BMapType(new BUnionType(
                new BType[]{ BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeByte,
                        BTypes.typeBoolean, new BArrayType( BTypes.typeByte, (int) 4294967295L) })),
                BTypes.typeXML, BTypes.typeJSON, new BArrayType(BTypes.typeByte, (int) 4294967295L),
                $type$Message }) },
                new BUnionType( new BType[]{
                BTypes.typeError, BTypes.typeNull })),
                65545 ),
                new AttachedFunction( "isClosed", ((BObjectType) $type$Producer),
                        new BFunctionType(new BType[]{}, BTypes.typeBoolean ), 11 ),
                new AttachedFunction( "close", ((BObjectType) $type$Producer),
                        new BFunctionType(new BType[]{}, new BUnionType(
                                new BType[]{ BTypes.typeError, BTypes.typeNull })),
                        65547 ),
                new AttachedFunction( "externSend", ((BObjectType) $type$Producer),
                        new BFunctionType(new BType[]{ $type$Message }, new BUnionType(
                                new BType[]{ BTypes.typeError, BTypes.typeNull })),
                        10 ) });
    }

    /**
     * routingType allows only the two literals, and autoCreated is a boolean.
     */
    public static void $populate$type$AddressConfiguration() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("routingType", new BField(new BUnionType(new BType[]{ new BFiniteType("$anonType$1",
                new LinkedHashSet<Object>() {
                    {
                        add("MULTICAST");
                    }
                }),
                new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {
                    {
                        add("ANYCAST");
                    }
                }) }), "routingType", 1));
        fields.put("autoCreated", new BField(BTypes.typeBoolean, "autoCreated", 1));
        ((BRecordType) $type$AddressConfiguration).setFields(fields);
        ((BRecordType) $type$AddressConfiguration).restFieldType = null;
    }

    /**
     * Session holds an anonymousSession boolean. Its __init takes a Connection and an optional
     * SessionConfiguration, and createSession takes the same pair with the configuration required.
     * close returns error or nil, while isClosed returns a boolean.
     */
    public static void $populate$type$Session() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("anonymousSession", new BField(BTypes.typeBoolean, "anonymousSession", 0));
        ((BObjectType) $type$Session).setFields(fields);
        ((BObjectType) $type$Session).setInitializer(new AttachedFunction("__init",
                ((BObjectType) $type$Session), new BFunctionType(new BType[]{ $type$Connection,
                new BUnionType( new BType[]{
                        $type$SessionConfiguration, BTypes.typeNull }) },
                BTypes.typeNull ), 9 ));
        ((BObjectType) $type$Session).setAttachedFunctions(new AttachedFunction[]{ new AttachedFunction(
                "createSession", ((BObjectType) $type$Session), new BFunctionType(new BType[]{ $type$Connection,
                $type$SessionConfiguration }, BTypes.typeNull ), 10 ), new AttachedFunction( "isClosed",
                ((BObjectType) $type$Session), new BFunctionType(new BType[]{}, BTypes.typeBoolean),
                11 ), new AttachedFunction( "close", ((BObjectType) $type$Session),
                new BFunctionType(new BType[]{}, new BUnionType(
                        new BType[]{ BTypes.typeError, BTypes.typeNull })),
                65547 ) });
    }

    /**
     * username and password may be nil; autoCommitSends and autoCommitAcks are booleans.
     */
    public static void $populate$type$SessionConfiguration() {
        LinkedHashMap<String, BField> fields = new LinkedHashMap<String, BField>();
        fields.put("username", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "username", 1));
        fields.put("password", new BField(new BUnionType(new BType[]{ BTypes.typeString, BTypes.typeNull
        }), "password", 1));
        fields.put("autoCommitSends", new BField(BTypes.typeBoolean, "autoCommitSends", 1));
        fields.put("autoCommitAcks", new BField(BTypes.typeBoolean, "autoCommitAcks", 1));
        ((BRecordType) $type$SessionConfiguration).setFields(fields);
        ((BRecordType) $type$SessionConfiguration).restFieldType = null;
    }

    /**
     * Shells must exist before populating: each populate method reads other $type$ fields, which
     * stay null until $createTypeInstances assigns them. Populating first would put null types
     * into fields such as Listener.session.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$ArtemisError();
        $populate$type$EndpointConfiguration();
        $populate$type$SecureSocket();
        $populate$type$Connection();
        $populate$type$ConnectionConfiguration();
        $populate$type$Listener();
        $populate$type$ArtemisServiceConfig();
        $populate$type$QueueConfiguration();
        $populate$type$Consumer();
        $populate$type$Message();
        $populate$type$MessageConfiguration();
        $populate$type$Producer();
        $populate$type$AddressConfiguration();
        $populate$type$Session();
        $populate$type$SessionConfiguration();
    }

    /**
     * Module initialiser written as a resumable state machine over the strand's frame stack.
     * Dependent modules go first, then type creation and value-creator registration, then six
     * annotation functions whose results land in $annotation_data, and finally
     * AnnotationUtils.processAnnotations per type. Everything before the state switch runs again
     * on a resumed call, including the dependent-module calls and $createTypes.
     */
    public static void ballerina_artemis__init_(Strand $strand) {
        // crypto must run before $createTypes because SecureSocket's fields read crypto's
        // TrustStore and KeyStore types, and io before it because Message and Producer signatures
        // read io's byte channel types. Each module is initialised and then started before the
        // next one.
        ballerina.crypto.___init.ballerina_crypto__init_($strand);
        ballerina.crypto.___init.ballerina_crypto__start_($strand);
        ballerina.filepath.___init.ballerina_filepath__init_($strand);
        ballerina.filepath.___init.ballerina_filepath__start_($strand);
        ballerina.io.___init.ballerina_io__init_($strand);
        ballerina.io.___init.ballerina_io__start_($strand);
        ballerina.time.___init.ballerina_time__init_($strand);
        ballerina.time.___init.ballerina_time__start_($strand);
        ballerina.utils.___init.ballerina_utils__init_($strand);
        ballerina.utils.___init.ballerina_utils__start_($strand);
        // Must precede the registration below, since the factory methods pass the static type
        // fields into constructors.
        $createTypes();
        ValueCreator.addValueCreator("ballerina/artemis", new ___init());
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws here, before any frame is restored or any annotation function
        // runs.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals are declared before the switch so the save block after it can copy them into a
        // frame whatever state was reached.
        Object receiveValue = null;
        FPValue receiveFunc = null;
        MapValue receiveResult = null;
        MapValue receiveTarget = null;
        String receiveKey = null;
        Object putPropertyValue = null;
        FPValue putPropertyFunc = null;
        MapValue putPropertyResult = null;
        MapValue putPropertyTarget = null;
        String putPropertyKey = null;
        Object getPropertyValue = null;
        FPValue getPropertyFunc = null;
        MapValue getPropertyResult = null;
        MapValue getPropertyTarget = null;
        String getPropertyKey = null;
        Object getPayloadValue = null;
        FPValue getPayloadFunc = null;
        MapValue getPayloadResult = null;
        MapValue getPayloadTarget = null;
        String getPayloadKey = null;
        Object saveToChannelValue = null;
        FPValue saveToChannelFunc = null;
        MapValue saveToChannelResult = null;
        MapValue saveToChannelTarget = null;
        String saveToChannelKey = null;
        Object messageInitValue = null;
        FPValue messageInitFunc = null;
        MapValue messageInitResult = null;
        MapValue messageInitTarget = null;
        String messageInitKey = null;
        // 0 starts from the top; a restored frame overrides it.
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if ($strand.resumeIndex > 0) {
            // Pre-decrement pops the most recently pushed frame, matching the post-increment push
            // at the end: with resumeIndex 1 it reads frames[0] and leaves resumeIndex at 0.
            ballerina_artemis__init_Frame frame = (ballerina_artemis__init_Frame) $strand.frames[--$strand.resumeIndex];
            receiveValue = frame._2;
            receiveFunc = frame._3;
            receiveResult = frame._4;
            receiveTarget = frame._5;
            receiveKey = frame._6;
            putPropertyValue = frame._7;
            putPropertyFunc = frame._8;
            putPropertyResult = frame._9;
            putPropertyTarget = frame._10;
            putPropertyKey = frame._11;
            getPropertyValue = frame._12;
            getPropertyFunc = frame._13;
            getPropertyResult = frame._14;
            getPropertyTarget = frame._15;
            getPropertyKey = frame._16;
            getPayloadValue = frame._17;
            getPayloadFunc = frame._18;
            getPayloadResult = frame._19;
            getPayloadTarget = frame._20;
            getPayloadKey = frame._21;
            saveToChannelValue = frame._22;
            saveToChannelFunc = frame._23;
            saveToChannelResult = frame._24;
            saveToChannelTarget = frame._25;
            saveToChannelKey = frame._26;
            messageInitValue = frame._27;
            messageInitFunc = frame._28;
            messageInitResult = frame._29;
            messageInitTarget = frame._30;
            messageInitKey = frame._31;
            state = frame.state;
        }
        // Cases fall through on purpose: each label is a resume point, and execution continues
        // from there to the end. state is set to an odd number just before each annotation call,
        // so a yield during that call resumes at the same call; each even label leads into the
        // block of the odd one after it.
        switch (state) {
            case 0:
                // Only the fresh path at state 0 creates the map and the first function value; a
                // resume at state 1 uses the receiveFunc restored from the frame.
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                receiveFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$0$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // The function value is called with the strand as its only argument, and its
                // result is cast to MapValue, so a non-map result throws ClassCastException here.
                receiveResult = (MapValue) receiveFunc.apply(new Object[]{$strand});
                // On a yield, break leaves the switch with state 1 and the save block below
                // records it, so the next call repeats this apply.
                if ($strand.yield) {
                    break;
                }
                receiveValue = receiveResult;
                receiveTarget = $annotation_data;
                receiveKey = "Consumer.receive";
                // The result is stored in $annotation_data under "Consumer.receive".
                MapUtils.handleMapStore(receiveTarget, receiveKey, receiveValue);
                // Created before the next label, so a resume at state 3 relies on the frame for
                // putPropertyFunc, as the later steps do for their own function values.
                putPropertyFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$3$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                state = 3;
                // Same pattern as the first step; the result goes under "Message.putProperty".
                putPropertyResult = (MapValue) putPropertyFunc.apply(new Object[]{$strand});
                if ($strand.yield) {
                    break;
                }
                putPropertyValue = putPropertyResult;
                putPropertyTarget = $annotation_data;
                putPropertyKey = "Message.putProperty";
                MapUtils.handleMapStore(putPropertyTarget, putPropertyKey, putPropertyValue);
                getPropertyFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$4$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 4:
            case 5:
                state = 5;
                // Result goes under "Message.getProperty".
                getPropertyResult = (MapValue) getPropertyFunc.apply(new Object[]{$strand});
                if ($strand.yield) {
                    break;
                }
                getPropertyValue = getPropertyResult;
                getPropertyTarget = $annotation_data;
                getPropertyKey = "Message.getProperty";
                MapUtils.handleMapStore(getPropertyTarget, getPropertyKey, getPropertyValue);
                getPayloadFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$6$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 6:
            case 7:
                state = 7;
                // Result goes under "Message.getPayload".
                getPayloadResult = (MapValue) getPayloadFunc.apply(new Object[]{$strand});
                if ($strand.yield) {
                    break;
                }
                getPayloadValue = getPayloadResult;
                getPayloadTarget = $annotation_data;
                getPayloadKey = "Message.getPayload";
                MapUtils.handleMapStore(getPayloadTarget, getPayloadKey, getPayloadValue);
                saveToChannelFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$9$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 8:
            case 9:
                state = 9;
                // Result goes under "Message.saveToWritableByteChannel".
                saveToChannelResult = (MapValue) saveToChannelFunc.apply(new Object[]{$strand});
                if ($strand.yield) {
                    break;
                }
                saveToChannelValue = saveToChannelResult;
                saveToChannelTarget = $annotation_data;
                saveToChannelKey = "Message.saveToWritableByteChannel";
                MapUtils.handleMapStore(saveToChannelTarget, saveToChannelKey, saveToChannelValue);
                messageInitFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$11$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 10:
            case 11:
                state = 11;
                // Last annotation call; a yield here resumes at state 11.
                messageInitResult = (MapValue) messageInitFunc.apply(new Object[]{$strand});
                if ($strand.yield) {
                    break;
                }
                // After this store the function has put six keys into $annotation_data.
                MapUtils.handleMapStore($annotation_data, "Message.__init", messageInitResult);
            case 12:
            case 13:
            case 14:
            case 15:
                // Hands the filled map to AnnotationUtils once per module type, and also for the
                // routing-type union, the payload union and the message-type union, which are
                // rebuilt here rather than shared with the field definitions.
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$ArtemisError);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$EndpointConfiguration);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$SecureSocket);
                AnnotationUtils.processAnnotations(($annotation_data), new BUnionType(
                        new BType[]{ new BFiniteType("$anonType$1", new LinkedHashSet<Object>() {
                            {
                                add("MULTICAST");
                            }
                        }),
                        new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {
                            {
                                add("ANYCAST");
                            }
                        }) }));
                AnnotationUtils.processAnnotations(($annotation_data), new BUnionType(
                        new BType[]{ ballerina.io.___init.$type$ReadableByteChannel, BTypes.typeInt,
                        BTypes.typeFloat, BTypes.typeByte, BTypes.typeBoolean,
                        BTypes.typeString, new BMapType(new BUnionType(
                        new BType[]{ BTypes.typeString, BTypes.typeInt, BTypes.typeFloat,
                                BTypes.typeByte, BTypes.typeBoolean, new BArrayType(
                                BTypes.typeByte, (int) 4294967295L) })), BTypes.typeXML, BTypes.typeJSON,
                        new BArrayType(BTypes.typeByte, (int) 4294967295L) }));
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$Connection);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$ConnectionConfiguration);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$Listener);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$ArtemisServiceConfig);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$QueueConfiguration);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$Consumer);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$Message);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$MessageConfiguration);
                AnnotationUtils.processAnnotations(($annotation_data), new BUnionType(
                        new BType[]{ new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {
                            {
                                add("TEXT");
                            }
                        }),
                        new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {
                            {
                                add("BYTES");
                            }
                        }), new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {
                            {
                                add("MAP");
                            }
                        }),
                        new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {
                            {
                                add("STREAM");
                            }
                        }), new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {
                            {
                                add("UNSUPPORTED");
                            }
                        }) }));
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$Producer);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$AddressConfiguration);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$Session);
                AnnotationUtils.processAnnotations(
                        ($annotation_data), $type$SessionConfiguration);
                // Normal completion returns without pushing a frame, leaving resumeIndex where the
                // restore step left it.
                return;
            default:
                break;
        }
        // The strand yielded: save the locals so the function can resume later.
        ballerina_artemis__init_Frame frame = new ballerina_artemis__init_Frame();
        frame._0 = null;
        frame._2 = receiveValue;
        frame._3 = receiveFunc;
        frame._4 = receiveResult;
        frame._5 = receiveTarget;
        frame._6 = receiveKey;
        frame._7 = putPropertyValue;
        frame._8 = putPropertyFunc;
        frame._9 = putPropertyResult;
        frame._10 = putPropertyTarget;
        frame._11 = putPropertyKey;
        frame._12 = getPropertyValue;
        frame._13 = getPropertyFunc;
        frame._14 = getPropertyResult;
        frame._15 = getPropertyTarget;
        frame._16 = getPropertyKey;
        frame._17 = getPayloadValue;
        frame._18 = getPayloadFunc;
        frame._19 = getPayloadResult;
        frame._20 = getPayloadTarget;
        frame._21 = getPayloadKey;
        frame._22 = saveToChannelValue;
        frame._23 = saveToChannelFunc;
        frame._24 = saveToChannelResult;
        frame._25 = saveToChannelTarget;
        frame._26 = saveToChannelKey;
        frame._27 = messageInitValue;
        frame._28 = messageInitFunc;
        frame._29 = messageInitResult;
        frame._30 = messageInitTarget;
        frame._31 = messageInitKey;
        frame.state = state;
        // Post-increment push; frames must have a free slot at resumeIndex, otherwise the store
        // throws ArrayIndexOutOfBoundsException.
        $strand.frames[$strand.resumeIndex++] = frame;
    }

    /**
     * Start step for the module, with no work of its own. States 0 to 3 leave the switch and
     * return with nothing pushed; any other state is pushed back unchanged in a new frame, so a
     * caller resuming it sees the same state again.
     */
    public static void ballerina_artemis__start_(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any frame is popped.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if ($strand.resumeIndex > 0) {
            // Pops the saved frame the same way the init function does; only its state is used.
            ballerina_artemis__start_Frame frame = (ballerina_artemis__start_Frame) $strand.frames[--$strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_artemis__start_Frame frame = new ballerina_artemis__start_Frame();
                frame._0 = null;
                frame.state = state;
                $strand.frames[$strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * Adapter between FPValue's Object[] calling convention and a static annotation function in
     * the listener class; slot 0 carries the strand, and the init function stores the result under
     * "Consumer.receive".
     */
    public static Object $annot_func$0$lambda$(Object[] $data) {
        return listener.$annot_func$0((Strand) $data[0]);
    }

    /**
     * Same adapter shape for the message class; its result is stored under "Message.putProperty".
     */
    public static Object $annot_func$3$lambda$(Object[] $data) {
        return message.$annot_func$3((Strand) $data[0]);
    }

    /**
     * Result is stored under "Message.getProperty".
     */
    public static Object $annot_func$4$lambda$(Object[] $data) {
        return message.$annot_func$4((Strand) $data[0]);
    }

    /**
     * Result is stored under "Message.getPayload".
     */
    public static Object $annot_func$6$lambda$(Object[] $data) {
        return message.$annot_func$6((Strand) $data[0]);
    }

    /**
     * Result is stored under "Message.saveToWritableByteChannel".
     */
    public static Object $annot_func$9$lambda$(Object[] $data) {
        return message.$annot_func$9((Strand) $data[0]);
    }

    /**
     * Result is stored under "Message.__init", the last entry written before processAnnotations
     * runs.
     */
    public static Object $annot_func$11$lambda$(Object[] $data) {
        return message.$annot_func$11((Strand) $data[0]);
    }
}
