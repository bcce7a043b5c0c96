// Stand-in for the gRPC native InitGlobalPool, written from its caller ballerina.grpc.ConnectionManager.
package org.ballerinalang.net.grpc.nativeimpl.clientendpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.ConnectionPool;

/**
 * Makes the pool of the manager's PoolConfiguration, which clients without a pool of their own
 * share.
 */
public class InitGlobalPool {

    public static void initGlobalPool(Strand strand, ObjectValue connectionManager, MapValue poolConfig) {
        ConnectionPool.of(poolConfig);
    }
}
