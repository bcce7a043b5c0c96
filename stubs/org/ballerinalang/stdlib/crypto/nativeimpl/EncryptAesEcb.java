// Stand-in for the crypto native EncryptAesEcb, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import javax.crypto.Cipher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class EncryptAesEcb {

    public static Object encryptAesEcb(Strand strand, ArrayValue input, ArrayValue key, Object padding) {
        return CryptoNatives.aes(Cipher.ENCRYPT_MODE, "ECB", input, key, null, padding, 0);
    }
}
