/*
 * Exercises the JWT module end to end. A static setup builds a key store and a trust store with
 * the JDK's keytool, and helpers assemble crypto and JWT records from those stores. issue()
 * produces signed tokens that the tests feed to the validator, the inbound and outbound auth
 * providers and the authentication cache. Most tests call the module's init on their strand before
 * touching its values. Two tests drive a cache lookup across time: one by sleeping past expiry,
 * one by resuming a yielded frame with a supplied clock reading.
 */
package ballerina.jwt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.OnStrand;
import testsupport.Programs;

class JwtTest {

    @TempDir
    static Path dir;

    /**
     * Set once by makeStores. issuerConfig reads it with the password secret, the value keytool
     * was given for both the store and its keys.
     */
    private static Path keyStore;
    /**
     * Holds only certificates, under the same aliases as the key store, and is protected by the
     * password trusted.
     */
    private static Path trustStore;

    /**
     * A PKCS12 key store with the RSA key "signer" (valid now) and "old" (whose certificate expired
     * days ago), and a trust store with both certificates.
     */
    @BeforeAll
    static void makeStores() throws Exception {
        keyStore = dir.resolve("keystore.p12");
        trustStore = dir.resolve("truststore.p12");
        // signer is valid from now for 2 days, so it stays in date for the whole run.
        keytool("-genkeypair", "-alias", "signer", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=signer",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", "secret",
                "-keypass", "secret");
        // old uses -startdate -10d with -validity 5, so its certificate ends 5 days before now
        // (−10 + 5 = −5), while its private key still signs normally.
        keytool("-genkeypair", "-alias", "old", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=old",
                "-startdate", "-10d", "-validity", "5", "-storetype", "PKCS12", "-keystore", keyStore.toString(),
                "-storepass", "secret", "-keypass", "secret");
        // Each certificate goes out as a PEM file and into the trust store under the same alias,
        // which is the name certificateAlias in validatorConfig refers to.
        for (String alias : List.of("signer", "old")) {
            Path certificate = dir.resolve(alias + ".pem");
            keytool("-exportcert", "-rfc", "-alias", alias, "-keystore", keyStore.toString(), "-storepass", "secret",
                    "-file", certificate.toString());
            keytool("-importcert", "-noprompt", "-alias", alias, "-file", certificate.toString(), "-storetype",
                    "PKCS12", "-keystore", trustStore.toString(), "-storepass", "trusted");
        }
    }

    private static void keytool(String... args) throws Exception {
        // Runs the keytool of the JDK that runs the tests, found under java.home, so no PATH
        // lookup is involved.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        // stderr is merged into stdout so that a failing keytool call reports its whole output as
        // the assertion message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reading the output to the end before waitFor keeps the process from blocking on a full
        // pipe.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> record(String module, String type) {
        // Creates an empty record of the named type through the module's value creator; callers
        // then fill its fields by key.
        return ValueCreator.getValueCreator(module).createRecordValue(type);
    }

    /**
     * Builds a crypto KeyStore or TrustStore record, chosen by type, pointing at a file made in
     * makeStores.
     */
    private static MapValue<String, Object> store(String type, Path path, String password) {
        MapValue<String, Object> store = record("ballerina/crypto", type);
        store.put("path", path.toString());
        store.put("password", password);
        return store;
    }

    /**
     * The alias picks which key signs, and keyPassword must match the -keypass given to keytool.
     */
    private static MapValue<String, Object> issuerConfig(String alias) {
        MapValue<String, Object> config = record("ballerina/jwt", "JwtIssuerConfig");
        config.put("keyStore", store("KeyStore", keyStore, "secret"));
        config.put("keyAlias", alias);
        config.put("keyPassword", "secret");
        return config;
    }

    /**
     * issuer and audience match what issue() puts into iss and aud, so a token from issue() passes
     * unless a test changes them. The alias picks the certificate whose public key checks the
     * signature.
     */
    private static MapValue<String, Object> validatorConfig(String alias) {
        MapValue<String, Object> config = record("ballerina/jwt", "JwtValidatorConfig");
        config.put("issuer", "wso");
        config.put("audience", "ballerina");
        config.put("trustStore", store("TrustStore", trustStore, "trusted"));
        config.put("certificateAlias", alias);
        return config;
    }

