// Stand-in for the io native CreateWritableDelimitedRecordChannel, written from its caller ballerina.io.WritableTextRecordChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.Writer;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateWritableDelimitedRecordChannel {

    /** Writes records to the character channel: format "csv", "tdf", or "default" with the separators. */
    public static void init(Strand strand, ObjectValue recordChannel, ObjectValue characterChannel, String recordSeparator,
            String fieldSeparator, String format) {
        Writer writer = NativeChannels.get(characterChannel, Writer.class);
        NativeChannels.put(recordChannel, new TextRecords.Out(writer, fieldSeparator, recordSeparator, format));
    }
}
