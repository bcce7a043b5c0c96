/*
 * Sets up the ballerina/jwt module at run time: it builds the runtime type descriptors for the
 * module's JWT records, its error type and its two auth-provider objects, registers a factory that
 * creates them by name, and runs the module's init and start phases. main schedules
 * ballerina_jwt__init_ and then ballerina_jwt__start_ on one Scheduler, and it stops after the
 * first phase that panics. ballerina_jwt__init_ initialises and starts the dependency modules,
 * then calls $createTypes, registers this class as the value creator and records annotation data
 * against the new types. Both phase functions can be resumed: when a strand yields, they push a
 * frame holding their locals and state onto strand.frames and later pop it to continue from that
 * state.
 */
package ballerina.jwt;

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

/**
 * Extends ValueCreator so that, once an instance is registered under "ballerina/jwt", the runtime
 * can ask it for this module's records and objects by type name; all the other members are static
 * and shared.
 */
public class ___init extends org.ballerinalang.jvm.values.ValueCreator {
    /**
     * Type descriptors shared by the factory methods and the annotation step; each stays null
     * until $createTypeInstances assigns it, and its fields are added afterwards by the matching
     * $populate$type$ method.
     */
    public static BType $type$InboundJwtAuthProvider = null;
    public static BType $type$JwtHeader = null;
    public static BType $type$JwtPayload = null;
    public static BType $type$Detail = null;
    public static BType $type$JwtError = null;
    public static BType $type$JwtIssuerConfig = null;
    public static BType $type$JwtValidatorConfig = null;
    public static BType $type$CachedJwt = null;
    public static BType $type$OutboundJwtAuthProvider = null;
    public static BType $type$InferredJwtIssuerConfig = null;
    /**
     * Each module-level value below has a companion final lock object named after it; the values
     * start as null, and nothing in this class assigns them.
     */
    public static Object SCOPES = null;
    public static final Object $lockSCOPES = new Object();
    public static Object GROUPS = null;
    public static final Object $lockGROUPS = new Object();
    public static Object USERNAME = null;
    public static final Object $lockUSERNAME = new Object();
    public static Object AUTH_TYPE_JWT = null;
    public static final Object $lockAUTH_TYPE_JWT = new Object();
    public static Object RS256 = null;
    public static final Object $lockRS256 = new Object();
    public static Object RS384 = null;
    public static final Object $lockRS384 = new Object();
    public static Object RS512 = null;
    public static final Object $lockRS512 = new Object();
    public static Object NONE = null;
    public static final Object $lockNONE = new Object();
    public static Object ALG = null;
    public static final Object $lockALG = new Object();
    public static Object TYP = null;
    public static final Object $lockTYP = new Object();
    public static Object CTY = null;
    public static final Object $lockCTY = new Object();
    public static Object KID = null;
    public static final Object $lockKID = new Object();
    public static Object ISS = null;
    public static final Object $lockISS = new Object();
    public static Object SUB = null;
    public static final Object $lockSUB = new Object();
    public static Object AUD = null;
    public static final Object $lockAUD = new Object();
    public static Object JTI = null;
    public static final Object $lockJTI = new Object();
    public static Object EXP = null;
    public static final Object $lockEXP = new Object();
    public static Object NBF = null;
    public static final Object $lockNBF = new Object();
    public static Object IAT = null;
    public static final Object $lockIAT = new Object();
    public static Object JWT_ERROR = null;
    public static final Object $lockJWT_ERROR = new Object();
    public static Object EMPTY_STRING = null;
    public static final Object $lockEMPTY_STRING = new Object();
    public static Object WHITE_SPACE = null;
    public static final Object $lockWHITE_SPACE = new Object();
    /**
     * Annotation values keyed by target name; ballerina_jwt__init_ replaces this with a fresh
     * map<any> and fills it before processAnnotations reads it.
     */
    public static MapValue $annotation_data = null;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;

