// Stand-in for the socket native Stop (TCP listener), written from its caller ballerina.socket.Listener.
package org.ballerinalang.stdlib.socket.endpoint.tcp.server;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Closes the server channel: no more connections are accepted or handed to the service.
 */
public class Stop {

    public static Object stop(Strand strand, ObjectValue listener) {
        SocketUtils.Server server = SocketUtils.SERVERS.get(listener);
        if (server == null) {
            return null;
        }
        try {
            synchronized (server) {   // a connection being handed to the service is handed first
                server.channel.close();
            }
            return null;
        } catch (IOException e) {
            return SocketUtils.error(e);
        }
    }
}
