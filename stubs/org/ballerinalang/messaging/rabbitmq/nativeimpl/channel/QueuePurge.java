// Stand-in for the RabbitMQ native QueuePurge, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Removes the messages waiting in the queue.
 */
public class QueuePurge {

    public static Object queuePurge(Strand strand, ObjectValue channel, String queueName) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.channel(channel).queuePurge(queueName);
            return null;
        });
    }
}
