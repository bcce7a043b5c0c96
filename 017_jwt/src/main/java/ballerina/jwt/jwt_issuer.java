/*
 * Issues a JWT from header and payload records. Both are copied into json maps, serialized, UTF-8
 * encoded and Base64Url encoded with trailing '=' removed, then joined by '.'. With alg NONE the
 * result ends in a bare '.'. With RS256, RS384 or RS512, a private key is decoded from the
 * JwtIssuerConfig's key store, the joined text is signed with the matching RSA hash, and the
 * signature's Base64Url is appended. Failures come back as values from
 * jwt_validator.prepareJwtError, not as exceptions. addMapToJson merges the custom claims into the
 * payload object at top level.
 */
package ballerina.jwt;

import ballerina.crypto.crypto;
import ballerina.encoding.encoding;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.nativeimpl.builtin.jsonlib.ToString;
import org.ballerinalang.nativeimpl.builtin.stringlib.ToByteArray;

/**
 * Issuing a JWT: the JSON of the header and of the payload (its customClaims among the other
 * claims), each Base64Url-encoded without padding, joined by '.', and the Base64Url of their RSA
 * signature (RS256, RS384 or RS512, as the header's alg says) made with the key of the
 * JwtIssuerConfig's key store. A header whose alg is NONE gives an unsigned token, "header.payload.".
 */
public class jwt_issuer {

    /**
     * The JWT of the header and payload, or a JwtError when the algorithm is not supported, the
     * issuer config is missing or the key cannot be read or used.
     */
    public static Object issueJwt(Strand strand, MapValue header, boolean headerGiven, MapValue payload,
            boolean payloadGiven, Object config, boolean configGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // An absent config becomes null, which fails the JwtIssuerConfig check later unless alg is
        // NONE.
        if (!configGiven) {
            config = null;
        }
        Object alg = header.get("alg");
        // The algorithm is checked before any encoding. The match is exact and case-sensitive, so
        // "rs256" or "HS256" is rejected.
        if (!"RS256".equals(alg) && !"RS384".equals(alg) && !"RS512".equals(alg) && !"NONE".equals(alg)) {
            return jwt_validator.prepareJwtError(strand, "Unsupported JWT signing algorithm: " + alg, null);
        }
        MapValue headerJson = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        // Header entries are copied one by one into a json-typed map, with each key cast to
        // String.
        for (Object item : header.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            MapUtils.handleMapStore(headerJson, (String) entry.getKey(), entry.getValue());
        }
        MapValue payloadJson = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        for (Object item : payload.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            // customClaims is not written as a nested object. Its entries are merged at top level
            // below, so a custom claim overwrites a standard claim of the same key. For example,
            // {iss:"a", customClaims:{scope:"x"}} gives {"iss":"a","scope":"x"}.
            if (!"customClaims".equals(entry.getKey())) {
                MapUtils.handleMapStore(payloadJson, (String) entry.getKey(), entry.getValue());
            }
        }
        Object customClaims = payload.get("customClaims");
        if (customClaims != null) {
            addMapToJson(strand, payloadJson, true, (MapValue) customClaims, true);
        }
        // The signing input is header.payload; the same string is the prefix of the returned token
        // and the text that gets signed.
        String jwtAssertion = encodePart(strand, ToString.toString(strand, headerJson)) + "."
                + encodePart(strand, ToString.toString(strand, payloadJson));
        // An unsigned token keeps a trailing dot before its empty signature part, and it needs no
        // config.
        if ("NONE".equals(alg)) {
            return jwtAssertion + ".";
        }
        if (!TypeChecker.checkIsType(config, ___init.$type$JwtIssuerConfig)) {
            return jwt_validator.prepareJwtError(strand, "Signing JWT requires JwtIssuerConfig with keystore information.",
                    null);
        }
        MapValue issuerConfig = (MapValue) config;
        // decodePrivateKey reports failure as an error value that is checked with instanceof, and
        // that error is passed on to prepareJwtError.
        Object privateKey = crypto.decodePrivateKey(strand, issuerConfig.get("keyStore"), true,
                issuerConfig.get("keyPassword"), true, issuerConfig.get("keyAlias"), true);
        if (privateKey instanceof ErrorValue) {
            return jwt_validator.prepareJwtError(strand, "Failed to read the private key of the key store", privateKey);
        }
        // The signature covers the UTF-8 bytes of the assertion text exactly as it appears in the
        // returned token.
        ArrayValue data = ToByteArray.toByteArray(strand, jwtAssertion, "UTF-8");
        Object signature;
        if ("RS256".equals(alg)) {
            signature = crypto.signRsaSha256(strand, data, true, (MapValue) privateKey, true);
        } else if ("RS384".equals(alg)) {
            signature = crypto.signRsaSha384(strand, data, true, (MapValue) privateKey, true);
        } else {
            signature = crypto.signRsaSha512(strand, data, true, (MapValue) privateKey, true);
        }
        if (signature instanceof ErrorValue) {
            return jwt_validator.prepareJwtError(strand, "Failed to sign the JWT", signature);
        }
        return jwtAssertion + "." + withoutPadding(encoding.encodeBase64Url(strand, (ArrayValue) signature, true));
    }

