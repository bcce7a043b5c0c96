// Stand-in for the RabbitMQ native channel Close, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import com.rabbitmq.client.AMQP;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Closes the channel with the close code (default 200) and text (default "OK"); a RabbitMQError
 * when it is already closed.
 */
public class Close {

    public static Object close(Strand strand, ObjectValue channel, Object code, Object text) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.channel(channel).close(RabbitMQObjects.intOr(code, AMQP.REPLY_SUCCESS),
                    text == null ? "OK" : (String) text);
            return null;
        });
    }
}
