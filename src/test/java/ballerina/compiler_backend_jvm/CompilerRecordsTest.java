/*
 * Compiles sample BIR modules with the compiler program inside this JVM and checks the jars it
 * writes. Most tests run the jar's entry class and compare the printed lines; the rest load the
 * generated classes in a URLClassLoader and call them directly. compile writes the jar into the
 * per-test temporary directory, and runMain and callAfterInit then load it. callAfterInit runs the
 * module's init on the same strand before invoking the function. Generated functions take a Strand
 * first, then each argument paired with a boolean flag saying it was given. A few tests write
 * their own BIR into the temporary directory to reach cases the shared samples lack.
 */
package ballerina.compiler_backend_jvm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarFile;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.BirSamples;
import testsupport.BirWriter;
import testsupport.OnStrand;
import testsupport.RecordSamples;

/**
 * The compiler program on the sample modules of testsupport.RecordSamples (records and objects,
 * maps and arrays, errors and traps, type tests and casts, decimals, annotation access, left-out
 * defaultable arguments; src/test/resources/bir), and the classes it writes.
 */
class CompilerRecordsTest {

    /**
     * Directory of prebuilt BIR modules, resolved against the working directory the tests run in.
     */
    private static final String BIR_DIR = "src/test/resources/bir";

    /**
     * JUnit gives each test a fresh temporary directory, so jars and written BIR never carry over
     * between tests.
     */
    @TempDir
    Path dir;

    /** Compiles the module demo/<name>:1.0.0 of the BIR directory in this JVM, as the program does. */
    private Path compile(String name, String birDir) {
        Path jar = dir.resolve(name + ".jar");
        // The three positional arguments are the module id in org/name:version form, the BIR
        // directory and the output jar path.
        ___init.main(new String[] {"demo/" + name + ":1.0.0", birDir, jar.toString()});
        return jar;
    }

