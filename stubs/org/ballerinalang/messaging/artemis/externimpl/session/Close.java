// Stand-in for the Artemis session's native close, written from its caller ballerina.artemis.Session.
package org.ballerinalang.messaging.artemis.externimpl.session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Close {

    /** Closes the session; () or the module's error. */
    public static Object close(Strand strand, ObjectValue session) {
        try {
            ArtemisState.session(session).session.close();
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
