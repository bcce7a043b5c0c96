// Stand-in for the io native Base64Decode, written from its caller ballerina.io.ReadableByteChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.util.Base64;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Base64Decode {

    /** A new ReadableByteChannel over the base64 decoding of what is left in this one. */
    public static Object base64Decode(Strand strand, ObjectValue channel) {
        try {
            byte[] decoded = Base64.getMimeDecoder().decode(Base64Encode.readAll(channel));
            return NativeChannels.readableByteChannel(strand, Channels.newChannel(new ByteArrayInputStream(decoded)));
        } catch (IOException | ErrorValue | IllegalArgumentException e) {
            return NativeChannels.error(e);
        }
    }
}
