// Stand-in for the RabbitMQ native CreateConnection, written from its caller ballerina.rabbitmq.Connection.
package org.ballerinalang.messaging.rabbitmq.nativeimpl.connection;

import java.io.File;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import com.rabbitmq.client.ConnectionFactory;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.RabbitMQObjects;

/**
 * Opens the connection of a ConnectionConfiguration: host and port, and when given the username and
 * password, connectionTimeout, handshakeTimeout and shutdownTimeout (milliseconds), heartbeat
 * (seconds) and a secureSocket (TLS of its tlsVersion, with its key and trust stores where their
 * paths are set, checking the server's host name when verifyHostname is true). A failure is
 * thrown as a RabbitMQError.
 */
public class CreateConnection {

    public static void createConnection(Strand strand, ObjectValue connection, MapValue<String, Object> config) {
        Object opened = RabbitMQObjects.result(() -> {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setHost((String) config.get("host"));
            factory.setPort(((Number) config.get("port")).intValue());
            if (config.get("username") != null) {
                factory.setUsername((String) config.get("username"));
            }
            if (config.get("password") != null) {
                factory.setPassword((String) config.get("password"));
            }
            if (config.get("connectionTimeout") != null) {
                factory.setConnectionTimeout(RabbitMQObjects.intOr(config.get("connectionTimeout"), 0));
            }
            if (config.get("handshakeTimeout") != null) {
                factory.setHandshakeTimeout(RabbitMQObjects.intOr(config.get("handshakeTimeout"), 0));
            }
            if (config.get("shutdownTimeout") != null) {
                factory.setShutdownTimeout(RabbitMQObjects.intOr(config.get("shutdownTimeout"), 0));
            }
            if (config.get("heartbeat") != null) {
                factory.setRequestedHeartbeat(RabbitMQObjects.intOr(config.get("heartbeat"), 0));
            }
            @SuppressWarnings("unchecked")
            MapValue<String, Object> secureSocket = (MapValue<String, Object>) config.get("secureSocket");
            if (secureSocket != null) {
                factory.useSslProtocol(sslContext(secureSocket));
                if (RabbitMQObjects.isTrue(secureSocket.get("verifyHostname"))) {
                    factory.enableHostnameVerification();
                }
            }
            RabbitMQObjects.CONNECTIONS.put(connection, factory.newConnection());
            return null;
        });
        if (opened instanceof ErrorValue) {
            throw (ErrorValue) opened;
        }
    }

    @SuppressWarnings("unchecked")
    private static SSLContext sslContext(MapValue<String, Object> secureSocket) throws Exception {
        KeyManager[] keyManagers = null;
        TrustManager[] trustManagers = null;
        MapValue<String, Object> keyStore = (MapValue<String, Object>) secureSocket.get("keyStore");
        if (isSet(keyStore)) {
            char[] password = ((String) keyStore.get("password")).toCharArray();
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(KeyStore.getInstance(new File((String) keyStore.get("path")), password), password);
            keyManagers = keys.getKeyManagers();
        }
        MapValue<String, Object> trustStore = (MapValue<String, Object>) secureSocket.get("trustStore");
        if (isSet(trustStore)) {
            char[] password = ((String) trustStore.get("password")).toCharArray();
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(KeyStore.getInstance(new File((String) trustStore.get("path")), password));
            trustManagers = trust.getTrustManagers();
        }
        SSLContext context = SSLContext.getInstance((String) secureSocket.get("tlsVersion"));
        context.init(keyManagers, trustManagers, null);
        return context;
    }

    private static boolean isSet(MapValue<String, Object> store) {
        return store != null && store.get("path") != null && !((String) store.get("path")).isEmpty();
    }
}
