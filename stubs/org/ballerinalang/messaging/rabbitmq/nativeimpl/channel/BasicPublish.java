// Stand-in for the RabbitMQ native BasicPublish, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import com.rabbitmq.client.AMQP;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Publishes the content to the exchange ("" is the default exchange, which routes to the queue
 * named by the key) with the routing key and the BasicProperties (replyTo, contentType,
 * contentEncoding, correlationId) when given.
 */
public class BasicPublish {

    public static Object basicPublish(Strand strand, ObjectValue channel, Object content, String exchangeName,
            String routingKey, Object properties) {
        return RabbitMQObjects.result(() -> {
            AMQP.BasicProperties basicProperties = null;
            if (properties != null) {
                MapValue<?, ?> given = (MapValue<?, ?>) properties;
                basicProperties = new AMQP.BasicProperties.Builder().replyTo((String) given.get("replyTo"))
                        .contentType((String) given.get("contentType"))
                        .contentEncoding((String) given.get("contentEncoding"))
                        .correlationId((String) given.get("correlationId")).build();
            }
            RabbitMQObjects.channel(channel).basicPublish(exchangeName, routingKey, basicProperties,
                    RabbitMQObjects.bytes(strand, content));
            return null;
        });
    }
}
