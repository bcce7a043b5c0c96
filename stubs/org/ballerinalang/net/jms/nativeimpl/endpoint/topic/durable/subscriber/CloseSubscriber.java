// Stand-in for the JMS native CloseSubscriber, written from its caller caltelin.jms.DurableTopicListener.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.durable.subscriber;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CloseSubscriber {

    public static Object closeSubscriber(Strand strand, ObjectValue listener) {
        return JmsObjects.close(listener);
    }
}
