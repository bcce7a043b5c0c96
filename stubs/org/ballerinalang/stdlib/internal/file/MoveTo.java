// Stand-in for the internal native MoveTo, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.Files;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class MoveTo {

    public static Object moveTo(Strand strand, ObjectValue path, ObjectValue destination) {
        try {
            Files.move(PathUtils.path(path), PathUtils.path(destination));
            return null;
        } catch (IOException e) {
            return PathUtils.error(e);
        }
    }
}
