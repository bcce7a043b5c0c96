// Stand-in for the gRPC native GetAll of Headers, written from its caller ballerina.grpc.Headers.
package org.ballerinalang.net.grpc.nativeimpl.headers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * All values of the name, in the order they were added. Names are matched without regard to case.
 */
public class GetAll {

    public static ArrayValue getAll(Strand strand, ObjectValue headers, String headerName) {
        Map<String, List<String>> entries = GrpcObjects.headers(headers);
        synchronized (entries) {
            List<String> values = entries.get(headerName.toLowerCase(Locale.ROOT));
            return new ArrayValue(values == null ? new String[0] : values.toArray(new String[0]));
        }
    }
}
