// Stand-in for the RabbitMQ native QueueBind, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Binds the queue to the exchange with the routing key.
 */
public class QueueBind {

    public static Object queueBind(Strand strand, ObjectValue channel, String queueName, String exchangeName,
            String routingKey) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.channel(channel).queueBind(queueName, exchangeName, routingKey);
            return null;
        });
    }
}
