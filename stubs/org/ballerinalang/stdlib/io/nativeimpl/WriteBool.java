// Stand-in for the io native WriteBool, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteBool {

    /** Writes a boolean, one byte; () or an IOError. */
    public static Object writeBool(Strand strand, ObjectValue channel, boolean value) {
        try {
            return DataChannel.write(channel, DataChannel.buffer(channel, 1).put((byte) (value ? 1 : 0)));
        } catch (ErrorValue e) {
            return e;
        }
    }
}
