// Stand-in for the runtime's MapValueImpl, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BType;

/**
 * An insertion-ordered map that keeps its type. Records extend it.
 */
@SuppressWarnings("rawtypes")
public class MapValueImpl<K, V> implements MapValue {
    private final Map<K, V> entries = new LinkedHashMap<>();
    private final BType type;
    private volatile boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    public synchronized V get(Object key) {
        return entries.get(key);
    }

    public synchronized V getOrThrow(Object key) {
        if (!entries.containsKey(key)) {
            throw BallerinaErrors.createError("{ballerina}KeyNotFound", "cannot find key '" + key + "'");
        }
        return entries.get(key);
    }

    /**
     * In this stub, put ignores the frozen flag and still writes after freeze(), whereas the
     * runtime's map rejects any update to a frozen value with an error.
     */
    @SuppressWarnings("unchecked")
    public synchronized Object put(Object key, Object value) {
        return entries.put((K) key, (V) value);
    }

    public synchronized V remove(Object key) {
        return entries.remove(key);
    }

    public synchronized boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public synchronized int size() {
        return entries.size();
    }

    public synchronized Set<K> keySet() {
        return new java.util.LinkedHashSet<>(entries.keySet());
    }

    public synchronized Set<Map.Entry<K, V>> entrySet() {
        return new LinkedHashMap<>(entries).entrySet();
    }

    public BType getType() {
        return type;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void freeze() {
        frozen = true;
    }

    @Override
    public synchronized String toString() {
        return entries.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining(" ", "{", "}"));
    }
}
