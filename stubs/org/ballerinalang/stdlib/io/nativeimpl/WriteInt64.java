// Stand-in for the io native WriteInt64, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteInt64 {

    /** Writes a 64-bit signed int; () or an IOError. */
    public static Object writeInt64(Strand strand, ObjectValue channel, long value) {
        try {
            return DataChannel.write(channel, DataChannel.buffer(channel, 8).putLong(value));
        } catch (ErrorValue e) {
            return e;
        }
    }
}
