// Stand-in for the JDBC native InitGlobalPoolContainer, written from its caller
// caltelin.jdbc.GlobalPoolConfigContainer.
package org.caltelin.jdbc.functions;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.caltelin.jdbc.JdbcPools;

public class InitGlobalPoolContainer {

    /** Makes the container's pool options the global ones, whose clients share pools. */
    public static void initGlobalPoolContainer(Strand strand, ObjectValue container, MapValue poolOptions) {
        JdbcPools.registerGlobal(poolOptions);
    }
}
