// Stand-in for the RabbitMQ native GetDeliveryTag, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The delivery tag the channel gave the message (1 for its first delivery, then counting up).
 */
public class GetDeliveryTag {

    public static long getDeliveryTag(Strand strand, ObjectValue message) {
        return RabbitMQObjects.received(message).delivery().getEnvelope().getDeliveryTag();
    }
}
