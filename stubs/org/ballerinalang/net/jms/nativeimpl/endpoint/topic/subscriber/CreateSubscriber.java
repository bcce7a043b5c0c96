// Stand-in for the JMS native CreateSubscriber, written from its caller caltelin.jms.TopicListener.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber;

import jakarta.jms.Session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateSubscriber {

    public static void createSubscriber(Strand strand, ObjectValue listener, ObjectValue session,
            String messageSelector, Object destination) {
        JmsObjects.run(() -> {
            Session jmsSession = JmsObjects.session(session);
            String selector = messageSelector.isEmpty() ? null : messageSelector;
            JmsObjects.addReceiver(listener, jmsSession,
                    () -> jmsSession.createConsumer(JmsObjects.destination(jmsSession, destination, false), selector));
            return null;
        });
    }
}
