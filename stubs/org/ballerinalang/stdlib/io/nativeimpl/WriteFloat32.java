// Stand-in for the io native WriteFloat32, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteFloat32 {

    /** Writes a 32-bit float; () or an IOError. */
    public static Object writeFloat32(Strand strand, ObjectValue channel, double value) {
        try {
            return DataChannel.write(channel, DataChannel.buffer(channel, 4).putFloat((float) value));
        } catch (ErrorValue e) {
            return e;
        }
    }
}
