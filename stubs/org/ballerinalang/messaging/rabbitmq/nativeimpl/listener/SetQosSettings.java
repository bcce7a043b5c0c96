// Stand-in for the RabbitMQ native SetQosSettings, written from its caller ballerina.rabbitmq.Listener.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.listener;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Sets the listener channel's prefetch count and prefetch size (0, no limit, for the one not
 * given); nothing when neither is given.
 */
public class SetQosSettings {

    public static Object setQosSettings(Strand strand, ObjectValue listener, Object prefetchCount,
            Object prefetchSize) {
        return RabbitMQObjects.result(() -> {
            if (prefetchCount != null || prefetchSize != null) {
                RabbitMQObjects.channel(listener.get("amqpChannel")).basicQos(RabbitMQObjects.intOr(prefetchSize, 0),
                        RabbitMQObjects.intOr(prefetchCount, 0), false);
            }
            return null;
        });
    }
}
