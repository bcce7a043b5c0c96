// Stand-in for the gRPC native InitEndpoint, written from its caller ballerina.grpc.Listener.__init.
package org.ballerinalang.net.grpc.nativeimpl.serviceendpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;
import org.ballerinalang.net.grpc.ServerEndpoint;

/**
 * Makes the listener's server for its port and configuration; it listens from start on.
 */
public class InitEndpoint {

    public static Object initEndpoint(Strand strand, ObjectValue listener) {
        try {
            GrpcObjects.LISTENERS.put(listener, ServerEndpoint.of(listener));
            return null;
        } catch (RuntimeException e) {
            return GrpcObjects.error(e);
        }
    }
}
