/*
 * Captures what the log module's natives print to System.err and checks each level's prefix and
 * message, plus the error text that printError appends. A second test runs the module's program.
 */
package ballerina.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.ballerinalang.jvm.BallerinaErrors;
import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class LogTest {

    @Test
    void eachLevelPrintsItsMessageAndAnErrorIsPrintedToo() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // An autoflushing stream into a buffer, so everything printed during the strand run is in
        // printed when it is read.
        System.setErr(new PrintStream(printed, true));
        try {
            OnStrand.run(s -> {
                ___init.ballerina_log__init_(s);
                // Each native takes its argument followed by a true given flag.
                natives.printDebug(s, "d-msg", true);
                natives.printInfo(s, "started", true);
                natives.printTrace(s, "t-msg", true);
                natives.printWarn(s, "w-msg", true);
                // The error is built with reason boom and detail broken pipe. The reason follows
                // the message after a colon, and the detail appears elsewhere in the output.
                natives.printError(s, "failed", true, BallerinaErrors.createError("boom", "broken pipe"), true);
                // The error argument is passed with a false flag, so it counts as absent, and the
                // line ends right after the message, as the last assertion checks.
                natives.printError(s, "alone", true, "ignored", false);
                return null;
            });
        } finally {
            // Restored in finally so that a failure inside the run does not leave later tests
            // writing into the buffer.
            System.setErr(err);
        }
        String out = printed.toString();
        assertTrue(out.contains("DEBUG - d-msg"), out);
        assertTrue(out.contains("INFO - started"), out);
        assertTrue(out.contains("TRACE - t-msg"), out);
        assertTrue(out.contains("WARN - w-msg"), out);
        assertTrue(out.contains("ERROR - failed : boom"), out);
        assertTrue(out.contains("broken pipe"), out);
        // Accepts either line ending, \n or the platform separator.
        assertTrue(out.contains("ERROR - alone\n") || out.contains("ERROR - alone" + System.lineSeparator()), out);
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.log"));
    }
}
