// Stand-in for the JMS native Stop, written from its caller caltelin.jms.Connection.
package org.ballerinalang.net.jms.nativeimpl.endpoint.connection;

import jakarta.jms.Connection;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class Stop {

    public static void stop(Strand strand, ObjectValue connection) {
        JmsObjects.run(() -> {
            Connection jmsConnection = JmsObjects.CONNECTIONS.get(connection);
            if (jmsConnection == null) {
                throw new jakarta.jms.IllegalStateException("The connection is not open");
            }
            jmsConnection.stop();
            return null;
        });
    }
}
