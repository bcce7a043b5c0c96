// Stand-in for the socket native ShutdownWrite (TCP client), written from its caller ballerina.socket.Client.
package org.ballerinalang.stdlib.socket.endpoint.tcp.client;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

public class ShutdownWrite {

    public static Object shutdownWrite(Strand strand, ObjectValue client) {
        try {
            SocketUtils.connection(client).channel.shutdownOutput();
            return null;
        } catch (IOException e) {
            return SocketUtils.error(e);
        }
    }
}
