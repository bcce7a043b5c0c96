// Stand-in for the JMS native Receive, written from its caller caltelin.jms.DurableTopicSubscriberCaller.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber.action;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class Receive {

    public static Object receive(Strand strand, ObjectValue caller, long timeout) {
        return JmsObjects.receive(strand, caller, timeout);
    }
}
