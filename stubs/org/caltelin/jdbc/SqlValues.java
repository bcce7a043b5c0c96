// Stand-in's shared part of the JDBC natives (org.caltelin.jdbc.actions.*): statement parameters,
// result rows and errors, between java.sql and the values of caltelin.jdbc.
package org.caltelin.jdbc;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Parameters are string, int, boolean, float, decimal, byte[] or Parameter records
 * {sqlType, value, direction, recordType}. Column values come back as int, float, decimal,
 * string, boolean, byte[], arrays and tables; date and time values as their text, or as epoch
 * milliseconds where the record field is an int.
 */
public final class SqlValues {

    /** A statement that needs a connection's resources. */
    public interface SqlCall {
        Object run() throws SQLException;
    }

    private SqlValues() {
    }

    /** The call's result, or the error it failed with. */
    public static Object result(SqlCall call) {
        try {
            return call.run();
        } catch (SQLException | RuntimeException e) {
            return error(e);
        }
    }

    /** An SQLException as a DatabaseError; any other failure as an ApplicationError. */
    public static ErrorValue error(Exception e) {
        if (e instanceof ErrorValue) {
            return (ErrorValue) e;
        } else if (e instanceof SQLException) {
            SQLException sqlException = (SQLException) e;
            MapValue<String, Object> detail = record("DatabaseErrorData");
            detail.put("message", String.valueOf(sqlException.getMessage()));
            detail.put("sqlErrorCode", (long) sqlException.getErrorCode());
            detail.put("sqlState", String.valueOf(sqlException.getSQLState()));
            return BallerinaErrors.createError("{caltelin/jdbc}DatabaseError", detail);
        }
        MapValue<String, Object> detail = record("ApplicationErrorData");
        detail.put("message", String.valueOf(e.getMessage() != null ? e.getMessage() : e));
        return BallerinaErrors.createError("{caltelin/jdbc}ApplicationError", detail);
    }

    /** A new record of the module (UpdateResult, DatabaseErrorData, ...). */
    @SuppressWarnings("unchecked")
    public static MapValue<String, Object> record(String name) {
        return ValueCreator.getValueCreator("caltelin/jdbc").createRecordValue(name);
    }

    /** The type of the module's record {@code name} (the row types of JdbcClient's tables). */
    public static BType recordType(String name) {
        return record(name).getType();
    }

    /**
     * Binds the parameters, in order, from index 1; OUT and INOUT Parameters are registered on a
     * callable statement. Gives the Parameters whose value is to be read back, by index.
     */
    public static Map<Integer, MapValue<String, Object>> bind(PreparedStatement statement, ArrayValue parameters)
            throws SQLException {
        Map<Integer, MapValue<String, Object>> out = new java.util.LinkedHashMap<>();
        Object[] values = parameters == null ? new Object[0] : parameters.getValues();
        for (int i = 1; i <= values.length; i++) {
            Object value = values[i - 1];
            if (!(value instanceof MapValue)) {
                bindPlain(statement, i, value);
                continue;
            }
            @SuppressWarnings("unchecked")
            MapValue<String, Object> parameter = (MapValue<String, Object>) value;
            int sqlType = sqlType((String) parameter.get("sqlType"));
            Object direction = parameter.get("direction");
            if (!"OUT".equals(direction)) {
                bindTyped(statement, i, parameter.get("value"), sqlType);
            }
            if ("OUT".equals(direction) || "INOUT".equals(direction)) {
                ((CallableStatement) statement).registerOutParameter(i, sqlType);
                out.put(i, parameter);
            }
        }
        return out;
    }

    /** Writes each OUT and INOUT value back into its Parameter's value. */
    public static void readOut(CallableStatement statement, Map<Integer, MapValue<String, Object>> out)
            throws SQLException {
        for (Map.Entry<Integer, MapValue<String, Object>> entry : out.entrySet()) {
            MapValue<String, Object> parameter = entry.getValue();
            Object recordType = parameter.get("recordType");
            BType rowType = recordType instanceof TypedescValue ? ((TypedescValue) recordType).getDescribingType()
                    : recordType("$anonType$2");
            parameter.put("value", value(statement.getObject(entry.getKey()), null, rowType));
        }
    }

    private static void bindPlain(PreparedStatement statement, int index, Object value) throws SQLException {
        if (value == null) {
            statement.setNull(index, Types.NULL);
        } else if (value instanceof String) {
            statement.setString(index, (String) value);
        } else if (value instanceof Long) {
            statement.setLong(index, (Long) value);
        } else if (value instanceof Boolean) {
            statement.setBoolean(index, (Boolean) value);
        } else if (value instanceof Double) {
            statement.setDouble(index, (Double) value);
        } else if (value instanceof BigDecimal) {
            statement.setBigDecimal(index, (BigDecimal) value);
        } else if (value instanceof ArrayValue) {
            statement.setBytes(index, ((ArrayValue) value).getBytes());
        } else {
            statement.setObject(index, value);
        }
    }

