// Stand-in for the crypto native DecryptAesEcb, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import javax.crypto.Cipher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class DecryptAesEcb {

    public static Object decryptAesEcb(Strand strand, ArrayValue input, ArrayValue key, Object padding) {
        return CryptoNatives.aes(Cipher.DECRYPT_MODE, "ECB", input, key, null, padding, 0);
    }
}
