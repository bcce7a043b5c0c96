/*
 * Builds the invocation context for an authenticated JWT, and reads and writes the validator
 * config's jwtCache of CachedJwt records. The two cache functions make calls on the cache object
 * that can yield the strand. When that happens, each function saves its parameters, locals and
 * numeric state into a frame pushed on strand.frames. When it is called again with resumeIndex
 * above zero, it pops that frame and re-enters the saved case. addToAuthenticationCache stores a
 * payload together with its exp in seconds. authenticateFromCache later compares that value
 * against the current time in seconds, and removes the entry once it has passed.
 */
package ballerina.jwt;

import ballerina.runtime.AuthenticationContext;
import ballerina.runtime.Principal;
import ballerina.runtime.invocation_context;
import ballerina.time.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.Split;

/**
 * The functions behind InboundJwtAuthProvider.authenticate: the invocation context of an
 * authenticated token, and the cache of validated tokens (the config's jwtCache, keyed by the
 * token, each entry a CachedJwt that holds until the token's exp).
 */
public class inbound_jwt_auth_provider {

    /**
     * Makes the token's subject the principal of the invocation context (userId and username the
     * sub claim, claims the custom claims, scopes the space-separated "scope" claim) and the token
     * its "jwt" authentication token.
     */
    public static void setAuthenticationContext(Strand strand, MapValue jwtPayload, boolean jwtPayloadGiven,
            String jwtToken, boolean jwtTokenGiven) {
        // Throws the cancelled-future error before anything is written, so a cancelled strand
        // leaves the invocation context unchanged.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The principal and authentication context are built as detached maps and stored into this
        // context only at the end.
        MapValue invocationContext = invocation_context.getInvocationContext(strand);
        MapValue principal = new Principal(ballerina.runtime.___init.$type$Principal);
        Object subject = jwtPayload.get("sub");
        // Without a sub claim the principal gets no userId or username; when present, both fields
        // hold the same subject value.
        if (subject != null) {
            MapUtils.handleMapStore(principal, "userId", subject);
            MapUtils.handleMapStore(principal, "username", subject);
        }
        // A payload without customClaims still gets an empty map of any, so claims is not null
        // when scope is looked up below.
        MapValue claims = (MapValue) jwtPayload.get("customClaims");
        if (claims == null) {
            claims = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        }
        MapUtils.handleMapStore(principal, "claims", claims);
        Object scope = claims.get("scope");
        // Only a string scope is split on single spaces, for example "read write" gives ["read",
        // "write"]; a missing or non-string scope gives an empty string array.
        ArrayValue scopes = scope instanceof String ? Split.split(strand, (String) scope, " ")
                : new ArrayValue(new BArrayType(BTypes.typeString, -1), 0);
        MapUtils.handleMapStore(principal, "scopes", scopes);
        MapUtils.handleMapStore(invocationContext, "principal", principal);
        MapValue authenticationContext = new AuthenticationContext(ballerina.runtime.___init.$type$AuthenticationContext);
        MapUtils.handleMapStore(authenticationContext, "scheme", "jwt");
        // The scheme is fixed to "jwt", and authToken holds the raw token string as it was passed
        // in.
        MapUtils.handleMapStore(authenticationContext, "authToken", jwtToken);
        MapUtils.handleMapStore(invocationContext, "authenticationContext", authenticationContext);
    }

