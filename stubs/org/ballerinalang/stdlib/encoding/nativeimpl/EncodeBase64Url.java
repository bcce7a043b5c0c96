// Stand-in for the encoding native EncodeBase64Url, written from its caller ballerina.encoding.encoding.
package org.ballerinalang.stdlib.encoding.nativeimpl;

import java.util.Base64;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class EncodeBase64Url {

    public static String encodeBase64Url(Strand strand, ArrayValue input) {
        return Base64.getUrlEncoder().encodeToString(input.getBytes());
    }
}
