// Stand-in for the Artemis connection's native isClosed, written from its caller ballerina.artemis.Connection.
package org.ballerinalang.messaging.artemis.externimpl.connection;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class IsClosed {

    public static boolean isClosed(Strand strand, ObjectValue connection) {
        return ArtemisState.connection(connection).factory.isClosed();
    }
}
