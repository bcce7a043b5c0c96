// Stand-in for the JMS native SetBooleanProperty, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetBooleanProperty {

    public static Object setBooleanProperty(Strand strand, ObjectValue message, String key, boolean value) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setBooleanProperty(key, value);
            return null;
        });
    }
}
