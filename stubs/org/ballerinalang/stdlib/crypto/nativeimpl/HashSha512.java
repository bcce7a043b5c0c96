// Stand-in for the crypto native HashSha512, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class HashSha512 {

    public static ArrayValue hashSha512(Strand strand, ArrayValue data) {
        return CryptoNatives.digest("SHA-512", data);
    }
}
