// Stand-in for the JMS native CreateQueueReceiver, written from its caller caltelin.jms.QueueListener.
package org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver;

import jakarta.jms.Session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateQueueReceiver {

    public static void createQueueReceiver(Strand strand, ObjectValue listener, ObjectValue session,
            String messageSelector, Object destination) {
        JmsObjects.run(() -> {
            Session jmsSession = JmsObjects.session(session);
            String selector = messageSelector.isEmpty() ? null : messageSelector;
            JmsObjects.addReceiver(listener, jmsSession,
                    () -> jmsSession.createConsumer(JmsObjects.destination(jmsSession, destination, true), selector));
            return null;
        });
    }
}
