// Stand-in for the io native CreateReadableDelimitedRecordChannel, written from its caller ballerina.io.ReadableTextRecordChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.Reader;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CreateReadableDelimitedRecordChannel {

    /** Reads records from the character channel: format "csv", "tdf", or "default" with the separators. */
    public static void init(Strand strand, ObjectValue recordChannel, ObjectValue characterChannel, String fieldSeparator,
            String recordSeparator, String format) {
        Reader reader = NativeChannels.get(characterChannel, Reader.class);
        NativeChannels.put(recordChannel, new TextRecords.In(reader, fieldSeparator, recordSeparator, format));
    }
}
