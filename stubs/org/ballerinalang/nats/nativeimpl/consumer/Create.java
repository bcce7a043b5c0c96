// Stand-in for the NATS listener's native attach, written from its caller in 021_nats; subscribes through jnats.
package org.ballerinalang.nats.nativeimpl.consumer;

import java.time.Duration;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;
import io.nats.client.Message;
import io.nats.client.MessageHandler;
import io.nats.client.PushSubscribeOptions;
import io.nats.client.api.AckPolicy;
import io.nats.client.api.ConsumerConfiguration;
import io.nats.client.api.DeliverPolicy;
import io.nats.client.api.StreamConfiguration;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.nativeimpl.NatsState;

/**
 * Subscribes the service to the subject of its ConsumerConfigData annotation; each message is
 * passed as a Message to the service's {@code onMessage} resource.
 * <p>
 * The streaming settings go through JetStream when any is set (durableName, startSeq, ackWait, or
 * manualAck true): the subject's stream is used, or made (named after the subject), and a push
 * consumer with explicit acks is made with the durable name, the start sequence (else new messages
 * only) and the ack wait in seconds. Without manualAck a message is acknowledged when the resource
 * returns without a panic. With no streaming setting it is a plain subscription. Either way the
 * server holds the subscription when this returns.
 */
public class Create {
    private static final BPackage NATS = new BPackage("ballerina", "nats", "");

    public static Object create(Strand strand, ObjectValue listener, ObjectValue service, Object name) {
        try {
            MapValue<String, Object> config = consumerConfig(service);
            if (config == null) {
                return NatsState.error(new IllegalArgumentException("no ConsumerConfigData annotation on the service"));
            }
            NatsState.Client client = NatsState.client(listener.get("connection"));
            Connection connection = client.connection;
            String subject = (String) config.get("subject");
            Long ackWait = (Long) config.get("ackWait");
            Long startSeq = (Long) config.get("startSeq");
            String durableName = (String) config.get("durableName");
            boolean manualAck = (Boolean) config.get("manualAck");
            Dispatcher dispatcher = connection.createDispatcher();
            if (ackWait == null && startSeq == null && durableName == null && !manualAck) {
                dispatcher.subscribe(subject, handler(strand.scheduler, service, false, false));
                connection.flush(client.ackTimeout);
                return null;
            }
            String stream = NatsState.streamOf(connection, subject);
            if (stream == null) {
                stream = subject.replaceAll("[^A-Za-z0-9_-]", "_");
                connection.jetStreamManagement().addStream(
                        StreamConfiguration.builder().name(stream).subjects(subject).build());
            }
            ConsumerConfiguration.Builder consumer = ConsumerConfiguration.builder().ackPolicy(AckPolicy.Explicit)
                    .durable(durableName);
            if (startSeq != null) {
                consumer.deliverPolicy(DeliverPolicy.ByStartSequence).startSequence(startSeq);
            } else {
                consumer.deliverPolicy(DeliverPolicy.New);
            }
            if (ackWait != null) {
                consumer.ackWait(Duration.ofSeconds(ackWait));
            }
            connection.jetStream().subscribe(subject, dispatcher, handler(strand.scheduler, service, true, !manualAck),
                    false, PushSubscribeOptions.builder().stream(stream).configuration(consumer.build()).build());
            connection.flush(client.ackTimeout);
            return null;
        } catch (Exception e) {
            return NatsState.error(e);
        }
    }

    /** The annotation value on the service that is a ConsumerConfigData, whatever its tag. */
    private static MapValue<String, Object> consumerConfig(ObjectValue service) {
        return org.ballerinalang.jvm.AnnotationUtils.getServiceAnnotation(service, NATS, "ConsumerConfigData");
    }

    private static MessageHandler handler(Scheduler scheduler, ObjectValue service, boolean jetStream, boolean ack) {
        return received -> {
            ObjectValue message = NatsState.message(scheduler, received, jetStream);
            FutureValue done = scheduler.scheduleConsumer(new Object[]{null, message, true},
                    new FPValue<Object[], Object>((FPValue.ArgsFunction) p -> service.call((Strand) p[0], "onMessage",
                            p[1], p[2]), null), null);
            done.get();
            if (done.panic != null) {
                done.panic.printStackTrace();
            } else if (ack) {
                received.ack();
            }
        };
    }
}
