// Stand-in for the RabbitMQ native connection Close, written from its caller ballerina.rabbitmq.Connection.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.connection;

import com.rabbitmq.client.AMQP;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Closes the connection with the close code (default 200), text (default "OK") and timeout in
 * milliseconds (default none); a RabbitMQError when it is already closed.
 */
public class Close {

    public static Object close(Strand strand, ObjectValue connection, Object code, Object text, Object timeout) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.connection(connection).close(RabbitMQObjects.intOr(code, AMQP.REPLY_SUCCESS),
                    text == null ? "OK" : (String) text, RabbitMQObjects.intOr(timeout, -1));
            return null;
        });
    }
}
