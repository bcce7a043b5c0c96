// Stand-in for the gRPC native Register, written from its caller ballerina.grpc.Listener.
package org.ballerinalang.net.grpc.nativeimpl.serviceendpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.ServerEndpoint;

/**
 * Serves the service, as its descriptor says, on the listener's server; its resources run on the
 * scheduler of the strand that attached it.
 */
public class Register {

    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, Object name) {
        try {
            ServerEndpoint endpoint = GrpcObjects.LISTENERS.get(listener);
            if (endpoint == null) {
                throw new IllegalStateException("the listener is not initialized");
            }
            endpoint.register(strand.scheduler, service, name);
            return null;
        } catch (Exception e) {
            return GrpcObjects.error(e);
        }
    }
}
