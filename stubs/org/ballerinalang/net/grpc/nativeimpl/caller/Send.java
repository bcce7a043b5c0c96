// Stand-in for the gRPC native Send of Caller, written from its caller ballerina.grpc.Caller.
package org.ballerinalang.net.grpc.nativeimpl.caller;

import com.google.protobuf.DynamicMessage;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.MessageUtils;
import org.ballerinalang.net.grpc.ServerEndpoint;

/**
 * Sends the value as a reply message of the call. The headers go out as the response headers with
 * the first reply; those given with a later one go with the trailers.
 */
public class Send {

    public static Object send(Strand strand, ObjectValue caller, Object response, Object headers) {
        ServerEndpoint.CallState state = GrpcObjects.CALLERS.get(caller);
        try {
            synchronized (state) {
                DynamicMessage message = MessageUtils.toMessage(response, state.output);
                if (!state.headersSent) {
                    state.call.sendHeaders(GrpcObjects.metadata(headers));
                    state.headersSent = true;
                } else {
                    state.trailers.merge(GrpcObjects.metadata(headers));
                }
                state.call.sendMessage(message);
            }
            return null;
        } catch (RuntimeException e) {
            return GrpcObjects.error(e);
        }
    }
}
