// Stand-in for the Artemis message's native getProperty, written from its caller ballerina.artemis.Message.
package org.ballerinalang.messaging.artemis.externimpl.message;

import org.apache.activemq.artemis.api.core.SimpleString;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class GetProperty {

    /** The message property as a value of the module; () when the message has none of that name. */
    public static Object getProperty(Strand strand, ObjectValue message, String key) {
        try {
            return value(ArtemisState.message(message).getObjectProperty(key));
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }

    /** A core property value as a value of the module: a byte is unsigned, other whole numbers int. */
    static Object value(Object value) {
        if (value instanceof SimpleString || value instanceof Character) {
            return value.toString();
        } else if (value instanceof Byte) {
            return Byte.toUnsignedInt((Byte) value);
        } else if (value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        } else if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        } else if (value instanceof byte[]) {
            return new ArrayValue((byte[]) value);
        }
        return value;
    }
}
