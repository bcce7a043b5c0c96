// Stand-in for the RabbitMQ native ExchangeDeclare, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Declares the exchange of an ExchangeConfiguration (name, type, durable, autoDelete, arguments).
 */
public class ExchangeDeclare {

    public static Object exchangeDeclare(Strand strand, ObjectValue channel, MapValue<String, Object> config) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.channel(channel).exchangeDeclare((String) config.get("exchangeName"),
                    (String) config.get("exchangeType"), RabbitMQObjects.isTrue(config.get("durable")),
                    RabbitMQObjects.isTrue(config.get("autoDelete")), RabbitMQObjects.arguments(config.get("arguments")));
            return null;
        });
    }
}
