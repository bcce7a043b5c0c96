// Stand-in for the config native GetConfig, written from its caller ballerina.config.natives.
package org.ballerinalang.stdlib.config;

import java.util.Map;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The value of a key as the named type ("STRING", "INT", "FLOAT", "BOOLEAN", "MAP" or "ARRAY"),
 * converted from the text a config file gives; an error when the key is missing or the value
 * does not convert. A MAP is the value stored as a map or, else, the entries whose keys go on
 * from the key and a dot, under the rest of their keys (none: an empty map).
 */
public class GetConfig {

    public static Object get(Strand strand, String key, Object type) {
        Map<String, Object> values = ConfigStore.values();
        Object value = values.get(key);
        if ("MAP".equals(type)) {
            if (value instanceof MapValue) {
                return value;
            }
            MapValue<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            String prefix = key + ".";
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (entry.getKey().startsWith(prefix)) {
                    map.put(entry.getKey().substring(prefix.length()), entry.getValue());
                }
            }
            return map;
        }
        if (value == null) {
            return ConfigStore.error("config key not found: " + key);
        }
        try {
            switch (String.valueOf(type)) {
                case "STRING":
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        return String.valueOf(value);
                    }
                    break;
                case "INT":
                    if (value instanceof Long || value instanceof Integer) {
                        return ((Number) value).longValue();
                    } else if (value instanceof String) {
                        return Long.parseLong(((String) value).trim());
                    }
                    break;
                case "FLOAT":
                    if (value instanceof Number) {
                        return ((Number) value).doubleValue();
                    } else if (value instanceof String) {
                        return Double.parseDouble(((String) value).trim());
                    }
                    break;
                case "BOOLEAN":
                    if (value instanceof Boolean) {
                        return value;
                    } else if (value instanceof String) {
                        String word = ((String) value).trim();
                        if (word.equalsIgnoreCase("true") || word.equalsIgnoreCase("false")) {
                            return Boolean.parseBoolean(word);
                        }
                    }
                    break;
                case "ARRAY":
                    if (value instanceof ArrayValue) {
                        return value;
                    }
                    break;
                default:
                    return ConfigStore.error("unknown config value type: " + type);
            }
        } catch (NumberFormatException e) {
            // falls to the error below
        }
        return ConfigStore.error("config key '" + key + "' does not hold a value of type " + type + ": " + value);
    }
}
