// Stand-in for the NATS connection's native close, written from its caller in 021_nats; closes the jnats connection.
package org.ballerinalang.nats.nativeimpl.connection;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.NatsState;

/**
 * Closes the connection (its subscriptions end with it); nil, or an error when closing fails.
 */
public class Close {

    public static Object close(Strand strand, ObjectValue connection) {
        NatsState.Client client = NatsState.closed(connection);
        if (client == null) {
            return null;
        }
        try {
            client.connection.close();
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return NatsState.error(e);
        }
    }
}
