// Stand-in for the built-in method native Convert, written from its caller ballerina.utils.built_in_methods.
package org.ballerinalang.utils;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Converts a value to a type: a map to a record or map of converted members, an array member by
 * member, and simple values between int, float, decimal, string and boolean. Gives an error when
 * the value does not fit.
 */
public class Convert {

    public static Object convert(Strand strand, TypedescValue type, Object value) {
        try {
            return convert(value, type.getDescribingType());
        } catch (ErrorValue | NumberFormatException e) {
            return conversionError(value, type);
        }
    }

    /** The error of a value that does not convert to the type. */
    static ErrorValue conversionError(Object value, TypedescValue type) {
        return BallerinaErrors.createError("{ballerina}ConversionError", "'" + value + "' cannot be converted to '"
                + type.getDescribingType() + "'");
    }

    static Object convert(Object value, BType type) {
        if (type instanceof BRecordType && value instanceof MapValue) {
            BRecordType recordType = (BRecordType) type;
            ValueCreator creator = recordType.getPackage() == null ? null
                    : ValueCreator.getValueCreator(recordType.getPackage().toString());
            @SuppressWarnings("unchecked")
            MapValue<Object, Object> record = creator != null ? creator.createRecordValue(recordType.getName())
                    : new MapValueImpl<>(recordType);
            MapValue<Object, Object> given = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) value).entrySet()) {
                BField field = recordType.getFields().get(String.valueOf(entry.getKey()));
                BType fieldType = field != null ? field.type : recordType.restFieldType;
                Object converted = fieldType == null ? entry.getValue() : convert(entry.getValue(), fieldType);
                given.put(entry.getKey(), converted);
                record.put(entry.getKey(), converted);
            }
            TypeChecker.checkCast(given, type);
            return record;
        } else if (type instanceof BMapType && value instanceof MapValue) {
            MapValue<Object, Object> map = new MapValueImpl<>(type);
            for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) value).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), ((BMapType) type).getConstrainedType()));
            }
            return map;
        } else if (type instanceof BArrayType && value instanceof ArrayValue) {
            ArrayValue array = new ArrayValue((BArrayType) type, -1);
            Object[] values = ((ArrayValue) value).getValues();
            for (int i = 0; i < values.length; i++) {
                array.add(i, convert(values[i], ((BArrayType) type).getElementType()));
            }
            return array;
        } else if (type instanceof BUnionType) {
            if (TypeChecker.checkIsType(value, type)) {
                return value;
            }
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                try {
                    return convert(value, member);
                } catch (ErrorValue | NumberFormatException e) {
                    // try the next member
                }
            }
        }
        return SimpleValueConvert.convertSimple(value, type);
    }
}
