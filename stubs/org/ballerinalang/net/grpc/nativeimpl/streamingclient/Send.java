// Stand-in for the gRPC native Send of StreamingClient, written from its caller ballerina.grpc.StreamingClient.
package org.ballerinalang.net.grpc.nativeimpl.streamingclient;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.MessageUtils;

/**
 * Sends the value as the next request message of the call.
 */
public class Send {

    public static Object send(Strand strand, ObjectValue streamingClient, Object content) {
        ClientEndpoint.Stream stream = GrpcObjects.STREAMS.get(streamingClient);
        try {
            synchronized (stream) {
                stream.call.sendMessage(MessageUtils.toMessage(content, stream.input));
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcObjects.error(e);
        }
    }
}
