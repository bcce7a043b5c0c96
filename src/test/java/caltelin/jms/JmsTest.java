package caltelin.jms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * The module's jobs against ActiveMQ's embedded broker, which its JNDI context factory starts for
 * the vm:// provider URL.
 */
class JmsTest {

    private static final String FACTORY = "org.apache.activemq.jndi.ActiveMQInitialContextFactory";
    /**
     * Messages are kept in memory only, and JMX is switched off.
     */
    private static final String URL = "vm://jmstest?broker.persistent=false&broker.useJmx=false";

    /** A service whose onMessage resource keeps the text of each message and the caller it got. */
    static final class Service extends AbstractObjectValue {
        /**
         * Filled on the thread that delivers messages and read on the test thread, so a
         * thread-safe queue is needed.
         */
        final BlockingQueue<String> texts = new LinkedBlockingQueue<>();
        /**
         * Holds the first argument of each onMessage call, which the first test compares with the
         * listener's consumerActions.
         */
        final BlockingQueue<Object> callers = new LinkedBlockingQueue<>();

        Service() {
            super(new BServiceType("Service", new BPackage("test", "jms", "0.0.0"), 524288));
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // The caller is args[0] and the message args[2]. The texts are prefixed with the
            // resource name, giving values such as onMessage:hi.
            ObjectValue message = (ObjectValue) args[2];
            callers.add(args[0]);
            texts.add(name + ":" + message.call(strand, "getTextMessageContent"));
            return null;
        }

        @Override
        public Object get(String fieldName) {
            throw new UnsupportedOperationException(fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new UnsupportedOperationException(fieldName);
        }

        String next() throws InterruptedException {
            // Returns null after ten seconds with no delivery, so a missing message fails an
            // assertion instead of hanging the test.
            return texts.poll(10, TimeUnit.SECONDS);
        }
    }

