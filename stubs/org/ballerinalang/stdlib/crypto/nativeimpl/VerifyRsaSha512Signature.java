// Stand-in for the crypto native VerifyRsaSha512Signature, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class VerifyRsaSha512Signature {

    public static Object verifyRsaSha512Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValue publicKey) {
        return CryptoNatives.verify("SHA512withRSA", data, signature, publicKey);
    }
}
