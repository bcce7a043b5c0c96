// Stand-in for the RabbitMQ native QueueDeclare, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Declares the queue of a QueueConfiguration and gives nil; with no configuration, declares a
 * server-named, exclusive, auto-delete queue and gives its name.
 */
public class QueueDeclare {

    public static Object queueDeclare(Strand strand, ObjectValue channel, Object config) {
        return RabbitMQObjects.result(() -> {
            if (config == null) {
                return RabbitMQObjects.channel(channel).queueDeclare().getQueue();
            }
            declare(RabbitMQObjects.channel(channel), (MapValue<?, ?>) config);
            return null;
        });
    }

    /** Declares the queue of a QueueConfiguration. */
    public static void declare(com.rabbitmq.client.Channel channel, MapValue<?, ?> config) throws Exception {
        channel.queueDeclare((String) config.get("queueName"), RabbitMQObjects.isTrue(config.get("durable")),
                RabbitMQObjects.isTrue(config.get("exclusive")), RabbitMQObjects.isTrue(config.get("autoDelete")),
                RabbitMQObjects.arguments(config.get("arguments")));
    }
}
