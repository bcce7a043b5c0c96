package ballerina.rabbitmq;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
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
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * Runs against the RabbitMQ server on 127.0.0.1:5672 (guest/guest), started by .ci/run (see the
 * README for a manual run). The test's own client looks at the server's queues.
 */
class RabbitMQTest {
    /**
     * The test's own connection, opened before all tests and closed after them; look is the
     * channel on it used for basicGet and for the final deletes.
     */
    private static Connection server;
    private static Channel look;
    /**
     * Every name handed out by name() goes here so that deleteQueues can remove it at the end.
     */
    private static final List<String> QUEUES = Collections.synchronizedList(new ArrayList<>());

    /** A service whose onMessage resource keeps each Message, then does more. */
    private static final class Service extends AbstractObjectValue {
        /**
         * Filled by the listener's dispatch while the test's thread polls it, which is why the
         * list is synchronized.
         */
        final List<ObjectValue> received = Collections.synchronizedList(new ArrayList<>());
        private final BiConsumer<Strand, ObjectValue> more;

        Service(BServiceType type, BiConsumer<Strand, ObjectValue> more) {
            super(type);
            this.more = more;
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // Only the onMessage resource is expected, so any other name fails at once instead of
            // being ignored.
            if (!name.equals("onMessage")) {
                throw new IllegalArgumentException(name);
            }
            // The message is recorded before the callback runs, so a callback can read
            // received.size() to know which delivery it is handling.
            received.add((ObjectValue) args[0]);
            more.accept(strand, (ObjectValue) args[0]);
            return null;
        }

        /**
         * The service has no fields, so any field access is treated as an error.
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
         * Polls up to 100 times at 100 ms, about 10 seconds, until count messages have arrived,
         * then returns a copy. It can return fewer than count when time runs out, so callers check
         * the size.
         */
        List<ObjectValue> await(int count) throws InterruptedException {
            for (int i = 0; i < 100 && received.size() < count; i++) {
                Thread.sleep(100);
            }
            // A synchronized list must be locked while it is copied. Later deliveries do not
            // change the copy that is returned.
            synchronized (received) {
                return new ArrayList<>(received);
            }
        }
    }

    @BeforeAll
    static void look() throws Exception {
        // The factory's defaults give port 5672 and the guest account, matching the server the
        // tests expect.
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost("127.0.0.1");
        server = factory.newConnection();
        look = server.createChannel();
    }

    @AfterAll
    static void deleteQueues() throws Exception {
        for (String queue : QUEUES) {
            look.queueDelete(queue);
        }
        server.close();
    }

    private static ValueCreator rabbitmq() {
        return ValueCreator.getValueCreator("ballerina/rabbitmq");
    }

    private static MapValue<String, Object> config(long port) {
        MapValue<String, Object> config = rabbitmq().createRecordValue("ConnectionConfiguration");
        config.put("host", "127.0.0.1");
        config.put("port", port);
        return config;
    }

    /**
     * The arguments go through unchanged, so callers must pass the value-and-flag pairs the type's
     * init expects.
     */
    private static ObjectValue create(Strand s, String type, Object... args) {
        return rabbitmq().createObjectValue(type, s.scheduler, s, null, args);
    }

    /**
     * The random suffix keeps names unique across tests and across runs against the same server,
     * and each name is recorded for the final deletion.
     */
    private static String name(String prefix) {
        String name = prefix + "-" + UUID.randomUUID();
        QUEUES.add(name);
        return name;
    }

    private static MapValue<String, Object> queue(String name, boolean autoDelete) {
        MapValue<String, Object> queue = rabbitmq().createRecordValue("QueueConfiguration");
        queue.put("queueName", name);
        queue.put("autoDelete", autoDelete);
        return queue;
    }

    private static Object publish(Strand s, ObjectValue channel, Object content, String exchange, String key) {
        // Passes the content, exchange and routing key each flagged as given, and leaves the
        // properties absent.
        return channel.call(s, "basicPublish", content, true, exchange, true, key, true, null, false);
    }

    private static String text(GetResponse got) {
        // A missing message gives null, so a failed read shows up as an unequal value instead of a
        // NullPointerException.
        return got == null ? null : new String(got.getBody(), StandardCharsets.UTF_8);
    }

