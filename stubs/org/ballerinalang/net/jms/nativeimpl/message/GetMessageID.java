// Stand-in for the JMS native GetMessageID, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetMessageID {

    public static Object getMessageID(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> JmsObjects.message(message).getJMSMessageID());
    }
}
