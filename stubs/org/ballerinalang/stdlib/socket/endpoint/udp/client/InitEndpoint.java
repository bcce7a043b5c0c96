// Stand-in for the socket native InitEndpoint (UDP client), written from its caller ballerina.socket.UdpClient.
package org.ballerinalang.stdlib.socket.endpoint.udp.client;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Binds the client's datagram channel to the local Address (a free port on every interface when
 * none is given, every interface when it has no host) and sets {@code localPort}; an error when
 * the port is taken.
 */
public class InitEndpoint {

    public static Object initEndpoint(Strand strand, ObjectValue client, Object address, MapValue config) {
        DatagramChannel channel = null;
        try {
            channel = DatagramChannel.open();
            if (address == null) {
                channel.bind(null);
            } else {
                MapValue<?, ?> local = (MapValue<?, ?>) address;
                int port = (int) TypeChecker.anyToInt(local.get("port"));
                Object host = local.get("host");
                channel.bind(host == null ? new InetSocketAddress(port) : new InetSocketAddress((String) host, port));
            }
            client.set("localPort", (long) ((InetSocketAddress) channel.getLocalAddress()).getPort());
            SocketUtils.DATAGRAMS.put(client, new SocketUtils.Datagram(channel, SocketUtils.readTimeout(config)));
            return null;
        } catch (IOException e) {
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException ignored) {
                // the bind failure is what is reported
            }
            return SocketUtils.error(e);
        }
    }
}
