// Stand-in for the JMS native CreateConnection, written from its caller caltelin.jms.Connection.
package org.ballerinalang.net.jms.nativeimpl.endpoint.connection;

import java.util.Hashtable;
import java.util.Map;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import jakarta.jms.Connection;
import jakarta.jms.ConnectionFactory;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.JmsObjects;

public class CreateConnection {

    /**
     * Looks the connection factory up by connectionFactoryName in the JNDI context that the
     * configuration names (initialContextFactory, providerUrl, and properties as further
     * environment entries), connects, with username and password when they are given, and starts
     * the connection.
     */
    public static void createConnection(Strand strand, ObjectValue connection) {
        MapValue<String, Object> config = (MapValue<String, Object>) connection.get("config");
        Hashtable<String, Object> environment = new Hashtable<>();
        MapValue<String, Object> properties = (MapValue<String, Object>) config.get("properties");
        if (properties != null) {
            for (Map.Entry<String, Object> property : properties.entrySet()) {
                environment.put(property.getKey(), String.valueOf(property.getValue()));
            }
        }
        environment.put(Context.INITIAL_CONTEXT_FACTORY, config.get("initialContextFactory"));
        environment.put(Context.PROVIDER_URL, config.get("providerUrl"));
        JmsObjects.run(() -> {
            ConnectionFactory factory;
            try {
                InitialContext context = new InitialContext(environment);
                factory = (ConnectionFactory) context.lookup((String) config.get("connectionFactoryName"));
                context.close();
            } catch (NamingException e) {
                throw JmsObjects.error(e);
            }
            String username = (String) config.get("username");
            Connection jmsConnection = username == null ? factory.createConnection()
                    : factory.createConnection(username, (String) config.get("password"));
            jmsConnection.start();
            JmsObjects.CONNECTIONS.put(connection, jmsConnection);
            return null;
        });
    }
}
