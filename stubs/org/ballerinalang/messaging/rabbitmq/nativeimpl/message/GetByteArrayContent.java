// Stand-in for the RabbitMQ native GetByteArrayContent, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The body as a byte[].
 */
public class GetByteArrayContent {

    public static ArrayValue getByteArrayContent(Strand strand, ObjectValue message) {
        return new ArrayValue(RabbitMQObjects.received(message).delivery().getBody());
    }
}
