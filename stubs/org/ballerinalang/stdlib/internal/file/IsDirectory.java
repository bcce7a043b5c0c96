// Stand-in for the internal native IsDirectory, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.nio.file.Files;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class IsDirectory {

    public static boolean isDirectory(Strand strand, ObjectValue path) {
        return Files.isDirectory(PathUtils.path(path));
    }
}
