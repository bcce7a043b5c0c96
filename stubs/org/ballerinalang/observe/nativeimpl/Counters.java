// Helper of the observe native stand-ins: each Counter object's value, and the registry of
// counters by name and tags.
package org.ballerinalang.observe.nativeimpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A counter object holds one value. Registering it under its name and tags makes it share the
 * value already registered there, if any; unregistering takes that entry away.
 */
class Counters {
    private static final Map<ObjectValue, AtomicLong> VALUES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<List<Object>, AtomicLong> REGISTRY = new ConcurrentHashMap<>();

    static void initialize(ObjectValue counter) {
        VALUES.put(counter, new AtomicLong());
    }

    static AtomicLong value(ObjectValue counter) {
        return VALUES.computeIfAbsent(counter, c -> new AtomicLong());
    }

    static void register(ObjectValue counter) {
        synchronized (VALUES) {
            VALUES.put(counter, REGISTRY.computeIfAbsent(key(counter), k -> value(counter)));
        }
    }

    static void unregister(ObjectValue counter) {
        REGISTRY.remove(key(counter), value(counter));
    }

    /** The name and the tags (sorted by tag name). */
    private static List<Object> key(ObjectValue counter) {
        Map<String, Object> tags = new TreeMap<>();
        MapValue<?, ?> metricTags = (MapValue<?, ?>) counter.get("metricTags");
        if (metricTags != null) {
            for (Map.Entry<?, ?> tag : metricTags.entrySet()) {
                tags.put(String.valueOf(tag.getKey()), tag.getValue());
            }
        }
        return List.of(counter.get("name"), tags);
    }
}
