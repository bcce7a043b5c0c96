/*
 * Tests the ballerina/oauth2 module's outbound and inbound providers against a local TokenServer,
 * which is started fresh for each test on a free port. Each test runs on a strand through
 * OnStrand.run and initialises the module. It then builds a config record by type name, creates a
 * provider object from it and calls generateToken, inspect or authenticate through the runtime's
 * call dispatch. The server records each request it receives, so the tests check both the
 * provider's result and the form fields of the last request. The request count shows whether a
 * token was reused or fetched again, and failures are checked as AuthError values by message
 * prefix.
 */
package ballerina.oauth2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import ballerina.runtime.invocation_context;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.stdlib.oauth2.TokenServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class OAuth2Test {

    /**
     * Recreated before every test, so requests recorded in one test never show up in the next.
     */
    private TokenServer tokens;
    private String base;

    @BeforeEach
    void startTokenServer() throws Exception {
        // Port 0 lets the system choose a free port. The client "c"/"s" and user "alice"/"pw" set
        // here are the credentials the grant tests send.
        tokens = new TokenServer(0).client("c", "s").user("alice", "pw");
        // Built from the port the server actually bound, so every URL in a test points at that
        // test's server.
        base = "http://127.0.0.1:" + tokens.port();
    }

    @AfterEach
    void stopTokenServer() {
        // The unreachable-URL test stops the server early, so in that test stop runs a second time
        // here.
        tokens.stop();
    }

    /**
     * Each argument is followed by a boolean that says whether it was given, and null with false
     * leaves a parameter at its default. The same value-and-flag pairing is used in every call of
     * this file.
     */
    private static ObjectValue provider(Strand s, String type, MapValue<String, Object> config) {
        return ValueCreator.getValueCreator("ballerina/oauth2").createObjectValue(type, s.scheduler, s, null,
                new Object[]{config, true});
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> record(String type) {
        // Creates a record of the module's type with that name, so the tests only put the fields
        // they need.
        return ValueCreator.getValueCreator("ballerina/oauth2").createRecordValue(type);
    }

    private static Object generateToken(Strand s, ObjectValue provider) {
        return provider.call(s, "generateToken", new Object[0]);
    }

    /**
     * Builds the data map that inspect receives, holding only the status code under the http
     * auth_utils key. The provider decides from that code whether to fetch a new token.
     */
    private static Object inspect(Strand s, ObjectValue provider, long statusCode) {
        MapValue<String, Object> data = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        data.put(ballerina.http.auth_utils.STATUS_CODE, statusCode);
        return provider.call(s, "inspect", new Object[]{data, true});
    }

    /**
     * Gives the form fields of the most recent request. It throws when the server has received
     * none, so callers use it only after a request has been sent.
     */
    private Map<String, String> lastRequest() {
        List<Map<String, String>> requests = tokens.requests();
        return requests.get(requests.size() - 1);
    }

    /**
     * Checks that the value is an error, that it is of the auth module's AuthError type, and that
     * its detail message begins with the given text. Matching only the prefix lets the check hold
     * whatever the message appends.
     */
    private static void assertAuthError(String messageStart, Object result) {
        assertInstanceOf(ErrorValue.class, result);
        assertTrue(TypeChecker.checkIsType(result, ballerina.auth.___init.$type$AuthError), String.valueOf(result));
        String message = (String) ((MapValue<?, ?>) ((ErrorValue) result).getDetails()).get("message");
        assertTrue(message.startsWith(messageStart), message);
    }

    @Test
    void clientCredentialsGrantGetsATokenAndReusesItWhileItIsValid() {
        OnStrand.run(s -> {
            // The module's init must run on the strand before any of its record or object types
            // are created.
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> config = record("ClientCredentialsGrantConfig");
            config.put("tokenUrl", base + "/token");
            config.put("clientId", "c");
            config.put("clientSecret", "s");
            ObjectValue outbound = provider(s, "OutboundOAuth2Provider", config);
            Object token = generateToken(s, outbound);
            assertInstanceOf(String.class, token);
            assertEquals("client_credentials", lastRequest().get("grant_type"));
            // The second call is answered from the cached token: the count of 1 below shows that
            // no second request reached the server.
            assertEquals(token, generateToken(s, outbound));
            assertEquals(1, tokens.requests().size());
            return null;
        });
    }

    @Test
    void passwordGrantSendsTheUserTheScopesAndTheClientInTheBody() {
        OnStrand.run(s -> {
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> config = record("PasswordGrantConfig");
            config.put("tokenUrl", base + "/token");
            config.put("username", "olga");
            // The password holds +, &, =, a space and %, so the equality check below shows the
            // value went through the form body encoded and came back decoded intact.
            config.put("password", "p+q&r=s 50%off");
            config.put("clientId", "c");
            config.put("clientSecret", "s");
            config.put("scopes", new ArrayValue(new String[]{"read", "write"}));
            // POST_BODY_BEARER puts the client id and secret in the body, which is why client_id
            // and client_secret appear among the recorded fields.
            config.put("credentialBearer", "POST_BODY_BEARER");
            tokens.user("olga", "p+q&r=s 50%off");
            Object token = generateToken(s, provider(s, "OutboundOAuth2Provider", config));
            assertInstanceOf(String.class, token);
            // The scopes array is joined with a single space: ["read","write"] is sent as "read
            // write".
            assertEquals(Map.of("grant_type", "password", "username", "olga", "password", "p+q&r=s 50%off",
                    "scope", "read write", "client_id", "c", "client_secret", "s"), lastRequest());

            // The same config is reused with a wrong password. A new provider is created so that
            // no cached token answers, and the server's 400 with invalid_grant comes back as an
            // AuthError.
            config.put("password", "wrong");
            assertAuthError("Received an invalid response with status-code: 400; and payload: "
                    + "{\"error\":\"invalid_grant\"}", generateToken(s, provider(s, "OutboundOAuth2Provider", config)));
            return null;
        });
    }

    @Test
    void aTokenPastItsExpiryIsRefreshedWithTheRefreshConfig() {
        // Tokens issued from now on last 30 seconds, and the clock skew of 30 below uses up all of
        // that.
        tokens.expiresIn(30);
        OnStrand.run(s -> {
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> refresh = record("RefreshConfig");
            refresh.put("refreshUrl", base + "/token");
            MapValue<String, Object> config = record("PasswordGrantConfig");
            config.put("tokenUrl", base + "/token");
            config.put("username", "alice");
            config.put("password", "pw");
            config.put("clientId", "c");
            config.put("clientSecret", "s");
            config.put("refreshConfig", refresh);
            // a clock skew of the token's whole lifetime: it has expired as soon as it is had
            config.put("clockSkew", 30L);
            ObjectValue outbound = provider(s, "OutboundOAuth2Provider", config);
            Object first = generateToken(s, outbound);
            assertEquals("password", lastRequest().get("grant_type"));
            // The second call finds the first token expired and uses the refresh_token grant
            // against refreshUrl. The count of 2 shows the password grant was not sent again.
            Object second = generateToken(s, outbound);
            assertInstanceOf(String.class, second);
            assertNotEquals(first, second);
            assertEquals("refresh_token", lastRequest().get("grant_type"));
            assertEquals(2, tokens.requests().size());
            return null;
        });
    }

    @Test
    void directTokenConfigUsesItsTokenUntilA401AndThenItsRefreshConfig() {
        // The server will accept refresh token r1 on behalf of alice.
        tokens.refreshToken("r1", "alice");
        OnStrand.run(s -> {
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> refresh = record("DirectTokenRefreshConfig");
            refresh.put("refreshUrl", base + "/token");
            refresh.put("refreshToken", "r1");
            refresh.put("clientId", "c");
            refresh.put("clientSecret", "s");
            MapValue<String, Object> config = record("DirectTokenConfig");
            config.put("accessToken", "given");
            config.put("refreshConfig", refresh);
            ObjectValue outbound = provider(s, "OutboundOAuth2Provider", config);
            assertEquals("given", generateToken(s, outbound));
            // The given access token is returned as it is, without any request to the server.
            assertEquals(0, tokens.requests().size());
            // A 403 does not lead to a refresh, so inspect gives nil.
            assertNull(inspect(s, outbound, 403));
            // A 401 makes the provider refresh with the DirectTokenRefreshConfig and return the
            // new token.
            Object renewed = inspect(s, outbound, 401);
            assertInstanceOf(String.class, renewed);
            // The recorded body holds only the grant type and the refresh token; client_id and
            // client_secret are not among the fields.
            assertEquals(Map.of("grant_type", "refresh_token", "refresh_token", "r1"), lastRequest());
            // The refreshed token replaces "given" for later calls, and the count of 1 shows it
            // was not fetched again.
            assertEquals(renewed, generateToken(s, outbound));
            assertEquals(1, tokens.requests().size());

            // After retryRequest is set to false on the same config, a 401 gives nil instead of a
            // new token.
            config.put("retryRequest", false);
            assertNull(inspect(s, outbound, 401));
            return null;
        });
    }

    @Test
    void directTokenConfigWithoutATokenGetsOneFromTheServer() {
        // Refresh token r2 is accepted with no user attached.
        tokens.refreshToken("r2", null);
        OnStrand.run(s -> {
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> refresh = record("DirectTokenRefreshConfig");
            refresh.put("refreshUrl", base + "/token");
            refresh.put("refreshToken", "r2");
            refresh.put("clientId", "c");
            refresh.put("clientSecret", "s");
            MapValue<String, Object> config = record("DirectTokenConfig");
            // Without an accessToken, the first generateToken goes straight to the refresh
            // request.
            config.put("refreshConfig", refresh);
            assertInstanceOf(String.class, generateToken(s, provider(s, "OutboundOAuth2Provider", config)));
            assertEquals("r2", lastRequest().get("refresh_token"));

            // A DirectTokenConfig with neither a token nor a refresh config cannot get a token,
            // and gives this AuthError.
            assertAuthError("Failed to refresh access token since DirectTokenRefreshConfig is not provided.",
                    generateToken(s, provider(s, "OutboundOAuth2Provider", record("DirectTokenConfig"))));
            return null;
        });
    }

    @Test
    void aWrongClientSecretOrAnUnreachableTokenUrlIsAnAuthError() {
        OnStrand.run(s -> {
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> config = record("ClientCredentialsGrantConfig");
            config.put("tokenUrl", base + "/token");
            config.put("clientId", "c");
            // The server rejects the wrong secret with 401 and invalid_client, which comes back as
            // the AuthError message.
            config.put("clientSecret", "wrong");
            assertAuthError("Received an invalid response with status-code: 401; and payload: "
                    + "{\"error\":\"invalid_client\"}", generateToken(s, provider(s, "OutboundOAuth2Provider", config)));

            // With the server stopped, the same valid config fails at sending the request. The
            // error's cause is the http module's ClientError, which lies under the AuthError.
            tokens.stop();
            config.put("clientSecret", "s");
            Object unreachable = generateToken(s, provider(s, "OutboundOAuth2Provider", config));
            assertAuthError("Failed to send request to URL: " + base + "/token", unreachable);
            Object cause = ((MapValue<?, ?>) ((ErrorValue) unreachable).getDetails()).get("cause");
            assertTrue(TypeChecker.checkIsType(cause, ballerina.http.___init.$type$ClientError), String.valueOf(cause));
            return null;
        });
    }

    @Test
    void inboundIntrospectionIsTrueForAnActiveTokenAndFalseOtherwise() {
        OnStrand.run(s -> {
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> grant = record("PasswordGrantConfig");
            grant.put("tokenUrl", base + "/token");
            grant.put("username", "alice");
            grant.put("password", "pw");
            grant.put("scopes", new ArrayValue(new String[]{"read", "write"}));
            // Alice's token with the scopes read and write is what the server later reports when
            // asked to introspect it.
            String token = (String) generateToken(s, provider(s, "OutboundOAuth2Provider", grant));

            MapValue<String, Object> introspection = record("IntrospectionServerConfig");
            introspection.put("url", base + "/introspect");
            introspection.put("tokenTypeHint", "access_token");
            ObjectValue inbound = provider(s, "InboundOAuth2Provider", introspection);
            // For an active token, authenticate returns true and fills the strand's invocation
            // context, which is read back below from the same strand.
            assertEquals(true, inbound.call(s, "authenticate", new Object[]{token, true}));
            assertEquals(Map.of("token", token, "token_type_hint", "access_token"), lastRequest());
            MapValue<?, ?> context = invocation_context.getInvocationContext(s);
            MapValue<?, ?> principal = (MapValue<?, ?>) context.get("principal");
            assertEquals("alice", principal.get("username"));
            // The principal's scopes come back as a list built from the "read write" scope the
            // token was issued with.
            assertEquals("[read, write]", String.valueOf(principal.get("scopes")));
            MapValue<?, ?> authentication = (MapValue<?, ?>) context.get("authenticationContext");
            assertEquals("oauth2", authentication.get("scheme"));
            assertEquals(token, authentication.get("authToken"));

            // A token the server never issued is still sent for introspection, and the result is
            // false rather than an error.
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{"Zm9v+YmFy/OQ==", true}));
            assertEquals("Zm9v+YmFy/OQ==", lastRequest().get("token"));
            // Tokens issued from now on expire at once, so introspecting the next one reports it
            // as inactive.
            tokens.expiresIn(0);
            String expired = (String) generateToken(s, provider(s, "OutboundOAuth2Provider", grant));
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{expired, true}));
            int sent = tokens.requests().size();
            // An empty token gives false without any request, as the unchanged request count
            // shows.
            assertEquals(false, inbound.call(s, "authenticate", new Object[]{"", true}));
            assertEquals(sent, tokens.requests().size());
            return null;
        });
    }

    @Test
    void anIntrospectionEndpointThatDoesNotAnswer200IsAnAuthError() {
        OnStrand.run(s -> {
            ___init.ballerina_oauth2__init_(s);
            MapValue<String, Object> introspection = record("IntrospectionServerConfig");
            // The server answers this path with 404, which authenticate turns into an AuthError
            // naming the code.
            introspection.put("url", base + "/nowhere");
            ObjectValue inbound = provider(s, "InboundOAuth2Provider", introspection);
            assertAuthError("Failed to get a success response from the introspection endpoint. Response code: 404",
                    inbound.call(s, "authenticate", new Object[]{"t", true}));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's own program. An empty result string is taken to mean the program ended
        // without a panic.
        assertEquals("", Programs.runMain("ballerina.oauth2"));
    }
}
