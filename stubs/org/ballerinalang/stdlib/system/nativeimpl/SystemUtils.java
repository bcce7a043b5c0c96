// Helper of the system native stand-ins: errors and FileInfo objects.
package org.ballerinalang.stdlib.system.nativeimpl;

import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

class SystemUtils {
    static final String ERROR_REASON = "{ballerina/system}OperationError";

    /** An error whose message says what failed on which path. */
    static ErrorValue error(IOException e) {
        String message;
        if (e instanceof NoSuchFileException) {
            message = "file not found: " + e.getMessage();
        } else if (e instanceof FileAlreadyExistsException) {
            message = "file already exists: " + e.getMessage();
        } else if (e instanceof DirectoryNotEmptyException) {
            message = "directory not empty: " + e.getMessage();
        } else {
            message = String.valueOf(e.getMessage());
        }
        return BallerinaErrors.createError(ERROR_REASON, message);
    }

    /** A FileInfo object (made by the ballerina/system creator) describing the file. */
    @SuppressWarnings("unchecked")
    static ObjectValue fileInfo(Strand strand, Path path) throws IOException {
        ZonedDateTime modified = Instant.ofEpochMilli(Files.getLastModifiedTime(path).toMillis()).atZone(ZoneId.systemDefault());
        ValueCreator time = ValueCreator.getValueCreator("ballerina/time");
        MapValue<String, Object> zone = time.createRecordValue("TimeZone");
        zone.put("id", modified.getZone().getId());
        zone.put("offset", (long) modified.getOffset().getTotalSeconds());
        MapValue<String, Object> modifiedTime = time.createRecordValue("Time");
        modifiedTime.put("time", modified.toInstant().toEpochMilli());
        modifiedTime.put("zone", zone);
        Path name = path.getFileName();
        return ValueCreator.getValueCreator("ballerina/system").createObjectValue("FileInfo", strand.scheduler, strand,
                null, new Object[] {name == null ? path.toString() : name.toString(), true, Files.size(path), true,
                        modifiedTime, true, Files.isDirectory(path), true});
    }
}
