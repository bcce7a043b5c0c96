// Stand-in for the JMS native InitTopicPublisher, written from its caller caltelin.jms.TopicPublisher.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.publisher;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class InitTopicPublisher {

    public static void initTopicPublisher(Strand strand, ObjectValue sender, ObjectValue session, Object destination) {
        JmsObjects.initProducer(sender, session, destination, false);
    }
}
