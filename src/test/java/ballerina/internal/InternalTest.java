/*
 * Tests the internal module's Path objects against JUnit temp directories, covering create, list,
 * copy, move, delete, modified time and parent lookup, along with the compression functions for
 * zipping a folder to a file or to bytes and back. Each test initialises the module on a strand,
 * creates Path objects through the module's value creator, and checks the results against the real
 * file system with java.nio Files. Success comes back as null (Ballerina nil) and failure as an
 * ErrorValue, not as a thrown exception. The file helpers wrap IOException in UncheckedIOException
 * so they can be called inside the strand lambdas.
 */
package ballerina.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.OnStrand;
import testsupport.Programs;

class InternalTest {

    private static ObjectValue path(Strand s, Object root) {
        // Takes either a java.nio Path or a String, since only toString is used; the flag true
        // marks the path argument as given.
        return new ___init().createObjectValue("Path", s.scheduler, s, null, new Object[] {root.toString(), true});
    }

    private static String value(Strand s, Object path) {
        return (String) ((ObjectValue) path).call(s, "getPathValue");
    }

    private static ObjectValue resolve(Strand s, ObjectValue path, String... names) {
        // The names are wrapped in a Ballerina string array and passed as the single argument
        // resolve takes.
        return (ObjectValue) path.call(s, "resolve", new ArrayValue(names), true);
    }

