// Stand-in for the Artemis message's native putProperty, written from its caller ballerina.artemis.Message.
package org.ballerinalang.messaging.artemis.externimpl.message;

import org.apache.activemq.artemis.api.core.SimpleString;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class PutProperty {

    /** Sets the message property, keeping the value's kind. */
    public static void putProperty(Strand strand, ObjectValue message, String key, Object value) {
        ArtemisState.message(message).putObjectProperty(key, coreValue(value));
    }

    /**
     * A value of the module as a core property value: string as SimpleString, int as Long, float
     * as Double, byte (an Integer) as Byte, byte[] as byte[], boolean as Boolean.
     */
    static Object coreValue(Object value) {
        if (value instanceof String) {
            return SimpleString.of((String) value);
        } else if (value instanceof Integer) {
            return ((Integer) value).byteValue();
        } else if (value instanceof ArrayValue) {
            return ((ArrayValue) value).getBytes();
        }
        return value;
    }
}
