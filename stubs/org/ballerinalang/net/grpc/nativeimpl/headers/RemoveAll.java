// Stand-in for the gRPC native RemoveAll of Headers, written from its caller ballerina.grpc.Headers.
package org.ballerinalang.net.grpc.nativeimpl.headers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Removes every entry. Names are matched without regard to case.
 */
public class RemoveAll {

    public static void removeAll(Strand strand, ObjectValue headers) {
        Map<String, List<String>> entries = GrpcObjects.headers(headers);
        synchronized (entries) {
            entries.clear();
        }
    }
}
