// Stand-in for the socket native InitEndpoint (TCP client), written from its caller ballerina.socket.Client.
package org.ballerinalang.stdlib.socket.endpoint.tcp.client;

import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Opens the client's channel; {@link Start} connects it.
 */
public class InitEndpoint {
    static final Map<ObjectValue, SocketChannel> OPENED = Collections.synchronizedMap(new WeakHashMap<>());

    public static Object initEndpoint(Strand strand, ObjectValue client, MapValue config) {
        try {
            OPENED.put(client, SocketChannel.open());
            return null;
        } catch (IOException e) {
            return SocketUtils.error(e);
        }
    }
}