    /**
     * For example, JSON whose UTF-8 form is 4 bytes encodes to 8 characters ending in "==", and 6
     * of them are kept.
     */
    private static String encodePart(Strand strand, String json) {
        return withoutPadding(encoding.encodeBase64Url(strand, ToByteArray.toByteArray(strand, json, "UTF-8"), true));
    }

    /**
     * Scans back from the end and strips only trailing '=' characters, so "abc=" gives "abc",
     * while an '=' inside the string stays.
     */
    private static String withoutPadding(String base64) {
        int end = base64.length();
        while (end > 0 && base64.charAt(end - 1) == '=') {
            end--;
        }
        return base64.substring(0, end);
    }

    /**
     * Puts each entry of the map into the json object and gives the object back; a json value
     * that is not an object comes back as it is.
     */
    public static Object addMapToJson(Strand strand, Object inJson, boolean inJsonGiven, MapValue mapToConvert,
            boolean mapToConvertGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue jsonObject = null;
        ArrayValue keys = null;
        long count = 0;
        long index = 0;
        String key = null;
        Object value = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            addMapToJsonFrame frame = (addMapToJsonFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            inJson = frame._1;
            inJsonGiven = frame._syn0;
            mapToConvert = frame._2;
            mapToConvertGiven = frame._syn1;
            jsonObject = frame._4;
            count = frame._5;
            index = frame._6;
            keys = frame._8;
            key = frame._38;
            value = frame._40;
            state = frame.state;
        }
        // All states from 0 to 3 share one body, since nothing in it yields; the frame save after
        // the switch runs only for a restored state above 3.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Only a json object is merged into; any other json value is returned untouched.
                // The keys are copied into an array first and walked by index.
                if (inJson instanceof MapValue) {
                    jsonObject = (MapValue) inJson;
                    keys = new ArrayValue((String[]) mapToConvert.keySet().toArray(new String[0]));
                    count = keys.size();
                    for (index = 0; index < count; index++) {
                        key = keys.getString(index);
                        value = mapToConvert.get(key);
                        MapUtils.handleMapStore(jsonObject, key, value);
                    }
                }
                // The same inJson reference is returned, so issueJwt can ignore the result and
                // rely on the in-place merge.
                result = inJson;
                return result;
            default:
                break;
        }
        addMapToJsonFrame frame = new addMapToJsonFrame();
        frame._0 = result;
        frame._1 = inJson;
        frame._syn0 = inJsonGiven;
        frame._2 = mapToConvert;
        frame._syn1 = mapToConvertGiven;
        frame._4 = jsonObject;
        frame._5 = count;
        frame._6 = index;
        frame._8 = keys;
        frame._38 = key;
        frame._40 = value;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
