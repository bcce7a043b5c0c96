// Stand-in for the RabbitMQ native listener Stop, written from its caller ballerina.rabbitmq.Listener.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.listener;

import java.util.List;

import com.rabbitmq.client.Channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Cancels the consumers the listener's start opened; its services stay attached, so a start
 * consumes again.
 */
public class Stop {

    public static Object stop(Strand strand, ObjectValue listener) {
        return RabbitMQObjects.result(() -> {
            List<String> tags = RabbitMQObjects.CONSUMERS.remove(listener);
            if (tags != null) {
                Channel channel = RabbitMQObjects.channel(listener.get("amqpChannel"));
                for (String tag : tags) {
                    channel.basicCancel(tag);
                }
            }
            return null;
        });
    }
}
