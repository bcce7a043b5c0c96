// Stand-in for the Artemis session's native isClosed, written from its caller ballerina.artemis.Session.
package org.ballerinalang.messaging.artemis.externimpl.session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class IsClosed {

    public static boolean isClosed(Strand strand, ObjectValue session) {
        return ArtemisState.session(session).session.isClosed();
    }
}
