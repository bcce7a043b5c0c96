// Stand-in for the io native ReadVarInt, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadVarInt {

    /** Reads a var-int; an IOError at the end of the channel. */
    public static Object readVarInt(Strand strand, ObjectValue channel) {
        try {
            return DataChannel.readVarInt(channel);
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
