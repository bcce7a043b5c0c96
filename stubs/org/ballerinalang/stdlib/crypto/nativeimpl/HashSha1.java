// Stand-in for the crypto native HashSha1, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HashSha1 {

    public static ArrayValue hashSha1(Strand strand, ArrayValue data) {
        return CryptoNatives.digest("SHA-1", data);
    }
}
