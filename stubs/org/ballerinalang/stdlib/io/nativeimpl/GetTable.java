// Stand-in for the io native behind ReadableCSVChannel.getTable, written from ballerina.io.ReadableCSVChannel.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.IOException;
import java.util.List;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class GetTable {

    /**
     * The records left in the CSV channel as a table of the record type: the n-th value of a row
     * goes to the n-th field, converted to the field's type (int, float, boolean, string; an empty
     * value to () where the field allows it). An IOError when a row does not fit.
     */
    public static Object getTable(Strand strand, ObjectValue csvChannel, TypedescValue rowType) {
        try {
            BType type = rowType.getDescribingType();
            if (!(type instanceof BRecordType)) {
                return NativeChannels.error("A table row must be a record type, not " + type);
            }
            BField[] fields = ((BRecordType) type).getFields().values().toArray(new BField[0]);
            TextRecords.In records = NativeChannels.get((ObjectValue) csvChannel.get("dc"), TextRecords.In.class);
            TableValue table = new TableValue(new BTableType(type));
            for (List<String> record; (record = records.next()) != null; ) {
                if (record.size() != fields.length) {
                    return NativeChannels.error("Record has " + record.size() + " fields, " + type + " has "
                            + fields.length);
                }
                MapValue<String, Object> row = new MapValueImpl<>(type);
                for (int i = 0; i < fields.length; i++) {
                    row.put(fields[i].name, convert(record.get(i), fields[i].type));
                }
                table.addRow(row);
            }
            return table;
        } catch (IOException | ErrorValue e) {
            return NativeChannels.error(e);
        }
    }

    private static Object convert(String value, BType type) {
        if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (member == BTypes.typeNull && value.isEmpty()) {
                    return null;
                }
            }
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                try {
                    if (member != BTypes.typeNull) {
                        return convert(value, member);
                    }
                } catch (ErrorValue e) {
                    // try the next member
                }
            }
        } else if (type == BTypes.typeString || type == BTypes.typeAnydata || type == BTypes.typeAny) {
            return value;
        } else if (type == BTypes.typeBoolean && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))) {
            return Boolean.parseBoolean(value);
        } else {
            try {
                if (type == BTypes.typeInt) {
                    return Long.parseLong(value.trim());
                } else if (type == BTypes.typeFloat) {
                    return Double.parseDouble(value.trim());
                }
            } catch (NumberFormatException e) {
                // not of this type
            }
        }
        throw NativeChannels.error("'" + value + "' is not a value of " + type);
    }
}
