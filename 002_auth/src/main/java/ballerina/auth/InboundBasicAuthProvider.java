/*
 * Authenticates a Basic credential as a runtime object. __init stores a config map in the
 * basicAuthConfig field, and authenticate reads its tableName to look up the decoded user's stored
 * password and scopes, then fills the invocation context. Both methods share one suspension scheme
 * on the Strand with the helpers they call. When a callee sets strand.yield, the caller pushes its
 * locals and state onto strand.frames and returns; the next call with resumeIndex above zero pops
 * that frame and re-enters its switch at the saved state. Frames form a stack, so the outer
 * method's frame is pushed after the callee's and popped before it.
 */
package ballerina.auth;

import ballerina.crypto.crypto;
import ballerina.encoding.encoding;
import ballerina.runtime.AuthenticationContext;
import ballerina.runtime.Principal;
import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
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
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.ToByteArray;

/**
 * Checks a Basic credential (Base64 of "username:password") against the users in the config
 * store: the password of user U is the value of "TABLE.U.password" (TABLE being the
 * BasicAuthConfig's tableName, "b7a.users" by default), either as it is or as "{SHA256}",
 * "{SHA384}" or "{SHA512}" followed by the hex digest of the password; "TABLE.U.scopes" lists
 * the user's scopes, comma-separated.
 */
public class InboundBasicAuthProvider extends AbstractObjectValue implements ObjectValue {

    /**
     * Written only through set("basicAuthConfig", ...) from __init, and read by authenticate for
     * its tableName, so __init must run before authenticate.
     */
    MapValue basicAuthConfig;

