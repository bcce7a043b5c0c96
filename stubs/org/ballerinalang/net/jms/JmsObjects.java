// Stand-in's shared part of the JMS natives (org.ballerinalang.net.jms.nativeimpl.*): the JMS
// client objects behind the module's objects, and the conversions between them.
package org.ballerinalang.net.jms;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import jakarta.jms.Connection;
import jakarta.jms.Destination;
import jakarta.jms.JMSException;
import jakarta.jms.Message;
import jakarta.jms.MessageConsumer;
import jakarta.jms.MessageProducer;
import jakarta.jms.Queue;
import jakarta.jms.Session;
import jakarta.jms.Topic;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Each module object (Connection, Session, sender, listener, caller, Message, Destination) has no
 * slot for its JMS object, so it is kept here, keyed by the module object. Destinations are named
 * "queue" or "topic" in the module's Destination objects.
 */
public final class JmsObjects {

    /** A message with the session it was made or received on (to turn Destinations into JMS ones). */
    public record Held(Message message, Session session) {
    }

    /** A receiver with its session, and how to open it again after it was closed. */
    public record Receiver(MessageConsumer consumer, Session session, Opener opener) {
    }

    /** Opens a consumer. */
    public interface Opener {
        MessageConsumer open() throws JMSException;
    }

    /** A producer with its session. */
    public record Sender(MessageProducer producer, Session session) {
    }

    /** A service attached to a listener, and the scheduler its resource runs on. */
    public record Attached(ObjectValue service, Scheduler scheduler) {
    }

    /** A call on the JMS client. */
    public interface JmsCall {
        Object run() throws JMSException;
    }

    public static final Map<ObjectValue, Connection> CONNECTIONS = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Session> SESSIONS = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Sender> SENDERS = Collections.synchronizedMap(new WeakHashMap<>());
    /** Keyed by a listener and by its caller (consumerActions), which receives on the same consumer. */
    public static final Map<ObjectValue, Receiver> RECEIVERS = Collections.synchronizedMap(new WeakHashMap<>());
    /** Receivers closed by a stop, under the same keys, which a start opens again. */
    public static final Map<ObjectValue, Receiver> STOPPED = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * The consumer of a caller's receiveFrom, under the listener's and the caller's keys until it is
     * closed: the caller receives on it, and the listener's own stays in RECEIVERS.
     */
    public static final Map<ObjectValue, Receiver> RECEIVE_FROM = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Attached> SERVICES = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Held> MESSAGES = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Destination> DESTINATIONS = Collections.synchronizedMap(new WeakHashMap<>());

    private JmsObjects() {
    }

    /** The call's result, or the error it failed with. */
    public static Object result(JmsCall call) {
        try {
            return call.run();
        } catch (JMSException | RuntimeException e) {
            return error(e);
        }
    }

    /** Runs a call that returns nothing; a failure is thrown as an error value. */
    public static void run(JmsCall call) {
        Object result = result(call);
        if (result instanceof ErrorValue) {
            throw (ErrorValue) result;
        }
    }

    public static ErrorValue error(Exception e) {
        if (e instanceof ErrorValue) {
            return (ErrorValue) e;
        }
        String message = e.getMessage();
        if (e instanceof JMSException && ((JMSException) e).getLinkedException() != null) {
            message = message + ": " + ((JMSException) e).getLinkedException().getMessage();
        }
        return error(message == null ? e.toString() : message);
    }

