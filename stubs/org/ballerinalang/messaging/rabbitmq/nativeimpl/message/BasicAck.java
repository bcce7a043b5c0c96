// Stand-in for the RabbitMQ native BasicAck, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Acknowledges the message (with multiple, also every earlier unacknowledged one of its channel).
 */
public class BasicAck {

    public static Object basicAck(Strand strand, ObjectValue message, Object multiple) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.Received received = RabbitMQObjects.received(message);
            received.channel().basicAck(received.delivery().getEnvelope().getDeliveryTag(),
                    RabbitMQObjects.isTrue(multiple));
            return null;
        });
    }
}
