// Stand-in for the gRPC native SendError of StreamingClient, written from its caller ballerina.grpc.StreamingClient.
package org.ballerinalang.net.grpc.nativeimpl.streamingclient;

import io.grpc.Status;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Ends the call with the error. gRPC carries no status from a client to the server, so the server
 * sees the call cancelled; the client's listener service gets the error itself.
 */
public class SendError {

    public static Object sendError(Strand strand, ObjectValue streamingClient, long statusCode, String message) {
        ClientEndpoint.Stream stream = GrpcObjects.STREAMS.get(streamingClient);
        try {
            synchronized (stream) {
                stream.call.cancel(message, Status.fromCodeValue((int) statusCode).withDescription(message)
                        .asRuntimeException());
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcObjects.error(e);
        }
    }
}