    private static void bindTyped(PreparedStatement statement, int index, Object value, int sqlType)
            throws SQLException {
        if (value == null) {
            statement.setNull(index, sqlType);
        } else if (sqlType == Types.ARRAY) {
            Object[] elements = ((ArrayValue) value).getValues();
            statement.setArray(index, statement.getConnection().createArrayOf(elementTypeName(elements), elements));
        } else if (value instanceof ArrayValue) {
            statement.setObject(index, ((ArrayValue) value).getBytes(), sqlType);
        } else if (value instanceof Long && (sqlType == Types.DATE || sqlType == Types.TIME
                || sqlType == Types.TIMESTAMP)) {
            statement.setObject(index, new java.sql.Timestamp((Long) value), sqlType);
        } else {
            statement.setObject(index, value, sqlType);
        }
    }

    private static String elementTypeName(Object[] elements) {
        Object first = elements.length == 0 ? null : elements[0];
        if (first instanceof Long) {
            return "BIGINT";
        } else if (first instanceof Double) {
            return "DOUBLE";
        } else if (first instanceof BigDecimal) {
            return "DECIMAL";
        } else if (first instanceof Boolean) {
            return "BOOLEAN";
        }
        return "VARCHAR";
    }

    /** The java.sql.Types number of a Parameter's sqlType. */
    private static int sqlType(String name) {
        switch (name) {
            case "DATETIME":
                return Types.TIMESTAMP;
            case "REFCURSOR":
                return Types.REF_CURSOR;
            default:
                return JDBCType.valueOf(name).getVendorTypeNumber();
        }
    }

    /** The result set's rows as a table of records of rowType. */
    public static TableValue table(ResultSet resultSet, BType rowType) throws SQLException {
        TableValue table = new TableValue(new BTableType(rowType));
        Map<String, BField> fields = rowType instanceof BRecordType ? ((BRecordType) rowType).getFields() : Map.of();
        ResultSetMetaData meta = resultSet.getMetaData();
        while (resultSet.next()) {
            MapValue<String, Object> row = new MapValueImpl<>(rowType);
            for (int column = 1; column <= meta.getColumnCount(); column++) {
                String label = meta.getColumnLabel(column);
                BField field = fields.get(label);
                for (BField candidate : fields.values()) {
                    if (field == null && candidate.name.equalsIgnoreCase(label)) {
                        field = candidate;
                        break;
                    }
                }
                row.put(field != null ? field.name : label,
                        value(resultSet.getObject(column), field != null ? field.type : null, null));
            }
            table.addRow(row);
        }
        return table;
    }

    /** A JDBC value as a value of the target type (or of its own kind when there is none). */
    private static Object value(Object value, BType target, BType rowType) throws SQLException {
        target = plain(target);
        if (value == null) {
            return null;
        } else if (value instanceof ResultSet) {
            try (ResultSet resultSet = (ResultSet) value) {
                return table(resultSet, rowType);
            }
        } else if (value instanceof Array) {
            List<Object> elements = new ArrayList<>();
            for (Object element : (Object[]) ((Array) value).getArray()) {
                elements.add(value(element, null, null));
            }
            BType elementType = elements.isEmpty() || elements.get(0) == null ? BTypes.typeAnydata
                    : typeOf(elements.get(0));
            ArrayValue array = new ArrayValue(new BArrayType(elementType, -1), 0);
            for (int i = 0; i < elements.size(); i++) {
                array.add(i, elements.get(i));
            }
            return array;
        } else if (value instanceof byte[]) {
            return new ArrayValue((byte[]) value);
        } else if (value instanceof Blob) {
            return new ArrayValue(((Blob) value).getBytes(1, (int) ((Blob) value).length()));
        } else if (value instanceof Clob) {
            return ((Clob) value).getSubString(1, (int) ((Clob) value).length());
        } else if (value instanceof java.util.Date) {
            return target == BTypes.typeInt ? (Object) ((java.util.Date) value).getTime() : value.toString();
        } else if (value instanceof Boolean || value instanceof String) {
            return target == BTypes.typeString ? value.toString() : value;
        } else if (value instanceof Number) {
            Number number = (Number) value;
            if (target == BTypes.typeString) {
                return number.toString();
            } else if (target == BTypes.typeFloat) {
                return number.doubleValue();
            } else if (target == BTypes.typeDecimal) {
                return new BigDecimal(number.toString());
            } else if (target == BTypes.typeInt || value instanceof Long || value instanceof Integer
                    || value instanceof Short || value instanceof Byte) {
                return number.longValue();
            } else if (value instanceof BigDecimal) {
                return value;
            }
            return number.doubleValue();
        }
        return value.toString();
    }

    /** The simple member of an optional field type (int? is int). */
    private static BType plain(BType type) {
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (member != BTypes.typeNull) {
                    return member;
                }
            }
        }
        return type;
    }

    private static BType typeOf(Object value) {
        if (value instanceof Long) {
            return BTypes.typeInt;
        } else if (value instanceof Double) {
            return BTypes.typeFloat;
        } else if (value instanceof BigDecimal) {
            return BTypes.typeDecimal;
        } else if (value instanceof Boolean) {
            return BTypes.typeBoolean;
        } else if (value instanceof String) {
            return BTypes.typeString;
        }
        return BTypes.typeAnydata;
    }

    /** The first row of generated keys as a map of column name to value. */
    public static MapValue<String, Object> keys(ResultSet generated) throws SQLException {
        MapValue<String, Object> keys = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        if (generated != null && generated.next()) {
            ResultSetMetaData meta = generated.getMetaData();
            for (int column = 1; column <= meta.getColumnCount(); column++) {
                keys.put(meta.getColumnLabel(column), value(generated.getObject(column), null, null));
            }
        }
        return keys;
    }
}
