/*
 * Tests the basic-auth providers of the ballerina/auth module by running its generated code on a
 * strand. Each test first runs the module's init on the strand, then builds providers and records
 * through the module's ValueCreator and calls their methods by name. The outbound provider turns a
 * Credential record into a Base64 token. The inbound provider checks tokens against user tables
 * put into config with natives.setConfig, accepts plain and hex-digest passwords, and records the
 * principal in the invocation context. Bad input comes back as an AuthError value rather than a
 * panic, and assertAuthError checks its type, message and frozen detail.
 */
package ballerina.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import ballerina.config.natives;
import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class AuthTest {

    /**
     * Creates an object of the named auth type on the strand's own scheduler, with args passed as
     * constructor arguments. Each argument is followed by a boolean that is true when the value is
     * given, so (null, false) passes no config and the provider falls back to the b7a.users table.
     */
    private static ObjectValue provider(Strand s, String type, Object... args) {
        return ValueCreator.getValueCreator("ballerina/auth").createObjectValue(type, s.scheduler, s, null, args);
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> record(String type) {
        return ValueCreator.getValueCreator("ballerina/auth").createRecordValue(type);
    }

    /**
     * Builds a basic-auth token in the form authenticate decodes: the UTF-8 bytes of
     * username:password in standard Base64.
     */
    private static String basic(String usernameAndPassword) {
        return Base64.getEncoder().encodeToString(usernameAndPassword.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Hashes the UTF-8 bytes of the password with the named JDK algorithm and renders them as
     * lowercase hex. This is the text that follows the {SHA...} prefix of a stored password.
     */
    private static String digest(String algorithm, String password) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(password.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Checks that the result is an ErrorValue typed as the module's AuthError, that its detail map
     * carries exactly the given message, and that this detail is frozen. The error itself is shown
     * when the type check fails.
     */
    private static void assertAuthError(String message, Object result) {
        assertInstanceOf(ErrorValue.class, result);
        assertTrue(TypeChecker.checkIsType(result, ___init.$type$AuthError), String.valueOf(result));
        MapValue<?, ?> detail = (MapValue<?, ?>) ((ErrorValue) result).getDetails();
        assertEquals(message, detail.get("message"));
        assertTrue(detail.isFrozen());
    }

    @Test
    void outboundBasicTokenIsTheBase64OfUsernameAndPassword() {
        // The Credential record is changed after the provider is built, and the test expects the
        // next generateToken call to see the change.
        OnStrand.run(s -> {
            ___init.ballerina_auth__init_(s);
            MapValue<String, Object> credential = record("Credential");
            credential.put("username", "alice");
            credential.put("password", "secret");
            ObjectValue outbound = provider(s, "OutboundBasicAuthProvider", credential, true);
            assertEquals("YWxcN1T6w3LerkR7", outbound.call(s, "generateToken", new Object[0]));
            assertTrue(TypeChecker.checkIsType(outbound, ___init.$type$OutboundAuthProvider));
            assertFalse(TypeChecker.checkIsType(outbound, ___init.$type$InboundAuthProvider));

            // An empty username and an empty password each give the same AuthError instead of a
            // token. The username is restored before the password is emptied, so only one field is
            // empty in each case.
            credential.put("username", "");
            assertAuthError("Username or password cannot be empty.", outbound.call(s, "generateToken", new Object[0]));
            credential.put("username", "alice");
            credential.put("password", "");
            assertAuthError("Username or password cannot be empty.", outbound.call(s, "generateToken", new Object[0]));
            return null;
        });
    }

    @Test
    void inboundBasicChecksTheUsersOfTheConfigAndSetsTheInvocationContext() {
        OnStrand.run(s -> {
            ___init.ballerina_auth__init_(s);
            // Users are keyed in config as table.user.password and table.user.scopes, and the
            // provider here reads the default b7a.users table.
            natives.setConfig(s, "b7a.users.alice.password", true, "secret", true);
            // Scopes are one comma-separated string. The space after the comma does not survive,
            // since the second scope is checked below to be exactly write.
            natives.setConfig(s, "b7a.users.alice.scopes", true, "read, write", true);
            natives.setConfig(s, "b7a.users.hana.password", true, "tea:time:4", true);
            ObjectValue inbound = provider(s, "InboundBasicAuthProvider", null, false);
            assertTrue(TypeChecker.checkIsType(inbound, ___init.$type$InboundAuthProvider));

            // A wrong password, an unknown user and an empty token each return false. An empty
            // token does not raise the format error that a token without a colon raises.
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{basic("alice:wrong"), true}));
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{basic("nobody:secret"), true}));
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{"", true}));
            // the password is all that follows the first colon
            assertEquals(true, inbound.call(s, "authenticate", new Object[]{basic("hana:tea:time:4"), true}));
            // This literal is the token generateToken returned for alice and secret in the
            // outbound test. Being the last successful call, it overwrites the context that hana's
            // login set just before.
            assertEquals(true, inbound.call(s, "authenticate", new Object[]{"YWxcN1T6w3LerkR7", true}));

            // The principal reuses the username as userId, and authenticationContext keeps the
            // scheme together with the raw token exactly as it was passed.
            MapValue<?, ?> context = invocation_context.getInvocationContext(s);
            MapValue<?, ?> principal = (MapValue<?, ?>) context.get("principal");
            assertEquals("alice", principal.get("username"));
            assertEquals("alice", principal.get("userId"));
            assertEquals(2L, ((ArrayValue) principal.get("scopes")).size());
            assertEquals("write", ((ArrayValue) principal.get("scopes")).getString(1));
            MapValue<?, ?> authentication = (MapValue<?, ?>) context.get("authenticationContext");
            assertEquals("basic", authentication.get("scheme"));
            assertEquals("YWxcN1T6w3LerkR7", authentication.get("authToken"));
            return null;
        });
    }

    @Test
    void hashedPasswordsMatchTheirDigestAndAnotherTableCanBeNamed() throws Exception {
        // The prefix of each stored password picks the algorithm, so three users in one table use
        // three different hashes. The SHA-512 hex is uppercased, and that user is still expected
        // to log in, so the hex comparison ignores case.
        String sha256 = digest("SHA-256", "pw256");
        String sha384 = digest("SHA-384", "pw384");
        String sha512 = digest("SHA-512", "pw512").toUpperCase();
        OnStrand.run(s -> {
            ___init.ballerina_auth__init_(s);
            natives.setConfig(s, "test.users.u256.password", true, "{SHA256}" + sha256, true);
            natives.setConfig(s, "test.users.u384.password", true, "{SHA384}" + sha384, true);
            natives.setConfig(s, "test.users.u512.password", true, "{SHA512}" + sha512, true);
            // tableName points the provider at test.users instead of the default b7a.users table.
            MapValue<String, Object> config = record("BasicAuthConfig");
            config.put("tableName", "test.users");
            ObjectValue inbound = provider(s, "InboundBasicAuthProvider", config, true);

            assertEquals(true, inbound.call(s, "authenticate", new Object[]{basic("u256:pw256"), true}));
            assertEquals(true, inbound.call(s, "authenticate", new Object[]{basic("u384:pw384"), true}));
            assertEquals(true, inbound.call(s, "authenticate", new Object[]{basic("u512:pw512"), true}));
            // An existing user with a password that hashes to a different value is rejected.
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{basic("u256:pw384"), true}));
            // the stored text itself is not the password
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{basic("u256:{SHA256}" + sha256), true}));
            return null;
        });
    }

    @Test
    void aCredentialNotOfTheFormUsernameColonPasswordIsAnAuthError() {
        // A decoded token with no colon is an error rather than false. Text that is not Base64 at
        // all is also an error, and its detail keeps the decoding failure as cause.
        OnStrand.run(s -> {
            ___init.ballerina_auth__init_(s);
            ObjectValue inbound = provider(s, "InboundBasicAuthProvider", null, false);
            assertAuthError("Incorrect credential format. Format should be username:password",
                    inbound.call(s, "authenticate", new Object[]{basic("alice"), true}));
            Object notBase64 = inbound.call(s, "authenticate", new Object[]{"%%%", true});
            assertAuthError("Failed to convert string credential to byte[].", notBase64);
            assertInstanceOf(ErrorValue.class, ((MapValue<?, ?>) ((ErrorValue) notBase64).getDetails()).get("cause"));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's main through Programs and expects an empty result.
        assertEquals("", Programs.runMain("ballerina.auth"));
    }
}
