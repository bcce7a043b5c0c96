// Stand-in for the internal native GetParentDirectory, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.nio.file.Path;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The Path of the parent; an error for a path that has none.
 */
public class GetParentDirectory {

    public static Object getParentDirectory(Strand strand, ObjectValue path) {
        Path parent = PathUtils.path(path).getParent();
        if (parent == null) {
            return PathUtils.error("no parent directory: " + PathUtils.path(path));
        }
        return PathUtils.newPath(strand, parent);
    }
}
