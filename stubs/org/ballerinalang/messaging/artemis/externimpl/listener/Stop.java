// Stand-in for the Artemis listener's native stop, written from its caller ballerina.artemis.Listener.
package org.ballerinalang.messaging.artemis.externimpl.listener;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Stop {

    /**
     * Closes the consumers of the attached services (messages not acknowledged go back to their
     * queue), and the session and connection that the listener made for itself. () or the
     * module's error.
     */
    public static Object stop(Strand strand, ObjectValue listener) {
        try {
            for (ListenerState.Attached attached : ListenerState.detachAll(listener)) {
                ArtemisState.consumer(attached.consumer).consumer.close();
            }
            ObjectValue session = (ObjectValue) listener.get("session");
            if (Boolean.TRUE.equals(session.get("anonymousSession"))) {
                ArtemisState.closeSession(session);
            }
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
