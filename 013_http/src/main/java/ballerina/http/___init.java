/*
 * Sets up the http module at run time. main schedules module init and then module start on one
 * scheduler. Init first runs the init and start functions of the auth, io and utils modules, then
 * builds every type of this module, registers a ___init instance as the module's value creator and
 * processes annotations against each type. Types are built in two passes, empty shells first and
 * then fields and functions, so a populate step can point at any other type of the module. The
 * static type fields are the shared state: createRecordValue, createObjectValue and the populate
 * steps all read them, so none of these may run before $createTypes.
 */
package ballerina.http;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.Consumer;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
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
 * Registers the ballerina/http module's runtime types (the members that the other modules call:
 * the client, its request and response, its configuration records, the Bearer auth handler and
 * the module's errors) and builds its record and object values by type name.
 */
public class ___init extends ValueCreator {

    /**
     * Null until $createTypeInstances fills it. These fields are read by the populate steps, by
     * the value builders below and by other classes such as auth_utils.
     */
    public static BType $type$Detail;
    public static BType $type$ClientError;
    public static BType $type$AuthenticationError;
    public static BType $type$RetryConfig;
    public static BType $type$ClientEndpointConfig;
    public static BType $type$Request;
    public static BType $type$Response;
    public static BType $type$Client;
    public static BType $type$BearerAuthHandler;
    /**
     * Created afresh in state 0 of ballerina_http__init_ and passed to every processAnnotations
     * call there.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps a record name to a new value of its class, handing it the matching type field.
     * RetryConfig's constructor also runs its own __init on a fresh strand, so the returned record
     * already holds count 0 and interval 0. The string switch matches names exactly and is
     * case-sensitive.
     */
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "Detail":
                return new Detail($type$Detail);
            case "RetryConfig":
                return new RetryConfig($type$RetryConfig);
            case "ClientEndpointConfig":
                return new ClientEndpointConfig($type$ClientEndpointConfig);
        }
        // Any other name ends here, including an object type such as Client, because records and
        // objects are built by separate methods.
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Builds the object, then runs its __init on a new strand that is a child of the given strand.
     * A failing __init is thrown, not returned.
     */
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand,
            Map<String, Object> properties, Object[] args) {
        // Unknown names throw before any strand is made, so no __init runs for them.
        ObjectValue object;
        switch (typeName) {
            case "BearerAuthHandler":
                object = new BearerAuthHandler((BObjectType) $type$BearerAuthHandler);
                break;
            case "Client":
                object = new Client((BObjectType) $type$Client);
                break;
            case "Request":
                object = new Request((BObjectType) $type$Request);
                break;
            case "Response":
                object = new Response((BObjectType) $type$Response);
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
        // The new strand gets the caller's strand as parent and the given properties. __init is
        // found by name through the object's own call dispatch, and args are passed through
        // unchanged.
        Object initResult = object.call(new Strand(scheduler, strand, properties), "__init", args);
        // When __init yields an ErrorValue it is thrown, and the object is then never returned to
        // the caller.
        if (initResult instanceof ErrorValue) {
            throw (ErrorValue) initResult;
        }
        return object;
    }

    /**
     * Runs module init and then module start, each on its own scheduled strand. A panic in either
     * prints its trace and returns early.
     */
    public static void main(String[] args) {
        // Listeners are started first and are stopped only on the path where both init and start
        // finish without a panic.
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The one-element argument array is passed empty. The lambda reads a Strand from slot 0,
        // so it is the scheduler that puts the running strand there.
        FutureValue initFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_http__init_$, null), null);
        initFuture.strand.scheduler.start();
        // The panic field is read only after start() returns, and a panic in init means module
        // start is never scheduled.
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }
        FutureValue startFuture = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_http__start_$, null), null);
        // Only the start strand is given a frame stack here, with room for 100 saved frames, which
        // bounds how many nested yields its calls can park at once.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter that lets the static init function fit the Consumer<Object[]> that FPValue wraps.
     */
    public static void $lambda$ballerina_http__init_$(Object[] args) {
        ballerina_http__init_((Strand) args[0]);
    }

    /**
     * Same unpacking as the init adapter, for module start.
     */
    public static void $lambda$ballerina_http__start_$(Object[] args) {
        ballerina_http__start_((Strand) args[0]);
    }

    /**
     * Creates empty type shells before any population, so the types can refer to each other.
     */
    public static void $createTypeInstances() {
        // Shells only: fields, rest types, detail types and functions are set later by the
        // $populate methods, which can then refer to any of these objects.
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "http", ""), 0, false);
        // Each error type gets a finite type holding exactly one reason string, so a ClientError
        // or AuthenticationError can carry only the reason named here. auth_utils.prepareError
        // passes the matching AuthenticationError reason.
        $type$ClientError = new BErrorType("ClientError", new BPackage("ballerina", "http", ""),
                new BFiniteType("$anonType$0", new LinkedHashSet(){{ add("{ballerina/http}ClientError"); }}));
        $type$AuthenticationError = new BErrorType("AuthenticationError", new BPackage("ballerina", "http", ""),
                new BFiniteType("$anonType$1", new LinkedHashSet(){{ add("{ballerina/http}AuthenticationError"); }}));
        $type$RetryConfig = new BRecordType("RetryConfig", new BPackage("ballerina", "http", ""), 1, true);
        $type$ClientEndpointConfig = new BRecordType("ClientEndpointConfig", new BPackage("ballerina", "http", ""), 1,
                true);
        $type$Request = new BObjectType("Request", new BPackage("ballerina", "http", ""), 1);
        $type$Response = new BObjectType("Response", new BPackage("ballerina", "http", ""), 1);
        $type$Client = new BObjectType("Client", new BPackage("ballerina", "http", ""), 131073);
        $type$BearerAuthHandler = new BObjectType("BearerAuthHandler", new BPackage("ballerina", "http", ""), 1);
    }

    public static void $populate$type$Detail() {
        BRecordType detailType = (BRecordType) $type$Detail;
        // LinkedHashMap keeps insertion order, so the fields are registered in the order they are
        // put: message, then cause.
        detailType.setFields(new LinkedHashMap<String, BField>(){{
            put("message", new BField(BTypes.typeString, "message", 257));
            put("cause", new BField(BTypes.typeError, "cause", 8193));
        }});
        // With this rest type a Detail may carry keys beyond message and cause, each value being
        // anydata or an error.
        detailType.restFieldType = new BUnionType(new BType[]{BTypes.typeAnydata, BTypes.typeError});
    }

    /**
     * ClientError and AuthenticationError share the one Detail type object, so a change to
     * Detail's fields affects both.
     */
    public static void $populate$type$ClientError() {
        ((BErrorType) $type$ClientError).setDetailType($type$Detail);
    }

    public static void $populate$type$AuthenticationError() {
        ((BErrorType) $type$AuthenticationError).setDetailType($type$Detail);
    }

    /**
     * count: how many times a request that got no response is sent again; interval: the
     * milliseconds waited before each of those.
     */
    public static void $populate$type$RetryConfig() {
        BRecordType retryConfigType = (BRecordType) $type$RetryConfig;
        retryConfigType.setFields(new LinkedHashMap<String, BField>(){{
            put("count", new BField(BTypes.typeInt, "count", 1));
            put("interval", new BField(BTypes.typeInt, "interval", 1));
        }});
        // No rest type, so count and interval are the only fields this record type declares.
        retryConfigType.restFieldType = null;
    }

    public static void $populate$type$ClientEndpointConfig() {
        BRecordType clientEndpointConfigType = (BRecordType) $type$ClientEndpointConfig;
        clientEndpointConfigType.setFields(new LinkedHashMap<String, BField>(){{
            put("timeoutMillis", new BField(BTypes.typeInt, "timeoutMillis", 1));
            // Refers to the RetryConfig type object itself, which already exists because
            // $createTypeInstances runs before any populate step.
            put("retryConfig", new BField($type$RetryConfig, "retryConfig", 8193));
        }});
        clientEndpointConfigType.restFieldType = null;
    }

    public static void $populate$type$Request() {
        BObjectType requestType = (BObjectType) $type$Request;
        // Request declares no fields; it has only an initializer and the attached functions below.
        requestType.setFields(new LinkedHashMap<String, BField>());
        requestType.setInitializer(new AttachedFunction("__init", requestType,
                new BFunctionType(new BType[0], BTypes.typeNull), 9));
        // Shared string|() type. It is the return type of getHeader and the second parameter of
        // both payload setters.
        BType optionalString = new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull});
        requestType.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("hasHeader", requestType,
                    new BFunctionType(new BType[]{BTypes.typeString}, BTypes.typeBoolean), 9),
            new AttachedFunction("getHeader", requestType,
                    new BFunctionType(new BType[]{BTypes.typeString}, optionalString), 9),
            new AttachedFunction("setHeader", requestType,
                    new BFunctionType(new BType[]{BTypes.typeString, BTypes.typeString}, BTypes.typeNull), 9),
            new AttachedFunction("setJsonPayload", requestType,
                    new BFunctionType(new BType[]{BTypes.typeJSON, optionalString}, BTypes.typeNull), 9),
            new AttachedFunction("setTextPayload", requestType,
                    new BFunctionType(new BType[]{BTypes.typeString, optionalString}, BTypes.typeNull), 9)
        });
    }

    public static void $populate$type$Response() {
        BObjectType responseType = (BObjectType) $type$Response;
        responseType.setFields(new LinkedHashMap<String, BField>(){{
            // statusCode is the field auth_utils.createResponseHeaderMap reads with get and stores
            // under STATUS_CODE.
            put("statusCode", new BField(BTypes.typeInt, "statusCode", 1));
        }});
        responseType.setInitializer(new AttachedFunction("__init", responseType,
                new BFunctionType(new BType[0], BTypes.typeNull), 9));
        // The names from getHeaderNames drive the loop in createResponseHeaderMap, which then
        // calls getHeader with each one.
        responseType.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("getHeaderNames", responseType,
                    new BFunctionType(new BType[0], new BArrayType(BTypes.typeString, -1)),
                    9),
            new AttachedFunction("getHeader", responseType,
                    new BFunctionType(new BType[]{BTypes.typeString},
                            new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull})), 9),
            new AttachedFunction("getJsonPayload", responseType,
                    new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeJSON, $type$ClientError})),
                    9),
            new AttachedFunction("getTextPayload", responseType,
                    new BFunctionType(new BType[0], new BUnionType(new BType[]{BTypes.typeString, $type$ClientError})),
                    9)
        });
    }

    public static void $populate$type$Client() {
        BObjectType clientType = (BObjectType) $type$Client;
        clientType.setFields(new LinkedHashMap<String, BField>(){{
            put("url", new BField(BTypes.typeString, "url", 1));
            put("config", new BField($type$ClientEndpointConfig, "config", 1));
        }});
        // The initializer takes a string and a ClientEndpointConfig, the same two types as the url
        // and config fields.
        clientType.setInitializer(new AttachedFunction("__init", clientType,
                new BFunctionType(new BType[]{BTypes.typeString, $type$ClientEndpointConfig}, BTypes.typeNull), 9));
        // post is the only attached function and returns either a Response or a ClientError.
        clientType.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("post", clientType, new BFunctionType(new BType[]{BTypes.typeString, $type$Request},
                    new BUnionType(new BType[]{$type$Response, $type$ClientError})), 9)
        });
    }

    public static void $populate$type$BearerAuthHandler() {
        BObjectType handlerType = (BObjectType) $type$BearerAuthHandler;
        // Reads the static type fields of ballerina.auth.___init when it runs.
        // ballerina_http__init_ runs the auth module's init and start before $createTypes, which
        // calls this method.
        BType provider = new BUnionType(new BType[]{ballerina.auth.___init.$type$InboundAuthProvider,
                ballerina.auth.___init.$type$OutboundAuthProvider});
        handlerType.setFields(new LinkedHashMap<String, BField>(){{
            put("authProvider", new BField(provider, "authProvider", 1));
        }});
        handlerType.setInitializer(new AttachedFunction("__init", handlerType,
                new BFunctionType(new BType[]{provider}, BTypes.typeNull), 9));
        // errorOrRequest is the return type of prepare. inspect adds () to the same two members,
        // and handle returns boolean or AuthenticationError.
        BType errorOrRequest = new BUnionType(new BType[]{$type$Request, $type$AuthenticationError});
        handlerType.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("canHandle", handlerType,
                    new BFunctionType(new BType[]{$type$Request}, BTypes.typeBoolean), 9),
            new AttachedFunction("handle", handlerType, new BFunctionType(new BType[]{$type$Request},
                    new BUnionType(new BType[]{BTypes.typeBoolean, $type$AuthenticationError})), 9),
            new AttachedFunction("prepare", handlerType,
                    new BFunctionType(new BType[]{$type$Request}, errorOrRequest), 9),
            new AttachedFunction("inspect", handlerType, new BFunctionType(new BType[]{$type$Request, $type$Response},
                    new BUnionType(new BType[]{$type$Request, $type$AuthenticationError, BTypes.typeNull})), 9)
        });
    }

    /**
     * The shells must come first. After that, the populate steps read type fields as objects but
     * never each other's fields, so their order among themselves does not change the result.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Detail();
        $populate$type$ClientError();
        $populate$type$AuthenticationError();
        $populate$type$RetryConfig();
        $populate$type$ClientEndpointConfig();
        $populate$type$Request();
        $populate$type$Response();
        $populate$type$Client();
        $populate$type$BearerAuthHandler();
    }

    /**
     * Initializes and starts the modules this one uses (auth for the provider types, io for JSON
     * payloads, utils for the error details) before it builds its own types.
     */
    public static void ballerina_http__init_(Strand strand) {
        // Each dependency's init is paired with its start on the same strand, and all of it
        // happens before this module's types exist.
        ballerina.auth.___init.ballerina_auth__init_(strand);
        ballerina.auth.___init.ballerina_auth__start_(strand);
        ballerina.io.___init.ballerina_io__init_(strand);
        ballerina.io.___init.ballerina_io__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        // Types are built before the value creator is registered, so lookups through the registry
        // reach createRecordValue and createObjectValue only once the type fields are set.
        $createTypes();
        ValueCreator.addValueCreator("ballerina/http", new ___init());
        // Cancellation is checked only after the dependencies, types and registration above are
        // done.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_http__init_Frame frame = (ballerina_http__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        // State 0 creates the annotation map and falls through to state 1, and both go on to
        // annotation processing. Any other state parks a frame holding only the state and returns
        // before annotations are processed.
        switch (state) {
            case 0:
                $annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
            case 1:
                break;
            default:
                ballerina_http__init_Frame frame = new ballerina_http__init_Frame();
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
        // Every type is processed with the same map, in the order they were populated.
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Detail);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ClientError);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$AuthenticationError);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$RetryConfig);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ClientEndpointConfig);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Request);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Response);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Client);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$BearerAuthHandler);
    }

    /**
     * The module has nothing to start.
     */
    public static void ballerina_http__start_(Strand strand) {
        // Only a cancel check and the frame protocol: states 0 and 1 end the function, and any
        // other state parks a frame and returns.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_http__start_Frame frame = (ballerina_http__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                break;
            default:
                ballerina_http__start_Frame frame = new ballerina_http__start_Frame();
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }
}
