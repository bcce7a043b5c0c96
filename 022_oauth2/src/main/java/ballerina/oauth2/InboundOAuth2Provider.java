/*
 * Authenticates an inbound token by asking an OAuth2 introspection endpoint about it. __init
 * builds the http Client and stores it with the token type hint; authenticate then builds a form
 * request, posts it with that client and reads the JSON answer. Both methods can be resumed. Each
 * call that may yield is a numbered case that records its state first, and on a yield every local
 * is saved in a frame on the strand. A later call restores those locals and re-enters at that
 * case. When the token is active, authenticate also stores a Principal and an
 * AuthenticationContext in the invocation context.
 */
package ballerina.oauth2;

import ballerina.auth.utils;
import ballerina.http.Client;
import ballerina.http.Request;
import ballerina.runtime.AuthenticationContext;
import ballerina.runtime.Principal;
import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.Split;

/**
 * Checks a token with the introspection endpoint of its IntrospectionServerConfig: the token (and
 * the tokenTypeHint, when there is one) is POSTed as a form ("token=T&token_type_hint=H") and the
 * JSON answer's "active" says whether it is good.
 */
public class InboundOAuth2Provider extends AbstractObjectValue implements ObjectValue {

    /**
     * Set by __init and used by authenticate, which reads it through get.
     */
    ObjectValue introspectionClient;
    /**
     * Kept as given; only a string value is sent as token_type_hint.
     */
    Object tokenTypeHint;

    public InboundOAuth2Provider(BObjectType type) {
        super(type);
    }

