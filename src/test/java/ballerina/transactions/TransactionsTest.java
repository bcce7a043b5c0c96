/*
 * Tests the transactions module in two areas: the initiator client's register call, and the
 * periodic sweep that drops stale transactions. For registration, a local JDK HttpServer records
 * each request body and answers with a fixed status, content type and body. Each test then checks
 * what register gives back: a RegistrationResponse, an error whose reason carries the status code,
 * or an http ClientError. The sweep tests put TwoPhaseCommitTransaction objects into the module's
 * shared initiated and participated maps, then watch them disappear, either through the started
 * timer or through a sweep run directly on a scheduled strand.
 */
package ballerina.transactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class TransactionsTest {

    /** A coordinator on 127.0.0.1 that records each request body and answers with the status and body. */
    private static HttpServer coordinator(List<String> received, int status, String contentType, String body)
            throws IOException {
        // Port 0 binds a free port on the loopback address, and url reads back the port actually
        // chosen.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Daemon threads keep the server's executor from holding the JVM open after the tests end.
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        // The context "/" matches every path, so the /register URL reaches this handler.
        server.createContext("/", exchange -> answer(exchange, received, status, contentType, body));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<String> received, int status, String contentType,
            String body) throws IOException {
        // The request body is read in full and kept, so tests can compare the exact JSON that
        // register sent.
        received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // A fixed response length is sent, so the body is written in full before the stream
        // closes.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/register";
    }

    /**
     * Module init and start, then an InitiatorClientEP for the URL, and register("tx1", "b1",
     * [{name: "durable", url: protocolUrl}]).
     */
    @SuppressWarnings("unchecked")
    private static Object register(String registerAtUrl, long retries, long retryInterval, String protocolUrl) {
        return OnStrand.run(s -> {
            ___init.ballerina_transactions__init_(s);
            // Both init and start are run, as the module needs them before its client is used.
            ___init.ballerina_transactions__start_(s);
            ValueCreator creator = ValueCreator.getValueCreator("ballerina/transactions");
            MapValue<String, Object> config = creator.createRecordValue("InitiatorClientConfig");
            config.put("registerAtURL", registerAtUrl);
            config.put("timeoutMillis", 5000L);
            // The new record already holds a retryConfig map, which is changed in place to set the
            // retry count and interval.
            MapValue<String, Object> retryConfig = (MapValue<String, Object>) config.get("retryConfig");
            retryConfig.put("count", retries);
            retryConfig.put("interval", retryInterval);
            ObjectValue client = creator.createObjectValue("InitiatorClientEP", s.scheduler, s, null,
                    new Object[]{config, true});
            MapValue<String, Object> protocol = creator.createRecordValue("RemoteProtocol");
            protocol.put("name", "durable");
            protocol.put("url", protocolUrl);
            ArrayValue protocols = new ArrayValue(new BArrayType(___init.$type$RemoteProtocol, -1), -1);
            protocols.add(0, protocol);
            // Each argument is followed by true, which is how this compiled register method is
            // called.
            return client.call(s, "register", new Object[]{"tx1", true, "b1", true, protocols, true});
        });
    }

    @Test
    void registerPostsTheRequestAndGivesTheCoordinatorsRegistrationResponse() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        // This URL is only echoed back in the response, then compared.
        String coordinatorProtocol = "http://127.0.0.1:1/coordinator/durable";
        HttpServer server = coordinator(received, 200, "application/json", "{\"transactionId\":\"tx1\","
                + "\"coordinatorProtocols\":[{\"name\":\"durable\",\"url\":\"" + coordinatorProtocol + "\"}]}");
        try {
            String participantProtocol = "http://127.0.0.1:2/participant/durable";
            Object result = register(url(server), 0L, 0L, participantProtocol);

            assertTrue(TypeChecker.checkIsType(result, ___init.$type$RegistrationResponse), String.valueOf(result));
            MapValue<?, ?> response = (MapValue<?, ?>) result;
            assertEquals("tx1", response.get("transactionId"));
            MapValue<?, ?> protocol = (MapValue<?, ?>) ((ArrayValue) response.get("coordinatorProtocols")).getRefValue(0);
            assertTrue(TypeChecker.checkIsType(protocol, ___init.$type$RemoteProtocol));
            assertEquals(coordinatorProtocol, protocol.get("url"));
            // The request must be exactly this JSON. The participant id is the module's
            // localParticipantId joined to the block id "b1" with a colon.
            assertEquals("{\"transactionId\":\"tx1\",\"participantId\":\"" + ___init.localParticipantId + ":b1\","
                    + "\"participantProtocols\":[{\"name\":\"durable\",\"url\":\"" + participantProtocol + "\"}]}",
                    received.get(0));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void aCoordinatorAnsweringOtherThan200GivesTheRegistrationFailure() throws Exception {
        HttpServer server = coordinator(new CopyOnWriteArrayList<>(), 500, "text/plain", "failed");
        try {
            Object result = register(url(server), 0L, 0L, "http://127.0.0.1:2/participant");
            assertInstanceOf(ErrorValue.class, result);
            // A non-200 status comes back as an error whose reason names the transaction and the
            // code.
            assertEquals("Registration for transaction: tx1 failed response code: 500",
                    ((ErrorValue) result).getReason());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void aBodyThatIsNotJsonGivesThePayloadError() throws Exception {
        HttpServer server = coordinator(new CopyOnWriteArrayList<>(), 200, "text/plain", "registered");
        try {
            Object result = register(url(server), 0L, 0L, "http://127.0.0.1:2/participant");
            // A 200 answer whose body is plain text and not JSON gives an http ClientError.
            assertTrue(TypeChecker.checkIsType(result, ballerina.http.___init.$type$ClientError), String.valueOf(result));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void anUnreachableCoordinatorGivesAnErrorAfterTheConfiguredRetries() throws Exception {
        int port;
        // The port is bound and then released, so nothing listens there when register tries to
        // connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        long start = System.nanoTime();
        Object result = register("http://127.0.0.1:" + port + "/register", 2L, 300L, "http://127.0.0.1:2/p");
        long elapsedMillis = (System.nanoTime() - start) / 1_000_000;
        assertTrue(TypeChecker.checkIsType(result, ballerina.http.___init.$type$ClientError), String.valueOf(result));
        // Two retries 300 ms apart take at least 600 ms before the error comes back.
        assertTrue(elapsedMillis >= 600, "two retries 300 ms apart, after " + elapsedMillis + " ms");
    }

    /**
     * Only createdTime is set, as that field is what the tests here use to choose transactions by
     * age.
     */
    private static ObjectValue transactionBegunAt(long createdTime) {
        ObjectValue transaction = new TwoPhaseCommitTransaction((BObjectType) ___init.$type$TwoPhaseCommitTransaction);
        transaction.set("createdTime", createdTime);
        return transaction;
    }

    @Test
    @SuppressWarnings("unchecked")
    void theCleanupTimerDropsStaleTransactionsAndKeepsFreshOnes() throws Exception {
        OnStrand.run(s -> {
            ___init.ballerina_transactions__init_(s);
            ___init.ballerina_transactions__start_(s);
            return null;
        });
        MapValue<String, Object> initiated = ___init.initiatedTransactions;
        MapValue<String, Object> participated = ___init.participatedTransactions;
        // One second older than the stale age, so these entries are past the limit whenever the
        // sweep runs.
        long staleTime = System.currentTimeMillis() - (Long) ___init.STALE_TRANSACTION_AGE - 1000;
        initiated.put("old", transactionBegunAt(staleTime));
        initiated.put("new", transactionBegunAt(System.currentTimeMillis()));
        participated.put("old:b1", transactionBegunAt(staleTime));
        participated.put("new:b1", transactionBegunAt(System.currentTimeMillis()));

        // The test polls for up to five seconds for the started timer to remove the old entries.
        long end = System.currentTimeMillis() + 5000;
        while ((initiated.containsKey("old") || participated.containsKey("old:b1")) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(initiated.containsKey("old"));
        assertFalse(participated.containsKey("old:b1"));
        assertTrue(initiated.containsKey("new"));
        assertTrue(participated.containsKey("new:b1"));
    }

    @Test
    void theSweepResumesFromItsFrameWithTheBlockedTime() {
        OnStrand.run(s -> {
            ___init.ballerina_transactions__init_(s);
            return null;
        });
        ___init.initiatedTransactions.put("tx", transactionBegunAt(System.currentTimeMillis()));
        // Kept in an array so the lambda can change it.
        int[] runs = {0};
        FutureValue future = OnStrand.schedule(s -> {
            runs[0]++;
            if (runs[0] == 1) {
                // On the first run, yield is set before the sweep lambda is entered. The test
                // expects the strand's function to be run a second time.
                s.yield = true;
                return commons.$lambda$0(new Object[]{s});
            }
            MapValue<String, Object> later = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            // The clock value given to the sweep lies STALE_TRANSACTION_AGE ms ahead, so "tx",
            // created just now, already counts as stale.
            later.put("time", System.currentTimeMillis() + (Long) ___init.STALE_TRANSACTION_AGE);
            s.blockedOnExtern = true;
            s.returnValue = later;
            return commons.$lambda$0(new Object[]{s});
        });
        assertNull(future.panic);
        assertEquals(2, runs[0]);
        assertFalse(___init.initiatedTransactions.containsKey("tx"), "stale by the time the clock gave");
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.transactions"));
    }
}
