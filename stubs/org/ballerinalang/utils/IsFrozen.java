// Stand-in for the built-in method native IsFrozen, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Whether a value can no longer change: maps and arrays once frozen, simple values always.
 */
public class IsFrozen {

    public static boolean isFrozen(Strand strand, Object value) {
        if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).isFrozen();
        } else if (value instanceof ArrayValue) {
            return ((ArrayValue) value).isFrozen();
        }
        return true;
    }
}