    /**
     * Makes the http Client of the config's url and clientConfig and keeps its tokenTypeHint.
     */
    public void __init(Strand strand, MapValue config, boolean configGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue client = null;
        String url = null;
        MapValue clientConfig = null;
        Object hint = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The locals saved at the bottom of this method are restored, including config, so the
            // resumed Client __init sees the same arguments.
            InboundOAuth2Provider___initFrame frame = (InboundOAuth2Provider___initFrame) strand.frames[--strand.resumeIndex];
            config = frame._1;
            configGiven = frame._syn0;
            client = frame._7;
            url = frame._10;
            clientConfig = frame._13;
            hint = frame._20;
            state = frame.state;
        }
        switch (state) {
            case 0:
                client = new Client((BObjectType) ballerina.http.___init.$type$Client);
                url = (String) config.get("url");
                clientConfig = (MapValue) config.get("clientConfig");
            // State 1 is where a resume re-enters, issuing the Client __init call again.
            case 1:
                state = 1;
                client.call(strand, "__init", new Object[]{url, true, clientConfig, true});
                // On a yield, the break goes to the frame save below with state 1.
                if (strand.yield) {
                    break;
                }
                // The fields are set only after the client has finished initialising without
                // yielding.
                this.set("introspectionClient", client);
                hint = config.get("tokenTypeHint");
                this.set("tokenTypeHint", hint);
                return;
            default:
                // An unknown state is saved as it is, and nothing else runs.
                break;
        }
        InboundOAuth2Provider___initFrame frame = new InboundOAuth2Provider___initFrame();
        frame._1 = config;
        frame._syn0 = configGiven;
        frame._7 = client;
        frame._10 = url;
        frame._13 = clientConfig;
        frame._20 = hint;
        frame.state = state;
        // Post-increment pushes the frame; the restore above pops it with pre-decrement.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * true when the endpoint says the token is active (then the invocation context gets its
     * username and scopes as its principal and the token as its "oauth2" authentication token),
     * false when it is not or the token is empty; an AuthError when the endpoint cannot be reached,
     * answers with another status than 200, or not with JSON.
     */
    public Object authenticate(Strand strand, String token, boolean tokenGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String payload = null;
        boolean tokenEmpty = false;
        Object hint = null;
        ObjectValue request = null;
        ObjectValue client = null;
        Object response = null;
        boolean success = false;
        Object introspection = null;
        String errorMessage = null;
        Object cause = null;
        boolean active = false;
        ErrorValue error = null;
        MapValue invocationContext = null;
        MapValue principal = null;
        MapValue authenticationContext = null;
        String username = null;
        String scope = null;
        MapValue introspectionMap = null;
        ArrayValue scopes = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            InboundOAuth2Provider_authenticateFrame frame =
                    (InboundOAuth2Provider_authenticateFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            token = frame._1;
            tokenGiven = frame._syn0;
            payload = frame._2;
            tokenEmpty = frame._4;
            hint = frame._5;
            request = frame._13;
            client = frame._14;
            response = frame._24;
            success = frame._27;
            introspection = frame._28;
            errorMessage = frame._29;
            cause = frame._32;
            active = frame._46;
            error = frame._62;
            invocationContext = frame._95;
            principal = frame._96;
            authenticationContext = frame._97;
            username = frame._98;
            scope = frame._99;
            introspectionMap = frame._100;
            scopes = frame._106;
            state = frame.state;
        }
        // The labelled loop lets a case jump to another state with continue, as the error paths do
        // to reach state 7, while break suspend leaves to save the frame.
        suspend: while (true) {
            switch (state) {
                case 0:
                    // An empty token is refused with false, without any HTTP call.
                    tokenEmpty = "".equals(token);
                    if (tokenEmpty) {
                        result = false;
                        return result;
                    }
                    // Example with hint "access_token": the body is
                    // token=T&token_type_hint=access_token, each value encoded by
                    // outbound_oauth2_provider.formValue.
                    payload = "token=" + outbound_oauth2_provider.formValue(token);
                    hint = this.get("tokenTypeHint");
                    if (hint instanceof String) {
                        payload = payload + "&token_type_hint=" + outbound_oauth2_provider.formValue(hint);
                    }
                    request = new Request((BObjectType) ballerina.http.___init.$type$Request);
                case 1:
                    // Every step that can suspend sets its state before the call, so a yield
                    // resumes at that call.
                    state = 1;
                    request.call(strand, "__init", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    request.call(strand, "setTextPayload",
                            new Object[]{payload, true, "application/x-www-form-urlencoded", true});
                    if (strand.yield) {
                        break suspend;
                    }
                    client = (ObjectValue) this.get("introspectionClient");
                case 3:
                    state = 3;
                    // The empty path posts to the url the client was made with.
                    response = client.call(strand, "post", new Object[]{"", true, request, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    // A transport error jumps to state 7 with the error as cause.
                    if (response instanceof ErrorValue) {
                        errorMessage = "Failed to call the introspection endpoint.";
                        cause = response;
                        state = 7;
                        continue;
                    }
                    // Only exactly 200 counts; 201 or 204 also lead to an error, with no cause.
                    success = TypeChecker.anyToInt(((ObjectValue) response).get("statusCode")) == 200;
                    if (!success) {
                        errorMessage = "Failed to get a success response from the introspection endpoint. "
                                + "Response code: " + ((ObjectValue) response).get("statusCode");
                        state = 7;
                        continue;
                    }
                case 4:
                    state = 4;
                    introspection = ((ObjectValue) response).call(strand, "getJsonPayload", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    if (introspection instanceof ErrorValue) {
                        errorMessage = "Failed to retrieve the JSON payload of the introspection response.";
                        cause = introspection;
                        state = 7;
                        continue;
                    }
                    // A JSON answer that is not an object counts as inactive.
                    introspectionMap = introspection instanceof MapValue ? (MapValue) introspection : null;
                    // Only the boolean true is active; the string "true" or a missing field gives
                    // false, not an error.
                    active = introspectionMap != null && Boolean.TRUE.equals(introspectionMap.get("active"));
                    if (!active) {
                        result = false;
                        return result;
                    }
                    // A missing or non-string username or scope becomes an empty string.
                    username = introspectionMap.get("username") instanceof String
                            ? (String) introspectionMap.get("username") : "";
                    scope = introspectionMap.get("scope") instanceof String
                            ? (String) introspectionMap.get("scope") : "";
                case 5:
                    state = 5;
                    // An empty scope gives an empty list; otherwise the scope is split on single
                    // spaces, so "read write" becomes ["read", "write"].
                    scopes = "".equals(scope) ? new ArrayValue(new String[0]) : Split.split(strand, scope, " ");
                    if (strand.yield) {
                        break suspend;
                    }
                case 6:
                    state = 6;
                    invocationContext = invocation_context.getInvocationContext(strand);
                    if (strand.yield) {
                        break suspend;
                    }
                    principal = new Principal(ballerina.runtime.___init.$type$Principal);
                    // The username fills both userId and username; claims starts as an empty map.
                    MapUtils.handleMapStore(principal, "userId", username);
                    MapUtils.handleMapStore(principal, "username", username);
                    MapUtils.handleMapStore(principal, "claims", new MapValueImpl<>(new BMapType(BTypes.typeAny)));
                    MapUtils.handleMapStore(principal, "scopes", scopes);
                    // These stores put the principal and the token's authentication context into
                    // the invocation context map.
                    MapUtils.handleMapStore(invocationContext, "principal", principal);
                    authenticationContext = new AuthenticationContext(
                            ballerina.runtime.___init.$type$AuthenticationContext);
                    MapUtils.handleMapStore(authenticationContext, "scheme", "oauth2");
                    MapUtils.handleMapStore(authenticationContext, "authToken", token);
                    MapUtils.handleMapStore(invocationContext, "authenticationContext", authenticationContext);
                    result = true;
                    return result;
                case 7:
                    state = 7;
                    // The cause is passed only when one was set; the non-200 path has none.
                    error = utils.prepareAuthError(strand, errorMessage, true, cause, cause != null);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = error;
                    return result;
                default:
                    break suspend;
            }
        }
        // Reached only through break suspend: all locals and the state go into a new frame pushed
        // at resumeIndex, and result is still null here.
        InboundOAuth2Provider_authenticateFrame frame = new InboundOAuth2Provider_authenticateFrame();
        frame._0 = result;
        frame._1 = token;
        frame._syn0 = tokenGiven;
        frame._2 = payload;
        frame._4 = tokenEmpty;
        frame._5 = hint;
        frame._13 = request;
        frame._14 = client;
        frame._24 = response;
        frame._27 = success;
        frame._28 = introspection;
        frame._29 = errorMessage;
        frame._32 = cause;
        frame._46 = active;
        frame._62 = error;
        frame._95 = invocationContext;
        frame._96 = principal;
        frame._97 = authenticationContext;
        frame._98 = username;
        frame._99 = scope;
        frame._100 = introspectionMap;
        frame._106 = scopes;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Dispatches by method name; each boolean argument says whether the argument before it was
        // given.
        switch (name) {
            case "__init":
                __init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "authenticate":
                return authenticate(strand, (String) args[0], (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // Only the two declared fields exist; any other name throws.
        switch (name) {
            case "introspectionClient":
                return introspectionClient;
            case "tokenTypeHint":
                return tokenTypeHint;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public void set(String name, Object value) {
        // The value is checked before it is stored; for introspectionClient it must also be an
        // ObjectValue for the cast.
        checkFieldUpdate(name, value);
        switch (name) {
            case "introspectionClient":
                this.introspectionClient = (ObjectValue) value;
                return;
            case "tokenTypeHint":
                this.tokenTypeHint = value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