    private static long now() {
        // Whole seconds since the epoch, truncated, because exp and nbf claims are NumericDate
        // values in seconds.
        return System.currentTimeMillis() / 1000;
    }

    /** A JWT from "wso" about "john" for "ballerina" and "other", expiring at exp, signed by alias. */
    private static String issue(Strand s, String alias, long exp) {
        MapValue<String, Object> header = record("ballerina/jwt", "JwtHeader");
        header.put("alg", "RS256");
        header.put("typ", "JWT");
        MapValue<String, Object> payload = record("ballerina/jwt", "JwtPayload");
        payload.put("iss", "wso");
        payload.put("sub", "john");
        // aud is a two-element array, and the validator's audience ballerina is one of its
        // entries.
        payload.put("aud", new ArrayValue(new String[]{"ballerina", "other"}));
        payload.put("exp", exp);
        // Custom claims live in a JSON-typed map so they can hold both the string scope and the
        // integer level. The inbound provider later turns scope into the principal's scopes.
        MapValue<String, Object> claims = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        claims.put("scope", "read write");
        claims.put("level", 3L);
        payload.put("customClaims", claims);
        // Each argument is followed by a true flag marking it as given. The result is either a
        // token string or an error value.
        Object token = jwt_issuer.issueJwt(s, header, true, payload, true, issuerConfig(alias), true);
        // Passing the result as the message shows the error's text if issuing failed.
        assertInstanceOf(String.class, token, String.valueOf(token));
        return (String) token;
    }

    /**
     * Checks that the result is an error of the module's JwtError type and that its detail map
     * holds exactly the given message.
     */
    private static void assertJwtError(String message, Object result) {
        assertInstanceOf(ErrorValue.class, result);
        assertTrue(TypeChecker.checkIsType(result, ___init.$type$JwtError), String.valueOf(result));
        assertEquals(message, ((MapValue<?, ?>) ((ErrorValue) result).getDetails()).get("message"));
    }

    @Test
    void anIssuedJwtValidatesWithTheTrustStoreAndGivesItsPayloadBack() {
        // Issues a token ten minutes ahead and checks that the validator returns the payload
        // record with the claims set in issue(), including the second aud entry and the custom
        // level.
        OnStrand.run(s -> {
            ___init.ballerina_jwt__init_(s);
            long exp = now() + 600;
            String token = issue(s, "signer", exp);
            // Header, payload and signature, joined by dots.
            assertEquals(3, token.split("\\.").length);

            Object payload = jwt_validator.validateJwt(s, token, true, validatorConfig("signer"), true);
            assertTrue(TypeChecker.checkIsType(payload, ___init.$type$JwtPayload), String.valueOf(payload));
            MapValue<?, ?> claims = (MapValue<?, ?>) payload;
            assertEquals("wso", claims.get("iss"));
            assertEquals("john", claims.get("sub"));
            assertEquals(exp, claims.get("exp"));
            assertEquals("other", ((ArrayValue) claims.get("aud")).getString(1));
            assertEquals(3L, ((MapValue<?, ?>) claims.get("customClaims")).get("level"));
            return null;
        });
    }

