// Stand-in for the internal native GetPathValue, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class GetPathValue {

    public static String getPathValue(Strand strand, ObjectValue path) {
        return PathUtils.path(path).toString();
    }
}
