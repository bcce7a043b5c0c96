// Stand-in for the system native Copy, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.ballerinalang.jvm.Strand;

/**
 * Copies a file, or a directory with all it holds; an existing destination file is replaced only
 * when asked, else it is an error.
 */
public class Copy {

    public static Object copy(Strand strand, String source, String destination, boolean replaceExisting) {
        Path from = Paths.get(source);
        Path to = Paths.get(destination);
        CopyOption[] options = replaceExisting ? new CopyOption[] {StandardCopyOption.REPLACE_EXISTING}
                : new CopyOption[0];
        try {
            List<Path> all;
            try (Stream<Path> walk = Files.walk(from)) {
                all = walk.collect(Collectors.toList());
            }
            for (Path p : all) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p) && Files.isDirectory(target)) {
                    continue;
                }
                Files.copy(p, target, options);
            }
            return null;
        } catch (IOException e) {
            return SystemUtils.error(e);
        }
    }
}
