// Stand-in for the internal native CopyTo, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Copies a file, or a directory with all it holds, to the destination path; an error when the
 * source is missing or the destination exists.
 */
public class CopyTo {

    public static Object copyTo(Strand strand, ObjectValue path, ObjectValue destination) {
        Path from = PathUtils.path(path);
        Path to = PathUtils.path(destination);
        try {
            java.util.List<Path> all;
            try (Stream<Path> walk = Files.walk(from)) {
                all = walk.collect(Collectors.toList());
            }
            for (Path p : all) {
                Files.copy(p, to.resolve(from.relativize(p).toString()));
            }
            return null;
        } catch (IOException e) {
            return PathUtils.error(e);
        }
    }
}
