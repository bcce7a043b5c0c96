// Stand-in for the crypto native HmacSha256, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HmacSha256 {

    public static ArrayValue hmacSha256(Strand strand, ArrayValue data, ArrayValue key) {
        return CryptoNatives.hmac("HmacSHA256", data, key);
    }
}
