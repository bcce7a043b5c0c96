// Stand-in for the Artemis producer's native close, written from its caller ballerina.artemis.Producer.
package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Close {

    /**
     * Closes the producer, and the session and connection that it made for itself (its session is
     * marked anonymous); () or the module's error.
     */
    public static Object close(Strand strand, ObjectValue producer) {
        try {
            ArtemisState.producer(producer).close();
            ObjectValue session = (ObjectValue) producer.get("session");
            if (Boolean.TRUE.equals(session.get("anonymousSession"))) {
                ArtemisState.closeSession(session);
            }
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
