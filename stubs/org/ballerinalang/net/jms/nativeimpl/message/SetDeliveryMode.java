// Stand-in for the JMS native SetDeliveryMode, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetDeliveryMode {

    public static Object setDeliveryMode(Strand strand, ObjectValue message, long mode) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setJMSDeliveryMode((int) mode);
            return null;
        });
    }
}
