/*
 * Tests the ballerina/bir module, which reads BIR binaries into nested records and prints them, by
 * running its generated code on a strand after the module's init. Some tests load the sample calc
 * module from the directory set once, as a system property, before all tests. Others build
 * binaries with BirWriter and read them through populateBIRModuleFromBinary, or drive the lower
 * layers (ChannelReader, ConstPoolParser, BirChannelReader, PackageParser) one by one. The helpers
 * at, name and op walk the parsed maps and arrays by key and index, so each assertion spells out
 * the path it checks. Malformed input must panic with an ErrorValue naming the problem, and a read
 * or print that yields must resume correctly.
 */
package ballerina.bir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.bir.GetBIRModuleBinary;
import org.ballerinalang.stdlib.io.nativeimpl.CreateReadableChannel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.BirSamples;
import testsupport.BirWriter;
import testsupport.OnStrand;
import testsupport.Programs;

class BirTest {

    @TempDir
    Path dir;

    @BeforeAll
    static void moduleDirectory() {
        System.setProperty(GetBIRModuleBinary.MODULE_DIR, "src/test/resources/bir");
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Runs the call after the module's init. */
    private static Object run(Function<Strand, Object> call) {
        // The value the call returns is handed back out of OnStrand.run, so tests can assert on it
        // once the strand work is done.
        return OnStrand.run(s -> {
            ___init.ballerina_bir__init_(s);
            return call.apply(s);
        });
    }

    /**
     * Generated objects are made from their type and then initialised by calling __init by name.
     * The module is then requested with a ModuleID record built from org, name and version, and
     * the trailing true marks that argument as given.
     */
    private static MapValue lookup(Strand s, String org, String name, String version) {
        ObjectValue context = new BIRContext((BObjectType) ___init.$type$BIRContext);
        context.call(s, "__init", new Object[0]);
        MapValue moduleId = new ModuleID(___init.$type$ModuleID);
        moduleId.put("org", org);
        moduleId.put("name", name);
        moduleId.put("modVersion", version);
        return (MapValue) context.call(s, "lookupBIRModule", new Object[] {moduleId, true});
    }

    /**
     * Reads a whole binary from bytes. checkVersion decides whether a version number the reader
     * does not support panics; malformedBinariesPanic shows both outcomes.
     */
    private static MapValue read(Strand s, byte[] bir, boolean checkVersion) {
        return bir_context.populateBIRModuleFromBinary(s, new ArrayValue(bir), true, checkVersion, true);
    }

    /**
     * Puts the bytes behind a readable io channel and a ChannelReader over it, which is the layer
     * the other parsers in these tests read through.
     */
    private static ObjectValue channelReader(Strand s, byte[] bytes) {
        ObjectValue reader = new ChannelReader((BObjectType) ___init.$type$ChannelReader);
        reader.call(s, "__init", new Object[] {CreateReadableChannel.createReadableChannel(s, new ArrayValue(bytes)), true});
        return reader;
    }

    /**
     * Parses the constant pool from the reader's current position. The returned ConstPool keeps
     * each entry kind in its own array, indexed by the entry numbers that BirWriter hands out.
     */
    private static MapValue constantPool(Strand s, ObjectValue reader) {
        ObjectValue parser = new ConstPoolParser((BObjectType) ___init.$type$ConstPoolParser);
        parser.call(s, "__init", new Object[] {reader, true});
        return (MapValue) parser.call(s, "parse", new Object[0]);
    }

    /** The value at the path of keys (maps) and indexes (arrays). */
    private static Object at(Object value, Object... path) {
        // Keys and indexes mix freely. For example, at(module, "typeDefs", 0, "typeValue") takes
        // the typeDefs array, its first element, then that element's typeValue. Indexes must be
        // int, since each step is cast to Integer.
        for (Object step : path) {
            value = step instanceof String ? ((MapValue) value).getOrThrow(step) : ((ArrayValue) value).getRefValue((Integer) step);
        }
        return value;
    }

    private static String name(Object value, Object... path) {
        // Names in the parsed module are Name records rather than strings, so this reads the value
        // field of the name at the end of the path.
        return (String) at(value, append(path, "name", "value"));
    }

    /**
     * Returns a new array with path followed by more, leaving path itself unchanged.
     */
    private static Object[] append(Object[] path, Object... more) {
        Object[] all = new Object[path.length + more.length];
        System.arraycopy(path, 0, all, 0, path.length);
        System.arraycopy(more, 0, all, path.length, more.length);
        return all;
    }

    /** The name of the variable an operand names. */
    private static String op(Object instruction, String field) {
        // Operands hold their variable under variableDcl, so op(i, "lhsOp") reads
        // i.lhsOp.variableDcl.name.value.
        return name(at(instruction, field, "variableDcl"));
    }

    /**
     * Maps each array element through the function into a Java list, so that a sequence can be
     * compared with List.of.
     */
    private static List<Object> items(Object array, Function<Object, Object> each) {
        List<Object> items = new ArrayList<>();
        for (Object item : ((ArrayValue) array).getValues()) {
            items.add(each.apply(item));
        }
        return items;
    }

    /**
     * Scans the functions in order, and the first one with a matching name wins. A missing name
     * fails the test with an AssertionError instead of returning null.
     */
    private static MapValue function(MapValue module, String functionName) {
        for (Object f : ((ArrayValue) module.getOrThrow("functions")).getValues()) {
            if (name(f).equals(functionName)) {
                return (MapValue) f;
            }
        }
        throw new AssertionError("no function " + functionName);
    }

    private static MapValue block(MapValue function, String id) {
        // Block ids such as bb0 sit under id.value, the same layout as names.
        for (Object b : ((ArrayValue) function.getOrThrow("basicBlocks")).getValues()) {
            if (at(b, "id", "value").equals(id)) {
                return (MapValue) b;
            }
        }
        throw new AssertionError("no block " + id);
    }

    /** What the code prints on System.out. */
    private static String printedBy(Runnable code) {
        // System.out is swapped for a buffer and put back in finally, so even a panicking call
        // leaves it restored. The buffer is decoded with the same UTF-8 charset it was written
        // with.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            code.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static ErrorValue panic(Function<Strand, Object> call) {
        // The call runs after init, like run, and must throw an ErrorValue, which is returned so
        // its reason or message can be checked.
        return assertThrows(ErrorValue.class, () -> run(call));
    }

    private static String message(ErrorValue error) {
        // Uses the message field when the detail is a map, and otherwise falls back to the error's
        // reason.
        return error.getDetails() instanceof MapValue ? String.valueOf(((MapValue) error.getDetails()).get("message"))
                : error.getReason();
    }

    // ---- the jobs --------------------------------------------------------------------------

    @Test
    void loadsTheSampleModule() {
        // The sample is found by org, name and version in the module directory. The test walks its
        // header, imports, the Point type, the total global and three functions, then spot-checks
        // instructions and terminators.
        MapValue module = (MapValue) run(s -> lookup(s, "demo", "calc", "1.0.0"));
        assertEquals(List.of("demo", "calc", "1.0.0"),
                List.of(at(module, "org", "value"), at(module, "name", "value"), at(module, "versionValue", "value")));
        assertEquals(List.of("ballerina/io"), items(module.getOrThrow("importModules"),
                i -> at(i, "modOrg", "value") + "/" + at(i, "modName", "value")));
        MapValue point = (MapValue) at(module, "typeDefs", 0);
        assertEquals("Point", name(point));
        assertEquals(List.of("x:int", "y:int"), items(at(point, "typeValue", "fields"), f -> name(f) + ":" + at(f, "typeValue")));
        assertEquals("total", name(module, "globalVars", 0));
        assertEquals("int", at(module, "globalVars", 0, "typeValue"));
        assertEquals(List.of("sumTo", "factorial", "main"), items(module.getOrThrow("functions"), BirTest::name));

        MapValue sumTo = function(module, "sumTo");
        assertEquals(List.of("n"), items(sumTo.getOrThrow("params"), BirTest::name));
        assertEquals(1L, sumTo.getOrThrow("argsCount"));
        assertEquals(List.of("bb0", "bb1", "bb2", "bb3"), items(sumTo.getOrThrow("basicBlocks"), b -> at(b, "id", "value")));
        MapValue bb0 = block(sumTo, "bb0");
        // bb0 holds two constant loads, of 0 and 1, and its terminator's targetBB is bb1.
        assertEquals(List.of(0L, 1L), items(bb0.getOrThrow("instructions"), i -> at(i, "value")));
        assertEquals("bb1", at(bb0, "terminator", "targetBB", "id", "value"));
        Object compare = at(block(sumTo, "bb1"), "instructions", 0);
        assertEquals(List.of("LESS_EQUAL", "%1", "i", "n"),
                List.of(at(compare, "kind"), op(compare, "lhsOp"), op(compare, "rhsOp1"), op(compare, "rhsOp2")));
        Object branch = at(block(sumTo, "bb1"), "terminator");
        assertEquals(List.of("BRANCH", "%1", "bb2", "bb3"), List.of(at(branch, "kind"), op(branch, "op"),
                at(branch, "trueBB", "id", "value"), at(branch, "falseBB", "id", "value")));
        assertEquals("ADD", at(block(sumTo, "bb2"), "instructions", 2, "kind"));
        assertEquals("RETURN", at(block(sumTo, "bb3"), "terminator", "kind"));

        // Through lookup, the recursive CALL in factorial goes straight on to bb3. Compare
        // withInterimBlocksACallGoesOnThroughABlockOfItsOwn, where the same call goes through
        // bb2interim.
        Object recursion = at(block(function(module, "factorial"), "bb2"), "terminator");
        assertEquals(List.of("CALL", "demo", "factorial", "%4", "bb3"), List.of(at(recursion, "kind"),
                at(recursion, "pkgID", "org"), name(recursion), op(recursion, "lhsOp"), at(recursion, "thenBB", "id", "value")));
        assertEquals(List.of("%3"), items(at(recursion, "args"), a -> name(at(a, "variableDcl"))));

        MapValue main = function(module, "main");
        Object print = at(block(main, "bb5"), "terminator");
        assertEquals(List.of("io", "println"), List.of(at(print, "pkgID", "name"), name(print)));
        // A call whose result is thrown away has a null lhsOp rather than an operand.
        assertNull(at(print, "lhsOp"));
        Object store = at(block(main, "bb2"), "instructions", 0);
        // A store to a module-level variable is a MOVE whose target variable has kind GLOBAL, and
        // the instruction after it loads the float 2.5.
        assertEquals(List.of("MOVE", "GLOBAL"), List.of(at(store, "kind"), at(store, "lhsOp", "variableDcl", "kind")));
        assertEquals(2.5, at(block(main, "bb2"), "instructions", 1, "value"));
    }

    @Test
    void readsAConstantPoolOfEveryEntryKind() {
        BirWriter bir = new BirWriter("demo", "pool", "1.0.0");
        int intEntry = bir.intConst(42L);
        int floatEntry = bir.floatConst(2.5);
        int stringEntry = bir.string("héllo");
        int moduleEntry = bir.moduleId("demo", "pool", "1.0.0");
        int byteEntry = bir.byteConst(200);
        int arrayEntry = bir.arrayType(bir.type("string"));
        MapValue cp = (MapValue) run(s -> constantPool(s, channelReader(s, bir.constantPool())));
        assertEquals(42L, at(cp, "ints", intEntry));
        assertEquals(2.5, at(cp, "floats", floatEntry));
        assertEquals("héllo", at(cp, "strings", stringEntry));
        assertEquals(List.of("demo", "pool", "1.0.0"), List.of(at(cp, "packages", moduleEntry, "org"),
                at(cp, "packages", moduleEntry, "name"), at(cp, "packages", moduleEntry, "modVersion")));
        assertEquals(200, at(cp, "bytes", byteEntry));
        assertEquals("string", at(cp, "types", arrayEntry, "eType"));
        assertEquals(-1L, at(cp, "types", arrayEntry, "size"));

        // A pool whose entry kind is 3 panics with a reason naming that kind, and the trailing
        // colon is part of the reason.
        byte[] unknownKind = new BirWriter.Out().i32(1).i8(3).bytes();
        assertEquals("cp type 3 not supported.:", panic(s -> constantPool(s, channelReader(s, unknownKind))).getReason());
    }

    @Test
    void narrowsValuesToTheirRecords() {
        // Each narrowing function returns the very same value when it has the expected record
        // type, as assertSame shows, and panics with a fixed reason otherwise.
        run(s -> {
            MapValue variable = new VariableDcl(___init.$type$VariableDcl);
            MapValue moduleId = new ModuleID(___init.$type$ModuleID);
            MapValue typeDef = new TypeDef(___init.$type$TypeDef);
            MapValue field = new BRecordField(___init.$type$BRecordField);
            assertSame(variable, type_narrower.getVariableDcl(s, variable, true));
            assertSame(typeDef, type_narrower.getTypeDef(s, typeDef, true));
            assertSame(field, type_narrower.getRecordField(s, field, true));
            assertEquals("int", type_narrower.getType(s, "int", true));
            assertEquals("Invalid type", assertThrows(ErrorValue.class,
                    () -> type_narrower.getVariableDcl(s, moduleId, true)).getReason());
            // A BRecordField with name, flags and type filled in is still refused as a
            // VariableDcl, so narrowing goes by record type, not by which fields are present.
            MapValue name = new Name(___init.$type$Name);
            name.put("value", "x");
            field.put("name", name);
            field.put("flags", 1L);
            field.put("typeValue", "int");
            assertEquals("Invalid type", assertThrows(ErrorValue.class,
                    () -> type_narrower.getVariableDcl(s, field, true)).getReason());
            assertEquals("Invalid record field", assertThrows(ErrorValue.class,
                    () -> type_narrower.getRecordField(s, moduleId, true)).getReason());
            assertEquals("Invalid type", assertThrows(ErrorValue.class, () -> type_narrower.getType(s, "integer", true)).getReason());
            // The type-definition reason appends the value it was given, here the long 7.
            assertEquals("Invalid type definition: 7",
                    assertThrows(ErrorValue.class, () -> type_narrower.getTypeDef(s, 7L, true)).getReason());
            return null;
        });
    }

    @Test
    void printsALoadedModule() {
        // The emitter prints to System.out, so the dump is captured. Each expected line must
        // appear as a whole line with its tabs, but the lines are checked only for presence, not
        // for order.
        String dump = printedBy(() -> run(s -> {
            bir_emitter.emitModule(s, lookup(s, "demo", "calc", "1.0.0"), true);
            return null;
        }));
        for (String line : new String[] {"module demo/calc v1.0.0;", "import ballerina/io;", "type Point record {",
                "\tint x;", "int total;", "function sumTo(int) -> int {", "\tn(ARG) int;", "\tbb1 {",
                "\t\t%1 = LESS_EQUAL i n;", "\t\tbranch %1 [true:bb2, false:bb3];", "\t\tsum = CONST_LOAD int 0;",
                "\t\t%4 = call calc:factorial(%3) -> bb3;", "\t\t%ret = MUL n %4;", "\t\treturn;",
                "\t\t%3 = NEW_ARRAY any[] %4;", "\t\tcall io:println(%3) -> bb6;", "function main() -> () {"}) {
            assertTrue(dump.lines().anyMatch(line::equals), () -> "no line \"" + line + "\" in\n" + dump);
        }
    }

    @Test
    void aMissingModuleGivesAnErrorNamingIt() {
        // The panic's message names the missing module as org/name:version.
        ErrorValue error = panic(s -> lookup(s, "demo", "nowhere", "2.0.0"));
        assertTrue(message(error).contains("demo/nowhere:2.0.0"), message(error));
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's main through Programs and expects an empty result.
        assertEquals("", Programs.runMain("ballerina.bir"));
    }

    // ---- the rules they rest on ------------------------------------------------------------

    @Test
    void withInterimBlocksACallGoesOnThroughABlockOfItsOwn() {
        // The parse is done by hand, layer by layer, over a single ChannelReader. Each layer picks
        // up where the one before it stopped, so the constant pool must be read before
        // PackageParser is built.
        byte[] bir = BirSamples.calc().toBytes();
        MapValue module = (MapValue) run(s -> {
            ObjectValue reader = channelReader(s, bir);
            // The first 8 bytes are read and dropped so that the pool parser starts after them.
            reader.call(s, "readByteArray", new Object[] {8L, true});
            ObjectValue birReader = new BirChannelReader((BObjectType) ___init.$type$BirChannelReader);
            birReader.call(s, "__init", new Object[] {reader, true, constantPool(s, reader), true});
            ObjectValue parser = new PackageParser((BObjectType) ___init.$type$PackageParser);
            parser.call(s, "__init", new Object[] {birReader, true, true, true});
            return parser.call(s, "parsePackage", new Object[0]);
        });
        MapValue factorial = function(module, "factorial");
        // With the parser built this way, factorial gains a bb2interim block. The call in bb2 goes
        // on to it, and it holds no instructions and only a GOTO to bb3, the call's target through
        // lookup.
        assertEquals(List.of("bb0", "bb1", "bb2", "bb2interim", "bb3"),
                items(factorial.getOrThrow("basicBlocks"), b -> at(b, "id", "value")));
        assertEquals("bb2interim", at(block(factorial, "bb2"), "terminator", "thenBB", "id", "value"));
        Object jump = at(block(factorial, "bb2interim"), "terminator");
        assertEquals(List.of("GOTO", "bb3", 0L), List.of(at(jump, "kind"), at(jump, "targetBB", "id", "value"),
                ((ArrayValue) at(block(factorial, "bb2interim"), "instructions")).size()));
    }

    @Test
    void typesAreReadWhateverTheOrderOfThePoolAndATypeMayReferToItself() {
        // reserveType hands out pool indexes before their bytes are written. Node can therefore
        // name itself through nodeOrNil and refer to later, which is defined only afterwards, so
        // the reader must resolve entries by index whatever their order.
        BirWriter bir = new BirWriter("demo", "types", "1.0.0");
        int node = bir.reserveType();
        int later = bir.reserveType();
        int intType = bir.type("int");
        int stringType = bir.type("string");
        int nodeOrNil = bir.unionType(node, bir.type("()"));
        bir.defineType(node, bir.recordTypeBytes("Node", false, bir.type("anydata"),
                BirWriter.member("value", 257, later), BirWriter.member("next", 257, nodeOrNil)));
        // The tuple is laid out byte by byte through BirWriter.Out. The checks below read its
        // members back as int and a map constrained to string.
        bir.defineType(later, new BirWriter.Out().i8(BirWriter.TUPLE).i32(2).i32(intType).i32(bir.mapType(stringType)).bytes());
        int method = bir.functionType(stringType, intType);
        int counter = bir.objectType("Counter", new Object[][] {BirWriter.member("count", 0, intType)},
                BirWriter.member("describe", 1, method));
        int failure = bir.errorType("Failure", stringType, bir.mapType(bir.type("anydata")));
        int color = bir.finiteType("Color", "red", "green");
        int future = bir.constrainedType(BirWriter.FUTURE, intType);
        // Each type is given a typedef named T followed by its pool index, in the order node,
        // counter, failure, color, future, which is the order of typeDefs 0 to 4 checked below.
        for (int type : new int[] {node, counter, failure, color, future}) {
            bir.typeDef("T" + type, 1, type);
        }
        // Node's own reference from inside its fields comes back as a member of type Self rather
        // than as nested copies of Node.
        MapValue module = (MapValue) run(s -> read(s, bir.toBytes(), true));
        Object nodeType = at(module, "typeDefs", 0, "typeValue");
        assertEquals(List.of("BRecordType", "Node", false), List.of(((MapValue) nodeType).getType().getName(),
                name(nodeType), at(nodeType, "sealed")));
        assertEquals(List.of("int", "string"), List.of(at(nodeType, "fields", 0, "typeValue", "tupleTypes", 0),
                at(nodeType, "fields", 0, "typeValue", "tupleTypes", 1, "constraint")));
        assertEquals("Self", ((MapValue) at(nodeType, "fields", 1, "typeValue", "members", 0)).getType().getName());
        Object counterType = at(module, "typeDefs", 1, "typeValue");
        assertEquals(List.of("count", "describe", "string"), List.of(name(counterType, "fields", 0),
                name(counterType, "attachedFunctions", 0), at(counterType, "attachedFunctions", 0, "funcType", "retType")));
        assertEquals(List.of("Failure", "string"), List.of(name(at(module, "typeDefs", 2, "typeValue")),
                at(module, "typeDefs", 2, "typeValue", "reasonType")));
        assertEquals(List.of("red", "green"), items(at(module, "typeDefs", 3, "typeValue", "values"), v -> v));
        assertEquals("int", at(module, "typeDefs", 4, "typeValue", "returnType"));
    }

    @Test
    void constantsAnnotationsAndAttachedFunctionsAreRead() {
        BirWriter bir = new BirWriter("demo", "parts", "1.0.0");
        int intType = bir.type("int");
        int nilType = bir.type("()");
        // The constant is read back as the first global variable, with kind CONSTANT.
        bir.constant("LIMIT", 1, "int", 100L);
        int counter = bir.objectType("Counter", new Object[][] {BirWriter.member("count", 0, intType)});
        int counterDef = bir.typeDef("Counter", 1, counter);
        BirWriter.Function increment = bir.attachedFunction(counterDef, "increment", bir.functionType(nilType));
        increment.returnVar(nilType).block("bb0").returnTerm();
        bir.annotation("Config", bir.type("string"), 1, 2);
        BirWriter.Function run = bir.function("run", bir.functionType(intType, intType));
        run.annotate("Config", "path", "/a", "/b").workerChannel("w1", true, false)
                .returnVar(intType).param("x", intType, true).temp("%1", bir.type("any"));
        // The default-value block is read into paramDefaultBBs as a nested array, and its
        // parameter is marked hasDefaultExpr.
        run.defaultBlock("d0").constLoad("x", "int", 3L).returnTerm();
        // Moving from LIMIT resolves to the module-level constant, so the operand's scope is
        // GLOBAL_SCOPE.
        run.block("bb0").move("%0", "LIMIT").returnTerm();
        run.block("bb1").panic("%1");
        // The error entry ties the trap block bb0 to the error operand %1.
        run.errorEntry("bb0", "%1");
        MapValue module = (MapValue) run(s -> read(s, bir.toBytes(), false));
        assertEquals(List.of("LIMIT", "CONSTANT", "int"), List.of(name(module, "globalVars", 0),
                at(module, "globalVars", 0, "kind"), at(module, "globalVars", 0, "typeValue")));
        assertEquals("increment", name(module, "typeDefs", 0, "attachedFuncs", 0));
        MapValue function = function(module, "run");
        assertEquals(List.of("Config", "/a", "/b"), List.of(at(function, "annotAttachments", 0, "annotTagRef", "value"),
                at(function, "annotAttachments", 0, "annotValues", 0, "valueEntryMap", "path", 0, "value"),
                at(function, "annotAttachments", 0, "annotValues", 0, "valueEntryMap", "path", 1, "value")));
        assertEquals(true, at(function, "params", 0, "hasDefaultExpr"));
        assertEquals(3L, at(function, "paramDefaultBBs", 0, 0, "instructions", 0, "value"));
        assertEquals("GLOBAL_SCOPE", at(block(function, "bb0"), "instructions", 0, "rhsOp", "variableDcl", "varScope"));
        assertEquals(List.of("bb0", "%1"), List.of(at(function, "errorEntries", 0, "trapBB", "id", "value"),
                op(at(function, "errorEntries", 0), "errorOp")));
        assertEquals(List.of("w1", true, false), List.of(at(function, "workerChannels", 0, "name"),
                at(function, "workerChannels", 0, "onSameStrand"), at(function, "workerChannels", 0, "isSend")));
    }

    @Test
    void instructionsOfEachShapeAreRead() {
        BirWriter bir = new BirWriter("demo", "shapes", "1.0.0");
        int intType = bir.type("int");
        int anyType = bir.type("any");
        int mapType = bir.mapType(anyType);
        int counterDef = bir.typeDef("Counter", 1, bir.objectType("Counter", new Object[0][]));
        BirWriter.Function f = bir.function("f", bir.functionType(bir.type("()")));
        f.returnVar(bir.type("()")).temp("a", intType).temp("b", anyType).temp("m", mapType).temp("o", anyType)
                .temp("fp", anyType).temp("t", anyType);
        f.block("bb0").unary("NEGATE", "a", "a").instruction("TYPE_CAST", intType, "a", "b")
                .fieldAccess("MAP_LOAD", "b", "a", "m").newInstance(counterDef, "o").fpLoad("fp", "g", intType, "m")
                .instruction("NEW_TABLE", anyType, "t", "b", "b", "b").instruction("NEW_XML_PI", -1, "b", "a", "a")
                .constLoad("b", "boolean", true).constLoad("b", "byte", 7).constLoad("b", "()", null)
                .constLoad("b", "decimal", "1.50").returnTerm();
        MapValue module = (MapValue) run(s -> read(s, bir.toBytes(), false));
        // Operands are compared by variable name, so the temporaries declared on the function
        // above must resolve for each instruction.
        ArrayValue instructions = (ArrayValue) at(block(function(module, "f"), "bb0"), "instructions");
        assertEquals(List.of("NEGATE", "TYPE_CAST", "MAP_LOAD", "NEW_INSTANCE", "FP_LOAD", "NEW_TABLE", "NEW_XML_PI",
                "CONST_LOAD"), items(instructions, i -> at(i, "kind")).subList(0, 8));
        assertEquals("a", op(at(instructions, 0), "rhsOp"));
        assertEquals(List.of("int", "b"), List.of(at(instructions, 1, "castType"), op(at(instructions, 1), "rhsOp")));
        assertEquals(List.of("a", "m", true), List.of(op(at(instructions, 2), "keyOp"), op(at(instructions, 2), "rhsOp"),
                at(instructions, 2, "except")));
        assertEquals("Counter", name(at(instructions, 3, "typeDef")));
        // An FP_LOAD records the target function's name, the module it comes from, its return type
        // and the variables it captures as closureMaps.
        assertEquals(List.of("g", "shapes", "int", "m"), List.of(name(at(instructions, 4)), at(instructions, 4, "pkgID", "name"),
                at(instructions, 4, "retType"), name(at(instructions, 4, "closureMaps", 0, "variableDcl"))));
        assertEquals(List.of("any", "b"), List.of(at(instructions, 5, "typeValue"), op(at(instructions, 5), "keyColOp")));
        assertEquals(List.of("a", "a"), List.of(op(at(instructions, 6), "dataOp"), op(at(instructions, 6), "targetOp")));
        assertEquals(true, at(instructions, 7, "value"));
        assertEquals(7, at(instructions, 8, "value"));
        assertNull(at(instructions, 9, "value"));
        assertEquals("1.50", at(instructions, 10, "value", "value"));
    }

    @Test
    void terminatorsOfEachShapeAreRead() {
        // Blocks bb0 to bb5 are chained through one terminator of each kind. The lock names the
        // global g declared on the module, and a call with a null result leaves lhsOp null.
        BirWriter bir = new BirWriter("demo", "flow", "1.0.0");
        int intType = bir.type("int");
        bir.global("g", 0, intType);
        BirWriter.Function f = bir.function("f", bir.functionType(intType));
        f.returnVar(intType).temp("a", intType).temp("b", intType).temp("fut", bir.constrainedType(BirWriter.FUTURE, intType));
        f.block("bb0").asyncCall("f", "fut", "bb1");
        // waitAll pairs each key with the operand at the same position: x with fut, and y with b.
        f.block("bb1").waitAll("a", new String[] {"x", "y"}, new String[] {"fut", "b"}, "bb2");
        f.block("bb2").flush("a", "w1", "bb3");
        f.block("bb3").lock("g", "bb4");
        f.block("bb4").call("f", null, "bb5");
        f.block("bb5").returnTerm();
        MapValue function = function((MapValue) run(s -> read(s, bir.toBytes(), false)), "f");
        Object async = at(block(function, "bb0"), "terminator");
        assertEquals(List.of("ASYNC_CALL", true, "fut", "bb1"), List.of(at(async, "kind"), at(async, "isAsync"),
                op(async, "lhsOp"), at(async, "thenBB", "id", "value")));
        Object waitAll = at(block(function, "bb1"), "terminator");
        assertEquals(List.of("x", "y"), items(at(waitAll, "keys"), k -> k));
        assertEquals(List.of("fut", "b"), items(at(waitAll, "valueExprs"), v -> name(at(v, "variableDcl"))));
        Object flush = at(block(function, "bb2"), "terminator");
        // The flush keeps the channel's name and its two flags in the order the writer gave them.
        assertEquals(List.of("w1", false, true), List.of(at(flush, "channels", 0, "name"),
                at(flush, "channels", 0, "onSameStrand"), at(flush, "channels", 0, "isSend")));
        Object lock = at(block(function, "bb3"), "terminator");
        assertEquals(List.of("LOCK", "g", "bb4"), List.of(at(lock, "kind"), name(at(lock, "globalVar")),
                at(lock, "lockBB", "id", "value")));
        assertNull(at(block(function, "bb4"), "terminator", "lhsOp"));
    }

    @Test
    void malformedBinariesPanic() {
        // Each broken binary panics with a reason naming what is wrong. Only the version check
        // depends on checkVersion, since the same newer-version binary reads without a panic when
        // checkVersion is false.
        byte[] good = BirSamples.calc().toBytes();
        byte[] badMagic = good.clone();
        // Changing the fourth byte alone is enough for the reader to reject the header.
        badMagic[3] = 'X';
        assertEquals("not a BIR binary.", panic(s -> read(s, badMagic, false)).getReason());
        byte[] nextVersion = BirSamples.calc().version(2).toBytes();
        assertEquals("BIR version 2 not supported.", panic(s -> read(s, nextVersion, true)).getReason());
        run(s -> read(s, nextVersion, false));
        // Cutting off the last three bytes makes the reader run out of input, and the message
        // mentions EoF.
        byte[] truncated = java.util.Arrays.copyOf(good, good.length - 3);
        assertTrue(message(panic(s -> read(s, truncated, false))).contains("EoF"));

        // The function declares only its return variable, so moving from nowhere fails when the
        // operand is looked up in function scope.
        assertEquals("variable 'nowhere' not found in FUNCTION_SCOPE.",
                panic(s -> read(s, oneBlock(b -> b.move("%0", "nowhere").returnTerm()), false)).getReason());

        assertEquals("instruction kind 99 not supported.", panic(s -> read(s, oneBlock(b -> b.rawInstruction(99, new byte[0])
                .returnTerm()), false)).getReason());
        assertEquals("terminator kind 42 not supported.", panic(s -> read(s, oneBlock(b -> b.rawTerminator(42, new byte[0])),
                false)).getReason());
        // An array type whose element index points at a string entry instead of a type entry
        // panics when that index is resolved.
        BirWriter badType = new BirWriter("demo", "bad", "1.0.0");
        int notAType = badType.string("int");
        badType.typeDef("T", 0, badType.typeEntry(new BirWriter.Out().i8(BirWriter.ARRAY).i32(notAType).i32(-1).bytes()));
        assertEquals("cp entry " + notAType + " is not a type.", panic(s -> read(s, badType.toBytes(), false)).getReason());
        BirWriter unknownTag = new BirWriter("demo", "bad", "1.0.0");
        unknownTag.typeDef("T", 0, unknownTag.typeEntry(new byte[] {99}));
        assertEquals("type tag 99 not supported.", panic(s -> read(s, unknownTag.toBytes(), false)).getReason());
        // A function declared with the plain type int, which is not a function type, is refused.
        BirWriter notAFunction = new BirWriter("demo", "bad", "1.0.0");
        notAFunction.function("f", notAFunction.type("int"));
        assertEquals("Invalid function type", panic(s -> read(s, notAFunction.toBytes(), false)).getReason());
    }

    @Test
    void aReadOrAPrintThatYieldsGoesOnWhereItStoppedWhenResumed() {
        // The strand is built directly rather than through OnStrand, so the test can clear its
        // yield flag between calls and watch partial progress.
        Strand s = new Strand(new Scheduler(1, false));
        ___init.ballerina_bir__init_(s);
        ObjectValue channel = (ObjectValue) CreateReadableChannel.createReadableChannel(s, new ArrayValue(
                new byte[] {0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 0, 3, 0, 0, 0, 4, 0, 0, 0, 0}));
        int[] reads = {0};
        // Every call to this reader, whatever its name, is forwarded to the channel with 1L, so a
        // multi-byte value is read across several calls and a yield can land in the middle of one.
        ObjectValue oneByteAtATime = new ChannelReader((BObjectType) ___init.$type$ChannelReader) {
            @Override
            public Object call(Strand strand, String name, Object[] args) {
                // the tenth read, within the position's third field, yields before it reads
                strand.yield = ++reads[0] == 10;
                return strand.yield ? null : channel.call(strand, name, new Object[] {1L, true});
            }
        };
        // The outer ChannelReader reads through oneByteAtATime. After a yield, the retry is
        // expected to continue from its partial progress rather than start the value again.
        ObjectValue reader = new ChannelReader((BObjectType) ___init.$type$ChannelReader);
        reader.call(s, "__init", new Object[] {oneByteAtATime, true});
        // A pool with a single string supplies the source file name of the position.
        MapValue cp = new ConstPool(___init.$type$ConstPool);
        cp.put("strings", new ArrayValue(new String[] {"a.bal"}));
        BirChannelReader birReader = new BirChannelReader((BObjectType) ___init.$type$BirChannelReader);
        birReader.call(s, "__init", new Object[] {reader, true, cp, true});
        // The first readPosition meets the yield and returns null. Once yield is cleared, the
        // second call finishes the position, and every field comes out as asserted.
        assertNull(birReader.readPosition(s));
        s.yield = false;
        MapValue pos = birReader.readPosition(s);
        assertEquals(List.of(1L, 2L, 3L, 4L, "a.bal"), List.of(pos.get("sLine"), pos.get("eLine"), pos.get("sCol"),
                pos.get("eCol"), pos.get("sourceFileName")));

        // The counter is reset and reused, so only the first emission of the map member yields.
        reads[0] = 0;
        MapValue map = new BMapType(___init.$type$BMapType);
        map.put("constraint", "string");
        MapValue union = new BUnionType(___init.$type$BUnionType);
        ArrayValue members = new ArrayValue(new String[] {"int", "", "float"});
        // The map is placed at index 1 of the union's members, so the union prints as
        // int|map<string>|float.
        members.add(1, map);
        union.put("members", members);
        TypeEmitter emitter = new TypeEmitter((BObjectType) ___init.$type$TypeEmitter) {
            @Override
            public Object call(Strand strand, String name, Object[] args) {
                // the map member's first emission yields before it prints
                strand.yield = args[0] == map && reads[0]++ == 0;
                return strand.yield ? null : super.call(strand, name, args);
            }
        };
        // The first emitType stops at the map member. The second, after yield is cleared, prints
        // only what is left, so each member appears once and resumeIndex is back at 0 at the end.
        String printed = printedBy(() -> {
            emitter.emitType(s, union, true, "", true);
            s.yield = false;
            emitter.emitType(s, union, true, "", true);
        });
        assertEquals(List.of("int|map<string>|float", 0), List.of(printed, s.resumeIndex));
    }

    /** A module with a function of one block made by the given code. */
    private static byte[] oneBlock(java.util.function.Consumer<BirWriter.Block> code) {
        // The function returns int and declares only its return variable, so any other name an
        // instruction uses is undeclared.
        BirWriter bir = new BirWriter("demo", "bad", "1.0.0");
        int intType = bir.type("int");
        BirWriter.Function f = bir.function("f", bir.functionType(intType));
        f.returnVar(intType);
        code.accept(f.block("bb0"));
        return bir.toBytes();
    }
}
