// Stand-in for the Artemis producer's native createProducer, written from its caller ballerina.artemis.Producer; on artemis-core-client.
package org.ballerinalang.messaging.artemis.externimpl.producer;

import org.apache.activemq.artemis.api.core.RoutingType;
import org.apache.activemq.artemis.api.core.SimpleString;
import org.apache.activemq.artemis.api.core.client.ClientSession;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class CreateProducer {

    /**
     * Makes a producer on the address for the producer's session, sending at most {@code rate}
     * messages a second (-1: no limit). With {@code autoCreated} an address that does not exist
     * yet is created, auto-created, with the configuration's routing type. A failure is thrown as
     * the module's error.
     */
    public static void createProducer(Strand strand, ObjectValue producer, String address,
            MapValue<String, Object> config, long rate) {
        try {
            ClientSession session = ArtemisState.session(producer.get("session")).session;
            SimpleString name = SimpleString.of(address);
            if ((Boolean) config.get("autoCreated") && !session.addressQuery(name).isExists()) {
                session.createAddress(name, RoutingType.valueOf((String) config.get("routingType")), true);
            }
            ArtemisState.put(producer, session.createProducer(name, (int) rate));
        } catch (Exception e) {
            throw ArtemisState.error(e);
        }
    }
}
