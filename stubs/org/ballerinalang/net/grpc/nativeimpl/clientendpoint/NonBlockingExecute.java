// Stand-in for the gRPC native NonBlockingExecute, written from its caller ballerina.grpc.Client.
package org.ballerinalang.net.grpc.nativeimpl.clientendpoint;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import io.grpc.ClientCall;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.MessageUtils;

/**
 * Sends the payload and returns at once; the replies go to the listener service.
 */
public class NonBlockingExecute {

    public static Object nonBlockingExecute(Strand strand, ObjectValue client, String methodId, Object payload,
            ObjectValue listenerService, Object headers) {
        try {
            ClientEndpoint endpoint = GrpcObjects.CLIENTS.get(client);
            if (endpoint == null) {
                throw new IllegalStateException("the client is not initialized");
            }
            Descriptors.MethodDescriptor method = endpoint.method(methodId);
            DynamicMessage request = MessageUtils.toMessage(payload, method.getInputType());
            ClientCall<DynamicMessage, DynamicMessage> call = endpoint.callTo(strand.scheduler, method,
                    listenerService, headers);
            call.sendMessage(request);
            call.halfClose();
            return null;
        } catch (Exception e) {
            return GrpcObjects.error(e);
        }
    }
}
