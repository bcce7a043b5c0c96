// Stand-in for the JMS native CreateMapMessage, written from its caller caltelin.jms.Session.
package org.ballerinalang.net.jms.nativeimpl.endpoint.session;

import java.util.Map;
import jakarta.jms.MapMessage;
import jakarta.jms.Session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateMapMessage {

    /**
     * A map message of the entries; a byte array goes in as bytes, other values as they are.
     */
    public static Object createMapMessage(Strand strand, ObjectValue session, MapValue<String, Object> content) {
        return JmsObjects.result(() -> {
            Session jmsSession = JmsObjects.session(session);
            MapMessage message = jmsSession.createMapMessage();
            for (Map.Entry<String, Object> entry : content.entrySet()) {
                Object value = entry.getValue();
                message.setObject(entry.getKey(),
                        value instanceof ArrayValue ? ((ArrayValue) value).getBytes() : value);
            }
            return JmsObjects.newMessage(strand, message, jmsSession);
        });
    }
}
