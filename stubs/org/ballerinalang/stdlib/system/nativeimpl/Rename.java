// Stand-in for the system native Rename, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.ballerinalang.jvm.Strand;

/**
 * Moves a file or directory to a new path; an error when the old path is missing or the new one
 * exists.
 */
public class Rename {

    public static Object rename(Strand strand, String oldPath, String newPath) {
        try {
            Files.move(Paths.get(oldPath), Paths.get(newPath));
            return null;
        } catch (IOException e) {
            return SystemUtils.error(e);
        }
    }
}
