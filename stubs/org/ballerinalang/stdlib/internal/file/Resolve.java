// Stand-in for the internal native Resolve, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.nio.file.Path;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A new Path: this path with the given names appended in turn.
 */
public class Resolve {

    public static ObjectValue resolve(Strand strand, ObjectValue path, ArrayValue subPaths) {
        Path resolved = PathUtils.path(path);
        for (Object name : subPaths.getValues()) {
            resolved = resolved.resolve((String) name);
        }
        return PathUtils.newPath(strand, resolved);
    }
}
