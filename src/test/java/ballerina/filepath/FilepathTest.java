/*
 * Runs the filepath module init on a strand and compares the values it leaves in ___init with this
 * JVM's file and path separators and with a flag taken from the environment. It then runs the
 * whole program.
 */
package ballerina.filepath;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

import testsupport.OnStrand;
import testsupport.Programs;

class FilepathTest {

    @Test
    void pathFactsSetAtInitFitThisMachine() {
        OnStrand.run(s -> {
            ___init.ballerina_filepath__init_(s);
            return null;
        });
        // Any non-empty OS environment variable is taken to mean Windows.
        boolean windows = !System.getenv().getOrDefault("OS", "").isEmpty();
        assertEquals(windows, ___init._0_2);
        assertEquals(File.separator, ___init._1_2);
        assertEquals(File.pathSeparator, ___init._2_2);
        assertEquals(22L, ___init._3_2.size());
        assertEquals("LPT9", ___init._3_2.getString(21));
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        assertEquals("", Programs.runMain("ballerina.filepath"));
    }
}
