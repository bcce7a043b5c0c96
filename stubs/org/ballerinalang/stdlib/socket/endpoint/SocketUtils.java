// Helper of the socket native stand-ins (org.ballerinalang.stdlib.socket.endpoint.*): the java.nio
// channels behind the module's objects, reads with a timeout, errors, and the dispatch of a
// connection's events to a service.
package org.ballerinalang.stdlib.socket.endpoint;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The module's objects have no slot for their channels, so they are kept here, keyed by the
 * object: a Client or Caller's connection, a Listener's server, a UdpClient's datagram channel.
 * Channels stay in blocking mode; reads wait at most the configured {@code readTimeout}
 * (milliseconds).
 */
public final class SocketUtils {

    /** A TCP connection; {@code pending} holds bytes the dispatcher read ahead, which reads take first. */
    public static final class Connection {
        public final SocketChannel channel;
        public final long readTimeout;
        private byte[] pending = new byte[0];

        public Connection(SocketChannel channel, long readTimeout) {
            this.channel = channel;
            this.readTimeout = readTimeout;
        }

        synchronized void addPending(byte[] bytes, int length) {
            byte[] more = Arrays.copyOf(pending, pending.length + length);
            System.arraycopy(bytes, 0, more, pending.length, length);
            pending = more;
        }

        synchronized int takePending(byte[] into) {
            int n = Math.min(pending.length, into.length);
            System.arraycopy(pending, 0, into, 0, n);
            pending = Arrays.copyOfRange(pending, n, pending.length);
            return n;
        }
    }

    /** A TCP server with the service attached to it and the scheduler its resources run on. */
    public static final class Server {
        public final ServerSocketChannel channel;
        public final long readTimeout;
        public volatile ObjectValue service;
        public volatile Scheduler scheduler;

        public Server(ServerSocketChannel channel, long readTimeout) {
            this.channel = channel;
            this.readTimeout = readTimeout;
        }
    }

    /** A UDP socket. */
    public record Datagram(DatagramChannel channel, long readTimeout) {
    }

    public static final Map<ObjectValue, Connection> CONNECTIONS = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Server> SERVERS = Collections.synchronizedMap(new WeakHashMap<>());
    public static final Map<ObjectValue, Datagram> DATAGRAMS = Collections.synchronizedMap(new WeakHashMap<>());

    /** What Client.read and UdpClient.receiveFrom pass when no length or timeout is given. */
    public static final long NOT_GIVEN = -100;
    /** At most this many bytes are read when no length is given. */
    public static final int DEFAULT_READ_SIZE = 8192;
    private static final long DEFAULT_READ_TIMEOUT = 300000;
    private static final AtomicLong IDS = new AtomicLong();

    private SocketUtils() {
    }

    /** The {@code readTimeout} of a configuration record, or its default when there is none. */
    public static long readTimeout(MapValue<?, ?> config) {
        return config == null || config.get("readTimeout") == null ? DEFAULT_READ_TIMEOUT
                : TypeChecker.anyToInt(config.get("readTimeout"));
    }

