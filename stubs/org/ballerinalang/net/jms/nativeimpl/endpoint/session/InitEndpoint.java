// Stand-in for the JMS native InitEndpoint, written from its caller caltelin.jms.Session.
package org.ballerinalang.net.jms.nativeimpl.endpoint.session;

import jakarta.jms.Connection;
import jakarta.jms.Session;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class InitEndpoint {

    /**
     * Opens a JMS session on the connection, in the acknowledgement mode the session's config names
     * (AUTO_ACKNOWLEDGE, CLIENT_ACKNOWLEDGE, DUPS_OK_ACKNOWLEDGE or SESSION_TRANSACTED).
     */
    public static void initEndpoint(Strand strand, ObjectValue session, ObjectValue connection) {
        String mode = (String) ((MapValue) session.get("config")).get("acknowledgementMode");
        JmsObjects.run(() -> {
            Connection jmsConnection = JmsObjects.CONNECTIONS.get(connection);
            if (jmsConnection == null) {
                throw new jakarta.jms.IllegalStateException("The connection is not open");
            }
            int sessionMode;
            switch (String.valueOf(mode)) {
                case "AUTO_ACKNOWLEDGE":
                    sessionMode = Session.AUTO_ACKNOWLEDGE;
                    break;
                case "CLIENT_ACKNOWLEDGE":
                    sessionMode = Session.CLIENT_ACKNOWLEDGE;
                    break;
                case "DUPS_OK_ACKNOWLEDGE":
                    sessionMode = Session.DUPS_OK_ACKNOWLEDGE;
                    break;
                case "SESSION_TRANSACTED":
                    sessionMode = Session.SESSION_TRANSACTED;
                    break;
                default:
                    throw new jakarta.jms.JMSException("Unknown acknowledgement mode " + mode);
            }
            JmsObjects.SESSIONS.put(session, jmsConnection.createSession(sessionMode));
            return null;
        });
    }
}
