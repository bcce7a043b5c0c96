// Stand-in for the JMS native ClearBody, written from its caller caltelin.jms.Message.
package org.ballerinalang.net.jms.nativeimpl.message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class ClearBody {

    public static Object clearBody(Strand strand, ObjectValue message) {
        return JmsObjects.result(() -> {
            JmsObjects.message(message).clearBody();
            return null;
        });
    }
}
