// Stand-in for the crypto native DecryptAesGcm, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import javax.crypto.Cipher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class DecryptAesGcm {

    public static Object decryptAesGcm(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding,
            long tagSize) {
        return CryptoNatives.aes(Cipher.DECRYPT_MODE, "GCM", input, key, iv, padding, tagSize);
    }
}
