// Stand-in for the io native WriteInt16, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteInt16 {

    /** Writes a 16-bit signed int; () or an IOError. */
    public static Object writeInt16(Strand strand, ObjectValue channel, long value) {
        try {
            return DataChannel.write(channel, DataChannel.buffer(channel, 2).putShort((short) value));
        } catch (ErrorValue e) {
            return e;
        }
    }
}
