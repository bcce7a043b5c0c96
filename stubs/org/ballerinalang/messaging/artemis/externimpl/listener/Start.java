// Stand-in for the Artemis listener's native start, written from its caller ballerina.artemis.Listener.
package org.ballerinalang.messaging.artemis.externimpl.listener;

import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Start {

    /**
     * Starts the listener's session and hands each message of an attached service's queue to the
     * service's resource, on a strand of the caller's scheduler, one at a time per service. With
     * autoAck the message is acknowledged when the resource returns without a panic; otherwise the
     * service acknowledges it. () or the module's error.
     */
    public static Object start(Strand strand, ObjectValue listener) {
        try {
            Scheduler scheduler = strand.scheduler;
            for (ListenerState.Attached attached : ListenerState.attached(listener)) {
                ArtemisState.Consumer consumer = ArtemisState.consumer(attached.consumer);
                consumer.consumer.setMessageHandler(received -> dispatch(scheduler, attached, consumer.autoAck,
                        received));
            }
            ArtemisState.session(listener.get("session")).session.start();
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }

    private static void dispatch(Scheduler scheduler, ListenerState.Attached attached, boolean autoAck,
            ClientMessage received) {
        try {
            ObjectValue message = ArtemisState.received(received);
            FutureValue done = scheduler.scheduleConsumer(new Object[] {null, message, true},
                    new FPValue<Object[], Object>((FPValue.ArgsFunction) p -> attached.service.call((Strand) p[0],
                            attached.resource, p[1], p[2]), null), null);
            done.get();
            if (done.panic != null) {
                done.panic.printStackTrace();
            } else if (autoAck) {
                received.acknowledge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
