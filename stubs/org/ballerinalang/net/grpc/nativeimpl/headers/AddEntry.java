// Stand-in for the gRPC native AddEntry of Headers, written from its caller ballerina.grpc.Headers.
package org.ballerinalang.net.grpc.nativeimpl.headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.GrpcObjects;

/**
 * Adds a value after those the name has. Names are matched without regard to case.
 */
public class AddEntry {

    public static void addEntry(Strand strand, ObjectValue headers, String headerName, String headerValue) {
        Map<String, List<String>> entries = GrpcObjects.headers(headers);
        synchronized (entries) {
            entries.computeIfAbsent(headerName.toLowerCase(Locale.ROOT), name -> new ArrayList<>()).add(headerValue);
        }
    }
}
