/*
 * Writes a sample module with ConcurrencySamples.writeTo into a fresh temporary directory and
 * compiles it there. The compiler module's init runs first, then main.compile writes out.jar. A
 * URLClassLoader then loads that jar, and the test either runs the program's main and captures
 * each printed line, or runs the module's init and calls one compiled static function on a strand.
 * Results are checked as printed lines, returned values, saved strand frames, propagated errors
 * and panics, and compile error messages.
 */
package ballerina.compiler_backend_jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.BirWriter;
import testsupport.ConcurrencySamples;
import testsupport.OnStrand;

/**
 * The compiler program on the sample modules of testsupport.ConcurrencySamples (function
 * pointers, async calls, waits and locks, workers, XML, external functions), and the classes it
 * writes.
 */
class CompilerConcurrencyTest {

    /**
     * JUnit gives each test its own directory, which holds both the written sample and out.jar.
     */
    @TempDir
    Path dir;

    /** Compiles the sample as the program does (the module's init, then compile): nil or the error. */
    private Object compile(BirWriter sample, String moduleId) throws Exception {
        ConcurrencySamples.writeTo(sample, dir);
        return OnStrand.run(s -> {
            ___init.ballerina_compiler_backend_jvm__init_(s);
            // Each argument after the strand is followed by true. The source directory is dir and
            // the output is dir/out.jar.
            return main.compile(s, main.parseModuleId(s, moduleId, true), true, dir.toString(), true,
                    dir.resolve("out.jar").toString(), true);
        });
    }

    private URLClassLoader compiled(BirWriter sample, String moduleId) throws Exception {
        // The loader's parent is the test's class loader, so the compiled code and the test share
        // the same runtime classes, such as Strand and MapValue, which the casts and reflective
        // calls rely on.
        assertNull(compile(sample, moduleId));
        return new URLClassLoader(new URL[] {dir.resolve("out.jar").toUri().toURL()}, getClass().getClassLoader());
    }

