/*
 * Drives the NATS module against a live server. Helpers build connection and consumer records,
 * create Connection, Producer and Listener objects, and attach a Java-side Service whose onMessage
 * records each message's data. Tests send through producers and read what services received,
 * polling with await. They use the NATS Java client directly for a responder and for inspecting
 * JetStream streams. Subjects that create streams collect in KEPT_SUBJECTS, and deleteStreams
 * removes those streams after all tests.
 */
package ballerina.nats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import io.nats.client.JetStreamManagement;
import io.nats.client.NUID;
import io.nats.client.Nats;

import org.ballerinalang.jvm.Strand;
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
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * Runs against the NATS server on 127.0.0.1:4222 with JetStream, started by .ci/run (see the
 * README for a manual run).
 */
class NatsTest {
    private static final String SERVER = "nats://127.0.0.1:4222";
    /**
     * Synchronized because tests add to it; deleteStreams reads it once after every test has run.
     */
    private static final List<String> KEPT_SUBJECTS = Collections.synchronizedList(new ArrayList<>());

    /** A service whose onMessage resource records each message's data, then does more. */
    private static final class Service extends AbstractObjectValue {
        /**
         * Appended to from onMessage calls and read through await, which copies it under its lock.
         */
        final List<String> received = Collections.synchronizedList(new ArrayList<>());
        /**
         * Runs after the data is recorded, with the strand and the message, for example to collect
         * or acknowledge the message.
         */
        private final BiConsumer<Strand, ObjectValue> more;

        Service(BServiceType type, BiConsumer<Strand, ObjectValue> more) {
            super(type);
            this.more = more;
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // Only onMessage is dispatched; any other resource name throws.
            if (!name.equals("onMessage")) {
                throw new IllegalArgumentException(name);
            }
            ObjectValue message = (ObjectValue) args[0];
            received.add((String) message.call(strand, "getData", new Object[0]));
            more.accept(strand, message);
            return null;
        }

        @Override
        public Object get(String field) {
            throw new IllegalArgumentException(field);
        }

        @Override
        public void set(String field, Object value) {
            throw new IllegalArgumentException(field);
        }

        /**
         * Polls every 100 ms for up to 100 rounds, about 10 s, then returns whatever arrived. A
         * shortfall therefore shows up as a list mismatch rather than a timeout.
         */
        List<String> await(int count) throws InterruptedException {
            for (int i = 0; i < 100 && received.size() < count; i++) {
                Thread.sleep(100);
            }
            // Copying a synchronized list must hold its lock, or a concurrent delivery could break
            // the iteration.
            synchronized (received) {
                return new ArrayList<>(received);
            }
        }
    }

    private static ValueCreator nats() {
        return ValueCreator.getValueCreator("ballerina/nats");
    }

    /**
     * Only host and port are set; other fields keep the record's defaults.
     */
    private static MapValue<String, Object> config(long port) {
        MapValue<String, Object> config = nats().createRecordValue("ConnectionConfig");
        config.put("host", "127.0.0.1");
        config.put("port", port);
        return config;
    }

    private static ObjectValue create(Strand s, String type, Object... args) {
        // args go straight to the constructor, so each argument must already be followed by its
        // given flag.
        return nats().createObjectValue(type, s.scheduler, s, null, args);
    }

    private static MapValue<String, Object> consumer(String subject, Object... settings) {
        MapValue<String, Object> config = nats().createRecordValue("ConsumerConfigData");
        config.put("subject", subject);
        // settings are key/value pairs: an even index holds a field name and the next index its
        // value.
        for (int i = 0; i < settings.length; i += 2) {
            config.put((String) settings[i], settings[i + 1]);
        }
        return config;
    }

