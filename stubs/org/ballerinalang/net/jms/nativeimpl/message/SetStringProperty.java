// Stand-in for the JMS native SetStringProperty, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetStringProperty {

    public static Object setStringProperty(Strand strand, ObjectValue message, String key, String value) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setStringProperty(key, value);
            return null;
        });
    }
}
