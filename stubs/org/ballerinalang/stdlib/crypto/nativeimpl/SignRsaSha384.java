// Stand-in for the crypto native SignRsaSha384, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class SignRsaSha384 {

    public static Object signRsaSha384(Strand strand, ArrayValue data, MapValue privateKey) {
        return CryptoNatives.sign("SHA384withRSA", data, privateKey);
    }
}
