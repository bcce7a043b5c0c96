// Stand-in for the io native WriteVarInt, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteVarInt {

    /** Writes a var-int; () or an IOError. */
    public static Object writeVarInt(Strand strand, ObjectValue channel, long value) {
        return DataChannel.writeVarInt(channel, value);
    }
}
