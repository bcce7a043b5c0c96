// Stand-in for the JDBC native CreateClient, written from its caller caltelin.jdbc.jdbc_client.
package org.caltelin.jdbc.functions;

import java.sql.SQLException;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.caltelin.jdbc.JdbcPools;
import org.caltelin.jdbc.SqlValues;

public class CreateClient {

    /**
     * A new JdbcClient on a connection pool for the config's url, username, password and dbOptions,
     * with the config's poolOptions or else the global ones. A pool that cannot connect panics
     * with a DatabaseError.
     */
    public static ObjectValue createClient(Strand strand, MapValue clientConfig, MapValue globalPoolOptions) {
        ObjectValue client = ValueCreator.getValueCreator("caltelin/jdbc")
                .createObjectValue("JdbcClient", strand.scheduler, strand, null, new Object[0]);
        try {
            JdbcPools.open(client, clientConfig, globalPoolOptions);
        } catch (RuntimeException e) {
            // the pool wraps the driver's SQLException
            throw SqlValues.error(e.getCause() instanceof SQLException ? (SQLException) e.getCause() : e);
        }
        return client;
    }
}
