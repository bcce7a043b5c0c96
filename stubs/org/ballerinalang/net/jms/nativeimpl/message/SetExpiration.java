// Stand-in for the JMS native SetExpiration, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetExpiration {

    public static Object setExpiration(Strand strand, ObjectValue message, long expiration) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setJMSExpiration(expiration);
            return null;
        });
    }
}
