/*
 * Registers the cache module's runtime types and value factory, runs module initialisation and
 * start on a scheduler, and wires a cleanup service to a task timer. main runs
 * ballerina_cache__init_ and then ballerina_cache__start_ on one Scheduler. Init first initialises
 * and starts the system, task, time and utils modules, then builds the types and registers this
 * class as the value creator for "ballerina/cache". It then creates the service and a task
 * Listener that carries the service, and start calls that Listener's __start. The static fields
 * hold types and module-level values that these steps share, so $createTypes must run before
 * either factory method uses a type. When a call yields, the init and start functions save their
 * locals in a frame on the strand and restore them by state when re-entered.
 */
package ballerina.cache;

import java.util.LinkedHashMap;
import java.util.Map;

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
 * This class includes init functions of a module.
 */
public class ___init extends ValueCreator {

    /**
     * Type handles that $createTypeInstances creates and the populate methods fill in; they stay
     * null until ballerina_cache__init_ has run $createTypes.
     */
    public static BType $type$CacheEntry;
    public static BType $type$Cache;
    public static BType $type$$anonService$0$$service$1;

    /**
     * Only "CacheEntry" is known, and it is built on the shared record type; any other name throws
     * a BLangRuntimeException.
     */
    public @Override
    MapValue createRecordValue(String name) {
        switch (name) {
            case "CacheEntry":
                return new CacheEntry(___init.$type$CacheEntry);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Only "Cache" is built: the object is constructed, then its __init runs, and an ErrorValue
     * result is thrown so no half-initialised cache is returned; any other name throws.
     */
    public @Override
    ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map properties, Object[] args) {
        switch (name) {
            case "Cache": {
                ObjectValue cacheObject = new Cache((BObjectType) ___init.$type$Cache);
                // __init runs on a new Strand made from the given scheduler, parent strand and
                // properties, and the caller's args are passed through unchanged.
                Object initResult = cacheObject.call(new Strand(scheduler, strand, properties), "__init", args);
                if (initResult instanceof ErrorValue) {
                    throw (ErrorValue) initResult;
                }
                return cacheObject;
            }

            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Init must finish before start, because start calls __start on the Listener that init stores
     * in _2_2; a panic recorded on either future is printed and main returns at once.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(true);
        Scheduler scheduler = new Scheduler(4, false);
        // The lambdas cast slot 0 of their parameter array to Strand, so this one-element array
        // must hold the strand when the scheduled function runs.
        Object[] persistableState1 = new Object[1];
        FutureValue future = scheduler.scheduleConsumer(persistableState1, new FPValue<>(___init::$lambda$ballerina_cache__init_$, null), null);
        future.strand.scheduler.start();
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        Object[] persistableState2 = new Object[1];
        FutureValue future2 = scheduler.scheduleConsumer(persistableState2, new FPValue<>(___init::$lambda$ballerina_cache__start_$, null), null);
        // Only the start run sets immortal on the scheduler, and its strand gets a 100-slot frames
        // array for frames saved on yield.
        future2.strand.scheduler.immortal = true;
        future2.strand.frames = new Object[100];
        future2.strand.scheduler.start();
        if (future2.panic != null) {
            future2.panic.printStackTrace();
            return;
        }
        // Reached only when neither phase panicked.
        LaunchUtils.stopListeners(true);
    }

    /**
     * Adapts the scheduler's Object[] calling form by taking the strand from slot 0 and calling
     * the init function; the lambda after it does the same for start.
     */
    public static void $lambda$ballerina_cache__init_$(Object[] $paramArray$) {
        Strand strand =  (Strand) $paramArray$[0];
        ballerina_cache__init_(strand);
    }

    public static void $lambda$ballerina_cache__start_$(Object[] $paramArray$) {
        Strand strand =  (Strand) $paramArray$[0];
        ballerina_cache__start_(strand);
    }

    public static final Object $lockCACHE_CLEANUP_START_DELAY = new Object();

    /**
     * Boxed Long set to 0 during init and stored as the timer's "initialDelay".
     */
    public static Object CACHE_CLEANUP_START_DELAY;

    public static final Object $lockCACHE_CLEANUP_INTERVAL = new Object();

    /**
     * Boxed Long set to 1000 during init and stored as the timer's "interval".
     */
    public static Object CACHE_CLEANUP_INTERVAL;

    public static final Object $lock$annotation_data = new Object();

    /**
     * Map of any, built during init, that collects annotation data for the service type and for
     * the CacheEntry and Cache types.
     */
    public static MapValue $annotation_data;

    public static final Object $lock_0 = new Object();

    /**
     * Created empty during init as a map whose values are constrained to the Cache type.
     */
    public static MapValue _0_2;

    public static final Object $lock_1 = new Object();

    /**
     * Holds the cleanup service object, or the error value if the service's __init returned one;
     * this value is what gets attached to the Listener.
     */
    public static ObjectValue _1_2;

    /**
     * The task Listener whose timer triggers the cleanup service _1_2.
     */
    public static ObjectValue _2_2;

    public static boolean serviceEPAvailable = true;

    /**
     * Empty type shells are created first so that the populate methods can refer to each other's
     * types; for example, Cache's entries field needs $type$CacheEntry to exist already.
     */
    public static void $createTypeInstances() {
        $type$CacheEntry  = new BRecordType("CacheEntry", new BPackage("ballerina", "cache", ""), 0, true);
        $type$Cache =  new BObjectType("Cache", new BPackage("ballerina", "cache", ""), 1);
        $type$$anonService$0$$service$1 =  new BServiceType("$anonService$0$$service$1", new BPackage("ballerina", "cache", ""), 524288);
    }

    /**
     * LinkedHashMap keeps the declared field order: value first, then lastAccessedTime.
     */
    public static void $populate$type$CacheEntry() {
        BRecordType type = ((BRecordType) ___init.$type$CacheEntry);
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("value", new BField(BTypes.typeAny, "value", 257));

        fields.put("lastAccessedTime", new BField(BTypes.typeInt, "lastAccessedTime", 257));
        type.setFields(fields);
        // No rest field type is set, so the record type carries only the two fields above.
        type.restFieldType = null;
    }

    /**
     * Fills the Cache object type with its five fields, its __init initializer and its attached
     * functions, all bound to the same $type$Cache instance.
     */
    public static void $populate$type$Cache() {
        BObjectType type = ((BObjectType) ___init.$type$Cache);
        Map<String, BField> fields = new LinkedHashMap<>();

        fields.put("capacity", new BField(BTypes.typeInt, "capacity", 1024));

        // The map's constraint is $type$CacheEntry, which is why $createTypeInstances must have
        // run before this.
        fields.put("entries", new BField(new BMapType(___init.$type$CacheEntry), "entries", 0));

        fields.put("expiryTimeMillis", new BField(BTypes.typeInt, "expiryTimeMillis", 0));

        fields.put("evictionFactor", new BField(BTypes.typeFloat, "evictionFactor", 1024));

        fields.put("uuid", new BField(BTypes.typeString, "uuid", 1024));
        type.setFields(fields);

        BObjectType type0 = (BObjectType) ___init.$type$Cache;
        // The initializer takes int, int and float and returns nil.
        type.setInitializer(
            new AttachedFunction("__init", type0, new BFunctionType(new BType[] {
                    BTypes.typeInt, BTypes.typeInt, BTypes.typeFloat }, BTypes.typeNull), 9));

        // The array is sized for exactly the eight entries set at indices 0 to 7; an unset slot
        // would be left null.
        AttachedFunction[] attachedFunctions = new AttachedFunction[8];
        BObjectType type1 = (BObjectType) ___init.$type$Cache;
        attachedFunctions[0] = new AttachedFunction("hasKey", type1, new BFunctionType(new BType[] {
                BTypes.typeString }, BTypes.typeBoolean),
                                                    9);

        attachedFunctions[1] =
                new AttachedFunction("size", (BObjectType) ___init.$type$Cache, new BFunctionType(new BType[0],
                                                                                                 BTypes.typeInt),
                                     9);
        attachedFunctions[2] = new AttachedFunction("put", (BObjectType) ___init.$type$Cache,
                                                    new BFunctionType(new BType[] {
                                                            BTypes.typeString, BTypes.typeAny }, BTypes.typeNull), 9);

        attachedFunctions[3] = new AttachedFunction("evict", (BObjectType) ___init.$type$Cache,
                                                    new BFunctionType(new BType[0], BTypes.typeNull), 8);

        BObjectType type2 = (BObjectType) ___init.$type$Cache;
        attachedFunctions[4] = new AttachedFunction("get", type2, new BFunctionType(new BType[] {
                BTypes.typeString }, new BUnionType(new BType[] {
                BTypes.typeAny, BTypes.typeNull })), 9);

        attachedFunctions[5] = new AttachedFunction("remove", (BObjectType) ___init.$type$Cache,
                                                    new BFunctionType(new BType[] {
                                                            BTypes.typeString }, BTypes.typeNull), 9);
        attachedFunctions[6] = new AttachedFunction("keys", (BObjectType) ___init.$type$Cache,
                                                    new BFunctionType(new BType[0], new BArrayType(BTypes.typeString, -1)),
                                                    9);
        attachedFunctions[7] = new AttachedFunction("getLRUCacheKeys", (BObjectType) ___init.$type$Cache,
                                                    new BFunctionType(new BType[] {
                                                            BTypes.typeInt }, new BArrayType(BTypes.typeString, -1)),
                                                    8);
        type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * The service type has no fields and one attached function, onTrigger, which takes no
     * arguments and returns nil.
     */
    public static void $populate$type$$anonService$0$$service$1() {
        BObjectType type = ((BObjectType) ___init.$type$$anonService$0$$service$1);
        type.setFields(new LinkedHashMap<>());

        AttachedFunction[] attachedFunctions = new AttachedFunction[1];
        attachedFunctions[0] = new AttachedFunction("onTrigger", (BObjectType) ___init.$type$$anonService$0$$service$1,
                                                    new BFunctionType(new BType[0], BTypes.typeNull), 262152);

        type.setAttachedFunctions(attachedFunctions);
    }

    /**
     * Type instances must be created before any populate call, because each populate method casts
     * and reads the static type fields.
     */
    public static void $createTypes() {
        ___init.$createTypeInstances();
        ___init.$populate$type$CacheEntry();
        ___init.$populate$type$Cache();
        ___init.$populate$type$$anonService$0$$service$1();
    }

    /**
     * Dependency modules are initialised and started before this module's types are built. The
     * body is a resumable state machine: locals are restored from a saved frame when present, and
     * a yield during the service's __init saves them again.
     */
    public static void ballerina_cache__init_(Strand strand) {
        ballerina.system.___init.ballerina_system__init_(strand);
        ballerina.system.___init.ballerina_system__start_(strand);
        ballerina.task.___init.ballerina_task__init_(strand);
        ballerina.task.___init.ballerina_task__start_(strand);
        ballerina.time.___init.ballerina_time__init_(strand);
        ballerina.time.___init.ballerina_time__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        // Types are built before the value creator is registered, so both factory methods find
        // their type fields already set.
        ___init.$createTypes();
        ValueCreator.addValueCreator("ballerina/cache", new ___init());
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops with a cancelled-future error before any state is restored or
        // changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue anonService = null;
        ObjectValue initResult = null;
        ObjectValue service = null;
        ObjectValue serviceValue = null;
        boolean isError = false;
        ObjectValue unusedValue = null;
        int resumeState = 0;
        // Restore the locals saved when this strand last yielded
        if (strand.resumeIndex > 0) {
            ballerina_cache__init_Frame frame = (ballerina_cache__init_Frame) strand.frames[--strand.resumeIndex];
            anonService = frame._3;
            initResult = frame._5;
            service = frame._6;
            serviceValue = frame._8;
            isError = frame._9;
            unusedValue = frame._10;
            resumeState = frame.state;
        }
        Object localFrame = null;
        // Cases fall through, so a fresh run at state 0 executes every step in order, while a
        // resumed run enters at its saved state. Only state 1 is recorded before a call that can
        // yield.
        switch (resumeState) {
            case 0:
                ___init.$annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                ___init._0_2 = new MapValueImpl(new BMapType(___init.$type$Cache));
                // A separate service type instance is built here and passed together with the
                // static service type to setAttachedFuncsAndProcessAnnots; the service object is
                // created on this local instance.
                BServiceType serviceType = new BServiceType("$anonService$0$$service$1",
                                                            new BPackage("ballerina", "cache", ""), 524288);
                serviceType.setAttachedFuncsAndProcessAnnots(((MapValue) ___init.$annotation_data),
                                                             strand,
                                                             ((BServiceType) ___init.$type$$anonService$0$$service$1),
                                                             new AttachedFunction[]{
                                                                     new AttachedFunction("onTrigger",
                                                                                          ((BObjectType) ___init.$type$$anonService$0$$service$1),
                                                                                          new BFunctionType(new BType[0],
                                                                                                            BTypes.typeNull),
                                                                                          262152)
                                                             });
                anonService = new _anonService_0__service_1(serviceType);
                service = anonService;
            case 1:
                resumeState = 1;
                // If __init yields, the break leads to the frame save with state 1, so on
                // resumption __init is called again and restores its own frame from the strand.
                initResult = (ObjectValue) service.call(strand, "__init", new Object[0]);
                if (strand.yield) {
                    break;
                }
                // The result counts as an error only if it passes the runtime type check against
                // the error type.
                isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
            case 2:
            case 3:
                // Whichever value is chosen here is stored in _1_2 and attached to the timer.
                if (isError) {
                    serviceValue = initResult;
                } else {
                    serviceValue = anonService;
                }
            case 6:
            case 7:
            case 4:
            case 5:
                // Every path from state 0 through the later states reaches this assignment.
                ___init._1_2 = serviceValue;
                // The cleanup service is attached to a task timer, which module start starts:
                // the first sweep at once, then one every second.
                ___init.CACHE_CLEANUP_START_DELAY = 0L;
                ___init.CACHE_CLEANUP_INTERVAL = 1000L;
                // The timer configuration record gets its interval and initial delay through
                // MapUtils stores, using the two module variables just set.
                MapValue timerConfiguration = new ballerina.task.TimerConfiguration(ballerina.task.___init.$type$TimerConfiguration);
                MapUtils.handleMapStore(timerConfiguration, "interval", ___init.CACHE_CLEANUP_INTERVAL);
                MapUtils.handleMapStore(timerConfiguration, "initialDelay", ___init.CACHE_CLEANUP_START_DELAY);
                ___init._2_2 = new ballerina.task.Listener((BObjectType) ballerina.task.___init.$type$Listener);
                // The Listener is initialised with the configuration and then has the value in
                // _1_2 attached; the results of these two calls are not read.
                ___init._2_2.call(strand, "__init", new Object[]{timerConfiguration, true});
                ___init._2_2.call(strand, "__attach", new Object[]{___init._1_2, true, null, false});
            case 8:
            case 9:
            case 10:
            case 11:
                // Annotation data is processed for both types, and the function returns without
                // saving a frame because no yield is pending.
                AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data),
                                                   ___init.$type$CacheEntry);
                AnnotationUtils.processAnnotations(((MapValue) ___init.$annotation_data),
                                                   ___init.$type$Cache);
                return;
            // Any state outside 0 to 11 leaves the switch and is saved back unchanged.
            default:
                break;
        }
        // Each local goes into the frame slot it was restored from, and the frame is pushed at
        // resumeIndex before the index is incremented, which mirrors the pre-decrement used when
        // restoring.
        ballerina_cache__init_Frame frame = new ballerina_cache__init_Frame();
        frame._0 = localFrame;
        frame._3 = anonService;
        frame._5 = initResult;
        frame._6 = service;
        frame._8 = serviceValue;
        frame._9 = isError;
        frame._10 = unusedValue;
        frame.state = resumeState;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Start phase of the module. It checks cancellation and state: state 0 starts the cleanup
     * timer, states 1 to 3 finish with no work, and any other state is pushed back as a frame
     * unchanged.
     */
    public static void ballerina_cache__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Only the state is restored; the start phase keeps no other locals across a yield.
        int resumeState = 0;
        if (strand.resumeIndex > 0) {
            ballerina_cache__start_Frame frame = (ballerina_cache__start_Frame) strand.frames[--strand.resumeIndex];
            resumeState = frame.state;
        }
        Object localFrame = null;
        switch (resumeState) {
            case 0:
                // An error from starting the cleanup timer is a panic.
                Object startResult = ___init._2_2.call(strand, "__start", new Object[0]);
                if (startResult instanceof ErrorValue) {
                    throw (ErrorValue) startResult;
                }
            // After a successful __start, control falls through to these cases and returns without
            // saving a frame.
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_cache__start_Frame frame = new ballerina_cache__start_Frame();
                frame._0 = localFrame;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
