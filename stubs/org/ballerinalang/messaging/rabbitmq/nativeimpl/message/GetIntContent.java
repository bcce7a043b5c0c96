// Stand-in for the RabbitMQ native GetIntContent, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The body's text as an int; a RabbitMQError when it is not one.
 */
public class GetIntContent {

    public static Object getIntContent(Strand strand, ObjectValue message) {
        return RabbitMQObjects.result(() -> Long.parseLong(
                RabbitMQObjects.text(RabbitMQObjects.received(message).delivery().getBody())));
    }
}
