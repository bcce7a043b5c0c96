// Stand-in for the RabbitMQ native ExchangeDelete, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

public class ExchangeDelete {

    public static Object exchangeDelete(Strand strand, ObjectValue channel, String exchangeName) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.channel(channel).exchangeDelete(exchangeName);
            return null;
        });
    }
}
