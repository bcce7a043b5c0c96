// Stand-in for the internal native CreateDirectory, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.Files;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateDirectory {

    public static Object createDirectory(Strand strand, ObjectValue path) {
        try {
            Files.createDirectory(PathUtils.path(path));
            return null;
        } catch (IOException e) {
            return PathUtils.error(e);
        }
    }
}
