// Stand-in for the system native GetCurrentDirectory, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class GetCurrentDirectory {

    public static String getCurrentDirectory(Strand strand) {
        return System.getProperty("user.dir");
    }
}