    /**
     * Puts the payload into the config's jwtCache under the token, as a CachedJwt that expires at
     * exp (seconds since the epoch).
     */
    public static Object addToAuthenticationCache(Strand strand, MapValue jwtValidatorConfig,
            boolean jwtValidatorConfigGiven, String jwtToken, boolean jwtTokenGiven, long exp, boolean expGiven,
            MapValue payload, boolean payloadGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // cachedJwt and jwtCache are the only locals that must survive a yield of the put; they
        // travel in fields _5 and _20 of the frame.
        MapValue cachedJwt = null;
        ObjectValue jwtCache = null;
        int state = 0;
        // A positive resumeIndex means this call is being resumed: the top frame is popped and
        // every parameter, local and the state that picks the case are restored from it.
        if (strand.resumeIndex > 0) {
            addToAuthenticationCacheFrame frame = (addToAuthenticationCacheFrame) strand.frames[--strand.resumeIndex];
            jwtValidatorConfig = frame._1;
            jwtValidatorConfigGiven = frame._syn0;
            jwtToken = frame._2;
            jwtTokenGiven = frame._syn1;
            exp = frame._3;
            expGiven = frame._syn2;
            payload = frame._4;
            payloadGiven = frame._syn3;
            cachedJwt = frame._5;
            jwtCache = frame._20;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 builds the record only once; a resume at state 1 reuses the saved
                // CachedJwt. expiryTime holds exp unchanged, in seconds.
                cachedJwt = new CachedJwt(___init.$type$CachedJwt);
                MapUtils.handleMapStore(cachedJwt, "jwtPayload", payload);
                MapUtils.handleMapStore(cachedJwt, "expiryTime", exp);
                jwtCache = (ObjectValue) jwtValidatorConfig.getOrThrow("jwtCache");
            case 1:
                state = 1;
                // The put may yield; the true after each argument marks it as given. On a yield,
                // state 1 is saved, and the resumed call re-enters case 1 and calls put again.
                jwtCache.call(strand, "put", new Object[]{jwtToken, true, cachedJwt, true});
                if (strand.yield) {
                    break;
                }
                return null;
            // A restored state other than 0 or 1 does no work and pushes the frame back unchanged.
            default:
                break;
        }
        // The fields written here must match those read at the top, since this frame is what a
        // resumed call pops.
        addToAuthenticationCacheFrame frame = new addToAuthenticationCacheFrame();
        frame._1 = jwtValidatorConfig;
        frame._syn0 = jwtValidatorConfigGiven;
        frame._2 = jwtToken;
        frame._syn1 = jwtTokenGiven;
        frame._3 = exp;
        frame._syn2 = expGiven;
        frame._4 = payload;
        frame._syn3 = payloadGiven;
        frame._5 = cachedJwt;
        frame._20 = jwtCache;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The cached payload of the token while it has not expired; (), and the entry removed, once it
     * has; () when the cache has no entry for it.
     */
    public static Object authenticateFromCache(Strand strand, MapValue jwtValidatorConfig,
            boolean jwtValidatorConfigGiven, String jwtToken, boolean jwtTokenGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local is declared before the switch so that it can be saved into the frame
        // whichever case yields.
        Object result = null;
        Object cachedValue = null;
        MapValue cachedJwt = null;
        ObjectValue jwtCache = null;
        long expiryTime = 0;
        MapValue timeRecord = null;
        long currentTime = 0;
        boolean valid = false;
        MapValue payload = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            authenticateFromCacheFrame frame = (authenticateFromCacheFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            jwtValidatorConfig = frame._1;
            jwtValidatorConfigGiven = frame._syn0;
            jwtToken = frame._2;
            jwtTokenGiven = frame._syn1;
            cachedValue = frame._3;
            cachedJwt = frame._5;
            jwtCache = frame._6;
            expiryTime = frame._13;
            timeRecord = frame._14;
            currentTime = frame._17;
            valid = frame._22;
            payload = frame._23;
            state = frame.state;
        }
        // The loop only gives a break target: every case either returns or breaks out to the frame
        // save, so it never runs twice.
        suspend: while (true) {
            switch (state) {
                case 0:
                    jwtCache = (ObjectValue) jwtValidatorConfig.getOrThrow("jwtCache");
                case 1:
                    state = 1;
                    // A yield during get saves state 1, and the get is repeated on resume.
                    cachedValue = jwtCache.call(strand, "get", new Object[]{jwtToken, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    // A miss, or any cached value that is not a CachedJwt, gives () and leaves the
                    // cache untouched.
                    if (!TypeChecker.checkIsType(cachedValue, ___init.$type$CachedJwt)) {
                        result = null;
                        return result;
                    }
                    cachedJwt = (MapValue) cachedValue;
                    expiryTime = TypeChecker.anyToInt(cachedJwt.get("expiryTime"));
                case 2:
                    state = 2;
                    // When the strand was blocked on the extern currentTime, its result already
                    // sits in strand.returnValue. The resumed call takes the time from there
                    // instead of calling again, and clears the flag first.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        timeRecord = (MapValue) strand.returnValue;
                    } else {
                        timeRecord = timelib.currentTime(strand);
                    }
                    if (strand.yield) {
                        break suspend;
                    }
                    // The time field is divided by 1000 to match the seconds of expiryTime. For
                    // example, time 5000500 gives 5000; with expiryTime 5060 the difference is 60,
                    // so the payload is returned. An expiryTime equal to the current second counts
                    // as expired.
                    currentTime = TypeChecker.anyToInt(timeRecord.get("time")) / 1000;
                    valid = expiryTime - currentTime > 0;
                    if (valid) {
                        payload = (MapValue) cachedJwt.get("jwtPayload");
                        result = payload;
                        return result;
                    }
                // An expired entry falls through to this case, and it is removed so that the next
                // lookup of the token is a miss.
                case 3:
                    state = 3;
                    // A yield during remove saves state 3, and the resumed call issues remove
                    // again before returning ().
                    jwtCache.call(strand, "remove", new Object[]{jwtToken, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    result = null;
                    return result;
                default:
                    break suspend;
            }
        }
        authenticateFromCacheFrame frame = new authenticateFromCacheFrame();
        frame._0 = result;
        frame._1 = jwtValidatorConfig;
        frame._syn0 = jwtValidatorConfigGiven;
        frame._2 = jwtToken;
        frame._syn1 = jwtTokenGiven;
        frame._3 = cachedValue;
        frame._5 = cachedJwt;
        frame._6 = jwtCache;
        frame._13 = expiryTime;
        frame._14 = timeRecord;
        frame._17 = currentTime;
        frame._22 = valid;
        frame._23 = payload;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The annotations of InboundJwtAuthProvider.authenticate: its credential parameter is marked
     * untainted (the shape of config's natives.$annot_func$11).
     */
    public static MapValue $annot_func$6(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue untainted = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(untainted, "ballerina/builtin:untainted", true);
        MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        // The annotation map is keyed by "$param$." plus the parameter name. Its single value is a
        // map that sets the builtin untainted annotation to true.
        MapUtils.handleMapStore(annotations, "$param$.credential", untainted);
        return annotations;
    }
}
