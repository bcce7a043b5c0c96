// Stand-in for the system native GetFileInfo, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.Paths;

import org.ballerinalang.jvm.Strand;

/**
 * A FileInfo of the path, or an error when it does not exist.
 */
public class GetFileInfo {

    public static Object getFileInfo(Strand strand, String path) {
        try {
            return SystemUtils.fileInfo(strand, Paths.get(path));
        } catch (IOException e) {
            return SystemUtils.error(e);
        }
    }
}
