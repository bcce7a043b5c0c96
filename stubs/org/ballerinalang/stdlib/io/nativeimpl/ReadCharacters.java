// Stand-in for the io native ReadCharacters, written from its caller ballerina.io.ReadableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.io.Reader;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ReadCharacters {

    /** Up to {@code numberOfChars} characters; an EoF IOError when none are left. */
    public static Object read(Strand strand, ObjectValue channel, long numberOfChars) {
        try {
            Reader reader = NativeChannels.get(channel, Reader.class);
            char[] chars = new char[(int) numberOfChars];
            int count = 0;
            while (count < chars.length) {
                int read = reader.read(chars, count, chars.length - count);
                if (read < 0) {
                    break;
                }
                count += read;
            }
            if (count == 0 && chars.length > 0) {
                return NativeChannels.error(NativeChannels.EOF);
            }
            return new String(chars, 0, count);
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }

    /** All characters left in the channel. */
    static String readAll(ObjectValue channel) throws IOException {
        Reader reader = NativeChannels.get(channel, Reader.class);
        StringBuilder text = new StringBuilder();
        char[] chars = new char[8192];
        for (int read; (read = reader.read(chars)) >= 0; ) {
            text.append(chars, 0, read);
        }
        return text.toString();
    }
}
