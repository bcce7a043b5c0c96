// Stand-in for the socket native Start (TCP listener), written from its caller ballerina.socket.Listener.
package org.ballerinalang.stdlib.socket.endpoint.tcp.server;

import java.io.IOException;
import java.nio.channels.SocketChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Accepts connections on a thread of its own until the listener stops (one accepted as it stops is
 * closed). Each becomes a Caller (made by the ballerina/socket creator, without a configuration)
 * whose events go to the attached service: onAccept, onReadReady, onClose, onError (see
 * {@link SocketUtils#serve}).
 */
public class Start {

    public static Object start(Strand strand, ObjectValue listener) {
        SocketUtils.Server server = SocketUtils.SERVERS.get(listener);
        if (server == null || server.service == null) {
            return SocketUtils.error("no service is attached to the listener");
        }
        Thread thread = new Thread(() -> {
            while (server.channel.isOpen()) {
                try {
                    SocketChannel channel = server.channel.accept();
                    synchronized (server) {
                        if (!server.channel.isOpen()) {   // accepted while the listener stopped
                            channel.close();
                            break;
                        }
                        ObjectValue caller = ValueCreator.getValueCreator("ballerina/socket").createObjectValue(
                                "Caller", server.scheduler, null, null, new Object[] {null, true});
                        SocketUtils.Connection connection = SocketUtils.connected(caller, channel, server.readTimeout);
                        SocketUtils.serve(caller, connection, server.service, server.scheduler, "onAccept");
                    }
                } catch (IOException e) {
                    if (server.channel.isOpen()) {
                        e.printStackTrace();
                    }
                }
            }
        }, "socket-listener");
        thread.setDaemon(true);
        thread.start();
        return null;
    }
}
