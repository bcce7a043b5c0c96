// Stand-in for the config native SetConfig, written from its caller ballerina.config.natives.
package org.ballerinalang.stdlib.config;

import org.ballerinalang.jvm.Strand;

/**
 * Stores the value under the key; nil takes the key away.
 */
public class SetConfig {

    public static void setConfig(Strand strand, String key, Object value) {
        if (value == null) {
            ConfigStore.values().remove(key);
        } else {
            ConfigStore.values().put(key, value);
        }
    }
}
