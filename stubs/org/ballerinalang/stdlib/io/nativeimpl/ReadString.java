// Stand-in for the io native ReadString, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadString {

    /** The next {@code nBytes} bytes decoded with the encoding; an IOError at the end of the channel. */
    public static Object readString(Strand strand, ObjectValue channel, long nBytes, String encoding) {
        try {
            return Charset.forName(encoding).decode(DataChannel.read(channel, (int) nBytes)).toString();
        } catch (IOException | ErrorValue | IllegalCharsetNameException | UnsupportedCharsetException e) {
            return NativeChannels.error(e);
        }
    }
}
