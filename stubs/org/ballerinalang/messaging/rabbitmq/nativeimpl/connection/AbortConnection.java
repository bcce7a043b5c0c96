// Stand-in for the RabbitMQ native AbortConnection, written from its caller ballerina.rabbitmq.Connection.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.connection;

import com.rabbitmq.client.AMQP;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Aborts the connection: closes it like Close, but whatever fails while closing is ignored.
 */
public class AbortConnection {

    public static Object abortConnection(Strand strand, ObjectValue connection, Object code, Object text,
            Object timeout) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.connection(connection).abort(RabbitMQObjects.intOr(code, AMQP.REPLY_SUCCESS),
                    text == null ? "OK" : (String) text, RabbitMQObjects.intOr(timeout, -1));
            return null;
        });
    }
}
