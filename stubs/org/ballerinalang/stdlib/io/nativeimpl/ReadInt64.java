// Stand-in for the io native ReadInt64, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadInt64 {

    /** Reads a 64-bit signed int; an IOError at the end of the channel. */
    public static Object readInt64(Strand strand, ObjectValue channel) {
        try {
            return DataChannel.read(channel, 8).getLong();
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
