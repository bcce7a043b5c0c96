// Stand-in for the Artemis session's native createSession, written from its caller ballerina.artemis.Session; on artemis-core-client.
package org.ballerinalang.messaging.artemis.externimpl.session;

import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class CreateSession {

    /**
     * Opens and starts a session on the connection with the configuration's user, password and
     * auto-commit settings. A failure is thrown as the module's error.
     */
    public static void createSession(Strand strand, ObjectValue session, ObjectValue connection,
            MapValue<String, Object> config) {
        try {
            ArtemisState.Connection open = ArtemisState.connection(connection);
            ClientSession clientSession = open.factory.createSession((String) config.get("username"),
                    (String) config.get("password"), false, (Boolean) config.get("autoCommitSends"),
                    (Boolean) config.get("autoCommitAcks"), open.locator.isPreAcknowledge(),
                    open.locator.getAckBatchSize());
            clientSession.start();
            ArtemisState.put(session, clientSession, connection);
        } catch (Exception e) {
            throw ArtemisState.error(e);
        }
    }
}
