// Stand-in for the internal native Init, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class Init {

    public static void init(Strand strand, ObjectValue path, String root) {
        path.set("root", root);
    }
}
