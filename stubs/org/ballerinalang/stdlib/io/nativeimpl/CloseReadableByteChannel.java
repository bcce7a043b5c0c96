// Stand-in for the io native CloseReadableByteChannel, written from its caller ballerina.io.ReadableByteChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CloseReadableByteChannel {

    public static Object close(Strand strand, ObjectValue channel) {
        return NativeChannels.close(channel);
    }
}
