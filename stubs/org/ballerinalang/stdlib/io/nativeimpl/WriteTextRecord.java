// Stand-in for the io native WriteTextRecord, written from its caller ballerina.io.WritableTextRecordChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WriteTextRecord {

    /** Writes one record of fields; () or an IOError. */
    public static Object write(Strand strand, ObjectValue channel, ArrayValue record) {
        try {
            NativeChannels.get(channel, TextRecords.Out.class).write(record.getValues());
            return null;
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }
}
