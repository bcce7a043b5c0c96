// Stand-in for the crypto native VerifyRsaSha384Signature, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class VerifyRsaSha384Signature {

    public static Object verifyRsaSha384Signature(Strand strand, ArrayValue data, ArrayValue signature, MapValue publicKey) {
        return CryptoNatives.verify("SHA384withRSA", data, signature, publicKey);
    }
}
