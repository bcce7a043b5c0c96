// Stand-in for the io native ReadInt16, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadInt16 {

    /** Reads a 16-bit signed int; an IOError at the end of the channel. */
    public static Object readInt16(Strand strand, ObjectValue channel) {
        try {
            return (long) DataChannel.read(channel, 2).getShort();
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
