// Stand-in for the built-in method native Iterate, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import java.util.Arrays;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;

/**
 * An iterator over the members of an array, the values of a map, the rows of a table or the
 * characters of a string; {@link Next} steps it. Nil for any other value.
 */
public class Iterate {

    public static Object iterate(Strand strand, Object value) {
        if (value instanceof ArrayValue) {
            return Arrays.asList(((ArrayValue) value).getValues()).iterator();
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).entrySet().stream().map(Map.Entry::getValue).iterator();
        } else if (value instanceof TableValue) {
            return ((TableValue) value).getRows().iterator();
        } else if (value instanceof String) {
            return ((String) value).codePoints().mapToObj(Character::toString).iterator();
        }
        return null;
    }
}
