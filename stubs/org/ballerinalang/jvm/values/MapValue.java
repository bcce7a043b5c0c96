// Stand-in for the runtime's MapValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.types.BType;

/**
 * A map or record value.
 */
public interface MapValue<K, V> {

    V get(Object key);

    /** The value of the key; an error when the key is absent. */
    V getOrThrow(Object key);

    V put(K key, V value);

    V remove(Object key);

    boolean containsKey(Object key);

    int size();

    Set<K> keySet();

    Set<Map.Entry<K, V>> entrySet();

    BType getType();

    boolean isFrozen();

    void freeze();
}
