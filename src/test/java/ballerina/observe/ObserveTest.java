/*
 * Tests the ballerina/observe Counter object through the runtime's call dispatch, on a strand
 * after the module's init has run. Counters are built with a name, no description and optional
 * tags. The tests check counting and reset, the defaults used for arguments left out, and that
 * registered counters with the same name and tags share one value until they are unregistered.
 */
package ballerina.observe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class ObserveTest {

    private static ObjectValue counter(org.ballerinalang.jvm.Strand s, String name, MapValue<?, ?> tags) {
        // Each argument is paired with a flag that says whether it was given. The description is
        // passed as absent, and the tags count as given only when they are not null, so otherwise
        // the default tags apply.
        return ValueCreator.getValueCreator("ballerina/observe").createObjectValue("Counter", s.scheduler, s, null,
                new Object[] {name, true, null, false, tags, tags != null});
    }

    @Test
    void aCounterCountsAndResets() {
        OnStrand.run(s -> {
            ___init.ballerina_observe__init_(s);
            ObjectValue requests = counter(s, "requests", null);
            requests.call(s, "increment", 1L, true);
            requests.call(s, "increment", 2L, true);
            assertEquals(3L, requests.call(s, "getValue"));
            // With the flag false, the 5 is ignored and the default amount is used. Going from 3
            // to 4 shows that this default is 1.
            requests.call(s, "increment", 5L, false);
            assertEquals(4L, requests.call(s, "getValue"));
            requests.call(s, "reset");
            assertEquals(0L, requests.call(s, "getValue"));
            // register gives nil on success, and the counter is then unregistered, as every
            // registered counter in this class is.
            assertNull(requests.call(s, "register"));
            requests.call(s, "unregister");
            return null;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void leftOutDescriptionAndTagsTakeTheirDefaults() {
        OnStrand.run(s -> {
            ___init.ballerina_observe__init_(s);
            ObjectValue plain = counter(s, "plain", null);
            assertEquals("", plain.get("description"));
            // assertSame shows that a counter without tags holds the single map at ___init._1_2,
            // not a new map of its own.
            assertSame(___init._1_2, plain.get("metricTags"));
            MapValue<String, Object> tags = new MapValueImpl<>(new BMapType(BTypes.typeString));
            tags.put("method", "GET");
            // Given tags are kept by identity, not copied.
            assertSame(tags, counter(s, "tagged", tags).get("metricTags"));
            return null;
        });
    }

    @Test
    void registeredCountersOfOneNameAndTagsShareTheirValue() {
        OnStrand.run(s -> {
            ___init.ballerina_observe__init_(s);
            MapValue<String, Object> tags = new MapValueImpl<>(new BMapType(BTypes.typeString));
            tags.put("method", "GET");
            ObjectValue first = counter(s, "hits", tags);
            first.call(s, "register");
            first.call(s, "increment", 3L, true);
            ObjectValue second = counter(s, "hits", tags);
            second.call(s, "register");
            // Registering a second counter with the same name and tags makes it see the 3 counted
            // by the first.
            assertEquals(3L, second.call(s, "getValue"));
            ObjectValue untagged = counter(s, "hits", null);
            untagged.call(s, "register");
            // The same name without tags is a separate metric, so it starts at 0.
            assertEquals(0L, untagged.call(s, "getValue"));
            first.call(s, "unregister");
            ObjectValue third = counter(s, "hits", tags);
            third.call(s, "register");
            // After the first counter is unregistered, a new registration with that name and those
            // tags starts again at 0, even though the second counter was never unregistered.
            assertEquals(0L, third.call(s, "getValue"));
            untagged.call(s, "unregister");
            third.call(s, "unregister");
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.observe"));
    }
}
