// Stand-in for the NATS producer's native send, written from its caller in 021_nats; publishes through jnats.
package org.ballerinalang.nats.nativeimpl.producer;

import io.nats.client.Connection;
import io.nats.client.JetStreamOptions;
import io.nats.client.NUID;
import io.nats.client.PublishOptions;
import io.nats.client.impl.Headers;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.NatsState;

/**
 * Publishes the bytes on the subject and gives the message's id, a new NUID carried as the
 * message's {@code Nats-Msg-Id}. When a JetStream stream keeps the subject, the publish waits for
 * the stream's acknowledgement (up to the ackTimeout); otherwise it is a plain publish.
 */
public class Send {

    public static Object sendMsg(Strand strand, ObjectValue producer, String subject, ArrayValue data) {
        try {
            NatsState.Client client = NatsState.client(producer.get("connection"));
            Connection connection = client.connection;
            String id = NUID.nextGlobal();
            if (NatsState.streamOf(connection, subject) != null) {
                connection.jetStream(JetStreamOptions.builder().requestTimeout(client.ackTimeout).build())
                        .publish(subject, data.getBytes(), PublishOptions.builder().messageId(id).build());
            } else {
                connection.publish(subject, new Headers().add("Nats-Msg-Id", id), data.getBytes());
            }
            return id;
        } catch (Exception e) {
            return NatsState.error(e);
        }
    }
}
