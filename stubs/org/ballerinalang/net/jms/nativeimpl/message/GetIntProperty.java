// Stand-in for the JMS native GetIntProperty, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetIntProperty {

    public static Object getIntProperty(Strand strand, ObjectValue message, String key) {
        return JmsObjects.result(() -> JmsObjects.message(message).getLongProperty(key));
    }
}
