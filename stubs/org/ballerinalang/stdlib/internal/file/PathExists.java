// Stand-in for the internal native PathExists, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.nio.file.Files;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class PathExists {

    public static boolean exists(Strand strand, ObjectValue path) {
        return Files.exists(PathUtils.path(path));
    }
}
