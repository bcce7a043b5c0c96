// Stand-in for the socket native Start (TCP client), written from its caller ballerina.socket.Client.
package org.ballerinalang.stdlib.socket.endpoint.tcp.client;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Connects the client to {@code config.host:config.port} and sets its address fields; an error
 * when nothing listens there. With a {@code callbackService} in the configuration, that service
 * gets the connection's events (onConnect, onReadReady, onClose, onError) with the client.
 */
public class Start {

    public static Object start(Strand strand, ObjectValue client) {
        MapValue<?, ?> config = (MapValue<?, ?>) client.get("config");
        SocketChannel channel = InitEndpoint.OPENED.remove(client);
        try {
            if (channel == null) {
                channel = SocketChannel.open();
            }
            channel.connect(new InetSocketAddress((String) config.get("host"),
                    (int) TypeChecker.anyToInt(config.get("port"))));
            SocketUtils.Connection connection = SocketUtils.connected(client, channel, SocketUtils.readTimeout(config));
            Object service = config.get("callbackService");
            if (service != null) {
                SocketUtils.serve(client, connection, (ObjectValue) service, strand.scheduler, "onConnect");
            }
            return null;
        } catch (IOException e) {
            try {
                channel.close();
            } catch (IOException | RuntimeException ignored) {
                // the connect failure is what is reported
            }
            return SocketUtils.error("cannot connect to " + config.get("host") + ":" + config.get("port") + ": "
                    + (e.getMessage() == null ? e.toString() : e.getMessage()));
        }
    }
}
