// Stand-in for the socket native Close (TCP client), written from its caller ballerina.socket.Client.
package org.ballerinalang.stdlib.socket.endpoint.tcp.client;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

public class Close {

    public static Object close(Strand strand, ObjectValue client) {
        try {
            SocketUtils.connection(client).channel.close();
            return null;
        } catch (IOException e) {
            return SocketUtils.error(e);
        }
    }
}
