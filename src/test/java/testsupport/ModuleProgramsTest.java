package testsupport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Each module's program runs its init and start and ends without printing a panic.
 */
class ModuleProgramsTest {

    @ParameterizedTest
    @ValueSource(strings = {"ballerina.builtin", "ballerina.utils", "ballerina.log", "ballerina.math", "ballerina.time"})
    void programEndsWithoutPanic(String module) throws Exception {
        Method main = Class.forName(module + ".___init").getMethod("main", String[].class);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            main.invoke(null, (Object) new String[0]);
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString());
    }
}
