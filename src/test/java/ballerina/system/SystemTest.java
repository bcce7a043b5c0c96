/*
 * Exercises the system module's functions by calling them directly on a strand that OnStrand.run
 * supplies, running the module's init first in each strand test. The first test checks the
 * environment and user lookups against the JVM's own getenv and system properties, plus the shape
 * and uniqueness of generated UUIDs. The second walks one file through creation, sizing, renaming,
 * copying, listing and removal inside a JUnit temporary directory, so each step relies on what the
 * earlier steps left on disk. The last runs the module's main and expects no output.
 */
package ballerina.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.OnStrand;
import testsupport.Programs;

class SystemTest {

    @Test
    void environmentAndUserFacts() {
        OnStrand.run(s -> {
            ___init.ballerina_system__init_(s);
            assertEquals(System.getenv("PATH"), system.getEnv(s, "PATH", true));
            // An unset variable comes back as the empty string, not null, so callers can't tell it
            // apart from a variable set to "".
            assertEquals("", system.getEnv(s, "NO_SUCH_VARIABLE_SET", true));
            assertEquals(System.getProperty("user.dir"), system.getCurrentDirectory(s));
            assertEquals(System.getProperty("user.name"), system.getUsername(s));
            assertEquals(System.getProperty("user.home"), system.getUserHome(s));
            assertEquals(System.getProperty("java.io.tmpdir"), system.tempDir(s));
            String uuid = system.uuid(s);
            // 36 characters is the hyphenated text form of a UUID: 32 hex digits in groups of
            // 8-4-4-4-12, plus four hyphens.
            assertEquals(36, uuid.length());
            assertNotEquals(uuid, system.uuid(s));
            return null;
        });
    }

    @Test
    void filesAreMadeDescribedMovedCopiedAndRemoved(@TempDir Path dir) throws Exception {
        OnStrand.run(s -> {
            ___init.ballerina_system__init_(s);
            String sub = dir.resolve("a/b").toString();
            // Neither a nor b exists yet, and with these flags both are made in one call. The x/y
            // case at the end shows that with false, false a missing parent is an error.
            assertEquals(sub, system.createDir(s, sub, true, true, true));
            String file = sub + "/f.txt";
            assertEquals(file, system.createFile(s, file, true));
            assertTrue(system.exists(s, file, true));
            // The file is written outside the module so that getSize has a known byte count. The
            // checked exception is wrapped so it leaves the lambda as a test failure.
            try {
                Files.writeString(Path.of(file), "hello");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            ObjectValue info = (ObjectValue) system.getFileInfo(s, file, true);
            assertEquals("f.txt", info.call(s, "getName"));
            // "hello" is five bytes in UTF-8, hence 5L.
            assertEquals(5L, info.call(s, "getSize"));
            assertEquals(false, info.call(s, "isDir"));
            try {
                // The last-modified value is a record whose "time" field holds epoch milliseconds,
                // compared with what java.nio reports for the same file.
                assertEquals(Files.getLastModifiedTime(Path.of(file)).toMillis(),
                        ((MapValue<?, ?>) info.call(s, "getLastModifiedTime")).get("time"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }

            String moved = sub + "/g.txt";
            // rename returns null on success, and the old name no longer exists afterwards.
            assertNull(system.rename(s, file, true, moved, true));
            assertFalse(system.exists(s, file, true));
            String copy = sub + "/h.txt";
            // The first copy creates h.txt. Repeating it with the same false flags fails because
            // the target now exists. With both flags true, the same copy succeeds over the
            // existing file.
            assertNull(system.copy(s, moved, true, copy, true, false, false));
            assertInstanceOf(ErrorValue.class, system.copy(s, moved, true, copy, true, false, false));
            assertNull(system.copy(s, moved, true, copy, true, true, true));
            ArrayValue entries = (ArrayValue) system.readDir(s, sub, true);
            // The directory now holds only g.txt and h.txt. The assertions rely on g.txt being
            // listed first, and on the copy keeping all five bytes.
            assertEquals(2L, entries.size());
            assertEquals("g.txt", ((ObjectValue) entries.getRefValue(0)).call(s, "getName"));
            assertEquals(5L, ((ObjectValue) entries.getRefValue(1)).call(s, "getSize"));
            assertEquals(true, ((ObjectValue) system.getFileInfo(s, sub, true)).call(s, "isDir"));

            String top = dir.resolve("a").toString();
            // Directory a still holds b and its files, so removal with false flags fails. With
            // true, true the whole tree goes.
            assertInstanceOf(ErrorValue.class, system.remove(s, top, true, false, false));
            assertNull(system.remove(s, top, true, true, true));
            assertFalse(system.exists(s, top, true));
            // The original f.txt was renamed away and its directory has been removed, so both
            // removal and lookup of it give errors rather than panics.
            assertInstanceOf(ErrorValue.class, system.remove(s, file, true, false, false));
            assertInstanceOf(ErrorValue.class, system.getFileInfo(s, file, true));
            assertInstanceOf(ErrorValue.class, system.createDir(s, dir.resolve("x/y").toString(), true, false, false));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.system"));
    }
}
