/*
 * Builds the runtime type descriptors and value factories for the ballerina/oauth2 module, and
 * runs its init and start phases. main starts the listeners and schedules the init consumer and
 * then the start consumer on one scheduler, stopping early if either future records a panic. Init
 * first runs the init and start of each dependency, then builds the types in two passes (empty
 * instances, then fields and attached functions), registers this class as the module's value
 * creator and fills the shared $annotation_data map. Init and start can be resumed: on a yield
 * they push a frame holding their locals and state onto strand.frames, and they pop it on the next
 * entry.
 */
package ballerina.oauth2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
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
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Acts as the value factory for the module. Once init registers an instance under
 * "ballerina/oauth2", records and objects are created here by their type name, each bound to the
 * static type descriptor that $createTypes filled in.
 */
public class ___init extends ValueCreator {

    public static Object OAUTH2_ERROR;
    public static final Object $lockOAUTH2_ERROR = new Object();
    public static Object EMPTY_STRING;
    public static final Object $lockEMPTY_STRING = new Object();
    public static Object WHITE_SPACE;
    public static final Object $lockWHITE_SPACE = new Object();
    /**
     * Maps an annotated member key such as "OutboundOAuth2Provider.generateToken" to the
     * annotation map produced for it. It is created in state 0 of ballerina_oauth2__init_ and is
     * later passed to AnnotationUtils.processAnnotations for every module type.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;
    /**
     * Module type descriptors. Each stays null until $createTypeInstances runs, and has no fields
     * or functions until its $populate method runs, so a value built before $createTypes finishes
     * would carry an incomplete or null type.
     */
    public static BType $type$InboundOAuth2Provider;
    public static BType $type$IntrospectionServerConfig;
    public static BType $type$Detail;
    public static BType $type$OAuth2Error;
    public static BType $type$OutboundOAuth2Provider;
    public static BType $type$ClientCredentialsGrantConfig;
    public static BType $type$PasswordGrantConfig;
    public static BType $type$DirectTokenConfig;
    public static BType $type$RefreshConfig;
    public static BType $type$DirectTokenRefreshConfig;
    public static BType $type$CachedToken;
    public static BType $type$RequestConfig;

    /**
     * Matches recordName exactly and case-sensitively against nine record names, and builds the
     * matching generated record class on its shared descriptor. For example, "Detail" gives a
     * Detail bound to $type$Detail, while "detail", "OAuth2Error" or an object name reach the
     * throw below.
     */
    public MapValue createRecordValue(String recordName) {
        switch (recordName) {
            case "PasswordGrantConfig":
                return new PasswordGrantConfig($type$PasswordGrantConfig);
            case "IntrospectionServerConfig":
                return new IntrospectionServerConfig($type$IntrospectionServerConfig);
            case "CachedToken":
                return new CachedToken($type$CachedToken);
            case "RefreshConfig":
                return new RefreshConfig($type$RefreshConfig);
            case "DirectTokenConfig":
                return new DirectTokenConfig($type$DirectTokenConfig);
            case "ClientCredentialsGrantConfig":
                return new ClientCredentialsGrantConfig($type$ClientCredentialsGrantConfig);
            case "DirectTokenRefreshConfig":
                return new DirectTokenRefreshConfig($type$DirectTokenRefreshConfig);
            case "RequestConfig":
                return new RequestConfig($type$RequestConfig);
            case "Detail":
                return new Detail($type$Detail);
        }
        throw new BLangRuntimeException("No such field or method: " + recordName);
    }

