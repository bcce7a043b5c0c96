// Stand-in for the JDBC native BatchUpdate, written from its caller caltelin.jdbc.jdbc_client.
package org.caltelin.jdbc.actions;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.caltelin.jdbc.JdbcPools;
import org.caltelin.jdbc.SqlValues;

public class BatchUpdate {

    /**
     * Runs the statement once for each parameter set (once with none when there are no sets) as
     * one batch, and gives the affected row count of each; a failure gives a DatabaseError.
     */
    public static Object nativeBatchUpdate(Strand strand, ObjectValue client, String sqlQuery,
                                           ArrayValue parameters) {
        return SqlValues.result(() -> {
            try (Connection connection = JdbcPools.connection(client);
                 PreparedStatement statement = connection.prepareStatement(sqlQuery)) {
                Object[] sets = parameters == null ? new Object[0] : parameters.getValues();
                for (Object set : sets) {
                    SqlValues.bind(statement, (ArrayValue) set);
                    statement.addBatch();
                }
                if (sets.length == 0) {
                    statement.addBatch();
                }
                int[] counts = statement.executeBatch();
                long[] longs = new long[counts.length];
                for (int i = 0; i < counts.length; i++) {
                    longs[i] = counts[i];
                }
                return new ArrayValue(longs);
            }
        });
    }
}