    private static void write(java.nio.file.Path file, String text) {
        try {
            // Parent directories are made first, so nested fixtures such as d/inner/x.txt can be
            // written in one call.
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String read(java.nio.file.Path file) {
        try {
            return Files.readString(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    void pathsAreMadeListedCopiedMovedAndDeleted(@TempDir java.nio.file.Path dir) throws Exception {
        OnStrand.run(s -> {
            ___init.ballerina_internal__init_(s);
            ObjectValue folder = path(s, dir);
            ObjectValue file = resolve(s, folder, "a.txt");
            assertEquals(dir.resolve("a.txt").toString(), value(s, file));
            assertEquals("a.txt", file.call(s, "getName"));
            assertEquals("txt", file.call(s, "getExtension"));
            assertEquals(false, file.call(s, "exists"));
            // createFile returns nil on success, and only then does exists report true.
            assertNull(file.call(s, "createFile"));
            assertEquals(true, file.call(s, "exists"));
            assertEquals(false, file.call(s, "isDirectory"));
            // Content is written after creation so that the copy and move checks below have bytes
            // to compare.
            write(dir.resolve("a.txt"), "hello");

            ObjectValue sub = resolve(s, folder, "sub");
            assertNull(sub.call(s, "createDirectory"));
            assertEquals(true, sub.call(s, "isDirectory"));
            ArrayValue listed = (ArrayValue) folder.call(s, "list");
            // The expected list is in a fixed order, so this also checks that list returns a.txt
            // before sub.
            assertEquals(Arrays.asList(dir.resolve("a.txt").toString(), dir.resolve("sub").toString()),
                    Arrays.stream(listed.getValues()).map(p -> value(s, p)).toList());

            ObjectValue copy = resolve(s, sub, "copy.txt");
            // Copying into the sub folder leaves the source in place; moving it next, unlike
            // copying, removes the source.
            assertNull(file.call(s, "copyTo", copy, true));
            assertEquals("hello", read(dir.resolve("sub/copy.txt")));
            ObjectValue moved = resolve(s, folder, "moved.txt");
            assertNull(file.call(s, "moveTo", moved, true));
            assertEquals(false, file.call(s, "exists"));
            assertEquals("hello", read(dir.resolve("moved.txt")));

            MapValue<?, ?> modified = (MapValue<?, ?>) moved.call(s, "getModifiedTime");
            try {
                // The record's time field holds the modified time in milliseconds, the same value
                // java.nio reports.
                assertEquals(Files.getLastModifiedTime(dir.resolve("moved.txt")).toMillis(), modified.get("time"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            assertEquals(dir.toString(), value(s, moved.call(s, "getParentDirectory")));
            // A relative path is made absolute against the process working directory, just as
            // java.nio does it.
            assertEquals(java.nio.file.Path.of("rel").toAbsolutePath().toString(),
                    value(s, path(s, "rel").call(s, "toAbsolutePath")));

            assertNull(moved.call(s, "delete"));
            assertEquals(false, moved.call(s, "exists"));
            // Deleting a path that no longer exists gives an error value instead of nil.
            assertInstanceOf(ErrorValue.class, moved.call(s, "delete"));
            return null;
        });
    }

    @Test
    void pathErrorsAndEdgeCases(@TempDir java.nio.file.Path dir) {
        write(dir.resolve("d/inner/x.txt"), "x");
        write(dir.resolve("f"), "f");
        OnStrand.run(s -> {
            ___init.ballerina_internal__init_(s);
            ObjectValue file = path(s, dir.resolve("f"));
            // A name with no dot has an empty extension.
            assertEquals("", file.call(s, "getExtension"));
            // Each call here is expected to fail: listing a plain file, creating a file that
            // already exists, creating a directory whose parent is missing, asking the root for
            // its parent, and reading the modified time of a missing file.
            assertInstanceOf(ErrorValue.class, file.call(s, "list"));
            assertInstanceOf(ErrorValue.class, file.call(s, "createFile"));
            assertInstanceOf(ErrorValue.class, path(s, dir.resolve("no/such")).call(s, "createDirectory"));
            assertInstanceOf(ErrorValue.class, path(s, "/").call(s, "getParentDirectory"));
            assertInstanceOf(ErrorValue.class, path(s, dir.resolve("missing")).call(s, "getModifiedTime"));
            // a folder is copied with what it holds; onto an existing path it is an error
            ObjectValue folder = path(s, dir.resolve("d"));
            assertNull(folder.call(s, "copyTo", path(s, dir.resolve("e")), true));
            assertEquals("x", read(dir.resolve("e/inner/x.txt")));
            assertInstanceOf(ErrorValue.class, folder.call(s, "copyTo", path(s, dir.resolve("e")), true));
            // Delete fails on e because the copied directory is not empty.
            assertInstanceOf(ErrorValue.class, path(s, dir.resolve("e")).call(s, "delete"));
            return null;
        });
    }

    @Test
    void foldersZipToAFileAndToBytesAndBack(@TempDir java.nio.file.Path dir) {
        write(dir.resolve("in/a.txt"), "alpha");
        write(dir.resolve("in/sub/b.txt"), "beta");
        OnStrand.run(s -> {
            ___init.ballerina_internal__init_(s);
            ObjectValue in = path(s, dir.resolve("in"));
            ObjectValue zip = path(s, dir.resolve("in.zip"));
            // The compression functions take each Path argument followed by true and return nil on
            // success.
            assertNull(compression.compress(s, in, true, zip, true));
            assertNull(compression.decompress(s, zip, true, path(s, dir.resolve("fromFile")), true));
            ArrayValue bytes = (ArrayValue) compression.compressToByteArray(s, in, true);
            assertNull(compression.decompressFromByteArray(s, bytes, true, path(s, dir.resolve("fromBytes")), true));
            // Both the file route and the byte-array route must restore the same tree, including
            // the nested sub folder.
            for (String out : new String[] {"fromFile", "fromBytes"}) {
                assertEquals("alpha", read(dir.resolve(out + "/a.txt")));
                assertEquals("beta", read(dir.resolve(out + "/sub/b.txt")));
            }
            return null;
        });
    }

    @Test
    void notAZipOrAMissingFolderGivesACompressionError(@TempDir java.nio.file.Path dir) {
        write(dir.resolve("plain.txt"), "not a zip");
        OnStrand.run(s -> {
            ___init.ballerina_internal__init_(s);
            ObjectValue out = path(s, dir.resolve("out"));
            // Three failing inputs: a text file read as a zip, bytes that are not a zip, and a
            // folder that does not exist.
            for (Object result : new Object[] {
                    compression.decompress(s, path(s, dir.resolve("plain.txt")), true, out, true),
                    compression.decompressFromByteArray(s, new ArrayValue("not a zip".getBytes()), true, out, true),
                    compression.compressToByteArray(s, path(s, dir.resolve("missing")), true)}) {
                ErrorValue error = assertInstanceOf(ErrorValue.class, result);
                // The error's reason is the module-qualified name, and its detail record is of
                // type CompressionError.
                assertEquals("{ballerina/internal}CompressionError", error.getReason());
                assertEquals("CompressionError", ((MapValue<?, ?>) error.getDetails()).getType().getName());
            }
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's main through Programs.runMain and expects an empty string back.
        assertEquals("", Programs.runMain("ballerina.internal"));
    }
}
