// Stand-in for the socket native InitServer (TCP listener), written from its caller ballerina.socket.Listener.
package org.ballerinalang.stdlib.socket.endpoint.tcp.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.ServerSocketChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Binds the listener's server channel to the port on {@code config.interface} (every interface
 * when it is not given); an error when the port is taken.
 */
public class InitServer {

    public static Object initServer(Strand strand, ObjectValue listener, long port, MapValue config) {
        Object host = config.get("interface");
        ServerSocketChannel channel = null;
        try {
            channel = ServerSocketChannel.open();
            channel.bind(host == null ? new InetSocketAddress((int) port) : new InetSocketAddress((String) host, (int) port));
            SocketUtils.SERVERS.put(listener, new SocketUtils.Server(channel, SocketUtils.readTimeout(config)));
            return null;
        } catch (IOException e) {
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException ignored) {
                // the bind failure is what is reported
            }
            return SocketUtils.error("cannot listen on port " + port + ": " + e.getMessage());
        }
    }
}
