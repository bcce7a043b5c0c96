// Stand-in for the Artemis consumer's native receive, written from its caller ballerina.artemis.Consumer.
package org.ballerinalang.messaging.artemis.externimpl.consumer;

import org.apache.activemq.artemis.api.core.client.ClientMessage;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class Receive {

    /**
     * The next message of the queue as a Message, waiting at most {@code timeout} milliseconds (0:
     * until one comes), acknowledged when the consumer acknowledges automatically. The module's
     * error when none came in time or the consumer is closed.
     */
    public static Object receive(Strand strand, ObjectValue consumer, long timeout) {
        try {
            ArtemisState.Consumer open = ArtemisState.consumer(consumer);
            ClientMessage received = open.consumer.receive(timeout);
            if (received == null) {
                return ArtemisState.error(open.consumer.isClosed() ? "the consumer is closed"
                        : "no message received within " + timeout + " ms");
            }
            if (open.autoAck) {
                received.acknowledge();
            }
            return ArtemisState.received(received);
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
