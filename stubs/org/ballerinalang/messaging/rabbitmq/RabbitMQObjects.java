// Stand-in's shared part of the RabbitMQ natives (org.ballerinalang.messaging.rabbitmq.nativeimpl.*):
// the amqp-client objects behind the module's objects, errors and the conversions of values.
package org.ballerinalang.messaging.rabbitmq;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.Delivery;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.nativeimpl.builtin.jsonlib.ToString;

/**
 * The module's Connection, Channel and Message objects have no slot for their client objects, so
 * they are kept here, keyed by the module object; so are the services attached to a Listener and
 * the consumers its start opened.
 */
public final class RabbitMQObjects {
    public static final String ERROR_REASON = "{ballerina/rabbitmq}RabbitMQError";

    /** A delivered message with the channel it came on (to acknowledge it). */
    public record Received(Channel channel, Delivery delivery) {
    }

    /** A service attached to a listener, its RabbitMQServiceConfig and the scheduler its resource runs on. */
    public record Attached(ObjectValue service, MapValue<String, Object> config, Scheduler scheduler) {
    }

    /** A call on the client. */
    public interface Call {
        Object run() throws Exception;
    }

    public static final Map<ObjectValue, Connection> CONNECTIONS = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Channel> CHANNELS = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Received> MESSAGES = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, List<Attached>> SERVICES = Collections.synchronizedMap(new WeakHashMap<>());
    /** The consumer tags of the consumers a listener's start opened. */
    public static final Map<ObjectValue, List<String>> CONSUMERS = Collections.synchronizedMap(new WeakHashMap<>());

    private RabbitMQObjects() {
    }

    /** The call's result, or the RabbitMQError it failed with. */
    public static Object result(Call call) {
        try {
            return call.run();
        } catch (Exception e) {
            return error(e);
        }
    }

    /** The error of a failure; another module's error (e.g. the JSON parser's) becomes a RabbitMQError. */
    public static ErrorValue error(Exception e) {
        if (e instanceof ErrorValue && ERROR_REASON.equals(((ErrorValue) e).getReason())) {
            return (ErrorValue) e;
        }
        String message = e.getMessage();
        if (e instanceof ErrorValue) {
            Object detail = ((ErrorValue) e).getDetails();
            message = detail instanceof MapValue ? String.valueOf(((MapValue<?, ?>) detail).get("message"))
                    : ((ErrorValue) e).getReason();
        } else if (message == null && e.getCause() != null) {
            message = e.getCause().getMessage();
        }
        return error(message == null ? e.toString() : message);
    }

    /** An error of the module: reason {ballerina/rabbitmq}RabbitMQError, detail a Detail record. */
    public static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/rabbitmq").createRecordValue("Detail");
        detail.put("message", message);
        return BallerinaErrors.createError(ERROR_REASON, detail);
    }

    public static Connection connection(Object connection) {
        Connection held = connection == null ? null : CONNECTIONS.get(connection);
        if (held == null) {
            throw error("The connection is not open");
        }
        return held;
    }

    public static Channel channel(Object channel) {
        Channel held = channel == null ? null : CHANNELS.get(channel);
        if (held == null) {
            throw error("The channel is not open");
        }
        return held;
    }

    public static Received received(ObjectValue message) {
        Received held = MESSAGES.get(message);
        if (held == null) {
            throw error("The message was not delivered by a listener");
        }
        return held;
    }

    /** A new Message object of the module holding a delivery. */
    public static ObjectValue newMessage(Scheduler scheduler, Channel channel, Delivery delivery) {
        ObjectValue message = ValueCreator.getValueCreator("ballerina/rabbitmq").createObjectValue("Message",
                scheduler, null, null, new Object[0]);
        MESSAGES.put(message, new Received(channel, delivery));
        return message;
    }

    public static void attach(ObjectValue listener, Attached attached) {
        SERVICES.computeIfAbsent(listener, key -> Collections.synchronizedList(new ArrayList<>())).add(attached);
    }

    /**
     * A message's bytes: a string, xml or number as its text in UTF-8, a byte[] as it is, a map or
     * other json value as its JSON text.
     */
    public static byte[] bytes(Strand strand, Object content) {
        if (content instanceof ArrayValue && ((ArrayValue) content).getElementType() == BTypes.typeByte) {
            return ((ArrayValue) content).getBytes();
        }
        String text;
        if (content instanceof String || content instanceof XMLValue || content instanceof Number
                || content instanceof Boolean) {
            text = String.valueOf(content);
        } else {
            text = ToString.toString(strand, content);
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The body as UTF-8 text; an error when it is not. */
    public static String text(byte[] body) throws CharacterCodingException {
        return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(body)).toString();
    }

    /** The arguments map of a queue or exchange, or null for none. */
    public static Map<String, Object> arguments(Object arguments) {
        if (!(arguments instanceof MapValue)) {
            return null;
        }
        Map<String, Object> table = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) arguments).entrySet()) {
            table.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return table;
    }

    /** The int of an optional int argument, or the default when it is nil. */
    public static int intOr(Object value, int otherwise) {
        return value == null ? otherwise : ((Number) value).intValue();
    }

    public static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