    /**
     * Keeps the given BasicAuthConfig, or, without one, a config whose tableName is "b7a.users".
     */
    public void __init(Strand strand, Object basicAuthConfig, boolean basicAuthConfigGiven) {
        // Declares no worker channels for this call; a cancelled strand makes the method throw
        // before any state is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isConfig = false;
        MapValue config = null;
        ObjectValue self = null;
        String fieldName = null;
        MapValue defaultConfig = null;
        String tableNameKey = null;
        String tableName = null;
        int state = 0;
        // A positive resumeIndex means an earlier call saved a frame, and popping it restores the
        // locals and the state to resume at. The basicAuthConfig restored here is the parameter,
        // which shadows the field of the same name.
        if (strand.resumeIndex > 0) {
            InboundBasicAuthProvider___initFrame frame = (InboundBasicAuthProvider___initFrame) strand.frames[--strand.resumeIndex];
            basicAuthConfig = frame._1;
            basicAuthConfigGiven = frame._syn0;
            isConfig = frame._2;
            config = frame._4;
            self = frame._6;
            fieldName = frame._7;
            defaultConfig = frame._8;
            tableNameKey = frame._9;
            tableName = frame._10;
            state = frame.state;
        }
        // Without the given flag the argument counts as absent, so the default-config branch below
        // runs.
        if (!basicAuthConfigGiven) {
            basicAuthConfig = null;
        }
        switch (state) {
            case 0:
                self = this;
                fieldName = "basicAuthConfig";
                // A value that fails the BasicAuthConfig type check gets a fresh default config
                // whose tableName is "b7a.users".
                isConfig = TypeChecker.checkIsType(basicAuthConfig, ___init.$type$BasicAuthConfig);
                if (isConfig) {
                    config = (MapValue) basicAuthConfig;
                } else {
                    defaultConfig = new BasicAuthConfig(___init.$type$BasicAuthConfig);
                    tableNameKey = "tableName";
                    tableName = "b7a.users";
                    MapUtils.handleMapStore(defaultConfig, tableNameKey, tableName);
                    config = defaultConfig;
                }
                // Going through self.set runs checkFieldUpdate before the field is written. Case 0
                // then falls through to the return.
                self.set(fieldName, config);
            case 1:
            case 2:
            case 3:
                return;
            // A state outside 0 to 3 leaves the switch and is saved back as a new frame.
            default:
                break;
        }
        InboundBasicAuthProvider___initFrame frame = new InboundBasicAuthProvider___initFrame();
        frame._1 = basicAuthConfig;
        frame._syn0 = basicAuthConfigGiven;
        frame._2 = isConfig;
        frame._4 = config;
        frame._6 = self;
        frame._7 = fieldName;
        frame._8 = defaultConfig;
        frame._9 = tableNameKey;
        frame._10 = tableName;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * true when the credential's user is in the config store with that password (then the
     * invocation context gets the user as its principal and the credential as its Basic
     * authentication token), false for another password, an unknown user or an empty credential,
     * or the AuthError of a credential not of the form Base64("username:password"). Each call that
     * may yield records its state first, so a resumed call goes on from that call.
     */
    public Object authenticate(Strand strand, String credential, boolean credentialGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean credentialEmpty = false;
        Object extractResult = null;
        ArrayValue usernameAndPassword = null;
        ErrorValue extractError = null;
        String username = null;
        String password = null;
        String storedPassword = null;
        long algorithm = 0;
        String storedHash = null;
        ArrayValue passwordBytes = null;
        ArrayValue digest = null;
        String hexDigest = null;
        boolean authenticated = false;
        MapValue invocationContext = null;
        MapValue principal = null;
        String tableName = null;
        String scopesValue = null;
        ArrayValue scopes = null;
        MapValue authenticationContext = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            InboundBasicAuthProvider_authenticateFrame frame = (InboundBasicAuthProvider_authenticateFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            credential = frame._1;
            credentialGiven = frame._syn0;
            credentialEmpty = frame._4;
            extractResult = frame._5;
            usernameAndPassword = frame._9;
            extractError = frame._22;
            algorithm = frame._29;
            username = frame._35;
            password = frame._36;
            storedPassword = frame._37;
            storedHash = frame._40;
            passwordBytes = frame._48;
            digest = frame._49;
            hexDigest = frame._50;
            authenticated = frame._81;
            invocationContext = frame._83;
            principal = frame._84;
            scopesValue = frame._97;
            tableName = frame._98;
            scopes = frame._99;
            authenticationContext = frame._100;
            state = frame.state;
        }
        // Every value returned is cast to boolean|AuthError, the method's result type.
        BType resultType = new BUnionType(new BType[]{BTypes.typeBoolean, ___init.$type$AuthError});
        suspend: while (true) {
            switch (state) {
                case 0:
                    // An empty credential is rejected before any decoding, so it yields false
                    // rather than an AuthError.
                    credentialEmpty = "".equals(credential);
                    if (credentialEmpty) {
                        result = TypeChecker.checkCast(false, resultType);
                        return result;
                    }
                case 1:
                    // Each state is written before its call, so a resumed run re-enters at this
                    // case and repeats the call that yielded. When nothing yields, the case labels
                    // fall through in order.
                    state = 1;
                    extractResult = utils.extractUsernameAndPassword(strand, credential, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    // A decoding or format failure is returned unchanged, as the AuthError that
                    // extractUsernameAndPassword built.
                    if (extractResult instanceof ErrorValue) {
                        extractError = (ErrorValue) extractResult;
                        result = TypeChecker.checkCast(extractError, resultType);
                        return result;
                    }
                    usernameAndPassword = (ArrayValue) extractResult;
                    // Index 0 is the user name and index 1 the password, in the order
                    // extractUsernameAndPassword returns them.
                    username = usernameAndPassword.getString(0);
                    password = usernameAndPassword.getString(1);
                    // With the default config this is "b7a.users".
                    tableName = (String) basicAuthConfig.get("tableName");
                case 2:
                    state = 2;
                    // Looks up "TABLE.user.password", for example "b7a.users.user.password"; an
                    // unknown user gives "".
                    storedPassword = inbound_basic_auth_provider.getConfigAuthValue(strand, tableName + "." + username,
                            true, "password", true);
                    if (strand.yield) {
                        break suspend;
                    }
                    // no such user
                    if (storedPassword.isEmpty()) {
                        authenticated = false;
                        // Setting state 8 and continuing re-enters the switch at the shared check,
                        // skipping every hashing step.
                        state = 8;
                        continue;
                    }
                    // The prefix picks the digest. A stored value with none of the three prefixes
                    // is compared with the password as plain text, exactly and case-sensitively.
                    if (storedPassword.startsWith("{SHA256}")) {
                        algorithm = 256;
                    } else if (storedPassword.startsWith("{SHA384}")) {
                        algorithm = 384;
                    } else if (storedPassword.startsWith("{SHA512}")) {
                        algorithm = 512;
                    } else {
                        algorithm = 0;
                        authenticated = password.equals(storedPassword);
                        state = 8;
                        continue;
                    }
                case 3:
                    state = 3;
                    // For "{SHA256}ab12" this yields "ab12".
                    storedHash = inbound_basic_auth_provider.extractHash(strand, storedPassword, true);
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    // The submitted password is hashed as its UTF-8 bytes.
                    passwordBytes = ToByteArray.toByteArray(strand, password, "UTF-8");
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    // algorithm is 256, 384 or 512 here, because the plain-text case leaves before
                    // case 3.
                    if (algorithm == 256) {
                        digest = crypto.hashSha256(strand, passwordBytes, true);
                    } else if (algorithm == 384) {
                        digest = crypto.hashSha384(strand, passwordBytes, true);
                    } else {
                        digest = crypto.hashSha512(strand, passwordBytes, true);
                    }
                    if (strand.yield) {
                        break suspend;
                    }
                case 6:
                    state = 6;
                    hexDigest = encoding.encodeHex(strand, digest, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    // The hex digest is compared ignoring case, so the stored hash may be written
                    // in upper- or lower-case hex.
                    authenticated = hexDigest.equalsIgnoreCase(storedHash);
                case 7:
                // Case 7 has no step of its own. The plain-text and hashed paths meet here with
                // authenticated already set.
                case 8:
                    if (!authenticated) {
                        result = TypeChecker.checkCast(false, resultType);
                        return result;
                    }
                case 9:
                    state = 9;
                    // Scopes are read only for an authenticated user. A user without a scopes
                    // entry gets "" and so an empty scope list.
                    scopesValue = inbound_basic_auth_provider.getConfigAuthValue(strand, tableName + "." + username,
                            true, "scopes", true);
                    if (strand.yield) {
                        break suspend;
                    }
                case 10:
                    state = 10;
                    scopes = inbound_basic_auth_provider.getArray(strand, scopesValue, true);
                    if (strand.yield) {
                        break suspend;
                    }
                case 11:
                    state = 11;
                    // When the strand was blocked on an external call, the invocation context it
                    // returned is taken from strand.returnValue and the flag is cleared, instead
                    // of calling getInvocationContext again.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        invocationContext = (MapValue) strand.returnValue;
                    } else {
                        invocationContext = invocation_context.getInvocationContext(strand);
                    }
                    if (strand.yield) {
                        break suspend;
                    }
                    // The principal's userId and username are both the user name. Its claims start
                    // as an empty map, and its scopes are the list read above.
                    principal = new Principal(ballerina.runtime.___init.$type$Principal);
                    MapUtils.handleMapStore(principal, "userId", username);
                    MapUtils.handleMapStore(principal, "username", username);
                    MapUtils.handleMapStore(principal, "claims", new MapValueImpl<>(new BMapType(BTypes.typeAny)));
                    MapUtils.handleMapStore(principal, "scopes", scopes);
                    MapUtils.handleMapStore(invocationContext, "principal", principal);
                    authenticationContext = new AuthenticationContext(ballerina.runtime.___init.$type$AuthenticationContext);
                    MapUtils.handleMapStore(authenticationContext, "scheme", "basic");
                    // The token kept is the credential as received, still Base64-encoded.
                    MapUtils.handleMapStore(authenticationContext, "authToken", credential);
                    MapUtils.handleMapStore(invocationContext, "authenticationContext", authenticationContext);
                    result = TypeChecker.checkCast(true, resultType);
                    return result;
                default:
                    break suspend;
            }
        }
        // Reached only through break suspend after a yield. It saves every local and the state, so
        // the next call resumes at the case that yielded, and returns the result so far.
        InboundBasicAuthProvider_authenticateFrame frame = new InboundBasicAuthProvider_authenticateFrame();
        frame._0 = result;
        frame._1 = credential;
        frame._syn0 = credentialGiven;
        frame._4 = credentialEmpty;
        frame._5 = extractResult;
        frame._9 = usernameAndPassword;
        frame._22 = extractError;
        frame._29 = algorithm;
        frame._35 = username;
        frame._36 = password;
        frame._37 = storedPassword;
        frame._40 = storedHash;
        frame._48 = passwordBytes;
        frame._49 = digest;
        frame._50 = hexDigest;
        frame._81 = authenticated;
        frame._83 = invocationContext;
        frame._84 = principal;
        frame._97 = scopesValue;
        frame._98 = tableName;
        frame._99 = scopes;
        frame._100 = authenticationContext;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The object type is handed to the superclass; no field is set until __init runs.
     */
    public InboundBasicAuthProvider(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, args[0], (Boolean) args[1]);
                return null;
            case "authenticate":
                return authenticate(strand, (String) args[0], (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        switch (name) {
            case "basicAuthConfig":
                return basicAuthConfig;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs for every name before the switch, and an unknown name then throws.
        checkFieldUpdate(name, value);
        switch (name) {
            case "basicAuthConfig":
                this.basicAuthConfig = (MapValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
