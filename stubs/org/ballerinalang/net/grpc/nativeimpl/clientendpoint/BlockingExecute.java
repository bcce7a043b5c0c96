// Stand-in for the gRPC native BlockingExecute, written from its caller ballerina.grpc.Client.
package org.ballerinalang.net.grpc.nativeimpl.clientendpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Calls the method with the payload and headers and waits: [reply, Headers], or the call's error.
 */
public class BlockingExecute {

    public static Object blockingExecute(Strand strand, ObjectValue client, String methodId, Object payload,
            Object headers) {
        try {
            ClientEndpoint endpoint = GrpcObjects.CLIENTS.get(client);
            if (endpoint == null) {
                throw new IllegalStateException("the client is not initialized");
            }
            return endpoint.blockingCall(strand.scheduler, methodId, payload, headers);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return GrpcObjects.error(e);
        } catch (Exception e) {
            return GrpcObjects.error(e);
        }
    }
}
