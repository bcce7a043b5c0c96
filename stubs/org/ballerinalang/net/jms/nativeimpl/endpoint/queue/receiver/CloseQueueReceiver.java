// Stand-in for the JMS native CloseQueueReceiver, written from its caller caltelin.jms.QueueListener.
package org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CloseQueueReceiver {

    public static void closeQueueReceiver(Strand strand, ObjectValue listener, ObjectValue caller) {
        Object result = JmsObjects.close(caller);
        if (result instanceof ErrorValue) {
            throw (ErrorValue) result;
        }
    }
}
