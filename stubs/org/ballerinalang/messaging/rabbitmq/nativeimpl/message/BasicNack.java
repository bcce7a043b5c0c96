// Stand-in for the RabbitMQ native BasicNack, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Rejects the message (with multiple, also every earlier unacknowledged one of its channel); with
 * requeue the server delivers it again, otherwise it drops it.
 */
public class BasicNack {

    public static Object basicNack(Strand strand, ObjectValue message, Object multiple, Object requeue) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.Received received = RabbitMQObjects.received(message);
            received.channel().basicNack(received.delivery().getEnvelope().getDeliveryTag(),
                    RabbitMQObjects.isTrue(multiple), RabbitMQObjects.isTrue(requeue));
            return null;
        });
    }
}
