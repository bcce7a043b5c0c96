/*
 * Checks the two mime error builders. Each returns an error with its own reason, a frozen detail
 * map holding the message, and a type that separates encoding errors from decoding errors; the
 * module's program is also run.
 */
package ballerina.mime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class MimeTest {

    @Test
    void errorBuildersGiveTheirReasonAndMessage() {
        OnStrand.run(s -> {
            ___init.ballerina_mime__init_(s);
            // An encoding error matches EncodeError but not DecodeError, so callers can branch on
            // the two types.
            ErrorValue encoding = mime_errors.prepareEncodingErrorWithDetail(s, "cannot encode", true);
            assertEquals("{ballerina/mime}EncodingFailed", encoding.getReason());
            assertEquals("cannot encode", ((MapValue<?, ?>) encoding.getDetails()).get("message"));
            // The detail map is frozen, so the message cannot be changed after the error is built.
            assertTrue(((MapValue<?, ?>) encoding.getDetails()).isFrozen());
            assertTrue(TypeChecker.checkIsType(encoding, ___init.$type$EncodeError));
            assertFalse(TypeChecker.checkIsType(encoding, ___init.$type$DecodeError));

            ErrorValue decoding = mime_errors.prepareDecodingErrorWithDetail(s, "cannot decode", true);
            assertEquals("{ballerina/mime}DecodingFailed", decoding.getReason());
            assertEquals("cannot decode", ((MapValue<?, ?>) decoding.getDetails()).get("message"));
            assertTrue(TypeChecker.checkIsType(decoding, ___init.$type$DecodeError));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Programs.runMain must return an empty string for this module's program.
        assertEquals("", Programs.runMain("ballerina.mime"));
    }
}
