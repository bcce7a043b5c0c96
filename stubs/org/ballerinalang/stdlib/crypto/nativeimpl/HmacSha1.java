// Stand-in for the crypto native HmacSha1, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HmacSha1 {

    public static ArrayValue hmacSha1(Strand strand, ArrayValue data, ArrayValue key) {
        return CryptoNatives.hmac("HmacSHA1", data, key);
    }
}
