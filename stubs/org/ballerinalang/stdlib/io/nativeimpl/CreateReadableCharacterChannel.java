// Stand-in for the io native CreateReadableCharacterChannel, written from its caller ballerina.io.ReadableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateReadableCharacterChannel {

    /** Decodes the byte channel's bytes with the charset; an unknown charset is an IOError panic. */
    public static void init(Strand strand, ObjectValue characterChannel, ObjectValue byteChannel, String charset) {
        ReadableByteChannel in = NativeChannels.get(byteChannel, ReadableByteChannel.class);
        try {
            NativeChannels.put(characterChannel, Channels.newReader(in, Charset.forName(charset).newDecoder(), -1));
        } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
            throw NativeChannels.error("Unsupported charset: " + charset);
        }
    }
}
