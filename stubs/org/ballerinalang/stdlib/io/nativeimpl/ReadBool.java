// Stand-in for the io native ReadBool, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadBool {

    /** Reads a boolean, one byte; an IOError at the end of the channel. */
    public static Object readBool(Strand strand, ObjectValue channel) {
        try {
            return DataChannel.read(channel, 1).get() != 0;
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
