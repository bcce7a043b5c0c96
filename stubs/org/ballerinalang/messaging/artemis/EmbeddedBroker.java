// Stand-in host for ballerina.artemis: an embedded Artemis broker (artemis-server) on this machine, for a manual run and for the tests.
package org.ballerinalang.messaging.artemis;

import org.apache.activemq.artemis.core.config.impl.ConfigurationImpl;
import org.apache.activemq.artemis.core.server.embedded.EmbeddedActiveMQ;

/**
 * Starts a broker that speaks the core protocol at the acceptor URL (by default
 * {@code tcp://127.0.0.1:61616}), with persistence and security off: queues and messages live in
 * memory until it stops.
 */
public final class EmbeddedBroker {
    public static final String DEFAULT_URL = "tcp://127.0.0.1:61616";

    private EmbeddedBroker() {
    }

    /** A started broker accepting connections at the URL. */
    public static EmbeddedActiveMQ start(String url) throws Exception {
        EmbeddedActiveMQ broker = new EmbeddedActiveMQ();
        broker.setConfiguration(new ConfigurationImpl().setPersistenceEnabled(false).setSecurityEnabled(false)
                .addAcceptorConfiguration("core", url));
        return broker.start();
    }

    /** Runs a broker at the URL given (or the default) until the process is ended. */
    public static void main(String[] args) throws Exception {
        String url = args.length > 0 ? args[0] : DEFAULT_URL;
        EmbeddedActiveMQ broker = start(url);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                broker.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        System.out.println("Artemis broker listening at " + url);
        Thread.currentThread().join();
    }
}
