// Stand-in for the JMS native CreateSubscriber, written from its caller caltelin.jms.DurableTopicListener.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber;

import jakarta.jms.Session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateSubscriber {

    public static Object createSubscriber(Strand strand, ObjectValue listener, ObjectValue session, String topic,
            String messageSelector, String subscriberName) {
        return JmsObjects.result(() -> {
            Session jmsSession = JmsObjects.session(session);
            String selector = messageSelector.isEmpty() ? null : messageSelector;
            JmsObjects.addReceiver(listener, jmsSession, () -> jmsSession.createDurableSubscriber(
                    jmsSession.createTopic(topic), subscriberName, selector, false));
            return null;
        });
    }
}
