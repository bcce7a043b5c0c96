// Stand-in for the built-in method native Clone, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * A deep copy of a map or array, not frozen; other values are immutable and come back as they are.
 */
public class Clone {

    public static Object clone(Strand strand, Object value) {
        if (value instanceof MapValue) {
            MapValue<?, ?> map = (MapValue<?, ?>) value;
            MapValue<Object, Object> copy = new MapValueImpl<>(map.getType());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                copy.put(entry.getKey(), clone(strand, entry.getValue()));
            }
            return copy;
        } else if (value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            ArrayValue copy = new ArrayValue(array.getType(), -1);
            Object[] values = array.getValues();
            for (int i = 0; i < values.length; i++) {
                copy.add(i, clone(strand, values[i]));
            }
            return copy;
        }
        return value;
    }
}
