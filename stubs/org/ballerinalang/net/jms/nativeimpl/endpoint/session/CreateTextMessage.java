// Stand-in for the JMS native CreateTextMessage, written from its caller caltelin.jms.Session.
package org.ballerinalang.net.jms.nativeimpl.endpoint.session;

import jakarta.jms.Session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateTextMessage {

    public static Object createTextMessage(Strand strand, ObjectValue session, String content) {
        return JmsObjects.result(() -> {
            Session jmsSession = JmsObjects.session(session);
            return JmsObjects.newMessage(strand, jmsSession.createTextMessage(content), jmsSession);
        });
    }
}
