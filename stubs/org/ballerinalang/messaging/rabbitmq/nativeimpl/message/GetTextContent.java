// Stand-in for the RabbitMQ native GetTextContent, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The body as UTF-8 text; a RabbitMQError when it is not UTF-8.
 */
public class GetTextContent {

    public static Object getTextContent(Strand strand, ObjectValue message) {
        return RabbitMQObjects.result(() -> RabbitMQObjects.text(RabbitMQObjects.received(message).delivery().getBody()));
    }
}
