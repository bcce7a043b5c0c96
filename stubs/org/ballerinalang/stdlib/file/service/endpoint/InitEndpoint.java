// Stand-in for the file listener native InitEndpoint, written from its caller ballerina.file.Listener.
package org.ballerinalang.stdlib.file.service.endpoint;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Checks the listener's configuration: its path must name a folder.
 */
public class InitEndpoint {

    public static Object initEndpoint(Strand strand, ObjectValue listener) {
        Path folder = DirectoryWatcher.folder(listener);
        if (folder == null) {
            return DirectoryWatcher.error("no folder to watch: the path is not given");
        }
        if (!Files.isDirectory(folder)) {
            return DirectoryWatcher.error("not a folder: " + folder);
        }
        return null;
    }
}
