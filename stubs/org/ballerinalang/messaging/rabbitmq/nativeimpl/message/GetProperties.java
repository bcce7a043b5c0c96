// Stand-in for the RabbitMQ native GetProperties, written from its caller ballerina.rabbitmq.Message.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.message;

import com.rabbitmq.client.AMQP;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The message's replyTo, contentType, contentEncoding and correlationId, as a BasicProperties record
 * (nil for those it has not).
 */
public class GetProperties {

    public static Object getProperties(Strand strand, ObjectValue message) {
        return RabbitMQObjects.result(() -> {
            AMQP.BasicProperties given = RabbitMQObjects.received(message).delivery().getProperties();
            MapValue<String, Object> properties = ValueCreator.getValueCreator("ballerina/rabbitmq")
                    .createRecordValue("BasicProperties");
            properties.put("replyTo", given.getReplyTo());
            properties.put("contentType", given.getContentType());
            properties.put("contentEncoding", given.getContentEncoding());
            properties.put("correlationId", given.getCorrelationId());
            return properties;
        });
    }
}
