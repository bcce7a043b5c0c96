// Stand-in for the gRPC native IsCancelled of Caller, written from its caller ballerina.grpc.Caller.
package org.ballerinalang.net.grpc.nativeimpl.caller;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Whether the client has cancelled the call (or it ended before the service replied).
 */
public class IsCancelled {

    public static boolean isCancelled(Strand strand, ObjectValue caller) {
        return GrpcObjects.CALLERS.get(caller).call.isCancelled();
    }
}
