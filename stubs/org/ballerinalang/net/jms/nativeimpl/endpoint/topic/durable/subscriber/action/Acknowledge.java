// Stand-in for the JMS native Acknowledge, written from its caller caltelin.jms.DurableTopicSubscriberCaller.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.action;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class Acknowledge {

    public static Object acknowledge(Strand strand, ObjectValue caller, ObjectValue message) {
        return JmsObjects.acknowledge(message);
    }
}
