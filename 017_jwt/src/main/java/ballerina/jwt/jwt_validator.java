/*
 * Turns a JWT string into a typed JwtPayload or a JwtError. validateJwt splits the token and
 * passes the header and payload parts to parseHeader and parsePayload. Both parsers go through
 * decodeJson (Base64Url, then text, then a JSON object) and copy only the recognised fields into
 * JwtHeader and JwtPayload records. When the config has a trustStore, validateSignature runs
 * before any claim check. Issuer, audience, exp and nbf are then checked in that order against one
 * shared now in seconds. The first failing check ends the call, and every failure is built by
 * prepareJwtError, so all errors share one reason and a frozen Detail.
 */
package ballerina.jwt;

import ballerina.crypto.crypto;
import ballerina.encoding.encoding;
import ballerina.io.StringReader;
import ballerina.time.timelib;
import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.Split;
import org.ballerinalang.nativeimpl.builtin.stringlib.ToByteArray;

/**
 * Validation of a JWT (header.payload.signature, each part Base64Url-encoded, header and payload
 * JSON objects) against a JwtValidatorConfig:
 * - with a trustStore, the signature (RS256, RS384 or RS512, as the header's alg says) must verify
 *   with the public key of the certificate under certificateAlias; with validateCertificate true,
 *   that certificate must also be within its validity period;
 * - with an issuer, the payload's iss must be it;
 * - with an audience (one or several), the payload's aud must name one of them;
 * - an exp in the payload must lie after now, and an nbf not after now, each give or take
 *   clockSkew seconds.
 */
public class jwt_validator {

    /**
     * The JwtPayload of the token (its registered claims, the others in customClaims), or a
     * JwtError saying which check failed.
     */
    public static Object validateJwt(Strand strand, String jwtToken, boolean jwtTokenGiven, MapValue config,
            boolean configGiven) {
        // Register no channels, then stop with a cancellation error if the strand was cancelled
        // before any work starts.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The pattern is a regex, so the dot is escaped; an unescaped '.' would match every
        // character.
        ArrayValue parts = Split.split(strand, jwtToken, "\\.");
        // Exactly three parts are needed, so "h.p" and "h.p.s.x" both fail here; the signature
        // step later relies on the third part following the last dot.
        if (built_in_methods.length(strand, parts, true) != 3) {
            return prepareJwtError(strand, "Invalid JWT token: it must have three parts separated by '.'", null);
        }
        // The header is parsed first, so its errors win over payload errors; each parser already
        // returns a finished JwtError, which is passed up unchanged.
        Object header = parseHeader(strand, parts.getString(0));
        if (header instanceof ErrorValue) {
            return header;
        }
        Object payload = parsePayload(strand, parts.getString(1));
        if (payload instanceof ErrorValue) {
            return payload;
        }
        // Milliseconds since the epoch divided by 1000 give whole seconds, the unit of exp, nbf
        // and the certificate times; one value serves every check, so they all agree.
        long now = TypeChecker.anyToInt(timelib.currentTime(strand).get("time")) / 1000;
        // Without a trustStore no signature check is made, and alg is only checked against the
        // names parseHeader accepts.
        if (config.get("trustStore") != null) {
            // The whole token is passed besides its parts because the signed bytes are the text
            // before the last dot.
            Object signatureError = validateSignature(strand, jwtToken, parts, (MapValue) header, config, now);
            if (signatureError != null) {
                return signatureError;
            }
        }
        MapValue claims = (MapValue) payload;
        Object issuer = config.get("issuer");
        // A missing iss reads as null, which never equals a configured issuer, so it fails with a
        // message ending in "null".
        if (issuer != null && !issuer.equals(claims.get("iss"))) {
            return prepareJwtError(strand, "JWT contained invalid issuer name : " + claims.get("iss"), null);
        }
        Object audience = config.get("audience");
        // Skipped when no audience is configured; otherwise at least one configured value must
        // equal one aud value.
        if (audience != null && !audienceMatches(audience, claims.get("aud"))) {
            return prepareJwtError(strand, "Invalid audience", null);
        }
        // clockSkew defaults to 0 seconds and widens both time windows below.
        long clockSkew = config.get("clockSkew") == null ? 0 : TypeChecker.anyToInt(config.get("clockSkew"));
        Object exp = claims.get("exp");
        // parsePayload stored exp as an int, so the Long cast holds. Example: exp 1000 and
        // clockSkew 60 let now 1059 pass, while now 1060 is expired.
        if (exp != null && now >= (Long) exp + clockSkew) {
            return prepareJwtError(strand, "JWT token is expired", null);
        }
        Object nbf = claims.get("nbf");
        // Example: nbf 1000 and clockSkew 60 make now 939 too early, while now 940 passes. A token
        // with neither exp nor nbf passes both checks.
        if (nbf != null && now < (Long) nbf - clockSkew) {
            return prepareJwtError(strand, "JWT token is used before Not_Before_Time", null);
        }
        // Success returns the same JwtPayload that parsePayload built, custom claims included.
        return payload;
    }

