// Stand-in for the system native TempDir, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import org.ballerinalang.jvm.Strand;

public class TempDir {

    public static String tempDir(Strand strand) {
        return System.getProperty("java.io.tmpdir");
    }
}
