// Stand-in for the JDBC native Call, written from its caller caltelin.jdbc.jdbc_client.
package org.caltelin.jdbc.actions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTableType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.caltelin.jdbc.JdbcPools;
import org.caltelin.jdbc.SqlValues;

public class Call {

    /**
     * Calls the stored procedure with the parameters. Each OUT and INOUT Parameter gets its value;
     * then each result set it returns becomes a table, of the record type at the same place in
     * recordTypes (open records past its end). Gives the tables, or nil when there were none; a
     * failure gives a DatabaseError.
     */
    public static Object nativeCall(Strand strand, ObjectValue client, String sqlQuery, Object recordTypes,
                                    ArrayValue parameters) {
        return SqlValues.result(() -> {
            try (Connection connection = JdbcPools.connection(client);
                 CallableStatement statement = connection.prepareCall(sqlQuery)) {
                Map<Integer, MapValue<String, Object>> out = SqlValues.bind(statement, parameters);
                Object[] types = recordTypes instanceof ArrayValue ? ((ArrayValue) recordTypes).getValues()
                        : new Object[0];
                List<TableValue> tables = new ArrayList<>();
                boolean isResultSet = statement.execute();
                SqlValues.readOut(statement, out);
                while (isResultSet || statement.getUpdateCount() != -1) {
                    if (isResultSet) {
                        BType rowType = tables.size() < types.length
                                ? ((TypedescValue) types[tables.size()]).getDescribingType()
                                : SqlValues.recordType("$anonType$2");
                        try (ResultSet resultSet = statement.getResultSet()) {
                            tables.add(SqlValues.table(resultSet, rowType));
                        }
                    }
                    isResultSet = statement.getMoreResults();
                }
                if (tables.isEmpty()) {
                    return null;
                }
                ArrayValue result = new ArrayValue(new BArrayType(new BTableType(SqlValues.recordType("$anonType$2")),
                        -1), 0);
                for (int i = 0; i < tables.size(); i++) {
                    result.add(i, tables.get(i));
                }
                return result;
            }
        });
    }
}
