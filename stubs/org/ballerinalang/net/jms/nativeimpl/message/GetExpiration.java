// Stand-in for the JMS native GetExpiration, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetExpiration {

    public static Object getExpiration(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> JmsObjects.message(message).getJMSExpiration());
    }
}
