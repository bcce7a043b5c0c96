/*
 * Resolves the outbound OAuth2 access token for OutboundOAuth2Provider and performs the HTTP token
 * requests behind it. getAuthTokenForOAuth2 picks a per-grant function from the configuration's
 * record type. Each per-grant function reads the shared tokenCache map, and when the token is
 * missing or expired it calls getAccessTokenFromAuthorizationRequest or
 * getAccessTokenFromRefreshRequest. Those build a RequestConfig and an http Client for doRequest,
 * which composes and posts the form. extractAccessTokenFromResponse then writes accessToken,
 * refreshToken and expiryTime back into the same cache. Failures come back as AuthError values
 * from utils.prepareAuthError. The $annot_func functions build the untainted annotation maps for
 * the provider's two methods.
 */
package ballerina.oauth2;

import ballerina.auth.utils;
import ballerina.encoding.encoding;
import ballerina.http.Client;
import ballerina.http.Request;
import ballerina.time.timelib;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.ToByteArray;

/**
 * The functions behind OutboundOAuth2Provider: the token of each kind of configuration, from the
 * provider's CachedToken {accessToken, refreshToken, expiryTime (milliseconds)} while it is valid,
 * else from the token endpoint (a form POST through an http Client), which the cache then keeps.
 * Each function that has a Frame records its state before each call that may yield, so a resumed
 * call goes on from that call with the locals of the frame.
 */
public class outbound_oauth2_provider {

