// Helper of the io native stand-ins: the byte channel and byte order behind a data channel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Fixed-size values in the channel's byte order ("BE" big endian, "LE" little endian). A var-int
 * is written seven bits a byte, lowest bits first, the high bit set on every byte but the last.
 */
final class DataChannel implements Closeable {
    private final Closeable channel;
    private final ByteOrder order;

    private DataChannel(Closeable channel, Object byteOrder) {
        this.channel = channel;
        this.order = "LE".equals(byteOrder) ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }

    static void open(ObjectValue dataChannel, ObjectValue byteChannel, Object byteOrder, Class<? extends Closeable> kind) {
        NativeChannels.put(dataChannel, new DataChannel(NativeChannels.get(byteChannel, kind), byteOrder));
    }

    /** The next {@code n} bytes, in the channel's byte order. */
    static ByteBuffer read(ObjectValue dataChannel, int n) throws IOException {
        DataChannel data = NativeChannels.get(dataChannel, DataChannel.class);
        return ByteBuffer.wrap(NativeChannels.readFully((ReadableByteChannel) data.channel, n)).order(data.order);
    }

    static long readVarInt(ObjectValue dataChannel) throws IOException {
        DataChannel data = NativeChannels.get(dataChannel, DataChannel.class);
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = NativeChannels.readFully((ReadableByteChannel) data.channel, 1)[0];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** A buffer of {@code n} bytes in the channel's byte order, to fill and hand to {@link #write}. */
    static ByteBuffer buffer(ObjectValue dataChannel, int n) {
        return ByteBuffer.allocate(n).order(NativeChannels.get(dataChannel, DataChannel.class).order);
    }

    /** Writes the buffer; () or an IOError. */
    static Object write(ObjectValue dataChannel, ByteBuffer buffer) {
        try {
            DataChannel data = NativeChannels.get(dataChannel, DataChannel.class);
            buffer.flip();
            NativeChannels.writeFully((WritableByteChannel) data.channel, buffer);
            return null;
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }

    static Object writeVarInt(ObjectValue dataChannel, long value) {
        ByteBuffer buffer;
        try {
            buffer = buffer(dataChannel, 10);
        } catch (ErrorValue e) {
            return e;
        }
        do {
            byte b = (byte) (value & 0x7F);
            value >>>= 7;
            buffer.put(value != 0 ? (byte) (b | 0x80) : b);
        } while (value != 0);
        return write(dataChannel, buffer);
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
