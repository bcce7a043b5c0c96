// Stand-in for the io native CreateWritableDataChannel, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.nio.channels.WritableByteChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateWritableDataChannel {

    /** Binds the data channel to the byte channel, with byte order "BE" or "LE". */
    public static void init(Strand strand, ObjectValue dataChannel, ObjectValue byteChannel, Object byteOrder) {
        DataChannel.open(dataChannel, byteChannel, byteOrder, WritableByteChannel.class);
    }
}
