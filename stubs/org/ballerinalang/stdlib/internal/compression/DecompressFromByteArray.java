// Stand-in for the internal native DecompressFromByteArray, written from its caller ballerina.internal.compression.
package org.ballerinalang.stdlib.internal.compression;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Unzips the bytes of a zip into the destination folder; an error when they are no zip.
 */
public class DecompressFromByteArray {

    public static Object decompressFromByteArray(Strand strand, ArrayValue input, ObjectValue destination) {
        Path zip = null;
        try {
            zip = Files.createTempFile("decompress", ".zip");
            Files.write(zip, input.getBytes());
            ZipUtils.unzip(zip, ZipUtils.path(destination));
            return null;
        } catch (IOException e) {
            return ZipUtils.error(e);
        } finally {
            if (zip != null) {
                zip.toFile().delete();
            }
        }
    }
}
