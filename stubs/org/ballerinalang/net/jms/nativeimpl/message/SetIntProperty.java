// Stand-in for the JMS native SetIntProperty, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetIntProperty {

    public static Object setIntProperty(Strand strand, ObjectValue message, String key, long value) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setLongProperty(key, value);
            return null;
        });
    }
}
