/*
 * Types are set up in two passes: $createTypeInstances makes every type object, then the $populate
 * methods fill in fields through those shared static references. main runs module init and then
 * module start as consumers on one scheduler, starting the scheduler for each. Both module
 * functions can be resumed. On a yield they push a frame of their locals onto the strand and
 * return, and the next call pops it and re-enters the switch at the saved state. Start reads the
 * timer that init stores, so it depends on init having got past that point.
 */
package ballerina.transactions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BServiceType;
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
 * Registers the ballerina/transactions module's runtime types (its records, the initiator client,
 * the transaction object the module's maps hold and the cleanup timer service), builds its record
 * and object values by type name, and holds the module's state: the transactions it initiated and
 * those it takes part in, and the id of this participant. Module init attaches the cleanup service
 * to a task timer, which module start starts.
 */
public class ___init extends ValueCreator {

    /**
     * These are null until $createTypes runs. The record and object constructors below read them,
     * so values built earlier would carry a null type.
     */
    public static BType $type$RemoteProtocol;
    public static BType $type$LocalProtocol;
    public static BType $type$RegistrationRequest;
    public static BType $type$RegistrationResponse;
    public static BType $type$$anonType$0;
    public static BType $type$$anonType$1;
    public static BType $type$InitiatorClientConfig;
    public static BType $type$Participant2pcClientConfig;
    public static BType $type$NotifyRequest;
    public static BType $type$NotifyResponse;
    public static BType $type$PrepareRequest;
    public static BType $type$PrepareResponse;
    public static BType $type$RequestError;
    public static BType $type$ParticipantFunctionResult;
    public static BType $type$InitiatorClientEP;
    public static BType $type$TwoPhaseCommitTransaction;
    public static BType $type$scheduleTimer$$service$0;

    public static final Object $lock$annotation_data = new Object();

    /**
     * Created afresh in state 0 of module init. It is passed to setAttachedFuncsAndProcessAnnots
     * and to every processAnnotations call.
     */
    public static MapValue $annotation_data;

    /**
     * The cleanup timer: the first sweep one interval after module start, then one every
     * interval (milliseconds). A transaction begun at least STALE_TRANSACTION_AGE milliseconds
     * ago is stale, and the sweep drops it.
     */
    public static final Object $lockTRANSACTION_CLEANUP_INTERVAL = new Object();

    /**
     * Held as an Object (1000L after init) and converted with TypeChecker.anyToInt each time it is
     * read. Init uses that one value for both the timer's interval and its initialDelay.
     */
    public static Object TRANSACTION_CLEANUP_INTERVAL;

    public static final Object $lockSTALE_TRANSACTION_AGE = new Object();

    /**
     * Set to 600000L in init, which is ten minutes in milliseconds. It is null before init reaches
     * state 0.
     */
    public static Object STALE_TRANSACTION_AGE;

    /**
     * The transactions this node initiated, by transaction id, and those it takes part in as a
     * participant; both hold TwoPhaseCommitTransaction objects.
     */
    public static final Object $lockinitiatedTransactions = new Object();

    /**
     * State 0 of init replaces both maps with new empty ones, so running init from scratch a
     * second time would drop every stored transaction.
     */
    public static MapValue initiatedTransactions;

    public static final Object $lockparticipatedTransactions = new Object();

    public static MapValue participatedTransactions;

    /**
     * The id of this node as a participant, a new UUID at each module init.
     */
    public static final Object $locklocalParticipantId = new Object();

    /**
     * Assigned only after system:uuid returns without yielding, so it stays null while init is
     * suspended at state 1.
     */
    public static String localParticipantId;

    /**
     * The task Listener of the cleanup timer, and the cleanup service attached to it.
     */
    public static ObjectValue timer;

    /**
     * Holds the cleanup service only when its __init did not return an error; otherwise it holds
     * that error value, and the error is what __attach receives.
     */
    public static ObjectValue scheduleTimer;

    public static boolean serviceEPAvailable = true;

