// Stand-in for the NATS producer's native request-reply, written from its caller in 021_nats; requests through jnats.
package org.ballerinalang.nats.nativeimpl.producer;

import io.nats.client.Message;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.NatsState;

/**
 * Sends a request on the subject and gives the reply as a Message, or an error when no reply comes
 * within the ackTimeout.
 */
public class RequestReply {

    public static Object sendRequestReplyMsg(Strand strand, ObjectValue producer, String subject, ArrayValue data) {
        try {
            NatsState.Client client = NatsState.client(producer.get("connection"));
            Message reply = client.connection.request(subject, data.getBytes(), client.ackTimeout);
            if (reply == null) {
                return NatsState.error(new IllegalStateException("no reply on " + subject));
            }
            return NatsState.message(strand.scheduler, reply, false);
        } catch (Exception e) {
            return NatsState.error(e);
        }
    }
}