    /**
     * Maps a record type name to a new record value bound to the matching $type$ descriptor, so it
     * must only be called after $createTypes has run; before that, every descriptor passed here is
     * null. An unknown name, such as "JwtError" (an error type, not a record), reaches the throw
     * below.
     */
    public MapValue createRecordValue(String name) {
        switch (name) {
            case "JwtHeader":
                return new JwtHeader($type$JwtHeader);
            case "JwtIssuerConfig":
                return new JwtIssuerConfig($type$JwtIssuerConfig);
            case "JwtPayload":
                return new JwtPayload($type$JwtPayload);
            case "JwtValidatorConfig":
                return new JwtValidatorConfig($type$JwtValidatorConfig);
            case "InferredJwtIssuerConfig":
                return new InferredJwtIssuerConfig($type$InferredJwtIssuerConfig);
            case "CachedJwt":
                return new CachedJwt($type$CachedJwt);
            case "Detail":
                return new Detail($type$Detail);
         }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Builds an object for one of the two provider types and runs its Ballerina __init on a fresh
     * Strand, made from the caller's scheduler, parent strand and properties, with args as the
     * constructor arguments. Any name other than the two cases falls through to
     * BLangRuntimeException.
     */
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand parentStrand, Map properties,
                                                         Object[] args) {
        switch (name) {
            case "InboundJwtAuthProvider":
                ObjectValue $inboundJwtAuthProvider = new InboundJwtAuthProvider(((BObjectType) $type$InboundJwtAuthProvider));
                Object $inboundJwtAuthProviderResult = $inboundJwtAuthProvider.call(new Strand(scheduler, parentStrand, properties), "__init", args);
                // A Ballerina __init reports failure by returning an ErrorValue rather than
                // throwing, so the result is checked and rethrown here; without this check, a
                // half-initialised object would be handed back to the caller.
                if ($inboundJwtAuthProviderResult instanceof ErrorValue) {
                    throw (ErrorValue) $inboundJwtAuthProviderResult;
                }
                return $inboundJwtAuthProvider;
            case "OutboundJwtAuthProvider":
                ObjectValue $outboundJwtAuthProvider = new OutboundJwtAuthProvider(((BObjectType) $type$OutboundJwtAuthProvider));
                Object $outboundJwtAuthProviderResult = $outboundJwtAuthProvider.call(new Strand(scheduler, parentStrand, properties), "__init", args);
                if ($outboundJwtAuthProviderResult instanceof ErrorValue) {
                    throw (ErrorValue) $outboundJwtAuthProviderResult;
                }
                return $outboundJwtAuthProvider;
       }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Entry point that runs the init phase to completion before the start phase, because start
     * assumes the types and annotation data that init creates. A panic in either phase is printed
     * and ends main early, so the start phase never runs after a failed init.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        FutureValue futureValue;
        futureValue =
                scheduler.scheduleConsumer(new Object[1], new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_jwt__init_$,
                        null), null);
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            futureValue.panic.printStackTrace();
            return;
        }
        futureValue =
                scheduler.scheduleConsumer(new Object[1], new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_jwt__start_$,
                        null), null);
        // Gives the start strand a 100-slot frame stack, so ballerina_jwt__start_ has room to push
        // its resume frame if it suspends.
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            futureValue.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts ballerina_jwt__init_ to the Consumer<Object[]> shape that scheduleConsumer takes; the
     * Strand is read from args[0].
     */
    public static void $lambda$ballerina_jwt__init_$(Object[] args) {
        ballerina_jwt__init_((Strand)args[0]);
    }

    /**
     * Same adapter for the start phase.
     */
    public static void $lambda$ballerina_jwt__start_$(Object[] args) {
        ballerina_jwt__start_((Strand)args[0]);
    }

    /**
     * First of two phases: it only allocates each descriptor, with no fields, so that the populate
     * methods that follow can refer to any type in this module regardless of order. For example,
     * $populate$type$OutboundJwtAuthProvider uses $type$InferredJwtIssuerConfig before that type's
     * own fields are set.
     */
    public static void $createTypeInstances() {
        $type$InboundJwtAuthProvider = new BObjectType("InboundJwtAuthProvider", new BPackage("ballerina", "jwt",
                ""), 1);
        $type$JwtHeader = new BRecordType("JwtHeader", new BPackage("ballerina", "jwt", ""), 1, true);
        $type$JwtPayload = new BRecordType("JwtPayload", new BPackage("ballerina", "jwt", ""), 1, true);
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "jwt", ""), 0, false);
        // The error's reason type is a finite type whose only member is the string
        // "{ballerina/jwt}JwtError"; its detail record is attached later, in
        // $populate$type$JwtError.
        $type$JwtError = new BErrorType("JwtError", new BPackage("ballerina", "jwt", ""),
                new BFiniteType("$anonType$19", new LinkedHashSet<String>() { {
                    add("{ballerina/jwt}JwtError");
                } }));
        $type$JwtIssuerConfig = new BRecordType("JwtIssuerConfig", new BPackage("ballerina", "jwt",
                ""), 1, true);
        $type$JwtValidatorConfig = new BRecordType("JwtValidatorConfig", new BPackage("ballerina", "jwt", ""), 1, true);
        $type$CachedJwt = new BRecordType("CachedJwt", new BPackage("ballerina", "jwt", ""), 1, true);
        $type$OutboundJwtAuthProvider = new BObjectType("OutboundJwtAuthProvider", new BPackage("ballerina", "jwt",
                ""), 1);
        $type$InferredJwtIssuerConfig = new BRecordType("InferredJwtIssuerConfig", new BPackage("ballerina", "jwt",
                ""), 1, true);
    }

    /**
     * Declares the single field, jwtValidatorConfig, an __init that takes a JwtValidatorConfig and
     * returns nil, and an authenticate(string) method typed to return boolean or the auth module's
     * AuthError.
     */
    public static void $populate$type$InboundJwtAuthProvider() {
        ((BObjectType) $type$InboundJwtAuthProvider).setFields(new LinkedHashMap<String, BField>() { {
            put("jwtValidatorConfig", new BField($type$JwtValidatorConfig, "jwtValidatorConfig", 1));
        } });
        ((BObjectType) $type$InboundJwtAuthProvider).setInitializer(new AttachedFunction("__init",
                ((BObjectType) $type$InboundJwtAuthProvider), new BFunctionType(new BType[]{ $type$JwtValidatorConfig },
                BTypes.typeNull), 9));
        ((BObjectType) $type$InboundJwtAuthProvider).setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction
                        ("authenticate", ((BObjectType) $type$InboundJwtAuthProvider),
                                new BFunctionType(new BType[]{ BTypes.typeString }, new BUnionType(new BType[]{
                                BTypes.typeBoolean, ballerina.auth.___init.$type$AuthError})), 9), });
    }

    /**
     * Header fields alg, typ, cty and kid; alg is a union of four single-value finite types, so
     * only "RS256", "RS384", "RS512" or "NONE" match it.
     */
    public static void $populate$type$JwtHeader() {
        ((BRecordType) $type$JwtHeader).setFields(new LinkedHashMap<String, BField>() { {
            put("alg", new BField(new BUnionType(new BType[]{ new BFiniteType("$anonType$4", new LinkedHashSet<String>() { {
                add("RS256");
            } }), new BFiniteType("$anonType$5", new LinkedHashSet<String>() {
                {
                    add("RS384");
                }
            }), new BFiniteType("$anonType$6", new LinkedHashSet<String>() {
                {
                    add("RS512");
                }
            }), new BFiniteType("$anonType$7", new LinkedHashSet<String>() {
                {
                    add("NONE");
                }
            }) }), "alg", 8193));
            put("typ", new BField(BTypes.typeString, "typ", 8193));
            put("cty", new BField(BTypes.typeString, "cty", 8193));
            put("kid", new BField(BTypes.typeString, "kid", 8193));
        } });
        ((BRecordType) $type$JwtHeader).restFieldType = null;
    }

    /**
     * Standard claim fields plus customClaims, a map of json values for any other claims; aud
     * accepts either a single string or a string array.
     */
    public static void $populate$type$JwtPayload() {
        ((BRecordType) $type$JwtPayload).setFields(new LinkedHashMap<String, BField>() { {
            put("iss", new BField(BTypes.typeString, "iss", 8193));
            put("sub", new BField(BTypes.typeString, "sub", 8193));
            put("aud", new BField(new BUnionType(new BType[]{ BTypes.typeString, new BArrayType(BTypes.typeString,
                    -1) }), "aud", 8193));
            put("jti", new BField(BTypes.typeString, "jti", 8193));
            put("exp", new BField(BTypes.typeInt, "exp", 8193));
            put("nbf", new BField(BTypes.typeInt, "nbf", 8193));
            put("iat", new BField(BTypes.typeInt, "iat", 8193));
            put("customClaims", new BField(new BMapType(BTypes.typeJSON), "customClaims", 8193));
        } });
        ((BRecordType) $type$JwtPayload).restFieldType = null;
    }

    /**
     * Error detail record with message and cause; its rest field type, anydata|error, lets a
     * detail carry further entries of those types beyond the two named fields.
     */
    public static void $populate$type$Detail() {
        ((BRecordType) $type$Detail).setFields(new LinkedHashMap<String, BField>() { {
            put("message", new BField(BTypes.typeString, "message", 257));
            put("cause", new BField(BTypes.typeError, "cause", 8193));
        } });
        ((BRecordType) $type$Detail).restFieldType = new BUnionType(new BType[]{ BTypes.typeAnydata,
                BTypes.typeError });
    }

    /**
     * Links the error type to Detail; this relies on $type$Detail already existing from
     * $createTypeInstances.
     */
    public static void $populate$type$JwtError() {
        ((BErrorType) $type$JwtError).setDetailType($type$Detail);
    }

    /**
     * Signing-key settings, where keyStore uses the crypto module's KeyStore type and is paired
     * with the key's alias and password.
     */
    public static void $populate$type$JwtIssuerConfig() {
        ((BRecordType) $type$JwtIssuerConfig).setFields(new LinkedHashMap<String, BField>() {
            {
                put("keyStore", new BField(ballerina.crypto.___init.$type$KeyStore, "keyStore", 257));
                put("keyAlias", new BField(BTypes.typeString, "keyAlias", 257));
                put("keyPassword", new BField(BTypes.typeString, "keyPassword", 257));
            }
        });
        ((BRecordType) $type$JwtIssuerConfig).restFieldType = null;
    }

    /**
     * Validation settings: the expected issuer and audience, an integer clockSkew, a crypto
     * TrustStore with a certificate alias, a validateCertificate flag, and a jwtCache typed by the
     * cache module's Cache.
     */
    public static void $populate$type$JwtValidatorConfig() {
        ((BRecordType) $type$JwtValidatorConfig).setFields(new LinkedHashMap<String, BField>() {
                    {
                        put("issuer", new BField(BTypes.typeString, "issuer", 8193));
                        put("audience", new BField(new BUnionType(new BType[]{ BTypes.typeString, new BArrayType(
                        BTypes.typeString, -1) }), "audience", 8193));
                        put("clockSkew", new BField(
                        BTypes.typeInt, "clockSkew", 1));
                        put("trustStore", new BField(
                        ballerina.crypto.___init.$type$TrustStore, "trustStore", 8193));
                        put("certificateAlias", new BField(
                        BTypes.typeString, "certificateAlias", 8193));
                        put("validateCertificate", new BField(
                        BTypes.typeBoolean, "validateCertificate", 8193));
                        put("jwtCache", new BField(ballerina.cache.___init.$type$Cache, "jwtCache", 1));
                    }
                });
        ((BRecordType) $type$JwtValidatorConfig).restFieldType = null;
    }

    /**
     * Cache entry pairing a decoded JwtPayload with an integer expiryTime, so it reads
     * $type$JwtPayload, which must already exist.
     */
    public static void $populate$type$CachedJwt() {
        ((BRecordType) $type$CachedJwt).setFields(new LinkedHashMap<String, BField>() {
            {
                put("jwtPayload", new BField($type$JwtPayload, "jwtPayload", 257));
                put("expiryTime", new BField(BTypes.typeInt, "expiryTime", 257));
            }
        });
        ((BRecordType) $type$CachedJwt).restFieldType = null;
    }

    /**
     * The single field and the __init parameter are both InferredJwtIssuerConfig|(), so a provider
     * can be built without an issuer config. generateToken() is typed to return string|AuthError,
     * and inspect(map<anydata>) to return string, AuthError or nil.
     */
    public static void $populate$type$OutboundJwtAuthProvider() {
        ((BObjectType) $type$OutboundJwtAuthProvider).setFields(new LinkedHashMap<String, BField>() {
            {
                put("jwtIssuerConfig", new BField(new BUnionType(new BType[]{ $type$InferredJwtIssuerConfig,
                   BTypes.typeNull }), "jwtIssuerConfig", 1));
            }
        });
        ((BObjectType) $type$OutboundJwtAuthProvider).setInitializer(new AttachedFunction("__init",
                ((BObjectType) $type$OutboundJwtAuthProvider), new BFunctionType(new BType[]{
                new BUnionType(new BType[]{ $type$InferredJwtIssuerConfig, BTypes.typeNull }) },
                BTypes.typeNull), 9));
        ((BObjectType) $type$OutboundJwtAuthProvider).setAttachedFunctions(new AttachedFunction[]{
                new AttachedFunction
                        ("generateToken", ((BObjectType) $type$OutboundJwtAuthProvider), new BFunctionType(new BType[]{
                        },
                        new BUnionType(new BType[]{ BTypes.typeString, ballerina.auth.___init.$type$AuthError })), 9),

                                new AttachedFunction("inspect", ((BObjectType) $type$OutboundJwtAuthProvider),
                                        new BFunctionType
                                        (new BType[]{ new BMapType(BTypes.typeAnydata) }, new BUnionType(new BType[]{
                                        BTypes.typeString, ballerina.auth.___init.$type$AuthError, BTypes.typeNull })), 9), });
    }

    /**
     * Token-issuing settings: issuer, an audience array, expTime, nested JwtIssuerConfig key
     * details, and signingAlg, which is limited to the same four algorithm strings as
     * JwtHeader.alg.
     */
    public static void $populate$type$InferredJwtIssuerConfig() {
        ((BRecordType) $type$InferredJwtIssuerConfig).setFields(new LinkedHashMap<String, BField>() {
            {
                put("issuer", new BField(BTypes.typeString, "issuer", 257));
                put("audience", new BField(new BArrayType(BTypes.typeString, -1), "audience", 257));
                put("expTime", new BField(BTypes.typeInt, "expTime", 1));
                put("issuerConfig", new BField($type$JwtIssuerConfig, "issuerConfig", 257));
                put("signingAlg", new BField(new BUnionType(new BType[]{ new BFiniteType("$anonType$4",
                new LinkedHashSet<String>() { {
                    add("RS256");
                } }), new BFiniteType("$anonType$5", new LinkedHashSet<String>() {
                    {
                        add("RS384");
                    }
                }), new BFiniteType("$anonType$6", new LinkedHashSet<String>() {
                    {
                        add("RS512");
                    }
                }), new BFiniteType("$anonType$7", new LinkedHashSet<String>() {
                    {
                        add("NONE");
                    }
                }) }), "signingAlg", 1));
            }
        });
        ((BRecordType) $type$InferredJwtIssuerConfig).restFieldType = null;
    }

    /**
     * Runs the two-phase build: every instance first, then every populate step. Merging the phases
     * would leave populate steps reading null descriptors for types not yet created.
     */
    public static void $createTypes() {
        // Type Creation.
        $createTypeInstances();
        $populate$type$InboundJwtAuthProvider();
        $populate$type$JwtHeader();
        $populate$type$JwtPayload();
        $populate$type$Detail();
        $populate$type$JwtError();
        $populate$type$JwtIssuerConfig();
        $populate$type$JwtValidatorConfig();
        $populate$type$CachedJwt();
        $populate$type$OutboundJwtAuthProvider();
        $populate$type$InferredJwtIssuerConfig();
    }

    /**
     * Module init, written as a resumable state machine: state 0 creates the annotation map and
     * the annotation function, state 1 calls that function and can suspend, and the remaining
     * states process the annotations of every type.
     */
    public static void ballerina_jwt__init_(Strand $strand) {
        // Each dependency is initialised and then started before $createTypes, because the
        // populate steps read $type$AuthError, $type$KeyStore, $type$TrustStore and $type$Cache
        // from the ___init classes of auth, crypto and cache.
        ballerina.auth.___init.ballerina_auth__init_($strand);
        ballerina.auth.___init.ballerina_auth__start_($strand);
        ballerina.cache.___init.ballerina_cache__init_($strand);
        ballerina.cache.___init.ballerina_cache__start_($strand);
        ballerina.log.___init.ballerina_log__init_($strand);
        ballerina.log.___init.ballerina_log__start_($strand);
        ballerina.runtime.___init.ballerina_runtime__init_($strand);
        ballerina.runtime.___init.ballerina_runtime__start_($strand);
        ballerina.time.___init.ballerina_time__init_($strand);
        ballerina.time.___init.ballerina_time__start_($strand);
        ballerina.crypto.___init.ballerina_crypto__init_($strand);
        ballerina.crypto.___init.ballerina_crypto__start_($strand);
        ballerina.encoding.___init.ballerina_encoding__init_($strand);
        ballerina.encoding.___init.ballerina_encoding__start_($strand);
        ballerina.io.___init.ballerina_io__init_($strand);
        ballerina.io.___init.ballerina_io__start_($strand);
        ballerina.system.___init.ballerina_system__init_($strand);
        ballerina.system.___init.ballerina_system__start_($strand);
        ballerina.utils.___init.ballerina_utils__init_($strand);
        ballerina.utils.___init.ballerina_utils__start_($strand);
        ___init.$createTypes();
        // Registration happens only after $createTypes, so any createRecordValue or
        // createObjectValue call routed here finds populated descriptors.
        org.ballerinalang.jvm.values.ValueCreator.addValueCreator("ballerina/jwt", new ___init());
        // No worker channels are involved, so an empty channel list is recorded; a cancelled
        // strand then stops with an error before any state is run.
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $errorRef = null;
        Object $handlerLoopBreak = null;
        FPValue $lambdaRef$0 = null;
        MapValue $lambdaRef$1 = null;
        MapValue $lambdaRef$2 = null;
        String $lambdaRef$3 = null;
        int $state$4 = 0;
        // A positive resumeIndex means an earlier call suspended: the top frame is popped, and its
        // saved locals and state are restored so the switch re-enters where it stopped.
        if ($strand.resumeIndex > 0) {
            ballerina_jwt__init_Frame f = ((ballerina_jwt__init_Frame) $strand.frames[--$strand.resumeIndex]);
            $handlerLoopBreak = f._2;
            $lambdaRef$0 = f._3;
            $lambdaRef$1 = f._4;
            $lambdaRef$2 = f._5;
            $lambdaRef$3 = f._6;
            $state$4 = f.state;
        }
        switch ($state$4) {
            // Cases intentionally fall through: a first run passes from state 0 through every
            // later case to the return. $annotation_data is static, so it survives a suspension
            // without being saved in the frame.
            case 0:
                ___init.$annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                $lambdaRef$0 = new FPValue((Function<Object[], Object>) ___init::$annot_func$6$lambda$,
                        new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            // The state is set to 1 before the call, so if the annotation function yields, the
            // saved frame resumes here and calls it again with the restored $lambdaRef$0.
            case 1:
                $state$4 = 1;
                $lambdaRef$1 = (MapValue) $lambdaRef$0.apply(new Object[]{$strand});
                // On yield the partial result is not stored; break leaves the switch and goes to
                // the frame-saving code below.
                if ($strand.yield) {
                    break;
                }
                // The annotations returned by the function are stored under the key
                // "InboundJwtAuthProvider.authenticate", which ties them to that attached method
                // when the provider type is processed.
                MapUtils.handleMapStore(___init.$annotation_data, "InboundJwtAuthProvider.authenticate", $lambdaRef$1);
            // States 2 to 5 have no work of their own and all continue to the annotation
            // processing below.
            case 2:
            case 3:
            case 4:
            case 5:
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$InboundJwtAuthProvider);
// A fresh descriptor for the four-algorithm union is built here and processed like a named type,
// because no $type$ field holds it.
BUnionType $union$5 = new BUnionType(new BType[]{ new BFiniteType
("$anonType$4", new LinkedHashSet<String>() { {
    add("RS256");
} }), new BFiniteType("$anonType$5", new LinkedHashSet<String>() {
    {
        add("RS384");
    }
}), new BFiniteType("$anonType$6", new LinkedHashSet<String>() {
    {
        add("RS512");
    }
}), new BFiniteType("$anonType$7", new LinkedHashSet<String>() {
    {
        add("NONE");
    }
}) });
                AnnotationUtils.processAnnotations(___init.$annotation_data, $union$5);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$JwtHeader);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$JwtPayload);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$Detail);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$JwtError);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$JwtIssuerConfig);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$JwtValidatorConfig);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$CachedJwt);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$OutboundJwtAuthProvider);
                AnnotationUtils.processAnnotations(___init.$annotation_data, $type$InferredJwtIssuerConfig);
                // Normal completion returns here, so the frame-saving code below runs only after a
                // yield break or an unknown state.
                return;
            default:
                break;
        }
        // Suspended (yield or unknown state): keep the frame so execution can resume later.
        ballerina_jwt__init_Frame f = new ballerina_jwt__init_Frame();
        // The frame is pushed at resumeIndex and the index is then advanced, the reverse of the
        // pop at entry, so nested suspended calls stack up correctly.
        f._0 = $errorRef;
        f._2 = $handlerLoopBreak;
        f._3 = $lambdaRef$0;
        f._4 = $lambdaRef$1;
        f._5 = $lambdaRef$2;
        f._6 = $lambdaRef$3;
        f.state = $state$4;
        $strand.frames[$strand.resumeIndex++] = f;
    }

    /**
     * Module start, which has no work of its own: states 0 to 3 return at once, and any other
     * state saves a frame with that state and returns. The loop body returns on every path, so it
     * runs only once per call.
     */
    public static void ballerina_jwt__start_(Strand $strand) {
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $errorRef = null;
        int $state$1 = 0;
        // Resumes from a frame that an earlier call pushed, restoring only the state, because this
        // phase has no other locals to keep.
        if ($strand.resumeIndex > 0) {
            ballerina_jwt__start_Frame f = ((ballerina_jwt__start_Frame) $strand.frames[--$strand.resumeIndex]);
            $state$1 = f.state;
        }
        while (true) {
            switch ($state$1) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return ;
                default:
                    ballerina_jwt__start_Frame f = new ballerina_jwt__start_Frame();
                    f._0 = $errorRef;
                    f.state = $state$1;
                    $strand.frames[$strand.resumeIndex++] = f;
                    return;
            }
        }
    }

    /**
     * Function pointer target used in state 0 of ballerina_jwt__init_: it takes the Strand from
     * args[0] and delegates to inbound_jwt_auth_provider.$annot_func$6, and the caller casts the
     * result to MapValue.
     */
    public static Object $annot_func$6$lambda$(Object[] args) {
        return inbound_jwt_auth_provider.$annot_func$6(((Strand) args[0]));
    }
}
