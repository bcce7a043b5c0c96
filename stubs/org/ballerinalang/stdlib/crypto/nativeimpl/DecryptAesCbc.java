// Stand-in for the crypto native DecryptAesCbc, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import javax.crypto.Cipher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class DecryptAesCbc {

    public static Object decryptAesCbc(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return CryptoNatives.aes(Cipher.DECRYPT_MODE, "CBC", input, key, iv, padding, 0);
    }
}
