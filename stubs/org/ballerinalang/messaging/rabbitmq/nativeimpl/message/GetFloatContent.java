// Stand-in for the RabbitMQ native GetFloatContent, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The body's text as a float; a RabbitMQError when it is not one.
 */
public class GetFloatContent {

    public static Object getFloatContent(Strand strand, ObjectValue message) {
        return RabbitMQObjects.result(() -> Double.parseDouble(
                RabbitMQObjects.text(RabbitMQObjects.received(message).delivery().getBody())));
    }
}
