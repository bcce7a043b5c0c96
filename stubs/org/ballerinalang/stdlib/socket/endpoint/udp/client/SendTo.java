// Stand-in for the socket native SendTo (UDP client), written from its caller ballerina.socket.UdpClient.
package org.ballerinalang.stdlib.socket.endpoint.udp.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Sends the bytes as one datagram to the Address (this host when it has no host); their count.
 */
public class SendTo {

    public static Object sendTo(Strand strand, ObjectValue client, ArrayValue content, MapValue address) {
        SocketUtils.Datagram datagram = SocketUtils.DATAGRAMS.get(client);
        if (datagram == null) {
            return SocketUtils.error("the socket is not open");
        }
        Object host = address.get("host");
        int port = (int) TypeChecker.anyToInt(address.get("port"));
        try {
            InetSocketAddress target = host == null ? new InetSocketAddress(InetAddress.getLoopbackAddress(), port)
                    : new InetSocketAddress((String) host, port);
            return (long) datagram.channel().send(ByteBuffer.wrap(content.getBytes()), target);
        } catch (IOException e) {
            return SocketUtils.error(e);
        }
    }
}
