// Stand-in's connection pool of the gRPC natives (org.ballerinalang.net.grpc.nativeimpl.clientendpoint):
// grpc-java channels shared by the clients of one PoolConfiguration.
package org.ballerinalang.net.grpc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusException;

import org.ballerinalang.jvm.values.MapValue;

/**
 * The connections of one PoolConfiguration, by target. A call takes a connection of its target
 * with fewer than maxActiveStreamsPerConnection calls on it, or opens one while the pool has fewer
 * than maxActiveConnections (-1: no limit); else it waits up to waitTimeinMillis for a call to end,
 * and then fails as RESOURCE_EXHAUSTED. The module's global pool is the one made at its init;
 * a client whose configuration has no pool of its own uses it.
 */
public final class ConnectionPool {
    private static final Map<MapValue<?, ?>, ConnectionPool> POOLS = Collections.synchronizedMap(new WeakHashMap<>());

    private final MapValue<?, ?> config;
    private final Map<String, List<Connection>> connections = new HashMap<>();
    private int count;

    /** A channel and the calls on it. */
    public static final class Connection {
        public final ManagedChannel channel;
        int active;

        Connection(ManagedChannel channel) {
            this.channel = channel;
        }
    }

    private ConnectionPool(MapValue<?, ?> config) {
        this.config = config;
    }

    /** The pool of the configuration (one per PoolConfiguration record). */
    public static ConnectionPool of(MapValue<?, ?> config) {
        synchronized (POOLS) {
            return POOLS.computeIfAbsent(config, ConnectionPool::new);
        }
    }

    private long setting(String name) {
        return (Long) config.get(name);
    }

    public synchronized Connection acquire(String target, Supplier<ManagedChannel> open) throws StatusException {
        long deadline = System.currentTimeMillis() + setting("waitTimeinMillis");
        while (true) {
            List<Connection> ofTarget = connections.computeIfAbsent(target, t -> new ArrayList<>());
            long maxStreams = setting("maxActiveStreamsPerConnection");
            for (Connection connection : ofTarget) {
                if (maxStreams < 0 || connection.active < maxStreams) {
                    connection.active++;
                    return connection;
                }
            }
            long maxConnections = setting("maxActiveConnections");
            if (maxConnections < 0 || count < maxConnections) {
                Connection connection = new Connection(open.get());
                ofTarget.add(connection);
                count++;
                connection.active++;
                return connection;
            }
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                throw Status.RESOURCE_EXHAUSTED.withDescription("no connection to " + target + " was free within "
                        + setting("waitTimeinMillis") + " ms").asException();
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw Status.CANCELLED.withCause(e).asException();
            }
        }
    }

    public synchronized void release(Connection connection) {
        connection.active--;
        notifyAll();
    }
}
