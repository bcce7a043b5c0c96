// Stand-in for the io native WriteCharacters, written from its caller ballerina.io.WritableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.io.Writer;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteCharacters {

    /** Writes the content from {@code startOffset} on; the number of characters written or an IOError. */
    public static Object write(Strand strand, ObjectValue channel, String content, long startOffset) {
        try {
            String text = content.substring((int) startOffset);
            writeText(channel, text);
            return (long) text.length();
        } catch (IOException | ErrorValue | IndexOutOfBoundsException e) {
            return NativeChannels.error(e);
        }
    }

    static void writeText(ObjectValue channel, String text) throws IOException {
        Writer writer = NativeChannels.get(channel, Writer.class);
        writer.write(text);
        writer.flush();
    }
}
