// Stand-in for the Artemis message's native saveToWritableByteChannel, written from its caller ballerina.artemis.Message.
package org.ballerinalang.messaging.artemis.externimpl.message;

import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;
import org.ballerinalang.stdlib.io.nativeimpl.NativeChannels;

public class SaveToWritableByteChannel {

    /**
     * Writes the message body to the io channel, waiting for a streamed (large) message's body to
     * arrive in full; () or the module's error.
     */
    public static Object saveToWritableByteChannel(Strand strand, ObjectValue message, ObjectValue channel) {
        try {
            ArtemisState.message(message).saveToOutputStream(
                    Channels.newOutputStream(NativeChannels.javaChannel(channel, WritableByteChannel.class)));
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
