// Stand-in for the runtime's TypeChecker, written from its callers in this repository.
package org.ballerinalang.jvm;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.StreamValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * Type tests, casts, conversions and equality of values.
 */
public class TypeChecker {

    public static Object checkCast(Object value, BType type) {
        if (type == BTypes.typeFloat && value instanceof Number && !(value instanceof Double)) {
            return ((Number) value).doubleValue();
        }
        if (type == BTypes.typeInt && value instanceof Double) {
            return anyToInt(value);
        }
        if (checkIsType(value, type)) {
            return value;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError",
                "incompatible types: '" + typeName(value) + "' cannot be cast to '" + type + "'");
    }

    private static String typeName(Object value) {
        if (value == null) {
            return "()";
        } else if (value instanceof MapValue) {
            return String.valueOf(((MapValue<?, ?>) value).getType());
        } else if (value instanceof ObjectValue) {
            return String.valueOf(((ObjectValue) value).getType());
        } else if (value instanceof ArrayValue) {
            return String.valueOf(((ArrayValue) value).getType());
        } else if (value instanceof ErrorValue) {
            return String.valueOf(((ErrorValue) value).getType());
        }
        return value.getClass().getSimpleName();
    }

    public static boolean checkIsType(Object value, BType type) {
        return checkIsType(value, type, false);
    }

    /** An is-like (shape) test: as checkIsType, but maps and arrays go by their members whatever their own type. */
    public static boolean checkIsLikeType(Object value, BType type) {
        return checkIsType(value, type, true);
    }

    private static boolean checkIsType(Object value, BType type, boolean like) {
        if (type == BTypes.typeAny) {
            return !(value instanceof ErrorValue);
        } else if (type == BTypes.typeNull) {
            return value == null;
        } else if (type == BTypes.typeInt) {
            return value instanceof Long || value instanceof Integer;
        } else if (type == BTypes.typeByte) {
            return (value instanceof Long || value instanceof Integer) && ((Number) value).longValue() >= 0
                    && ((Number) value).longValue() <= 255;
        } else if (type == BTypes.typeFloat) {
            return value instanceof Double;
        } else if (type == BTypes.typeDecimal) {
            return value instanceof BigDecimal;
        } else if (type == BTypes.typeString) {
            return value instanceof String;
        } else if (type == BTypes.typeBoolean) {
            return value instanceof Boolean;
        } else if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        } else if (type == BTypes.typeXML) {
            return value instanceof XMLValue;
        } else if (type == BTypes.typeTypedesc) {
            return value instanceof TypedescValue;
        } else if (type == BTypes.typeAnyService) {
            return value instanceof ObjectValue && ((ObjectValue) value).getType() instanceof BServiceType;
        } else if (type == BTypes.typeAnydata) {
            return isAnydata(value);
        } else if (type == BTypes.typeJSON) {
            return isJson(value);
        } else if (type instanceof BFiniteType) {
            for (Object member : ((BFiniteType) type).valueSpace) {
                if (isEqual(member, value)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member, like)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof BMapType) {
            return value instanceof MapValue
                    && allValuesOf((MapValue<?, ?>) value, ((BMapType) type).getConstrainedType(), like);
        } else if (type instanceof BRecordType) {
            return value instanceof MapValue && isRecord((MapValue<?, ?>) value, (BRecordType) type, like);
        } else if (type instanceof BObjectType) {
            return value instanceof ObjectValue && isObject(((ObjectValue) value).getType(), (BObjectType) type);
        } else if (type instanceof BArrayType) {
            return value instanceof ArrayValue
                    && allElementsOf((ArrayValue) value, ((BArrayType) type).getElementType(), like);
        } else if (type instanceof BTupleType) {
            return value instanceof ArrayValue && isTuple((ArrayValue) value, ((BTupleType) type).getTupleTypes(), like);
        } else if (type instanceof BErrorType) {
            return value instanceof ErrorValue && isError((ErrorValue) value, (BErrorType) type, like);
        } else if (type instanceof BFunctionType) {
            // Any function value passes this test whatever its parameter and return types; the
            // Ballerina runtime also checks a function value's own type against the function type.
            return value instanceof FPValue;
        } else if (type instanceof BTableType) {
            // Any table value passes whatever its row type; the Ballerina runtime also checks the
            // table's constraint type.
            return value instanceof TableValue;
        }
        return false;
    }

    private static boolean isAnydata(Object value) {
        if (value instanceof MapValue) {
            return allValuesOf((MapValue<?, ?>) value, BTypes.typeAnydata, true);
        } else if (value instanceof ArrayValue) {
            return allElementsOf((ArrayValue) value, BTypes.typeAnydata, true);
        }
        return !(value instanceof ErrorValue || value instanceof ObjectValue || value instanceof FPValue
                || value instanceof TypedescValue);
    }

