// Stand-in for the runtime's MapUtils, written from its callers in this repository.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Stores into maps and records.
 */
public class MapUtils {

    @SuppressWarnings("unchecked")
    public static void handleMapStore(MapValue<?, ?> map, String key, Object value) {
        if (map.isFrozen()) {
            throw BallerinaErrors.createError("{ballerina}InvalidUpdate",
                    "Failed to set element to json: modification not allowed on frozen value");
        }
        ((MapValue<String, Object>) map).put(key, value);
    }
}
