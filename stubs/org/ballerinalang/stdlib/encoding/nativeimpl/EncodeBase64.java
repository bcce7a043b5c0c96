// Stand-in for the encoding native EncodeBase64, written from its caller ballerina.encoding.encoding.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.util.Base64;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class EncodeBase64 {

    public static String encodeBase64(Strand strand, ArrayValue input) {
        return Base64.getEncoder().encodeToString(input.getBytes());
    }
}
