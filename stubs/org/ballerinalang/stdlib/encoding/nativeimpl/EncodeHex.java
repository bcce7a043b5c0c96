// Stand-in for the encoding native EncodeHex, written from its caller ballerina.encoding.encoding.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.util.HexFormat;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class EncodeHex {

    public static String encodeHex(Strand strand, ArrayValue input) {
        return HexFormat.of().formatHex(input.getBytes());
    }
}