    private static MapValue<String, Object> map(Object... kv) {
        // Takes alternating keys and values, and keys must be Strings. With an odd count the last
        // key has no value and the loop throws an ArrayIndexOutOfBoundsException.
        MapValue<String, Object> m = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A Sender/ReceiverEndpointConfiguration or ConnectionConfiguration for the embedded broker. */
    private static MapValue<String, Object> config(String record, MapValue<String, Object> properties) {
        // All three record kinds share the JNDI settings, but only sender and receiver configs
        // carry an acknowledgement mode.
        MapValue<String, Object> config = new ___init().createRecordValue(record);
        config.put("initialContextFactory", FACTORY);
        config.put("providerUrl", URL);
        config.put("connectionFactoryName", "ConnectionFactory");
        if (!record.equals("ConnectionConfiguration")) {
            config.put("acknowledgementMode", "AUTO_ACKNOWLEDGE");
        }
        // These properties go to JNDI; the durable test uses them to give the connection a
        // clientID.
        config.put("properties", properties);
        return config;
    }

    private static ObjectValue create(Strand s, String type, Object... args) {
        // Passes args in the constructor's order, each followed by its given flag, and creates the
        // object through the module's init class.
        return new ___init().createObjectValue(type, s.scheduler, s, null, args);
    }

    private static ObjectValue text(Strand s, ObjectValue session, String text) {
        return (ObjectValue) session.call(s, "createTextMessage", text, true);
    }

    private static ObjectValue session(Strand s, MapValue<String, Object> properties) {
        // One Connection made from the config carries the Session. Anything created from this
        // session shares that connection, which the stopped-connection test depends on.
        ObjectValue connection = create(s, "Connection", config("ConnectionConfiguration", properties), true);
        MapValue<String, Object> sessionConfig = new ___init().createRecordValue("SessionConfiguration");
        sessionConfig.put("acknowledgementMode", "AUTO_ACKNOWLEDGE");
        return create(s, "Session", connection, true, sessionConfig, true);
    }

    private static Object textOf(Strand s, Object message) {
        return ((ObjectValue) message).call(s, "getTextMessageContent");
    }

    @Test
    void queueSenderReachesAListenerServiceACallerAndAnotherQueue() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            // A sender built from a config makes its own session, which is read back below to
            // create messages.
            ObjectValue sender = create(s, "QueueSender", config("SenderEndpointConfiguration", map()), true, "q1", true);
            ObjectValue listener = create(s, "QueueListener", config("ReceiverEndpointConfiguration", map()), true,
                    "q1", true, "", false, "", false);
            Service service = new Service();
            // The service is attached with no name, so the null is followed by a false flag.
            assertNull(listener.call(s, "__attach", service, true, null, false));
            assertNull(listener.call(s, "__start"));
            ObjectValue session = (ObjectValue) sender.get("session");
            assertNull(sender.call(s, "send", text(s, session, "hi"), true));
            try {
                assertEquals("onMessage:hi", service.next());
                // The caller handed to onMessage is the same object as the listener's
                // consumerActions field.
                assertEquals(listener.get("consumerActions"), service.callers.poll());

                // a caller of a listener without a service receives with a timeout: nil, then the
                // message that sendTo put on its queue
                ObjectValue other = create(s, "QueueListener", session, true, "q2", true, "", false, "", false);
                ObjectValue caller = (ObjectValue) other.call(s, "getCallerActions");
                // Nothing is on q2 yet, so a 100 ms receive returns nil.
                assertNull(caller.call(s, "receive", 100L, true));
                ObjectValue q2 = (ObjectValue) session.call(s, "createQueue", "q2", true);
                // sendTo sends to the given queue instead of the sender's own q1.
                assertNull(sender.call(s, "sendTo", q2, true, text(s, session, "to q2"), true));
                Object received = caller.call(s, "receive", 5000L, true);
                assertEquals("to q2", textOf(s, received));
                assertNull(caller.call(s, "acknowledge", received, true));
                assertNull(listener.call(s, "__stop"));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void topicReachesEveryListenerAndASelectorFiltersOnAProperty() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            MapValue<String, Object> receiverConfig = config("ReceiverEndpointConfiguration", map());
            Service first = new Service();
            Service second = new Service();
            Service red = new Service();
            // Each row pairs a service with its selector; only the third listener filters, on
            // color = 'red'.
            Object[][] listeners = {{first, ""}, {second, ""}, {red, "color = 'red'"}};
            for (Object[] l : listeners) {
                // The selector is passed with a true flag even when it is empty.
                ObjectValue listener = create(s, "TopicListener", receiverConfig, true, "t1", true, l[1], true);
                listener.call(s, "__attach", l[0], true, null, false);
                assertNull(listener.call(s, "__start"));
            }
            ObjectValue publisher = create(s, "TopicPublisher", config("SenderEndpointConfiguration", map()), true,
                    "t1", true);
            ObjectValue session = (ObjectValue) publisher.get("session");
            // Each message carries its color as a string property, for the selector to match; blue
            // is sent first, then red.
            for (String color : new String[] {"blue", "red"}) {
                ObjectValue message = text(s, session, color);
                message.call(s, "setStringProperty", "color", true, color, true);
                assertNull(publisher.call(s, "send", message, true));
            }
            try {
                for (Service service : new Service[] {first, second}) {
                    // Every subscriber without a selector gets both messages, in the order they
                    // were sent.
                    assertEquals("onMessage:blue", service.next());
                    assertEquals("onMessage:red", service.next());
                }
                assertEquals("onMessage:red", red.next());
                // The filtered listener got red only: blue does not arrive within 300 ms.
                assertNull(red.texts.poll(300, TimeUnit.MILLISECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void durableSubscriberGetsWhatWasPublishedWhileStoppedUntilUnsubscribed() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            // durable subscriptions belong to a client id, given to the factory through JNDI
            ObjectValue session = session(s, map("clientID", "durable-client"));
            ObjectValue publisher = create(s, "TopicPublisher", session, true, "news", true);
            try {
                Service service = new Service();
                // The durable subscription is named reader; the unset selector has a true flag
                // here, unlike in the queue listeners.
                ObjectValue listener = create(s, "DurableTopicListener", session, true, "news", true, "", true,
                        "reader", true);
                listener.call(s, "__attach", service, true, null, false);
                assertNull(listener.call(s, "__start"));
                publisher.call(s, "send", text(s, session, "m1"), true);
                assertEquals("onMessage:m1", service.next());
                assertNull(listener.call(s, "__stop"));

                publisher.call(s, "send", text(s, session, "m2"), true);
                // The listener is stopped, so m2 is not delivered within 300 ms.
                assertNull(service.texts.poll(300, TimeUnit.MILLISECONDS));
                assertNull(listener.call(s, "__start"));
                // m2 arrives after restart, which shows the durable subscription kept it.
                assertEquals("onMessage:m2", service.next());
                // Unsubscribing while the subscriber is still active returns an error.
                assertInstanceOf(ErrorValue.class, session.call(s, "unsubscribe", "reader", true));
                listener.call(s, "__stop");

                // Once stopped, unsubscribing succeeds. m3, published while no subscription
                // exists, is not kept for anyone.
                assertNull(session.call(s, "unsubscribe", "reader", true));
                publisher.call(s, "send", text(s, session, "m3"), true);
                ObjectValue fresh = create(s, "DurableTopicListener", session, true, "news", true, "", true,
                        "reader", true);
                ObjectValue caller = (ObjectValue) fresh.call(s, "getCallerActions");
                // The fresh subscription begins empty, so m3 is not received; only m4, sent after
                // it exists, arrives.
                assertNull(caller.call(s, "receive", 300L, true));
                publisher.call(s, "send", text(s, session, "m4"), true);
                assertEquals("m4", textOf(s, caller.call(s, "receive", 5000L, true)));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void messagesCarryTheirContentPropertiesAndHeaders() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            ObjectValue session = session(s, map());
            ObjectValue sender = create(s, "QueueSender", session, true, "mq", true);
            ObjectValue caller = (ObjectValue) create(s, "QueueListener", session, true, "mq", true, "", false, "",
                    false).call(s, "getCallerActions");

            ObjectValue sent = text(s, session, "body");
            sent.call(s, "setStringProperty", "s", true, "v", true);
            // 1L << 40 is 1099511627776, above the int range, so this checks that a 64-bit value
            // round-trips through an int property.
            sent.call(s, "setIntProperty", "i", true, 1L << 40, true);
            sent.call(s, "setFloatProperty", "f", true, 2.5, true);
            sent.call(s, "setBooleanProperty", "b", true, true, true);
            sent.call(s, "setCorrelationID", "corr-1", true);
            sent.call(s, "setReplyTo", session.call(s, "createTemporaryQueue"), true);
            sent.call(s, "setPriority", 7L, true);
            // The priority can be read back before the message is sent.
            assertEquals(7L, sent.call(s, "getPriority"));
            assertNull(sender.call(s, "send", sent, true));

            ObjectValue got = (ObjectValue) caller.call(s, "receive", 5000L, true);
            assertEquals("body", got.call(s, "getTextMessageContent"));
            assertEquals("v", got.call(s, "getStringProperty", "s", true));
            // A missing string property reads as nil, but a missing int property is an error.
            assertNull(got.call(s, "getStringProperty", "none", true));
            assertEquals(1L << 40, got.call(s, "getIntProperty", "i", true));
            assertInstanceOf(ErrorValue.class, got.call(s, "getIntProperty", "none", true));
            assertEquals(2.5, got.call(s, "getFloatProperty", "f", true));
            assertEquals(true, got.call(s, "getBooleanProperty", "b", true));
            assertEquals("corr-1", got.call(s, "getCorrelationID"));
            // The message ID and timestamp are set on the sent message object itself, so the
            // sender's values match the receiver's.
            assertNotNull(sent.call(s, "getMessageID"));
            assertEquals(sent.call(s, "getMessageID"), got.call(s, "getMessageID"));
            assertEquals(sent.call(s, "getTimestamp"), got.call(s, "getTimestamp"));
            assertTrue((Long) got.call(s, "getTimestamp") > 0);

            // a reply sent to the reply-to destination reaches a caller reading that temporary queue
            ObjectValue replyTo = (ObjectValue) got.call(s, "getReplyTo");
            // The temporary queue comes back as a Destination whose kind is queue.
            assertEquals("queue", replyTo.get("destinationType"));
            assertNull(sender.call(s, "sendTo", replyTo, true, text(s, session, "reply"), true));
            // A listener with no queue name is made only for its caller's receiveFrom.
            ObjectValue replies = (ObjectValue) create(s, "QueueListener", session, true, null, false, "", false, "",
                    false).call(s, "getCallerActions");
            assertEquals("reply", textOf(s, replies.call(s, "receiveFrom", replyTo, true, 5000L, true)));

            ObjectValue map = (ObjectValue) session.call(s, "createMapMessage",
                    map("n", 5L, "x", 1.5, "t", "text", "ok", false), true);
            // A Destination for the name mq reaches the same queue the caller reads.
            assertNull(sender.call(s, "sendTo", session.call(s, "createQueue", "mq", true), true, map, true));
            ObjectValue gotMap = (ObjectValue) caller.call(s, "receive", 5000L, true);
            MapValue<?, ?> content = (MapValue<?, ?>) gotMap.call(s, "getMapMessageContent");
            assertEquals(4, content.size());
            assertEquals(5L, content.get("n"));
            assertEquals(1.5, content.get("x"));
            assertEquals("text", content.get("t"));
            assertEquals(false, content.get("ok"));
            // Reading content of the wrong kind is an error, in both directions.
            assertInstanceOf(ErrorValue.class, gotMap.call(s, "getTextMessageContent"));
            assertInstanceOf(ErrorValue.class, got.call(s, "getMapMessageContent"));
            return null;
        });
    }

    @Test
    void aDestinationOfTheWrongKindIsRefusedBeforeAnythingIsSent() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            ObjectValue session = session(s, map());
            ObjectValue sender = create(s, "QueueSender", session, true, "wq", true);
            ObjectValue publisher = create(s, "TopicPublisher", session, true, "wt", true);
            ObjectValue queueCaller = (ObjectValue) create(s, "QueueListener", session, true, "wq", true, "", false,
                    "", false).call(s, "getCallerActions");
            ObjectValue topic = (ObjectValue) session.call(s, "createTopic", "wt", true);
            ObjectValue queue = (ObjectValue) session.call(s, "createQueue", "wq", true);

            ErrorValue error = assertThrows(ErrorValue.class,
                    () -> sender.call(s, "sendTo", topic, true, text(s, session, "x"), true));
            assertEquals("{caltelin/jms}JMSError", error.getReason());
            assertTrue(((MapValue<?, ?>) error.getDetails()).get("message").toString().contains("not a queue"));
            // The publisher refuses a queue, and receiveFrom refuses a topic, in the same way.
            assertThrows(ErrorValue.class, () -> publisher.call(s, "sendTo", queue, true, text(s, session, "x"), true));
            assertThrows(ErrorValue.class, () -> queueCaller.call(s, "receiveFrom", topic, true, 100L, true));
            // the sender still sends to its own queue, and nothing else reached it
            assertNull(sender.call(s, "send", text(s, session, "own"), true));
            assertEquals("own", textOf(s, queueCaller.call(s, "receive", 5000L, true)));
            // The refused sendTo put nothing on wq, so after own no other message arrives within
            // 200 ms.
            assertNull(queueCaller.call(s, "receive", 200L, true));
            return null;
        });
    }

