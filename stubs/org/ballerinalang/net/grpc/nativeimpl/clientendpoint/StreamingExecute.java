// Stand-in for the gRPC native StreamingExecute, written from its caller ballerina.grpc.Client.
package org.ballerinalang.net.grpc.nativeimpl.clientendpoint;

import com.google.protobuf.Descriptors;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Opens a call of the method and gives the StreamingClient that sends on it; the replies go to
 * the listener service.
 */
public class StreamingExecute {

    public static Object streamingExecute(Strand strand, ObjectValue client, String methodId,
            ObjectValue listenerService, Object headers) {
        try {
            ClientEndpoint endpoint = GrpcObjects.CLIENTS.get(client);
            if (endpoint == null) {
                throw new IllegalStateException("the client is not initialized");
            }
            Descriptors.MethodDescriptor method = endpoint.method(methodId);
            ObjectValue streamingClient = GrpcObjects.newObject(strand.scheduler, "StreamingClient");
            GrpcObjects.STREAMS.put(streamingClient, new ClientEndpoint.Stream(
                    endpoint.callTo(strand.scheduler, method, listenerService, headers), method.getInputType()));
            return streamingClient;
        } catch (Exception e) {
            return GrpcObjects.error(e);
        }
    }
}
