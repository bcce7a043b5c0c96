// Stand-in for the built-in method native Length, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;

/**
 * The number of members of an array, map or table, or of characters of a string.
 */
public class Length {

    public static long length(Strand strand, Object value) {
        if (value instanceof ArrayValue) {
            return ((ArrayValue) value).size();
        } else if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).size();
        } else if (value instanceof TableValue) {
            return ((TableValue) value).getRows().size();
        } else if (value instanceof String) {
            return ((String) value).codePointCount(0, ((String) value).length());
        }
        return 0;
    }
}
