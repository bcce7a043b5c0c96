// Stand-in for the NATS message's native ack, written from its caller in 021_nats; acknowledges through jnats.
package org.ballerinalang.nats.nativeimpl.consumer;

import io.nats.client.Message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.NatsState;

/**
 * Acknowledges a message received through JetStream, so it is not delivered again; a message of a
 * plain subscription needs no acknowledgement.
 */
public class Acknowledgment {

    public static Object ack(Strand strand, ObjectValue message) {
        Message received = NatsState.received(message);
        if (received == null) {
            return null;
        }
        try {
            received.ack();
            return null;
        } catch (Exception e) {
            return NatsState.error(e);
        }
    }
}
