// Stand-in for the RabbitMQ native RegisterListener, written from its caller ballerina.rabbitmq.Listener.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.listener;


import com.rabbitmq.client.Channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.QueueDeclare;

/**
 * Attaches the service to the listener with the RabbitMQServiceConfig annotation value it carries:
 * the queue of its queueConfig is declared on the listener's channel, and its prefetchCount and
 * prefetchSize, when given, set the channel's QoS. The listener's start then consumes the queue.
 */
public class RegisterListener {
    private static final BPackage RABBITMQ = new BPackage("ballerina", "rabbitmq", "");

    public static Object registerListener(Strand strand, ObjectValue listener, ObjectValue service) {
        return RabbitMQObjects.result(() -> {
            MapValue<String, Object> config = serviceConfig(service);
            if (config == null) {
                return RabbitMQObjects.error("The service has no RabbitMQServiceConfig annotation");
            }
            Channel channel = RabbitMQObjects.channel(listener.get("amqpChannel"));
            QueueDeclare.declare(channel, (MapValue<?, ?>) config.get("queueConfig"));
            Object prefetchCount = config.get("prefetchCount");
            Object prefetchSize = config.get("prefetchSize");
            if (prefetchCount != null || prefetchSize != null) {
                channel.basicQos(RabbitMQObjects.intOr(prefetchSize, 0), RabbitMQObjects.intOr(prefetchCount, 0), false);
            }
            RabbitMQObjects.attach(listener, new RabbitMQObjects.Attached(service, config, strand.scheduler));
            return null;
        });
    }

    /** The annotation value on the service that is a RabbitMQServiceConfig, whatever its tag. */
    private static MapValue<String, Object> serviceConfig(ObjectValue service) {
        return org.ballerinalang.jvm.AnnotationUtils.getServiceAnnotation(service, RABBITMQ, "RabbitMQServiceConfig");
    }
}
