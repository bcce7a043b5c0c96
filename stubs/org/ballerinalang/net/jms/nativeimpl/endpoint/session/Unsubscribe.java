// Stand-in for the JMS native Unsubscribe, written from its caller caltelin.jms.Session.
package org.ballerinalang.net.jms.nativeimpl.endpoint.session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class Unsubscribe {

    public static Object unsubscribe(Strand strand, ObjectValue session, String subscriptionId) {
        return JmsObjects.result(() -> {
            JmsObjects.session(session).unsubscribe(subscriptionId);
            return null;
        });
    }
}
