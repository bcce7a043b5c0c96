// Stand-in for the JMS native GetReplyTo, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import jakarta.jms.Destination;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetReplyTo {

    public static Object getReplyTo(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> {
            Destination replyTo = JmsObjects.message(message).getJMSReplyTo();
            return replyTo == null ? null : JmsObjects.newDestination(strand, replyTo);
        });
    }
}
