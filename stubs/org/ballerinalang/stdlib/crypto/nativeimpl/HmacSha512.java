// Stand-in for the crypto native HmacSha512, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HmacSha512 {

    public static ArrayValue hmacSha512(Strand strand, ArrayValue data, ArrayValue key) {
        return CryptoNatives.hmac("HmacSHA512", data, key);
    }
}
