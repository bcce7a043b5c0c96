package ballerina.socket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * Listeners and peers on 127.0.0.1, on free ports.
 */
class SocketTest {
    private static final String HOST = "127.0.0.1";

    /** What a resource does with the caller (or client) it gets. */
    private interface Resource {
        /**
         * caller is the listener's Caller for the connection, or the Client itself when the
         * service is a client's callback service.
         */
        void run(Strand strand, ObjectValue caller);
    }

    /** A service that runs the given resources and keeps the name of each resource called, and its caller. */
    private static final class Service extends AbstractObjectValue {
        /**
         * A name is added only after its resource returns, so when next() yields a name, the
         * matching caller is already in callers.
         */
        final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
        final BlockingQueue<ObjectValue> callers = new LinkedBlockingQueue<>();
        private final Map<String, Resource> resources = new ConcurrentHashMap<>();

        /**
         * Arguments alternate between a resource name and its Resource, so n arguments give n / 2
         * attached functions, each taking one Caller and returning nil.
         */
        Service(Object... namesAndResources) {
            super(new BServiceType("SocketService", new BPackage("test", "socket", ""), 524288));
            AttachedFunction[] functions = new AttachedFunction[namesAndResources.length / 2];
            for (int i = 0; i < namesAndResources.length; i += 2) {
                resources.put((String) namesAndResources[i], (Resource) namesAndResources[i + 1]);
                functions[i / 2] = new AttachedFunction((String) namesAndResources[i], getType(),
                        new BFunctionType(new BType[] {___init.$type$Caller}, BTypes.typeNull), 1);
            }
            ((BServiceType) getType()).setAttachedFunctions(functions);
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            ObjectValue caller = (ObjectValue) args[0];
            // The resource runs before anything is recorded, so if it throws, neither queue gets
            // an entry for that call.
            resources.get(name).run(strand, caller);
            callers.add(caller);
            calls.add(name);
            return null;
        }

