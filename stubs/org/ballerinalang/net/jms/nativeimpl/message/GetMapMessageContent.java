// Stand-in for the JMS native GetMapMessageContent, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import java.util.Enumeration;
import jakarta.jms.MapMessage;
import jakarta.jms.Message;
import jakarta.jms.MessageFormatException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class GetMapMessageContent {

    /**
     * A map<any> of the entries; JMS integers and floats become int (Long) and float (Double), and
     * bytes a byte array.
     */
    public static Object getMapMessageContent(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> {
            Message held = JmsObjects.message(message);
            if (!(held instanceof MapMessage)) {
                throw new MessageFormatException("The message is not a map message");
            }
            MapMessage map = (MapMessage) held;
            MapValue<String, Object> content = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            for (Enumeration<?> names = map.getMapNames(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                Object value = map.getObject(name);
                if (value instanceof Byte || value instanceof Short || value instanceof Integer) {
                    value = ((Number) value).longValue();
                } else if (value instanceof Float) {
                    value = ((Float) value).doubleValue();
                } else if (value instanceof Character) {
                    value = value.toString();
                } else if (value instanceof byte[]) {
                    value = new ArrayValue((byte[]) value);
                }
                content.put(name, value);
            }
            return content;
        });
    }
}
