// Stand-in for the gRPC native Stop, written from its caller ballerina.grpc.Listener.__stop.
package org.ballerinalang.net.grpc.nativeimpl.serviceendpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.ServerEndpoint;

/**
 * Stops the listener's server, ending its calls, and frees its port.
 */
public class Stop {

    public static void stop(Strand strand, ObjectValue listener) {
        ServerEndpoint endpoint = GrpcObjects.LISTENERS.get(listener);
        if (endpoint == null) {
            return;
        }
        try {
            endpoint.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw GrpcObjects.error(e);
        }
    }
}
