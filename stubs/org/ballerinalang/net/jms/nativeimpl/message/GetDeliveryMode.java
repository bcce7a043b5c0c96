// Stand-in for the JMS native GetDeliveryMode, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetDeliveryMode {

    public static Object getDeliveryMode(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> (long) JmsObjects.message(message).getJMSDeliveryMode());
    }
}