    /** An error of the module: reason {caltelin/jms}JMSError, detail a JMSError record. */
    public static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("caltelin/jms").createRecordValue("JMSError");
        detail.put("message", message);
        return BallerinaErrors.createError("{caltelin/jms}JMSError", detail);
    }

    public static Session session(ObjectValue session) throws JMSException {
        Session held = SESSIONS.get(session);
        if (held == null) {
            throw new jakarta.jms.IllegalStateException("The session is not open");
        }
        return held;
    }

    public static Held held(ObjectValue message) throws JMSException {
        Held held = MESSAGES.get(message);
        if (held == null) {
            throw new jakarta.jms.IllegalStateException("The message was not made by a session");
        }
        return held;
    }

    public static Message message(ObjectValue message) throws JMSException {
        return held(message).message();
    }

    public static Receiver receiver(ObjectValue listenerOrCaller) throws JMSException {
        Receiver receiver = RECEIVERS.get(listenerOrCaller);
        if (receiver == null) {
            throw new jakarta.jms.IllegalStateException("No receiver is open");
        }
        return receiver;
    }

    /** A new Message object of the module holding the JMS message. */
    public static ObjectValue newMessage(Strand strand, Message message, Session session) {
        ObjectValue value = ValueCreator.getValueCreator("caltelin/jms").createObjectValue("Message",
                strand.scheduler, strand, null, new Object[0]);
        MESSAGES.put(value, new Held(message, session));
        return value;
    }

    /** A new Destination object of the module naming the JMS destination. */
    public static ObjectValue newDestination(Strand strand, Destination destination) throws JMSException {
        String name;
        String type;
        if (destination instanceof Queue) {
            name = ((Queue) destination).getQueueName();
            type = "queue";
        } else {
            name = ((Topic) destination).getTopicName();
            type = "topic";
        }
        ObjectValue value = ValueCreator.getValueCreator("caltelin/jms").createObjectValue("Destination",
                strand.scheduler, strand, null, new Object[]{name, true, type, true});
        DESTINATIONS.put(value, destination);
        return value;
    }

    /** The JMS destination of a Destination object, or of a name of the given kind. */
    public static Destination destination(Session session, Object destination, boolean queue) throws JMSException {
        if (destination instanceof String) {
            return queue ? session.createQueue((String) destination) : session.createTopic((String) destination);
        }
        ObjectValue value = (ObjectValue) destination;
        Destination held = DESTINATIONS.get(value);
        if (held != null) {
            return held;
        }
        String name = (String) value.get("destinationName");
        String type = (String) value.get("destinationType");
        if ("queue".equals(type)) {
            return session.createQueue(name);
        } else if ("topic".equals(type)) {
            return session.createTopic(name);
        }
        throw new jakarta.jms.InvalidDestinationException("Unknown destination type " + type + " of " + name);
    }

    /** Points a sender or publisher at a destination; a producer it had before is closed. */
    public static void initProducer(ObjectValue sender, ObjectValue session, Object destination, boolean queue) {
        run(() -> {
            Session jmsSession = session(session);
            MessageProducer producer = jmsSession.createProducer(destination(jmsSession, destination, queue));
            Sender old = SENDERS.put(sender, new Sender(producer, jmsSession));
            if (old != null) {
                old.producer().close();
            }
            return null;
        });
    }

    public static Object send(ObjectValue sender, ObjectValue message) {
        return result(() -> {
            Sender held = SENDERS.get(sender);
            if (held == null) {
                throw new jakarta.jms.IllegalStateException("The sender has no destination");
            }
            held.producer().send(message(message));
            return null;
        });
    }

    /**
     * Opens a consumer and keeps it for a listener and for its caller, which receives on it. When
     * the listener has its own consumer already (open or stopped), the new one is a receiveFrom's.
     */
    public static Receiver addReceiver(ObjectValue listener, Session session, Opener opener) throws JMSException {
        Receiver receiver = new Receiver(opener.open(), session, opener);
        Map<ObjectValue, Receiver> receivers = RECEIVERS.containsKey(listener) || STOPPED.containsKey(listener)
                ? RECEIVE_FROM : RECEIVERS;
        receivers.put(listener, receiver);
        Object caller = listener.get("consumerActions");
        if (caller instanceof ObjectValue) {
            receivers.put((ObjectValue) caller, receiver);
        }
        return receiver;
    }

    public static Object registerListener(Strand strand, ObjectValue listener, ObjectValue service) {
        SERVICES.put(listener, new Attached(service, strand.scheduler));
        return null;
    }

    /**
     * Hands each message of the listener's consumer to the attached service's onMessage resource,
     * with the listener's caller and the message, on the consumer's thread. A listener that was
     * stopped opens its consumer again.
     */
    public static Object start(ObjectValue listener) {
        return result(() -> {
            Receiver stopped = STOPPED.remove(listener);
            Receiver receiver = stopped != null && !RECEIVERS.containsKey(listener)
                    ? addReceiver(listener, stopped.session(), stopped.opener()) : receiver(listener);
            Attached attached = SERVICES.get(listener);
            if (attached == null) {
                return null;
            }
            receiver.consumer().setMessageListener(message -> {
                Strand strand = new Strand(attached.scheduler());
                try {
                    attached.service().call(strand, "onMessage", listener.get("consumerActions"), true,
                            newMessage(strand, message, receiver.session()), true);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
            return null;
        });
    }

    /**
     * Closes the receiveFrom consumer of a listener or caller, or else its own consumer, which is
     * kept, under both keys, as stopped.
     */
    public static Object close(ObjectValue listenerOrCaller) {
        return result(() -> {
            Receiver receiveFrom = RECEIVE_FROM.get(listenerOrCaller);
            if (receiveFrom != null) {
                synchronized (RECEIVE_FROM) {
                    RECEIVE_FROM.values().removeIf(value -> value == receiveFrom);
                }
                receiveFrom.consumer().close();
                return null;
            }
            Receiver receiver = RECEIVERS.get(listenerOrCaller);
            if (receiver == null) {
                return null;
            }
            synchronized (RECEIVERS) {
                RECEIVERS.entrySet().removeIf(entry -> {
                    if (entry.getValue() != receiver) {
                        return false;
                    }
                    STOPPED.put(entry.getKey(), receiver);
                    return true;
                });
            }
            receiver.consumer().close();
            return null;
        });
    }

    public static Object receive(Strand strand, ObjectValue caller, long timeout) {
        return result(() -> {
            Receiver receiver = RECEIVE_FROM.containsKey(caller) ? RECEIVE_FROM.get(caller) : receiver(caller);
            Message message = receiver.consumer().receive(timeout);
            return message == null ? null : newMessage(strand, message, receiver.session());
        });
    }

    public static Object acknowledge(ObjectValue message) {
        return result(() -> {
            message(message).acknowledge();
            return null;
        });
    }
}
