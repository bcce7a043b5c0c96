// Stand-in for the file listener native Register, written from its caller ballerina.file.Listener.
package org.ballerinalang.stdlib.file.service.endpoint;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Attaches the service whose resources get the listener's events.
 */
public class Register {

    public static Object register(Strand strand, ObjectValue listener, ObjectValue service, Object annotationData) {
        DirectoryWatcher.SERVICES.put(listener, new DirectoryWatcher.Attached(service, strand.scheduler));
        return null;
    }
}
