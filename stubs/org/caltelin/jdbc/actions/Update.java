// Stand-in for the JDBC native Update, written from its caller caltelin.jdbc.jdbc_client.
package org.caltelin.jdbc.actions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.caltelin.jdbc.JdbcPools;
import org.caltelin.jdbc.SqlValues;

public class Update {

    /**
     * Runs the statement with the parameters and gives an UpdateResult: the affected row count and
     * the generated keys (of the named key columns, or those the database reports) of the first
     * row; a failure gives a DatabaseError.
     */
    public static Object nativeUpdate(Strand strand, ObjectValue client, String sqlQuery, Object keyColumns,
                                      ArrayValue parameters) {
        return SqlValues.result(() -> {
            try (Connection connection = JdbcPools.connection(client);
                 PreparedStatement statement = keyColumns instanceof ArrayValue
                         && ((ArrayValue) keyColumns).size() > 0
                         ? connection.prepareStatement(sqlQuery, stringsOf((ArrayValue) keyColumns))
                         : connection.prepareStatement(sqlQuery, Statement.RETURN_GENERATED_KEYS)) {
                SqlValues.bind(statement, parameters);
                int count = statement.executeUpdate();
                MapValue<String, Object> result = SqlValues.record("UpdateResult");
                result.put("updatedRowCount", (long) count);
                try (ResultSet keys = statement.getGeneratedKeys()) {
                    result.put("generatedKeys", SqlValues.keys(keys));
                }
                return result;
            }
        });
    }

    private static String[] stringsOf(ArrayValue array) {
        String[] strings = new String[(int) array.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }
}
