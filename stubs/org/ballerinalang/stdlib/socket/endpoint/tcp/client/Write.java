// Stand-in for the socket native Write (TCP client), written from its caller ballerina.socket.Client.
package org.ballerinalang.stdlib.socket.endpoint.tcp.client;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.SocketUtils;

/**
 * Writes all the bytes; their count.
 */
public class Write {

    public static Object write(Strand strand, ObjectValue client, ArrayValue content) {
        return SocketUtils.write(client, content);
    }
}
