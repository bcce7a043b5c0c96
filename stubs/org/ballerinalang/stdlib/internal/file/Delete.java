// Stand-in for the internal native Delete, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.Files;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Deletes a file or an empty directory; an error when it is missing or not empty.
 */
public class Delete {

    public static Object delete(Strand strand, ObjectValue path) {
        try {
            Files.delete(PathUtils.path(path));
            return null;
        } catch (IOException e) {
            return PathUtils.error(e);
        }
    }
}
