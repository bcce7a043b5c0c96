/*
 * Each test runs on a strand through OnStrand.run and first calls the module's init on it. The
 * tests check that sleep and timeout take at least the time asked for, and that property lookups
 * read JVM system properties. They check that a strand and a child it schedules see one invocation
 * context while a separate run gets a fresh one, and that the call stack's top frame is
 * getCallStack. The last test runs the module's main through Programs.runMain and expects an empty
 * string.
 */
package ballerina.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class RuntimeTest {

    @Test
    void sleepWaitsAndTimeoutsComplete() {
        OnStrand.run(s -> {
            ___init.ballerina_runtime__init_(s);
            long start = System.nanoTime();
            // The elapsed time in nanoseconds must reach 100_000_000, which is the 100 ms just
            // slept.
            runtime.sleep(s, 100, true);
            assertTrue(System.nanoTime() - start >= 100_000_000L);
            start = System.nanoTime();
            FutureValue timeout = runtime.timeout(s, 50, true);
            try {
                // get blocks until the timeout future completes, and an interrupt fails the test
                // as an AssertionError.
                timeout.get();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertTrue(System.nanoTime() - start >= 50_000_000L);
            assertTrue(timeout.isDone);
            assertNull(timeout.panic);
            return null;
        });
    }

    @Test
    void propertiesComeFromTheJvm() {
        OnStrand.run(s -> {
            ___init.ballerina_runtime__init_(s);
            assertEquals(System.getProperty("java.version"), runtime.getProperty(s, "java.version", true));
            // A missing property comes back as an empty string, not null.
            assertEquals("", runtime.getProperty(s, "no.such.property", true));
            return null;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void theInvocationContextIsSharedByAStrandAndItsChildrenOnly() throws Exception {
        MapValue<String, Object> first = (MapValue<String, Object>) OnStrand.run(s -> {
            ___init.ballerina_runtime__init_(s);
            MapValue<String, Object> context = invocation_context.getInvocationContext(s);
            // UUID.fromString throws on text that is not a UUID, so this line itself checks the
            // id's format.
            UUID.fromString((String) context.get("id"));
            ((MapValue<String, Object>) context.get("attributes")).put("user", "alice");
            MapValue<String, Object> auth = ValueCreator.getValueCreator("ballerina/runtime")
                    .createRecordValue("AuthenticationContext");
            auth.put("scheme", "jwt");
            auth.put("authToken", "token-1");
            context.put("authenticationContext", auth);
            // The one-slot argument array leaves room for the child strand, which the lambda reads
            // from p[0], and s is passed as the parent.
            FutureValue child = s.scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>(
                    (FPValue.ArgsFunction) p -> invocation_context.getInvocationContext((Strand) p[0]), null), s);
            try {
                MapValue<String, Object> seen = (MapValue<String, Object>) child.get();
                // assertSame requires the very same map instance, so the child shares the parent's
                // context rather than a copy of it.
                assertSame(context, seen);
                assertEquals("token-1", ((MapValue<String, Object>) seen.get("authenticationContext")).get("authToken"));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertSame(context, invocation_context.getInvocationContext(s));
            return context;
        });
        // This is a second, separate run that skips the init call; its context must have a new id
        // and none of the "user" attribute set above.
        MapValue<String, Object> other = (MapValue<String, Object>) OnStrand.run(invocation_context::getInvocationContext);
        assertNotEquals(first.get("id"), other.get("id"));
        assertEquals(0, ((MapValue<?, ?>) other.get("attributes")).size());
    }

    @Test
    void theCallStackNamesTheModuleFunctions() {
        OnStrand.run(s -> {
            ___init.ballerina_runtime__init_(s);
            ArrayValue stack = errors.getCallStack(s);
            // Index 0 is the innermost frame, which is getCallStack itself.
            MapValue<?, ?> top = (MapValue<?, ?>) stack.getRefValue(0);
            assertEquals("getCallStack", top.get("callableName"));
            assertEquals("ballerina/runtime", top.get("moduleName"));
            assertEquals("errors.java", top.get("fileName"));
            assertTrue((Long) top.get("lineNumber") > 0);
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.runtime"));
    }
}
