// Stand-in for the Artemis producer's native send, written from its caller ballerina.artemis.Producer.
package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Send {

    /** Sends the message to the producer's address; () or the module's error. */
    public static Object externSend(Strand strand, ObjectValue producer, ObjectValue message) {
        try {
            ArtemisState.producer(producer).send(ArtemisState.message(message));
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
