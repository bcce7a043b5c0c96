// Stand-in for the io native WriteBytes, written from its caller ballerina.io.WritableByteChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteBytes {

    /** Writes the bytes from {@code offset} on; the number written or an IOError. */
    public static Object write(Strand strand, ObjectValue channel, ArrayValue content, long offset) {
        try {
            WritableByteChannel out = NativeChannels.get(channel, WritableByteChannel.class);
            byte[] bytes = content.getBytes();
            ByteBuffer buffer = ByteBuffer.wrap(bytes, (int) offset, bytes.length - (int) offset);
            NativeChannels.writeFully(out, buffer);
            return (long) (bytes.length - offset);
        } catch (IOException | ErrorValue | IndexOutOfBoundsException e) {
            return NativeChannels.error(e);
        }
    }
}
