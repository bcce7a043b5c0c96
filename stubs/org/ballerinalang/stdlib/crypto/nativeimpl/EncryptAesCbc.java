// Stand-in for the crypto native EncryptAesCbc, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import javax.crypto.Cipher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class EncryptAesCbc {

    public static Object encryptAesCbc(Strand strand, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding) {
        return CryptoNatives.aes(Cipher.ENCRYPT_MODE, "CBC", input, key, iv, padding, 0);
    }
}
