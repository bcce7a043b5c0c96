// Stand-in for the io native that opens a byte channel over bytes in memory, written from its caller ballerina.io.StringReader.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.ByteArrayInputStream;
import java.nio.channels.Channels;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class CreateReadableChannel {

    /** A ReadableByteChannel reading the bytes. */
    public static Object createReadableChannel(Strand strand, ArrayValue content) {
        return NativeChannels.readableByteChannel(strand, Channels.newChannel(new ByteArrayInputStream(content.getBytes())));
    }
}
