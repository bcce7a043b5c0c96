// Stand-in for the RabbitMQ native GetConnection, written from its caller ballerina.rabbitmq.Channel.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.channel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * The Connection object the channel was opened on; a RabbitMQError when it has none.
 */
public class GetConnection {

    public static Object getConnection(Strand strand, ObjectValue channel) {
        Object connection = channel.get("connection");
        return connection != null ? connection : RabbitMQObjects.error("The channel has no connection");
    }
}
