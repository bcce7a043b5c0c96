// Stand-in for the JMS native RegisterMessageListener, written from its caller caltelin.jms.TopicListener.
package org.ballerinalang.net.jms.nativeimpl.endpoint.topic.subscriber;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class RegisterMessageListener {

    public static Object registerListener(Strand strand, ObjectValue listener, ObjectValue service) {
        return JmsObjects.registerListener(strand, listener, service);
    }
}