    /** An error of the module: reason {ballerina/socket}SocketError, detail a SocketError record. */
    @SuppressWarnings("unchecked")
    public static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/socket").createRecordValue("SocketError");
        detail.put("message", message);
        return BallerinaErrors.createError("{ballerina/socket}SocketError", detail);
    }

    public static ErrorValue error(IOException e) {
        return error(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    /** A tuple value of the given members. */
    public static ArrayValue tuple(Object... members) {
        ArrayValue tuple = new ArrayValue(new BArrayType(BTypes.typeAny, -1), -1);
        for (Object member : members) {
            tuple.add(tuple.size(), member);
        }
        return tuple;
    }

    public static Connection connection(ObjectValue client) throws IOException {
        Connection connection = CONNECTIONS.get(client);
        if (connection == null) {
            throw new IOException("the socket is not connected");
        }
        return connection;
    }

    /** Keeps a connected channel for a Client or Caller and sets the object's address fields. */
    public static Connection connected(ObjectValue client, SocketChannel channel, long readTimeout) throws IOException {
        InetSocketAddress remote = (InetSocketAddress) channel.getRemoteAddress();
        InetSocketAddress local = (InetSocketAddress) channel.getLocalAddress();
        client.set("remotePort", (long) remote.getPort());
        client.set("localPort", (long) local.getPort());
        client.set("remoteAddress", remote.getAddress().getHostAddress());
        client.set("localAddress", local.getAddress().getHostAddress());
        client.set("id", IDS.incrementAndGet());
        Connection connection = new Connection(channel, readTimeout);
        CONNECTIONS.put(client, connection);
        return connection;
    }

    /**
     * Reads {@code length} bytes (fewer at the end of the stream), or, when no length is given,
     * what one read gives; {@code [bytes, count]}, count -1 at the end of the stream.
     */
    public static Object read(ObjectValue client, long length) {
        try {
            Connection connection = connection(client);
            if (length != NOT_GIVEN && length <= 0) {
                return error("the length to read must be positive: " + length);
            }
            byte[] buffer = new byte[length == NOT_GIVEN ? DEFAULT_READ_SIZE : (int) length];
            int n = connection.takePending(buffer);
            while (n == 0 || (length != NOT_GIVEN && n < buffer.length)) {
                int read = timedRead(connection, buffer, n);
                if (read < 0) {
                    if (n == 0) {
                        return tuple(new ArrayValue(new byte[0]), -1L);
                    }
                    break;
                }
                n += read;
            }
            return tuple(new ArrayValue(Arrays.copyOf(buffer, n)), (long) n);
        } catch (SocketTimeoutException e) {
            return error("read timed out");
        } catch (IOException e) {
            return error(e);
        }
    }

    private static int timedRead(Connection connection, byte[] buffer, int offset) throws IOException {
        connection.channel.socket().setSoTimeout((int) connection.readTimeout);
        InputStream in = connection.channel.socket().getInputStream();
        return in.read(buffer, offset, buffer.length - offset);
    }

    public static Object write(ObjectValue client, ArrayValue content) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(content.getBytes());
            SocketChannel channel = connection(client).channel;
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
            return (long) buffer.limit();
        } catch (IOException e) {
            return error(e);
        }
    }

    /**
     * Hands a connection's events to a service, on a thread of its own: {@code first}
     * (onAccept/onConnect) with the caller, then {@code onReadReady} whenever bytes arrive (the
     * service reads them through the caller), {@code onClose} when the peer closes, and
     * {@code onError} with the caller and an error when the connection fails. A resource the
     * service lacks is skipped; each runs to its end before the next event.
     */
    public static void serve(ObjectValue caller, Connection connection, ObjectValue service, Scheduler scheduler,
            String first) {
        Thread thread = new Thread(() -> {
            dispatch(scheduler, service, first, caller);
            byte[] buffer = new byte[DEFAULT_READ_SIZE];
            while (connection.channel.isOpen()) {
                int read;
                try {
                    read = timedRead(connection, buffer, 0);
                } catch (SocketTimeoutException e) {
                    continue;
                } catch (IOException e) {
                    if (connection.channel.isOpen()) {
                        dispatch(scheduler, service, "onError", caller, error(e));
                        close(connection);
                    }
                    return;
                }
                if (read < 0) {
                    dispatch(scheduler, service, "onClose", caller);
                    close(connection);
                    return;
                }
                connection.addPending(buffer, read);
                dispatch(scheduler, service, "onReadReady", caller);
            }
        }, "socket-" + caller.get("id"));
        thread.setDaemon(true);
        thread.start();
    }

    private static void dispatch(Scheduler scheduler, ObjectValue service, String resource, Object... args) {
        if (Arrays.stream(service.getType().getAttachedFunctions()).noneMatch(f -> f.getName().equals(resource))) {
            return;
        }
        Object[] params = new Object[1 + 2 * args.length];
        for (int i = 0; i < args.length; i++) {
            params[1 + 2 * i] = args[i];
            params[2 + 2 * i] = true;
        }
        FutureValue done = scheduler.scheduleConsumer(params, new FPValue<Object[], Object>((FPValue.ArgsFunction) p ->
                service.call((Strand) p[0], resource, Arrays.copyOfRange(p, 1, p.length)), null), null);
        try {
            done.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (done.panic != null) {
            done.panic.printStackTrace();
        }
    }

    private static void close(Connection connection) {
        try {
            connection.channel.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
