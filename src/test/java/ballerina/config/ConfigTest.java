/*
 * Tests the config module's typed getters against a store loaded from a properties file and
 * against environment variables, each test first running the module's init on a strand from
 * OnStrand. A lookup prefers an environment variable over the stored value and uses the caller's
 * default only when the key is found in neither. Values held as text are converted to the
 * requested type, and text that does not convert panics with a ConfigError.
 */
package ballerina.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

/**
 * The store holds src/test/resources/config.properties; pom.xml sets the environment variables
 * config_test_host, config_test_enabled_env and config_test_port_env.
 */
class ConfigTest {

    @Test
    void valuesAreReadTypedWithTheEnvironmentFirstAndTheDefaultLast() {
        OnStrand.run(s -> {
            ___init.ballerina_config__init_(s);
            // Arguments come in value and given-flag pairs; setConfig writes 7 into the store, so
            // getAsInt returns 7 instead of the default 15, while a missing key gives 15.
            natives.setConfig(s, "config.test.set", true, 7L, true);
            assertEquals(7L, config.getAsInt(s, "config.test.set", true, 15L, true));
            assertEquals(15L, config.getAsInt(s, "config.test.missing", true, 15L, true));
            // The store now holds from-store, yet the getter returns the environment variable's
            // value because the environment is consulted first.
            natives.setConfig(s, "config.test.host", true, "from-store", true);
            assertEquals(System.getenv("config_test_host"), config.getAsString(s, "config.test.host", true, "", true));
            return null;
        });
    }

    @Test
    void textValuesConvertToTheAskedTypeOrPanic() {
        OnStrand.run(s -> {
            ___init.ballerina_config__init_(s);
            // The properties file holds these values as text; each getter converts its value to
            // int, float or boolean.
            assertEquals(20L, config.getAsInt(s, "config.test.size", true, 0L, true));
            assertEquals(2.5, config.getAsFloat(s, "config.test.ratio", true, 0.0, true));
            assertTrue(config.getAsBoolean(s, "config.test.enabled", true, false, true));
            // This boolean comes from an environment variable rather than from the file.
            assertTrue(config.getAsBoolean(s, "config.test.enabled.env", true, false, true));
            assertEquals("abc", config.getAsString(s, "config.test.word", true, "", true));
            // abc is not an int, so getAsInt panics, thrown as an ErrorValue, instead of falling
            // back to 0.
            ErrorValue stored = assertThrows(ErrorValue.class, () -> config.getAsInt(s, "config.test.word", true, 0L, true));
            assertEquals("{ballerina/config}ConfigError", stored.getReason());
            assertThrows(ErrorValue.class, () -> config.getAsInt(s, "config.test.port.env", true, 0L, true));
            // The lower-level natives report a missing key as false from contains and as a
            // returned error from get, not as a panic.
            assertFalse(natives.contains(s, "config.test.missing", true));
            assertInstanceOf(ErrorValue.class, natives.get(s, "config.test.missing", true, "STRING", true));
            return null;
        });
    }

    @Test
    void aMapHoldsTheEntriesUnderItsKey() {
        OnStrand.run(s -> {
            ___init.ballerina_config__init_(s);
            // The map holds the two entries found under config.test.pool, keyed max and min, with
            // their values kept as strings.
            MapValue<?, ?> pool = config.getAsMap(s, "config.test.pool", true);
            assertEquals(2, pool.size());
            assertEquals("10", pool.get("max"));
            assertEquals("2", pool.get("min"));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module as a program and expects it to report nothing.
        assertEquals("", Programs.runMain("ballerina.config"));
    }
}
