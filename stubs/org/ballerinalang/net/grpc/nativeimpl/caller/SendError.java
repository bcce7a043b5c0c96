// Stand-in for the gRPC native SendError of Caller, written from its caller ballerina.grpc.Caller.
package org.ballerinalang.net.grpc.nativeimpl.caller;

import io.grpc.Status;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.ServerEndpoint;

/**
 * Ends the call with the status of the code (e.g. 3, INVALID_ARGUMENT) and the message; the
 * headers go with the trailers.
 */
public class SendError {

    public static Object sendError(Strand strand, ObjectValue caller, long statusCode, String message,
            Object headers) {
        ServerEndpoint.CallState state = GrpcObjects.CALLERS.get(caller);
        try {
            synchronized (state) {
                state.trailers.merge(GrpcObjects.metadata(headers));
                state.call.close(Status.fromCodeValue((int) statusCode).withDescription(message), state.trailers);
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcObjects.error(e);
        }
    }
}
