// Stand-in for the gRPC native Complete of Caller, written from its caller ballerina.grpc.Caller.
package org.ballerinalang.net.grpc.nativeimpl.caller;

import io.grpc.Status;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.ServerEndpoint;

/**
 * Ends the call as OK, with the trailers gathered by the sends.
 */
public class Complete {

    public static Object complete(Strand strand, ObjectValue caller) {
        ServerEndpoint.CallState state = GrpcObjects.CALLERS.get(caller);
        try {
            synchronized (state) {
                state.call.close(Status.OK, state.trailers);
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcObjects.error(e);
        }
    }
}
