// Stand-in for the JMS native Send, written from its caller caltelin.jms.TopicPublisher.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.publisher.action;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class Send {

    public static Object send(Strand strand, ObjectValue sender, ObjectValue message) {
        return JmsObjects.send(sender, message);
    }
}
