// Stand-in for the crypto native SignRsaMd5, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SignRsaMd5 {

    public static Object signRsaMd5(Strand strand, ArrayValue data, MapValue privateKey) {
        return CryptoNatives.sign("MD5withRSA", data, privateKey);
    }
}
