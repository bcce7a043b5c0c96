// Stand-in for the internal native CreateFile, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.Files;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateFile {

    public static Object createFile(Strand strand, ObjectValue path) {
        try {
            Files.createFile(PathUtils.path(path));
            return null;
        } catch (IOException e) {
            return PathUtils.error(e);
        }
    }
}
