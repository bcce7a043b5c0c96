/*
 * Checks the encoding module's Base64, Base64Url and hex codecs and its byte-to-string conversion
 * by calling the compiled module functions on a strand after the module init has run. Each
 * argument is passed as a value followed by a boolean that says whether the value was given. The
 * last test expects Programs.runMain of the module to return an empty string.
 */
package ballerina.encoding;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class EncodingTest {

    /**
     * Wraps the UTF-8 bytes of text, so "abc" becomes the three bytes 97, 98 and 99.
     */
    private static ArrayValue bytes(String text) {
        return new ArrayValue(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void textRoundTripsThroughBase64Base64UrlAndHex() {
        OnStrand.run(s -> {
            ___init.ballerina_encoding__init_(s);
            assertEquals("YWJj", encoding.encodeBase64(s, bytes("abc"), true));
            ArrayValue decoded = (ArrayValue) encoding.decodeBase64(s, "YWJj", true);
            assertEquals("abc", encoding.byteArrayToString(s, decoded, true, null, false));
            // 0xfb 0xef 0xff split into the six-bit groups 62, 62, 63 and 63. These are the two
            // positions where the standard alphabet (+ /) and the URL alphabet (- _) differ.
            ArrayValue odd = new ArrayValue(new byte[] {(byte) 0xfb, (byte) 0xef, (byte) 0xff});
            assertEquals("++//", encoding.encodeBase64(s, odd, true));
            assertEquals("--__", encoding.encodeBase64Url(s, odd, true));
            assertArrayEquals(odd.getBytes(), ((ArrayValue) encoding.decodeBase64Url(s, "--__", true)).getBytes());
            // Hex output is lower case ("0aff" for 10 and 255), while decodeHex also accepts upper
            // case.
            assertEquals("0aff", encoding.encodeHex(s, new ArrayValue(new byte[] {10, (byte) 255}), true));
            assertArrayEquals(new byte[] {10, (byte) 255}, ((ArrayValue) encoding.decodeHex(s, "0AFF", true)).getBytes());
            return null;
        });
    }

    @Test
    void badInputGivesAnEncodingError() {
        OnStrand.run(s -> {
            ___init.ballerina_encoding__init_(s);
            // Each input fails a different check: 'g' is no hex digit, '%' is in no Base64
            // alphabet, and '+' and '/' belong to the standard alphabet but not the URL one.
            for (Object result : new Object[] {encoding.decodeHex(s, "0g", true), encoding.decodeBase64(s, "%%", true),
                    encoding.decodeBase64Url(s, "++//", true)}) {
                ErrorValue error = assertInstanceOf(ErrorValue.class, result);
                assertTrue(TypeChecker.checkIsType(error, ___init.$type$EncodingError));
                assertInstanceOf(String.class, ((MapValue<?, ?>) error.getDetails()).get("message"));
            }
            return null;
        });
    }

    @Test
    void aCharsetIsUsedOnlyWhenGiven() {
        OnStrand.run(s -> {
            ___init.ballerina_encoding__init_(s);
            ArrayValue utf8 = bytes("é");
            // The charset flag is false here, so the name is ignored and the bytes are read as
            // UTF-8.
            assertEquals("é", encoding.byteArrayToString(s, utf8, true, "ISO-8859-1", false));
            assertEquals(new String(utf8.getBytes(), StandardCharsets.ISO_8859_1),
                    encoding.byteArrayToString(s, utf8, true, "ISO-8859-1", true));
            // An unknown charset name panics with a thrown ErrorValue rather than returning one.
            assertThrows(ErrorValue.class, () -> encoding.byteArrayToString(s, utf8, true, "no-such-charset", true));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.encoding"));
    }
}
