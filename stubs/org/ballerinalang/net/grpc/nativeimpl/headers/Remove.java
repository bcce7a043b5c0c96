// Stand-in for the gRPC native Remove of Headers, written from its caller ballerina.grpc.Headers.
package org.ballerinalang.net.grpc.nativeimpl.headers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Removes every value of the name. Names are matched without regard to case.
 */
public class Remove {

    public static void remove(Strand strand, ObjectValue headers, String headerName) {
        Map<String, List<String>> entries = GrpcObjects.headers(headers);
        synchronized (entries) {
            entries.remove(headerName.toLowerCase(Locale.ROOT));
        }
    }
}
