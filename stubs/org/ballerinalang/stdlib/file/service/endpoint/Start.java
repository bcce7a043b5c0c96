// Stand-in for the file listener native Start, written from its caller ballerina.file.Listener.
package org.ballerinalang.stdlib.file.service.endpoint;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Starts watching the listener's folder.
 */
public class Start {

    public static Object start(Strand strand, ObjectValue listener) {
        try {
            DirectoryWatcher.start(listener);
            return null;
        } catch (IOException e) {
            return DirectoryWatcher.error("cannot watch " + DirectoryWatcher.folder(listener) + ": " + e.getMessage());
        }
    }
}
