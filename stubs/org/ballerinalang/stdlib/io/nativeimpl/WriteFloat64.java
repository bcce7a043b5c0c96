// Stand-in for the io native WriteFloat64, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteFloat64 {

    /** Writes a 64-bit float; () or an IOError. */
    public static Object writeFloat64(Strand strand, ObjectValue channel, double value) {
        try {
            return DataChannel.write(channel, DataChannel.buffer(channel, 8).putDouble(value));
        } catch (ErrorValue e) {
            return e;
        }
    }
}
