// Stand-in for the RabbitMQ native QueueDelete, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Deletes the queue; with ifUnused only when it has no consumers, with ifEmpty only when it holds
 * no messages (nil is false).
 */
public class QueueDelete {

    public static Object queueDelete(Strand strand, ObjectValue channel, String queueName, Object ifUnused,
            Object ifEmpty) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.channel(channel).queueDelete(queueName, RabbitMQObjects.isTrue(ifUnused),
                    RabbitMQObjects.isTrue(ifEmpty));
            return null;
        });
    }
}
