// Stand-in for the crypto native VerifyRsaSha256Signature, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class VerifyRsaSha256Signature {

    public static Object verifyRsaSha256Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValue publicKey) {
        return CryptoNatives.verify("SHA256withRSA", data, signature, publicKey);
    }
}
