// Stand-in for the internal native Compress, written from its caller ballerina.internal.compression.
package org.ballerinalang.stdlib.internal.compression;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Zips a folder (or file) into the zip file at the destination path.
 */
public class Compress {

    public static Object compress(Strand strand, ObjectValue input, ObjectValue destination) {
        try (OutputStream out = Files.newOutputStream(ZipUtils.path(destination))) {
            ZipUtils.zip(ZipUtils.path(input), out);
            return null;
        } catch (IOException e) {
            return ZipUtils.error(e);
        }
    }
}