    /** The lines the jar's entry class prints. */
    private List<String> runMain(Path jar) throws Exception {
        String entryClass;
        try (JarFile jarFile = new JarFile(jar.toFile())) {
            // The entry class comes from the manifest's Main-Class attribute, the same one java
            // -jar would start.
            entryClass = jarFile.getManifest().getMainAttributes().getValue("Main-Class");
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (URLClassLoader loader = loader(jar)) {
            Method main = loader.loadClass(entryClass).getMethod("main", String[].class);
            // Output is redirected only around the invoke and restored in finally, so a throwing
            // program still leaves System.out intact; autoflush makes each println reach the
            // buffer at once.
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            main.invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(out);
        }
        // Splitting into lines makes the comparison independent of the platform line separator.
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private URLClassLoader loader(Path jar) throws Exception {
        // The test's own loader is the parent, so the generated classes link against the same
        // runtime classes (Strand, ArrayValue, ErrorValue) the test uses, and the casts and
        // assertThrows checks on them hold.
        return new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader());
    }

    /**
     * Runs the module's init on a strand, then the function of the module's class of that name
     * with the arguments (each followed by true); what it throws is thrown.
     */
    private Object callAfterInit(URLClassLoader loader, String name, String function, Class<?>[] paramTypes,
            Object... args) throws Exception {
        // The init method's name joins org, module name and version with underscores, e.g.
        // demo_records_1_0_0__init_ for demo/records:1.0.0.
        Method init = loader.loadClass("demo." + name + ".___init").getMethod("demo_" + name + "_1_0_0__init_",
                Strand.class);
        // Slot 0 is the strand, and each argument is followed by its given-flag, so two parameters
        // need five slots: strand, a, true, b, true.
        Class<?>[] types = new Class<?>[paramTypes.length * 2 + 1];
        Object[] values = new Object[args.length * 2 + 1];
        types[0] = Strand.class;
        for (int i = 0; i < paramTypes.length; i++) {
            types[i * 2 + 1] = paramTypes[i];
            types[i * 2 + 2] = boolean.class;
            values[i * 2 + 1] = args[i];
            values[i * 2 + 2] = true;
        }
        // The module's functions are static methods of a class named like the module, in package
        // demo.<name>.
        Method method = loader.loadClass("demo." + name + "." + name).getMethod(function, types);
        // init and the function share the one strand OnStrand provides; the strand only goes into
        // slot 0 here because it does not exist earlier.
        return OnStrand.run(s -> {
            try {
                init.invoke(null, s);
                values[0] = s;
                return method.invoke(null, values);
            } catch (InvocationTargetException e) {
                // The function's own panic or exception is rethrown unwrapped, so callers can
                // assertThrows on ErrorValue or ArithmeticException directly.
                throw (RuntimeException) e.getCause();
            } catch (ReflectiveOperationException e) {
                // A reflection failure such as a missing method means the jar has the wrong shape
                // and fails the test outright.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    void aRecordGetsItsDefaultsAndItsFieldsAreReadAndUpdatedAndAnObjectsMethodsAreCalled() throws Exception {
        assertEquals(List.of("Ann is 18", "Ann is now 19", "clicks: 5"), runMain(compile("records", BIR_DIR)));
    }

    @Test
    void theValueClassesAnswerByNameAndRejectOtherNames() throws Exception {
        try (URLClassLoader loader = loader(compile("records", BIR_DIR))) {
            Method init = loader.loadClass("demo.records.___init").getMethod("demo_records_1_0_0__init_",
                    Strand.class);
            // The module's init must have run on a strand before ValueCreator is asked for its
            // types.
            OnStrand.run(s -> {
                try {
                    init.invoke(null, s);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                ValueCreator creator = ValueCreator.getValueCreator("demo/records");
                MapValue<?, ?> person = creator.createRecordValue("Person");
                assertEquals(18L, person.get("age"));
                // A field without a default, here name, is absent from a fresh record rather than
                // present as nil.
                assertTrue(!person.containsKey("name"));
                assertEquals("Person", person.getType().getName());

                // Constructor arguments come as value and given-flag pairs, like function
                // arguments, so label is given as taps.
                ObjectValue counter = creator.createObjectValue("Counter", s.scheduler, s, null,
                        new Object[] {"taps", true});
                assertEquals("taps", counter.get("label"));
                // count starts at 0, so increment(4) gives 4; after set writes 10, increment(1)
                // gives 11, showing set writes the same field the method reads.
                assertEquals(4L, counter.call(s, "increment", 4L, true));
                counter.set("count", 10L);
                assertEquals(11L, counter.call(s, "increment", 1L, true));
                assertEquals("Counter", counter.getType().getName());
                // An unknown method is rejected with a message naming it. Unknown fields are
                // rejected too, as is asking for the object Counter as a record or the record
                // Person as an object.
                assertEquals("No such field or method: decrement",
                        assertThrows(BLangRuntimeException.class, () -> counter.call(s, "decrement")).getMessage());
                assertThrows(BLangRuntimeException.class, () -> counter.get("size"));
                assertThrows(BLangRuntimeException.class, () -> counter.set("size", 1L));
                assertThrows(BLangRuntimeException.class, () -> creator.createRecordValue("Counter"));
                assertThrows(BLangRuntimeException.class,
                        () -> creator.createObjectValue("Person", s.scheduler, s, null, new Object[0]));
                return null;
            });
        }
    }

    @Test
    void aMethodThatYieldsAtACallSavesItsFrameAndTheNextCallResumesThere() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (URLClassLoader loader = loader(compile("records", BIR_DIR))) {
            Method init = loader.loadClass("demo.records.___init").getMethod("demo_records_1_0_0__init_",
                    Strand.class);
            // The object is made on one strand and then called on a fresh strand below, so that
            // strand's resumeIndex and frames start empty.
            ObjectValue counter = (ObjectValue) OnStrand.run(s -> {
                try {
                    init.invoke(null, s);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                return ValueCreator.getValueCreator("demo/records").createObjectValue("Counter", s.scheduler, s,
                        null, new Object[] {"taps", true});
            });
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Strand strand = new Strand(new Scheduler(1, false));
            // report calls io:println; the strand says yield when that call returns
            strand.yield = true;
            counter.call(strand, "report");
            // resumeIndex 1 marks where the suspended method will continue, and frames[0] holds
            // its saved locals, with the field label kept as _label.
            assertEquals(1, strand.resumeIndex);
            Object frame = strand.frames[0];
            assertEquals("demo.records.Counter_reportFrame", frame.getClass().getName());
            assertEquals("taps", frame.getClass().getField("_label").get(frame));
            // With yield cleared, the second call on the same strand restores the frame, prints
            // and finishes, leaving resumeIndex at 0; this is why taps: 0 is printed twice.
            strand.yield = false;
            counter.call(strand, "report");
            assertEquals(0, strand.resumeIndex);
        } finally {
            System.setOut(out);
        }
        assertEquals(List.of("taps: 0", "taps: 0"), printed.toString(StandardCharsets.UTF_8).lines().toList());
    }

    @Test
    void namesOfOneHashCodeAreToldApartInTheSwitches() throws Exception {
        // "Aa" and "BB" have the same String hash code
        assertEquals("Aa".hashCode(), "BB".hashCode());
        // The BIR is written into the temporary directory because the shared samples have no
        // colliding names.
        Path birDir = dir.resolve("bir");
        RecordSamples.sameHashNames().writeTo(birDir);
        try (URLClassLoader loader = loader(compile("hashes", birDir.toString()))) {
            Method init = loader.loadClass("demo.hashes.___init").getMethod("demo_hashes_1_0_0__init_",
                    Strand.class);
            OnStrand.run(s -> {
                try {
                    init.invoke(null, s);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                ObjectValue pair = ValueCreator.getValueCreator("demo/hashes").createObjectValue("Pair", s.scheduler,
                        s, null, new Object[0]);
                // Pair has fields and methods named both Aa and BB, so each generated get, set and
                // call switch has a hash bucket holding two names and must compare the strings
                // themselves.
                pair.set("Aa", 1L);
                pair.set("BB", 2L);
                assertEquals(1L, pair.get("Aa"));
                assertEquals(2L, pair.get("BB"));
                assertEquals("Aa", pair.call(s, "Aa"));
                assertEquals("BB", pair.call(s, "BB"));
                // C# also hashes to 2112 (67 * 31 + 35), like Aa (65 * 31 + 97) and BB (66 * 31 +
                // 66), so it lands in the same bucket yet matches neither name and must be
                // rejected.
                assertThrows(BLangRuntimeException.class, () -> pair.get("C#"));
                return null;
            });
        }
    }

    @Test
    void mapsAndArraysAreBuiltStoredLoadedAndMeasured() throws Exception {
        // A map with two entries and an array of three ints are stored into, read back and
        // measured with length.
        assertEquals(List.of("m[a] = 1, length 2", "arr[1] = 20, length 3"), runMain(compile("collections", BIR_DIR)));
    }

    @Test
    void anIndexOutsideTheArrayPanicsWithAnError() throws Exception {
        ArrayValue array = new ArrayValue(new long[] {10, 20, 30});
        try (URLClassLoader loader = loader(compile("collections", BIR_DIR))) {
            Class<?>[] types = {ArrayValue.class, long.class};
            // The same three-element array is passed to every call; index 2 gives its last
            // element, 30.
            assertEquals(30L, callAfterInit(loader, "collections", "elementAt", types, array, 2L));
            ErrorValue error = assertThrows(ErrorValue.class,
                    () -> callAfterInit(loader, "collections", "elementAt", types, array, 3L));
            // Index 3 is one past the end and -1 is below the start; both panic as an ErrorValue
            // rather than a Java array index exception, and the reason is checked for 3.
            assertEquals("{ballerina}IndexOutOfRange", error.getReason());
            assertThrows(ErrorValue.class, () -> callAfterInit(loader, "collections", "elementAt", types, array, -1L));
        }
    }

    @Test
    void aClosedRangeGivesTheIntsFromItsFirstOperandToItsSecond() throws Exception {
        try (URLClassLoader loader = loader(compile("collections", BIR_DIR))) {
            Class<?>[] types = {long.class, long.class};
            // Both ends are included, so 3 to 6 gives four ints; a first operand above the second,
            // as in 5 to 4, gives an empty array rather than an error.
            assertArrayEquals(new Object[] {3L, 4L, 5L, 6L},
                    ((ArrayValue) callAfterInit(loader, "collections", "closedRange", types, 3L, 6L)).getValues());
            assertEquals(0, ((ArrayValue) callAfterInit(loader, "collections", "closedRange", types, 5L, 4L)).size());
        }
    }

    @Test
    void anErrorIsMadeReturnedAndTrappedAndItsReasonChecked() throws Exception {
        // The first line reads the reason and message detail of a returned error; the second comes
        // from trapping a panic whose reason is Boom.
        assertEquals(List.of("reason: Failure, message: bad input", "trapped: Boom true"),
                runMain(compile("errors", BIR_DIR)));
    }

    @Test
    void aPanicOutsideATrapReachesTheCaller() throws Exception {
        try (URLClassLoader loader = loader(compile("errors", BIR_DIR))) {
            // Without a trap, explode's panic leaves the function as a thrown ErrorValue.
            ErrorValue error = assertThrows(ErrorValue.class,
                    () -> callAfterInit(loader, "errors", "explode", new Class<?>[0]));
            assertEquals("Boom", error.getReason());
            // fail returns its error instead of panicking, so the error arrives as the result with
            // its argument in the detail map under message.
            ErrorValue returned = (ErrorValue) callAfterInit(loader, "errors", "fail", new Class<?>[] {String.class},
                    "why not");
            assertEquals("why not", ((MapValue<?, ?>) returned.getDetails()).get("message"));
            assertEquals(BTypes.typeError, returned.getType());
        }
    }

    @Test
    void typeTestsAndCastsOverAUnionAndTypeofAndTypedescs() throws Exception {
        // The expected lines cover narrowing a union by type test and cast, typeof values named
        // with their module, typedescs of table and stream types, and checks of values against
        // types.
        assertEquals(List.of("42 abab", "typedesc int typedesc demo/types:Point typedesc demo/types:Point",
                "true false true false true", "2 16 true false true",
                "typedesc table<demo/types:Point> typedesc stream<int>", "true false"),
                runMain(compile("types", BIR_DIR)));
    }

    @Test
    void aCastToATypeTheValueIsNotOfPanicsWithAnError() throws Exception {
        try (URLClassLoader loader = loader(compile("types", BIR_DIR))) {
            Class<?>[] types = {Object.class};
            assertEquals(7L, callAfterInit(loader, "types", "toInt", types, 7L));
            // An empty int[] is not an int, so the cast panics with TypeCastError; the string 7 is
            // not converted to an int either and panics too.
            ErrorValue error = assertThrows(ErrorValue.class, () -> callAfterInit(loader, "types", "toInt", types,
                    new ArrayValue(new BArrayType(BTypes.typeInt, -1), 0)));
            assertEquals("{ballerina}TypeCastError", error.getReason());
            assertThrows(ErrorValue.class, () -> callAfterInit(loader, "types", "toInt", types, "7"));
        }
    }

    @Test
    void decimalConstantsArithmeticAndComparisons() throws Exception {
        // The first line holds the decimal arithmetic results and the second holds six
        // comparisons.
        assertEquals(List.of("3.75 0.75 3.375 1.5 0.75 -1.5", "true false true false false true"),
                runMain(compile("decimals", BIR_DIR)));
    }

    @Test
    void aDecimalDivisionGivesThirtyFourDigitsAndByZeroPanics() throws Exception {
        try (URLClassLoader loader = loader(compile("decimals", BIR_DIR))) {
            Class<?>[] types = {Object.class, Object.class};
            // 1/3 is rounded to 34 significant digits; division by zero surfaces as Java's
            // ArithmeticException, not as an ErrorValue.
            assertEquals(new BigDecimal("0.3333333333333333333333333333333333"),
                    callAfterInit(loader, "decimals", "divide", types, BigDecimal.ONE, new BigDecimal("3")));
            assertThrows(ArithmeticException.class,
                    () -> callAfterInit(loader, "decimals", "divide", types, BigDecimal.ONE, BigDecimal.ZERO));
        }
    }

    @Test
    void anAnnotationFilledByTheModulesInitIsReadFromItsTypeAndAnAbsentOneIsNil() throws Exception {
        // Point carries an annotation whose value the module's init fills in; Plain has none, so
        // reading its annotation gives nil.
        assertEquals(List.of("Point: a point, Plain has none: true"), runMain(compile("annots", BIR_DIR)));
    }

    @Test
    void aLeftOutDefaultableArgumentIsPassedWithAFalseFlagAndTheCalleeComputesItsDefault() throws Exception {
        // with the flag true, byteArrayToString would decode in the charset "" and panic
        assertEquals(List.of("decoded: Hi, put: 15", "Kim! Kim?"), runMain(compile("defaults", BIR_DIR)));
    }

    @Test
    void aBuiltInMethodTheBuiltInModuleLacksIsACompileErrorNamingIt() throws Exception {
        // The BIR is written fresh: the module that calls the missing method, the built-in utils
        // module it calls into, and io.
        Path birDir = dir.resolve("bir");
        RecordSamples.unknownBuiltinMethod().writeTo(birDir);
        RecordSamples.utils().writeTo(birDir);
        BirSamples.io().writeTo(birDir);
        Object result = OnStrand.run(s -> {
            // compile is called directly, after the compiler module's own init, so the failure
            // comes back as an error value instead of a process exit; each argument is followed by
            // its given-flag.
            ___init.ballerina_compiler_backend_jvm__init_(s);
            return main.compile(s, main.parseModuleId(s, "demo/unknown:1.0.0", true), true, birDir.toString(), true,
                    dir.resolve("unknown.jar").toString(), true);
        });
        assertInstanceOf(ErrorValue.class, result);
        // The message must name the missing function as module:function; it is also passed as the
        // assertion text so a mismatch shows it.
        assertTrue(((ErrorValue) result).getMessage().contains("ballerina/utils:size"),
                ((ErrorValue) result).getMessage());
    }
}
