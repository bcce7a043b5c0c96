// Stand-in for the crypto native HashSha256, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HashSha256 {

    public static ArrayValue hashSha256(Strand strand, ArrayValue data) {
        return CryptoNatives.digest("SHA-256", data);
    }
}