    /**
     * Builds one of the two object types and runs its __init on a new Strand made from the given
     * scheduler, parent strand and properties, passing constructorArgs through unchanged. An
     * ErrorValue result is thrown rather than returned, so callers only receive an object whose
     * __init completed; any other name throws BLangRuntimeException.
     */
    @SuppressWarnings("unchecked")
    public ObjectValue createObjectValue(String objectName, Scheduler scheduler, Strand parentAlias, Map properties,
                                         Object[] constructorArgs) {
        switch (objectName) {
            case "InboundOAuth2Provider":
                ObjectValue inboundOAuth2ProviderObj = new InboundOAuth2Provider((BObjectType) $type$InboundOAuth2Provider);
                Object inboundOAuth2ProviderConstructResult = inboundOAuth2ProviderObj.call(new Strand(scheduler, parentAlias, properties), "__init",
                        constructorArgs);
                if (inboundOAuth2ProviderConstructResult instanceof ErrorValue) {
                    throw (ErrorValue) inboundOAuth2ProviderConstructResult;
                }
                return inboundOAuth2ProviderObj;
            case "OutboundOAuth2Provider":
                ObjectValue outboundOAuth2ProviderObj = new OutboundOAuth2Provider((BObjectType) $type$OutboundOAuth2Provider);
                Object outboundOAuth2ProviderConstructResult = outboundOAuth2ProviderObj.call(new Strand(scheduler, parentAlias, properties), "__init",
                        constructorArgs);
                if (outboundOAuth2ProviderConstructResult instanceof ErrorValue) {
                    throw (ErrorValue) outboundOAuth2ProviderConstructResult;
                }
                return outboundOAuth2ProviderObj;
        }
        throw new BLangRuntimeException("No such field or method: " + objectName);
    }

