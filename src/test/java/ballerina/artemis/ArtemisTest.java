/*
 * Tests the artemis module's Connection, Session, Producer, Consumer, Message and Listener objects
 * against one Artemis broker that is embedded on the shared URL once before all tests and stopped
 * after them. Each test runs its body on a strand through OnStrand.run and calls the module's init
 * first. The static helpers build records and objects through the module's ___init value creator,
 * passing each argument followed by a boolean set flag, as in (URL, true, null, false). Each test
 * uses its own queue name, so messages left on the shared broker by one test never reach another.
 * Listener tests attach a Service that records payloads, and the test thread polls it through
 * await.
 */
package ballerina.artemis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;

import org.apache.activemq.artemis.api.core.client.ActiveMQClient;
import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.messaging.artemis.EmbeddedBroker;
import org.ballerinalang.stdlib.io.nativeimpl.NativeChannels;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * The module's jobs against an Artemis broker embedded on 127.0.0.1:61616 for these tests.
 */
class ArtemisTest {
    /**
     * The broker binds this address and every client dials it; endpoint() repeats the same host
     * and port as a record, so the two must change together.
     */
    private static final String URL = "tcp://127.0.0.1:61616";
    private static EmbeddedActiveMQ broker;

    @BeforeAll
    static void startBroker() throws Exception {
        // Runs once before any test, so every Connection, Producer and Listener below finds a
        // broker listening.
        broker = EmbeddedBroker.start(URL);
    }

    @AfterAll
    static void stopBroker() throws Exception {
        // Runs after the last test and releases the port for later runs.
        broker.stop();
    }

    /** A service whose resource records each message's payload, then does more. */
    private static final class Service extends AbstractObjectValue {
        /**
         * Synchronized because call adds to it while the test thread reads its size in await.
         */
        final List<Object> received = Collections.synchronizedList(new ArrayList<>());
        /**
         * Runs after the payload is recorded, so a test can act on each message, for example by
         * acknowledging it.
         */
        private final BiConsumer<Strand, ObjectValue> more;

        Service(BServiceType type, BiConsumer<Strand, ObjectValue> more) {
            super(type);
            this.more = more;
        }

        /**
         * The name is ignored, so any resource call counts as onMessage with the Message as its
         * first argument.
         */
        @Override
        public Object call(Strand strand, String name, Object... args) {
            ObjectValue message = (ObjectValue) args[0];
            received.add(message.call(strand, "getPayload"));
            more.accept(strand, message);
            return null;
        }

        /**
         * The service declares no fields, so any field access means the listener expects something
         * this stub lacks.
         */
        @Override
        public Object get(String field) {
            throw new IllegalArgumentException(field);
        }

        @Override
        public void set(String field, Object value) {
            throw new IllegalArgumentException(field);
        }

        /**
         * Polls at most 100 times, 100 ms apart (about 10 s), and returns whatever has arrived
         * even if fewer than count, so a lost message fails the list assertion instead of hanging
         * the test.
         */
        List<Object> await(int count) throws InterruptedException {
            for (int i = 0; i < 100 && received.size() < count; i++) {
                Thread.sleep(100);
            }
            // Copying a synchronized list needs its lock, or a concurrent add could break the
            // iteration.
            synchronized (received) {
                return new ArrayList<>(received);
            }
        }
    }

    /**
     * Fills a record of the named type from alternating key and value arguments;
     * record("QueueConfiguration", "queueName", "q") sets queueName to "q". An odd number of
     * arguments fails with an index error.
     */
    private static MapValue<String, Object> record(String type, Object... fields) {
        @SuppressWarnings("unchecked")
        MapValue<String, Object> record = new ___init().createRecordValue(type);
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        return record;
    }

    /**
     * The object is created with the running strand and its scheduler, so its own init runs on the
     * test's strand.
     */
    private static ObjectValue create(Strand s, String type, Object... args) {
        return new ___init().createObjectValue(type, s.scheduler, s, null, args);
    }

