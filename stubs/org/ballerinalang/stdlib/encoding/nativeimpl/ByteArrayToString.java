// Stand-in for the encoding native ByteArrayToString, written from its caller ballerina.encoding.encoding.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

/**
 * The bytes decoded in the named charset. The result is a string, so an unknown charset panics.
 */
public class ByteArrayToString {

    public static String byteArrayToString(Strand strand, ArrayValue bytes, String charsetName) {
        try {
            return new String(bytes.getBytes(), Charset.forName(charsetName));
        } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
            throw EncodingUtils.error("unsupported charset: " + charsetName);
        }
    }
}