    /** Runs the compiled program's main; gives the lines it printed. */
    private List<String> runMain(BirWriter sample, String moduleId) throws Exception {
        // The original stream is restored in the finally block even when main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (URLClassLoader loader = compiled(sample, moduleId)) {
            // For example, "demo/fp:1.0.0" becomes "demo/fp", then "demo.fp.___init".
            String moduleClass = moduleId.substring(0, moduleId.indexOf(':')).replace('/', '.') + ".___init";
            Method programMain = loader.loadClass(moduleClass).getMethod("main", String[].class);
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            // The cast to Object passes the empty array as the single String[] argument instead of
            // spreading it as varargs.
            programMain.invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /**
     * Runs the module's init, then calls a compiled function with the arguments (each given), on a
     * strand of a started scheduler.
     */
    private Object call(BirWriter sample, String moduleId, String className, String function, Object... args)
            throws Exception {
        try (URLClassLoader loader = compiled(sample, moduleId)) {
            String module = moduleId.substring(0, moduleId.indexOf(':'));
            // For example, "demo/async:1.0.0" gives the method name "demo_async_1_0_0__init_",
            // which is looked up on class demo.async.___init.
            Method init = loader.loadClass(module.replace('/', '.') + ".___init").getMethod(
                    moduleId.replaceAll("[/:.]", "_") + "__init_", Strand.class);
            // The method is chosen by name only. The first public method with that name is used,
            // and its parameter types are not checked.
            Method method = Arrays.stream(loader.loadClass(className).getMethods())
                    .filter(m -> m.getName().equals(function)).findFirst().orElseThrow();
            return OnStrand.run(s -> {
                // The layout is the strand, then each argument followed by true. For example, one
                // argument 10L gives [s, 10L, true].
                Object[] params = new Object[1 + args.length * 2];
                params[0] = s;
                for (int i = 0; i < args.length; i++) {
                    params[1 + i * 2] = args[i];
                    params[2 + i * 2] = true;
                }
                try {
                    // Init runs on the same strand just before the function, so the function sees
                    // the module already set up.
                    init.invoke(null, s);
                    return method.invoke(null, params);
                } catch (InvocationTargetException e) {
                    throw (RuntimeException) e.getCause();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Test
    void functionPointersAndLambdasAreCalled() throws Exception {
        assertEquals(List.of("3 + 4 through a function pointer = 7", "5 squared by a lambda = 25"),
                runMain(ConcurrencySamples.fp(), "demo/fp:1.0.0"));
    }

    @Test
    void aLambdaCallsItsFunctionWithTheClosureMapItCapturedAndHasItsFunctionType() throws Exception {
        // capture(10) returns a function pointer. Applying it to [strand, 5L, true] gives 10 + 5 =
        // 15, and its type takes one int and returns int.
        FPValue<Object[], Object> fp = assertInstanceOf(FPValue.class,
                call(ConcurrencySamples.fp(), "demo/fp:1.0.0", "demo.fp.fp", "capture", 10L));
        assertEquals(15L, fp.apply(new Object[] {new Strand(new Scheduler(1, false)), 5L, true}));
        assertEquals(List.of(BTypes.typeInt), Arrays.asList(fp.getType().paramTypes));
        assertSame(BTypes.typeInt, fp.getType().retType);
    }

    @Test
    void aFunctionPointerCallThatYieldsSavesItsFrameAndTheNextRunCallsItAgain() throws Exception {
        try (URLClassLoader loader = compiled(ConcurrencySamples.fp(), "demo/fp:1.0.0")) {
            Class<?> fpClass = loader.loadClass("demo.fp.fp");
            // The parameters are the strand, the pointer, and two longs, each followed by its
            // flag.
            Method applyTo = fpClass.getMethod("applyTo", Strand.class, FPValue.class, boolean.class, long.class,
                    boolean.class, long.class, boolean.class);
            // The pointer adds args[1] and args[3], the two values that sit between their flags.
            FPValue<Object[], Object> add = new FPValue<>(
                    (FPValue.ArgsFunction) args -> (Long) args[1] + (Long) args[3], null);
            Strand strand = new Strand(new Scheduler(1, false));
            // the strand says yield when the call through the pointer returns
            strand.yield = true;
            applyTo.invoke(null, strand, add, true, 3L, true, 4L, true);
            // Yielding leaves resumeIndex at 1 and stores an applyToFrame in frames[0] that keeps
            // a = 3.
            assertEquals(1, strand.resumeIndex);
            Object frame = strand.frames[0];
            assertEquals("demo.fp.applyToFrame", frame.getClass().getName());
            assertEquals(3L, frame.getClass().getField("a").get(frame));
            // The second call passes only null and zero arguments. The result 7 comes from the
            // saved frame, and resumeIndex goes back to 0 once the call finishes.
            strand.yield = false;
            assertEquals(7L, applyTo.invoke(null, strand, null, false, 0L, false, 0L, false));
            assertEquals(0, strand.resumeIndex);
        }
    }

    @Test
    void anAsyncCallIsWaitedForAndTheLockedCounterCountsEveryIncrementOfTwoStrands() throws Exception {
        // The counter reaching 20000 shows that no increment from either strand was lost.
        assertEquals(List.of("square(7) = 49", "counter = 20000"),
                runMain(ConcurrencySamples.async(), "demo/async:1.0.0"));
    }

    @Test
    void waitingForAllGivesEachFuturesValueUnderItsKeyInARecordOrAMap() throws Exception {
        // Waiting for all into a record gives an instance of the generated class
        // demo.async.Squares. Waiting into a map gives a value of a map type. Both hold 49 under a
        // and 64 under b.
        MapValue squares = (MapValue) call(ConcurrencySamples.async(), "demo/async:1.0.0", "demo.async.async",
                "squares");
        assertEquals("demo.async.Squares", squares.getClass().getName());
        assertEquals(List.of(49L, 64L), List.of(squares.get("a"), squares.get("b")));
        MapValue squaresMap = (MapValue) call(ConcurrencySamples.async(), "demo/async:1.0.0", "demo.async.async",
                "squaresMap");
        assertInstanceOf(BMapType.class, squaresMap.getType());
        assertEquals(List.of(49L, 64L), List.of(squaresMap.get("a"), squaresMap.get("b")));
    }

    @Test
    void waitingForAFutureWhoseFunctionPanickedPanics() {
        // The panic of the waited-for function reaches the caller as ArithmeticException.
        assertThrows(ArithmeticException.class,
                () -> call(ConcurrencySamples.async(), "demo/async:1.0.0", "demo.async.async", "waitForPanic"));
    }

    @Test
    void anAlternateWaitPassesOverAnErrorForTheFirstValue() throws Exception {
        // the error comes first: slowSquare sleeps before it gives 36
        assertEquals(36L, call(ConcurrencySamples.async(), "demo/async:1.0.0", "demo.async.async", "firstValue"));
    }

    @Test
    void anObjectsMethodCallsALambdaAndIsStartedOnAStrandOfItsOwn() throws Exception {
        assertEquals(List.of("scaled(5) = 15, started scaled(7) = 21"),
                runMain(ConcurrencySamples.scaler(), "demo/scaler:1.0.0"));
    }

    @Test
    void aMethodThatEndsWithAnErrorBeforeSendingGivesTheErrorToItsReceiver() {
        // The preemptive timeout stops the test after 20 seconds if the receiver blocks forever
        // instead of getting the error.
        Object received = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> call(ConcurrencySamples.scaler(),
                "demo/scaler:1.0.0", "demo.scaler.scaler", "failingMethod"));
        // The receiver's value is the sender's error, with reason "boom".
        assertEquals("boom", assertInstanceOf(ErrorValue.class, received).getReason());
    }

    @Test
    void twoWorkersSendAndReceive() throws Exception {
        assertEquals(List.of("w1 got back 42"), runMain(ConcurrencySamples.workers(), "demo/workers:1.0.0"));
    }

    @Test
    void aWorkerThatEndsWithAnErrorBeforeSendingGivesTheErrorToItsReceiver() {
        // The 20 second limit here guards against the receiving worker waiting forever.
        Object received = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> call(ConcurrencySamples.workers(),
                "demo/workers:1.0.0", "demo.workers.workers", "failingSender"));
        assertEquals("boom", assertInstanceOf(ErrorValue.class, received).getReason());
    }

    @Test
    void aWorkerThatPanicsBeforeSendingMakesItsReceiverPanic() {
        // The receiver must rethrow the sender's ArithmeticException within 20 seconds.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> assertThrows(ArithmeticException.class,
                () -> call(ConcurrencySamples.workers(), "demo/workers:1.0.0", "demo.workers.workers",
                        "panickingSender")));
    }

    @Test
    void anXmlElementIsBuiltWithTextAndAttributesAndReadBack() throws Exception {
        // The lines cover the serialized element with its namespace and attributes, attribute
        // lookups, the first child, all children, and nil for an attribute that is absent.
        assertEquals(List.of(
                "<greeting xmlns:ex=\"http://example.com/ns\" ex:id=\"7\" lang=\"en\">hello<!--note--><?go x=1?></greeting>",
                "lang = en, id = 7", "first child: hello", "children: hello<!--note--><?go x=1?>",
                "absent attribute is nil: true"), runMain(ConcurrencySamples.xml(), "demo/xml:1.0.0"));
    }

    @Test
    void anElementWhoseEndTagDiffersFromItsStartTagPanics() {
        // The panic's message names both tags.
        ErrorValue error = assertThrows(ErrorValue.class,
                () -> call(ConcurrencySamples.xml(), "demo/xml:1.0.0", "demo.xml.xml", "mismatch"));
        assertEquals("{ballerina}XMLOperationError", error.getReason());
        assertTrue(error.getMessage().contains("'b' and 'a'"), error.getMessage());
    }

    @Test
    void externalFunctionsCallTheStaticMethodsOfTheirJavaClasses() throws Exception {
        assertEquals(List.of("max(3, 11) = 11", "255 in hex = ff"),
                runMain(ConcurrencySamples.interop(), "demo/interop:1.0.0"));
    }

    @Test
    void anExternalFunctionWithoutItsJavaMethodIsACompileErrorNamingIt() throws Exception {
        // java.lang.Math exists but has no cbrt taking and returning long, written as the JVM
        // descriptor (J)J, so the error names both the function and the method. A class that does
        // not exist gives a separate "not found" error.
        String noMethod = assertInstanceOf(ErrorValue.class,
                compile(ConcurrencySamples.badInterop("java.lang.Math"), "demo/badinterop:1.0.0")).getMessage();
        assertTrue(noMethod.contains("demo/badinterop:cbrt") && noMethod.contains("cbrt(J)J in java.lang.Math"),
                noMethod);
        String noClass = assertInstanceOf(ErrorValue.class,
                compile(ConcurrencySamples.badInterop("demo.Missing"), "demo/badinterop:1.0.0")).getMessage();
        assertTrue(noClass.contains("class demo.Missing not found"), noClass);
    }
}
