// Stand-in for the crypto native DecryptRsaEcb, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import javax.crypto.Cipher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class DecryptRsaEcb {

    /** RSA in ECB mode with a PrivateKey or PublicKey record and a padding name; bytes or a CryptoError. */
    public static Object decryptRsaEcb(Strand strand, ArrayValue input, Object key, Object padding) {
        return CryptoNatives.rsa(Cipher.DECRYPT_MODE, input, key, padding);
    }
}
