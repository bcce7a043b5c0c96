// Stand-in for the io native CreateReadableDataChannel, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.nio.channels.ReadableByteChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateReadableDataChannel {

    /** Binds the data channel to the byte channel, with byte order "BE" or "LE". */
    public static void init(Strand strand, ObjectValue dataChannel, ObjectValue byteChannel, Object byteOrder) {
        DataChannel.open(dataChannel, byteChannel, byteOrder, ReadableByteChannel.class);
    }
}
