// Stand-in for the socket native Close (UDP client), written from its caller ballerina.socket.UdpClient.
package org.ballerinalang.stdlib.socket.endpoint.udp.client;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

public class Close {

    public static Object close(Strand strand, ObjectValue client) {
        SocketUtils.Datagram datagram = SocketUtils.DATAGRAMS.get(client);
        if (datagram == null) {
            return null;
        }
        try {
            datagram.channel().close();
            return null;
        } catch (IOException e) {
            return SocketUtils.error(e);
        }
    }
}
