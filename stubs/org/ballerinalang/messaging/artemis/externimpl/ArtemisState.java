// Stand-in helper shared by the Artemis natives below: the core-client objects they keep for the module's objects.
package org.ballerinalang.messaging.artemis.externimpl;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.activemq.artemis.api.core.Message;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientConsumer;
import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.apache.activemq.artemis.api.core.client.ClientProducer;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.apache.activemq.artemis.api.core.client.ClientSessionFactory;
import org.apache.activemq.artemis.api.core.client.ServerLocator;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The core-client object behind each Connection, Session, Producer, Consumer and Message object
 * of ballerina/artemis, keyed by the object.
 */
public final class ArtemisState {
    static final String ERROR_REASON = "{ballerina/artemis}ArtemisError";

    /** A connection: the locator and the session factory made from it. */
    public static final class Connection {
        public final ServerLocator locator;
        public final ClientSessionFactory factory;

        Connection(ServerLocator locator, ClientSessionFactory factory) {
            this.locator = locator;
            this.factory = factory;
        }
    }

    /** A session and the Connection object it was opened on. */
    public static final class Session {
        public final ClientSession session;
        public final ObjectValue connection;

        Session(ClientSession session, ObjectValue connection) {
            this.session = session;
            this.connection = connection;
        }
    }

    /** A consumer, whether it acknowledges what it receives, and its Session object. */
    public static final class Consumer {
        public final ClientConsumer consumer;
        public final boolean autoAck;
        public final ObjectValue session;

        Consumer(ClientConsumer consumer, boolean autoAck, ObjectValue session) {
            this.consumer = consumer;
            this.autoAck = autoAck;
            this.session = session;
        }
    }

    private static final Map<ObjectValue, Connection> CONNECTIONS = new ConcurrentHashMap<>();
    private static final Map<ObjectValue, Session> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<ObjectValue, ClientProducer> PRODUCERS = new ConcurrentHashMap<>();
    private static final Map<ObjectValue, Consumer> CONSUMERS = new ConcurrentHashMap<>();
    private static final Map<ObjectValue, ClientMessage> MESSAGES = Collections.synchronizedMap(new WeakHashMap<>());

    private ArtemisState() {
    }

    public static void put(ObjectValue connection, ServerLocator locator, ClientSessionFactory factory) {
        CONNECTIONS.put(connection, new Connection(locator, factory));
    }

    public static void put(ObjectValue session, ClientSession clientSession, ObjectValue connection) {
        SESSIONS.put(session, new Session(clientSession, connection));
    }

    public static void put(ObjectValue producer, ClientProducer clientProducer) {
        PRODUCERS.put(producer, clientProducer);
    }

    public static void put(ObjectValue consumer, ClientConsumer clientConsumer, boolean autoAck, ObjectValue session) {
        CONSUMERS.put(consumer, new Consumer(clientConsumer, autoAck, session));
    }

    public static void put(ObjectValue message, ClientMessage clientMessage) {
        MESSAGES.put(message, clientMessage);
    }

    public static Connection connection(Object connection) {
        return get(CONNECTIONS, connection, "connection");
    }

    public static Session session(Object session) {
        return get(SESSIONS, session, "session");
    }

    public static ClientProducer producer(Object producer) {
        return get(PRODUCERS, producer, "producer");
    }

    public static Consumer consumer(Object consumer) {
        return get(CONSUMERS, consumer, "consumer");
    }

    public static ClientMessage message(Object message) {
        return get(MESSAGES, message, "message");
    }

    private static <T> T get(Map<ObjectValue, T> map, Object key, String what) {
        T value = key == null ? null : map.get(key);
        if (value == null) {
            throw error("the " + what + " was never opened");
        }
        return value;
    }

    /** Closes the connection's session factory and locator. */
    public static void closeConnection(ObjectValue connection) {
        Connection open = connection(connection);
        open.factory.close();
        open.locator.close();
    }

    /**
     * Closes the session; when the module marked it anonymous (made by a Producer or Listener for
     * itself), closes its connection too.
     */
    public static void closeSession(ObjectValue session) throws Exception {
        Session open = session(session);
        open.session.close();
        if (Boolean.TRUE.equals(session.get("anonymousSession"))) {
            closeConnection(open.connection);
        }
    }

    /** A new Message object for a received message, with its type and configuration. */
    @SuppressWarnings("unchecked")
    public static ObjectValue received(ClientMessage clientMessage) {
        ObjectValue message = new ballerina.artemis.Message((BObjectType) ballerina.artemis.___init.$type$Message);
        MapValue<String, Object> config = artemis().createRecordValue("MessageConfiguration");
        config.put("expiration", clientMessage.getExpiration());
        config.put("timeStamp", clientMessage.getTimestamp());
        config.put("priority", (int) clientMessage.getPriority());
        config.put("durable", clientMessage.isDurable());
        config.put("routingType", clientMessage.getRoutingType() == null ? null : clientMessage.getRoutingType().name());
        config.put("groupId", text(clientMessage.getGroupID()));
        config.put("groupSequence", (long) clientMessage.getGroupSequence());
        config.put("correlationId", clientMessage.getCorrelationID() == null ? null
                : String.valueOf(clientMessage.getCorrelationID()));
        config.put("replyTo", text(clientMessage.getReplyTo()));
        message.set("messageType", typeName(clientMessage.getType()));
        message.set("configuration", config);
        put(message, clientMessage);
        return message;
    }

    private static String text(SimpleString value) {
        return value == null ? null : value.toString();
    }

    /** The module's name of a core message type. */
    public static String typeName(byte type) {
        switch (type) {
            case Message.TEXT_TYPE:
                return "TEXT";
            case Message.BYTES_TYPE:
                return "BYTES";
            case Message.MAP_TYPE:
                return "MAP";
            case Message.STREAM_TYPE:
                return "STREAM";
            default:
                return "UNSUPPORTED";
        }
    }

    static ValueCreator artemis() {
        return ValueCreator.getValueCreator("ballerina/artemis");
    }

    /** An error of the module: its reason, and an ArtemisError detail holding the message. */
    @SuppressWarnings("unchecked")
    public static ErrorValue error(String message) {
        MapValue<String, Object> detail = artemis().createRecordValue("ArtemisError");
        detail.put("message", message);
        return BallerinaErrors.createError(ERROR_REASON, detail);
    }

    public static ErrorValue error(Exception e) {
        if (e instanceof ErrorValue) {
            return (ErrorValue) e;
        }
        return error(e.getMessage() == null ? e.toString() : e.getMessage());
    }
}
