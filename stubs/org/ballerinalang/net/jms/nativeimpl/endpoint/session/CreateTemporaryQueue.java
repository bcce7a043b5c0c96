// Stand-in for the JMS native CreateTemporaryQueue, written from its caller caltelin.jms.Session.
package org.ballerinalang.net.jms.nativeimpl.endpoint.session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateTemporaryQueue {

    public static Object createTemporaryQueue(Strand strand, ObjectValue session) {
        return JmsObjects.result(() -> JmsObjects.newDestination(strand,
                JmsObjects.session(session).createTemporaryQueue()));
    }
}
