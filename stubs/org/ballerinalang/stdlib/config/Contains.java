// Stand-in for the config native Contains, written from its caller ballerina.config.natives.
package org.ballerinalang.stdlib.config;

import org.ballerinalang.jvm.Strand;

public class Contains {

    public static boolean contains(Strand strand, String key) {
        return ConfigStore.values().containsKey(key);
    }
}
