// Stand-in for the internal native GetExtension, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * What follows the last dot of the name; "" when the name has none.
 */
public class GetExtension {

    public static String getExtension(Strand strand, ObjectValue path) {
        String name = GetName.getName(strand, path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
