// Stand-in for the socket native Register (TCP listener), written from its caller ballerina.socket.Listener.
package org.ballerinalang.stdlib.socket.endpoint.tcp.server;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Attaches the service that gets the events of each accepted connection.
 */
public class Register {

    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, Object config) {
        SocketUtils.Server server = SocketUtils.SERVERS.get(listener);
        if (server == null) {
            return SocketUtils.error("the listener is not initialized");
        }
        server.service = service;
        server.scheduler = strand.scheduler;
        return null;
    }
}
