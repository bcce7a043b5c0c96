// Stand-in for the JMS native SetPriority, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetPriority {

    public static Object setPriority(Strand strand, ObjectValue message, long priority) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setJMSPriority((int) priority);
            return null;
        });
    }
}
