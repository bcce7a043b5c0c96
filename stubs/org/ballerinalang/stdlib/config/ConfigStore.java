// Helper of the config native stand-ins: the process-wide store of configuration values.
package org.ballerinalang.stdlib.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.values.ErrorValue;

/**
 * Keys to values. On first use it is filled from the properties file named by the system property
 * {@code stdlib.config.file}, or else by the environment variable {@code STDLIB_CONFIG_FILE} (none
 * named: it starts empty); {@code setConfig} adds to it or replaces.
 */
class ConfigStore {
    static final String FILE_PROPERTY = "stdlib.config.file";
    static final String FILE_ENV = "STDLIB_CONFIG_FILE";
    static final String ERROR_REASON = "{ballerina/config}ConfigError";
    private static Map<String, Object> values;

    static synchronized Map<String, Object> values() {
        if (values == null) {
            Map<String, Object> loaded = new ConcurrentHashMap<>();
            String file = System.getProperty(FILE_PROPERTY, System.getenv(FILE_ENV));
            if (file != null && !file.isEmpty()) {
                Properties properties = new Properties();
                try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                    properties.load(reader);
                } catch (IOException e) {
                    throw error("cannot read the config file " + file + ": " + e);
                }
                for (String key : properties.stringPropertyNames()) {
                    loaded.put(key, properties.getProperty(key));
                }
            }
            values = loaded;
        }
        return values;
    }

    static ErrorValue error(String message) {
        return BallerinaErrors.createError(ERROR_REASON, message);
    }
}
