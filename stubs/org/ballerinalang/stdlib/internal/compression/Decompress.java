// Stand-in for the internal native Decompress, written from its caller ballerina.internal.compression.
package org.ballerinalang.stdlib.internal.compression;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Unzips a zip file into the destination folder; an error when the file is no zip.
 */
public class Decompress {

    public static Object decompress(Strand strand, ObjectValue input, ObjectValue destination) {
        try {
            ZipUtils.unzip(ZipUtils.path(input), ZipUtils.path(destination));
            return null;
        } catch (IOException e) {
            return ZipUtils.error(e);
        }
    }
}
