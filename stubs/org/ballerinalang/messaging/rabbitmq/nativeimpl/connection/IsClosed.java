// Stand-in for the RabbitMQ native connection IsClosed, written from its caller ballerina.rabbitmq.Connection.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.connection;

import com.rabbitmq.client.Connection;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * True unless the connection was opened and is still open.
 */
public class IsClosed {

    public static boolean isClosed(Strand strand, ObjectValue connection) {
        Connection held = RabbitMQObjects.CONNECTIONS.get(connection);
        return held == null || !held.isOpen();
    }
}