    @Test
    void aChangedSignatureAWrongIssuerOrAudienceOrAnExpiredTokenIsAJwtError() {
        OnStrand.run(s -> {
            ___init.ballerina_jwt__init_(s);
            String token = issue(s, "signer", now() + 600);
            // Takes a signature made by the old key and splices it onto the signer's token.
            // Everything up to and including the last dot is kept and the third part replaced, so
            // only the signature is wrong.
            String otherSignature = issue(s, "old", now() + 600).split("\\.")[2];
            String changed = token.substring(0, token.lastIndexOf('.') + 1) + otherSignature;
            assertJwtError("JWT signature validation has failed.",
                    jwt_validator.validateJwt(s, changed, true, validatorConfig("signer"), true));

            // Each case gets a fresh validator record, so changing issuer here leaves the other
            // cases unaffected.
            MapValue<String, Object> otherIssuer = validatorConfig("signer");
            otherIssuer.put("issuer", "someone");
            assertJwtError("JWT contained invalid issuer name : wso",
                    jwt_validator.validateJwt(s, token, true, otherIssuer, true));

            MapValue<String, Object> otherAudience = validatorConfig("signer");
            // Neither x nor y is among the token's aud entries ballerina and other.
            otherAudience.put("audience", new ArrayValue(new String[]{"x", "y"}));
            assertJwtError("Invalid audience", jwt_validator.validateJwt(s, token, true, otherAudience, true));

            // exp is one minute in the past, and the config sets no clockSkew.
            String expired = issue(s, "signer", now() - 60);
            assertJwtError("JWT token is expired", jwt_validator.validateJwt(s, expired, true, validatorConfig("signer"), true));
            // A two-part string fails the structural check, with a message of its own, separate
            // from the signature and claim errors above.
            assertJwtError("Invalid JWT token: it must have three parts separated by '.'",
                    jwt_validator.validateJwt(s, "a.b", true, validatorConfig("signer"), true));
            return null;
        });
    }

    @Test
    void clockSkewNotBeforeAndTheCertificatesValidityPeriod() {
        OnStrand.run(s -> {
            ___init.ballerina_jwt__init_(s);
            String expired = issue(s, "signer", now() - 60);
            MapValue<String, Object> lenient = validatorConfig("signer");
            // A 300 s skew covers a token that expired 60 s ago, so the kind of token that failed
            // above now validates.
            lenient.put("clockSkew", 300L);
            assertInstanceOf(MapValue.class, jwt_validator.validateJwt(s, expired, true, lenient, true));

            // A minimal token: the header has no typ, and the payload has no sub or exp, with aud
            // as a plain string and nbf ten minutes ahead.
            MapValue<String, Object> header = record("ballerina/jwt", "JwtHeader");
            header.put("alg", "RS256");
            MapValue<String, Object> payload = record("ballerina/jwt", "JwtPayload");
            payload.put("iss", "wso");
            payload.put("aud", "ballerina");
            payload.put("nbf", now() + 600);
            // Cast directly, since issuing with these fields is expected to succeed.
            String early = (String) jwt_issuer.issueJwt(s, header, true, payload, true, issuerConfig("signer"), true);
            assertJwtError("JWT token is used before Not_Before_Time",
                    jwt_validator.validateJwt(s, early, true, validatorConfig("signer"), true));

            // signed by the key whose certificate has expired: accepted unless the certificate is validated
            String byOldKey = issue(s, "old", now() + 600);
            // validatorConfig does not set validateCertificate, and the first call shows that the
            // expired certificate's key still verifies the signature.
            MapValue<String, Object> oldCertificate = validatorConfig("old");
            assertInstanceOf(MapValue.class, jwt_validator.validateJwt(s, byOldKey, true, oldCertificate, true));
            // Turning the check on makes the same token fail on the certificate's end date, five
            // days past.
            oldCertificate.put("validateCertificate", true);
            assertJwtError("Public key certificate validity period has passed",
                    jwt_validator.validateJwt(s, byOldKey, true, oldCertificate, true));
            return null;
        });
    }

