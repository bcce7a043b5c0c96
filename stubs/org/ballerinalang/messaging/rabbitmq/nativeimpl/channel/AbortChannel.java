// Stand-in for the RabbitMQ native AbortChannel, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import com.rabbitmq.client.AMQP;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Aborts the channel: closes it like Close, but whatever fails while closing is ignored.
 */
public class AbortChannel {

    public static Object abortChannel(Strand strand, ObjectValue channel, Object code, Object text) {
        return RabbitMQObjects.result(() -> {
            RabbitMQObjects.channel(channel).abort(RabbitMQObjects.intOr(code, AMQP.REPLY_SUCCESS),
                    text == null ? "OK" : (String) text);
            return null;
        });
    }
}
