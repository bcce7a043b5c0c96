// Stand-in for the internal native GetName, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.nio.file.Path;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The last element of the path; "" for a root.
 */
public class GetName {

    public static String getName(Strand strand, ObjectValue path) {
        Path name = PathUtils.path(path).getFileName();
        return name == null ? "" : name.toString();
    }
}
