// Stand-in for the JMS native SetReplyTo, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;
import org.ballerinalang.net.jms.JmsObjects.Held;

public class SetReplyTo {

    public static Object setReplyTo(Strand strand, ObjectValue message, ObjectValue replyTo) {
        return JmsObjects.result(() -> {
            Held held = JmsObjects.held(message);
            held.message().setJMSReplyTo(JmsObjects.destination(held.session(), replyTo, true));
            return null;
        });
    }
}