        @Override
        public Object get(String fieldName) {
            // The service has no fields, so every field read or write fails at once.
            throw new UnsupportedOperationException(fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new UnsupportedOperationException(fieldName);
        }

        String next() {
            try {
                // poll gives null after 10 seconds, so a missing event fails the next assertEquals
                // instead of hanging the test.
                return calls.poll(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A resource that ignores its caller, used where only the fact of the call matters.
     */
    private static final Resource NOTHING = (strand, caller) -> { };

    private static int freePort() {
        // Binding port 0 makes the OS choose a port; the socket is closed on return, so the number
        // can be bound again by the code under test.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static ObjectValue create(Strand s, String type, Object... args) {
        // Objects come from the module's generated init class, on the test strand's scheduler.
        return new ___init().createObjectValue(type, s.scheduler, s, null, args);
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> record(String type, Object... kv) {
        // kv alternates field names and values, so {"host", HOST, "port", 0L} sets two fields.
        MapValue<String, Object> record = new ___init().createRecordValue(type);
        for (int i = 0; i < kv.length; i += 2) {
            record.put((String) kv[i], kv[i + 1]);
        }
        return record;
    }

    private static ObjectValue client(Strand s, int port, Object... more) {
        // The host and the port (boxed as long) come first, then any extra pairs; for example more
        // = {"readTimeout", 200L} gives six entries.
        Object[] kv = new Object[4 + more.length];
        System.arraycopy(new Object[] {"host", HOST, "port", (long) port}, 0, kv, 0, 4);
        System.arraycopy(more, 0, kv, 4, more.length);
        return create(s, "Client", record("ClientConfig", kv), true);
    }

    private static ArrayValue bytes(String text) {
        return new ArrayValue(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The text of a [byte[], int] read result, checking its count. */
    private static String text(Object result) {
        // A read result is a tuple whose slot 0 holds the bytes and slot 1 the count; for "hello"
        // the count must be 5.
        ArrayValue tuple = assertInstanceOf(ArrayValue.class, result);
        byte[] content = ((ArrayValue) tuple.getRefValue(0)).getBytes();
        assertEquals((long) content.length, tuple.getRefValue(1));
        return new String(content, StandardCharsets.UTF_8);
    }

    /** A read of the caller that the listener hands its service. */
    private static Object read(Strand strand, ObjectValue caller, long length, boolean given) {
        // The tests pass false alongside -100 and true alongside an explicit length such as 5.
        return caller.call(strand, "read", length, given);
    }

    @Test
    void aClientAndAListenerServiceExchangeBytesAndClose() {
        int port = freePort();
        OnStrand.run(s -> {
            ___init.ballerina_socket__init_(s);
            Service service = new Service(
                    "onAccept", NOTHING,
                    "onReadReady", (Resource) (strand, caller) -> {
                        // Whatever the client sent is read and echoed back prefixed with "got ".
                        String got = text(read(strand, caller, -100, false));
                        caller.call(strand, "write", bytes("got " + got), true);
                    },
                    "onClose", (Resource) (strand, caller) -> assertNull(caller.call(strand, "close")));
            ObjectValue listener = create(s, "Listener", (long) port, true, record("ListenerConfig", "interface", HOST),
                    true);
            // The service must be attached before __start.
            assertNull(listener.call(s, "__attach", service, true, null, false));
            assertNull(listener.call(s, "__start"));

            ObjectValue client = client(s, port);
            // Connecting the client makes the listener call onAccept with a new caller.
            assertEquals("onAccept", service.next());
            // A plain poll is enough because the caller was queued before the name next() just
            // returned.
            ObjectValue caller = service.callers.poll();
            // Both objects are ends of one connection, so the client's local port is the caller's
            // remote port and the reverse.
            assertEquals(client.get("localPort"), caller.get("remotePort"));
            assertEquals((long) port, caller.get("localPort"));
            assertEquals(HOST, caller.get("remoteAddress"));
            assertEquals((long) port, client.get("remotePort"));

            // write returns the number of bytes written, 5 for "hello".
            assertEquals(5L, client.call(s, "write", bytes("hello"), true));
            // The reply only exists once onReadReady has echoed it; its name is checked afterwards
            // because it is queued only after the resource returns.
            assertEquals("got hello", text(client.call(s, "read", -100L, false)));
            assertEquals("onReadReady", service.next());
            // Closing the client end makes the listener call onClose, whose resource closes the
            // caller.
            assertNull(client.call(s, "close"));
            assertEquals("onClose", service.next());
            assertNull(listener.call(s, "__stop"));
            return null;
        });
    }

    @Test
    void aStoppedListenerHandsNoConnectionToItsService() {
        int port = freePort();
        OnStrand.run(s -> {
            ___init.ballerina_socket__init_(s);
            Service service = new Service("onAccept", NOTHING);
            // Forty start/stop cycles on one port; after each stop a raw socket connects and waits
            // up to 500 ms for a byte.
            for (int i = 0; i < 40; i++) {
                ObjectValue listener = create(s, "Listener", (long) port, true,
                        record("ListenerConfig", "interface", HOST), true);
                assertNull(listener.call(s, "__attach", service, true, null, false));
                assertNull(listener.call(s, "__start"));
                assertNull(listener.call(s, "__stop"));
                try (Socket late = new Socket(HOST, port)) {
                    late.setSoTimeout(500);
                    late.getInputStream().read();
                } catch (IOException refusedOrClosed) {
                    // the port is closed, or the listener closed the connection
                }
            }
            try {
                // No onAccept may arrive from any of the forty probes, even after a further 300
                // ms.
                assertNull(service.calls.poll(300, TimeUnit.MILLISECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void connectingToAClosedPortOrListeningOnATakenOneGivesAnError() throws IOException {
        int port = freePort();
        try (ServerSocket taken = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            OnStrand.run(s -> {
                ___init.ballerina_socket__init_(s);
                // Nothing listens on the free port, so the client's constructor throws an
                // ErrorValue with the socket module's error reason.
                ErrorValue refused = assertThrows(ErrorValue.class, () -> client(s, port));
                assertEquals("{ballerina/socket}SocketError", refused.getReason());
                // The ServerSocket taken still holds its port, so creating a Listener on it
                // throws.
                assertThrows(ErrorValue.class, () -> create(s, "Listener", (long) taken.getLocalPort(), true,
                        record("ListenerConfig", "interface", HOST), true));
                return null;
            });
        }
    }

    @Test
    void readsTakeTheLengthAskedForOrWhatIsThereAndEndWithMinusOne() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            OnStrand.run(s -> {
                ___init.ballerina_socket__init_(s);
                ObjectValue client = client(s, server.getLocalPort());
                try (Socket peer = server.accept()) {
                    OutputStream out = peer.getOutputStream();
                    // Only three bytes are there at first; the other two are written 200 ms later
                    // by a second thread.
                    out.write("hel".getBytes());
                    out.flush();
                    Thread later = new Thread(() -> {
                        try {
                            Thread.sleep(200);
                            out.write("lo".getBytes());
                            out.flush();
                        } catch (IOException | InterruptedException e) {
                            throw new AssertionError(e);
                        }
                    });
                    later.start();
                    // With an explicit length of 5, the read waits for the late "lo" and returns
                    // all five bytes.
                    assertEquals("hello", text(client.call(s, "read", 5L, true)));
                    // Joining keeps the later thread's writes from mixing with the write of "xyz"
                    // on the same stream.
                    later.join();
                    out.write("xyz".getBytes());
                    out.flush();
                    // With -100 the read returns what has arrived, here the three bytes "xyz".
                    assertEquals("xyz", text(client.call(s, "read", -100L, false)));
                } catch (IOException | InterruptedException e) {
                    throw new AssertionError(e);
                }
                // The peer socket was closed when the try block ended, so this read reports a
                // count of -1.
                ArrayValue end = (ArrayValue) client.call(s, "read", -100L, false);
                assertEquals(-1L, end.getRefValue(1));
                return null;
            });
        }
    }

    @Test
    void aSilentPeerMakesReadAndReceiveTimeOut() throws IOException {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            OnStrand.run(s -> {
                ___init.ballerina_socket__init_(s);
                // The server never writes, so the 200 ms readTimeout makes read return an
                // ErrorValue rather than throw one.
                ObjectValue client = client(s, server.getLocalPort(), "readTimeout", 200L);
                assertInstanceOf(ErrorValue.class, client.call(s, "read", -100L, false));
                // A UDP client bound to port 0 that no one sends to times out on a 200 ms
                // receiveFrom in the same way.
                ObjectValue udp = create(s, "UdpClient", record("Address", "host", HOST, "port", 0L), true, null, false);
                assertInstanceOf(ErrorValue.class, udp.call(s, "receiveFrom", 200L, true));
                assertNull(udp.call(s, "close"));
                return null;
            });
        }
    }

    @Test
    void aClientsCallbackServiceGetsItsConnectionsEvents() throws IOException {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            OnStrand.run(s -> {
                ___init.ballerina_socket__init_(s);
                BlockingQueue<String> read = new LinkedBlockingQueue<>();
                Service service = new Service("onConnect", NOTHING,
                        "onReadReady", (Resource) (strand, client) -> read.add(text(read(strand, client, -100, false))),
                        "onClose", NOTHING);
                ObjectValue client = client(s, server.getLocalPort(), "callbackService", service);
                try {
                    // onConnect arrives before server.accept runs, since the connection completes
                    // in the ServerSocket's backlog.
                    assertEquals("onConnect", service.next());
                    // For a client's callback service, the caller handed to each resource is the
                    // Client itself.
                    assertEquals(client, service.callers.poll());
                    try (Socket peer = server.accept()) {
                        peer.getOutputStream().write("hi".getBytes());
                        assertEquals("onReadReady", service.next());
                        assertEquals("hi", read.poll(10, TimeUnit.SECONDS));
                    }
                    // The peer was closed at the end of the inner try block, which makes the
                    // client call onClose.
                    assertEquals("onClose", service.next());
                } catch (IOException | InterruptedException e) {
                    throw new AssertionError(e);
                }
                return null;
            });
        }
    }

    @Test
    void twoUdpClientsExchangeADatagram() {
        OnStrand.run(s -> {
            ___init.ballerina_socket__init_(s);
            // Port 0 gives each client an ephemeral port, read back later through localPort.
            ObjectValue a = create(s, "UdpClient", record("Address", "host", HOST, "port", 0L), true, null, false);
            ObjectValue b = create(s, "UdpClient", record("Address", "host", HOST, "port", 0L), true, null, false);
            // sendTo returns the byte count, 4 for "ping", and addresses b by its bound port.
            assertEquals(4L, a.call(s, "sendTo", bytes("ping"), true,
                    record("Address", "host", HOST, "port", b.get("localPort")), true));
            // receiveFrom returns a tuple of the bytes, their count and the sender's address
            // record.
            ArrayValue received = assertInstanceOf(ArrayValue.class, b.call(s, "receiveFrom", -100L, false));
            assertEquals("ping", new String(((ArrayValue) received.getRefValue(0)).getBytes(), StandardCharsets.UTF_8));
            assertEquals(4L, received.getRefValue(1));
            MapValue<?, ?> sender = (MapValue<?, ?>) received.getRefValue(2);
            assertEquals(HOST, sender.get("host"));
            // The sender port matches a's local port, so the datagram came from a.
            assertEquals(a.get("localPort"), sender.get("port"));
            assertNull(a.call(s, "close"));
            assertNull(b.call(s, "close"));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Running the module's main through Programs.runMain must give an empty string.
        assertEquals("", Programs.runMain("ballerina.socket"));
    }
}
