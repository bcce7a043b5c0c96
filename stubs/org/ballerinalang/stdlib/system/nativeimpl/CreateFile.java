// Stand-in for the system native CreateFile, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.ballerinalang.jvm.Strand;

/**
 * Makes an empty file and gives its absolute path; an error when it exists or its directory is
 * missing.
 */
public class CreateFile {

    public static Object createFile(Strand strand, String path) {
        try {
            return Files.createFile(Paths.get(path).toAbsolutePath()).toString();
        } catch (IOException e) {
            return SystemUtils.error(e);
        }
    }
}
