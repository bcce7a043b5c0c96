// Stand-in for the io native HasNextTextRecord, written from its caller ballerina.io.ReadableTextRecordChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class HasNextTextRecord {

    /** Whether a record is left; a failed read is an IOError panic. */
    public static boolean hasNext(Strand strand, ObjectValue channel) {
        try {
            return NativeChannels.get(channel, TextRecords.In.class).hasNext();
        } catch (IOException e) {
            throw NativeChannels.error(e);
        }
    }
}
