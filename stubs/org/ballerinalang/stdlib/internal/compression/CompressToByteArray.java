// Stand-in for the internal native CompressToByteArray, written from its caller ballerina.internal.compression.
package org.ballerinalang.stdlib.internal.compression;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The bytes of a zip of a folder (or file).
 */
public class CompressToByteArray {

    public static Object compressToByteArray(Strand strand, ObjectValue input) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ZipUtils.zip(ZipUtils.path(input), out);
            return new ArrayValue(out.toByteArray());
        } catch (IOException e) {
            return ZipUtils.error(e);
        }
    }
}
