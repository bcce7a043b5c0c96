package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a module's program ({@code <module>.___init.main}) and gives what it printed on standard
 * error: a panic's stack trace, or "" when init and start ended without one.
 */
public final class Programs {

    private Programs() {
    }

    public static String runMain(String module) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            Class.forName(module + ".___init").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setErr(err);
        }
        return printed.toString();
    }
}
