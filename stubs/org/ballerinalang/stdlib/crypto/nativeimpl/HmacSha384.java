// Stand-in for the crypto native HmacSha384, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HmacSha384 {

    public static ArrayValue hmacSha384(Strand strand, ArrayValue data, ArrayValue key) {
        return CryptoNatives.hmac("HmacSHA384", data, key);
    }
}
