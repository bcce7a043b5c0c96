// Stand-in helper shared by the NATS natives below: the native state they keep for the module's objects.
package org.ballerinalang.nats.nativeimpl;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import io.nats.client.Connection;
import io.nats.client.JetStreamApiException;
import io.nats.client.Message;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The jnats connection behind each Connection object, and the received jnats message behind each
 * Message object (for its acknowledgement).
 */
public final class NatsState {
    static final String ERROR_REASON = "{ballerina/nats}CONNECTION_ERROR";

    /** A connection with the time it waits for the server's answer (the config's ackTimeout). */
    public static final class Client {
        public final Connection connection;
        public final Duration ackTimeout;

        Client(Connection connection, Duration ackTimeout) {
            this.connection = connection;
            this.ackTimeout = ackTimeout;
        }
    }

    private static final Map<ObjectValue, Client> CLIENTS = new ConcurrentHashMap<>();
    private static final Map<ObjectValue, Message> MESSAGES = Collections.synchronizedMap(new WeakHashMap<>());

    private NatsState() {
    }

    public static void connected(ObjectValue connection, Connection nats, Duration ackTimeout) {
        CLIENTS.put(connection, new Client(nats, ackTimeout));
    }

    /** Forgets the connection's client and gives it, or null when there is none. */
    public static Client closed(ObjectValue connection) {
        return CLIENTS.remove(connection);
    }

    /** The client of a Connection object; an error when it was closed. */
    public static Client client(Object connection) {
        Client client = connection == null ? null : CLIENTS.get(connection);
        if (client == null) {
            throw BallerinaErrors.createError(ERROR_REASON, "connection is closed");
        }
        return client;
    }

    /** A new Message object holding the text of a received message. */
    public static ObjectValue message(Scheduler scheduler, Message received, boolean keep) {
        ObjectValue message = ValueCreator.getValueCreator("ballerina/nats").createObjectValue("Message", scheduler,
                null, null, new Object[0]);
        message.set("content", new String(received.getData(), StandardCharsets.UTF_8));
        if (keep) {
            MESSAGES.put(message, received);
        }
        return message;
    }

    public static Message received(ObjectValue message) {
        return MESSAGES.get(message);
    }

    /** The stream that keeps messages on the subject, or null when none does (or JetStream is off). */
    public static String streamOf(Connection connection, String subject) {
        try {
            List<String> names = connection.jetStreamManagement().getStreamNames(subject);
            return names.isEmpty() ? null : names.get(0);
        } catch (IOException | JetStreamApiException e) {
            return null;
        }
    }

    public static ErrorValue error(Exception e) {
        if (e instanceof ErrorValue) {
            return (ErrorValue) e;
        }
        return BallerinaErrors.createError(ERROR_REASON, e.getMessage() == null ? e.toString() : e.getMessage());
    }
}
