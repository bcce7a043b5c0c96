// Stand-in helper of the Artemis listener natives below: the services attached to each Listener object.
package org.ballerinalang.messaging.artemis.externimpl.listener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * For each Listener object, its attached services: each with the Consumer made for it and the
 * resource that gets the messages.
 */
final class ListenerState {

    static final class Attached {
        final ObjectValue consumer;
        final ObjectValue service;
        final String resource;

        Attached(ObjectValue consumer, ObjectValue service, String resource) {
            this.consumer = consumer;
            this.service = service;
            this.resource = resource;
        }
    }

    private static final Map<ObjectValue, List<Attached>> ATTACHED = new ConcurrentHashMap<>();

    private ListenerState() {
    }

    static void attach(ObjectValue listener, Attached attached) {
        ATTACHED.computeIfAbsent(listener, l -> new CopyOnWriteArrayList<>()).add(attached);
    }

    static List<Attached> attached(ObjectValue listener) {
        return ATTACHED.getOrDefault(listener, List.of());
    }

    static List<Attached> detachAll(ObjectValue listener) {
        List<Attached> attached = ATTACHED.remove(listener);
        return attached == null ? List.of() : attached;
    }
}
