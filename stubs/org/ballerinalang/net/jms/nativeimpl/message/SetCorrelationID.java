// Stand-in for the JMS native SetCorrelationID, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class SetCorrelationID {

    public static Object setCorrelationID(Strand strand, ObjectValue message, String correlationId) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).setJMSCorrelationID(correlationId);
            return null;
        });
    }
}
