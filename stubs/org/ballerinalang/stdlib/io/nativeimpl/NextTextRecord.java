// Stand-in for the io native NextTextRecord, written from its caller ballerina.io.ReadableTextRecordChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.util.List;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class NextTextRecord {

    /** The next record's fields as string[]; an EoF IOError when none is left. */
    public static Object getNext(Strand strand, ObjectValue channel) {
        try {
            List<String> record = NativeChannels.get(channel, TextRecords.In.class).next();
            if (record == null) {
                return NativeChannels.error(NativeChannels.EOF);
            }
            return new ArrayValue(record.toArray(new String[0]));
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
