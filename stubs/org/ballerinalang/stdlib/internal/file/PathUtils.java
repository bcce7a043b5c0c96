// Helper of the internal file native stand-ins: the file-system path of a Path object, new Path
// objects and errors.
package org.ballerinalang.stdlib.internal.file;

import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * A Path object keeps its path text in its {@code root} field, set by {@link Init}.
 */
class PathUtils {
    static final String ERROR_REASON = "{ballerina/internal}InternalError";

    static Path path(ObjectValue path) {
        return Paths.get((String) path.get("root"));
    }

    /** A new Path object (made by the ballerina/internal creator) for the given path. */
    static ObjectValue newPath(Strand strand, Path path) {
        return ValueCreator.getValueCreator("ballerina/internal").createObjectValue("Path", strand.scheduler, strand,
                null, new Object[] {path.toString(), true});
    }

    static ErrorValue error(String message) {
        return BallerinaErrors.createError(ERROR_REASON, message);
    }

    /** An error whose message says what failed on which path. */
    static ErrorValue error(IOException e) {
        if (e instanceof NoSuchFileException) {
            return error("file not found: " + e.getMessage());
        } else if (e instanceof FileAlreadyExistsException) {
            return error("file already exists: " + e.getMessage());
        }
        return error(e.getMessage() == null ? e.toString() : e.getMessage());
    }
}
