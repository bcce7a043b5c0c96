// Stand-in for the JMS native CreateQueue, written from its caller caltelin.jms.Session.
package org.ballerinalang.net.jms.nativeimpl.endpoint.session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateQueue {

    public static Object createQueue(Strand strand, ObjectValue session, String name) {
        return JmsObjects.result(() -> JmsObjects.newDestination(strand,
                JmsObjects.session(session).createQueue(name)));
    }
}