    /** A service annotated with the consumer config, as a program's service is, attached to a new listener. */
    private static Service attach(Strand s, Object connection, MapValue<String, Object> consumer,
            BiConsumer<Strand, ObjectValue> more) {
        // A unique name per call, because the annotation data below is keyed by the service type's
        // name.
        String name = "service" + NUID.nextGlobal();
        BServiceType type = new BServiceType(name, new BPackage("test", "natstest", ""), 524288);
        MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        // Two levels: the service name, then the key ballerina/nats:ConsumerConfig, mapping to the
        // consumer record.
        annotations.put("ballerina/nats:ConsumerConfig", consumer);
        MapValue<String, Object> annotationData = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotationData.put(name, annotations);
        // Declares one resource, onMessage, taking a Message and returning nil, so the listener
        // has a resource to deliver to.
        type.setAttachedFuncsAndProcessAnnots(annotationData, s, type, new AttachedFunction[] {new AttachedFunction(
                "onMessage", type, new BFunctionType(new BType[] {___init.$type$Message}, BTypes.typeNull), 1)});
        Service service = new Service(type, more);
        // Each service gets a new listener over the given connection.
        ObjectValue listener = create(s, "Listener", connection, true);
        // __attach takes the service and an absent name, and nil means it attached.
        assertNull(listener.call(s, "__attach", service, true, null, false));
        return service;
    }

    private static Object send(Strand s, ObjectValue producer, String subject, Object data) {
        // The trailing null with false leaves the optional third argument absent.
        return producer.call(s, "send", subject, true, data, true, null, false);
    }

    private static String keptSubject() {
        // A fresh subject per test, recorded so that its stream can be deleted afterwards.
        String subject = "kept" + NUID.nextGlobal();
        KEPT_SUBJECTS.add(subject);
        return subject;
    }

    @AfterAll
    static void deleteStreams() throws Exception {
        // Uses the Java client directly. For each kept subject, every stream bound to it is
        // deleted, so stored messages and durable consumers do not carry over into later runs.
        try (io.nats.client.Connection connection = Nats.connect(SERVER)) {
            JetStreamManagement streams = connection.jetStreamManagement();
            for (String subject : KEPT_SUBJECTS) {
                for (String stream : streams.getStreamNames(subject)) {
                    streams.deleteStream(stream);
                }
            }
        }
    }

