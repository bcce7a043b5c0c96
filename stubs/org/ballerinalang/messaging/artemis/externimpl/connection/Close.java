// Stand-in for the Artemis connection's native close, written from its caller ballerina.artemis.Connection.
package org.ballerinalang.messaging.artemis.externimpl.connection;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Close {

    /** Closes the session factory and its locator; () or the module's error. */
    public static Object close(Strand strand, ObjectValue connection) {
        try {
            ArtemisState.closeConnection(connection);
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
