// Stand-in for the crypto native HashMd5, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HashMd5 {

    public static ArrayValue hashMd5(Strand strand, ArrayValue data) {
        return CryptoNatives.digest("MD5", data);
    }
}
