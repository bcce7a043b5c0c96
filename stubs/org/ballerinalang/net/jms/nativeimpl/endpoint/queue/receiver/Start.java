// Stand-in for the JMS native Start, written from its caller caltelin.jms.QueueListener.
package org.ballerinalang.net.jms.nativeimpl.endpoint.queue.receiver;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class Start {

    public static Object start(Strand strand, ObjectValue listener) {
        return JmsObjects.start(listener);
    }
}