    /** The next message of the queue, waiting for it a while (a publish is not confirmed). */
    private static GetResponse get(String queue) throws Exception {
        // With auto-acknowledge set, each message is removed from the queue as it is read. Polling
        // 100 times at 20 ms waits up to about 2 seconds, and null is returned if nothing arrives.
        GetResponse got = look.basicGet(queue, true);
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(20);
            got = look.basicGet(queue, true);
        }
        return got;
    }

    /** The messages ready in the queue, as the server counts them, once it is the expected count or after a while. */
    private static int ready(String queue, int expected) throws Exception {
        // -1 never equals a message count, so at least one declare always runs.
        int count = -1;
        for (int i = 0; i < 50 && count != expected; i++) {
            // A new channel is opened on each attempt and closed by try-with-resources. A passive
            // declare of a missing queue throws, and that exception goes to the caller.
            try (Channel channel = server.createChannel()) {
                count = channel.queueDeclarePassive(queue).getMessageCount();
            }
            if (count != expected) {
                Thread.sleep(20);
            }
        }
        return count;
    }

    /** A service annotated with the service config, as a program's service is, attached to a new listener. */
    private static ObjectValue listen(Strand s, MapValue<String, Object> queueConfig, String ackMode, Service[] service,
            BiConsumer<Strand, ObjectValue> more) {
        // The caller gets the Service back through the one-element array, while the return value
        // is the listener.
        MapValue<String, Object> serviceConfig = rabbitmq().createRecordValue("RabbitMQServiceConfig");
        serviceConfig.put("queueConfig", queueConfig);
        serviceConfig.put("ackMode", ackMode);
        service[0] = new Service(serviceType(serviceConfig), more);
        // The listener connects to 5672 with its two optional numeric arguments left absent.
        ObjectValue listener = create(s, "Listener", config(5672), true, null, false, null, false);
        // The service is attached and then the listener started; both give nil on success, and
        // only after __start do the deliveries reach onMessage.
        assertNull(listener.call(s, "__attach", service[0], true, null, false));
        assertNull(listener.call(s, "__start"));
        return listener;
    }

    /**
     * Builds a runtime service type that the listener reads as it would a program's service. Its
     * annotations are stored under the type's name, the config sits under
     * "ballerina/rabbitmq:ServiceConfig", and there is one onMessage resource that takes a
     * Message. The random name keeps the annotations of different services apart. A null config
     * leaves the annotations empty, which the attach-error test relies on.
     */
    private static BServiceType serviceType(MapValue<String, Object> serviceConfig) {
        String name = "service" + UUID.randomUUID();
        BServiceType type = new BServiceType(name, new BPackage("test", "rabbitmqtest", ""), 524288);
        MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        if (serviceConfig != null) {
            annotations.put("ballerina/rabbitmq:ServiceConfig", serviceConfig);
        }
        MapValue<String, Object> annotationData = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotationData.put(name, annotations);
        type.setAttachedFuncsAndProcessAnnots(annotationData, null, type, new AttachedFunction[] {new AttachedFunction(
                "onMessage", type, new BFunctionType(new BType[] {___init.$type$Message}, BTypes.typeNull), 1)});
        return type;
    }

    private static void close(Strand s, ObjectValue listener) {
        // Closes the connection behind the listener's channel, which ends its consumers. The tests
        // then check what the server does with messages left unacknowledged.
        ObjectValue channel = (ObjectValue) listener.call(s, "getChannel");
        ((ObjectValue) channel.call(s, "getConnection")).call(s, "close", null, false, null, false, null, false);
    }

    private static void assertRabbitMQError(Object value) {
        assertInstanceOf(ErrorValue.class, value);
        // Both the error's reason string and its Ballerina type are checked, since each could
        // differ on its own.
        assertEquals("{ballerina/rabbitmq}RabbitMQError", ((ErrorValue) value).getReason());
        assertTrue(TypeChecker.checkIsType(value, ___init.$type$RabbitMQError), String.valueOf(value));
    }

    @Test
    void connectsAndClosesAndAPortWithoutServerGivesAnError() throws Exception {
        // Binding to port 0 and then releasing the socket gives a port with nothing listening on
        // it during the test.
        int freePort;
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            // The config has no port set, yet the connection opens, so the default port reaches
            // the server on 5672.
            MapValue<String, Object> config = rabbitmq().createRecordValue("ConnectionConfiguration");
            config.put("host", "127.0.0.1");
            ObjectValue connection = create(s, "Connection", config, true);
            assertEquals(false, connection.call(s, "isClosed"));
            assertNull(connection.call(s, "close", null, false, null, false, null, false));
            assertEquals(true, connection.call(s, "isClosed"));
            // Closing a connection that is already closed gives an error instead of nil.
            assertRabbitMQError(connection.call(s, "close", null, false, null, false, null, false));

            // A failed connect is thrown as an ErrorValue from the object's init, not returned as
            // a value.
            assertRabbitMQError(assertThrows(ErrorValue.class, () -> create(s, "Connection", config(freePort), true)));
            MapValue<String, Object> secure = config(5672);
            MapValue<String, Object> secureSocket = rabbitmq().createRecordValue("SecureSocket");
            ((MapValue<String, Object>) secureSocket.get("trustStore")).put("path", "/nonexistent/trust.p12");
            secure.put("secureSocket", secureSocket);
            assertRabbitMQError(assertThrows(ErrorValue.class, () -> create(s, "Connection", secure, true)));
            return null;
        });
    }

    @Test
    void channelDeclaresBindsPublishesPurgesAndDeletes() {
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            // Checked exceptions from the test's own client become a test failure here.
            try {
                // A Channel built from a config opens its own connection, which the test closes at
                // the end through getConnection.
                ObjectValue channel = create(s, "Channel", config(5672), true);
                String q1 = name("q1");
                String ex1 = name("ex1");
                assertNull(channel.call(s, "queueDeclare", queue(q1, true), true));
                MapValue<String, Object> exchange = rabbitmq().createRecordValue("ExchangeConfiguration");
                exchange.put("exchangeName", ex1);
                assertNull(channel.call(s, "exchangeDeclare", exchange, true));
                assertNull(channel.call(s, "queueBind", q1, true, ex1, true, "k1", true));
                // Routing key k2 matches no binding on ex1, so this message is dropped. Only
                // "hello" reaches q1, and the queue is then empty.
                assertNull(publish(s, channel, "elsewhere", ex1, "k2"));
                assertNull(publish(s, channel, "hello", ex1, "k1"));
                assertEquals("hello", text(get(q1)));
                assertNull(look.basicGet(q1, true));

                // queueDeclare without a config lets the server name the queue, and such names
                // begin with "amq.gen-".
                Object named = channel.call(s, "queueDeclare", null, false);
                assertInstanceOf(String.class, named);
                assertTrue(((String) named).startsWith("amq.gen-"), (String) named);

                // The default exchange "" routes by queue name, so the key q1 delivers straight to
                // q1.
                assertNull(publish(s, channel, "one", "", q1));
                assertNull(publish(s, channel, "two", "", q1));
                assertEquals(2, ready(q1, 2));
                assertNull(channel.call(s, "queuePurge", q1, true));
                assertEquals(0, ready(q1, 0));
                assertNull(channel.call(s, "queueDelete", q1, true, null, false, null, false));
                // A passive declare of a queue or exchange that has been deleted fails with an
                // IOException, which confirms the delete.
                assertThrows(java.io.IOException.class, () -> server.createChannel().queueDeclarePassive(q1));
                assertNull(channel.call(s, "exchangeDelete", ex1, true));
                assertThrows(java.io.IOException.class, () -> server.createChannel().exchangeDeclarePassive(ex1));
                ((ObjectValue) channel.call(s, "getConnection")).call(s, "close", null, false, null, false, null, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void channelsShareAGivenConnectionAndAServerRefusalIsAnError() {
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            ObjectValue connection = create(s, "Connection", config(5672), true);
            // A Channel built on an existing Connection uses that connection, as assertSame shows.
            ObjectValue channel = create(s, "Channel", connection, true);
            assertSame(connection, channel.call(s, "getConnection"));
            String full = name("full");
            assertNull(channel.call(s, "queueDeclare", queue(full, false), true));
            assertNull(publish(s, channel, "kept", "", full));
            // a queue holding a message is not deleted when only an empty one may be
            assertRabbitMQError(channel.call(s, "queueDelete", full, true, null, true, true, true));
            // The server's refusal closes the channel, so the next publish on the same channel is
            // an error too.
            assertRabbitMQError(publish(s, channel, "after", "", full));
            // A new channel on the same connection still works, and it deletes the queue without
            // conditions.
            assertNull(create(s, "Channel", connection, true).call(s, "queueDelete", full, true, null, false, null, false));
            assertNull(connection.call(s, "close", null, false, null, false, null, false));
            return null;
        });
    }

    @Test
    void publishedPropertiesAndBytesAndJsonArriveAsGiven() throws Exception {
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            try {
                ObjectValue channel = create(s, "Channel", config(5672), true);
                String q = name("props");
                assertNull(channel.call(s, "queueDeclare", queue(q, false), true));
                MapValue<String, Object> properties = rabbitmq().createRecordValue("BasicProperties");
                properties.put("replyTo", "answers");
                properties.put("contentType", "text/plain");
                properties.put("correlationId", "c-7");
                // The properties are flagged as given this time, so replyTo, contentType and
                // correlationId travel with the message.
                assertNull(channel.call(s, "basicPublish", "with", true, "", true, q, true, properties, true));
                // Byte-array content is published as the raw bytes, which the body comparison
                // below checks byte for byte.
                assertNull(publish(s, channel, new ArrayValue(new byte[] {0, (byte) 0xff, 7}), "", q));
                // A JSON map is serialised as its text, and {"a": 1} arrives as {"a":1}.
                MapValue<String, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                json.put("a", 1L);
                assertNull(publish(s, channel, json, "", q));

                // All three messages sit in one queue, so they are read back in the order they
                // were published.
                GetResponse with = get(q);
                assertEquals("answers", with.getProps().getReplyTo());
                assertEquals("text/plain", with.getProps().getContentType());
                assertEquals("c-7", with.getProps().getCorrelationId());
                assertArrayEquals(new byte[] {0, (byte) 0xff, 7}, get(q).getBody());
                assertEquals("{\"a\":1}", text(get(q)));
                ((ObjectValue) channel.call(s, "getConnection")).call(s, "close", null, false, null, false, null, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void anAutoAckServiceGetsEachContentWithItsDeliveryTag() {
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            try {
                String q1 = name("q1");
                Service[] service = new Service[1];
                // In "auto" ack mode the callback has nothing to do; deliveries are acknowledged
                // as they arrive.
                ObjectValue listener = listen(s, queue(q1, false), "auto", service, (strand, message) -> { });
                ObjectValue channel = create(s, "Channel", config(5672), true);
                for (String content : List.of("hello", "42", "1.5", "{\"a\":[1,true]}", "<a>x</a>")) {
                    assertNull(publish(s, channel, content, "", q1));
                }
                List<ObjectValue> got = service[0].await(5);
                assertEquals(5, got.size());
                for (int i = 0; i < 5; i++) {
                    // Delivery tags count from 1 on the consumer's channel, so the message at
                    // index i carries tag i + 1.
                    assertEquals((long) i + 1, got.get(i).call(s, "getDeliveryTag"));
                }
                assertEquals("hello", got.get(0).call(s, "getTextContent"));
                assertEquals(42L, got.get(1).call(s, "getIntContent"));
                assertEquals(1.5, got.get(2).call(s, "getFloatContent"));
                MapValue<?, ?> json = (MapValue<?, ?>) got.get(3).call(s, "getJSONContent");
                // The JSON array [1,true] comes back as an ArrayValue holding 1L and true.
                assertEquals(List.of(1L, true), List.of(((ArrayValue) json.get("a")).getValues()));
                assertEquals("<a>x</a>", String.valueOf(assertInstanceOf(XMLValue.class,
                        got.get(4).call(s, "getXMLContent"))));
                // Byte-array content is the raw UTF-8 bytes of the text, here "42".
                assertArrayEquals("42".getBytes(StandardCharsets.UTF_8),
                        ((ArrayValue) got.get(1).call(s, "getByteArrayContent")).getBytes());

                // After __stop the listener no longer consumes. The next message stays ready in
                // the queue, and the service still holds only five.
                assertNull(listener.call(s, "__stop"));
                assertNull(publish(s, channel, "after stop", "", q1));
                assertEquals(1, ready(q1, 1));
                assertEquals(5, service[0].received.size());
                // acknowledged on delivery: nothing comes back when the listener's connection closes
                close(s, listener);
                assertEquals("after stop", text(get(q1)));
                ((ObjectValue) channel.call(s, "getConnection")).call(s, "close", null, false, null, false, null, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void contentOfAnotherKindGivesAnErrorAndPropertiesComeBack() {
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            try {
                String q = name("kinds");
                Service[] service = new Service[1];
                ObjectValue listener = listen(s, queue(q, false), "auto", service, (strand, message) -> { });
                ObjectValue channel = create(s, "Channel", config(5672), true);
                MapValue<String, Object> properties = rabbitmq().createRecordValue("BasicProperties");
                properties.put("contentEncoding", "utf-8");
                properties.put("correlationId", "c-9");
                assertNull(channel.call(s, "basicPublish", "not a number", true, "", true, q, true, properties, true));
                // The same content read as text gives an error for these bytes, as the check on
                // the second message shows.
                assertNull(publish(s, channel, new ArrayValue(new byte[] {(byte) 0xc3, 0x28}), "", q));
                List<ObjectValue> got = service[0].await(2);
                ObjectValue words = got.get(0);
                // "not a number" cannot be read as an int, a float, JSON or XML, and each of these
                // getters returns a RabbitMQError.
                assertRabbitMQError(words.call(s, "getIntContent"));
                assertRabbitMQError(words.call(s, "getFloatContent"));
                assertRabbitMQError(words.call(s, "getJSONContent"));
                assertRabbitMQError(words.call(s, "getXMLContent"));
                assertRabbitMQError(got.get(1).call(s, "getTextContent"));
                // The properties come back as a BasicProperties record holding the published
                // fields. replyTo was never set, so it is nil.
                MapValue<?, ?> read = (MapValue<?, ?>) words.call(s, "getProperties");
                assertTrue(TypeChecker.checkIsType(read, ___init.$type$BasicProperties));
                assertEquals("utf-8", read.get("contentEncoding"));
                assertEquals("c-9", read.get("correlationId"));
                assertNull(read.get("replyTo"));
                close(s, listener);
                ((ObjectValue) channel.call(s, "getConnection")).call(s, "close", null, false, null, false, null, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void inClientModeAnAckRemovesAMessageAndANackRequeuesIt() {
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            try {
                String q = name("acks");
                Service[] service = new Service[1];
                // In "client" mode the service must acknowledge each message. "ack" is
                // acknowledged, and "nack" is refused only on its first delivery, when it is the
                // one message received so far; the redelivered "nack" and "keep" are never
                // acknowledged.
                ObjectValue listener = listen(s, queue(q, false), "client", service, (strand, message) -> {
                    String text = (String) message.call(strand, "getTextContent");
                    if (text.equals("ack")) {
                        assertNull(message.call(strand, "basicAck", null, false));
                    } else if (text.equals("nack") && service[0].received.size() == 1) {
                        assertNull(message.call(strand, "basicNack", null, false, null, false));
                    }
                });
                ObjectValue channel = create(s, "Channel", config(5672), true);
                assertNull(publish(s, channel, "nack", "", q));
                // One publish gives two deliveries, which shows that the refused message was
                // requeued.
                List<ObjectValue> got = service[0].await(2);
                assertEquals(2, got.size());
                assertEquals("nack", got.get(1).call(s, "getTextContent"));
                assertNull(publish(s, channel, "ack", "", q));
                assertNull(publish(s, channel, "keep", "", q));
                // Four deliveries in all: "nack" twice, then "ack" and "keep".
                assertEquals(4, service[0].await(4).size());
                // closing the listener's connection gives back what it left unacknowledged
                close(s, listener);
                assertEquals(2, ready(q, 2));
                // The two left over are "keep" and the unacknowledged "nack". Their order in the
                // queue is not fixed, so they are sorted before comparing.
                List<String> left = new ArrayList<>(List.of(text(get(q)), text(get(q))));
                Collections.sort(left);
                assertEquals(List.of("keep", "nack"), left);
                ((ObjectValue) channel.call(s, "getConnection")).call(s, "close", null, false, null, false, null, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void aServiceWithoutConfigAndARefusedQosAreErrors() {
        OnStrand.run(s -> {
            ___init.ballerina_rabbitmq__init_(s);
            // This listener is created with its first optional number given as 10, and the attach
            // attempt below is made on it.
            ObjectValue listener = create(s, "Listener", config(5672), true, 10L, true, null, false);
            Service plain = new Service(serviceType(null), (strand, message) -> { });
            // A service type without the ServiceConfig annotation cannot be attached, and __attach
            // returns an error.
            assertRabbitMQError(listener.call(s, "__attach", plain, true, null, false));
            // The listener's connection was opened at init, so it is closed even though nothing
            // was attached.
            close(s, listener);
            // the server does not implement a prefetch size: the listener's init throws the error
            assertRabbitMQError(assertThrows(ErrorValue.class,
                    () -> create(s, "Listener", config(5672), true, null, false, 4096L, true)));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanicAndAnnotatesTheObjects() throws Exception {
        assertEquals("", Programs.runMain("ballerina.rabbitmq"));
        // The Message type's annotations for getTextContent hold the return annotations under
        // "$returns$", and these consist of a single tainted flag set to true.
        MapValue<?, ?> getText = (MapValue<?, ?>) ___init.$type$Message.getAnnotation("getTextContent");
        MapValue<?, ?> tainted = (MapValue<?, ?>) getText.get("$returns$");
        assertEquals(1, tainted.size());
        assertEquals(true, tainted.get("ballerina/builtin:tainted"));
        // basicPublish on Channel carries annotations, while basicAck has no entry among the
        // Message type's annotations.
        assertNotNull(___init.$type$Channel.getAnnotation("basicPublish"));
        assertFalse(___init.$type$Message.annotations.containsKey("basicAck"));
    }
}
