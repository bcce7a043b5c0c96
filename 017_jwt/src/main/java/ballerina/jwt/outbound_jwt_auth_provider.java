package ballerina.jwt;

import ballerina.runtime.invocation_context;
import ballerina.system.system;
import ballerina.time.timelib;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The function behind OutboundJwtAuthProvider.generateToken with an issuer config.
 */
public class outbound_jwt_auth_provider {

    /**
     * A new JWT of the config: header {alg: signingAlg, typ: "JWT"}; payload {sub: the username
     * of the invocation context's principal when there is one, iss: issuer, aud: audience, iat and
     * nbf: now, exp: now + expTime seconds, jti: a new UUID}; signed with the issuerConfig's key.
     * Or the JwtError of issuing it.
     */
    public static Object getAuthTokenForJWTAuth(Strand strand, MapValue jwtIssuerConfig,
            boolean jwtIssuerConfigGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue header = new JwtHeader(___init.$type$JwtHeader);
        MapUtils.handleMapStore(header, "alg", jwtIssuerConfig.get("signingAlg"));
        MapUtils.handleMapStore(header, "typ", "JWT");

        long now = TypeChecker.anyToInt(timelib.currentTime(strand).get("time")) / 1000;
        MapValue payload = new JwtPayload(___init.$type$JwtPayload);
        MapValue principal = (MapValue) invocation_context.getInvocationContext(strand).get("principal");
        if (principal != null && principal.get("username") != null) {
            MapUtils.handleMapStore(payload, "sub", principal.get("username"));
        }
        MapUtils.handleMapStore(payload, "iss", jwtIssuerConfig.get("issuer"));
        MapUtils.handleMapStore(payload, "aud", jwtIssuerConfig.get("audience"));
        MapUtils.handleMapStore(payload, "iat", now);
        MapUtils.handleMapStore(payload, "nbf", now);
        MapUtils.handleMapStore(payload, "exp", now + TypeChecker.anyToInt(jwtIssuerConfig.get("expTime")));
        MapUtils.handleMapStore(payload, "jti", system.uuid(strand));

        return jwt_issuer.issueJwt(strand, header, true, payload, true, jwtIssuerConfig.get("issuerConfig"), true);
    }
}