    private static MapValue<String, Object> endpoint() {
        // The port is a long because the record's port field holds a Ballerina int.
        return record("EndpointConfiguration", "host", "127.0.0.1", "port", 61616L);
    }

    private static ObjectValue session(Strand s) {
        // Opens a fresh Connection to URL and a Session on it; the Session is not anonymous, so
        // closing a producer on it leaves it open.
        return create(s, "Session", create(s, "Connection", URL, true, null, false), true, null, false);
    }

    private static ObjectValue consumer(Strand s, ObjectValue session, MapValue<String, Object> queue) {
        return create(s, "Consumer", session, true, queue, true, true, true, null, true);
    }

    private static Object receive(Strand s, ObjectValue consumer, long timeout) {
        // The timeout is in milliseconds; the result is either a Message object or an ErrorValue,
        // as the tests below show.
        return consumer.call(s, "receive", timeout, true);
    }

    /** A service annotated with the config, as a program's service is, with a resource taking a Message. */
    private static Service service(Strand s, MapValue<String, Object> config, BiConsumer<Strand, ObjectValue> more) {
        // The nanoTime suffix gives each service a type name of its own, so annotation data keyed
        // by name never mixes between tests.
        BServiceType type = new BServiceType("service" + System.nanoTime(), new BPackage("test", "artemistest", ""),
                524288);
        // Annotations are keyed by the annotation's qualified name inside a map keyed by the
        // service type's name, the shape the listener reads the ServiceConfig from.
        MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotations.put("ballerina/artemis:ServiceConfig", config);
        MapValue<String, Object> annotationData = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotationData.put(type.getName(), annotations);
        // Declares a single resource, onMessage, taking a Message and returning nil.
        type.setAttachedFuncsAndProcessAnnots(annotationData, s, type, new AttachedFunction[] {new AttachedFunction(
                "onMessage", type, new BFunctionType(new BType[] {___init.$type$Message}, BTypes.typeNull), 1)});
        return new Service(type, more);
    }

