// Stand-in for the JMS native InitQueueSender, written from its caller caltelin.jms.QueueSender.
package org.ballerinalang.net.jms.nativeimpl.endpoint.queue.sender;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class InitQueueSender {

    public static void initQueueSender(Strand strand, ObjectValue sender, ObjectValue session, Object destination) {
        JmsObjects.initProducer(sender, session, destination, true);
    }
}
