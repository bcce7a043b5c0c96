// Stand-in for the io native ReadBytes, written from its caller ballerina.io.ReadableByteChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.Arrays;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadBytes {

    /** At most {@code nBytes} bytes as {@code [byte[], int]}; an EoF IOError at the end. */
    public static Object read(Strand strand, ObjectValue channel, long nBytes) {
        try {
            ReadableByteChannel in = NativeChannels.get(channel, ReadableByteChannel.class);
            ByteBuffer buffer = ByteBuffer.allocate((int) nBytes);
            int read = in.read(buffer);
            if (read < 0) {
                return NativeChannels.error(NativeChannels.EOF);
            }
            ArrayValue result = new ArrayValue(new BArrayType(BTypes.typeAny, -1), -1);
            result.add(0, new ArrayValue(Arrays.copyOf(buffer.array(), read)));
            result.add(1, (long) read);
            return result;
        } catch (IOException | ErrorValue | IllegalArgumentException e) {
            return NativeChannels.error(e);
        }
    }
}
