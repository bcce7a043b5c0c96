// Stand-in for the crypto native SignRsaSha256, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SignRsaSha256 {

    public static Object signRsaSha256(Strand strand, ArrayValue data, MapValue privateKey) {
        return CryptoNatives.sign("SHA256withRSA", data, privateKey);
    }
}
