// Stand-in for the RabbitMQ native GetJSONContent, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;
import org.ballerinalang.stdlib.io.nativeimpl.JsonValues;

/**
 * The body's text as a json value; a RabbitMQError when it is not JSON.
 */
public class GetJSONContent {

    public static Object getJSONContent(Strand strand, ObjectValue message) {
        return RabbitMQObjects.result(() -> JsonValues.parse(
                RabbitMQObjects.text(RabbitMQObjects.received(message).delivery().getBody())));
    }
}