    @Test
    void connectsAndClosesAndAPortWithoutServerGivesAnError() throws Exception {
        int freePort;
        // Binding port 0 gets a free port from the OS, and closing the socket leaves nothing
        // listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            freePort = socket.getLocalPort();
        }
        OnStrand.run(s -> {
            ___init.ballerina_nats__init_(s);
            ObjectValue connection = create(s, "Connection", config(4222), true);
            ObjectValue producer = create(s, "Producer", connection, true);
            // A successful send returns a String id.
            assertInstanceOf(String.class, send(s, producer, "demo", "open"));
            assertNull(connection.call(s, "close"));
            // After the connection closes, send returns an error value rather than throwing.
            assertInstanceOf(ErrorValue.class, send(s, producer, "demo", "closed"));
            // Connecting with no server throws an ErrorValue instead, with the CONNECTION_ERROR
            // reason.
            ErrorValue error = assertThrows(ErrorValue.class, () -> create(s, "Connection", config(freePort), true));
            assertEquals("{ballerina/nats}CONNECTION_ERROR", error.getReason());
            return null;
        });
    }

    @Test
    void sendGivesAnIdAndTheServiceOnTheSubjectGetsTheData() {
        OnStrand.run(s -> {
            ___init.ballerina_nats__init_(s);
            ObjectValue listening = create(s, "Connection", config(4222), true);
            try {
                // The listening connection is separate from the producer's. The producer is built
                // from a config and so has a connection of its own.
                Service service = attach(s, listening, consumer("demo"), (strand, message) -> { });
                ObjectValue producer = create(s, "Producer", config(4222), true);
                Object id = send(s, producer, "demo", "hello");
                assertInstanceOf(String.class, id);
                assertFalse(((String) id).isEmpty());
                // Each send gets a new id.
                assertNotEquals(id, send(s, producer, "demo", "again"));
                // Messages arrive in the order they were sent.
                assertEquals(List.of("hello", "again"), service.await(2));
                assertNull(producer.call(s, "close", new Object[0]));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            } finally {
                // Closed in finally so the connection does not outlive a failing assertion.
                listening.call(s, "close");
            }
            return null;
        });
    }

    @Test
    void sendOfAJsonValuePublishesItsText() {
        OnStrand.run(s -> {
            ___init.ballerina_nats__init_(s);
            ObjectValue connection = create(s, "Connection", config(4222), true);
            try {
                Service service = attach(s, connection, consumer("json"), (strand, message) -> { });
                MapValue<String, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
                json.put("name", "a \"b\"");
                ArrayValue list = new ArrayValue(new long[] {1, 2});
                json.put("list", list);
                json.put("ok", true);
                // A null entry appears as null in the JSON text.
                json.put("none", null);
                assertInstanceOf(String.class, send(s, create(s, "Producer", connection, true), "json", json));
                // Keys come out in insertion order, with inner quotes escaped and integers written
                // without decimals.
                assertEquals(List.of("{\"name\":\"a \\\"b\\\"\",\"list\":[1,2],\"ok\":true,\"none\":null}"),
                        service.await(1));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            } finally {
                connection.call(s, "close");
            }
            return null;
        });
    }

    @Test
    void requestReplyGetsTheRespondersReplyAndAnErrorWithoutResponder() throws Exception {
        try (io.nats.client.Connection responder = Nats.connect(SERVER)) {
            // A Java-client responder on svc answers pong to ping and ? to anything else, replying
            // on each request's reply-to subject.
            responder.createDispatcher(m -> responder.publish(m.getReplyTo(),
                    ("ping".equals(new String(m.getData(), StandardCharsets.UTF_8)) ? "pong" : "?")
                            .getBytes(StandardCharsets.UTF_8))).subscribe("svc");
            // flush waits for the server to respond, so the subscription exists before the request
            // goes out.
            responder.flush(Duration.ofSeconds(5));
            OnStrand.run(s -> {
                ___init.ballerina_nats__init_(s);
                MapValue<String, Object> config = config(4222);
                config.put("ackTimeout", 2L);
                ObjectValue producer = create(s, "Producer", config, true);
                // requestReply takes the subject and data with given flags, plus an absent third
                // argument, and the reply is a Message object.
                Object reply = producer.call(s, "requestReply", "svc", true, "ping", true, null, false);
                assertEquals("pong", ((ObjectValue) reply).call(s, "getData", new Object[0]));
                // A fresh subject has no subscriber, so the request gives an error value.
                assertInstanceOf(ErrorValue.class,
                        producer.call(s, "requestReply", "nobody" + NUID.nextGlobal(), true, "ping", true, null, false));
                return producer.call(s, "close", new Object[0]);
            });
        }
    }

    @Test
    void closingAProducerClosesOnlyItsOwnConnection() {
        OnStrand.run(s -> {
            ___init.ballerina_nats__init_(s);
            ObjectValue shared = create(s, "Connection", config(4222), true);
            ObjectValue onShared = create(s, "Producer", shared, true);
            // A producer built on an existing Connection refuses to close it and returns the error
            // rather than throwing.
            ErrorValue refused = (ErrorValue) onShared.call(s, "close", new Object[0]);
            assertEquals("unable to close a shared connection.", ((MapValue<?, ?>) refused.getDetails()).get("message"));
            // The refusal left the connection open, so sending still works.
            assertInstanceOf(String.class, send(s, onShared, "demo", "still open"));
            assertNull(shared.call(s, "close"));

            // Built from a config, this producer owns its connection and may close it.
            ObjectValue owning = create(s, "Producer", config(4222), true);
            assertInstanceOf(String.class, send(s, owning, "demo", "open"));
            assertNull(owning.call(s, "close", new Object[0]));
            assertInstanceOf(ErrorValue.class, send(s, owning, "demo", "closed"));
            return null;
        });
    }

    @Test
    void anUnacknowledgedMessageComesAgainAndAnAcknowledgedOneDoesNot() {
        OnStrand.run(s -> {
            ___init.ballerina_nats__init_(s);
            ObjectValue connection = create(s, "Connection", config(4222), true);
            try {
                String subject = keptSubject();
                List<ObjectValue> deliveries = new ArrayList<>();
                Service service = attach(s, connection,
                        consumer(subject, "durableName", "acks", "manualAck", true, "ackWait", 1L),
                        (strand, message) -> {
                            deliveries.add(message);
                            // The first delivery is left unacknowledged and comes back. The
                            // second, a redelivery of the same message, is acknowledged.
                            if (deliveries.size() == 2) {
                                assertNull(message.call(strand, "ack", new Object[0]));
                            }
                        });
                send(s, create(s, "Producer", connection, true), subject, "once");
                assertEquals(List.of("once", "once"), service.await(2));
                // Waits well past ackWait; still having exactly two deliveries shows the
                // acknowledged message was not sent again.
                Thread.sleep(2500);
                assertEquals(2, service.received.size());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            } finally {
                connection.call(s, "close");
            }
            return null;
        });
    }

    @Test
    void aStartSequenceReplaysFromThatMessage() {
        OnStrand.run(s -> {
            ___init.ballerina_nats__init_(s);
            ObjectValue connection = create(s, "Connection", config(4222), true);
            try {
                String subject = keptSubject();
                // A durable consumer on the fresh subject reads the whole stream.
                Service first = attach(s, connection, consumer(subject, "durableName", "first"), (st, m) -> { });
                ObjectValue producer = create(s, "Producer", connection, true);
                for (String data : List.of("m1", "m2", "m3")) {
                    assertInstanceOf(String.class, send(s, producer, subject, data));
                }
                assertEquals(List.of("m1", "m2", "m3"), first.await(3));
                // Stream sequences start at 1 and the subject is new, so startSeq 2 skips m1 and
                // replays m2 and m3.
                Service replay = attach(s, connection, consumer(subject, "startSeq", 2L), (st, m) -> { });
                assertEquals(List.of("m2", "m3"), replay.await(2));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            } finally {
                connection.call(s, "close");
            }
            return null;
        });
    }

    @Test
    void aDurableNameResumesAfterTheLastAcknowledgedMessage() {
        OnStrand.run(s -> {
            ___init.ballerina_nats__init_(s);
            String subject = keptSubject();
            // Three connections: one for publishing, and one each for the consumer before and
            // after the restart, so closing before leaves the others working.
            ObjectValue publishing = create(s, "Connection", config(4222), true);
            ObjectValue before = create(s, "Connection", config(4222), true);
            ObjectValue after = create(s, "Connection", config(4222), true);
            try (io.nats.client.Connection server = Nats.connect(SERVER)) {
                ObjectValue producer = create(s, "Producer", publishing, true);
                Service first = attach(s, before, consumer(subject, "durableName", "resume"), (st, m) -> { });
                send(s, producer, subject, "first");
                assertEquals(List.of("first"), first.await(1));
                JetStreamManagement streams = server.jetStreamManagement();
                // The stream created for the fresh subject; the test takes the first name found.
                String stream = streams.getStreamNames(subject).get(0);
                // Polls up to 50 × 100 ms for the server to record the acknowledgement, so first
                // is not delivered again to the resumed consumer.
                for (int i = 0; i < 50 && streams.getConsumerInfo(stream, "resume").getNumAckPending() > 0; i++) {
                    Thread.sleep(100);
                }
                assertEquals(0, streams.getConsumerInfo(stream, "resume").getNumAckPending());
                // Closing before stops the first consumer, so second is sent while nothing is
                // attached under resume.
                assertNull(before.call(s, "close"));
                send(s, producer, subject, "second");
                // A new service under the same durable name picks up after the acknowledged first
                // and receives only second.
                Service second = attach(s, after, consumer(subject, "durableName", "resume"), (st, m) -> { });
                assertEquals(List.of("second"), second.await(1));
            } catch (Exception e) {
                throw new AssertionError(e);
            } finally {
                // before was already closed in the try block, so only the other two connections
                // are closed here.
                publishing.call(s, "close");
                after.call(s, "close");
            }
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Programs.runMain must return an empty string for this module's program.
        assertEquals("", Programs.runMain("ballerina.nats"));
    }
}
