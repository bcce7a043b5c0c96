// Stand-in for the built-in method native Freeze, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Makes a map or array and everything in it immutable, and gives it back.
 */
public class Freeze {

    public static Object freeze(Strand strand, Object value) {
        if (value instanceof MapValue) {
            MapValue<?, ?> map = (MapValue<?, ?>) value;
            map.freeze();
            for (Object member : map.entrySet().stream().map(e -> e.getValue()).toArray()) {
                freeze(strand, member);
            }
        } else if (value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            array.freeze();
            for (Object member : array.getValues()) {
                freeze(strand, member);
            }
        }
        return value;
    }
}
