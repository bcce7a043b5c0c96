// Stand-in for the gRPC native Init of the Client, written from its caller ballerina.grpc.Client.__init.
package org.ballerinalang.net.grpc.nativeimpl.clientendpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ClientEndpoint;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Binds the client to the url's endpoint, its configuration and the pool's connections; a url or
 * configuration it can't use is thrown as an error.
 */
public class Init {

    public static void init(Strand strand, ObjectValue client, String url, MapValue config, MapValue poolConfig) {
        try {
            GrpcObjects.CLIENTS.put(client, ClientEndpoint.of(url, config, poolConfig));
        } catch (RuntimeException e) {
            throw GrpcObjects.error(e);
        }
    }
}
