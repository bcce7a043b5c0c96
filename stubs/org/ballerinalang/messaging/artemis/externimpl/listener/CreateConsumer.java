// Stand-in for the Artemis listener's native createConsumer, written from its caller ballerina.artemis.Listener.
package org.ballerinalang.messaging.artemis.externimpl.listener;


import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.ArtemisState;

/**
 * Attaches a service: a Consumer is made for the queue of the service's ArtemisServiceConfig
 * annotation (through the listener's createAndGetConsumer), and the service's resource that takes
 * a Message gets the queue's messages once the listener starts.
 */
public class CreateConsumer {
    private static final BPackage ARTEMIS = new BPackage("ballerina", "artemis", "");

    public static Object createConsumer(Strand strand, ObjectValue listener, ObjectValue service) {
        MapValue<String, Object> config = serviceConfig(service);
        if (config == null) {
            return ArtemisState.error("the service has no ArtemisServiceConfig annotation");
        }
        String resource = resource(service);
        if (resource == null) {
            return ArtemisState.error("the service has no resource taking a Message");
        }
        Object consumer = listener.call(strand, "createAndGetConsumer", config.get("queueConfig"), true,
                config.get("autoAck"), true, config.get("filter"), true);
        if (consumer instanceof ErrorValue) {
            return consumer;
        }
        ListenerState.attach(listener, new ListenerState.Attached((ObjectValue) consumer, service, resource));
        return null;
    }

    /** The annotation value on the service that is an ArtemisServiceConfig, whatever its tag. */
    private static MapValue<String, Object> serviceConfig(ObjectValue service) {
        return org.ballerinalang.jvm.AnnotationUtils.getServiceAnnotation(service, ARTEMIS, "ArtemisServiceConfig");
    }

    /** The name of the service's first resource whose first parameter is a Message. */
    private static String resource(ObjectValue service) {
        for (AttachedFunction function : service.getType().getAttachedFunctions()) {
            BType[] parameters = function.type.paramTypes;
            if (parameters.length > 0 && parameters[0].getName().equals("Message")
                    && ARTEMIS.equals(parameters[0].getPackage())) {
                return function.funcName;
            }
        }
        return null;
    }
}
