// Stand-in for the crypto native VerifyRsaMd5Signature, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class VerifyRsaMd5Signature {

    public static Object verifyRsaMd5Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValue publicKey) {
        return CryptoNatives.verify("MD5withRSA", data, signature, publicKey);
    }
}
