// Stand-in for the RabbitMQ native listener Start, written from its caller ballerina.rabbitmq.Listener.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.listener;

import java.util.ArrayList;
import java.util.List;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.DeliverCallback;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Consumes the queue of each attached service on the listener's channel, acknowledging each
 * message on delivery when the service's ackMode is "auto" (with "client" the service
 * acknowledges). Each delivery is passed as a Message to the service's {@code onMessage} resource,
 * run on a strand of the scheduler the service was attached on; the next delivery of the channel
 * waits for it.
 */
public class Start {

    public static Object start(Strand strand, ObjectValue listener) {
        return RabbitMQObjects.result(() -> {
            List<RabbitMQObjects.Attached> services = RabbitMQObjects.SERVICES.get(listener);
            if (services == null) {
                return null;
            }
            Channel channel = RabbitMQObjects.channel(listener.get("amqpChannel"));
            List<String> tags = new ArrayList<>();
            synchronized (services) {
                for (RabbitMQObjects.Attached attached : services) {
                    String queue = (String) ((MapValue<?, ?>) attached.config().get("queueConfig")).get("queueName");
                    boolean autoAck = "auto".equals(attached.config().get("ackMode"));
                    tags.add(channel.basicConsume(queue, autoAck, dispatch(channel, attached), consumerTag -> { }));
                }
            }
            RabbitMQObjects.CONSUMERS.put(listener, tags);
            return null;
        });
    }

    private static DeliverCallback dispatch(Channel channel, RabbitMQObjects.Attached attached) {
        return (consumerTag, delivery) -> {
            ObjectValue message = RabbitMQObjects.newMessage(attached.scheduler(), channel, delivery);
            FutureValue done = attached.scheduler().scheduleConsumer(new Object[]{null, message, true},
                    new FPValue<Object[], Object>((FPValue.ArgsFunction) p -> attached.service().call((Strand) p[0],
                            "onMessage", p[1], p[2]), null), null);
            try {
                done.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (done.panic != null) {
                done.panic.printStackTrace();
            }
        };
    }
}
