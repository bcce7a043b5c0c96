// Helper of the internal compression native stand-ins: zipping a folder and unzipping into one,
// on java.util.zip.
package org.ballerinalang.stdlib.internal.compression;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * A zip holds the files and folders under the folder compressed, named relative to it (a single
 * file is held under its own name).
 */
class ZipUtils {

    static Path path(ObjectValue path) {
        return Paths.get((String) path.get("root"));
    }

    static void zip(Path source, OutputStream out) throws IOException {
        Path base = Files.isDirectory(source) ? source : source.getParent();
        List<Path> all;
        try (Stream<Path> walk = Files.walk(source)) {
            all = walk.filter(p -> !p.equals(base)).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Path p : all) {
                String name = base.relativize(p).toString().replace(p.getFileSystem().getSeparator(), "/");
                if (Files.isDirectory(p)) {
                    zip.putNextEntry(new ZipEntry(name + "/"));
                } else {
                    zip.putNextEntry(new ZipEntry(name));
                    Files.copy(p, zip);
                }
                zip.closeEntry();
            }
        }
    }

    /** Writes every entry of the zip file under the destination folder, which is made if missing. */
    static void unzip(Path zipFile, Path destination) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            Files.createDirectories(destination);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Path target = destination.resolve(entry.getName());
                if (entry.isDirectory()) {
                    Files.createDirectories(target);
                    continue;
                }
                Files.createDirectories(target.getParent());
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, target);
                }
            }
        }
    }

    /** An error of the module: reason {ballerina/internal}CompressionError, detail a CompressionError record. */
    @SuppressWarnings("unchecked")
    static ErrorValue error(IOException e) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/internal")
                .createRecordValue("CompressionError");
        detail.put("message", e instanceof NoSuchFileException ? "file not found: " + e.getMessage() : e.getMessage());
        return BallerinaErrors.createError("{ballerina/internal}CompressionError", detail);
    }
}