    /**
     * Maps an exact, case-sensitive record name to a new value of the matching class, built on its
     * static type. For example, "NotifyRequest" yields a NotifyRequest on $type$NotifyRequest. Any
     * other string throws BLangRuntimeException, including the object type names.
     */
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "RemoteProtocol":
                return new RemoteProtocol($type$RemoteProtocol);
            case "LocalProtocol":
                return new LocalProtocol($type$LocalProtocol);
            case "RegistrationRequest":
                return new RegistrationRequest($type$RegistrationRequest);
            case "RegistrationResponse":
                return new RegistrationResponse($type$RegistrationResponse);
            case "$anonType$0":
                return new _anonType_0($type$$anonType$0);
            case "$anonType$1":
                return new _anonType_1($type$$anonType$1);
            case "InitiatorClientConfig":
                return new InitiatorClientConfig($type$InitiatorClientConfig);
            case "Participant2pcClientConfig":
                return new Participant2pcClientConfig($type$Participant2pcClientConfig);
            case "NotifyRequest":
                return new NotifyRequest($type$NotifyRequest);
            case "NotifyResponse":
                return new NotifyResponse($type$NotifyResponse);
            case "PrepareRequest":
                return new PrepareRequest($type$PrepareRequest);
            case "PrepareResponse":
                return new PrepareResponse($type$PrepareResponse);
            case "RequestError":
                return new RequestError($type$RequestError);
            case "ParticipantFunctionResult":
                return new ParticipantFunctionResult($type$ParticipantFunctionResult);
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Builds the object, then runs its __init on a new strand that is a child of the given strand.
     * A failing __init is thrown, not returned.
     */
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand,
            Map<String, Object> properties, Object[] args) {
        // Only InitiatorClientEP is handled here. Every other name throws,
        // TwoPhaseCommitTransaction and the service type included.
        switch (typeName) {
            case "InitiatorClientEP": {
                ObjectValue client = new InitiatorClientEP((BObjectType) $type$InitiatorClientEP);
                // The child strand carries the given properties. args go to __init unchanged, and
                // $populate$type$InitiatorClientEP declares that __init with a single
                // InitiatorClientConfig parameter.
                Object initResult = client.call(new Strand(scheduler, strand, properties), "__init", args);
                // __init reports failure by returning an error, so the error is thrown here and
                // the partly built client is never returned.
                if (initResult instanceof ErrorValue) {
                    throw (ErrorValue) initResult;
                }
                return client;
            }
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Runs module init and then module start, each on its own scheduled strand. A panic in either
     * prints its trace and returns early.
     */
    public static void main(String[] args) {
        // Listeners start before anything is scheduled and stop only after start finishes without
        // a panic. Either early return skips stopListeners.
        LaunchUtils.startListeners(true);
        Scheduler scheduler = new Scheduler(4, false);
        // The consumer gets a one-slot array. The lambda reads slot 0 as the Strand, so that slot
        // must hold the strand when it runs.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_transactions__init_$, null), null);
        // The panic is checked only after start() returns, and start is scheduled only when init
        // left no panic.
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }
        // Start runs on the same scheduler as init, so both share one scheduler object.
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_transactions__start_$, null), null);
        // Only the start phase marks its scheduler immortal and gives its strand a 100-slot frames
        // array. frames is the array that a yielding function pushes its saved frame into.
        startFuture.strand.scheduler.immortal = true;
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(true);
    }

    /**
     * Both lambdas adapt the Consumer<Object[]> held by FPValue to the module functions, passing
     * the strand found in slot 0.
     */
    public static void $lambda$ballerina_transactions__init_$(Object[] args) {
        ballerina_transactions__init_((Strand) args[0]);
    }

    public static void $lambda$ballerina_transactions__start_$(Object[] args) {
        ballerina_transactions__start_((Strand) args[0]);
    }

    /**
     * Creates empty type shells before any population, so the types can refer to each other.
     */
    public static void $createTypeInstances() {
        // Every type created here shares this one BPackage. Init later builds a separate BPackage
        // with the same values for the service type it creates.
        BPackage module = new BPackage("ballerina", "transactions", "");
        $type$RemoteProtocol = new BRecordType("RemoteProtocol", module, 1, false);
        $type$LocalProtocol = new BRecordType("LocalProtocol", module, 1, false);
        $type$RegistrationRequest = new BRecordType("RegistrationRequest", module, 1, false);
        $type$RegistrationResponse = new BRecordType("RegistrationResponse", module, 1, false);
        // These are two distinct type objects, though both are later given int count and interval
        // fields. InitiatorClientConfig's retryConfig uses the first and
        // Participant2pcClientConfig's uses the second.
        $type$$anonType$0 = new BRecordType("$anonType$0", module, 0, false);
        $type$$anonType$1 = new BRecordType("$anonType$1", module, 0, false);
        $type$InitiatorClientConfig = new BRecordType("InitiatorClientConfig", module, 0, false);
        $type$Participant2pcClientConfig = new BRecordType("Participant2pcClientConfig", module, 0, false);
        $type$NotifyRequest = new BRecordType("NotifyRequest", module, 1, false);
        $type$NotifyResponse = new BRecordType("NotifyResponse", module, 1, false);
        $type$PrepareRequest = new BRecordType("PrepareRequest", module, 1, false);
        $type$PrepareResponse = new BRecordType("PrepareResponse", module, 1, false);
        $type$RequestError = new BRecordType("RequestError", module, 1, false);
        $type$ParticipantFunctionResult = new BRecordType("ParticipantFunctionResult", module, 0, false);
        $type$InitiatorClientEP = new BObjectType("InitiatorClientEP", module, 131072);
        $type$TwoPhaseCommitTransaction = new BObjectType("TwoPhaseCommitTransaction", module, 0);
        $type$scheduleTimer$$service$0 = new BServiceType("scheduleTimer$$service$0", module, 524288);
    }

    /**
     * Gives the record type its fields, each of which has a default value, and the open rest
     * field type anydata.
     */
    private static void populateRecord(BType type, String[] names, BType[] fieldTypes) {
        // Pairs names[i] with fieldTypes[i], so the arrays must match in length. A shorter
        // fieldTypes throws ArrayIndexOutOfBoundsException, and extra types past names.length are
        // ignored. The LinkedHashMap keeps declaration order, and a repeated name keeps its first
        // position but takes the later type.
        BRecordType recordType = (BRecordType) type;
        Map<String, BField> fields = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            fields.put(names[i], new BField(fieldTypes[i], names[i], 1));
        }
        // setFields installs the whole map at once, so each populate call defines the full field
        // list of its record.
        recordType.setFields(fields);
        recordType.restFieldType = BTypes.typeAnydata;
    }

    public static void $populate$type$RemoteProtocol() {
        populateRecord($type$RemoteProtocol, new String[]{"name", "url"},
                new BType[]{BTypes.typeString, BTypes.typeString});
    }

    public static void $populate$type$LocalProtocol() {
        populateRecord($type$LocalProtocol, new String[]{"name"}, new BType[]{BTypes.typeString});
    }

    public static void $populate$type$RegistrationRequest() {
        // The participantProtocols element type is the RemoteProtocol type object. Only the
        // reference is needed here, and $createTypeInstances has already made it.
        populateRecord($type$RegistrationRequest,
                new String[]{"transactionId", "participantId", "participantProtocols"},
                new BType[]{BTypes.typeString, BTypes.typeString, new BArrayType($type$RemoteProtocol, -1)});
    }

    public static void $populate$type$RegistrationResponse() {
        populateRecord($type$RegistrationResponse, new String[]{"transactionId", "coordinatorProtocols"},
                new BType[]{BTypes.typeString, new BArrayType($type$RemoteProtocol, -1)});
    }

    public static void $populate$type$$anonType$0() {
        populateRecord($type$$anonType$0, new String[]{"count", "interval"},
                new BType[]{BTypes.typeInt, BTypes.typeInt});
    }

    public static void $populate$type$$anonType$1() {
        populateRecord($type$$anonType$1, new String[]{"count", "interval"},
                new BType[]{BTypes.typeInt, BTypes.typeInt});
    }

    public static void $populate$type$InitiatorClientConfig() {
        // retryConfig points at $type$$anonType$0. Its fields are filled by an earlier call, but
        // only the reference is read here.
        populateRecord($type$InitiatorClientConfig, new String[]{"registerAtURL", "timeoutMillis", "retryConfig"},
                new BType[]{BTypes.typeString, BTypes.typeInt, $type$$anonType$0});
    }

    public static void $populate$type$Participant2pcClientConfig() {
        populateRecord($type$Participant2pcClientConfig,
                new String[]{"participantURL", "timeoutMillis", "retryConfig"},
                new BType[]{BTypes.typeString, BTypes.typeInt, $type$$anonType$1});
    }

    public static void $populate$type$NotifyRequest() {
        populateRecord($type$NotifyRequest, new String[]{"transactionId", "message"},
                new BType[]{BTypes.typeString, BTypes.typeString});
    }

    public static void $populate$type$NotifyResponse() {
        populateRecord($type$NotifyResponse, new String[]{"message"}, new BType[]{BTypes.typeString});
    }

    public static void $populate$type$PrepareRequest() {
        populateRecord($type$PrepareRequest, new String[]{"transactionId"}, new BType[]{BTypes.typeString});
    }

    public static void $populate$type$PrepareResponse() {
        populateRecord($type$PrepareResponse, new String[]{"message"}, new BType[]{BTypes.typeString});
    }

    public static void $populate$type$RequestError() {
        populateRecord($type$RequestError, new String[]{"errorMessage"}, new BType[]{BTypes.typeString});
    }

    public static void $populate$type$ParticipantFunctionResult() {
        // With empty arrays the record gets no declared fields, and anything it holds falls under
        // the anydata rest type.
        populateRecord($type$ParticipantFunctionResult, new String[0], new BType[0]);
    }

    /**
     * The client of the coordinator: its http:Client, __init(InitiatorClientConfig) and
     * register(transactionId, blockId, RemoteProtocol[]).
     */
    public static void $populate$type$InitiatorClientEP() {
        // httpClient is typed by a static field of the http module, so this depends on that
        // module's types existing. Module init runs the http init before $createTypes.
        BObjectType clientType = (BObjectType) $type$InitiatorClientEP;
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("httpClient", new BField(ballerina.http.___init.$type$Client, "httpClient", 0));
        clientType.setFields(fields);
        // The initializer takes one InitiatorClientConfig and returns nil, and createObjectValue
        // forwards its args to it.
        clientType.setInitializer(new AttachedFunction("__init", clientType,
                new BFunctionType(new BType[]{$type$InitiatorClientConfig}, BTypes.typeNull), 9));
        // register returns a union of RegistrationResponse and error, so a caller must test which
        // one it got.
        clientType.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("register", clientType, new BFunctionType(new BType[]{BTypes.typeString,
                    BTypes.typeString, new BArrayType($type$RemoteProtocol, -1)},
                    new BUnionType(new BType[]{$type$RegistrationResponse, BTypes.typeError})), 9)
        });
    }

    /**
     * The transaction object as the cleanup reads it: the time it was begun, in milliseconds.
     */
    public static void $populate$type$TwoPhaseCommitTransaction() {
        BObjectType transactionType = (BObjectType) $type$TwoPhaseCommitTransaction;
        Map<String, BField> fields = new LinkedHashMap<>();
        // An int field, matching the long createdTime field and the anyToInt conversion in
        // TwoPhaseCommitTransaction.set.
        fields.put("createdTime", new BField(BTypes.typeInt, "createdTime", 0));
        transactionType.setFields(fields);
    }

    /**
     * No fields and one attached function, onTrigger, which takes no arguments and returns nil.
     * Init builds a second service type with the same name and the same onTrigger shape.
     */
    public static void $populate$type$scheduleTimer$$service$0() {
        BObjectType serviceType = (BObjectType) $type$scheduleTimer$$service$0;
        serviceType.setFields(new LinkedHashMap<>());
        serviceType.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("onTrigger", serviceType, new BFunctionType(new BType[0], BTypes.typeNull), 262152)
        });
    }

    /**
     * $createTypeInstances must come first, because every populate call reads type references it
     * sets. The populate calls only read other types' references, not their fields, so their order
     * among themselves does not affect the result.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$RemoteProtocol();
        $populate$type$LocalProtocol();
        $populate$type$RegistrationRequest();
        $populate$type$RegistrationResponse();
        $populate$type$$anonType$0();
        $populate$type$$anonType$1();
        $populate$type$InitiatorClientConfig();
        $populate$type$Participant2pcClientConfig();
        $populate$type$NotifyRequest();
        $populate$type$NotifyResponse();
        $populate$type$PrepareRequest();
        $populate$type$PrepareResponse();
        $populate$type$RequestError();
        $populate$type$ParticipantFunctionResult();
        $populate$type$InitiatorClientEP();
        $populate$type$TwoPhaseCommitTransaction();
        $populate$type$scheduleTimer$$service$0();
    }

    /**
     * Module init. The modules this one uses are initialised and started first (http for the
     * coordinator client, task for the timer, time and system for the cleanup's clock and the
     * participant id, utils for the conversions), then the types are built and the value creator
     * is registered under "ballerina/transactions". It then sets the module's state and attaches
     * the cleanup service to the timer; an error from the service's __init or from the attach is
     * a panic. On a yield the locals are saved in a frame, and the next call goes on from there.
     */
    public static void ballerina_transactions__init_(Strand strand) {
        // Each dependency's init is followed at once by its start, all on this same strand, before
        // this module builds any type.
        ballerina.http.___init.ballerina_http__init_(strand);
        ballerina.http.___init.ballerina_http__start_(strand);
        ballerina.task.___init.ballerina_task__init_(strand);
        ballerina.task.___init.ballerina_task__start_(strand);
        ballerina.time.___init.ballerina_time__init_(strand);
        ballerina.time.___init.ballerina_time__start_(strand);
        ballerina.system.___init.ballerina_system__init_(strand);
        ballerina.system.___init.ballerina_system__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();
        // Everything above the frame restore runs on every call, including a call that resumes
        // after a yield, so the types are rebuilt and the creator is registered again each time.
        ValueCreator.addValueCreator("ballerina/transactions", new ___init());
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any module state is
        // set or any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object localFrame = null;
        ObjectValue timerListener = null;
        MapValue timerConfiguration = null;
        String intervalKey = null;
        long interval = 0L;
        String initialDelayKey = null;
        long initialDelay = 0L;
        Object listenerInitResult = null;
        ObjectValue timerService = null;
        ObjectValue serviceInitResult = null;
        ObjectValue service = null;
        ObjectValue serviceValue = null;
        boolean isError = false;
        ObjectValue unusedValue = null;
        String participantId = null;
        Object attachResult = null;
        ObjectValue attachListener = null;
        ObjectValue attachService = null;
        boolean attachFailed = false;
        ErrorValue attachError = null;
        int state = 0;
        // A positive resumeIndex means the previous call on this strand saved a frame, and the
        // pre-decrement pops it. Each field here is paired with the same field in the save below,
        // so the two places must change together.
        if (strand.resumeIndex > 0) {
            ballerina_transactions__init_Frame frame =
                    (ballerina_transactions__init_Frame) strand.frames[--strand.resumeIndex];
            localFrame = frame._0;
            timerListener = frame._12;
            timerConfiguration = frame._13;
            intervalKey = frame._14;
            interval = frame._15;
            initialDelayKey = frame._16;
            initialDelay = frame._17;
            listenerInitResult = frame._18;
            timerService = frame._20;
            serviceInitResult = frame._22;
            service = frame._23;
            serviceValue = frame._25;
            isError = frame._26;
            unusedValue = frame._27;
            participantId = frame._32;
            attachResult = frame._117;
            attachListener = frame._118;
            attachService = frame._119;
            attachFailed = frame._122;
            attachError = frame._130;
            state = frame.state;
        }
        // Cases fall through on purpose: state 0 runs every step, and a resumed state goes on at
        // the call that yielded.
        switch (state) {
            case 0:
                // Every module variable is reset in state 0. A resumed call skips this block and
                // keeps the values set before the yield.
                $annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                TRANSACTION_CLEANUP_INTERVAL = 1000L;
                STALE_TRANSACTION_AGE = 600000L;
                initiatedTransactions = new MapValueImpl<String, Object>(new BMapType($type$TwoPhaseCommitTransaction));
                participatedTransactions = new MapValueImpl<String, Object>(
                        new BMapType($type$TwoPhaseCommitTransaction));
            case 1:
                // state is set before each call that can yield, so a break records where to
                // re-enter. A resumed run calls uuid again rather than reusing an earlier result.
                state = 1;
                participantId = ballerina.system.system.uuid(strand);
                // strand.yield after a call means the callee suspended. The break then skips the
                // rest of the steps and goes to the frame save, without storing the result.
                if (strand.yield) {
                    break;
                }
                localParticipantId = participantId;
                // Building the configuration runs its own __init_ on a separate new scheduler and
                // strand, not on this strand.
                timerConfiguration = new ballerina.task.TimerConfiguration(ballerina.task.___init.$type$TimerConfiguration);
                intervalKey = "interval";
                // With TRANSACTION_CLEANUP_INTERVAL at 1000L, anyToInt gives 1000 for interval and
                // again 1000 for initialDelay. Both are stored through MapUtils.handleMapStore.
                interval = TypeChecker.anyToInt(TRANSACTION_CLEANUP_INTERVAL);
                MapUtils.handleMapStore(timerConfiguration, intervalKey, interval);
                initialDelayKey = "initialDelay";
                initialDelay = TypeChecker.anyToInt(TRANSACTION_CLEANUP_INTERVAL);
                MapUtils.handleMapStore(timerConfiguration, initialDelayKey, initialDelay);
                // The listener is only constructed here and its __init runs in state 2, so a yield
                // there resumes with the saved listener rather than building another.
                timerListener = new ballerina.task.Listener((BObjectType) ballerina.task.___init.$type$Listener);
            case 2:
                state = 2;
                // The configuration and true are passed as the listener's two __init arguments.
                listenerInitResult = timerListener.call(strand, "__init", new Object[]{timerConfiguration, true});
                if (strand.yield) {
                    break;
                }
                // timer is set only after the listener's __init returned without yielding. Module
                // start calls __start on it, so start requires init to have passed this point.
                timer = timerListener;
                // A new service type with the same name, package values and flags as the static
                // one gets the onTrigger function, with annotations processed against
                // $annotation_data. The service object is built on this new type, not on
                // $type$scheduleTimer$$service$0.
                BServiceType serviceType = new BServiceType("scheduleTimer$$service$0",
                        new BPackage("ballerina", "transactions", ""), 524288);
                serviceType.setAttachedFuncsAndProcessAnnots($annotation_data, strand,
                        (BServiceType) $type$scheduleTimer$$service$0, new AttachedFunction[]{
                            new AttachedFunction("onTrigger", (BObjectType) $type$scheduleTimer$$service$0,
                                    new BFunctionType(new BType[0], BTypes.typeNull), 262152)
                        });
                // timerService and service are the same object. __init is called through service,
                // and timerService is what gets stored when __init succeeds.
                timerService = new scheduleTimer__service_0(serviceType);
                service = timerService;
            case 3:
                state = 3;
                // A yield here saves state 3, and the next call runs __init on the same saved
                // service object again.
                serviceInitResult = (ObjectValue) service.call(strand, "__init", new Object[0]);
                if (strand.yield) {
                    break;
                }
                isError = TypeChecker.checkIsType(serviceInitResult, BTypes.typeError);
                // An error from the service's __init becomes the module variable's value in place
                // of the service.
                serviceValue = isError ? serviceInitResult : timerService;
                // The module variable and the attach target both take serviceValue, so an error
                // from __init is what __attach receives in place of a service.
                scheduleTimer = serviceValue;
                attachListener = timer;
                attachService = scheduleTimer;
            case 4:
                state = 4;
                attachResult = attachListener.call(strand, "__attach", new Object[]{attachService, true, null, false});
                if (strand.yield) {
                    break;
                }
                // An error from __attach is thrown at once, so the annotation steps in state 5 run
                // only after a successful attach.
                attachFailed = TypeChecker.checkIsType(attachResult, BTypes.typeError);
                if (attachFailed) {
                    attachError = (ErrorValue) attachResult;
                    throw attachError;
                }
            case 5:
                // Annotations are processed for every record and object type except $anonType$0
                // and $anonType$1. The service type instead went through
                // setAttachedFuncsAndProcessAnnots in state 2.
                AnnotationUtils.processAnnotations($annotation_data, $type$RemoteProtocol);
                AnnotationUtils.processAnnotations($annotation_data, $type$LocalProtocol);
                AnnotationUtils.processAnnotations($annotation_data, $type$RegistrationRequest);
                AnnotationUtils.processAnnotations($annotation_data, $type$RegistrationResponse);
                AnnotationUtils.processAnnotations($annotation_data, $type$InitiatorClientConfig);
                AnnotationUtils.processAnnotations($annotation_data, $type$Participant2pcClientConfig);
                AnnotationUtils.processAnnotations($annotation_data, $type$NotifyRequest);
                AnnotationUtils.processAnnotations($annotation_data, $type$NotifyResponse);
                AnnotationUtils.processAnnotations($annotation_data, $type$PrepareRequest);
                AnnotationUtils.processAnnotations($annotation_data, $type$PrepareResponse);
                AnnotationUtils.processAnnotations($annotation_data, $type$RequestError);
                AnnotationUtils.processAnnotations($annotation_data, $type$ParticipantFunctionResult);
                AnnotationUtils.processAnnotations($annotation_data, $type$InitiatorClientEP);
                AnnotationUtils.processAnnotations($annotation_data, $type$TwoPhaseCommitTransaction);
                return;
            default:
                break;
        }
        // Reached only when a call yielded (or with an unknown state): save the locals for the
        // next resume.
        ballerina_transactions__init_Frame frame = new ballerina_transactions__init_Frame();
        frame._0 = localFrame;
        frame._12 = timerListener;
        frame._13 = timerConfiguration;
        frame._14 = intervalKey;
        frame._15 = interval;
        frame._16 = initialDelayKey;
        frame._17 = initialDelay;
        frame._18 = listenerInitResult;
        frame._20 = timerService;
        frame._22 = serviceInitResult;
        frame._23 = service;
        frame._25 = serviceValue;
        frame._26 = isError;
        frame._27 = unusedValue;
        frame._32 = participantId;
        frame._117 = attachResult;
        frame._118 = attachListener;
        frame._119 = attachService;
        frame._122 = attachFailed;
        frame._130 = attachError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Module start: starts the cleanup timer. An error from starting it is a panic.
     */
    public static void ballerina_transactions__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws before any frame is popped, so a saved frame stays on the
        // strand.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object localFrame = null;
        Object startResult = null;
        ObjectValue listener = null;
        boolean startFailed = false;
        ErrorValue startError = null;
        int state = 0;
        // A frame is popped only when resumeIndex is positive. Its state, always 1 here, makes the
        // next call issue __start again.
        if (strand.resumeIndex > 0) {
            ballerina_transactions__start_Frame frame =
                    (ballerina_transactions__start_Frame) strand.frames[--strand.resumeIndex];
            localFrame = frame._0;
            startResult = frame._2;
            listener = frame._3;
            startFailed = frame._5;
            startError = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // timer is read once, in state 0. A resumed call uses the listener saved in the
                // frame, even if timer has changed since.
                listener = timer;
            case 1:
                state = 1;
                // A yield saves state 1 along with the listener, so the next call repeats __start
                // on that same listener.
                startResult = listener.call(strand, "__start", new Object[0]);
                if (strand.yield) {
                    break;
                }
                startFailed = TypeChecker.checkIsType(startResult, BTypes.typeError);
                // An error from __start is thrown rather than returned, and this function never
                // returns an error value.
                if (startFailed) {
                    startError = (ErrorValue) startResult;
                    throw startError;
                }
            // This function never stores state 2. It is reached only by falling through after a
            // __start that neither yielded nor failed.
            case 2:
                return;
            default:
                break;
        }
        // Reached only after a yield or an unknown state. The locals are saved under the same
        // fields they are read from, and resumeIndex is incremented for the next pop.
        ballerina_transactions__start_Frame frame = new ballerina_transactions__start_Frame();
        frame._0 = localFrame;
        frame._2 = startResult;
        frame._3 = listener;
        frame._5 = startFailed;
        frame._13 = startError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }
}