    @Test
    void receiveFromReadsAnotherQueueOnceAndLeavesTheListenersOwnReceiver() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            ObjectValue session = session(s, map());
            ObjectValue sender = create(s, "QueueSender", session, true, "rf-other", true);
            ObjectValue listener = create(s, "QueueListener", session, true, "rf-own", true, "", false, "", false);
            ObjectValue caller = (ObjectValue) listener.call(s, "getCallerActions");
            assertNull(sender.call(s, "send", text(s, session, "elsewhere"), true));
            ObjectValue other = (ObjectValue) session.call(s, "createQueue", "rf-other", true);
            // receiveFrom reads from the other queue without changing the listener's own queue,
            // which the next receive still reads.
            assertEquals("elsewhere", textOf(s, caller.call(s, "receiveFrom", other, true, 5000L, true)));

            ObjectValue ownSender = create(s, "QueueSender", session, true, "rf-own", true);
            assertNull(ownSender.call(s, "send", text(s, session, "own"), true));
            assertEquals("own", textOf(s, caller.call(s, "receive", 5000L, true)));
            Service service = new Service();
            assertNull(listener.call(s, "__attach", service, true, null, false));
            assertNull(listener.call(s, "__start"));
            // Starting and then stopping leaves the listener attached but not delivering.
            assertNull(listener.call(s, "__stop"));
            // This goes to rf-other and must never reach the listener on rf-own.
            assertNull(sender.call(s, "send", text(s, session, "other again"), true));
            assertNull(ownSender.call(s, "send", text(s, session, "while stopped"), true));
            try {
                // Nothing is delivered while the listener is stopped.
                assertNull(service.texts.poll(300, TimeUnit.MILLISECONDS));
                assertNull(listener.call(s, "__start"));
                // The first delivery after restart is the message held on rf-own, not the one sent
                // to rf-other.
                assertEquals("onMessage:while stopped", service.next());
                assertNull(listener.call(s, "__stop"));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    void aStoppedConnectionHoldsMessagesBackUntilStartedAgain() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            ObjectValue session = session(s, map());
            // The session keeps its connection in the conn field, shared by the sender and the
            // caller made below.
            ObjectValue connection = (ObjectValue) session.get("conn");
            ObjectValue sender = create(s, "QueueSender", session, true, "paused", true);
            ObjectValue caller = (ObjectValue) create(s, "QueueListener", session, true, "paused", true, "", false,
                    "", false).call(s, "getCallerActions");
            assertNull(connection.call(s, "stop"));
            // Sending still succeeds on a stopped connection, but nothing is delivered until it
            // starts again.
            assertNull(sender.call(s, "send", text(s, session, "held"), true));
            assertNull(caller.call(s, "receive", 300L, true));
            assertNull(connection.call(s, "start"));
            assertEquals("held", textOf(s, caller.call(s, "receive", 5000L, true)));
            return null;
        });
    }

    @Test
    void setupFailuresAreThrownFromInit() {
        OnStrand.run(s -> {
            ___init.ballerinax_jms_0_0_0__init_(s);
            MapValue<String, Object> noFactory = config("SenderEndpointConfiguration", map());
            noFactory.put("connectionFactoryName", "NoSuchFactory");
            // Setup failures, such as an unknown factory name or acknowledgement mode, are thrown
            // from the constructor instead of returned.
            assertThrows(ErrorValue.class, () -> create(s, "QueueSender", noFactory, true, "q", true));
            MapValue<String, Object> badMode = config("SenderEndpointConfiguration", map());
            badMode.put("acknowledgementMode", "NEVER");
            assertThrows(ErrorValue.class, () -> create(s, "QueueSender", badMode, true, "q", true));
            // a durable subscriber needs a client id on its connection
            assertThrows(ErrorValue.class, () -> create(s, "DurableTopicListener",
                    config("ReceiverEndpointConfiguration", map()), true, "news", true, "", true, "x", true));
            // a sender set up with a Destination object has no destination until sendTo
            ObjectValue session = session(s, map());
            // The queue is given as a Destination object instead of a name.
            ObjectValue unset = create(s, "QueueSender", session, true,
                    session.call(s, "createQueue", "q", true), true);
            // send on that sender returns an error as a value; it is not thrown.
            assertInstanceOf(ErrorValue.class, unset.call(s, "send", text(s, session, "x"), true));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Running the module's main is expected to produce an empty string.
        assertEquals("", Programs.runMain("caltelin.jms"));
    }
}