    /** A value of a form body, URL-encoded in UTF-8. */
    static String formValue(Object value) {
        // String.valueOf turns a null value into the text "null", so an absent field is sent as
        // that word. URLEncoder encodes a space as '+' and characters such as '&' and '=' as %XX
        // escapes, so a value like "a&b=c" becomes "a%26b%3Dc" and cannot split the form into
        // extra fields.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    /**
     * The token of a DirectTokenConfig, ClientCredentialsGrantConfig or PasswordGrantConfig (tried
     * in that order: the type test matches records by their fields, and each of these fits none
     * of the records after it). With updateRequest (a retry after a 401) the cached token is taken
     * as expired first.
     */
    public static Object getAuthTokenForOAuth2(Strand strand, Object config, boolean configGiven, MapValue tokenCache,
            boolean tokenCacheGiven, boolean updateRequest, boolean updateRequestGiven) {
        // Records that this call uses no channels. A cancelled strand stops here with a
        // cancelled-future error, before the cache or any request is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals start at defaults so all of them can be copied into a frame on any exit
        // path, even before they are assigned.
        Object result = null;
        boolean isClientCredentials = false;
        boolean isPassword = false;
        MapValue grantConfig = null;
        Object token = null;
        int state = 0;
        // A positive resumeIndex means this strand is resuming after a yield. Frames form a stack,
        // and the outermost caller's frame is on top, so this call pops its own frame and restores
        // its arguments, locals and the state to re-enter.
        if (strand.resumeIndex > 0) {
            getAuthTokenForOAuth2Frame frame = (getAuthTokenForOAuth2Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            config = frame._1;
            configGiven = frame._syn0;
            tokenCache = frame._2;
            tokenCacheGiven = frame._syn1;
            updateRequest = frame._3;
            updateRequestGiven = frame._syn2;
            isClientCredentials = frame._4;
            grantConfig = frame._6;
            token = frame._7;
            isPassword = frame._10;
            state = frame.state;
        }
        // The labelled loop lets a case jump to another state with continue. break suspend leaves
        // the loop to save a frame and return.
        suspend: while (true) {
            switch (state) {
                case 0:
                    // On a retry after a 401, zeroing expiryTime makes every per-grant check see
                    // the cached token as expired, because 0 is not greater than the current time.
                    // The cached refreshToken is left as it is, so the password and direct-token
                    // paths can still refresh.
                    if (updateRequest) {
                        MapUtils.handleMapStore(tokenCache, "expiryTime", 0L);
                    }
                    // The cast holds for all three configuration records, since each is a map
                    // value.
                    grantConfig = (MapValue) config;
                    if (TypeChecker.checkIsType(config, ___init.$type$DirectTokenConfig)) {
                        state = 3;
                        continue;
                    }
                    // Any configuration that is neither a DirectTokenConfig nor a
                    // ClientCredentialsGrantConfig is routed to the password grant, without a
                    // further type test.
                    isClientCredentials = TypeChecker.checkIsType(config, ___init.$type$ClientCredentialsGrantConfig);
                    isPassword = !isClientCredentials;
                    state = isClientCredentials ? 1 : 2;
                    continue;
                case 1:
                    // The state is written before the call, so a yield inside the callee saves
                    // this case as the resume point. On resume, the callee is called again and
                    // finds its own frame next on the stack.
                    state = 1;
                    token = getAuthTokenForOAuth2ClientCredentialsGrant(strand, grantConfig, true, tokenCache, true);
                    // After a yield the callee's return value is not a real result. This function
                    // then pushes its own frame on top of the callee's and returns, and the strand
                    // resumes it later.
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                case 2:
                    state = 2;
                    token = getAuthTokenForOAuth2PasswordGrant(strand, grantConfig, true, tokenCache, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                case 3:
                    state = 3;
                    token = getAuthTokenForOAuth2DirectTokenMode(strand, grantConfig, true, tokenCache, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                // Any state outside 0 to 3 saves a frame with that state and returns the null
                // result.
                default:
                    break suspend;
            }
        }
        // Each local goes back into the frame slot that the resume code reads it from. Because
        // this frame is pushed after any frame of the callee, it is the first one popped on
        // resume.
        getAuthTokenForOAuth2Frame frame = new getAuthTokenForOAuth2Frame();
        frame._0 = result;
        frame._1 = config;
        frame._syn0 = configGiven;
        frame._2 = tokenCache;
        frame._syn1 = tokenCacheGiven;
        frame._3 = updateRequest;
        frame._syn2 = updateRequestGiven;
        frame._4 = isClientCredentials;
        frame._6 = grantConfig;
        frame._7 = token;
        frame._10 = isPassword;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // When the strand yielded, result is still null at this point. The real token or error is
        // returned only when the strand runs this function again.
        return result;
    }

    /**
     * The cached token while it has not expired, else a new one of the client-credentials grant.
     */
    public static Object getAuthTokenForOAuth2ClientCredentialsGrant(Strand strand, MapValue config,
            boolean configGiven, MapValue tokenCache, boolean tokenCacheGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String cachedAccessToken = null;
        boolean noCachedToken = false;
        Object token = null;
        MapValue timeRecord = null;
        boolean valid = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAuthTokenForOAuth2ClientCredentialsGrantFrame frame =
                    (getAuthTokenForOAuth2ClientCredentialsGrantFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            config = frame._1;
            configGiven = frame._syn0;
            tokenCache = frame._2;
            tokenCacheGiven = frame._syn1;
            cachedAccessToken = frame._3;
            noCachedToken = frame._9;
            token = frame._12;
            timeRecord = frame._33;
            valid = frame._34;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    // An empty string means nothing is cached yet. __init stores "", and only
                    // extractAccessTokenFromResponse writes a real token here.
                    cachedAccessToken = (String) tokenCache.get("accessToken");
                    noCachedToken = "".equals(cachedAccessToken);
                    // With an empty cache this falls through to case 1, so the first call always
                    // goes to the token endpoint.
                    if (!noCachedToken) {
                        state = 2;
                        continue;
                    }
                case 1:
                    // A fresh client-credentials request. Its response also replaces the cached
                    // token and expiryTime.
                    state = 1;
                    token = getAccessTokenFromAuthorizationRequest(strand, config, true, tokenCache, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                case 2:
                    state = 2;
                    // The time field of the returned record is compared with expiryTime, which the
                    // cache keeps in milliseconds.
                    timeRecord = timelib.currentTime(strand);
                    if (strand.yield) {
                        break suspend;
                    }
                    // The comparison is strictly greater, so a token whose expiryTime equals the
                    // current time counts as expired. For example, expiryTime 1000 and time 1000
                    // give false, so the code requests a new token. After a 401 retry zeroes
                    // expiryTime, this is always false.
                    valid = TypeChecker.anyToInt(tokenCache.get("expiryTime"))
                            > TypeChecker.anyToInt(timeRecord.get("time"));
                    if (valid) {
                        result = cachedAccessToken;
                        return result;
                    }
                    // An expired client-credentials token is never refreshed; this grant always
                    // requests a completely new token.
                    state = 1;
                    continue;
                default:
                    break suspend;
            }
        }
        getAuthTokenForOAuth2ClientCredentialsGrantFrame frame = new getAuthTokenForOAuth2ClientCredentialsGrantFrame();
        frame._0 = result;
        frame._1 = config;
        frame._syn0 = configGiven;
        frame._2 = tokenCache;
        frame._syn1 = tokenCacheGiven;
        frame._3 = cachedAccessToken;
        frame._9 = noCachedToken;
        frame._12 = token;
        frame._33 = timeRecord;
        frame._34 = valid;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The cached token while it has not expired; after it expired, a token of its refresh token
     * when the config has a refreshConfig and the cache a refresh token; else a new one of the
     * password grant.
     */
    public static Object getAuthTokenForOAuth2PasswordGrant(Strand strand, MapValue config, boolean configGiven,
            MapValue tokenCache, boolean tokenCacheGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // An empty cached token goes straight to a full password-grant request, skipping the clock
        // and the refresh path.
        String cachedAccessToken = (String) tokenCache.get("accessToken");
        if ("".equals(cachedAccessToken)) {
            return getAccessTokenFromAuthorizationRequest(strand, config, true, tokenCache, true);
        }
        // Current time in milliseconds, in the same unit as the cached expiryTime.
        long now = TypeChecker.anyToInt(timelib.currentTime(strand).get("time"));
        // Strictly greater, as in the other grants: a token that expires exactly now is treated as
        // expired.
        if (TypeChecker.anyToInt(tokenCache.get("expiryTime")) > now) {
            return cachedAccessToken;
        }
        // A refresh needs two things: a refreshConfig in the configuration, and a refresh token
        // that an earlier token response stored. If the endpoint never returns refresh_token, the
        // cache keeps "" and each expiry repeats the full password grant.
        if (config.get("refreshConfig") != null && !"".equals(tokenCache.get("refreshToken"))) {
            return getAccessTokenFromRefreshRequest(strand, config, true, tokenCache, true);
        }
        // Used when no refresh is possible: a new password-grant request with the username and
        // password.
        return getAccessTokenFromAuthorizationRequest(strand, config, true, tokenCache, true);
    }

    /**
     * The cached token while it has not expired. With an empty cache the config's accessToken,
     * when it has one, which the cache then keeps until a 401 marks it expired (its lifetime is
     * not known); otherwise, and after it expired, a token of the refresh request.
     */
    public static Object getAuthTokenForOAuth2DirectTokenMode(Strand strand, MapValue config, boolean configGiven,
            MapValue tokenCache, boolean tokenCacheGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String cachedAccessToken = null;
        boolean noCachedToken = false;
        Object configuredToken = null;
        boolean hasConfiguredToken = false;
        Object token = null;
        MapValue timeRecord = null;
        boolean valid = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAuthTokenForOAuth2DirectTokenModeFrame frame =
                    (getAuthTokenForOAuth2DirectTokenModeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            config = frame._1;
            configGiven = frame._syn0;
            tokenCache = frame._2;
            tokenCacheGiven = frame._syn1;
            cachedAccessToken = frame._3;
            noCachedToken = frame._9;
            configuredToken = frame._10;
            hasConfiguredToken = frame._14;
            token = frame._16;
            timeRecord = frame._31;
            valid = frame._34;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    // Same empty-string test as the other grants. A non-empty cached token is
                    // checked against the clock in case 2.
                    cachedAccessToken = (String) tokenCache.get("accessToken");
                    noCachedToken = "".equals(cachedAccessToken);
                    if (!noCachedToken) {
                        state = 2;
                        continue;
                    }
                    // Only a non-empty string counts as a configured token. A null or ""
                    // accessToken falls through to the refresh request in case 1.
                    configuredToken = config.get("accessToken");
                    hasConfiguredToken = configuredToken instanceof String && !"".equals(configuredToken);
                    if (hasConfiguredToken) {
                        // Caching the configured token means later calls return it from case 2
                        // instead of rereading the configuration.
                        MapUtils.handleMapStore(tokenCache, "accessToken", configuredToken);
                        // Long.MAX_VALUE keeps the case 2 check true for any current time. The
                        // token therefore stays in use until a 401 retry zeroes expiryTime.
                        MapUtils.handleMapStore(tokenCache, "expiryTime", Long.MAX_VALUE);
                        result = configuredToken;
                        return result;
                    }
                // Reached with an empty cache and no configured token, or from case 2 once the
                // cached token has expired. Without a refreshConfig, the refresh request returns
                // an AuthError.
                case 1:
                    state = 1;
                    token = getAccessTokenFromRefreshRequest(strand, config, true, tokenCache, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                case 2:
                    state = 2;
                    timeRecord = timelib.currentTime(strand);
                    if (strand.yield) {
                        break suspend;
                    }
                    // Strict comparison, as above. The configured token cached with Long.MAX_VALUE
                    // passes here until a retry sets expiryTime to 0.
                    valid = TypeChecker.anyToInt(tokenCache.get("expiryTime"))
                            > TypeChecker.anyToInt(timeRecord.get("time"));
                    if (valid) {
                        result = cachedAccessToken;
                        return result;
                    }
                    state = 1;
                    continue;
                default:
                    break suspend;
            }
        }
        getAuthTokenForOAuth2DirectTokenModeFrame frame = new getAuthTokenForOAuth2DirectTokenModeFrame();
        frame._0 = result;
        frame._1 = config;
        frame._syn0 = configGiven;
        frame._2 = tokenCache;
        frame._syn1 = tokenCacheGiven;
        frame._3 = cachedAccessToken;
        frame._9 = noCachedToken;
        frame._10 = configuredToken;
        frame._14 = hasConfiguredToken;
        frame._16 = token;
        frame._31 = timeRecord;
        frame._34 = valid;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A new token of the client-credentials grant ("grant_type=client_credentials") or of the
     * password grant ("grant_type=password&username=U&password=P") from the config's tokenUrl.
     */
    public static Object getAccessTokenFromAuthorizationRequest(Strand strand, Object config, boolean configGiven,
            MapValue tokenCache, boolean tokenCacheGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue requestConfig = null;
        long clockSkew = 0;
        String tokenUrl = null;
        MapValue clientConfig = null;
        boolean isClientCredentials = false;
        MapValue grantConfig = null;
        String payload = null;
        ObjectValue client = null;
        Object token = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAccessTokenFromAuthorizationRequestFrame frame =
                    (getAccessTokenFromAuthorizationRequestFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            config = frame._1;
            configGiven = frame._syn0;
            tokenCache = frame._2;
            tokenCacheGiven = frame._syn1;
            requestConfig = frame._3;
            clockSkew = frame._4;
            tokenUrl = frame._5;
            clientConfig = frame._6;
            isClientCredentials = frame._7;
            grantConfig = frame._11;
            payload = frame._13;
            client = frame._159;
            token = frame._174;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    // The configuration is tested again here, so any configuration that is not a
                    // ClientCredentialsGrantConfig builds the password form.
                    grantConfig = (MapValue) config;
                    isClientCredentials = TypeChecker.checkIsType(config, ___init.$type$ClientCredentialsGrantConfig);
                    if (isClientCredentials) {
                        payload = "grant_type=client_credentials";
                    } else {
                        // Both values are form-encoded. For example, username "user1" and password
                        // "p&q" give "grant_type=password&username=user1&password=p%26q".
                        payload = "grant_type=password&username=" + formValue(grantConfig.get("username")) + "&password="
                                + formValue(grantConfig.get("password"));
                    }
                    tokenUrl = (String) grantConfig.get("tokenUrl");
                    clientConfig = (MapValue) grantConfig.get("clientConfig");
                    // clockSkew is read in seconds and later subtracted from expires_in when the
                    // expiry time is computed.
                    clockSkew = TypeChecker.anyToInt(grantConfig.get("clockSkew"));
                    // The RequestConfig carries what doRequest needs to shape the body and the
                    // credentials. clientId, clientSecret, scopes and credentialBearer are copied
                    // as they are, nulls included.
                    requestConfig = new RequestConfig(___init.$type$RequestConfig);
                    MapUtils.handleMapStore(requestConfig, "payload", payload);
                    MapUtils.handleMapStore(requestConfig, "clientId", grantConfig.get("clientId"));
                    MapUtils.handleMapStore(requestConfig, "clientSecret", grantConfig.get("clientSecret"));
                    MapUtils.handleMapStore(requestConfig, "scopes", grantConfig.get("scopes"));
                    MapUtils.handleMapStore(requestConfig, "credentialBearer", grantConfig.get("credentialBearer"));
                    // The Client is only created here. Its __init runs in its own state, so
                    // resuming after a yield there does not create a second client.
                    client = new Client((BObjectType) ballerina.http.___init.$type$Client);
                case 1:
                    state = 1;
                    // Arguments are passed as value and given-flag pairs. clientConfig supplies
                    // the http client's settings for the token endpoint.
                    client.call(strand, "__init", new Object[]{tokenUrl, true, clientConfig, true});
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // The client already targets tokenUrl. doRequest receives the URL again only
                    // to name it in a send-failure message.
                    token = doRequest(strand, tokenUrl, true, client, true, requestConfig, true, tokenCache, true,
                            clockSkew, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                default:
                    break suspend;
            }
        }
        getAccessTokenFromAuthorizationRequestFrame frame = new getAccessTokenFromAuthorizationRequestFrame();
        frame._0 = result;
        frame._1 = config;
        frame._syn0 = configGiven;
        frame._2 = tokenCache;
        frame._syn1 = tokenCacheGiven;
        frame._3 = requestConfig;
        frame._4 = clockSkew;
        frame._5 = tokenUrl;
        frame._6 = clientConfig;
        frame._7 = isClientCredentials;
        frame._11 = grantConfig;
        frame._13 = payload;
        frame._159 = client;
        frame._174 = token;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * A new token of the refresh grant ("grant_type=refresh_token&refresh_token=T") from the
     * refreshUrl of the config's refreshConfig: for a PasswordGrantConfig the cached refresh token
     * and the config's client, for a DirectTokenConfig the cached refresh token (or, before there
     * is one, the refreshConfig's) and the refreshConfig's client. An AuthError when the config has
     * no refreshConfig.
     */
    public static Object getAccessTokenFromRefreshRequest(Strand strand, Object config, boolean configGiven,
            MapValue tokenCache, boolean tokenCacheGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue requestConfig = null;
        long clockSkew = 0;
        String refreshUrl = null;
        MapValue refreshConfig = null;
        boolean isPassword = false;
        Object clientId = null;
        Object clientSecret = null;
        MapValue grantConfig = null;
        String payload = null;
        String refreshToken = null;
        MapValue clientConfig = null;
        String errorMessage = null;
        ObjectValue client = null;
        ErrorValue error = null;
        Object token = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAccessTokenFromRefreshRequestFrame frame =
                    (getAccessTokenFromRefreshRequestFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            config = frame._1;
            configGiven = frame._syn0;
            tokenCache = frame._2;
            tokenCacheGiven = frame._syn1;
            requestConfig = frame._3;
            clockSkew = frame._4;
            refreshUrl = frame._5;
            refreshConfig = frame._6;
            isPassword = frame._7;
            clientId = frame._8;
            clientSecret = frame._9;
            grantConfig = frame._11;
            payload = frame._13;
            refreshToken = frame._17;
            clientConfig = frame._18;
            errorMessage = frame._24;
            client = frame._140;
            error = frame._153;
            token = frame._155;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    grantConfig = (MapValue) config;
                    // This test is the reverse of the one in the caller: anything that is not a
                    // DirectTokenConfig takes the password-grant branch below.
                    isPassword = !TypeChecker.checkIsType(config, ___init.$type$DirectTokenConfig);
                    refreshConfig = (MapValue) grantConfig.get("refreshConfig");
                    // Without a refreshConfig no request is made. The result is an AuthError whose
                    // message names the record that is expected for the configuration type.
                    if (refreshConfig == null) {
                        errorMessage = isPassword
                                ? "Failed to refresh access token since RefreshConfig is not provided."
                                : "Failed to refresh access token since DirectTokenRefreshConfig is not provided.";
                        state = 3;
                        continue;
                    }
                    // The refresh token that an earlier token response stored, or "" if none has
                    // been stored.
                    refreshToken = (String) tokenCache.get("refreshToken");
                    // In the password grant, the client id and secret come from the top-level
                    // configuration. A direct-token configuration carries them inside its
                    // refreshConfig instead.
                    if (isPassword) {
                        clientId = grantConfig.get("clientId");
                        clientSecret = grantConfig.get("clientSecret");
                    } else {
                        clientId = refreshConfig.get("clientId");
                        clientSecret = refreshConfig.get("clientSecret");
                        // A direct-token configuration with no cached refresh token falls back to
                        // the refreshConfig's own refreshToken. The password path is only reached
                        // after its caller checked that the cached refresh token is not empty.
                        if ("".equals(refreshToken)) {
                            refreshToken = (String) refreshConfig.get("refreshToken");
                        }
                    }
                    refreshUrl = (String) refreshConfig.get("refreshUrl");
                    clientConfig = (MapValue) refreshConfig.get("clientConfig");
                    // clockSkew always comes from the top-level configuration, not from the
                    // refreshConfig.
                    clockSkew = TypeChecker.anyToInt(grantConfig.get("clockSkew"));
                    // For example, refresh token "r t" gives
                    // "grant_type=refresh_token&refresh_token=r+t".
                    payload = "grant_type=refresh_token&refresh_token=" + formValue(refreshToken);
                    requestConfig = new RequestConfig(___init.$type$RequestConfig);
                    MapUtils.handleMapStore(requestConfig, "payload", payload);
                    MapUtils.handleMapStore(requestConfig, "clientId", clientId);
                    MapUtils.handleMapStore(requestConfig, "clientSecret", clientSecret);
                    // Scopes and credentialBearer for a refresh come from the refreshConfig, even
                    // in the password grant.
                    MapUtils.handleMapStore(requestConfig, "scopes", refreshConfig.get("scopes"));
                    MapUtils.handleMapStore(requestConfig, "credentialBearer", refreshConfig.get("credentialBearer"));
                    client = new Client((BObjectType) ballerina.http.___init.$type$Client);
                case 1:
                    state = 1;
                    client.call(strand, "__init", new Object[]{refreshUrl, true, clientConfig, true});
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    token = doRequest(strand, refreshUrl, true, client, true, requestConfig, true, tokenCache, true,
                            clockSkew, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                case 3:
                    state = 3;
                    // The error is built with no cause; the false flag tells prepareAuthError that
                    // no cause is given.
                    error = utils.prepareAuthError(strand, errorMessage, true, null, false);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = error;
                    return result;
                default:
                    break suspend;
            }
        }
        getAccessTokenFromRefreshRequestFrame frame = new getAccessTokenFromRefreshRequestFrame();
        frame._0 = result;
        frame._1 = config;
        frame._syn0 = configGiven;
        frame._2 = tokenCache;
        frame._syn1 = tokenCacheGiven;
        frame._3 = requestConfig;
        frame._4 = clockSkew;
        frame._5 = refreshUrl;
        frame._6 = refreshConfig;
        frame._7 = isPassword;
        frame._8 = clientId;
        frame._9 = clientSecret;
        frame._11 = grantConfig;
        frame._13 = payload;
        frame._17 = refreshToken;
        frame._18 = clientConfig;
        frame._24 = errorMessage;
        frame._140 = client;
        frame._153 = error;
        frame._155 = token;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * POSTs the request config's payload as a form (with "&scope=" and the scopes, space
     * separated, when it has some) to the client's URL. The client signs in as the
     * credentialBearer says: AUTH_HEADER_BEARER by an "Authorization: Basic base64(id:secret)"
     * header, POST_BODY_BEARER by "&client_id=..&client_secret=.." in the form, NO_BEARER not at
     * all (nor when the config has no client id and secret). Gives the token of the response, or
     * an AuthError when no response came.
     */
    public static Object doRequest(Strand strand, String url, boolean urlGiven, ObjectValue client,
            boolean clientGiven, MapValue requestConfig, boolean requestConfigGiven, MapValue tokenCache,
            boolean tokenCacheGiven, long clockSkew, boolean clockSkewGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object clientId = null;
        String credentialBearer = null;
        String payload = null;
        ObjectValue request = null;
        String authorizationHeader = null;
        Object clientSecret = null;
        Object credentialBytes = null;
        Object response = null;
        Object scopes = null;
        String encodedCredential = null;
        ErrorValue error = null;
        Object token = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            doRequestFrame frame = (doRequestFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            url = frame._1;
            urlGiven = frame._syn0;
            client = frame._2;
            clientGiven = frame._syn1;
            requestConfig = frame._3;
            requestConfigGiven = frame._syn2;
            tokenCache = frame._4;
            tokenCacheGiven = frame._syn3;
            clockSkew = frame._5;
            clockSkewGiven = frame._syn4;
            clientId = frame._9;
            credentialBearer = frame._10;
            payload = frame._12;
            request = frame._13;
            authorizationHeader = frame._17;
            clientSecret = frame._20;
            credentialBytes = frame._22;
            response = frame._24;
            scopes = frame._34;
            encodedCredential = frame._38;
            error = frame._44;
            token = frame._45;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    // The payload already holds the grant fields. Scopes and, for
                    // POST_BODY_BEARER, the client credentials are appended to it below.
                    payload = (String) requestConfig.get("payload");
                    scopes = requestConfig.get("scopes");
                    // Scopes are appended only when they are an array with at least one entry. The
                    // first scope joins with "&scope=" and each later one with "+", the form
                    // encoding of a space. For example, ["read","write"] turns
                    // "grant_type=client_credentials" into
                    // "grant_type=client_credentials&scope=read+write".
                    if (scopes instanceof ArrayValue && ((ArrayValue) scopes).size() > 0) {
                        String separator = "&scope=";
                        for (Object scope : ((ArrayValue) scopes).getValues()) {
                            payload = payload + separator + formValue(scope);
                            separator = "+";
                        }
                    }
                    credentialBearer = (String) requestConfig.get("credentialBearer");
                    clientId = requestConfig.get("clientId");
                    clientSecret = requestConfig.get("clientSecret");
                    // The Request is created before case 1, so a yield during its __init resumes
                    // that call without creating another request.
                    request = new Request((BObjectType) ballerina.http.___init.$type$Request);
                case 1:
                    state = 1;
                    request.call(strand, "__init", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // Unless both the id and the secret are strings, no credentials are sent in
                    // any form. The code goes straight to setting the payload.
                    if (!(clientId instanceof String) || !(clientSecret instanceof String)) {
                        state = 4;
                        continue;
                    }
                    // Credentials go after any scopes. For example,
                    // "grant_type=client_credentials&scope=read&client_id=abc&client_secret=xyz".
                    if ("POST_BODY_BEARER".equals(credentialBearer)) {
                        payload = payload + "&client_id=" + formValue(clientId) + "&client_secret="
                                + formValue(clientSecret);
                        state = 4;
                        continue;
                    }
                    // Any credentialBearer other than the two names handled here, including
                    // NO_BEARER or null, sends the form without credentials.
                    if (!"AUTH_HEADER_BEARER".equals(credentialBearer)) {
                        state = 4;
                        continue;
                    }
                case 2:
                    state = 2;
                    // For example, id "abc" and secret "xyz" give the UTF-8 bytes of "abc:xyz".
                    // These Base64-encode to "YWJjOnh5eg==", so the header becomes "Basic
                    // YWJjOnh5eg==".
                    credentialBytes = ToByteArray.toByteArray(strand, clientId + ":" + clientSecret, "UTF-8");
                    if (strand.yield) {
                        break suspend;
                    }
                    encodedCredential = encoding.encodeBase64(strand, (ArrayValue) credentialBytes, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    authorizationHeader = "Basic " + encodedCredential;
                case 3:
                    state = 3;
                    // Only the AUTH_HEADER_BEARER path reaches this state. Every other path
                    // continues straight to case 4.
                    request.call(strand, "setHeader", new Object[]{"Authorization", true, authorizationHeader, true});
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    // Every path ends here, so the payload already holds the scopes and any
                    // POST_BODY credentials. The content type marks the body as a URL-encoded
                    // form.
                    request.call(strand, "setTextPayload",
                            new Object[]{payload, true, "application/x-www-form-urlencoded", true});
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    // Posting to path "" sends the request to the URL the client was initialized
                    // with.
                    response = client.call(strand, "post", new Object[]{"", true, request, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    // An ErrorValue from post means no response arrived. A response with any
                    // status, including an error status, goes on to
                    // extractAccessTokenFromResponse.
                    if (response instanceof ErrorValue) {
                        state = 7;
                        continue;
                    }
                case 6:
                    state = 6;
                    token = extractAccessTokenFromResponse(strand, (ObjectValue) response, true, tokenCache, true,
                            clockSkew, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                case 7:
                    state = 7;
                    // The http error is passed as the cause, flagged as given, and the message
                    // includes the target URL.
                    error = utils.prepareAuthError(strand, "Failed to send request to URL: " + url, true, response,
                            true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = error;
                    return result;
                default:
                    break suspend;
            }
        }
        doRequestFrame frame = new doRequestFrame();
        frame._0 = result;
        frame._1 = url;
        frame._syn0 = urlGiven;
        frame._2 = client;
        frame._syn1 = clientGiven;
        frame._3 = requestConfig;
        frame._syn2 = requestConfigGiven;
        frame._4 = tokenCache;
        frame._syn3 = tokenCacheGiven;
        frame._5 = clockSkew;
        frame._syn4 = clockSkewGiven;
        frame._9 = clientId;
        frame._10 = credentialBearer;
        frame._12 = payload;
        frame._13 = request;
        frame._17 = authorizationHeader;
        frame._20 = clientSecret;
        frame._22 = credentialBytes;
        frame._24 = response;
        frame._34 = scopes;
        frame._38 = encodedCredential;
        frame._44 = error;
        frame._45 = token;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * From a 200 response with a JSON payload holding access_token: that token, which the cache
     * keeps (with refresh_token when there is one) until expires_in seconds less clockSkew from
     * now (with no expires_in, until a 401 marks it expired). Any other response is an AuthError
     * with its status code and payload.
     */
    public static Object extractAccessTokenFromResponse(Strand strand, ObjectValue response, boolean responseGiven,
            MapValue tokenCache, boolean tokenCacheGiven, long clockSkew, boolean clockSkewGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        long statusCode = 0;
        Object payload = null;
        MapValue payloadMap = null;
        long now = 0;
        Object accessToken = null;
        Object refreshToken = null;
        Object expiresIn = null;
        String text = null;
        String errorMessage = null;
        ErrorValue error = null;
        Object cause = null;
        long expiryTime = 0;
        int state = 0;
        if (strand.resumeIndex > 0) {
            extractAccessTokenFromResponseFrame frame =
                    (extractAccessTokenFromResponseFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            response = frame._1;
            responseGiven = frame._syn0;
            tokenCache = frame._2;
            tokenCacheGiven = frame._syn1;
            clockSkew = frame._3;
            clockSkewGiven = frame._syn2;
            statusCode = frame._4;
            payload = frame._9;
            payloadMap = frame._18;
            now = frame._19;
            accessToken = frame._20;
            refreshToken = frame._22;
            expiresIn = frame._23;
            text = frame._25;
            errorMessage = frame._26;
            error = frame._28;
            cause = frame._29;
            expiryTime = frame._38;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    // The status code is read as an integer before the body is touched.
                    statusCode = TypeChecker.anyToInt(response.get("statusCode"));
                    // Any status other than 200, including other 2xx codes such as 201, becomes an
                    // AuthError that carries the text body.
                    if (statusCode != 200) {
                        state = 3;
                        continue;
                    }
                case 1:
                    state = 1;
                    payload = response.call(strand, "getJsonPayload", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // A body that cannot be parsed as JSON becomes an AuthError with the parse
                    // error kept as its cause.
                    if (payload instanceof ErrorValue) {
                        errorMessage = "Failed to retrieve access token since the response payload is not a JSON.";
                        cause = payload;
                        state = 4;
                        continue;
                    }
                    // A JSON value that is not an object, such as an array or a string, leaves
                    // payloadMap null, so the access_token test below fails.
                    payloadMap = payload instanceof MapValue ? (MapValue) payload : null;
                    accessToken = payloadMap == null ? null : payloadMap.get("access_token");
                    // A missing access_token, or one that is not a string such as a number, counts
                    // as absent. The cache is left unchanged.
                    if (!(accessToken instanceof String)) {
                        errorMessage = "Failed to retrieve access token since the response payload has no "
                                + "access_token.";
                        state = 4;
                        continue;
                    }
                case 2:
                    state = 2;
                    now = TypeChecker.anyToInt(timelib.currentTime(strand).get("time"));
                    if (strand.yield) {
                        break suspend;
                    }
                    refreshToken = payloadMap.get("refresh_token");
                    expiresIn = payloadMap.get("expires_in");
                    // For example, expires_in 3600 and clockSkew 60 at now 1,000,000 ms give
                    // 1,000,000 + 3,540 × 1000 = 4,540,000. If expires_in is absent or not an
                    // integer, the token is kept with Long.MAX_VALUE. A clockSkew larger than
                    // expires_in puts expiryTime before now, so the next call requests again.
                    expiryTime = expiresIn instanceof Long
                            ? now + ((Long) expiresIn - clockSkew) * 1000
                            : Long.MAX_VALUE;
                    // The cache is written only after every check has passed, so a failed response
                    // never alters the cached token.
                    MapUtils.handleMapStore(tokenCache, "accessToken", accessToken);
                    // If the response has no refresh_token, the earlier cached refresh token is
                    // kept rather than cleared.
                    if (refreshToken instanceof String) {
                        MapUtils.handleMapStore(tokenCache, "refreshToken", refreshToken);
                    }
                    MapUtils.handleMapStore(tokenCache, "expiryTime", expiryTime);
                    result = accessToken;
                    return result;
                case 3:
                    state = 3;
                    // The text body goes into the message, for example "Received an invalid
                    // response with status-code: 401; and payload: ...".
                    text = (String) response.call(strand, "getTextPayload", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    errorMessage = "Received an invalid response with status-code: " + statusCode + "; and payload: "
                            + text;
                case 4:
                    state = 4;
                    // cause is set only when the JSON parse failed. The second flag tells
                    // prepareAuthError whether a cause was given.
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
        extractAccessTokenFromResponseFrame frame = new extractAccessTokenFromResponseFrame();
        frame._0 = result;
        frame._1 = response;
        frame._syn0 = responseGiven;
        frame._2 = tokenCache;
        frame._syn1 = tokenCacheGiven;
        frame._3 = clockSkew;
        frame._syn2 = clockSkewGiven;
        frame._4 = statusCode;
        frame._9 = payload;
        frame._18 = payloadMap;
        frame._19 = now;
        frame._20 = accessToken;
        frame._22 = refreshToken;
        frame._23 = expiresIn;
        frame._25 = text;
        frame._26 = errorMessage;
        frame._28 = error;
        frame._29 = cause;
        frame._38 = expiryTime;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The annotations of OutboundOAuth2Provider.generateToken: {"$returns$": the map of
     * $annot_func$25}.
     */
    public static MapValue $annot_func$24(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        String key = null;
        FPValue returnAnnotation = null;
        MapValue returnAnnotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$24Frame frame = ($annot_func$24Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            key = frame._2;
            returnAnnotation = frame._3;
            returnAnnotations = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The key $returns$ holds the annotations on the method's return value.
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                key = "$returns$";
                // The function value wraps $annot_func$25$lambda$ with the type of a function that
                // takes no parameters and returns map<any>.
                returnAnnotation = new FPValue((FPValue.ArgsFunction) outbound_oauth2_provider::$annot_func$25$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // The function value runs with the strand as its only argument. A yield here saves
                // a frame, so the map is stored after the strand resumes.
                returnAnnotations = (MapValue) returnAnnotation.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(annotations, key, returnAnnotations);
                return annotations;
            default:
                break;
        }
        // The frame saves the map built so far and the function value, so a resume continues at
        // case 1.
        $annot_func$24Frame frame = new $annot_func$24Frame();
        frame._0 = annotations;
        frame._2 = key;
        frame._3 = returnAnnotation;
        frame._4 = returnAnnotations;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotations;
    }

    /**
     * The annotation of generateToken's return value: untainted.
     */
    public static MapValue $annot_func$25(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotation = null;
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$25Frame frame = ($annot_func$25Frame) strand.frames[--strand.resumeIndex];
            annotation = frame._0;
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                // The key names the builtin untainted annotation, and its value is the boolean
                // true.
                key = "ballerina/builtin:untainted";
                flag = true;
                value = flag;
                MapUtils.handleMapStore(annotation, key, value);
            // Case 0 falls through to here with the finished single-entry map.
            case 1:
                return annotation;
            default:
                break;
        }
        $annot_func$25Frame frame = new $annot_func$25Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = value;
        frame._4 = flag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotation;
    }

    /**
     * The annotations of OutboundOAuth2Provider.inspect: {"$returns$": the map of
     * $annot_func$27}.
     */
    public static MapValue $annot_func$26(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        String key = null;
        FPValue returnAnnotation = null;
        MapValue returnAnnotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$26Frame frame = ($annot_func$26Frame) strand.frames[--strand.resumeIndex];
            annotations = frame._0;
            key = frame._2;
            returnAnnotation = frame._3;
            returnAnnotations = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The same structure as $annot_func$24, for inspect: a map whose $returns$ entry
                // comes from $annot_func$27.
                annotations = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                key = "$returns$";
                returnAnnotation = new FPValue((FPValue.ArgsFunction) outbound_oauth2_provider::$annot_func$27$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // A yield here saves a frame with state 1, so on resume the function value runs
                // again before the map is stored.
                returnAnnotations = (MapValue) returnAnnotation.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(annotations, key, returnAnnotations);
                return annotations;
            default:
                break;
        }
        $annot_func$26Frame frame = new $annot_func$26Frame();
        frame._0 = annotations;
        frame._2 = key;
        frame._3 = returnAnnotation;
        frame._4 = returnAnnotations;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotations;
    }

    /**
     * The annotation of inspect's return value: untainted.
     */
    public static MapValue $annot_func$27(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotation = null;
        String key = null;
        Object value = null;
        boolean flag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$27Frame frame = ($annot_func$27Frame) strand.frames[--strand.resumeIndex];
            annotation = frame._0;
            key = frame._2;
            value = frame._3;
            flag = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                annotation = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                // The same untainted marker as $annot_func$25, applied to inspect's return value.
                key = "ballerina/builtin:untainted";
                flag = true;
                value = flag;
                MapUtils.handleMapStore(annotation, key, value);
            case 1:
                return annotation;
            default:
                break;
        }
        $annot_func$27Frame frame = new $annot_func$27Frame();
        frame._0 = annotation;
        frame._2 = key;
        frame._3 = value;
        frame._4 = flag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return annotation;
    }

    /**
     * Adapts the FPValue argument array to $annot_func$25; args[0] must be the Strand.
     */
    public static Object $annot_func$25$lambda$(Object[] args) {
        return $annot_func$25((Strand) args[0]);
    }

    /**
     * Adapts the FPValue argument array to $annot_func$27; args[0] must be the Strand.
     */
    public static Object $annot_func$27$lambda$(Object[] args) {
        return $annot_func$27((Strand) args[0]);
    }
}
