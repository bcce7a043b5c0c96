// Stand-in for the Artemis connection's native createConnection, written from its caller ballerina.artemis.Connection; on artemis-core-client.
package org.ballerinalang.messaging.artemis.externimpl.connection;

import org.apache.activemq.artemis.api.core.client.ActiveMQClient;
import org.apache.activemq.artemis.api.core.client.ServerLocator;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

public class CreateConnection {

    /**
     * Opens a session factory on the broker at the URL (with its query parameters), with the
     * configuration's timeouts, window sizes, rates and retry settings. A failure is thrown as the
     * module's error.
     */
    public static void createConnection(Strand strand, ObjectValue connection, String url, MapValue<String, Object> config) {
        ServerLocator locator = null;
        try {
            locator = ActiveMQClient.createServerLocator(url);
            locator.setConnectionTTL(TypeChecker.anyToInt(config.get("timeToLive")))
                    .setCallTimeout(TypeChecker.anyToInt(config.get("callTimeout")))
                    .setConsumerWindowSize((int) TypeChecker.anyToInt(config.get("consumerWindowSize")))
                    .setConsumerMaxRate((int) TypeChecker.anyToInt(config.get("consumerMaxRate")))
                    .setProducerWindowSize((int) TypeChecker.anyToInt(config.get("producerWindowSize")))
                    .setProducerMaxRate((int) TypeChecker.anyToInt(config.get("producerMaxRate")))
                    .setRetryInterval(TypeChecker.anyToInt(config.get("retryInterval")))
                    .setRetryIntervalMultiplier(TypeChecker.anyToFloat(config.get("retryIntervalMultiplier")))
                    .setMaxRetryInterval(TypeChecker.anyToInt(config.get("maxRetryInterval")))
                    .setReconnectAttempts((int) TypeChecker.anyToInt(config.get("reconnectAttempts")))
                    .setInitialConnectAttempts((int) TypeChecker.anyToInt(config.get("initialConnectAttempts")));
            ArtemisState.put(connection, locator, locator.createSessionFactory());
        } catch (Exception e) {
            if (locator != null) {
                locator.close();
            }
            throw ArtemisState.error(e);
        }
    }
}
