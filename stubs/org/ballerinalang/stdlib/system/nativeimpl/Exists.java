// Stand-in for the system native Exists, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.ballerinalang.jvm.Strand;

public class Exists {

    public static boolean exists(Strand strand, String path) {
        return Files.exists(Paths.get(path));
    }
}