    /** null when the signature verifies, else the JwtError. */
    private static Object validateSignature(Strand strand, String jwtToken, ArrayValue parts, MapValue header,
            MapValue config, long now) {
        // parseHeader also lets NONE through, and alg may be absent (null); both are refused here,
        // so a configured trustStore always requires one of the three RSA algorithms.
        Object alg = header.get("alg");
        if (!"RS256".equals(alg) && !"RS384".equals(alg) && !"RS512".equals(alg)) {
            return prepareJwtError(strand, "Unsupported JWT signing algorithm: " + alg, null);
        }
        Object alias = config.get("certificateAlias");
        // The alias flag tells decodePublicKey whether certificateAlias was given; the returned
        // key map carries the certificate used just below.
        Object publicKey = crypto.decodePublicKey(strand, config.get("trustStore"), true, alias, alias != null);
        if (publicKey instanceof ErrorValue) {
            return prepareJwtError(strand, "Failed to read the public key of the trust store", publicKey);
        }
        // Only a literal true enables the check; an absent value skips it.
        if (Boolean.TRUE.equals(config.get("validateCertificate"))) {
            MapValue certificate = (MapValue) ((MapValue) publicKey).get("certificate");
            // Both bounds are converted to seconds like now, and both are inclusive, so now equal
            // to notAfter still passes.
            long notBefore = TypeChecker.anyToInt(((MapValue) certificate.get("notBefore")).get("time")) / 1000;
            long notAfter = TypeChecker.anyToInt(((MapValue) certificate.get("notAfter")).get("time")) / 1000;
            if (now < notBefore || now > notAfter) {
                return prepareJwtError(strand, "Public key certificate validity period has passed", null);
            }
        }
        // The third part is decoded to raw signature bytes; bad Base64Url is reported with the
        // decoding error as cause.
        Object signature = encoding.decodeBase64Url(strand, parts.getString(2), true);
        if (signature instanceof ErrorValue) {
            return prepareJwtError(strand, "Invalid JWT signature encoding", signature);
        }
        // For "h.p.s" this gives "h.p", the header and payload text exactly as received, which is
        // what was signed.
        String signedPart = jwtToken.substring(0, jwtToken.lastIndexOf('.'));
        // Verification runs over the UTF-8 bytes of that text.
        ArrayValue data = ToByteArray.toByteArray(strand, signedPart, "UTF-8");
        Object verified;
        // alg was narrowed above to the three RS names, so the final else covers RS512 only.
        if ("RS256".equals(alg)) {
            verified = crypto.verifyRsaSha256Signature(strand, data, true, (ArrayValue) signature, true,
                    (MapValue) publicKey, true);
        } else if ("RS384".equals(alg)) {
            verified = crypto.verifyRsaSha384Signature(strand, data, true, (ArrayValue) signature, true,
                    (MapValue) publicKey, true);
        } else {
            verified = crypto.verifyRsaSha512Signature(strand, data, true, (ArrayValue) signature, true,
                    (MapValue) publicKey, true);
        }
        // The verify call yields true, false or an error; only an error is kept as cause, so a
        // plain mismatch has none.
        if (!Boolean.TRUE.equals(verified)) {
            return prepareJwtError(strand, "JWT signature validation has failed.",
                    verified instanceof ErrorValue ? verified : null);
        }
        // null, not true, signals success to validateJwt.
        return null;
    }

