// Stand-in for the gRPC native Get of Headers, written from its caller ballerina.grpc.Headers.
package org.ballerinalang.net.grpc.nativeimpl.headers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * The first value of the name, or nil. Names are matched without regard to case.
 */
public class Get {

    public static Object get(Strand strand, ObjectValue headers, String headerName) {
        Map<String, List<String>> entries = GrpcObjects.headers(headers);
        synchronized (entries) {
            List<String> values = entries.get(headerName.toLowerCase(Locale.ROOT));
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }
}
