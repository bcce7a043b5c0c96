// Stand-in for the socket native Read (TCP client), written from its caller ballerina.socket.Client.
package org.ballerinalang.stdlib.socket.endpoint.tcp.client;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * {@code [bytes, count]}: see {@link SocketUtils#read}; an error after {@code readTimeout}.
 */
public class Read {

    public static Object read(Strand strand, ObjectValue client, long length) {
        return SocketUtils.read(client, length);
    }
}