    private static boolean isJson(Object value) {
        if (value instanceof MapValue) {
            return allValuesOf((MapValue<?, ?>) value, BTypes.typeJSON, true);
        } else if (value instanceof ArrayValue) {
            return allElementsOf((ArrayValue) value, BTypes.typeJSON, true);
        }
        return value == null || value instanceof String || value instanceof Long || value instanceof Integer
                || value instanceof Double || value instanceof Boolean || value instanceof BigDecimal;
    }

    /** A map by its own constraint type, or by its members where that is any (a record too) or in a shape test. */
    private static boolean allValuesOf(MapValue<?, ?> map, BType constraint, boolean byMembers) {
        BType own = map.getType() instanceof BMapType ? ((BMapType) map.getType()).getConstrainedType() : BTypes.typeAny;
        if (own.isSameType(constraint) || !byMembers && own != BTypes.typeAny) {
            return isSubType(own, constraint);
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!checkIsType(entry.getValue(), constraint, byMembers)) {
                return false;
            }
        }
        return true;
    }

    /** An array by its own element type, or by its members where that is any or in a shape test. */
    private static boolean allElementsOf(ArrayValue array, BType element, boolean byMembers) {
        BType own = array.getElementType() != null ? array.getElementType() : BTypes.typeAny;
        if (own.isSameType(element) || !byMembers && own != BTypes.typeAny) {
            return isSubType(own, element);
        }
        for (Object value : array.getValues()) {
            if (!checkIsType(value, element, byMembers)) {
                return false;
            }
        }
        return true;
    }

    /** Whether every value of type a is of type b, for the own constraint or element type of a map or array. */
    private static boolean isSubType(BType a, BType b) {
        if (a instanceof BUnionType) {
            return Arrays.stream(((BUnionType) a).getMemberTypes()).allMatch(member -> isSubType(member, b));
        } else if (b instanceof BUnionType) {
            return Arrays.stream(((BUnionType) b).getMemberTypes()).anyMatch(member -> isSubType(a, member));
        } else if (a instanceof BFiniteType) {
            return ((BFiniteType) a).valueSpace.stream().allMatch(value -> checkIsType(value, b));
        } else if (a instanceof BMapType && b instanceof BMapType) {
            return isSubType(((BMapType) a).getConstrainedType(), ((BMapType) b).getConstrainedType());
        } else if (a instanceof BArrayType && b instanceof BArrayType) {
            return isSubType(((BArrayType) a).getElementType(), ((BArrayType) b).getElementType());
        }
        return a.isSameType(b) || a == BTypes.typeByte && b == BTypes.typeInt
                || b == BTypes.typeAny && a != BTypes.typeError && !(a instanceof BErrorType)
                || (b == BTypes.typeJSON || b == BTypes.typeAnydata) && SIMPLE.contains(a)
                || b == BTypes.typeAnydata && (a == BTypes.typeJSON || a == BTypes.typeXML);
    }

    /** The simple types, of json and anydata. */
    private static final List<BType> SIMPLE = List.of(BTypes.typeInt, BTypes.typeByte, BTypes.typeFloat,
            BTypes.typeDecimal, BTypes.typeString, BTypes.typeBoolean, BTypes.typeNull);

    private static boolean isTuple(ArrayValue array, List<BType> types, boolean like) {
        if (array.size() != types.size()) {
            return false;
        }
        for (int i = 0; i < types.size(); i++) {
            if (!checkIsType(array.getRefValue(i), types.get(i), like)) {
                return false;
            }
        }
        return true;
    }

    /** The flag of a record field that a value may lack (field?). */
    private static final int OPTIONAL = 8192;

    /** A record of that name, or a map that has the record's fields that are not optional and whose fields fit. */
    private static boolean isRecord(MapValue<?, ?> map, BRecordType type, boolean like) {
        if (type.isSameType(map.getType())) {
            return true;
        }
        Map<String, BField> fields = type.getFields();
        for (BField field : fields.values()) {
            if ((field.flags & OPTIONAL) == 0 && !map.containsKey(field.name)) {
                return false;
            }
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            BField field = fields.get(String.valueOf(entry.getKey()));
            BType fieldType = field != null ? field.type : type.restFieldType;
            if (field == null && type.sealed && fieldType == null) {
                return false;
            }
            if (fieldType != null && !checkIsType(entry.getValue(), fieldType, like)) {
                return false;
            }
        }
        return true;
    }

    /** An object of that name, or one that has every field and method of the type. */
    private static boolean isObject(BObjectType valueType, BObjectType type) {
        if (type.isSameType(valueType)) {
            return true;
        }
        // Only the names of fields and of methods are matched in this stub. Field types and method
        // signatures are never compared, unlike the Ballerina runtime, where object types are
        // checked structurally by those types.
        if (!valueType.getFields().keySet().containsAll(type.getFields().keySet())) {
            return false;
        }
        for (AttachedFunction function : type.getAttachedFunctions()) {
            boolean found = false;
            for (AttachedFunction candidate : valueType.getAttachedFunctions()) {
                found |= candidate.funcName.equals(function.funcName);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean isError(ErrorValue error, BErrorType type, boolean like) {
        if (type.isSameType(error.getType())) {
            return true;
        }
        return (type.reasonType == null || checkIsType(error.getReason(), type.reasonType, like))
                && (type.detailType == null || checkIsType(error.getDetails(), type.detailType, like));
    }

    public static long anyToInt(Object value) {
        if (value instanceof Double || value instanceof Float) {
            // Math.round gives 0 for NaN, and it gives Long.MIN_VALUE or Long.MAX_VALUE for values
            // beyond the long range. Ballerina instead reports an error when a float that is NaN,
            // infinite or out of the int range is converted to int.
            return Math.round(((Number) value).doubleValue());
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError", "'" + typeName(value) + "' cannot be converted to 'int'");
    }

    public static double anyToFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError", "'" + typeName(value) + "' cannot be converted to 'float'");
    }

    public static int anyToByte(Object value) {
        // The value is masked to its low eight bits, so 300 becomes 300 & 0xFF = 44 and -1 becomes
        // 255. Ballerina instead rejects an int outside 0 to 255 when it is converted to byte.
        return (int) (anyToInt(value) & 0xFF);
    }

    /**
     * The typedesc of the value's type: a map's, array's, object's, error's, table's or stream's own, else the
     * built-in one.
     */
    public static TypedescValue getTypedesc(Object value) {
        BType type;
        if (value == null) {
            type = BTypes.typeNull;
        } else if (value instanceof Long) {
            type = BTypes.typeInt;
        } else if (value instanceof Integer) {
            type = BTypes.typeByte;
        } else if (value instanceof Double) {
            type = BTypes.typeFloat;
        } else if (value instanceof BigDecimal) {
            type = BTypes.typeDecimal;
        } else if (value instanceof String) {
            type = BTypes.typeString;
        } else if (value instanceof Boolean) {
            type = BTypes.typeBoolean;
        } else if (value instanceof MapValue) {
            type = ((MapValue<?, ?>) value).getType();
        } else if (value instanceof ArrayValue) {
            type = ((ArrayValue) value).getType();
        } else if (value instanceof ObjectValue) {
            type = ((ObjectValue) value).getType();
        } else if (value instanceof ErrorValue) {
            type = ((ErrorValue) value).getType();
        } else if (value instanceof TableValue) {
            type = ((TableValue) value).getType();
        } else if (value instanceof StreamValue) {
            type = ((StreamValue) value).getType();
        } else if (value instanceof XMLValue) {
            type = BTypes.typeXML;
        } else if (value instanceof TypedescValue) {
            type = BTypes.typeTypedesc;
        } else {
            type = BTypes.typeAny;
        }
        return new TypedescValue(type);
    }

    /** Reference equality (===): simple values (numbers, strings, booleans) by value, others by identity. */
    public static boolean isReferenceEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        boolean simple = a instanceof Number || a instanceof String || a instanceof Boolean;
        return simple && a.getClass() == b.getClass() && a.equals(b);
    }

    /** a > b of two decimals. */
    public static boolean checkDecimalGreaterThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }

    /** a >= b of two decimals. */
    public static boolean checkDecimalGreaterThanOrEqual(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) >= 0;
    }

    /** a < b of two decimals. */
    public static boolean checkDecimalLessThan(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) < 0;
    }

    /** a <= b of two decimals. */
    public static boolean checkDecimalLessThanOrEqual(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) <= 0;
    }

    /** Deep equality: numbers by value (decimals whatever their scale), maps by entries, arrays by elements. */
    public static boolean isEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if ((a instanceof Long || a instanceof Integer) && (b instanceof Long || b instanceof Integer)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (a instanceof BigDecimal && b instanceof BigDecimal) {
            return ((BigDecimal) a).compareTo((BigDecimal) b) == 0;
        }
        if (a instanceof MapValue && b instanceof MapValue) {
            MapValue<?, ?> x = (MapValue<?, ?>) a;
            MapValue<?, ?> y = (MapValue<?, ?>) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : x.entrySet()) {
                if (!y.containsKey(entry.getKey()) || !isEqual(entry.getValue(), y.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof ArrayValue && b instanceof ArrayValue) {
            Object[] x = ((ArrayValue) a).getValues();
            Object[] y = ((ArrayValue) b).getValues();
            if (x.length != y.length) {
                return false;
            }
            for (int i = 0; i < x.length; i++) {
                if (!isEqual(x[i], y[i])) {
                    return false;
                }
            }
            return true;
        }
        return a.equals(b);
    }
}
