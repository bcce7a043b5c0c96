// Stand-in for the io native Base64Encode, written from its caller ballerina.io.ReadableByteChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Base64;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Base64Encode {

    /** A new ReadableByteChannel over the base64 encoding of what is left in this one. */
    public static Object base64Encode(Strand strand, ObjectValue channel) {
        try {
            byte[] encoded = Base64.getEncoder().encode(readAll(channel));
            return NativeChannels.readableByteChannel(strand, Channels.newChannel(new ByteArrayInputStream(encoded)));
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }

    static byte[] readAll(ObjectValue channel) throws IOException {
        ReadableByteChannel in = NativeChannels.get(channel, ReadableByteChannel.class);
        InputStream stream = Channels.newInputStream(in);
        return stream.readAllBytes();
    }
}
