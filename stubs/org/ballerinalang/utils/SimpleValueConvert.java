// Stand-in for the built-in method native SimpleValueConvert, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import java.math.BigDecimal;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Converts a simple value between int, float, decimal, string and boolean (a string is parsed).
 */
public class SimpleValueConvert {

    public static Object simpleValueConvert(Strand strand, TypedescValue type, Object value) {
        try {
            return convertSimple(value, type.getDescribingType());
        } catch (ErrorValue | NumberFormatException e) {
            return Convert.conversionError(value, type);
        }
    }

    static Object convertSimple(Object value, BType type) {
        if (type == BTypes.typeString) {
            return value instanceof String ? value : String.valueOf(value);
        } else if (type == BTypes.typeInt && !(value instanceof Long)) {
            if (value instanceof String) {
                return Long.parseLong(((String) value).trim());
            }
            return TypeChecker.anyToInt(value);
        } else if (type == BTypes.typeFloat && !(value instanceof Double)) {
            if (value instanceof String) {
                return Double.parseDouble(((String) value).trim());
            }
            return TypeChecker.anyToFloat(value);
        } else if (type == BTypes.typeDecimal && !(value instanceof BigDecimal)) {
            return new BigDecimal(String.valueOf(value).trim());
        } else if (type == BTypes.typeBoolean && value instanceof String) {
            String word = ((String) value).trim();
            if (word.equalsIgnoreCase("true") || word.equalsIgnoreCase("false")) {
                return Boolean.parseBoolean(word);
            }
        }
        return TypeChecker.checkCast(value, type);
    }
}
