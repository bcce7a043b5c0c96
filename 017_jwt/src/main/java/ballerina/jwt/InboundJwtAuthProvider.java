/*
 * Authenticates a JWT string: authenticate splits the token on dots and rejects anything that is
 * not three parts. It then asks the jwtCache held in the validator config whether the token is
 * already known. A cached token is answered from the cache; an uncached one is checked with
 * validateJwt and, if it passes, is added to the cache with its exp claim. Both successful paths
 * set the authentication context before returning true. The provider keeps its config in one field
 * set by __init, while call, get and set route access by name. Each method can pause part-way,
 * store its locals in a frame on the strand, and continue later from the saved state.
 */
package ballerina.jwt;

import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.Split;

//Represents inbound JWT authentication provider
public class InboundJwtAuthProvider extends AbstractObjectValue implements ObjectValue {

    /**
     * Validator config stored by __init through set. authenticate reads it back through get each
     * time it needs it, and its jwtCache entry is used as an object with a hasKey method.
     */
    MapValue jwtValidatorConfig;

    /**
     * Authenticates the request against the given JWT.
     *
     * @param credential  the JWT to authenticate
     * @return `true` if authentication is successful, `false` if not, or an `AuthError` if JWT validation fails
     */
    public Object authenticate(Strand strand, String credential, boolean credentialIsSet) {
        // Records no channel details for this call. A cancelled strand stops here with a
        // cancelled-future error before any work is done.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared up front so a suspension can copy all of them into a frame and a
        // resumed call can restore them; each starts as null, zero or false.
        ArrayValue parts = null;
        String splitInput = null;
        String delimiter = null;
        ArrayValue splitResult = null;
        Object partsObject = null;
        ArrayValue partsRef = null;
        long partCount = 0L;
        long expectedCount = 0L;
        boolean lengthMismatch = false;
        Object pendingResultValue = null;
        boolean authenticated = false;
        ObjectValue jwtCache = null;
        MapValue validatorConfig = null;
        ObjectValue self = null;
        String configKey = null;
        String cacheKey = null;
        String cacheToken = null;
        boolean hasCacheEntry = false;
        Object cachedResult = null;
        MapValue cacheConfig = null;
        ObjectValue cacheSelf = null;
        String cacheConfigKey = null;
        String cacheLookupToken = null;
        Object cacheLookupResult = null;
        boolean isCachedPayload = false;
        Object cachedPayloadObj = null;
        MapValue cachedPayload = null;
        Object cachedPayloadRef = null;
        String authContextToken = null;
        Object authContextNull = null;
        Object pendingPayload = null;
        boolean cacheStored = false;
        Object pendingCache = null;
        boolean validated = false;
        Object validationResult = null;
        String validationToken = null;
        MapValue validationConfig = null;
        ObjectValue validationSelf = null;
        String validationConfigKey = null;
        Object validateResult = null;
        boolean isPayload = false;
        Object payloadObj = null;
        MapValue payload = null;
        Object payloadRef = null;
        String payloadToken = null;
        Object payloadNull = null;
        MapValue cacheStore = null;
        ObjectValue cacheOwner = null;
        String cacheStoreKey = null;
        String cacheStoreToken = null;
        long expiry = 0L;
        MapValue expiryPayload = null;
        Object expiryPayloadObj = null;
        String expiryKey = null;
        MapValue cachePayload = null;
        Object cachePayloadObj = null;
        Object cachePayloadNull = null;
        Object finalPending = null;
        boolean finalFlag = false;
        ErrorValue authError = null;
        ErrorValue authErrorCast = null;
        ErrorValue validationError = null;
        Object validationErrorObj = null;
        String errorMessage = null;
        ErrorValue errorCause = null;
        ErrorValue authErrorValue = null;
        int state = 0;
        // A positive resumeIndex means an earlier run of this call paused. Pop its frame, restore
        // every local including credential and state, and continue at the saved state instead of
        // 0.
        if (strand.resumeIndex > 0) {
            InboundJwtAuthProvider_authenticateFrame frame = (InboundJwtAuthProvider_authenticateFrame) strand.frames[--strand.resumeIndex];
            credential = frame.token;
            credentialIsSet = frame.flag;
            parts = frame.parts;
            splitInput = frame.splitInput;
            delimiter = frame.delimiter;
            splitResult = frame.splitResult;
            partsObject = frame.partsObject;
            partsRef = frame.partsRef;
            partCount = frame.partCount;
            expectedCount = frame.expectedCount;
            lengthMismatch = frame.lengthMismatch;
            pendingResultValue = frame.pendingResultValue;
            authenticated = frame.authenticated;
            jwtCache = frame.jwtCache;
            validatorConfig = frame.validatorConfig;
            self = frame.self;
            configKey = frame.configKey;
            cacheKey = frame.cacheKey;
            cacheToken = frame.cacheToken;
            hasCacheEntry = frame.hasCacheEntry;
            cachedResult = frame.cachedResult;
            cacheConfig = frame.cacheConfig;
            cacheSelf = frame.cacheSelf;
            cacheConfigKey = frame.cacheConfigKey;
            cacheLookupToken = frame.cacheLookupToken;
            cacheLookupResult = frame.cacheLookupResult;
            isCachedPayload = frame.isCachedPayload;
            cachedPayloadObj = frame.cachedPayloadObj;
            cachedPayload = frame.cachedPayload;
            cachedPayloadRef = frame.cachedPayloadRef;
            authContextToken = frame.authContextToken;
            authContextNull = frame.authContextNull;
            pendingPayload = frame.pendingPayload;
            cacheStored = frame.cacheStored;
            pendingCache = frame.pendingCache;
            validated = frame.validated;
            validationResult = frame.validationResult;
            validationToken = frame.validationToken;
            validationConfig = frame.validationConfig;
            validationSelf = frame.validationSelf;
            validationConfigKey = frame.validationConfigKey;
            validateResult = frame.validateResult;
            isPayload = frame.isPayload;
            payloadObj = frame.payloadObj;
            payload = frame.payload;
            payloadRef = frame.payloadRef;
            payloadToken = frame.payloadToken;
            payloadNull = frame.payloadNull;
            cacheStore = frame.cacheStore;
            cacheOwner = frame.cacheOwner;
            cacheStoreKey = frame.cacheStoreKey;
            cacheStoreToken = frame.cacheStoreToken;
            expiry = frame.expiry;
            expiryPayload = frame.expiryPayload;
            expiryPayloadObj = frame.expiryPayloadObj;
            expiryKey = frame.expiryKey;
            cachePayload = frame.cachePayload;
            cachePayloadObj = frame.cachePayloadObj;
            cachePayloadNull = frame.cachePayloadNull;
            finalPending = frame.finalPending;
            finalFlag = frame.finalFlag;
            authError = frame.authError;
            authErrorCast = frame.authErrorCast;
            validationError = frame.validationError;
            validationErrorObj = frame.validationErrorObj;
            errorMessage = frame.errorMessage;
            errorCause = frame.errorCause;
            authErrorValue = frame.authErrorValue;
            state = frame.state;
        }
        // Assigned only just before a return statement, so when the call pauses it returns null.
        Object result = null;
        // Each call that may yield records its state, so that a resumed strand continues at that call.
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    splitInput = credential;
                    // The delimiter is the regular expression for a literal dot, which splits a
                    // well-formed token into its three segments.
                    delimiter = "\\.";
                case 1:
                    // State is set before the call, so a yield inside split resumes at this label
                    // and repeats the split with the saved input.
                    state = 1;
                    splitResult = Split.split(strand, splitInput, delimiter);
                    if (strand.yield) {
                        break suspend;
                    }
                    parts = splitResult;
                    partsRef = parts;
                    partsObject = partsRef;
                case 2:
                case 3:
                    state = 3;
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        // After a resume from a blocking external length call, the count is taken
                        // from strand.returnValue rather than calling length again.
                        partCount = TypeChecker.anyToInt(strand.returnValue);
                    } else {
                        partCount = built_in_methods.length(strand, partsObject, true);
                    }
                    // A yield here is saved with state 3, so the resumed call takes the
                    // returnValue branch above.
                    if (strand.yield) {
                        break suspend;
                    }
                    expectedCount = 3L;
                    // For example, a.b gives two parts and a.b.c.d gives four; both are
                    // mismatches, and only exactly three parts go on.
                    lengthMismatch = partCount != expectedCount;
                case 4:
                case 5:
                    // A JWT must consist of exactly three dot-separated parts
                    if (lengthMismatch) {
                        // A malformed token is typed as boolean|AuthError, the method's result
                        // type, and returns false: not authenticated, but not an error either.
                        result = TypeChecker.checkCast(false, new BUnionType(
                                new BType[]{BTypes.typeBoolean, ballerina.auth.___init.$type$AuthError}));
                        return result;
                    }
                    self = this;
                    configKey = "jwtValidatorConfig";
                    // The config is read through get rather than from the field directly.
                    // getOrThrow then fetches the jwtCache object whose hasKey answer picks the
                    // path.
                    validatorConfig = (MapValue) self.get(configKey);
                    cacheKey = "jwtCache";
                    jwtCache = (ObjectValue) validatorConfig.getOrThrow(cacheKey);
                    cacheToken = credential;
                case 8:
                case 9:
                    state = 9;
                    // The trailing true passed after each argument here is that argument's is-set
                    // flag.
                    hasCacheEntry = ((Boolean) jwtCache.call(strand, "hasKey",
                            new Object[]{cacheToken, true})).booleanValue();
                    if (strand.yield) {
                        break suspend;
                    }
                case 10:
                case 11:
                    // On a hit, continue jumps to state 13, because the cache branch sits further
                    // down the switch. A miss falls straight through to validation.
                    if (hasCacheEntry) {
                        cacheSelf = this;
                        cacheConfigKey = "jwtValidatorConfig";
                        cacheConfig = (MapValue) cacheSelf.get(cacheConfigKey);
                        cacheLookupToken = credential;
                        state = 13;
                        continue;
                    }
                case 22:
                case 23:
                    validationToken = credential;
                    validationSelf = this;
                    validationConfigKey = "jwtValidatorConfig";
                    validationConfig = (MapValue) validationSelf.get(validationConfigKey);
                case 24:
                case 25:
                    state = 25;
                    // The credential and the full validator config go to validateJwt. Its result
                    // is either a JwtPayload map or an error value, and the type check below picks
                    // the branch.
                    validateResult = jwt_validator.validateJwt(strand, validationToken, true, validationConfig, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    validationResult = validateResult;
                    payloadObj = validationResult;
                    isPayload = TypeChecker.checkIsType(payloadObj, ___init.$type$JwtPayload);
                case 26:
                case 27:
                    // A payload jumps to state 29 to set the context and fill the cache.
                    if (isPayload) {
                        payloadRef = validationResult;
                        payload = (MapValue) payloadRef;
                        payloadToken = credential;
                        payloadNull = null;
                        state = 29;
                        continue;
                    }
                    // Any result that is not a JwtPayload is handled as the validation error and
                    // becomes the cause of the AuthError built below.
                    validationErrorObj = validationResult;
                    validationError = (ErrorValue) validationErrorObj;
                    authErrorCast = validationError;
                    authError = authErrorCast;
                    errorMessage = "JWT validation failed.";
                    errorCause = authError;
                case 34:
                case 35:
                    state = 35;
                    // Wraps the validation error as the cause of an AuthError with a fixed
                    // message. The AuthError is returned as the result rather than thrown.
                    authErrorValue = ballerina.auth.utils.prepareAuthError(strand, errorMessage, true, errorCause, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = authErrorValue;
                    return result;
                // Reached only by the continue from state 27 or by a resume at 29 or 31, because
                // the error path above always returns first.
                case 28:
                case 29:
                    state = 29;
                    // The context is set from the fresh payload before anything is cached; a
                    // resume at 29 repeats this call.
                    inbound_jwt_auth_provider.setAuthenticationContext(strand, payload, true, payloadToken, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    // Cache storage again reads the config through get and uses the raw credential
                    // as the key.
                    cacheOwner = this;
                    cacheStoreKey = "jwtValidatorConfig";
                    cacheStore = (MapValue) cacheOwner.get(cacheStoreKey);
                    cacheStoreToken = credential;
                    expiryPayloadObj = validationResult;
                    expiryPayload = (MapValue) expiryPayloadObj;
                    expiryKey = "exp";
                    // The payload's exp claim is converted to an integer and passed as the expiry
                    // of the new cache entry.
                    expiry = TypeChecker.anyToInt(expiryPayload.getOrThrow(expiryKey));
                    cachePayloadObj = validationResult;
                    cachePayload = (MapValue) cachePayloadObj;
                    cachePayloadNull = null;
                case 30:
                case 31:
                    state = 31;
                    // Stores the validated payload under the raw token, so a later call with the
                    // same token passes hasKey and takes the cache branch.
                    inbound_jwt_auth_provider.addToAuthenticationCache(strand, cacheStore, true, cacheStoreToken, true,
                            expiry, true, cachePayload, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    // True is returned only after both the context and the cache entry have been
                    // set.
                    result = TypeChecker.checkCast(true, new BUnionType(
                            new BType[]{BTypes.typeBoolean, ballerina.auth.___init.$type$AuthError}));
                    return result;
                // Cache branch, reached by the continue from state 11 or by a resume at 13 or 17.
                case 12:
                case 13:
                    state = 13;
                    // Looks the token up using the config read just before the jump.
                    cacheLookupResult = inbound_jwt_auth_provider.authenticateFromCache(strand, cacheConfig, true,
                            cacheLookupToken, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    cachedResult = cacheLookupResult;
                    cachedPayloadObj = cachedResult;
                    isCachedPayload = TypeChecker.checkIsType(cachedPayloadObj, ___init.$type$JwtPayload);
                case 14:
                case 15:
                    // Any cache result other than a JwtPayload returns false. The token is not
                    // validated again on this path.
                    if (!isCachedPayload) {
                        result = TypeChecker.checkCast(false, new BUnionType(
                                new BType[]{BTypes.typeBoolean, ballerina.auth.___init.$type$AuthError}));
                        return result;
                    }
                    cachedPayloadRef = cachedResult;
                    cachedPayload = (MapValue) cachedPayloadRef;
                    authContextToken = credential;
                    authContextNull = null;
                case 16:
                case 17:
                    state = 17;
                    // A cached payload sets the authentication context just as a freshly validated
                    // one does, then the call returns true.
                    inbound_jwt_auth_provider.setAuthenticationContext(strand, cachedPayload, true, authContextToken,
                            true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = TypeChecker.checkCast(true, new BUnionType(
                            new BType[]{BTypes.typeBoolean, ballerina.auth.___init.$type$AuthError}));
                    return result;
                // These labels return result as it stands; any state without a label breaks out
                // and is saved like a yield.
                case 6:
                case 7:
                case 18:
                case 19:
                case 20:
                case 21:
                case 32:
                case 33:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                    return result;
                default:
                    break suspend;
            }
        }
        // Suspension path: all parameters and locals plus the current state go into a new frame.
        InboundJwtAuthProvider_authenticateFrame frame = new InboundJwtAuthProvider_authenticateFrame();
        frame.token = credential;
        frame.flag = credentialIsSet;
        frame.parts = parts;
        frame.splitInput = splitInput;
        frame.delimiter = delimiter;
        frame.splitResult = splitResult;
        frame.partsObject = partsObject;
        frame.partsRef = partsRef;
        frame.partCount = partCount;
        frame.expectedCount = expectedCount;
        frame.lengthMismatch = lengthMismatch;
        frame.pendingResultValue = pendingResultValue;
        frame.authenticated = authenticated;
        frame.jwtCache = jwtCache;
        frame.validatorConfig = validatorConfig;
        frame.self = self;
        frame.configKey = configKey;
        frame.cacheKey = cacheKey;
        frame.cacheToken = cacheToken;
        frame.hasCacheEntry = hasCacheEntry;
        frame.cachedResult = cachedResult;
        frame.cacheConfig = cacheConfig;
        frame.cacheSelf = cacheSelf;
        frame.cacheConfigKey = cacheConfigKey;
        frame.cacheLookupToken = cacheLookupToken;
        frame.cacheLookupResult = cacheLookupResult;
        frame.isCachedPayload = isCachedPayload;
        frame.cachedPayloadObj = cachedPayloadObj;
        frame.cachedPayload = cachedPayload;
        frame.cachedPayloadRef = cachedPayloadRef;
        frame.authContextToken = authContextToken;
        frame.authContextNull = authContextNull;
        frame.pendingPayload = pendingPayload;
        frame.cacheStored = cacheStored;
        frame.pendingCache = pendingCache;
        frame.validated = validated;
        frame.validationResult = validationResult;
        frame.validationToken = validationToken;
        frame.validationConfig = validationConfig;
        frame.validationSelf = validationSelf;
        frame.validationConfigKey = validationConfigKey;
        frame.validateResult = validateResult;
        frame.isPayload = isPayload;
        frame.payloadObj = payloadObj;
        frame.payload = payload;
        frame.payloadRef = payloadRef;
        frame.payloadToken = payloadToken;
        frame.payloadNull = payloadNull;
        frame.cacheStore = cacheStore;
        frame.cacheOwner = cacheOwner;
        frame.cacheStoreKey = cacheStoreKey;
        frame.cacheStoreToken = cacheStoreToken;
        frame.expiry = expiry;
        frame.expiryPayload = expiryPayload;
        frame.expiryPayloadObj = expiryPayloadObj;
        frame.expiryKey = expiryKey;
        frame.cachePayload = cachePayload;
        frame.cachePayloadObj = cachePayloadObj;
        frame.cachePayloadNull = cachePayloadNull;
        frame.finalPending = finalPending;
        frame.finalFlag = finalFlag;
        frame.authError = authError;
        frame.authErrorCast = authErrorCast;
        frame.validationError = validationError;
        frame.validationErrorObj = validationErrorObj;
        frame.errorMessage = errorMessage;
        frame.errorCause = errorCause;
        frame.authErrorValue = authErrorValue;
        frame.state = state;
        // The frame is pushed at resumeIndex, and the restore block pops it from the same slot on
        // the next call, so nested calls unwind in reverse order.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stores the given config in the provider. State 0 falls through to break, so a fresh call
     * finishes without pausing.
     */
    public void __init(Strand strand, MapValue jwtValidatorConfig, boolean jwtValidatorConfigIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue configCopy = null;
        ObjectValue selfRef = null;
        String key = null;
        Object valueObj = null;
        int state = 0;
        // Restores the parameters, locals and state from a frame left by an earlier run of this
        // call.
        if (strand.resumeIndex > 0) {
            InboundJwtAuthProvider___initFrame frame = (InboundJwtAuthProvider___initFrame) strand.frames[--strand.resumeIndex];
            jwtValidatorConfig = frame.config;
            jwtValidatorConfigIsSet = frame.flag;
            configCopy = frame.configCopy;
            selfRef = frame.selfRef;
            key = frame.key;
            valueObj = frame.valueObj;
            state = frame.state;
        }
        switch (state) {
            case 0:
                ((ObjectValue) this).set("jwtValidatorConfig", jwtValidatorConfig);
            case 1:
            case 2:
            case 3:
                break;
            // A state outside 0 to 3 saves the parameters, locals and state in a frame on the
            // strand and returns.
            default:
                InboundJwtAuthProvider___initFrame frame = new InboundJwtAuthProvider___initFrame();
                frame.config = jwtValidatorConfig;
                frame.flag = jwtValidatorConfigIsSet;
                frame.configCopy = configCopy;
                frame.selfRef = selfRef;
                frame.key = key;
                frame.valueObj = valueObj;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    /**
     * Passes the object's type to the base value; jwtValidatorConfig stays null until __init runs.
     */
    public InboundJwtAuthProvider(BObjectType type  ) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String fieldName, Object[] args ) {

        switch(fieldName) {
            case "__init":
                // __init has no result, so the dispatcher returns null for it.
                __init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "authenticate":
                return authenticate(strand, (String) args[0], (Boolean) args[1]);
            default:
                break;
        }
        // Any name other than __init or authenticate throws BLangRuntimeException.
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public Object get(String fieldName  ) {

        switch(fieldName) {

            case "jwtValidatorConfig":
                return this.jwtValidatorConfig;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch(fieldName) {

            case "jwtValidatorConfig":
                this.jwtValidatorConfig = (MapValue)value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