    /** Whether the aud claim (a string or strings) names one of the expected audiences. */
    private static boolean audienceMatches(Object expected, Object aud) {
        // A single expected value is treated as a one-element list. Example: expected ["a","b"]
        // and aud "b" match on the second outer pass.
        Object[] expectedValues = expected instanceof ArrayValue ? ((ArrayValue) expected).getValues()
                : new Object[]{expected};
        // A missing aud becomes {null}, which equals nothing, so the match fails.
        Object[] audValues = aud instanceof ArrayValue ? ((ArrayValue) aud).getValues() : new Object[]{aud};
        for (Object expectedValue : expectedValues) {
            for (Object audValue : audValues) {
                if (expectedValue.equals(audValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The JwtHeader of the header part (alg, typ, cty, kid), or a JwtError. */
    private static Object parseHeader(Strand strand, String encodedHeader) {
        // Decoding errors are already JwtErrors and pass straight through.
        Object json = decodeJson(strand, encodedHeader, "header");
        if (json instanceof ErrorValue) {
            return json;
        }
        MapValue header = new JwtHeader(___init.$type$JwtHeader);
        // Keys other than alg, typ, cty and kid are dropped, so the returned header holds only
        // these.
        for (Object item : ((MapValue) json).entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            switch (key) {
                case "alg":
                    // NONE is accepted at parse time; whether it is usable is decided in
                    // validateSignature when a trustStore is set.
                    if (!"RS256".equals(value) && !"RS384".equals(value) && !"RS512".equals(value)
                            && !"NONE".equals(value)) {
                        return prepareJwtError(strand, "Unsupported JWT signing algorithm: " + value, null);
                    }
                    MapUtils.handleMapStore(header, key, value);
                    break;
                case "typ":
                case "cty":
                case "kid":
                    // These three must be JSON strings; a number such as "kid": 5 fails the whole
                    // parse.
                    if (!(value instanceof String)) {
                        return prepareJwtError(strand, "Invalid JWT header field: " + key, null);
                    }
                    MapUtils.handleMapStore(header, key, value);
                    break;
                default:
                    break;
            }
        }
        return header;
    }

    /** The JwtPayload of the payload part, claims other than the registered ones in customClaims. */
    private static Object parsePayload(Strand strand, String encodedPayload) {
        Object json = decodeJson(strand, encodedPayload, "payload");
        if (json instanceof ErrorValue) {
            return json;
        }
        // Registered claims go into typed fields; every other key goes into the customClaims map.
        MapValue payload = new JwtPayload(___init.$type$JwtPayload);
        MapValue customClaims = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        for (Object item : ((MapValue) json).entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            switch (key) {
                case "iss":
                case "sub":
                case "jti":
                    // iss, sub and jti must be strings, or the whole payload is refused.
                    if (!(value instanceof String)) {
                        return prepareJwtError(strand, "Invalid JWT claim: " + key, null);
                    }
                    MapUtils.handleMapStore(payload, key, value);
                    break;
                case "exp":
                case "nbf":
                case "iat":
                    // Any JSON number is stored as an int, which validateJwt later casts to Long
                    // for exp and nbf.
                    if (!(value instanceof Number)) {
                        return prepareJwtError(strand, "Invalid JWT claim: " + key, null);
                    }
                    MapUtils.handleMapStore(payload, key, TypeChecker.anyToInt(value));
                    break;
                case "aud":
                    // aud may be one string or an array whose members are all strings; anything
                    // else, such as 5 or ["a", 1], is refused.
                    if (value instanceof String) {
                        MapUtils.handleMapStore(payload, key, value);
                    } else if (value instanceof ArrayValue
                            && TypeChecker.checkIsLikeType(value, new BArrayType(BTypes.typeString, -1))) {
                        // The values are copied into a new String[], so the stored aud is a string
                        // array.
                        Object[] values = ((ArrayValue) value).getValues();
                        String[] audience = new String[values.length];
                        for (int i = 0; i < values.length; i++) {
                            audience[i] = (String) values[i];
                        }
                        MapUtils.handleMapStore(payload, key, new ArrayValue(audience));
                    } else {
                        return prepareJwtError(strand, "Invalid JWT claim: " + key, null);
                    }
                    break;
                default:
                    MapUtils.handleMapStore(customClaims, key, value);
                    break;
            }
        }
        // The customClaims key is present only when at least one unregistered claim was seen.
        if (customClaims.size() > 0) {
            MapUtils.handleMapStore(payload, "customClaims", customClaims);
        }
        return payload;
    }

    /** The JSON object of a Base64Url-encoded part, or a JwtError. */
    private static Object decodeJson(Strand strand, String encoded, String partName) {
        // The steps run in order: Base64Url to bytes, bytes to text, then text through a
        // StringReader to JSON.
        Object bytes = encoding.decodeBase64Url(strand, encoded, true);
        if (bytes instanceof ErrorValue) {
            return prepareJwtError(strand, "Invalid JWT " + partName + ": not Base64Url", bytes);
        }
        String text = encoding.byteArrayToString(strand, (ArrayValue) bytes, true, null, false);
        ObjectValue reader = new StringReader((BObjectType) ballerina.io.___init.$type$StringReader);
        // The reader must be initialised through __init before readJson is called on it.
        reader.call(strand, "__init", new Object[]{text, true, null, false});
        Object json = reader.call(strand, "readJson", new Object[0]);
        // Only a JSON object passes; an array or a scalar such as 42 is refused, and a read error
        // is kept as the cause.
        if (!(json instanceof MapValue)) {
            return prepareJwtError(strand, "Invalid JWT " + partName + ": not a JSON object",
                    json instanceof ErrorValue ? json : null);
        }
        return json;
    }

    /**
     * A JwtError with the message, and the cause when there is one, in a frozen Detail record.
     */
    static ErrorValue prepareJwtError(Strand strand, String message, Object cause) {
        // The reason is the single member of a one-value finite type, so the cast only confirms
        // it.
        Set<Object> reasonValues = new LinkedHashSet<>();
        reasonValues.add("{ballerina/jwt}JwtError");
        String reason = (String) TypeChecker.checkCast("{ballerina/jwt}JwtError",
                new BFiniteType("$anonType$19", reasonValues));
        MapValue detail = new Detail(___init.$type$Detail);
        MapUtils.handleMapStore(detail, "message", message);
        // Callers also pass null; only an ErrorValue is stored as cause.
        if (cause instanceof ErrorValue) {
            MapUtils.handleMapStore(detail, "cause", cause);
        }
        // Freezing makes the error's detail record read-only.
        return new ErrorValue(___init.$type$JwtError, reason, built_in_methods.freeze(strand, detail, true));
    }
}
