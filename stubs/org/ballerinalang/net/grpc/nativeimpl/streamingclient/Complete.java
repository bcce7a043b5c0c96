// Stand-in for the gRPC native Complete of StreamingClient, written from its caller ballerina.grpc.StreamingClient.
package org.ballerinalang.net.grpc.nativeimpl.streamingclient;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Ends the call's requests; the server's replies still come.
 */
public class Complete {

    public static Object complete(Strand strand, ObjectValue streamingClient) {
        ClientEndpoint.Stream stream = GrpcObjects.STREAMS.get(streamingClient);
        try {
            synchronized (stream) {
                stream.call.halfClose();
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcObjects.error(e);
        }
    }
}
