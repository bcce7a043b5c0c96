// Stand-in for the internal native ToAbsolutePath, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class ToAbsolutePath {

    public static ObjectValue toAbsolutePath(Strand strand, ObjectValue path) {
        return PathUtils.newPath(strand, PathUtils.path(path).toAbsolutePath());
    }
}
