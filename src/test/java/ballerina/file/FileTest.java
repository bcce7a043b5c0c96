/*
 * Tests the file module's directory Listener by attaching a recording Service, changing files
 * under a JUnit temporary folder and polling what was recorded. listener builds the
 * ListenerConfig, then creates, attaches and starts the Listener. File changes then arrive as
 * calls on Service, which await polls for up to about ten seconds. IoAction and run let file
 * actions be written as lambdas by rethrowing IOException unchecked.
 */
package ballerina.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.OnStrand;
import testsupport.Programs;

class FileTest {

    /** A service with onCreate, onModify and onDelete resources that keeps each event as "resource operation name". */
    private static final class Service extends AbstractObjectValue {
        /**
         * The list is synchronized because await reads it while resource calls add to it. Each
         * entry looks like "onCreate ENTRY_CREATE <dir>/a.txt".
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());

        Service() {
            // The resource list is added after super, because each AttachedFunction needs the type
            // object. Each resource takes one FileEvent and returns nil.
            super(new BServiceType("FileService", new BPackage("test", "file", ""), 524288));
            BServiceType type = (BServiceType) getType();
            List<AttachedFunction> resources = new ArrayList<>();
            for (String name : new String[] {"onCreate", "onModify", "onDelete"}) {
                resources.add(new AttachedFunction(name, type,
                        new BFunctionType(new BType[] {___init.$type$FileEvent}, BTypes.typeNull), 1));
            }
            type.setAttachedFunctions(resources.toArray(new AttachedFunction[0]));
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // Every resource gets the event record as its first argument, and the operation and
            // name fields are read from it whatever the resource name.
            MapValue<?, ?> event = (MapValue<?, ?>) args[0];
            events.add(name + " " + event.get("operation") + " " + event.get("name"));
            return null;
        }

        @Override
        public Object get(String fieldName) {
            throw new UnsupportedOperationException(fieldName);
        }

        @Override
        public void set(String fieldName, Object value) {
            throw new UnsupportedOperationException(fieldName);
        }

        /** The position of the event once it came; -1 when it did not come in time. */
        int await(String event) {
            // Polls every 100 ms for at most 100 rounds, about ten seconds in all; an interrupt is
            // turned into a test failure.
            for (int i = 0; i < 100 && !events.contains(event); i++) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // indexOf gives the first occurrence, so -1 means the event never came within the
            // wait.
            return events.indexOf(event);
        }
    }

    @SuppressWarnings("unchecked")
    private static ObjectValue listener(Strand s, Path dir, boolean recursive, Service service) {
        // A null dir leaves the path field nil.
        MapValue<String, Object> config = new ___init().createRecordValue("ListenerConfig");
        config.put("path", dir == null ? null : dir.toString());
        config.put("recursive", recursive);
        // The arguments are value and 'given' flag pairs, and the config is marked as given.
        ObjectValue listener = new ___init().createObjectValue("Listener", s.scheduler, s, null, new Object[] {config, true});
        // __attach and __start return nil on success, so an error value here fails the test. The
        // second attach argument is left out by passing null with the flag false.
        assertNull(listener.call(s, "__attach", service, true, null, false));
        assertNull(listener.call(s, "__start"));
        return listener;
    }

    /**
     * Rethrows IOException as UncheckedIOException so callers need not declare it.
     */
    private static void run(IoAction action) {
        try {
            action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private interface IoAction {
        void run() throws IOException;
    }

    @Test
    void aServiceGetsTheCreateModifyAndDeleteOfAFile(@TempDir Path dir) {
        OnStrand.run(s -> {
            ___init.ballerina_file__init_(s);
            Service service = new Service();
            listener(s, dir, false, service);
            Path file = dir.resolve("a.txt");
            run(() -> Files.writeString(file, ""));
            // Each await waits for the exact event string. The positions it returns let the final
            // assertion check that create, modify and delete came in that order, with the event
            // list as the failure message.
            int created = service.await("onCreate ENTRY_CREATE " + file);
            run(() -> Files.writeString(file, "changed"));
            int modified = service.await("onModify ENTRY_MODIFY " + file);
            run(() -> Files.delete(file));
            int deleted = service.await("onDelete ENTRY_DELETE " + file);
            assertTrue(created >= 0 && created < modified && modified < deleted, service.events.toString());
            return null;
        });
    }

    @Test
    void onlyARecursiveListenerSeesFilesInFoldersMadeAfterItStarted(@TempDir Path dir) {
        OnStrand.run(s -> {
            ___init.ballerina_file__init_(s);
            // Both modes run in one test, each under its own top folder so that one listener's
            // paths never match the other's.
            for (boolean recursive : new boolean[] {true, false}) {
                Path top = dir.resolve("recursive-" + recursive);
                run(() -> Files.createDirectory(top));
                Service service = new Service();
                listener(s, top, recursive, service);
                Path sub = top.resolve("sub");
                run(() -> Files.createDirectory(sub));
                // Creating sub is reported in both modes, since sub is a direct child of the
                // watched folder.
                assertTrue(service.await("onCreate ENTRY_CREATE " + sub) >= 0);
                Path inner = sub.resolve("b.txt");
                Path last = top.resolve("c.txt");
                run(() -> Files.writeString(inner, "b"));
                run(() -> Files.writeString(last, "c"));
                // c.txt is written after b.txt, and the checks below run only once c.txt has been
                // reported.
                assertTrue(service.await("onCreate ENTRY_CREATE " + last) >= 0);
                if (recursive) {
                    assertTrue(service.await("onCreate ENTRY_CREATE " + inner) >= 0);
                } else {
                    // Without recursion, no recorded event may name b.txt.
                    assertTrue(service.events.stream().noneMatch(e -> e.endsWith(inner.toString())),
                            service.events.toString());
                }
            }
            return null;
        });
    }

    @Test
    void aListenerNeedsAnExistingFolder(@TempDir Path dir) {
        // f is a regular file, so the third path below exists but is not a folder.
        run(() -> Files.writeString(dir.resolve("f"), ""));
        OnStrand.run(s -> {
            ___init.ballerina_file__init_(s);
            // A null path, a missing path and a file path each make listener(...) throw an
            // ErrorValue whose reason is FileError.
            for (Path path : new Path[] {null, dir.resolve("missing"), dir.resolve("f")}) {
                ErrorValue error = assertThrows(ErrorValue.class, () -> listener(s, path, false, new Service()));
                assertEquals("{ballerina/file}FileError", error.getReason());
            }
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.file"));
    }
}
