// Stand-in for the encoding native DecodeBase64, written from its caller ballerina.encoding.encoding.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.util.Base64;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The bytes of the text, or an EncodingError when it is not valid Base64.
 */
public class DecodeBase64 {

    public static Object decodeBase64(Strand strand, String input) {
        try {
            return new ArrayValue(Base64.getDecoder().decode(input));
        } catch (IllegalArgumentException e) {
            return EncodingUtils.error("input is not a valid Base64 value: " + e.getMessage());
        }
    }
}
