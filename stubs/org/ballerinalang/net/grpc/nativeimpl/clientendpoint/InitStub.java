// Stand-in for the gRPC native InitStub, written from its caller ballerina.grpc.Client.
package org.ballerinalang.net.grpc.nativeimpl.clientendpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Gives the client the descriptor (and the descriptor map of its imports) that types its calls.
 * The stub type ("blocking" or "non-blocking") names which calls the stub makes; any client can
 * make both.
 */
public class InitStub {

    public static Object initStub(Strand strand, ObjectValue client, String stubType, String descriptorKey,
            MapValue descriptorMap) {
        try {
            ClientEndpoint endpoint = GrpcObjects.CLIENTS.get(client);
            if (endpoint == null) {
                throw new IllegalStateException("the client is not initialized");
            }
            endpoint.initStub(descriptorKey, descriptorMap);
            return null;
        } catch (Exception e) {
            return GrpcObjects.error(e);
        }
    }
}
