// Stand-in for the io native CloseReadableRecordChannel, written from its caller ballerina.io.ReadableTextRecordChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CloseReadableRecordChannel {

    public static Object close(Strand strand, ObjectValue channel) {
        return NativeChannels.close(channel);
    }
}
