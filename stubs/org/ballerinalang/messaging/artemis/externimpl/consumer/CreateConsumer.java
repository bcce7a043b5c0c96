// Stand-in for the Artemis consumer's native createConsumer, written from its caller ballerina.artemis.Consumer; on artemis-core-client.
package org.ballerinalang.messaging.artemis.externimpl.consumer;

import org.apache.activemq.artemis.api.core.QueueConfiguration;
import org.apache.activemq.artemis.api.core.RoutingType;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class CreateConsumer {

    /**
     * Makes a consumer on the queue of the configuration for the session, creating the queue
     * (bound to {@code addressName}, or to an address of the queue's name) as configured when it
     * does not exist yet. Only messages that match {@code filter} (a core filter expression, or
     * () for all) are received. () or the module's error.
     */
    public static Object createConsumer(Strand strand, ObjectValue consumer, ObjectValue session,
            MapValue<String, Object> config, boolean autoAck, Object filter) {
        try {
            ClientSession clientSession = ArtemisState.session(session).session;
            String queueName = (String) config.get("queueName");
            Object addressName = config.get("addressName");
            SimpleString queue = SimpleString.of(queueName);
            if (!clientSession.queueQuery(queue).isExists()) {
                clientSession.createQueue(QueueConfiguration.of(queue)
                        .setAddress(addressName == null ? queueName : (String) addressName)
                        .setRoutingType(RoutingType.valueOf((String) config.get("routingType")))
                        .setAutoCreated((Boolean) config.get("autoCreated"))
                        .setTemporary((Boolean) config.get("temporary"))
                        .setFilterString((String) config.get("filter"))
                        .setDurable((Boolean) config.get("durable"))
                        .setMaxConsumers((int) TypeChecker.anyToInt(config.get("maxConsumers")))
                        .setPurgeOnNoConsumers((Boolean) config.get("purgeOnNoConsumers"))
                        .setExclusive((Boolean) config.get("exclusive"))
                        .setLastValue((Boolean) config.get("lastValue")));
            }
            ArtemisState.put(consumer, clientSession.createConsumer(queue, filter == null ? null
                    : SimpleString.of((String) filter)), autoAck, session);
            return null;
        } catch (Exception e) {
            return ArtemisState.error(e);
        }
    }
}