    @Test
    void connectsAndClosesAndAUrlWithoutBrokerGivesAnError() throws Exception {
        int freePort;
        // Binding to port 0 yields a free port, and closing the socket at once leaves nothing
        // listening there, so the second Connection must fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            ObjectValue connection = create(s, "Connection", URL, true, null, false);
            assertEquals(false, connection.call(s, "isClosed"));
            // close returns nil on success, and isClosed then flips from false to true.
            assertNull(connection.call(s, "close"));
            assertEquals(true, connection.call(s, "isClosed"));
            ErrorValue error = assertThrows(ErrorValue.class,
                    () -> create(s, "Connection", "tcp://127.0.0.1:" + freePort, true, null, false));
            // A failed connection is raised as a panic with the module's ArtemisError reason, not
            // returned.
            assertEquals("{ballerina/artemis}ArtemisError", error.getReason());
            return null;
        });
    }

    @Test
    void aProducerOfAnEndpointSendsHelloThatAConsumerReceivesAsText() {
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            ObjectValue consumer = consumer(s, session(s), record("QueueConfiguration", "queueName", "queue1"));
            // This producer is built from an endpoint record rather than a session, so it opens a
            // connection and session of its own.
            ObjectValue producer = create(s, "Producer", endpoint(), true, "queue1", true, null, false, 0L, false);
            assertNull(producer.call(s, "send", "hello", true));
            ObjectValue message = (ObjectValue) receive(s, consumer, 5000);
            assertEquals("TEXT", message.call(s, "getType"));
            assertEquals("hello", message.call(s, "getPayload"));
            return null;
        });
    }

    @Test
    void payloadsComeBackWithTheirTypes() throws Exception {
        // Random bytes from a fixed seed give the same 300 KB content on each run; after the
        // strand ends they are compared with what the received stream message writes out.
        byte[] large = new byte[300 * 1024];
        new Random(7).nextBytes(large);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            ObjectValue session = session(s);
            ObjectValue consumer = consumer(s, session, record("QueueConfiguration", "queueName", "payloads"));
            ObjectValue producer = create(s, "Producer", session, true, "payloads", true, null, false, 0L, false);
            MapValue<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            map.put("s", "text");
            map.put("i", 5L);
            map.put("f", 1.5);
            // An int value, sent as a map entry; it comes back as the same int, 200.
            map.put("b", 200);
            map.put("ok", true);
            map.put("raw", new ArrayValue(new byte[] {1, 2}));
            MapValue<String, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
            json.put("a", map("n", 1L));
            // The send order fixes the receive order below: a byte array, the map, seven values
            // that arrive as text, then the byte channel.
            for (Object data : new Object[] {new ArrayValue(new byte[] {1, 2, (byte) 255}), map, 42L, 2.5, true,
                    new XMLValue("<a>x</a>"), json, map("name", "x"), new ArrayValue(new long[] {1, 2, 3}),
                    NativeChannels.readableByteChannel(s, Channels.newChannel(new ByteArrayInputStream(large)))}) {
                assertNull(producer.call(s, "send", data, true));
            }
            ObjectValue bytes = (ObjectValue) receive(s, consumer, 5000);
            assertEquals("BYTES", bytes.call(s, "getType"));
            assertArrayEquals(new byte[] {1, 2, (byte) 255}, ((ArrayValue) bytes.call(s, "getPayload")).getBytes());
            ObjectValue mapMessage = (ObjectValue) receive(s, consumer, 5000);
            assertEquals("MAP", mapMessage.call(s, "getType"));
            MapValue<?, ?> payload = (MapValue<?, ?>) mapMessage.call(s, "getPayload");
            assertEquals(List.of("text", 5L, 1.5, 200, true), List.of(payload.get("s"), payload.get("i"),
                    payload.get("f"), payload.get("b"), payload.get("ok")));
            assertArrayEquals(new byte[] {1, 2}, ((ArrayValue) payload.get("raw")).getBytes());
            // Numbers, booleans, XML, JSON maps and the int array arrive as TEXT holding their
            // string forms; 42L comes back as "42" and the nested JSON as {"a":{"n":1}}.
            for (String text : new String[] {"42", "2.5", "true", "<a>x</a>", "{\"a\":{\"n\":1}}", "{\"name\":\"x\"}",
                    "[1,2,3]"}) {
                ObjectValue message = (ObjectValue) receive(s, consumer, 5000);
                assertEquals("TEXT", message.call(s, "getType"));
                assertEquals(text, message.call(s, "getPayload"));
            }
            ObjectValue stream = (ObjectValue) receive(s, consumer, 5000);
            assertEquals("STREAM", stream.call(s, "getType"));
            // A STREAM message gives an error from getPayload; its content can only be read
            // through saveToWritableByteChannel.
            assertInstanceOf(ErrorValue.class, stream.call(s, "getPayload"));
            assertNull(stream.call(s, "saveToWritableByteChannel",
                    NativeChannels.writableByteChannel(s, Channels.newChannel(saved)), true));
            return null;
        });
        // Checked after the strand has finished, once the writable channel has received the whole
        // stream.
        assertArrayEquals(large, saved.toByteArray());
    }

    private static MapValue<String, Object> map(String key, Object value) {
        // A JSON-typed map with one entry, used as a JSON payload.
        MapValue<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        map.put(key, value);
        return map;
    }

    @Test
    void propertiesAndConfigurationAreReadBackFromTheReceivedMessage() {
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            ObjectValue session = session(s);
            ObjectValue consumer = consumer(s, session, record("QueueConfiguration", "queueName", "properties"));
            ObjectValue producer = create(s, "Producer", session, true, "properties", true, null, false, 0L, false);
            // Priority, correlation id and group id set here must come back unchanged from
            // getConfig on the received message.
            MapValue<String, Object> config = record("MessageConfiguration", "priority", 7, "correlationId", "c1",
                    "groupId", "g1");
            ObjectValue message = create(s, "Message", session, true, "body", true, config, true);
            // Each pair is a property name and value, with 255 sent as an int for the byte
            // property; each is read back and compared by equality.
            Object[][] properties = {{"string", "v"}, {"int", 9L}, {"float", 0.5}, {"boolean", false}, {"byte", 255}};
            for (Object[] property : properties) {
                assertNull(message.call(s, "putProperty", property[0], true, property[1], true));
            }
            // The byte array property is checked apart from the others, since arrays must be
            // compared by their bytes rather than by equals.
            message.call(s, "putProperty", "bytes", true, new ArrayValue(new byte[] {3, 4}), true);
            assertNull(producer.call(s, "send", message, true));
            ObjectValue received = (ObjectValue) receive(s, consumer, 5000);
            for (Object[] property : properties) {
                assertEquals(property[1], received.call(s, "getProperty", property[0], true), (String) property[0]);
            }
            assertArrayEquals(new byte[] {3, 4},
                    ((ArrayValue) received.call(s, "getProperty", "bytes", true)).getBytes());
            // A property the sender never set reads back as nil, not an error.
            assertNull(received.call(s, "getProperty", "missing", true));
            MapValue<?, ?> receivedConfig = (MapValue<?, ?>) received.call(s, "getConfig");
            assertEquals(List.of(7, "c1", "g1"), List.of(receivedConfig.get("priority"),
                    receivedConfig.get("correlationId"), receivedConfig.get("groupId")));
            return null;
        });
    }

    @Test
    void aReceiveOnAnEmptyQueueGivesAnErrorAfterItsTimeout() {
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            ObjectValue consumer = consumer(s, session(s), record("QueueConfiguration", "queueName", "empty"));
            long start = System.nanoTime();
            // With nothing queued, receive waits for the 300 ms timeout and then returns an
            // ArtemisError value; the 250 ms bound leaves slack for timer precision.
            ErrorValue error = (ErrorValue) receive(s, consumer, 300);
            assertTrue(System.nanoTime() - start >= 250_000_000L);
            assertEquals("{ballerina/artemis}ArtemisError", error.getReason());
            return null;
        });
    }

    @Test
    void closingAProducerClosesTheSessionItMadeButNotOneItWasGiven() {
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            ObjectValue own = create(s, "Producer", endpoint(), true, "closing", true, null, false, 0L, false);
            // A producer built from an endpoint makes its own session and marks it
            // anonymousSession, so closing the producer also closes that session.
            ObjectValue ownSession = (ObjectValue) own.get("session");
            assertEquals(true, ownSession.get("anonymousSession"));
            assertNull(own.call(s, "close"));
            assertEquals(true, own.call(s, "isClosed"));
            assertEquals(true, ownSession.call(s, "isClosed"));
            // Sending after close returns an error value instead of panicking.
            assertInstanceOf(ErrorValue.class, own.call(s, "send", "late", true));

            ObjectValue given = session(s);
            ObjectValue onGiven = create(s, "Producer", given, true, "closing", true, null, false, 0L, false);
            // A session handed to the producer is not anonymous, so it stays open after the
            // producer closes.
            assertEquals(false, given.get("anonymousSession"));
            assertNull(onGiven.call(s, "close"));
            assertEquals(false, given.call(s, "isClosed"));
            return null;
        });
    }

    @Test
    void aListenersServiceGetsEachMessageOfItsQueue() {
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            Service service = service(s, record("ArtemisServiceConfig", "queueConfig",
                    record("QueueConfiguration", "queueName", "listened")), (strand, message) -> { });
            ObjectValue listener = create(s, "Listener", endpoint(), true);
            // The service is attached with no name (null, unset) and begins receiving only after
            // __start.
            assertNull(listener.call(s, "__attach", service, true, null, false));
            assertNull(listener.call(s, "__start"));
            ObjectValue producer = create(s, "Producer", endpoint(), true, "listened", true, null, false, 0L, false);
            producer.call(s, "send", "one", true);
            producer.call(s, "send", "two", true);
            try {
                // Both messages reach the service in the order they were sent.
                assertEquals(List.of("one", "two"), service.await(2));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertNull(listener.call(s, "__stop"));
            return null;
        });
    }

    @Test
    void withoutAutoAckOnlyAnAcknowledgedMessageLeavesTheQueue() {
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            // temporary is false, so the queue outlives the listener and a later consumer can
            // still read from it.
            MapValue<String, Object> queue = record("QueueConfiguration", "queueName", "acks", "temporary", false);
            Service service = service(s, record("ArtemisServiceConfig", "queueConfig", queue, "autoAck", false),
                    (strand, message) -> {
                        if ("ack me".equals(message.call(strand, "getPayload"))) {
                            // Only the first message is acknowledged; with autoAck off, the second
                            // stays on the queue although the service received it.
                            assertNull(message.call(strand, "acknowledge"));
                        }
                    });
            ObjectValue listener = create(s, "Listener", endpoint(), true);
            assertNull(listener.call(s, "__attach", service, true, null, false));
            assertNull(listener.call(s, "__start"));
            ObjectValue producer = create(s, "Producer", endpoint(), true, "acks", true, null, false, 0L, false);
            producer.call(s, "send", "ack me", true);
            producer.call(s, "send", "leave me", true);
            try {
                assertEquals(List.of("ack me", "leave me"), service.await(2));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertNull(listener.call(s, "__stop"));
            // Once the listener stops, a new consumer on the same queue gets the unacknowledged
            // message again, and the next receive finds the queue empty and returns an error.
            ObjectValue consumer = consumer(s, session(s), queue);
            assertEquals("leave me", ((ObjectValue) receive(s, consumer, 5000)).call(s, "getPayload"));
            assertInstanceOf(ErrorValue.class, receive(s, consumer, 300));
            return null;
        });
    }

    @Test
    void aSecureSocketBecomesQueryParametersOfTheUrlAndABlankPathPanics() {
        OnStrand.run(s -> {
            ___init.ballerina_artemis__init_(s);
            // Built directly from its type without running init, so getPopulatedUrl can be called
            // without opening a broker connection.
            ObjectValue connection = new Connection((BObjectType) ___init.$type$Connection);
            MapValue<String, Object> secure = record("SecureSocket", "verifyHost", true,
                    "ciphers", new ArrayValue(new String[] {"A", "B"}));
            @SuppressWarnings("unchecked")
            MapValue<String, Object> trustStore = ValueCreator.getValueCreator("ballerina/crypto")
                    .createRecordValue("TrustStore");
            trustStore.put("path", "/t.p12");
            // A password full of URL-special characters; reading it back unchanged shows the URL
            // encodes it so the client decodes the exact value.
            trustStore.put("password", "t&p=1 #+%");
            secure.put("trustStore", trustStore);
            String url = (String) connection.call(s, "getPopulatedUrl", URL, true, secure, true);
            // The secure socket adds sslEnabled, trust store path and password, verifyHost and the
            // ciphers joined by commas to the host and port taken from URL.
            assertEquals(Map.of("host", "127.0.0.1", "port", "61616", "sslEnabled", "true", "trustStorePath", "/t.p12",
                    "trustStorePassword", "t&p=1 #+%", "enabledCipherSuites", "A,B", "verifyHost", "true"),
                    parametersReadFrom(url));
            // Without a secure socket the URL is returned unchanged.
            assertEquals(URL, connection.call(s, "getPopulatedUrl", URL, true, null, true));
            // A trust store path of only spaces makes getPopulatedUrl panic with an ArtemisError.
            trustStore.put("path", "  ");
            ErrorValue error = assertThrows(ErrorValue.class,
                    () -> connection.call(s, "getPopulatedUrl", URL, true, secure, true));
            assertEquals("{ballerina/artemis}ArtemisError", error.getReason());
            return null;
        });
    }

    /** The transport parameters that the Artemis client reads from a URL. */
    private static Map<String, Object> parametersReadFrom(String url) {
        try {
            // The URL is parsed by the Artemis client itself, and the parameters of its first
            // static transport configuration are returned.
            return ActiveMQClient.createServerLocator(url).getStaticTransportConfigurations()[0].getParams();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's main program; empty output means it ended without printing a panic.
        assertEquals("", Programs.runMain("ballerina.artemis"));
    }
}
