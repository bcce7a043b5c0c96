// Stand-in for the JMS native GetRedelivered, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetRedelivered {

    public static Object getRedelivered(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> JmsObjects.message(message).getJMSRedelivered());
    }
}