    /**
     * Program entry point. The two phases run in order on the same scheduler, and listeners are
     * stopped only when both finish without a panic.
     */
    public static void main(String[] paramArgs) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The one-element argument array supplies the slot that the lambda reads as the Strand in
        // params[0].
        FutureValue futureValue = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_oauth2__init_$, null), null);
        futureValue.strand.scheduler.start();
        // When init panics, the trace is printed and main returns without running start or
        // stopping the listeners.
        if (futureValue.panic != null) {
            futureValue.panic.printStackTrace();
            return;
        }
        futureValue = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_oauth2__start_$, null), null);
        // Gives the start strand a 100-slot frame stack, which ballerina_oauth2__start_ pushes
        // onto when it saves a frame for an unknown state.
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            futureValue.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's Object[] consumer call to the typed init function by casting the
     * first element to Strand.
     */
    public static void $lambda$ballerina_oauth2__init_$(Object[] params) {
        ballerina_oauth2__init_((Strand) params[0]);
    }

    public static void $lambda$ballerina_oauth2__start_$(Object[] params) {
        ballerina_oauth2__start_((Strand) params[0]);
    }

    /**
     * First pass: creates every module type as an empty shell, so that the populate methods can
     * refer to any type, including one populated later, through the same instance.
     */
    public static void $createTypeInstances() {
        // Create module level types
        $type$InboundOAuth2Provider =
                new BObjectType("InboundOAuth2Provider", new BPackage("ballerina", "oauth2", ""), 1);
        $type$IntrospectionServerConfig =
                new BRecordType("IntrospectionServerConfig", new BPackage("ballerina", "oauth2", ""),
                        1, true);
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "oauth2", ""), 0, false);
        // The error reason set holds a single string, and that string is wrapped in a finite type
        // so OAuth2Error's reason type admits only that value.
        Set<String> oauth2ErrorReason = new LinkedHashSet<>();
        oauth2ErrorReason.add("{ballerina/oauth2}OAuth2Error");
        $type$OAuth2Error =
                new BErrorType("OAuth2Error", new BPackage("ballerina", "oauth2", ""), new BFiniteType("$anonType$0",
                        oauth2ErrorReason));
        $type$OutboundOAuth2Provider =
                new BObjectType("OutboundOAuth2Provider", new BPackage("ballerina", "oauth2", ""), 1);
        $type$ClientCredentialsGrantConfig =
                new BRecordType("ClientCredentialsGrantConfig", new BPackage("ballerina", "oauth2", ""), 1, true);
        $type$PasswordGrantConfig =
                new BRecordType("PasswordGrantConfig", new BPackage("ballerina", "oauth2", ""), 1, true);
        $type$DirectTokenConfig =
                new BRecordType("DirectTokenConfig", new BPackage("ballerina", "oauth2", ""), 1, true);
        $type$RefreshConfig =
                new BRecordType("RefreshConfig", new BPackage("ballerina", "oauth2", ""), 1, true);
        $type$DirectTokenRefreshConfig =
                new BRecordType("DirectTokenRefreshConfig", new BPackage("ballerina", "oauth2", ""), 1, true);
        $type$CachedToken =
                new BRecordType("CachedToken", new BPackage("ballerina", "oauth2", ""), 1, false);
        $type$RequestConfig =
                new BRecordType("RequestConfig", new BPackage("ballerina", "oauth2", ""), 0, true);

    }

    /**
     * Gives InboundOAuth2Provider two fields, an initializer taking IntrospectionServerConfig and
     * returning nil, and one attached function, authenticate, which takes a string and returns
     * boolean or the auth module's AuthError. It reads ballerina.http and ballerina.auth
     * descriptors, which exist only because init runs those modules before $createTypes.
     */
    public static void $populate$type$InboundOAuth2Provider() {
        BObjectType objectType1 = (BObjectType) $type$InboundOAuth2Provider;
        LinkedHashMap<String, BField> fieldMap1 = new LinkedHashMap<String, BField>();
        fieldMap1.put("introspectionClient",
                new BField(ballerina.http.___init.$type$Client,
                        "introspectionClient", 1));
        fieldMap1.put("tokenTypeHint", new BField(new BUnionType(new BType[] { BTypes.typeString, BTypes.typeNull }),
                "tokenTypeHint", 1));
        objectType1.setFields(fieldMap1);

        // Casts the same static descriptor again, so the initializer and the attached functions
        // land on the object that already received the field map.
        BObjectType objectType2 = (BObjectType) $type$InboundOAuth2Provider;
        objectType2.setInitializer(new AttachedFunction("__init", objectType2,
                new BFunctionType(new BType[] { $type$IntrospectionServerConfig, }, BTypes.typeNull), 9));

        AttachedFunction[] attachedFunctions3 = new AttachedFunction[1];
        BObjectType objectType3 = (BObjectType) $type$InboundOAuth2Provider;
        attachedFunctions3[0] = new AttachedFunction("authenticate", objectType3,
                new BFunctionType(new BType[] { BTypes.typeString, }, new BUnionType(new BType[] { BTypes.typeBoolean, ballerina.auth.___init.$type$AuthError, })), 9);
        objectType3.setAttachedFunctions(attachedFunctions3);

    }

    /**
     * IntrospectionServerConfig carries the url, tokenTypeHint and clientConfig fields, the last
     * typed by the http module's ClientEndpointConfig. Its rest field type is left null.
     */
    public static void $populate$type$IntrospectionServerConfig() {
        BRecordType recordType1 = (BRecordType) $type$IntrospectionServerConfig;
        LinkedHashMap<String, BField> fieldMap2 = new LinkedHashMap<String, BField>();
        fieldMap2.put("url", new BField(BTypes.typeString, "url", 257));
        fieldMap2.put("tokenTypeHint", new BField(BTypes.typeString, "tokenTypeHint", 8193));
        fieldMap2.put("clientConfig",
                new BField(ballerina.http.___init.$type$ClientEndpointConfig, "clientConfig", 1));
        recordType1.setFields(fieldMap2);
        recordType1.restFieldType = null;
    }

    /**
     * Detail lists message and cause explicitly and takes anydata or error as its rest field type,
     * so entries beyond the two named fields are typed by that union.
     */
    public static void $populate$type$Detail() {
        BRecordType recordType2 = (BRecordType) $type$Detail;
        LinkedHashMap<String, BField> fieldMap3 = new LinkedHashMap<String, BField>();
        fieldMap3.put("message", new BField(BTypes.typeString, "message", 257));
        fieldMap3.put("cause", new BField(BTypes.typeError, "cause", 8193));
        recordType2.setFields(fieldMap3);
        recordType2.restFieldType = new BUnionType(new BType[] { BTypes.typeAnydata, BTypes.typeError, });
    }

    /**
     * Links OAuth2Error to Detail. This needs only the Detail instance from the first pass, not
     * its fields.
     */
    public static void $populate$type$OAuth2Error() {
        ((BErrorType) $type$OAuth2Error).setDetailType($type$Detail);
    }

    /**
     * Both the oauth2ProviderConfig field and the initializer parameter accept the same three-way
     * union of ClientCredentialsGrantConfig, PasswordGrantConfig and DirectTokenConfig.
     * generateToken takes no arguments and returns string or AuthError; inspect takes map<anydata>
     * and may also return nil.
     */
    public static void $populate$type$OutboundOAuth2Provider() {
        BObjectType objectType4 = (BObjectType) $type$OutboundOAuth2Provider;
        LinkedHashMap<String, BField> fieldMap4 = new LinkedHashMap<String, BField>();
        fieldMap4.put("oauth2ProviderConfig", new BField(
                new BUnionType(new BType[] { $type$ClientCredentialsGrantConfig, $type$PasswordGrantConfig,
                        $type$DirectTokenConfig }), "oauth2ProviderConfig", 1));
        fieldMap4.put("tokenCache", new BField($type$CachedToken, "tokenCache", 1));
        objectType4.setFields(fieldMap4);

        BObjectType objectType5 = (BObjectType) $type$OutboundOAuth2Provider;
        objectType5.setInitializer(new AttachedFunction("__init", objectType5,
                new BFunctionType(new BType[] { new BUnionType(new BType[] { $type$ClientCredentialsGrantConfig,
                        $type$PasswordGrantConfig, $type$DirectTokenConfig }), }, BTypes.typeNull), 9));

        AttachedFunction[] attachedFunctions5 = new AttachedFunction[2];
        BObjectType objectType6 = (BObjectType) $type$OutboundOAuth2Provider;
        attachedFunctions5[0] = new AttachedFunction("generateToken", objectType6,
                new BFunctionType(new BType[] {}, new BUnionType(new BType[] { BTypes.typeString, ballerina.auth.___init.$type$AuthError, })), 9);
        BObjectType objectType7 = (BObjectType) $type$OutboundOAuth2Provider;
        attachedFunctions5[1] = new AttachedFunction("inspect", objectType7,
                new BFunctionType(new BType[] { new BMapType(BTypes.typeAnydata), },
                        new BUnionType(new BType[] { BTypes.typeString, ballerina.auth.___init.$type$AuthError, BTypes.typeNull })),
                9);
        // objectType6 and objectType7 are the same instance, so both entries of the array attach
        // to OutboundOAuth2Provider.
        objectType7.setAttachedFunctions(attachedFunctions5);

    }

    /**
     * Client credentials config: tokenUrl, clientId and clientSecret, plus optional scopes,
     * clockSkew, retryRequest, credentialBearer and an http client config.
     */
    public static void $populate$type$ClientCredentialsGrantConfig() {
        BRecordType recordType3 = (BRecordType) $type$ClientCredentialsGrantConfig;
        LinkedHashMap<String, BField> fieldMap5 = new LinkedHashMap<String, BField>();
        fieldMap5.put("tokenUrl", new BField(BTypes.typeString, "tokenUrl", 257));
        fieldMap5.put("clientId", new BField(BTypes.typeString, "clientId", 257));
        fieldMap5.put("clientSecret", new BField(BTypes.typeString, "clientSecret", 257));
        fieldMap5.put("scopes",
                new BField(new BArrayType(BTypes.typeString, -1), "scopes", 8193));
        fieldMap5.put("clockSkew", new BField(BTypes.typeInt, "clockSkew", 1));
        fieldMap5.put("retryRequest", new BField(BTypes.typeBoolean, "retryRequest", 1));
        // Each set holds one string and becomes a singleton finite type; their union lets
        // credentialBearer take exactly AUTH_HEADER_BEARER, POST_BODY_BEARER or NO_BEARER. The
        // same three-way union is rebuilt as new instances in each record that has this field.
        Set<String> anonType11 = new LinkedHashSet<>();
        anonType11.add("AUTH_HEADER_BEARER");
        Set<String> anonType12 = new LinkedHashSet<>();
        anonType12.add("POST_BODY_BEARER");
        Set<String> anonType13 = new LinkedHashSet<>();
        anonType13.add("NO_BEARER");
        fieldMap5.put("credentialBearer", new BField(new BUnionType(new BType[] { new BFiniteType(
                "$anonType$4", anonType11), new BFiniteType("$anonType$5", anonType12),
                new BFiniteType("$anonType$6", anonType13) }), "credentialBearer", 1));
        fieldMap5.put("clientConfig",
                new BField(ballerina.http.___init.$type$ClientEndpointConfig, "clientConfig", 1));
        recordType3.setFields(fieldMap5);
        recordType3.restFieldType = null;
    }

    /**
     * Password grant config adds username and password to tokenUrl, and gives clientId and
     * clientSecret a different field flag from the one they have in the client credentials config.
     */
    public static void $populate$type$PasswordGrantConfig() {
        BRecordType recordType4 = (BRecordType) $type$PasswordGrantConfig;
        LinkedHashMap<String, BField> fieldMap6 = new LinkedHashMap<String, BField>();
        fieldMap6.put("tokenUrl", new BField(BTypes.typeString, "tokenUrl", 257));
        fieldMap6.put("username", new BField(BTypes.typeString, "username", 257));
        fieldMap6.put("password", new BField(BTypes.typeString, "password", 257));
        fieldMap6.put("clientId", new BField(BTypes.typeString, "clientId", 8193));
        fieldMap6.put("clientSecret", new BField(BTypes.typeString, "clientSecret", 8193));
        fieldMap6.put("scopes",
                new BField(new BArrayType(BTypes.typeString, -1), "scopes", 8193));
        // Refers to the RefreshConfig instance made in the first pass. That instance is populated
        // later in $createTypes, and this field then sees those fields because it holds the same
        // object.
        fieldMap6.put("refreshConfig",
                new BField($type$RefreshConfig, "refreshConfig", 8193));
        fieldMap6.put("clockSkew", new BField(BTypes.typeInt, "clockSkew", 1));
        fieldMap6.put("retryRequest", new BField(BTypes.typeBoolean, "retryRequest", 1));
        Set<String> anonType11 = new LinkedHashSet<>();
        anonType11.add("AUTH_HEADER_BEARER");
        Set<String> anonType12 = new LinkedHashSet<>();
        anonType12.add("POST_BODY_BEARER");
        Set<String> anonType13 = new LinkedHashSet<>();
        anonType13.add("NO_BEARER");
        fieldMap6.put("credentialBearer", new BField(new BUnionType(new BType[] { new BFiniteType(
                "$anonType$4", anonType11), new BFiniteType("$anonType$5", anonType12),
                new BFiniteType("$anonType$6", anonType13) }), "credentialBearer", 1));
        fieldMap6.put("clientConfig",
                new BField(ballerina.http.___init.$type$ClientEndpointConfig, "clientConfig", 1));
        recordType4.setFields(fieldMap6);
        recordType4.restFieldType = null;
    }

    /**
     * Direct-token config has no tokenUrl or clientConfig of its own. Its refresh settings use
     * DirectTokenRefreshConfig, which carries its own refresh token and client credentials.
     */
    public static void $populate$type$DirectTokenConfig() {
        BRecordType recordType5 = (BRecordType) $type$DirectTokenConfig;
        LinkedHashMap<String, BField> fieldMap7 = new LinkedHashMap<String, BField>();
        fieldMap7.put("accessToken", new BField(BTypes.typeString, "accessToken", 8193));
        fieldMap7.put("refreshConfig",
                new BField($type$DirectTokenRefreshConfig, "refreshConfig", 8193));
        fieldMap7.put("clockSkew", new BField(BTypes.typeInt, "clockSkew", 1));
        fieldMap7.put("retryRequest", new BField(BTypes.typeBoolean, "retryRequest", 1));
        Set<String> anonType11 = new LinkedHashSet<>();
        anonType11.add("AUTH_HEADER_BEARER");
        Set<String> anonType12 = new LinkedHashSet<>();
        anonType12.add("POST_BODY_BEARER");
        Set<String> anonType13 = new LinkedHashSet<>();
        anonType13.add("NO_BEARER");
        fieldMap7.put("credentialBearer", new BField(new BUnionType(new BType[] { new BFiniteType(
                "$anonType$4", anonType11), new BFiniteType("$anonType$5", anonType12),
                new BFiniteType("$anonType$6", anonType13) }), "credentialBearer", 1));
        recordType5.setFields(fieldMap7);
        recordType5.restFieldType = null;
    }

    /**
     * Refresh settings used by PasswordGrantConfig: a refresh URL, scopes, a bearer mode and an
     * http client config, with no credentials, unlike DirectTokenRefreshConfig.
     */
    public static void $populate$type$RefreshConfig() {
        BRecordType recordType6 = (BRecordType) $type$RefreshConfig;
        LinkedHashMap<String, BField> fieldMap8 = new LinkedHashMap<String, BField>();
        fieldMap8.put("refreshUrl", new BField(BTypes.typeString, "refreshUrl", 257));
        fieldMap8.put("scopes",
                new BField(new BArrayType(BTypes.typeString, -1), "scopes", 8193));
        Set<String> anonType11 = new LinkedHashSet<>();
        anonType11.add("AUTH_HEADER_BEARER");
        Set<String> anonType12 = new LinkedHashSet<>();
        anonType12.add("POST_BODY_BEARER");
        Set<String> anonType13 = new LinkedHashSet<>();
        anonType13.add("NO_BEARER");
        fieldMap8.put("credentialBearer", new BField(new BUnionType(new BType[] { new BFiniteType(
                "$anonType$4", anonType11), new BFiniteType("$anonType$5", anonType12),
                new BFiniteType("$anonType$6", anonType13) }), "credentialBearer", 1));
        fieldMap8.put("clientConfig",
                new BField(ballerina.http.___init.$type$ClientEndpointConfig, "clientConfig", 1));
        recordType6.setFields(fieldMap8);
        recordType6.restFieldType = null;
    }

    /**
     * Direct-token refresh settings need refreshUrl, refreshToken, clientId and clientSecret
     * together, because DirectTokenConfig has no other place to supply them.
     */
    public static void $populate$type$DirectTokenRefreshConfig() {
        BRecordType recordType7 = (BRecordType) $type$DirectTokenRefreshConfig;
        LinkedHashMap<String, BField> fieldMap9 = new LinkedHashMap<String, BField>();
        fieldMap9.put("refreshUrl", new BField(BTypes.typeString, "refreshUrl", 257));
        fieldMap9.put("refreshToken", new BField(BTypes.typeString, "refreshToken", 257));
        fieldMap9.put("clientId", new BField(BTypes.typeString, "clientId", 257));
        fieldMap9.put("clientSecret", new BField(BTypes.typeString, "clientSecret", 257));
        fieldMap9.put("scopes",
                new BField(new BArrayType(BTypes.typeString, -1), "scopes", 8193));
        Set<String> anonType11 = new LinkedHashSet<>();
        anonType11.add("AUTH_HEADER_BEARER");
        Set<String> anonType12 = new LinkedHashSet<>();
        anonType12.add("POST_BODY_BEARER");
        Set<String> anonType13 = new LinkedHashSet<>();
        anonType13.add("NO_BEARER");
        fieldMap9.put("credentialBearer", new BField(new BUnionType(new BType[] { new BFiniteType(
                "$anonType$4", anonType11), new BFiniteType("$anonType$5", anonType12),
                new BFiniteType("$anonType$6", anonType13) }), "credentialBearer", 1));
        fieldMap9.put("clientConfig",
                new BField(ballerina.http.___init.$type$ClientEndpointConfig, "clientConfig", 1));
        recordType7.setFields(fieldMap9);
        recordType7.restFieldType = null;
    }

    /**
     * Cached token record: accessToken, refreshToken and expiryTime as an int. Like Detail, it
     * takes anydata or error as its rest field type.
     */
    public static void $populate$type$CachedToken() {
        BRecordType recordType8 = (BRecordType) $type$CachedToken;
        LinkedHashMap<String, BField> fieldMap10 = new LinkedHashMap<String, BField>();
        fieldMap10.put("accessToken", new BField(BTypes.typeString, "accessToken", 257));
        fieldMap10.put("refreshToken", new BField(BTypes.typeString, "refreshToken", 257));
        fieldMap10.put("expiryTime", new BField(BTypes.typeInt, "expiryTime", 257));
        recordType8.setFields(fieldMap10);
        recordType8.restFieldType = new BUnionType(new BType[] { BTypes.typeAnydata, BTypes.typeError, });
    }

    /**
     * Request config: payload, optional client credentials, scopes typed string[] or nil, and a
     * credentialBearer that uses a different field flag here than in the grant configs.
     */
    public static void $populate$type$RequestConfig() {
        BRecordType recordType9 = (BRecordType) $type$RequestConfig;
        LinkedHashMap<String, BField> fieldMap11 = new LinkedHashMap<String, BField>();
        fieldMap11.put("payload", new BField(BTypes.typeString, "payload", 257));
        fieldMap11.put("clientId", new BField(BTypes.typeString, "clientId", 8193));
        fieldMap11.put("clientSecret", new BField(BTypes.typeString, "clientSecret", 8193));
        fieldMap11.put("scopes", new BField(new BUnionType(new BType[] {
                new BArrayType(BTypes.typeString, -1), BTypes.typeNull }), "scopes",
                257));
        Set<String> anonType11 = new LinkedHashSet<>();
        anonType11.add("AUTH_HEADER_BEARER");
        Set<String> anonType12 = new LinkedHashSet<>();
        anonType12.add("POST_BODY_BEARER");
        Set<String> anonType13 = new LinkedHashSet<>();
        anonType13.add("NO_BEARER");
        fieldMap11.put("credentialBearer", new BField(new BUnionType(new BType[] { new BFiniteType(
                "$anonType$4", anonType11), new BFiniteType("$anonType$5", anonType12),
                new BFiniteType("$anonType$6", anonType13) }), "credentialBearer", 257));
        recordType9.setFields(fieldMap11);
        recordType9.restFieldType = null;
    }

    /**
     * The instance pass must come first, because the populate methods cast and read the static
     * descriptors and would fail on null. After that, the populate order matters less, since every
     * cross-reference points at an instance that already exists.
     */
    public static void $createTypes() {
        $createTypeInstances();

        $populate$type$InboundOAuth2Provider();
        $populate$type$IntrospectionServerConfig();
        $populate$type$Detail();
        $populate$type$OAuth2Error();
        $populate$type$OutboundOAuth2Provider();
        $populate$type$ClientCredentialsGrantConfig();
        $populate$type$PasswordGrantConfig();
        $populate$type$DirectTokenConfig();
        $populate$type$RefreshConfig();
        $populate$type$DirectTokenRefreshConfig();
        $populate$type$CachedToken();
        $populate$type$RequestConfig();
    }

    /**
     * Runs the module's init phase on the given strand. Dependencies are initialized first, then
     * types and the value creator are set up, and then the annotation map is built through a
     * resumable state machine.
     */
    public static void ballerina_oauth2__init_(Strand strand) {

        // Invoke __init() function within dependent packages
        ballerina.auth.___init.ballerina_auth__init_(strand);
        // For each dependency, init and then start run in turn, so each dependency is fully
        // started before the next one begins and before this module builds types that refer to it.
        ballerina.auth.___init.ballerina_auth__start_(strand);
        ballerina.http.___init.ballerina_http__init_(strand);
        ballerina.http.___init.ballerina_http__start_(strand);
        ballerina.mime.___init.ballerina_mime__init_(strand);
        ballerina.mime.___init.ballerina_mime__start_(strand);
        ballerina.runtime.___init.ballerina_runtime__init_(strand);
        ballerina.runtime.___init.ballerina_runtime__start_(strand);
        ballerina.encoding.___init.ballerina_encoding__init_(strand);
        ballerina.encoding.___init.ballerina_encoding__start_(strand);
        ballerina.log.___init.ballerina_log__init_(strand);
        ballerina.log.___init.ballerina_log__start_(strand);
        ballerina.time.___init.ballerina_time__init_(strand);
        ballerina.time.___init.ballerina_time__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        // Initialize the module
        $createTypes();
        // Registration follows $createTypes, so any createRecordValue or createObjectValue call
        // made through the registry sees populated types.
        addValueCreator("ballerina/oauth2", new ___init());
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops before any state is restored or annotations are built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals that must survive a yield. They map one-to-one onto frame slots _2 to _11, and
        // the save block below writes them back in the same order.
        Object generateTokenAnnotations = null;
        FPValue generateTokenFunc = null;
        MapValue generateTokenMap = null;
        MapValue annotationMap = null;
        String generateTokenKey = null;
        Object unusedObject = null;
        FPValue inspectFunc = null;
        MapValue inspectMap = null;
        MapValue unusedMap = null;
        String unusedKey = null;
        int state = 0;
        // Resume from the frame saved when a previous run yielded
        if (strand.resumeIndex > 0) {
            // Pops the frame pushed at the end of an earlier run that yielded. The pre-decrement
            // matches the post-increment used when pushing.
            ballerina_oauth2__init_Frame frame = (ballerina_oauth2__init_Frame) strand.frames[--strand.resumeIndex];
            generateTokenAnnotations = frame._2;
            generateTokenFunc = frame._3;
            generateTokenMap = frame._4;
            annotationMap = frame._5;
            generateTokenKey = frame._6;
            unusedObject = frame._7;
            inspectFunc = frame._8;
            inspectMap = frame._9;
            unusedMap = frame._10;
            unusedKey = frame._11;
            state = frame.state;
        }
        // The cases fall through, so a fresh run starts at 0 and goes straight to the return. A
        // resumed run jumps to the step that yielded and repeats only that call, using the
        // function value restored from the frame.
        switch (state) {
            case 0:
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                generateTokenFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$24$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // If the annotation function yields, state stays 1 and the frame is saved with
                // generateTokenFunc. On resume, execution enters case 1 and calls apply again,
                // skipping the map and function creation in case 0.
                generateTokenMap = (MapValue) generateTokenFunc.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                generateTokenAnnotations = generateTokenMap;
                annotationMap = $annotation_data;
                // Annotation keys take the form TypeName.memberName. The inspect entry below
                // follows the same pattern.
                generateTokenKey = "OutboundOAuth2Provider.generateToken";
                MapUtils.handleMapStore(annotationMap, generateTokenKey, generateTokenAnnotations);
                inspectFunc = new FPValue((Function<Object[], Object>) ___init::$annot_func$26$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                // Case 2 falls into case 3, which sets state to 3 before the call. A yield from
                // inspectFunc therefore saves state 3, and the resumed run skips the generateToken
                // step that has already been stored.
                state = 3;
                inspectMap = (MapValue) inspectFunc.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore($annotation_data, "OutboundOAuth2Provider.inspect", inspectMap);
            // States 4 to 7 have no step of their own. They, and every run that completes the
            // earlier steps, arrive at the per-type annotation processing.
            case 4:
            case 5:
            case 6:
            case 7:
                // Each of the twelve module types is processed against the same annotation map,
                // after both annotation entries are stored. The function then returns without
                // saving a frame, so a completed init leaves resumeIndex as it found it.
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$InboundOAuth2Provider);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$IntrospectionServerConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$Detail);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$OAuth2Error);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$OutboundOAuth2Provider);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$ClientCredentialsGrantConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$PasswordGrantConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$DirectTokenConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$RefreshConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$DirectTokenRefreshConfig);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$CachedToken);
                AnnotationUtils.processAnnotations((MapValue) $annotation_data, $type$RequestConfig);
                return;
            // An unrecognised state runs no step. Execution falls to the save block, which pushes
            // the same state back.
            default:
                break;
        }
        // Save the current state so the strand can resume here
        ballerina_oauth2__init_Frame frame = new ballerina_oauth2__init_Frame();
        frame._0 = null;
        frame._2 = generateTokenAnnotations;
        frame._3 = generateTokenFunc;
        frame._4 = generateTokenMap;
        frame._5 = annotationMap;
        frame._6 = generateTokenKey;
        frame._7 = unusedObject;
        frame._8 = inspectFunc;
        frame._9 = inspectMap;
        frame._10 = unusedMap;
        frame._11 = unusedKey;
        frame.state = state;
        // Pushes at resumeIndex and then increments it. This mirrors the pre-decrement pop at
        // entry, so nested frames unwind in last-in, first-out order.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Start phase of the module. It checks for cancellation, pops any saved frame, and does
     * nothing for states 0 to 3.
     */
    public static void ballerina_oauth2__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Pops a frame only when one was pushed earlier, and reads just its state.
            ballerina_oauth2__start_Frame frame = (ballerina_oauth2__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        // The module has nothing to start; any unknown state is saved back for resumption
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // Any other state is pushed straight back onto the frame stack unchanged, so a later
            // entry sees the same state again.
            default:
                {
                    ballerina_oauth2__start_Frame frame = new ballerina_oauth2__start_Frame();
                    frame._0 = null;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
    }

    /**
     * Adapts the FPValue call shape to the annotation function for generateToken by casting the
     * first argument to Strand. Init casts the returned object to MapValue before storing it.
     */
    public static Object $annot_func$24$lambda$(Object[] args) {
        return outbound_oauth2_provider.$annot_func$24((Strand) args[0]);
    }

    /**
     * The same adapter for the inspect annotation function. Its result is stored under
     * "OutboundOAuth2Provider.inspect".
     */
    public static Object $annot_func$26$lambda$(Object[] args) {
        return outbound_oauth2_provider.$annot_func$26((Strand) args[0]);
    }

}
