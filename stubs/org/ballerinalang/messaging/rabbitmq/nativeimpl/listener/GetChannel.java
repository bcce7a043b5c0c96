// Stand-in for the RabbitMQ native GetChannel, written from its caller ballerina.rabbitmq.Listener.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.listener;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The listener's Channel object; an error when it has none.
 */
public class GetChannel {

    public static Object getChannel(Strand strand, ObjectValue listener) {
        Object channel = listener.get("amqpChannel");
        return channel != null ? channel : RabbitMQObjects.error("The listener has no channel");
    }
}
