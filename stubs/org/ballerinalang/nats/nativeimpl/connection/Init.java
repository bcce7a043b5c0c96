// Stand-in for the NATS connection's native init, written from its caller in 021_nats; connects through jnats.
package org.ballerinalang.nats.nativeimpl.connection;

import java.time.Duration;

import io.nats.client.Nats;
import io.nats.client.Options;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.NatsState;

/**
 * Connects to {@code nats://host:port}; the client id names the connection. A failure panics with
 * the module's connection error.
 */
public class Init {

    public static void init(Strand strand, ObjectValue connection, MapValue<String, Object> config) {
        Options options = new Options.Builder()
                .server("nats://" + config.get("host") + ":" + config.get("port"))
                .connectionName((String) config.get("clientId"))
                .connectionTimeout(Duration.ofSeconds((Long) config.get("connectionTimeout")))
                .build();
        try {
            NatsState.connected(connection, Nats.connect(options), Duration.ofSeconds((Long) config.get("ackTimeout")));
        } catch (Exception e) {
            throw NatsState.error(e);
        }
    }
}
