// Stand-in for the system native Remove, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.ballerinalang.jvm.Strand;

/**
 * Deletes a file or an empty directory, or, when recursive, a directory with all it holds; an
 * error when the path is missing or a directory to delete is not empty.
 */
public class Remove {

    public static Object remove(Strand strand, String path, boolean recursive) {
        Path target = Paths.get(path);
        try {
            if (recursive && Files.isDirectory(target)) {
                List<Path> all;
                try (Stream<Path> walk = Files.walk(target)) {
                    all = walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
                }
                for (Path p : all) {
                    Files.delete(p);
                }
            } else {
                Files.delete(target);
            }
            return null;
        } catch (IOException e) {
            return SystemUtils.error(e);
        }
    }
}
