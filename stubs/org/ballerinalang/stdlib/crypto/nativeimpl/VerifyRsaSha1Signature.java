// Stand-in for the crypto native VerifyRsaSha1Signature, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class VerifyRsaSha1Signature {

    public static Object verifyRsaSha1Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValue publicKey) {
        return CryptoNatives.verify("SHA1withRSA", data, signature, publicKey);
    }
}
