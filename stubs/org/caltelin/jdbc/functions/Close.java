// Stand-in for the JDBC native Close, written from its caller caltelin.jdbc.jdbc_client.
package org.caltelin.jdbc.functions;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.caltelin.jdbc.JdbcPools;
import org.caltelin.jdbc.SqlValues;

public class Close {

    /** Closes the client's pool (a shared pool when its last client closes); nil, or an error. */
    public static Object close(Strand strand, ObjectValue client) {
        return SqlValues.result(() -> {
            JdbcPools.close(client);
            return null;
        });
    }
}
