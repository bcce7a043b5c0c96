/*
 * Drives the http module's generated code from JUnit. Each test runs on a strand through
 * OnStrand.run, calls the module's init first, builds Ballerina objects and records through
 * ValueCreator, and calls their methods with ObjectValue.call. In every call each argument is
 * followed by a boolean: true when a value is given, or null with false to leave that parameter at
 * its default. The peer servers listen on loopback with an ephemeral port and are stopped in
 * finally blocks, so a failed assertion does not leave them running. Errors are checked by their
 * Ballerina type and by how the message in their detail record begins.
 */
package ballerina.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.stdlib.oauth2.TokenServer;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class HttpTest {

    /**
     * Creates an object of the named type with the strand's scheduler and the strand itself; args
     * go through unchanged, so callers must interleave the boolean flags themselves.
     */
    private static ObjectValue object(Strand s, String module, String type, Object... args) {
        return ValueCreator.getValueCreator(module).createObjectValue(type, s.scheduler, s, null, args);
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> record(String module, String type) {
        // Makes a record of the named type with no field values passed in; the tests then fill the
        // fields they need with put.
        return ValueCreator.getValueCreator(module).createRecordValue(type);
    }

    private static HttpServer server(String path, HttpHandler handler) throws IOException {
        // Port 0 lets the OS pick a free port, which url reads back; a backlog of 0 leaves the
        // queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Daemon threads keep a handler that is still sleeping, as in the retry test, from holding
        // the JVM open after the tests end.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext(path, handler);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        // The length sent is the UTF-8 byte count, not the character count; an empty body would
        // give 0, which HttpServer treats as a chunked response of unknown length.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the response body finishes the exchange, so the client sees the end of the
        // response.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Checks three things in order: the result is an ErrorValue, it matches the given Ballerina
     * error type, and its detail record's message starts with messageStart, so extra text after
     * the prefix is allowed.
     */
    private static void assertHttpError(BType type, String messageStart, Object result) {
        assertInstanceOf(ErrorValue.class, result);
        assertTrue(TypeChecker.checkIsType(result, type), String.valueOf(result));
        String message = (String) ((MapValue<?, ?>) ((ErrorValue) result).getDetails()).get("message");
        assertTrue(message.startsWith(messageStart), message);
    }

    @Test
    void clientPostsJsonAndReadsStatusHeadersAndJsonPayload() throws Exception {
        // Handler threads add to this list while the strand reads it, hence a thread-safe list;
        // each entry is method, path, Content-Type, X-Trace and body joined by spaces.
        List<String> received = new CopyOnWriteArrayList<>();
        HttpServer peer = server("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("X-Trace") + " " + body);
            exchange.getResponseHeaders().set("X-Served-By", "peer");
            // Only /text gets a 200 plain-text answer; every other path gets a 201 whose JSON
            // wraps the request body under got, next to a list with an int, a float, a string and
            // null.
            if (exchange.getRequestURI().getPath().equals("/text")) {
                answer(exchange, 200, "text/plain", "not json");
            } else {
                answer(exchange, 201, "application/json", "{\"got\":" + body + ",\"list\":[1,2.5,\"x\",null]}");
            }
        });
        try {
            OnStrand.run(s -> {
                ___init.ballerina_http__init_(s);
                MapValue<String, Object> config = record("ballerina/http", "ClientEndpointConfig");
                // The client gets the peer's base URL and an explicit config record, each followed
                // by true.
                ObjectValue client = object(s, "ballerina/http", "Client", url(peer), true, config, true);
                ObjectValue request = object(s, "ballerina/http", "Request");
                // A map typed as json; age is 7L because a Ballerina int is a Java long, which is
                // what the reply is later compared against.
                MapValue<String, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                json.put("name", "ann");
                json.put("age", 7L);
                request.call(s, "setJsonPayload", new Object[]{json, true, null, false});
                request.call(s, "setHeader", new Object[]{"X-Trace", true, "t1", true});
                // The header was set as X-Trace and is looked up as x-trace, so this shows names
                // are matched without regard to case.
                assertEquals(true, request.call(s, "hasHeader", new Object[]{"x-trace", true}));

                Object result = client.call(s, "post", new Object[]{"/people", true, request, true});
                // The type is checked before the cast so that an error value returned by post
                // fails with its text instead of a ClassCastException.
                assertTrue(TypeChecker.checkIsType(result, ___init.$type$Response), String.valueOf(result));
                ObjectValue response = (ObjectValue) result;
                assertEquals(201L, TypeChecker.anyToInt(response.get("statusCode")));
                assertEquals("peer", response.call(s, "getHeader", new Object[]{"x-served-by", true}));
                MapValue<?, ?> payload = (MapValue<?, ?>) response.call(s, "getJsonPayload", new Object[0]);
                MapValue<?, ?> got = (MapValue<?, ?>) payload.get("got");
                assertEquals("ann", got.get("name"));
                assertEquals(7L, got.get("age"));
                // The mixed list comes back with each member type intact, as its toString
                // rendering shows.
                assertEquals("[1, 2.5, x, null]", String.valueOf(payload.get("list")));
                // Shows what went on the wire: the JSON content type set by setJsonPayload, the
                // trace header, and the members serialized in insertion order.
                assertEquals("POST /people application/json t1 {\"name\":\"ann\",\"age\":7}", received.get(0));

                ObjectValue text = object(s, "ballerina/http", "Request");
                text.call(s, "setTextPayload", new Object[]{"a=b", true, "application/x-www-form-urlencoded", true});
                ObjectValue textResponse = (ObjectValue) client.call(s, "post", new Object[]{"/text", true, text, true});
                // No X-Trace header was set on this request, so getFirst returned null and the
                // handler recorded the word null.
                assertEquals("POST /text application/x-www-form-urlencoded null a=b", received.get(1));
                assertEquals("not json", textResponse.call(s, "getTextPayload", new Object[0]));
                // Reading the plain-text reply as JSON gives a ClientError value, not a panic.
                assertHttpError(___init.$type$ClientError, "Error occurred while retrieving the json payload",
                        textResponse.call(s, "getJsonPayload", new Object[0]));
                return null;
            });
        } finally {
            peer.stop(0);
        }
    }

    @Test
    void anUnreachableUrlIsAClientError() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that nothing is listening on
        // when the client tries it.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        OnStrand.run(s -> {
            ___init.ballerina_http__init_(s);
            // Passing null with false leaves the client config at its default.
            ObjectValue client = object(s, "ballerina/http", "Client", "http://127.0.0.1:" + closedPort, true, null,
                    false);
            Object result = client.call(s, "post", new Object[]{"/x", true, object(s, "ballerina/http", "Request"), true});
            // The message carries the full target, the base URL plus the /x path.
            assertHttpError(___init.$type$ClientError, "Failed to send the request to http://127.0.0.1:" + closedPort + "/x",
                    result);
            return null;
        });
    }

    @Test
    void aRequestWithNoResponseInTimeoutMillisIsSentRetryCountTimesMoreThenFails() throws Exception {
        AtomicInteger attempts = new AtomicInteger();
        // Each attempt is counted, then the handler sleeps 3 s and closes the exchange without
        // answering, so every attempt runs into the client's timeout.
        HttpServer slow = server("/", exchange -> {
            attempts.incrementAndGet();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        try {
            OnStrand.run(s -> {
                ___init.ballerina_http__init_(s);
                MapValue<String, Object> retry = record("ballerina/http", "RetryConfig");
                // Two retries 100 ms apart on top of the first try, so three attempts in all.
                retry.put("count", 2L);
                retry.put("interval", 100L);
                MapValue<String, Object> config = record("ballerina/http", "ClientEndpointConfig");
                config.put("timeoutMillis", 200L);
                config.put("retryConfig", retry);
                ObjectValue client = object(s, "ballerina/http", "Client", url(slow), true, config, true);
                long start = System.nanoTime();
                Object result = client.call(s, "post", new Object[]{"", true, object(s, "ballerina/http", "Request"), true});
                long elapsedMillis = (System.nanoTime() - start) / 1_000_000;
                assertHttpError(___init.$type$ClientError, "Failed to send the request to " + url(slow), result);
                assertEquals(3, attempts.get());
                // Lower bound: three 200 ms timeouts plus two 100 ms gaps gives 800 ms; the 2500
                // ms upper bound sits under the handler's 3000 ms sleep, so the client must give
                // up on its own timeout rather than wait for the server.
                assertTrue(elapsedMillis >= 3 * 200 + 2 * 100 && elapsedMillis < 2500, "took " + elapsedMillis);
                return null;
            });
        } finally {
            slow.stop(0);
        }
    }

    /**
     * The handler as the http module's factory makes it, with the oauth2 module's providers
     * against the stand-in token server.
     */
    @Test
    void bearerAuthHandlerHandsTheTokenToItsInboundProviderAndSetsTheOutboundOne() throws Exception {
        // The token server runs on an ephemeral port with client c/s and user alice registered; it
        // records each request it serves, which the test reads through requests().
        TokenServer tokens = new TokenServer(0).client("c", "s").user("alice", "pw");
        String base = "http://127.0.0.1:" + tokens.port();
        try {
            OnStrand.run(s -> {
                // Both modules are initialised on this strand before any of their types are
                // created.
                ballerina.oauth2.___init.ballerina_oauth2__init_(s);
                ___init.ballerina_http__init_(s);
                MapValue<String, Object> introspection = record("ballerina/oauth2", "IntrospectionServerConfig");
                introspection.put("url", base + "/introspect");
                ObjectValue inbound = object(s, "ballerina/oauth2", "InboundOAuth2Provider", introspection, true);
                ObjectValue inboundHandler = object(s, "ballerina/http", "BearerAuthHandler", inbound, true);

                MapValue<String, Object> grant = record("ballerina/oauth2", "ClientCredentialsGrantConfig");
                grant.put("tokenUrl", base + "/token");
                grant.put("clientId", "c");
                grant.put("clientSecret", "s");
                ObjectValue outbound = object(s, "ballerina/oauth2", "OutboundOAuth2Provider", grant, true);
                ObjectValue outboundHandler = object(s, "ballerina/http", "BearerAuthHandler", outbound, true);

                ObjectValue request = object(s, "ballerina/http", "Request");
                // Three cases in turn: no Authorization header and a Basic scheme both give false,
                // and only the Bearer scheme gives true.
                assertEquals(false, inboundHandler.call(s, "canHandle", new Object[]{request, true}));
                request.call(s, "setHeader", new Object[]{"Authorization", true, "Basic YTpi", true});
                assertEquals(false, inboundHandler.call(s, "canHandle", new Object[]{request, true}));
                request.call(s, "setHeader", new Object[]{"Authorization", true, "Bearer abc", true});
                assertEquals(true, inboundHandler.call(s, "canHandle", new Object[]{request, true}));
                // The token server does not know the token abc, so handle returns false; the last
                // recorded introspection request shows the token was passed without its Bearer
                // prefix.
                assertEquals(false, inboundHandler.call(s, "handle", new Object[]{request, true}));
                assertEquals("abc", tokens.requests().get(tokens.requests().size() - 1).get("token"));

                // prepare sets the outbound provider's token, which the inbound one then accepts
                ObjectValue outgoing = object(s, "ballerina/http", "Request");
                // prepare returns the very request it was given, now holding the Authorization
                // header.
                assertEquals(outgoing, outboundHandler.call(s, "prepare", new Object[]{outgoing, true}));
                String first = (String) outgoing.call(s, "getHeader", new Object[]{"Authorization", true});
                assertTrue(first.startsWith("Bearer "), first);
                assertEquals(true, inboundHandler.call(s, "handle", new Object[]{outgoing, true}));
                // substring(7) removes the seven characters of the Bearer prefix, leaving the
                // token that the introspection endpoint received.
                assertEquals(first.substring(7), tokens.requests().get(tokens.requests().size() - 1).get("token"));

                // inspect: nothing to do after a 200, a new token after a 401
                ObjectValue response = object(s, "ballerina/http", "Response");
                response.set("statusCode", 200L);
                assertNull(outboundHandler.call(s, "inspect", new Object[]{outgoing, true, response, true}));
                assertEquals(first, outgoing.call(s, "getHeader", new Object[]{"Authorization", true}));
                response.set("statusCode", 401L);
                // After a 401, inspect returns the request again, now with a different token,
                // fetched with the client_credentials grant.
                assertEquals(outgoing, outboundHandler.call(s, "inspect", new Object[]{outgoing, true, response, true}));
                String second = (String) outgoing.call(s, "getHeader", new Object[]{"Authorization", true});
                assertTrue(second.startsWith("Bearer ") && !second.equals(first), second);
                assertEquals("client_credentials", tokens.requests().get(tokens.requests().size() - 1).get("grant_type"));
                return null;
            });
        } finally {
            tokens.stop();
        }
    }

    @Test
    void bearerAuthHandlerWithTheWrongKindOfProviderOrAFailingOneGivesTheError() throws Exception {
        // Only client c/s is registered, and the outbound grant below uses the wrong secret, so
        // its token requests fail.
        TokenServer tokens = new TokenServer(0).client("c", "s");
        String base = "http://127.0.0.1:" + tokens.port();
        try {
            OnStrand.run(s -> {
                ballerina.oauth2.___init.ballerina_oauth2__init_(s);
                ___init.ballerina_http__init_(s);
                MapValue<String, Object> introspection = record("ballerina/oauth2", "IntrospectionServerConfig");
                introspection.put("url", base + "/introspect");
                ObjectValue inbound = object(s, "ballerina/oauth2", "InboundOAuth2Provider", introspection, true);
                MapValue<String, Object> grant = record("ballerina/oauth2", "ClientCredentialsGrantConfig");
                grant.put("tokenUrl", base + "/token");
                grant.put("clientId", "c");
                grant.put("clientSecret", "wrong");
                ObjectValue outbound = object(s, "ballerina/oauth2", "OutboundOAuth2Provider", grant, true);
                ObjectValue inboundHandler = object(s, "ballerina/http", "BearerAuthHandler", inbound, true);
                ObjectValue outboundHandler = object(s, "ballerina/http", "BearerAuthHandler", outbound, true);
                ObjectValue request = object(s, "ballerina/http", "Request");
                request.call(s, "setHeader", new Object[]{"Authorization", true, "Bearer abc", true});
                ObjectValue response = object(s, "ballerina/http", "Response");
                response.set("statusCode", 401L);

                // Each handler rejects the operations meant for the other kind of provider with an
                // AuthenticationError whose message names the mismatch.
                assertHttpError(___init.$type$AuthenticationError,
                        "Outbound auth provider is configured for inbound authentication.",
                        outboundHandler.call(s, "handle", new Object[]{request, true}));
                assertHttpError(___init.$type$AuthenticationError,
                        "Inbound auth provider is configured for outbound authentication.",
                        inboundHandler.call(s, "prepare", new Object[]{request, true}));
                assertHttpError(___init.$type$AuthenticationError,
                        "Inbound auth provider is configured for outbound authentication.",
                        inboundHandler.call(s, "inspect", new Object[]{request, true, response, true}));

                // the provider's AuthError comes back as it is, and the header stays
                Object prepared = outboundHandler.call(s, "prepare", new Object[]{request, true});
                // The error type comes from the auth module, not the http one, so the provider's
                // error is passed through without being wrapped.
                assertTrue(TypeChecker.checkIsType(prepared, ballerina.auth.___init.$type$AuthError), String.valueOf(prepared));
                Object inspected = outboundHandler.call(s, "inspect", new Object[]{request, true, response, true});
                assertTrue(TypeChecker.checkIsType(inspected, ballerina.auth.___init.$type$AuthError), String.valueOf(inspected));
                // Neither failed prepare nor failed inspect changed the header set earlier.
                assertEquals("Bearer abc", request.call(s, "getHeader", new Object[]{"Authorization", true}));
                return null;
            });
        } finally {
            tokens.stop();
        }
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's main through Programs.runMain and expects an empty string back.
        assertEquals("", Programs.runMain("ballerina.http"));
    }
}