    @Test
    void inboundJwtAuthenticatesAValidTokenAndServesItAgainFromTheCache() {
        OnStrand.run(s -> {
            ___init.ballerina_jwt__init_(s);
            String token = issue(s, "signer", now() + 600);
            MapValue<String, Object> config = validatorConfig("signer");
            // The constructor gets the validator config and its given flag. The test keeps a
            // reference to the same map, whose jwtCache entry is read below.
            ObjectValue inbound = ValueCreator.getValueCreator("ballerina/jwt").createObjectValue(
                    "InboundJwtAuthProvider", s.scheduler, s, null, new Object[]{config, true});
            assertTrue(TypeChecker.checkIsType(inbound, ballerina.auth.___init.$type$InboundAuthProvider));

            // A string without three parts gives false, not an error. A well-formed token that
            // fails validation gives an AuthError further down.
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{"a.b", true}));
            assertEquals(true, inbound.call(s, "authenticate", new Object[]{token, true}));
            // A successful authenticate writes the scheme, the raw token and a principal into the
            // strand's invocation context.
            MapValue<?, ?> context = invocation_context.getInvocationContext(s);
            MapValue<?, ?> authentication = (MapValue<?, ?>) context.get("authenticationContext");
            assertEquals("jwt", authentication.get("scheme"));
            assertEquals(token, authentication.get("authToken"));
            MapValue<?, ?> principal = (MapValue<?, ?>) context.get("principal");
            assertEquals("john", principal.get("username"));
            // scopes come from the scope claim split on the space: read write gives read at index
            // 0 and write at index 1.
            assertEquals("write", ((ArrayValue) principal.get("scopes")).getString(1));

            // validation would now fail, so true can only come from the cache
            config.put("issuer", "someone");
            // hasKey confirms that the first successful authenticate stored this exact token
            // string.
            assertEquals(true, ((ObjectValue) config.get("jwtCache")).call(s, "hasKey", new Object[]{token, true}));
            assertEquals(true, inbound.call(s, "authenticate", new Object[]{token, true}));

            // exp one second later gives a different token string. This lookup therefore misses
            // the cache and goes to validation, which now fails on the issuer someone.
            String another = issue(s, "signer", now() + 601);
            Object failed = inbound.call(s, "authenticate", new Object[]{another, true});
            assertTrue(TypeChecker.checkIsType(failed, ballerina.auth.___init.$type$AuthError), String.valueOf(failed));
            // The AuthError's detail holds a generic message, and the JwtError from validation
            // sits under cause.
            MapValue<?, ?> detail = (MapValue<?, ?>) ((ErrorValue) failed).getDetails();
            assertEquals("JWT validation failed.", detail.get("message"));
            assertTrue(TypeChecker.checkIsType(detail.get("cause"), ___init.$type$JwtError));
            return null;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void aCachedTokenThatHasExpiredIsDroppedFromTheCache() throws Exception {
        // The config is returned from the first strand and reused in the second, so both runs
        // share one cache.
        MapValue<String, Object> config = (MapValue<String, Object>) OnStrand.run(s -> {
            ___init.ballerina_jwt__init_(s);
            MapValue<String, Object> validator = validatorConfig("signer");
            MapValue<String, Object> payload = record("ballerina/jwt", "JwtPayload");
            // Caches the dummy token string h.p.s with exp one second ahead and an empty payload
            // record; no signature is involved on this path.
            inbound_jwt_auth_provider.addToAuthenticationCache(s, validator, true, "h.p.s", true, now() + 1, true,
                    payload, true);
            // Right after adding, the lookup finds the entry and returns a map.
            assertInstanceOf(MapValue.class, inbound_jwt_auth_provider.authenticateFromCache(s, validator, true, "h.p.s", true));
            return validator;
        });
        // now() truncates to seconds, so waiting 2.1 s puts the second count at least 2 above the
        // value used for exp. That is past now()+1 whatever the fraction of a second at the start.
        Thread.sleep(2100);
        OnStrand.run(s -> {
            // The expired entry gives nil, and the following hasKey shows that the lookup also
            // removed it.
            assertNull(inbound_jwt_auth_provider.authenticateFromCache(s, config, true, "h.p.s", true));
            assertEquals(false, ((ObjectValue) config.get("jwtCache")).call(s, "hasKey", new Object[]{"h.p.s", true}));
            return null;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void aCacheLookupThatYieldedResumesWithItsLocalsAndTheBlockedTime() {
        // A one-element array lets the lambda, which the scheduler runs more than once, count its
        // runs.
        int[] runs = {0};
        FutureValue future = OnStrand.schedule(s -> {
            runs[0]++;
            if (runs[0] == 1) {
                ___init.ballerina_jwt__init_(s);
                MapValue<String, Object> config = validatorConfig("signer");
                // The entry is valid for ten minutes, so a lookup against the real clock would
                // hit.
                inbound_jwt_auth_provider.addToAuthenticationCache(s, config, true, "h.p.s", true, now() + 600,
                        true, record("ballerina/jwt", "JwtPayload"), true);
                // a call that suspends: the lookup saves its frame and the scheduler runs it again
                s.yield = true;
                return inbound_jwt_auth_provider.authenticateFromCache(s, config, true, "h.p.s", true);
            }
            // resumed with the clock's reading handed back, an hour after exp: the entry has expired
            MapValue<String, Object> time = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            // The clock reading is in milliseconds: now()+4200 seconds is 3600 s past exp =
            // now()+600.
            time.put("time", (now() + 4200) * 1000);
            // blockedOnExtern together with returnValue hands this map back as the result of the
            // suspended call.
            s.blockedOnExtern = true;
            s.returnValue = time;
            // The arguments are null with false flags: the lookup takes config and token from the
            // frame saved on the first run, not from these.
            return inbound_jwt_auth_provider.authenticateFromCache(s, null, false, null, false);
        });
        // Exactly two runs, no panic and a nil result together show that the resumed lookup saw
        // the entry as expired.
        assertEquals(2, runs[0]);
        assertNull(future.panic);
        assertNull(future.result);
    }

    @Test
    void outboundJwtIssuesATokenThatValidatesOrPassesOnTheInboundOne() {
        OnStrand.run(s -> {
            ___init.ballerina_jwt__init_(s);
            // InferredJwtIssuerConfig supplies the issuer, the audience and the signing config;
            // the subject comes from the invocation context.
            MapValue<String, Object> config = record("ballerina/jwt", "InferredJwtIssuerConfig");
            config.put("issuer", "wso");
            config.put("audience", new ArrayValue(new String[]{"ballerina"}));
            config.put("issuerConfig", issuerConfig("signer"));
            ObjectValue outbound = ValueCreator.getValueCreator("ballerina/jwt").createObjectValue(
                    "OutboundJwtAuthProvider", s.scheduler, s, null, new Object[]{config, true});
            assertTrue(TypeChecker.checkIsType(outbound, ballerina.auth.___init.$type$OutboundAuthProvider));

            MapValue<String, Object> principal = record("ballerina/runtime", "Principal");
            principal.put("username", "mary");
            // handleMapStore writes principal into the strand's invocation context, where
            // generateToken finds the username mary.
            MapUtils.handleMapStore(invocation_context.getInvocationContext(s), "principal", principal);
            String token = (String) outbound.call(s, "generateToken", new Object[0]);
            assertEquals(3, token.split("\\.").length);
            // The generated token validates against the same issuer, audience ballerina and signer
            // certificate used for issue().
            MapValue<?, ?> payload = (MapValue<?, ?>) jwt_validator.validateJwt(s, token, true, validatorConfig("signer"), true);
            assertEquals("mary", payload.get("sub"));
            // The expiry must lie at least 290 s ahead of the clock read after generation.
            assertTrue((Long) payload.get("exp") >= now() + 290, String.valueOf(payload.get("exp")));

            // Built with a null config and a false given flag, this provider signs nothing. It
            // returns the token from the authenticationContext whose scheme is jwt.
            ObjectValue passOn = ValueCreator.getValueCreator("ballerina/jwt").createObjectValue(
                    "OutboundJwtAuthProvider", s.scheduler, s, null, new Object[]{null, false});
            MapValue<String, Object> authentication = record("ballerina/runtime", "AuthenticationContext");
            authentication.put("scheme", "jwt");
            authentication.put("authToken", "inbound.jwt.token");
            MapUtils.handleMapStore(invocation_context.getInvocationContext(s), "authenticationContext", authentication);
            assertEquals("inbound.jwt.token", passOn.call(s, "generateToken", new Object[0]));
            // An empty authToken yields an AuthError instead of an empty token.
            authentication.put("authToken", "");
            Object error = passOn.call(s, "generateToken", new Object[0]);
            assertTrue(TypeChecker.checkIsType(error, ballerina.auth.___init.$type$AuthError), String.valueOf(error));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Programs.runMain must return an empty string for this module's program.
        assertEquals("", Programs.runMain("ballerina.jwt"));
    }
}
