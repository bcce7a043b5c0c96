// Stand-in for the crypto native SignRsaSha512, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SignRsaSha512 {

    public static Object signRsaSha512(Strand strand, ArrayValue data, MapValue privateKey) {
        return CryptoNatives.sign("SHA512withRSA", data, privateKey);
    }
}
