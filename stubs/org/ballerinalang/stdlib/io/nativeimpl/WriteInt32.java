// Stand-in for the io native WriteInt32, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteInt32 {

    /** Writes a 32-bit signed int; () or an IOError. */
    public static Object writeInt32(Strand strand, ObjectValue channel, long value) {
        try {
            return DataChannel.write(channel, DataChannel.buffer(channel, 4).putInt((int) value));
        } catch (ErrorValue e) {
            return e;
        }
    }
}
