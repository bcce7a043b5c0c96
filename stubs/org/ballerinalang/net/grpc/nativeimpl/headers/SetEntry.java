// Stand-in for the gRPC native SetEntry of Headers, written from its caller ballerina.grpc.Headers.
package org.ballerinalang.net.grpc.nativeimpl.headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Makes the value the only one of the name. Names are matched without regard to case.
 */
public class SetEntry {

    public static void setEntry(Strand strand, ObjectValue headers, String headerName, String headerValue) {
        Map<String, List<String>> entries = GrpcObjects.headers(headers);
        synchronized (entries) {
            List<String> values = new ArrayList<>();
            values.add(headerValue);
            entries.put(headerName.toLowerCase(Locale.ROOT), values);
        }
    }
}
