// Stand-in for the JMS native GetBooleanProperty, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetBooleanProperty {

    public static Object getBooleanProperty(Strand strand, ObjectValue message, String key) {
        return JmsObjects.result(() -> JmsObjects.message(message).getBooleanProperty(key));
    }
}
