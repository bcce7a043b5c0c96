// Stand-in for the io native CloseWritableByteChannel, written from its caller ballerina.io.WritableByteChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CloseWritableByteChannel {

    public static Object close(Strand strand, ObjectValue channel) {
        return NativeChannels.close(channel);
    }
}
