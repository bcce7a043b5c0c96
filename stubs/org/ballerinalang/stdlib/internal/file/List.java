// Stand-in for the internal native List, written from its caller ballerina.internal.Path.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The entries of a directory as Path objects, in name order; an error when it is no directory.
 */
public class List {

    public static Object list(Strand strand, ObjectValue path) {
        ArrayValue entries = new ArrayValue(new BArrayType(path.getType(), -1), -1);
        try (Stream<Path> children = Files.list(PathUtils.path(path))) {
            children.sorted().forEach(child -> entries.add(entries.size(), PathUtils.newPath(strand, child)));
            return entries;
        } catch (IOException e) {
            return PathUtils.error(e);
        }
    }
}
