// Stand-in for the RabbitMQ native CreateChannel, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Opens a channel on the Connection object; a failure is thrown as a RabbitMQError.
 */
public class CreateChannel {

    public static void createChannel(Strand strand, ObjectValue channel, Object connection) {
        Object opened = RabbitMQObjects.result(() -> {
            RabbitMQObjects.CHANNELS.put(channel, RabbitMQObjects.connection(connection).createChannel());
            return null;
        });
        if (opened instanceof ErrorValue) {
            throw (ErrorValue) opened;
        }
    }
}
