// Stand-in for the log native LogError, written from its caller ballerina.log.natives.
package org.ballerinalang.stdlib.log;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.ballerinalang.jvm.Strand;

/**
 * Writes one line per message to standard error: time, level and message, then the error if one
 * is given.
 */
public class LogError {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss,SSS");

    public static void printError(Strand strand, Object msg, Object err) {
        log("ERROR", msg, err);
    }

    static void log(String level, Object msg, Object err) {
        String line = TIME.format(LocalDateTime.now()) + " " + level + " - " + msg + (err == null ? "" : " : " + err);
        System.err.println(line);
    }
}
