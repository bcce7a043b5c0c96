/*
 * Defines the runtime types of the auth module and drives its startup. The module's records, its
 * error and its object types are built in two passes. First every type instance is created, then
 * each is filled in, so types can refer to one another. ballerina_auth__init_ first runs the init
 * and start steps of the config, crypto, encoding, runtime, log and utils modules. It then builds
 * the types, registers an instance of this class as the value creator for "ballerina/auth", and
 * applies annotations. createRecordValue and createObjectValue read the static type fields, so
 * they only work after init has run.
 */
package ballerina.auth;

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
 * Registered under the module name so the runtime can build this module's records and objects from
 * a type name.
 */
public class ___init extends ValueCreator {

    /**
     * All eight type fields stay null until $createTypes runs during ballerina_auth__init_.
     */
    public static BType $type$Detail;
    public static BType $type$AuthError;
    public static BType $type$InboundAuthProvider;
    public static BType $type$InboundBasicAuthProvider;
    public static BType $type$BasicAuthConfig;
    public static BType $type$OutboundAuthProvider;
    public static BType $type$OutboundBasicAuthProvider;
    public static BType $type$Credential;
    /**
     * Each module-level value has a companion final lock object whose name carries the $lock
     * prefix.
     */
    public static Object AUTH_ERROR;
    public static final Object $lockAUTH_ERROR = new Object();
    public static Object EMPTY_STRING;
    public static final Object $lockEMPTY_STRING = new Object();
    public static Object DEFAULT_CHARSET;
    public static final Object $lockDEFAULT_CHARSET = new Object();
    public static Object CONFIG_PREFIX;
    public static final Object $lockCONFIG_PREFIX = new Object();
    public static Object CONFIG_PREFIX_SHA256;
    public static final Object $lockCONFIG_PREFIX_SHA256 = new Object();
    public static Object CONFIG_PREFIX_SHA384;
    public static final Object $lockCONFIG_PREFIX_SHA384 = new Object();
    public static Object CONFIG_PREFIX_SHA512;
    public static final Object $lockCONFIG_PREFIX_SHA512 = new Object();
    public static Object AUTH_SCHEME_BASIC;
    public static final Object $lockAUTH_SCHEME_BASIC = new Object();
    public static Object AUTH_SCHEME_BEARER;
    public static final Object $lockAUTH_SCHEME_BEARER = new Object();
    public static Object CONFIG_USER_SECTION;
    public static final Object $lockCONFIG_USER_SECTION = new Object();
    /**
     * Created in state 0 of ballerina_auth__init_ as a map of any, then read when annotations are
     * processed for each type.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();

    /**
     * Maps a record name to a new empty value of the matching type; the match is exact and
     * case-sensitive. Before init has run, the value gets a null type. Any other name, such as
     * "AuthError", throws BLangRuntimeException.
     */
    public MapValue createRecordValue(String typeName) {
        switch(typeName) {
            case "Detail":
                return new Detail($type$Detail);
            case "Credential":
                return new Credential($type$Credential);
            case "BasicAuthConfig":
                return new BasicAuthConfig($type$BasicAuthConfig);
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Builds the object, then runs its __init on a new strand linked to the caller's strand and
     * properties. If __init returns an ErrorValue, it is thrown, so the caller never receives an
     * object whose init failed. Unknown names throw BLangRuntimeException.
     */
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map<String, Object> properties, Object[] args) {
        switch(typeName) {
            case "InboundBasicAuthProvider":
                ObjectValue inboundBasicAuthProvider = new InboundBasicAuthProvider((BObjectType)$type$InboundBasicAuthProvider);
                // args go straight to __init, so they must match the initializer signature set in
                // the populate method for this type.
                Object initResult1 = inboundBasicAuthProvider.call(new Strand(scheduler, strand, properties), "__init", args);
                if (initResult1 instanceof ErrorValue) {
                    throw (ErrorValue) initResult1;
                }
                return inboundBasicAuthProvider;
            case "OutboundBasicAuthProvider":
                ObjectValue outboundBasicAuthProvider = new OutboundBasicAuthProvider((BObjectType)$type$OutboundBasicAuthProvider);
                Object initResult2 = outboundBasicAuthProvider.call(new Strand(scheduler, strand, properties), "__init", args);
                if (initResult2 instanceof ErrorValue) {
                    throw (ErrorValue) initResult2;
                }
                return outboundBasicAuthProvider;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    public static boolean serviceEPAvailable = false;

    /**
     * Runs the two startup phases in order: init, then start. If either panics, the stack trace is
     * printed and main returns before the listeners are stopped.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The single null slot is where the scheduled strand must end up, because the lambda casts
        // args[0] to Strand.
        Object[] param0 = {null};
        FutureValue initFuture = scheduler.scheduleConsumer(param0, new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_auth__init_$, null), null);
        // Starting the scheduler runs the init call; the panic field is checked only afterwards.
        initFuture.strand.scheduler.start();
        if (initFuture.panic != null) {
            initFuture.panic.printStackTrace();
            return;
        }
        Object[] param1 = {null};
        FutureValue startFuture = scheduler.scheduleConsumer(param1, new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_auth__start_$, null), null);
        // The start strand gets a 100-slot frames array, which ballerina_auth__start_ pushes into
        // through resumeIndex when it saves a frame.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }
    /**
     * Adapts the scheduler's Object[] callback to the typed init entry point by unpacking the
     * strand from slot 0.
     */
    public static void $lambda$ballerina_auth__init_$(Object[] args) {
        ballerina_auth__init_((Strand) args[0]);
    }
    public static void $lambda$ballerina_auth__start_$(Object[] args) {
        ballerina_auth__start_((Strand) args[0]);
    }

    /**
     * Only allocates the type shells; fields, detail types and functions are attached later by the
     * populate methods, so references between types resolve to these instances.
     */
    public static void $createTypeInstances() {
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "auth", ""), 0, false);
        // The error's reason type is a finite type that admits the single value
        // "{ballerina/auth}AuthError".
        $type$AuthError = new BErrorType("AuthError", new BPackage("ballerina", "auth", ""), new BFiniteType("$anonType$0", new LinkedHashSet(){{ add("{ballerina/auth}AuthError"); }}));
        $type$InboundAuthProvider = new BObjectType("InboundAuthProvider", new BPackage("ballerina", "auth", ""), 4097);
        $type$InboundBasicAuthProvider = new BObjectType("InboundBasicAuthProvider", new BPackage("ballerina", "auth", ""), 1);
        $type$BasicAuthConfig = new BRecordType("BasicAuthConfig", new BPackage("ballerina", "auth", ""), 1, true);
        $type$OutboundAuthProvider = new BObjectType("OutboundAuthProvider", new BPackage("ballerina", "auth", ""), 4097);
        $type$OutboundBasicAuthProvider = new BObjectType("OutboundBasicAuthProvider", new BPackage("ballerina", "auth", ""), 1);
        $type$Credential = new BRecordType("Credential", new BPackage("ballerina", "auth", ""), 1, true);
    }

    /**
     * Detail has a string message and an error-typed cause. Its rest type is anydata or error, so
     * extra fields of either kind are accepted.
     */
    public static void $populate$type$Detail() {
        BRecordType detailTypeRef = (BRecordType) $type$Detail;
        detailTypeRef.setFields(new LinkedHashMap<String, BField>(){{
            put("message", new BField(BTypes.typeString, "message", 257));
            put("cause", new BField(BTypes.typeError, "cause", 8193));
        }});
        detailTypeRef.restFieldType = new BUnionType(new BType[]{
            BTypes.typeAnydata,
            BTypes.typeError
        });
    }

    /**
     * Links AuthError to the Detail instance; this needs only that $type$Detail already exists,
     * not that it is populated.
     */
    public static void $populate$type$AuthError() {
        BErrorType authErrorTypeRef = (BErrorType) $type$AuthError;
        authErrorTypeRef.setDetailType($type$Detail);
    }

    /**
     * Declares no fields and one function, authenticate, which takes a string and returns boolean
     * or AuthError.
     */
    public static void $populate$type$InboundAuthProvider() {
        BObjectType inboundAuthProviderTypeRef = (BObjectType) $type$InboundAuthProvider;
        inboundAuthProviderTypeRef.setFields(new LinkedHashMap<String, BField>(){{
        }});
        inboundAuthProviderTypeRef.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("authenticate", (BObjectType)$type$InboundAuthProvider, new BFunctionType(
                new BType[]{
                    BTypes.typeString
                },
                new BUnionType(new BType[]{
                    BTypes.typeBoolean,
                    $type$AuthError
                })
            ), 137)
        });
    }

    /**
     * Holds a basicAuthConfig field. Its initializer accepts a BasicAuthConfig or nil, and
     * authenticate has the same signature as on InboundAuthProvider.
     */
    public static void $populate$type$InboundBasicAuthProvider() {
        BObjectType inboundBasicAuthProviderTypeRef = (BObjectType) $type$InboundBasicAuthProvider;
        inboundBasicAuthProviderTypeRef.setFields(new LinkedHashMap<String, BField>(){{
            put("basicAuthConfig", new BField($type$BasicAuthConfig, "basicAuthConfig", 1));
        }});
        inboundBasicAuthProviderTypeRef.setInitializer(
            new AttachedFunction("__init", (BObjectType)$type$InboundBasicAuthProvider, new BFunctionType(
            new BType[]{
                new BUnionType(new BType[]{
                    $type$BasicAuthConfig,
                    BTypes.typeNull
                })
            },
            BTypes.typeNull
        ), 9));
        inboundBasicAuthProviderTypeRef.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("authenticate", (BObjectType)$type$InboundBasicAuthProvider, new BFunctionType(
                new BType[]{
                    BTypes.typeString
                },
                new BUnionType(new BType[]{
                    BTypes.typeBoolean,
                    $type$AuthError
                })
            ), 9)
        });
    }

    /**
     * BasicAuthConfig has a single string field, tableName, and no rest field type is set.
     */
    public static void $populate$type$BasicAuthConfig() {
        BRecordType basicAuthConfigTypeRef = (BRecordType) $type$BasicAuthConfig;
        basicAuthConfigTypeRef.setFields(new LinkedHashMap<String, BField>(){{
            put("tableName", new BField(BTypes.typeString, "tableName", 257));
        }});
        basicAuthConfigTypeRef.restFieldType = null;
    }

    /**
     * Declares generateToken, which takes no arguments and returns string or AuthError. It also
     * declares inspect, which takes a map of anydata and returns string, AuthError or nil.
     */
    public static void $populate$type$OutboundAuthProvider() {
        BObjectType outboundAuthProviderTypeRef = (BObjectType) $type$OutboundAuthProvider;
        outboundAuthProviderTypeRef.setFields(new LinkedHashMap<String, BField>(){{
        }});
        outboundAuthProviderTypeRef.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("generateToken", (BObjectType)$type$OutboundAuthProvider, new BFunctionType(
                new BType[]{
                    
                },
                new BUnionType(new BType[]{
                    BTypes.typeString,
                    $type$AuthError
                })
            ), 137),
            new AttachedFunction("inspect", (BObjectType)$type$OutboundAuthProvider, new BFunctionType(
                new BType[]{
                    new BMapType(BTypes.typeAnydata)
                },
                new BUnionType(new BType[]{
                    BTypes.typeString,
                    $type$AuthError,
                    BTypes.typeNull
                })
            ), 137)
        });
    }

    /**
     * Unlike the inbound provider, the initializer here takes a Credential with no nil
     * alternative. The generateToken and inspect signatures match OutboundAuthProvider.
     */
    public static void $populate$type$OutboundBasicAuthProvider() {
        BObjectType outboundBasicAuthProviderTypeRef = (BObjectType) $type$OutboundBasicAuthProvider;
        outboundBasicAuthProviderTypeRef.setFields(new LinkedHashMap<String, BField>(){{
            put("credential", new BField($type$Credential, "credential", 1));
        }});
        outboundBasicAuthProviderTypeRef.setInitializer(
            new AttachedFunction("__init", (BObjectType)$type$OutboundBasicAuthProvider, new BFunctionType(
            new BType[]{
                $type$Credential
            },
            BTypes.typeNull
        ), 9));
        outboundBasicAuthProviderTypeRef.setAttachedFunctions(new AttachedFunction[]{
            new AttachedFunction("generateToken", (BObjectType)$type$OutboundBasicAuthProvider, new BFunctionType(
                new BType[]{
                    
                },
                new BUnionType(new BType[]{
                    BTypes.typeString,
                    $type$AuthError
                })
            ), 9),
            new AttachedFunction("inspect", (BObjectType)$type$OutboundBasicAuthProvider, new BFunctionType(
                new BType[]{
                    new BMapType(BTypes.typeAnydata)
                },
                new BUnionType(new BType[]{
                    BTypes.typeString,
                    $type$AuthError,
                    BTypes.typeNull
                })
            ), 9)
        });
    }

    /**
     * Credential carries username and password strings, with no rest field type set.
     */
    public static void $populate$type$Credential() {
        BRecordType credentialTypeRef = (BRecordType) $type$Credential;
        credentialTypeRef.setFields(new LinkedHashMap<String, BField>(){{
            put("username", new BField(BTypes.typeString, "username", 257));
            put("password", new BField(BTypes.typeString, "password", 257));
        }});
        credentialTypeRef.restFieldType = null;
    }

    /**
     * Creating the instances must come first, because every populate method casts and reads the
     * type fields. After that, each populate method touches only already-created instances.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Detail();
        $populate$type$AuthError();
        $populate$type$InboundAuthProvider();
        $populate$type$InboundBasicAuthProvider();
        $populate$type$BasicAuthConfig();
        $populate$type$OutboundAuthProvider();
        $populate$type$OutboundBasicAuthProvider();
        $populate$type$Credential();
    }

    /**
     * Dependency modules run their init and start in a fixed order before this module builds its
     * types. Anything they need from these types would still be null at that point.
     */
    public static void ballerina_auth__init_(Strand _strand) {
        ballerina.config.___init.ballerina_config__init_(_strand);
        ballerina.config.___init.ballerina_config__start_(_strand);
        ballerina.crypto.___init.ballerina_crypto__init_(_strand);
        ballerina.crypto.___init.ballerina_crypto__start_(_strand);
        ballerina.encoding.___init.ballerina_encoding__init_(_strand);
        ballerina.encoding.___init.ballerina_encoding__start_(_strand);
        ballerina.runtime.___init.ballerina_runtime__init_(_strand);
        ballerina.runtime.___init.ballerina_runtime__start_(_strand);
        ballerina.log.___init.ballerina_log__init_(_strand);
        ballerina.log.___init.ballerina_log__start_(_strand);
        ballerina.utils.___init.ballerina_utils__init_(_strand);
        ballerina.utils.___init.ballerina_utils__start_(_strand);
        $createTypes();

        // Registration comes after $createTypes, so the creator never serves a lookup while the
        // type fields are still null.
        ValueCreator.addValueCreator("ballerina/auth", new ___init());
        _strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is read.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ballerina_auth__init_Frame _frame = null;
        int _state = 0;
        // On resume, the saved frame is popped by decrementing resumeIndex, and its state chooses
        // the switch case.
        if (_strand.resumeIndex > 0) {
            _frame = (ballerina_auth__init_Frame) _strand.frames[--_strand.resumeIndex];
            _state = _frame.state;
        }
        Object _strandResult = null;
        // State 0 creates the annotation map, then falls through to the break. States 1 to 3 skip
        // creation, so a resumed run reuses the existing map. Any other state saves a frame and
        // returns.
        switch (_state) {
            case 0:
                $annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later
                _frame = new ballerina_auth__init_Frame();
                _frame._0 = _strandResult;
                _frame.state = _state;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return;
        }
        // Annotations from the shared map are applied to each of the eight types, in the same
        // order they were created.
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$Detail);
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$AuthError);
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$InboundAuthProvider);
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$InboundBasicAuthProvider);
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$BasicAuthConfig);
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$OutboundAuthProvider);
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$OutboundBasicAuthProvider);
        AnnotationUtils.processAnnotations((MapValue)$annotation_data, $type$Credential);
    }

    /**
     * Does nothing beyond the cancel check and the same resume-state dispatch as init, with no
     * state that creates anything.
     */
    public static void ballerina_auth__start_(Strand _strand) {
        _strand.updateChannelDetails(new ChannelDetails[0]);
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ballerina_auth__start_Frame _frame = null;
        int _state = 0;
        if (_strand.resumeIndex > 0) {
            _frame = (ballerina_auth__start_Frame) _strand.frames[--_strand.resumeIndex];
            _state = _frame.state;
        }
        Object _strandResult = null;
        switch (_state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Unknown state: save the frame so the strand can resume later
                _frame = new ballerina_auth__start_Frame();
                _frame._0 = _strandResult;
                _frame.state = _state;
                _strand.frames[_strand.resumeIndex++] = _frame;
                return;
        }
    }
}
