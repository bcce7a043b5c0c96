// Stand-in for the crypto native Crc32b, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class Crc32b {

    /** The CRC32 of the bytes (or of the UTF-8 text of another value), in lower-case hex. */
    public static String crc32b(Strand strand, Object data) {
        byte[] bytes = data instanceof ArrayValue ? ((ArrayValue) data).getBytes()
                : String.valueOf(data).getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return Long.toHexString(crc.getValue());
    }
}
