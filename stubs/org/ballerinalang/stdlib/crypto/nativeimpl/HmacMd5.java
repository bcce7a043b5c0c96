// Stand-in for the crypto native HmacMd5, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HmacMd5 {

    public static ArrayValue hmacMd5(Strand strand, ArrayValue data, ArrayValue key) {
        return CryptoNatives.hmac("HmacMD5", data, key);
    }
}
