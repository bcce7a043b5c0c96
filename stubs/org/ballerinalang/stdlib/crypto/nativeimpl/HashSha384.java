// Stand-in for the crypto native HashSha384, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HashSha384 {

    public static ArrayValue hashSha384(Strand strand, ArrayValue data) {
        return CryptoNatives.digest("SHA-384", data);
    }
}
