// Stand-in for the Artemis message's native acknowledge, written from its caller ballerina.artemis.Message.
package org.ballerinalang.messaging.artemis.externimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Acknowledge {

    /** Acknowledges a received message to the broker; () or the module's error. */
    public static Object acknowledge(Strand strand, ObjectValue message) {
        try {
            ArtemisState.message(message).acknowledge();
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
