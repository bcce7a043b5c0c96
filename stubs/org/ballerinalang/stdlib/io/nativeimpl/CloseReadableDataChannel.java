// Stand-in for the io native CloseReadableDataChannel, written from its caller ballerina.io.ReadableDataChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CloseReadableDataChannel {

    public static Object close(Strand strand, ObjectValue channel) {
        return NativeChannels.close(channel);
    }
}
