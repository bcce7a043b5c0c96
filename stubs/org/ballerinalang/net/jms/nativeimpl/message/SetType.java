// Stand-in for the JMS native SetType, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetType {

    public static Object setType(Strand strand, ObjectValue message, String type) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setJMSType(type);
            return null;
        });
    }
}
