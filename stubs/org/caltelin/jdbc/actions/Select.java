// Stand-in for the JDBC native Select, written from its caller caltelin.jdbc.jdbc_client.
package org.caltelin.jdbc.actions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.caltelin.jdbc.JdbcPools;
import org.caltelin.jdbc.SqlValues;

public class Select {

    /**
     * Runs the query with the parameters and gives its rows as a table of the record type, or of
     * open records when there is none; a failure gives a DatabaseError.
     */
    public static Object nativeSelect(Strand strand, ObjectValue client, String sqlQuery, Object recordType,
                                      ArrayValue parameters) {
        return SqlValues.result(() -> {
            BType rowType = recordType instanceof TypedescValue ? ((TypedescValue) recordType).getDescribingType()
                    : SqlValues.recordType("$anonType$3");
            try (Connection connection = JdbcPools.connection(client);
                 PreparedStatement statement = connection.prepareStatement(sqlQuery)) {
                SqlValues.bind(statement, parameters);
                try (ResultSet resultSet = statement.executeQuery()) {
                    return SqlValues.table(resultSet, rowType);
                }
            }
        });
    }
}
