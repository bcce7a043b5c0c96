// Stand-in for the builtin json toString native, written from its caller in 021_nats.
package org.ballerinalang.nativeimpl.builtin.jsonlib;

import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The JSON text of a json value: a map (in its key order), an array, a string, a number, a boolean
 * or nil.
 */
public class ToString {

    public static String toString(Strand strand, Object json) {
        StringBuilder text = new StringBuilder();
        write(text, json);
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static void write(StringBuilder text, Object value) {
        if (value == null) {
            text.append("null");
        } else if (value instanceof String) {
            writeString(text, (String) value);
        } else if (value instanceof MapValue) {
            text.append('{');
            String separator = "";
            for (Map.Entry<Object, Object> entry : ((MapValue<Object, Object>) value).entrySet()) {
                text.append(separator);
                writeString(text, String.valueOf(entry.getKey()));
                text.append(':');
                write(text, entry.getValue());
                separator = ",";
            }
            text.append('}');
        } else if (value instanceof ArrayValue) {
            text.append('[');
            String separator = "";
            for (Object element : ((ArrayValue) value).getValues()) {
                text.append(separator);
                write(text, element);
                separator = ",";
            }
            text.append(']');
        } else {
            text.append(value);
        }
    }

    private static void writeString(StringBuilder text, String value) {
        text.append('"');
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"': text.append("\\\""); break;
                case '\\': text.append("\\\\"); break;
                case '\n': text.append("\\n"); break;
                case '\r': text.append("\\r"); break;
                case '\t': text.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        text.append(String.format("\\u%04x", (int) c));
                    } else {
                        text.append(c);
                    }
            }
        }
        text.append('"');
    }
}
