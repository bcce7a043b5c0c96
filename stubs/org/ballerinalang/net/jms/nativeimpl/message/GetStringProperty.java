// Stand-in for the JMS native GetStringProperty, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetStringProperty {

    public static Object getStringProperty(Strand strand, ObjectValue message, String key) {
        return JmsObjects.result(() -> JmsObjects.message(message).getStringProperty(key));
    }
}
