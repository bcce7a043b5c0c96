// Stand-in for the gRPC native Start, written from its caller ballerina.grpc.Listener.__start.
package org.ballerinalang.net.grpc.nativeimpl.serviceendpoint;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.ServerEndpoint;

/**
 * Starts the listener's server; a port it can't bind is thrown as an error.
 */
public class Start {

    public static void start(Strand strand, ObjectValue listener) {
        try {
            ServerEndpoint endpoint = GrpcObjects.LISTENERS.get(listener);
            if (endpoint == null) {
                throw new IllegalStateException("the listener is not initialized");
            }
            endpoint.start();
        } catch (IOException | RuntimeException e) {
            throw GrpcObjects.error(e);
        }
    }
}
