// Stand-in for the io native WriteString, written from its caller ballerina.io.WritableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteString {

    /** Writes the string's bytes in the encoding; () or an IOError. */
    public static Object writeString(Strand strand, ObjectValue channel, String value, String encoding) {
        try {
            byte[] bytes = value.getBytes(Charset.forName(encoding));
            return DataChannel.write(channel, DataChannel.buffer(channel, bytes.length).put(bytes));
        } catch (ErrorValue | IllegalCharsetNameException | UnsupportedCharsetException e) {
            return NativeChannels.error(e);
        }
    }
}
