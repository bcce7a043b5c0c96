// Stand-in for the socket native ReceiveFrom (UDP client), written from its caller ballerina.socket.UdpClient.
package org.ballerinalang.stdlib.socket.endpoint.udp.client;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Waits for one datagram, at most {@code timeout} milliseconds (the configured
 * {@code readTimeout} when none is given): {@code [bytes, count, sender Address]}; an error when
 * none came in time.
 */
public class ReceiveFrom {
    private static final int MAX_DATAGRAM = 65536;

    @SuppressWarnings("unchecked")
    public static Object receiveFrom(Strand strand, ObjectValue client, long timeout) {
        SocketUtils.Datagram datagram = SocketUtils.DATAGRAMS.get(client);
        if (datagram == null) {
            return SocketUtils.error("the socket is not open");
        }
        DatagramPacket packet = new DatagramPacket(new byte[MAX_DATAGRAM], MAX_DATAGRAM);
        try {
            datagram.channel().socket().setSoTimeout((int) (timeout == SocketUtils.NOT_GIVEN ? datagram.readTimeout()
                    : timeout));
            datagram.channel().socket().receive(packet);
        } catch (SocketTimeoutException e) {
            return SocketUtils.error("receive timed out");
        } catch (IOException e) {
            return SocketUtils.error(e);
        }
        MapValue<String, Object> sender = ValueCreator.getValueCreator("ballerina/socket").createRecordValue("Address");
        sender.put("host", packet.getAddress().getHostAddress());
        sender.put("port", (long) packet.getPort());
        return SocketUtils.tuple(new ArrayValue(Arrays.copyOf(packet.getData(), packet.getLength())),
                (long) packet.getLength(), sender);
    }
}
