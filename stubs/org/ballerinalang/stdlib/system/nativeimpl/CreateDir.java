// Stand-in for the system native CreateDir, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.ballerinalang.jvm.Strand;

/**
 * Makes a directory and gives its absolute path. Recursive, it makes the missing parents too and
 * an existing directory is no error; else an existing path or a missing parent is an error.
 */
public class CreateDir {

    public static Object createDir(Strand strand, String path, boolean recursive) {
        Path dir = Paths.get(path).toAbsolutePath();
        try {
            if (recursive) {
                return Files.createDirectories(dir).toString();
            }
            return Files.createDirectory(dir).toString();
        } catch (IOException e) {
            return SystemUtils.error(e);
        }
    }
}
