/*
 * Wraps an outbound JWT auth provider as a runtime object whose main job, generateToken, returns a
 * string token or an auth error. If the stored jwtIssuerConfig matches the module's inferred
 * issuer-config type, a new token is issued through getAuthTokenForJWTAuth. Otherwise the token
 * saved in the invocation context's authentication context is reused, and an empty token becomes a
 * prepared auth error. Any method can pause when the strand yields: it saves its locals and a
 * state number in a frame pushed onto aStrand.frames. On re-entry it pops that frame and jumps
 * back to the saved step. call, get and set give the runtime access to methods and the one field
 * by name.
 */
package ballerina.jwt;

import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Each method checks aStrand.cancel on every entry, including resumes. A cancelled strand
 * therefore throws before any work is done.
 */
public class OutboundJwtAuthProvider extends AbstractObjectValue implements ObjectValue {
    /**
     * Holds the issuer config of any type. __init writes it through set, and generateToken reads
     * it back through get("jwtIssuerConfig").
     */
    Object jwtIssuerConfig;

    /**
     * Works as a resumable state machine: state 0 is a fresh start, and each other state is a
     * point to resume after a yield. A yield in any callee leads to break suspend, which saves
     * every local and returns result, which is null at that point.
     */
    public Object generateToken(Strand aStrand) {
        aStrand.updateChannelDetails(new ChannelDetails[0]);
        if (aStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts as null or 0, so it can either be restored from the frame or filled
        // in as the steps run. Flags are kept as int 0/1 here but stored as booleans in the frame.
        String authToken = null;
        String empty = null;
        Object issuerConfig = null;
        Object issuerConfigValue = null;
        ObjectValue self = null;
        String configKey = null;
        int isConfigMap = 0;
        Object configCheck = null;
        String token = null;
        Object authResult = null;
        MapValue issuerConfigMap = null;
        Object configMapValue = null;
        Object tokenResult = null;
        int isStringToken = 0;
        Object tokenCheck = null;
        String tokenValue = null;
        String tokenString = null;
        Object tokenObject = null;
        String tokenCopy = null;
        int isErrorResult = 0;
        Object errorCheck = null;
        ErrorValue authError = null;
        ErrorValue authErrorCopy = null;
        Object errorObject = null;
        ErrorValue thrownError = null;
        String finalToken = null;
        String cachedToken = null;
        MapValue authContext = null;
        MapValue invocationContext = null;
        String contextKey = null;
        String tokenKey = null;
        String checkToken = null;
        String emptyValue = null;
        int isEmptyToken = 0;
        String errorMessage = null;
        ErrorValue preparedError = null;
        Object unusedObject = null;
        String unusedString = null;
        int state = 0;
        // Frames are used last-in first-out. When a callee yields, it pushes its frame before this
        // method pushes its own. On resume, this method pops its own frame first, then calls the
        // callee again, which pops the next one.
        if (aStrand.resumeIndex > 0) {
            // Resuming after a yield: restore the saved locals
            OutboundJwtAuthProvider_generateTokenFrame frame_0 = (OutboundJwtAuthProvider_generateTokenFrame) aStrand.frames[--aStrand.resumeIndex];
            authToken = frame_0.authToken;
            empty = frame_0.empty;
            issuerConfig = frame_0.issuerConfig;
            issuerConfigValue = frame_0.issuerConfigValue;
            self = frame_0.self;
            configKey = frame_0.configKey;
            isConfigMap = frame_0.isConfigMap ? 1 : 0;
            configCheck = frame_0.configCheck;
            token = frame_0.token;
            authResult = frame_0.authResult;
            issuerConfigMap = frame_0.issuerConfigMap;
            configMapValue = frame_0.configMapValue;
            tokenResult = frame_0.tokenResult;
            isStringToken = frame_0.isStringToken ? 1 : 0;
            tokenCheck = frame_0.tokenCheck;
            tokenValue = frame_0.tokenValue;
            tokenString = frame_0.tokenString;
            tokenObject = frame_0.tokenObject;
            tokenCopy = frame_0.tokenCopy;
            isErrorResult = frame_0.isErrorResult ? 1 : 0;
            errorCheck = frame_0.errorCheck;
            authError = frame_0.authError;
            authErrorCopy = frame_0.authErrorCopy;
            errorObject = frame_0.errorObject;
            thrownError = frame_0.thrownError;
            finalToken = frame_0.finalToken;
            cachedToken = frame_0.cachedToken;
            authContext = frame_0.authContext;
            invocationContext = frame_0.invocationContext;
            contextKey = frame_0.contextKey;
            tokenKey = frame_0.tokenKey;
            checkToken = frame_0.checkToken;
            emptyValue = frame_0.emptyValue;
            isEmptyToken = frame_0.isEmptyToken ? 1 : 0;
            errorMessage = frame_0.errorMessage;
            preparedError = frame_0.preparedError;
            unusedObject = frame_0.unusedObject;
            unusedString = frame_0.unusedString;
            state = frame_0.state;
        }
        Object result = null;

        suspend: {
            prepareError: {
                decide: {
                    compare: {
                        assign: {
                            checkError: {
                                checkString: {
                                    switch (state) {
                                        case 0:
                                            // authToken starts as "" so that a missing token on
                                            // either path is caught by the empty-token test
                                            // further down.
                                            empty = "";
                                            authToken = empty;
                                            self = this;
                                            configKey = "jwtIssuerConfig";
                                            issuerConfigValue = self.get(configKey);
                                            issuerConfig = issuerConfigValue;
                                            configCheck = issuerConfig;
                                            // This test alone chooses the path. A match issues a
                                            // fresh token, and anything else, such as a null
                                            // config, reuses the inbound token.
                                            isConfigMap = TypeChecker.checkIsType(configCheck,
                                                    ___init.$type$InferredJwtIssuerConfig) ? 1 : 0;
                                        case 1:
                                            if (isConfigMap > 0) {
                                                configMapValue = issuerConfig;
                                                issuerConfigMap = (MapValue) configMapValue;
                                                break;
                                            }
                                        // When the config does not match, case 1 falls through to
                                        // here.
                                        case 16:
                                        case 17:
                                            // No issuer config: reuse the token from inbound authentication
                                            state = 17;
                                            // On resume after a blocking extern call, the context
                                            // is taken from aStrand.returnValue instead of being
                                            // fetched again.
                                            if (aStrand.blockedOnExtern) {
                                                aStrand.blockedOnExtern = false;
                                                invocationContext = (MapValue) aStrand.returnValue;
                                            } else {
                                                invocationContext = invocation_context.getInvocationContext(aStrand);
                                            }
                                            if (aStrand.yield) {
                                                break suspend;
                                            }
                                            contextKey = "authenticationContext";
                                            // The casts assume the context map has an
                                            // authenticationContext map, and that it holds a
                                            // String under authToken.
                                            authContext = (MapValue) invocationContext.getOrThrow(contextKey);
                                            tokenKey = "authToken";
                                            cachedToken = (String) authContext.getOrThrow(tokenKey);
                                            authToken = cachedToken;
                                        case 18:
                                        case 19:
                                            break compare;
                                        // States 2 and 3 leave the switch and call
                                        // getAuthTokenForJWTAuth again. The callee then resumes
                                        // from its own saved frame.
                                        case 2:
                                        case 3:
                                            break;
                                        case 4:
                                        case 5:
                                            break checkString;
                                        case 6:
                                        case 7:
                                        case 12:
                                        case 13:
                                            break assign;
                                        case 8:
                                        case 9:
                                            break checkError;
                                        case 10:
                                        case 11:
                                            // Resuming in state 10 or 11 throws again the error
                                            // saved in the frame.
                                            throw thrownError;
                                        case 14:
                                        case 15:
                                            break compare;
                                        case 20:
                                        case 21:
                                            break decide;
                                        case 22:
                                        case 23:
                                            break prepareError;
                                        case 24:
                                        case 25:
                                        case 26:
                                        case 27:
                                        case 28:
                                        case 29:
                                            return result;
                                        // Any state not listed saves the frame and returns
                                        // straight away.
                                        default:
                                            break suspend;
                                    }
                                    // Issue a new token from the issuer config
                                    state = 3;
                                    tokenResult = outbound_jwt_auth_provider.getAuthTokenForJWTAuth(aStrand,
                                            issuerConfigMap, true);
                                    if (aStrand.yield) {
                                        break suspend;
                                    }
                                    authResult = tokenResult;
                                    tokenCheck = authResult;
                                    // The callee's result is checked at run time. A String becomes
                                    // the token, and an error is thrown below.
                                    isStringToken = TypeChecker.checkIsType(tokenCheck, BTypes.typeString) ? 1 : 0;
                                }
                                if (isStringToken > 0) {
                                    tokenObject = authResult;
                                    tokenString = (String) tokenObject;
                                    tokenValue = tokenString;
                                    tokenCopy = tokenValue;
                                    token = tokenCopy;
                                    break assign;
                                }
                                errorCheck = authResult;
                                isErrorResult = TypeChecker.checkIsType(errorCheck, BTypes.typeError) ? 1 : 0;
                            }
                            // An issuing error is thrown as an ErrorValue, not returned. This
                            // differs from the empty-token case, which returns its error.
                            if (isErrorResult > 0) {
                                thrownError = (ErrorValue) authResult;
                                throw thrownError;
                            }
                        }
                        finalToken = token;
                        authToken = finalToken;
                    }
                    checkToken = authToken;
                    emptyValue = "";
                    // Catches both an inbound context with an empty authToken and an issued token
                    // that is "".
                    isEmptyToken = TypeChecker.isEqual(checkToken, emptyValue) ? 1 : 0;
                }
                if (isEmptyToken > 0) {
                    // The message keeps the embedded newline and the indentation spaces exactly as
                    // written.
                    errorMessage = "JWT was not used during inbound authentication.\n                                    Provide OutboundJwtAuthProviderConfig to issue new token.";
                    break prepareError;
                }
                String tokenToReturn = authToken;
                // The token is cast to the union of string and AuthError, which matches the
                // method's declared result type.
                BType[] types = new BType[2];
                types[0] = BTypes.typeString;
                types[1] = ballerina.auth.___init.$type$AuthError;
                result = TypeChecker.checkCast(tokenToReturn, new BUnionType(types));
                return result;
            }
            // State 23 is recorded first, so a yield inside prepareAuthError resumes at case 23.
            state = 23;
            preparedError = ballerina.auth.utils.prepareAuthError(aStrand, errorMessage, true, null, false);
            if (aStrand.yield) {
                break suspend;
            }
            // The prepared error is returned as a value, so callers get an error result rather
            // than an exception.
            result = preparedError;
            return result;
        }

        // Yielded: save the locals so the call can resume later
        OutboundJwtAuthProvider_generateTokenFrame frame_full_0 = new OutboundJwtAuthProvider_generateTokenFrame();
        frame_full_0.authToken = authToken;
        frame_full_0.empty = empty;
        frame_full_0.issuerConfig = issuerConfig;
        frame_full_0.issuerConfigValue = issuerConfigValue;
        frame_full_0.self = self;
        frame_full_0.configKey = configKey;
        frame_full_0.isConfigMap = isConfigMap != 0;
        frame_full_0.configCheck = configCheck;
        frame_full_0.token = token;
        frame_full_0.authResult = authResult;
        frame_full_0.issuerConfigMap = issuerConfigMap;
        frame_full_0.configMapValue = configMapValue;
        frame_full_0.tokenResult = tokenResult;
        frame_full_0.isStringToken = isStringToken != 0;
        frame_full_0.tokenCheck = tokenCheck;
        frame_full_0.tokenValue = tokenValue;
        frame_full_0.tokenString = tokenString;
        frame_full_0.tokenObject = tokenObject;
        frame_full_0.tokenCopy = tokenCopy;
        frame_full_0.isErrorResult = isErrorResult != 0;
        frame_full_0.errorCheck = errorCheck;
        frame_full_0.authError = authError;
        frame_full_0.authErrorCopy = authErrorCopy;
        frame_full_0.errorObject = errorObject;
        frame_full_0.thrownError = thrownError;
        frame_full_0.finalToken = finalToken;
        frame_full_0.cachedToken = cachedToken;
        frame_full_0.authContext = authContext;
        frame_full_0.invocationContext = invocationContext;
        frame_full_0.contextKey = contextKey;
        frame_full_0.tokenKey = tokenKey;
        frame_full_0.checkToken = checkToken;
        frame_full_0.emptyValue = emptyValue;
        frame_full_0.isEmptyToken = isEmptyToken != 0;
        frame_full_0.errorMessage = errorMessage;
        frame_full_0.preparedError = preparedError;
        frame_full_0.unusedObject = unusedObject;
        frame_full_0.unusedString = unusedString;
        frame_full_0.state = state;
        aStrand.frames[aStrand.resumeIndex++] = frame_full_0;
        return result;
    }

    /**
     * From state 0 it sets result to null and returns it, without reading credential or
     * retryContext. The frame code runs only for a state outside 0 to 3.
     */
    public Object inspect(Strand aStrand, MapValue credential, boolean retryContext) {
        aStrand.updateChannelDetails(new ChannelDetails[0]);
        if (aStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        int state = 0;
        if (aStrand.resumeIndex > 0) {
            OutboundJwtAuthProvider_inspectFrame frame_0 = (OutboundJwtAuthProvider_inspectFrame) aStrand.frames[--aStrand.resumeIndex];
            credential = frame_0.value;
            retryContext = frame_0.validate;
            pending = frame_0.pending;
            state = frame_0.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                OutboundJwtAuthProvider_inspectFrame frame_full_0 = new OutboundJwtAuthProvider_inspectFrame();
                frame_full_0.value = credential;
                frame_full_0.validate = retryContext;
                frame_full_0.pending = pending;
                frame_full_0.state = state;
                aStrand.frames[aStrand.resumeIndex++] = frame_full_0;
                return result;
        }
        return result;
    }

    /**
     * From state 0 it stores the config in the field through set, so checkFieldUpdate runs first.
     * createBalCtx is kept only in the frame.
     */
    public void __init(Strand aStrand, Object jwtIssuerConfig, boolean createBalCtx) {
        aStrand.updateChannelDetails(new ChannelDetails[0]);
        if (aStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue self = null;
        String key = null;
        Object check = null;
        int state = 0;
        if (aStrand.resumeIndex > 0) {
            OutboundJwtAuthProvider___initFrame frame_0 = (OutboundJwtAuthProvider___initFrame) aStrand.frames[--aStrand.resumeIndex];
            jwtIssuerConfig = frame_0.config;
            createBalCtx = frame_0.validate;
            result = frame_0.pending;
            self = frame_0.self;
            key = frame_0.key;
            check = frame_0.check;
            state = frame_0.state;
        }
        switch (state) {
            case 0:
                this.set("jwtIssuerConfig", jwtIssuerConfig);
            case 1:
            case 2:
            case 3:
                break;
            default:
                OutboundJwtAuthProvider___initFrame frame_full_0 = new OutboundJwtAuthProvider___initFrame();
                frame_full_0.config = jwtIssuerConfig;
                frame_full_0.validate = createBalCtx;
                frame_full_0.pending = result;
                frame_full_0.self = self;
                frame_full_0.key = key;
                frame_full_0.check = check;
                frame_full_0.state = state;
                aStrand.frames[aStrand.resumeIndex++] = frame_full_0;
                return;
        }
    }

    public OutboundJwtAuthProvider(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        switch (funcName) {
            case "__init":
                this.__init(strand, args[0], (Boolean) args[1]);
                return null;
            case "generateToken":
                return this.generateToken(strand);
            case "inspect":
                return this.inspect(strand, (MapValue) args[0], (Boolean) args[1]);
        }
        throw new BLangRuntimeException("No such field or method: " + funcName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "jwtIssuerConfig":
                return jwtIssuerConfig;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate from the base class runs before the name is matched. An unknown name
        // still throws afterwards.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "jwtIssuerConfig":
                this.jwtIssuerConfig = value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
