// Stand-in for the encoding native DecodeHex, written from its caller ballerina.encoding.encoding.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.util.HexFormat;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The bytes of a hex string (either case), or an EncodingError when it is not hex.
 */
public class DecodeHex {

    public static Object decodeHex(Strand strand, String input) {
        try {
            return new ArrayValue(HexFormat.of().parseHex(input));
        } catch (IllegalArgumentException e) {
            return EncodingUtils.error("input is not a valid Hex value: " + e.getMessage());
        }
    }
}
