// Stand-in for the encoding native DecodeBase64Url, written from its caller ballerina.encoding.encoding.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.util.Base64;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The bytes of the text, or an EncodingError when it is not valid Base64Url.
 */
public class DecodeBase64Url {

    public static Object decodeBase64Url(Strand strand, String input) {
        try {
            return new ArrayValue(Base64.getUrlDecoder().decode(input));
        } catch (IllegalArgumentException e) {
            return EncodingUtils.error("input is not a valid Base64Url value: " + e.getMessage());
        }
    }
}
