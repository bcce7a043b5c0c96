// Stand-in for the io native CreateWritableCharacterChannel, written from its caller ballerina.io.WritableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateWritableCharacterChannel {

    /** Encodes characters with the charset onto the byte channel; an unknown charset is an IOError panic. */
    public static void init(Strand strand, ObjectValue characterChannel, ObjectValue byteChannel, String charset) {
        WritableByteChannel out = NativeChannels.get(byteChannel, WritableByteChannel.class);
        try {
            NativeChannels.put(characterChannel, Channels.newWriter(out, Charset.forName(charset).newEncoder(), -1));
        } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
            throw NativeChannels.error("Unsupported charset: " + charset);
        }
    }
}
