// Stand-in for the io native CloseReadableCharacterChannel, written from its caller ballerina.io.ReadableCharacterChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

public class CloseReadableCharacterChannel {

    public static Object close(Strand strand, ObjectValue channel) {
        return NativeChannels.close(channel);
    }
}
