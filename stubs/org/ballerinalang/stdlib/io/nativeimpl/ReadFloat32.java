// Stand-in for the io native ReadFloat32, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadFloat32 {

    /** Reads a 32-bit float; an IOError at the end of the channel. */
    public static Object readFloat32(Strand strand, ObjectValue channel) {
        try {
            return (double) DataChannel.read(channel, 4).getFloat();
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
