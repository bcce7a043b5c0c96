// Stand-in for the system native ReadDir, written from its caller ballerina.system.system.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The FileInfo of each entry of a directory, in name order (a FileInfo[]; an empty directory gives
 * an empty array); an error when the path is not a readable directory.
 */
public class ReadDir {

    public static Object readDir(Strand strand, String path) {
        try (Stream<Path> entries = Files.list(Paths.get(path))) {
            List<ObjectValue> infos = new ArrayList<>();
            for (Path entry : entries.sorted().collect(Collectors.toList())) {
                infos.add(SystemUtils.fileInfo(strand, entry));
            }
            ArrayValue array = new ArrayValue(new BArrayType(infos.isEmpty() ? BTypes.typeAny : infos.get(0).getType(), -1), -1);
            for (ObjectValue info : infos) {
                array.add(array.size(), info);
            }
            return array;
        } catch (IOException e) {
            return SystemUtils.error(e);
        }
    }
}
