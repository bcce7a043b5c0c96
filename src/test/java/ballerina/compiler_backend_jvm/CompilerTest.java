/*
 * Compiles the sample module demo/calc with the compiler program and checks the jar it writes and
 * the program's command-line behaviour. Successful compiles run in this JVM through ___init.main,
 * and the jar's classes are loaded by a URLClassLoader whose parent is the test's loader. Failing
 * runs go through runProgram, which starts a separate java process on the same class path, so the
 * exit status and standard error can be observed without ending the test JVM.
 */
package ballerina.compiler_backend_jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The compiler program on the sample BIR module demo/calc (src/test/resources/bir, made by
 * testsupport.BirSamples), and the classes it writes.
 */
class CompilerTest {

    private static final String BIR_DIR = "src/test/resources/bir";

    @TempDir
    Path dir;

    /** Compiles demo/calc in this JVM, as the program does; gives the jar. */
    private Path compileCalc() throws Exception {
        Path jar = dir.resolve("calc.jar");
        // The arguments are the module id, the BIR directory and the output jar path.
        ___init.main(new String[] {"demo/calc:1.0.0", BIR_DIR, jar.toString()});
        return jar;
    }

    @Test
    void compiledSampleRunsFromTheJarsEntryClassAndPrintsWhatItComputes() throws Exception {
        Path jar = compileCalc();
        String entryClass;
        try (JarFile jarFile = new JarFile(jar.toFile())) {
            entryClass = jarFile.getManifest().getMainAttributes().getValue("Main-Class");
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // With the test's loader as parent, the generated code shares the runtime classes,
        // including Strand, with the test.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader())) {
            Method main = loader.loadClass(entryClass).getMethod("main", String[].class);
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            main.invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(out);
        }
        // 55 is the sum of 1 to 10 and 3628800 is 10!; the first line comes from a branch on that
        // sum being over 50.
        assertEquals(List.of("sum of 1..10 is over 50", "sum of 1..10 = 55", "factorial of 10 = 3628800"),
                printed.toString(StandardCharsets.UTF_8).lines().toList());
    }

    @Test
    void aCallThatYieldsSavesItsFrameAndTheNextRunResumesAtTheCall() throws Exception {
        Path jar = compileCalc();
        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader())) {
            // The generated function takes the strand first, then each argument followed by its
            // given-flag.
            Method factorial = loader.loadClass("demo.calc.calc").getMethod("factorial", Strand.class, long.class,
                    boolean.class);
            // A fresh strand, so its frame stack and resumeIndex start empty.
            Strand strand = new Strand(new Scheduler(1, false));
            // factorial(2) calls factorial(1); the strand says yield when that call returns
            strand.yield = true;
            factorial.invoke(null, strand, 2L, true);
            // The call stopped after the inner call returned and saved one frame; resumeIndex 1
            // names the point to resume.
            assertEquals(1, strand.resumeIndex);
            Object frame = strand.frames[0];
            assertEquals("demo.calc.factorialFrame", frame.getClass().getName());
            // The saved frame keeps the local n = 2 as a public field of the same name.
            assertEquals(2L, frame.getClass().getField("n").get(frame));
            strand.yield = false;
            // On resume, the arguments 0 and false play no part: n comes from the frame, giving 2
            // * factorial(1) = 2, and resumeIndex returns to 0 once the call finishes.
            assertEquals(2L, factorial.invoke(null, strand, 0L, false));
            assertEquals(0, strand.resumeIndex);
        }
    }

    @Test
    void aModuleNotInTheBirDirectoryIsAnErrorNamingItWithExitStatus1() throws Exception {
        // A well-formed module id that is absent from the BIR directory.
        Program program = runProgram("demo/nowhere:2.0.0", BIR_DIR, dir.resolve("nowhere.jar").toString());
        assertEquals(1, program.status);
        assertTrue(program.err.contains("demo/nowhere:2.0.0"), program.err);
        // No jar is left behind when the module cannot be found.
        assertTrue(Files.notExists(dir.resolve("nowhere.jar")));
    }

    @Test
    void wrongArgumentsGiveTheUsage() throws Exception {
        // No arguments, only two arguments, and a module id without org and version each give exit
        // status 2 and a usage line on standard error.
        for (String[] args : new String[][] {{}, {"demo/calc:1.0.0", BIR_DIR}, {"calc", BIR_DIR, "calc.jar"}}) {
            Program program = runProgram(args);
            assertEquals(2, program.status);
            assertTrue(program.err.startsWith("usage: "), program.err);
        }
    }

    /**
     * Exit status and captured standard error of one run of the program.
     */
    private static final class Program {
        int status;
        String err;
    }

    /** Runs the compiler program in a java process of this class path. */
    private static Program runProgram(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "ballerina.compiler_backend_jvm.___init"));
        command.addAll(List.of(args));
        // Standard output is discarded so it cannot fill its pipe and stall the child; standard
        // error is read to the end before waitFor for the same reason.
        Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Program program = new Program();
        program.err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        program.status = process.waitFor();
        return program;
    }
}
