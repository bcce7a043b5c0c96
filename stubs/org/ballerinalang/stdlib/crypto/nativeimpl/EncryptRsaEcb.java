// Stand-in for the crypto native EncryptRsaEcb, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import javax.crypto.Cipher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class EncryptRsaEcb {

    /** RSA in ECB mode with a PrivateKey or PublicKey record and a padding name; bytes or a CryptoError. */
    public static Object encryptRsaEcb(Strand strand, ArrayValue input, Object key, Object padding) {
        return CryptoNatives.rsa(Cipher.ENCRYPT_MODE, input, key, padding);
    }
}
