/*
 * Exposes the module's extern functions to the runtime, and each one forwards its arguments to a
 * matching native implementation class. Every parameter comes with a boolean telling whether it
 * was supplied. Only byteArrayToString reads one of these flags: when no charset was given, it
 * substitutes "utf-8" before delegating. Encoders return String, while decoders return Object, so
 * callers must check the runtime type of a decode result.
 */
package ballerina.encoding;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.stdlib.encoding.nativeimpl.ByteArrayToString;
import org.ballerinalang.stdlib.encoding.nativeimpl.DecodeBase64;
import org.ballerinalang.stdlib.encoding.nativeimpl.DecodeBase64Url;
import org.ballerinalang.stdlib.encoding.nativeimpl.DecodeHex;
import org.ballerinalang.stdlib.encoding.nativeimpl.EncodeBase64;
import org.ballerinalang.stdlib.encoding.nativeimpl.EncodeBase64Url;
import org.ballerinalang.stdlib.encoding.nativeimpl.EncodeHex;

/**
 * Extern functions of ballerina/encoding.
 */
public class encoding {
    
    
    /**
     * The inputProvided flag is not read; the array goes straight to the native encoder.
     */
    public static String encodeBase64(Strand strand, ArrayValue input, boolean inputProvided) {
        return EncodeBase64.encodeBase64(strand, input);
    }
    
    /**
     * The result comes back as Object, so callers check its runtime type rather than assuming a
     * byte array.
     */
    public static Object decodeBase64(Strand strand, String input, boolean inputProvided) {
        return DecodeBase64.decodeBase64(strand, input);
    }
    
    public static String encodeBase64Url(Strand strand, ArrayValue input, boolean inputProvided) {
        return EncodeBase64Url.encodeBase64Url(strand, input);
    }
    
    public static Object decodeBase64Url(Strand strand, String input, boolean inputProvided) {
        return DecodeBase64Url.decodeBase64Url(strand, input);
    }
    
    public static String encodeHex(Strand strand, ArrayValue input, boolean inputProvided) {
        return EncodeHex.encodeHex(strand, input);
    }
    
    public static Object decodeHex(Strand strand, String input, boolean inputProvided) {
        return DecodeHex.decodeHex(strand, input);
    }
    
    /**
     * When nonDefaultCharsetProvided is false, any incoming charsetName is replaced by "utf-8".
     * For example, a call with no charset decodes the bytes as UTF-8, while a call supplying
     * "utf-16" passes that name through unchanged.
     */
    public static String byteArrayToString(Strand strand, ArrayValue byteArr, boolean byteArrProvided, String charsetName, boolean nonDefaultCharsetProvided) {
        if (!nonDefaultCharsetProvided) {
            charsetName = "utf-8";
        }
        return ByteArrayToString.byteArrayToString(strand, byteArr, charsetName);
    }
}
