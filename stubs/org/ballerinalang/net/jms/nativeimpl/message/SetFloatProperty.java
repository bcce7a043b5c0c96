// Stand-in for the JMS native SetFloatProperty, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetFloatProperty {

    public static Object setFloatProperty(Strand strand, ObjectValue message, String key, double value) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setDoubleProperty(key, value);
            return null;
        });
    }
}
