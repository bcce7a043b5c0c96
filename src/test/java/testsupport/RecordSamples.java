package testsupport;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Sample BIR modules made with {@link BirWriter} for the second part of the compiler: records and
 * objects, maps and arrays, errors and traps, type tests and casts over unions with typeof and
 * typedescs, decimals, annotation access, calls that leave out a defaultable argument, and
 * {@code ballerina/utils}, whose built-in methods (length, reason, detail) they call, and
 * {@code ballerina/encoding}, whose byteArrayToString one calls. Kept in src/test/resources/bir; run {@code main} to write them again after a change here.
 * Each module's main prints what it computes with io:println.
 */
public final class RecordSamples {

    private RecordSamples() {
    }

    /** A module being written, with the types its functions print with. */
    private static final class Sample {
        final BirWriter bir;
        final int intType;
        final int stringType;
        final int booleanType;
        final int nilType;
        final int anyType;
        final int anyArray;

        Sample(String name) {
            bir = new BirWriter("demo", name, "1.0.0");
            bir.importModule("ballerina", "io", "");
            intType = bir.type("int");
            stringType = bir.type("string");
            booleanType = bir.type("boolean");
            nilType = bir.type("()");
            anyType = bir.type("any");
            anyArray = bir.arrayType(anyType);
        }

        /** The temps println uses: "%args" (any[]), "%n" and "%i" (int). */
        BirWriter.Function printing(BirWriter.Function function) {
            return function.temp("%args", anyArray).temp("%n", intType).temp("%i", intType);
        }

        /** Ends the block with io:println of the operands, going on in next. */
        BirWriter.Block println(BirWriter.Block block, String next, String... operands) {
            block.constLoad("%n", "int", (long) operands.length).instruction("NEW_ARRAY", anyArray, "%args", "%n");
            for (int i = 0; i < operands.length; i++) {
                block.constLoad("%i", "int", (long) i).fieldAccess("ARRAY_STORE", "%args", "%i", operands[i]);
            }
            return block.callModule("ballerina", "io", "", "println", null, next, "%args");
        }

        /**
         * Ends the block with a virtual call (a method of the first argument) of a function of the
         * module given; lhs may be null.
         */
        BirWriter.Block virtualCall(BirWriter.Function function, BirWriter.Block block, String moduleOrg,
                String moduleName, String moduleVersion, String name, String lhs, String next, String... args) {
            BirWriter.Out out = new BirWriter.Out();
            out.bool(true).i32(bir.moduleId(moduleOrg, moduleName, moduleVersion)).i32(bir.string(name))
                    .i32(args.length);
            for (String arg : args) {
                function.operand(out, arg);
            }
            out.bool(lhs != null);
            if (lhs != null) {
                function.operand(out, lhs);
            }
            out.i32(bir.string(next));
            return block.rawTerminator(BirWriter.TERMINATOR_KINDS.indexOf("CALL"), out.bytes());
        }

        /** A call of a method of an object of this module. */
        BirWriter.Block methodCall(BirWriter.Function function, BirWriter.Block block, String name, String lhs,
                String next, String... args) {
            return virtualCall(function, block, "demo", moduleName(), "1.0.0", name, lhs, next, args);
        }

        /** A call of a built-in method (of ballerina/utils) of the first argument. */
        BirWriter.Block builtinCall(BirWriter.Function function, BirWriter.Block block, String name, String lhs,
                String next, String... args) {
            return virtualCall(function, block, "ballerina", "utils", "", name, lhs, next, args);
        }

        String moduleName;

        String moduleName() {
            return moduleName;
        }
    }

    private static Sample sample(String name) {
        Sample sample = new Sample(name);
        sample.moduleName = name;
        return sample;
    }

    /**
     * demo/records:1.0.0 — a record Person {name, age} whose age defaults to 18 (its __init_),
     * and an object Counter {count, label} with __init(label), increment(by), which adds to
     * count and gives it, and report(), which prints its label and count. main makes a Person
     * named Ann, prints her age, adds one and prints it again, makes a Counter "clicks",
     * increments it by 2 and by 3 and reports: "Ann is 18", "Ann is now 19", "clicks: 5".
     */
    public static BirWriter records() {
        Sample s = sample("records");
        BirWriter bir = s.bir;
        int person = bir.recordType("Person", BirWriter.member("name", 257, s.stringType),
                BirWriter.member("age", 1, s.intType));
        int personDef = bir.typeDef("Person", 1, person);
        BirWriter.Function defaults = bir.attachedFunction(personDef, "__init_", bir.functionType(s.nilType));
        defaults.returnVar(s.nilType).local("SELF", "self", person).temp("%k", s.stringType).temp("%v", s.intType);
        defaults.block("bb0").line(3).constLoad("%k", "string", "age").constLoad("%v", "int", 18L)
                .fieldAccess("MAP_STORE", "self", "%k", "%v").returnTerm();

        int initType = bir.functionType(s.nilType, s.stringType);
        int incrementType = bir.functionType(s.intType, s.intType);
        int reportType = bir.functionType(s.nilType);
        int counter = bir.objectType("Counter",
                new Object[][] {BirWriter.member("count", 0, s.intType), BirWriter.member("label", 0, s.stringType)},
                BirWriter.member("__init", 0, initType), BirWriter.member("increment", 0, incrementType),
                BirWriter.member("report", 0, reportType));
        int counterDef = bir.typeDef("Counter", 1, counter);
        BirWriter.Function init = bir.attachedFunction(counterDef, "__init", initType);
        init.returnVar(s.nilType).param("label", s.stringType).local("SELF", "self", counter)
                .temp("%k", s.stringType).temp("%z", s.intType);
        init.block("bb0").line(9).constLoad("%k", "string", "label").fieldAccess("OBJECT_STORE", "self", "%k", "label")
                .constLoad("%k", "string", "count").constLoad("%z", "int", 0L)
                .fieldAccess("OBJECT_STORE", "self", "%k", "%z").returnTerm();
        BirWriter.Function increment = bir.attachedFunction(counterDef, "increment", incrementType);
        increment.returnVar(s.intType).param("by", s.intType).local("SELF", "self", counter)
                .temp("%k", s.stringType).temp("%c", s.intType);
        increment.block("bb0").line(13).constLoad("%k", "string", "count")
                .fieldAccess("OBJECT_LOAD", "%c", "%k", "self").binary("ADD", "%c", "%c", "by")
                .fieldAccess("OBJECT_STORE", "self", "%k", "%c").move("%0", "%c").returnTerm();
        BirWriter.Function report = bir.attachedFunction(counterDef, "report", reportType);
        s.printing(report.returnVar(s.nilType).local("SELF", "self", counter).temp("%k", s.stringType)
                .temp("%label", s.stringType).temp("%c", s.intType).temp("%s", s.stringType));
        s.println(report.block("bb0").line(17).constLoad("%k", "string", "label")
                .fieldAccess("OBJECT_LOAD", "%label", "%k", "self").constLoad("%k", "string", "count")
                .fieldAccess("OBJECT_LOAD", "%c", "%k", "self").constLoad("%s", "string", ": "),
                "bb1", "%label", "%s", "%c");
        report.block("bb1").line(18).returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(s.nilType));
        s.printing(main.returnVar(s.nilType).local("LOCAL", "p", person).local("LOCAL", "c", counter)
                .temp("%k", s.stringType).temp("%name", s.stringType).temp("%age", s.intType)
                .temp("%one", s.intType).temp("%r", s.intType).temp("%s", s.stringType));
        s.println(main.block("bb0").line(20).instruction("NEW_MAP", person, "p").constLoad("%k", "string", "name")
                .constLoad("%name", "string", "Ann").fieldAccess("MAP_STORE", "p", "%k", "%name")
                .fieldAccess("MAP_LOAD", "%name", "%k", "p").constLoad("%k", "string", "age")
                .fieldAccess("MAP_LOAD", "%age", "%k", "p").constLoad("%s", "string", " is "),
                "bb1", "%name", "%s", "%age");
        s.println(main.block("bb1").line(22).constLoad("%one", "int", 1L).binary("ADD", "%age", "%age", "%one")
                .fieldAccess("MAP_STORE", "p", "%k", "%age").fieldAccess("MAP_LOAD", "%age", "%k", "p")
                .constLoad("%s", "string", " is now "), "bb2", "%name", "%s", "%age");
        BirWriter.Block bb2 = main.block("bb2").line(24).newInstance(counterDef, "c")
                .constLoad("%s", "string", "clicks");
        s.methodCall(main, bb2, "__init", null, "bb3", "c", "%s");
        BirWriter.Block bb3 = main.block("bb3").line(25).constLoad("%one", "int", 2L);
        s.methodCall(main, bb3, "increment", "%r", "bb4", "c", "%one");
        BirWriter.Block bb4 = main.block("bb4").line(26).constLoad("%one", "int", 3L);
        s.methodCall(main, bb4, "increment", "%r", "bb5", "c", "%one");
        s.methodCall(main, main.block("bb5").line(27), "report", null, "bb6", "c");
        main.block("bb6").line(28).returnTerm();
        return bir;
    }

    /**
     * demo/collections:1.0.0 — main builds a map<int> {a: 1, b: 2} and an int[] [10, 20, 30] and
     * prints a member and the length of each: "m[a] = 1, length 2", "arr[1] = 20, length 3".
     * elementAt(a, i) gives a[i]; closedRange(a, b) gives the ints a ... b.
     */
    public static BirWriter collections() {
        Sample s = sample("collections");
        BirWriter bir = s.bir;
        int intMap = bir.mapType(s.intType);
        int intArray = bir.arrayType(s.intType);

        BirWriter.Function elementAt = bir.function("elementAt", bir.functionType(s.intType, intArray, s.intType));
        elementAt.returnVar(s.intType).param("a", intArray).param("i", s.intType);
        elementAt.block("bb0").line(3).fieldAccess("ARRAY_LOAD", "%0", "i", "a").returnTerm();

        BirWriter.Function closedRange = bir.function("closedRange",
                bir.functionType(intArray, s.intType, s.intType));
        closedRange.returnVar(intArray).param("a", s.intType).param("b", s.intType);
        closedRange.block("bb0").line(5).binary("CLOSED_RANGE", "%0", "a", "b").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(s.nilType));
        s.printing(main.returnVar(s.nilType).local("LOCAL", "m", intMap).local("LOCAL", "arr", intArray)
                .temp("%k", s.stringType).temp("%v", s.intType).temp("%x", s.intType).temp("%len", s.intType)
                .temp("%s1", s.stringType).temp("%s2", s.stringType));
        BirWriter.Block bb0 = main.block("bb0").line(7).instruction("NEW_MAP", intMap, "m")
                .constLoad("%k", "string", "a").constLoad("%v", "int", 1L).fieldAccess("MAP_STORE", "m", "%k", "%v")
                .constLoad("%k", "string", "b").constLoad("%v", "int", 2L).fieldAccess("MAP_STORE", "m", "%k", "%v")
                .constLoad("%k", "string", "a").fieldAccess("MAP_LOAD", "%x", "%k", "m");
        s.builtinCall(main, bb0, "length", "%len", "bb1", "m");
        s.println(main.block("bb1").line(10).constLoad("%s1", "string", "m[a] = ")
                .constLoad("%s2", "string", ", length "), "bb2", "%s1", "%x", "%s2", "%len");
        BirWriter.Block bb2 = main.block("bb2").line(11).constLoad("%v", "int", 0L)
                .instruction("NEW_ARRAY", intArray, "arr", "%v");
        for (long i = 0; i < 3; i++) {
            bb2.constLoad("%v", "int", i).constLoad("%x", "int", (i + 1) * 10)
                    .fieldAccess("ARRAY_STORE", "arr", "%v", "%x");
        }
        bb2.constLoad("%v", "int", 1L).fieldAccess("ARRAY_LOAD", "%x", "%v", "arr");
        s.builtinCall(main, bb2, "length", "%len", "bb3", "arr");
        s.println(main.block("bb3").line(13).constLoad("%s1", "string", "arr[1] = "), "bb4", "%s1", "%x", "%s2",
                "%len");
        main.block("bb4").line(14).returnTerm();
        return bir;
    }

    /**
     * demo/errors:1.0.0 — fail(why) returns an error with reason "Failure" and detail {message:
     * why}; explode() panics with an error of reason "Boom". main prints the reason and message of
     * fail("bad input"), then traps a call of explode, tests that it gave an error and prints its
     * reason and whether that is "Boom": "reason: Failure, message: bad input", "trapped: Boom
     * true".
     */
    public static BirWriter errors() {
        Sample s = sample("errors");
        BirWriter bir = s.bir;
        int anydataMap = bir.mapType(bir.type("anydata"));
        int errorType = bir.errorType("error", s.stringType, anydataMap);
        int errorOrNil = bir.unionType(errorType, s.nilType);

        BirWriter.Function fail = bir.function("fail", bir.functionType(errorType, s.stringType));
        fail.returnVar(errorType).param("why", s.stringType).temp("%d", anydataMap).temp("%k", s.stringType)
                .temp("%r", s.stringType);
        fail.block("bb0").line(3).instruction("NEW_MAP", anydataMap, "%d").constLoad("%k", "string", "message")
                .fieldAccess("MAP_STORE", "%d", "%k", "why").constLoad("%r", "string", "Failure")
                .instruction("NEW_ERROR", errorType, "%0", "%r", "%d").returnTerm();

        BirWriter.Function explode = bir.function("explode", bir.functionType(s.nilType));
        explode.returnVar(s.nilType).temp("%d", anydataMap).temp("%r", s.stringType).temp("%e", errorType);
        explode.block("bb0").line(7).instruction("NEW_MAP", anydataMap, "%d").constLoad("%r", "string", "Boom")
                .instruction("NEW_ERROR", errorType, "%e", "%r", "%d").panic("%e");

        BirWriter.Function main = bir.function("main", bir.functionType(s.nilType));
        s.printing(main.returnVar(s.nilType).local("LOCAL", "e", errorType).local("LOCAL", "t", errorOrNil)
                .temp("%s", s.stringType).temp("%reason", s.stringType).temp("%detail", bir.type("anydata"))
                .temp("%dm", anydataMap).temp("%k", s.stringType).temp("%msg", s.stringType)
                .temp("%isErr", s.booleanType).temp("%same", s.booleanType).temp("%e2", errorType))
                .errorEntry("bb4", "t");
        main.block("bb0").line(11).constLoad("%s", "string", "bad input").call("fail", "e", "bb1", "%s");
        s.builtinCall(main, main.block("bb1").line(12), "reason", "%reason", "bb2", "e");
        s.builtinCall(main, main.block("bb2").line(13), "detail", "%detail", "bb3", "e");
        s.println(main.block("bb3").line(14).instruction("TYPE_CAST", anydataMap, "%dm", "%detail")
                .constLoad("%k", "string", "message").fieldAccess("MAP_LOAD", "%msg", "%k", "%dm")
                .constLoad("%s", "string", "reason: ").constLoad("%k", "string", ", message: "),
                "bb4", "%s", "%reason", "%k", "%msg");
        main.block("bb4").line(15).call("explode", "t", "bb5");
        main.block("bb5").line(16).instruction("TYPE_TEST", errorType, "%isErr", "t").branch("%isErr", "bb6", "bb8");
        s.builtinCall(main, main.block("bb6").line(17).instruction("TYPE_CAST", errorType, "%e2", "t"), "reason",
                "%reason", "bb7", "%e2");
        s.println(main.block("bb7").line(18).constLoad("%s", "string", "Boom")
                .binary("EQUAL", "%same", "%reason", "%s").constLoad("%s", "string", "trapped: ")
                .constLoad("%k", "string", " "), "bb9", "%s", "%reason", "%k", "%same");
        s.println(main.block("bb8").line(20).constLoad("%s", "string", "not trapped"), "bb9", "%s");
        main.block("bb9").line(21).returnTerm();
        return bir;
    }

    /**
     * demo/types:1.0.0 — twice(v) of an int|string doubles an int and repeats a string; toInt(v)
     * casts any value to int. main prints twice(21) and twice("ab"), the typeof of an int, the
     * typeof of a Point record and the typedesc of Point, whether "red" and "blue" are of the
     * finite type Color ("red"|"green"), whether the any[] [1, "a"] is an [int, string] and whether
     * the int[] [0] is a byte[] (by its own type) and is like one (by its members), then
     * 6 & 3, 1 << 4, whether a Point is (===) itself and another new Point, and equal (==) to it,
     * then the typeof of a new table<Point> and of a new stream<int>, then whether the int 21 is
     * equal (==) and not equal (!=) to the int|string holding 21:
     * "42 abab", "typedesc int typedesc demo/types:Point typedesc demo/types:Point",
     * "true false true false true", "2 16 true false true",
     * "typedesc table<demo/types:Point> typedesc stream<int>", "true false".
     */
    public static BirWriter types() {
        Sample s = sample("types");
        BirWriter bir = s.bir;
        int intOrString = bir.unionType(s.intType, s.stringType);
        int point = bir.recordType("Point", BirWriter.member("x", 1, s.intType));
        bir.typeDef("Point", 1, point);
        int color = bir.finiteType("Color", "red", "green");
        bir.typeDef("Color", 1, color);
        int pair = bir.tupleType(s.intType, s.stringType);
        int typedesc = bir.type("typedesc");
        int stringArray = bir.arrayType(s.stringType);
        int intArray = bir.arrayType(s.intType);
        int byteArray = bir.arrayType(bir.type("byte"));
        int pointArray = bir.arrayType(point);
        int table = bir.constrainedType(BirWriter.TABLE, point);
        int stream = bir.constrainedType(BirWriter.STREAM, s.intType);

        BirWriter.Function twice = bir.function("twice", bir.functionType(intOrString, intOrString));
        twice.returnVar(intOrString).param("v", intOrString).temp("%isInt", s.booleanType).temp("%i", s.intType)
                .temp("%s", s.stringType);
        twice.block("bb0").line(3).instruction("TYPE_TEST", s.intType, "%isInt", "v").branch("%isInt", "bb1", "bb2");
        twice.block("bb1").line(4).instruction("TYPE_CAST", s.intType, "%i", "v").binary("ADD", "%i", "%i", "%i")
                .move("%0", "%i").returnTerm();
        twice.block("bb2").line(6).instruction("TYPE_CAST", s.stringType, "%s", "v").binary("ADD", "%s", "%s", "%s")
                .move("%0", "%s").returnTerm();

        BirWriter.Function toInt = bir.function("toInt", bir.functionType(s.intType, s.anyType));
        toInt.returnVar(s.intType).param("v", s.anyType);
        toInt.block("bb0").line(10).instruction("TYPE_CAST", s.intType, "%0", "v").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(s.nilType));
        s.printing(main.returnVar(s.nilType).local("LOCAL", "u", intOrString).local("LOCAL", "p", point)
                .temp("%c", s.intType).temp("%s", s.stringType).temp("%sp", s.stringType).temp("%r1", intOrString)
                .temp("%r2", intOrString).temp("%t1", typedesc).temp("%t2", typedesc).temp("%t3", typedesc)
                .temp("%b1", s.booleanType).temp("%b2", s.booleanType).temp("%b3", s.booleanType)
                .temp("%b4", s.booleanType).temp("%b5", s.booleanType).temp("%ints", intArray)
                .temp("%a", s.anyArray).temp("%one", s.intType).temp("%q", point).temp("%sh", s.intType)
                .temp("%keys", stringArray).temp("%rows", pointArray).temp("%tb", table).temp("%st", stream));
        main.block("bb0").line(14).constLoad("%c", "int", 21L).move("u", "%c").call("twice", "%r1", "bb1", "u");
        main.block("bb1").line(15).constLoad("%s", "string", "ab").move("u", "%s").call("twice", "%r2", "bb2", "u");
        s.println(main.block("bb2").line(16).constLoad("%sp", "string", " "), "bb3", "%r1", "%sp", "%r2");
        s.println(main.block("bb3").line(17).unary("TYPEOF", "%t1", "%c").instruction("NEW_MAP", point, "p")
                .unary("TYPEOF", "%t2", "p").instruction("NEW_TYPEDESC", point, "%t3"), "bb4",
                "%t1", "%sp", "%t2", "%sp", "%t3");
        s.println(main.block("bb4").line(18).constLoad("%s", "string", "red")
                .instruction("TYPE_TEST", color, "%b1", "%s").constLoad("%s", "string", "blue")
                .instruction("TYPE_TEST", color, "%b2", "%s").constLoad("%c", "int", 2L)
                .instruction("NEW_ARRAY", s.anyArray, "%a", "%c").constLoad("%c", "int", 0L)
                .constLoad("%one", "int", 1L).fieldAccess("ARRAY_STORE", "%a", "%c", "%one")
                .constLoad("%s", "string", "a").fieldAccess("ARRAY_STORE", "%a", "%one", "%s")
                .instruction("TYPE_TEST", pair, "%b3", "%a").instruction("NEW_ARRAY", intArray, "%ints", "%one")
                .instruction("TYPE_TEST", byteArray, "%b4", "%ints").instruction("IS_LIKE", byteArray, "%b5", "%ints"),
                "bb5", "%b1", "%sp", "%b2", "%sp", "%b3", "%sp", "%b4", "%sp", "%b5");
        s.println(main.block("bb5").line(19).constLoad("%c", "int", 6L).constLoad("%one", "int", 3L)
                .binary("BITWISE_AND", "%c", "%c", "%one").constLoad("%sh", "int", 1L).constLoad("%one", "int", 4L)
                .binary("BITWISE_LEFT_SHIFT", "%sh", "%sh", "%one").binary("REF_EQUAL", "%b1", "p", "p")
                .instruction("NEW_MAP", point, "%q").binary("REF_EQUAL", "%b2", "p", "%q")
                .binary("EQUAL", "%b3", "p", "%q"), "bb6", "%c", "%sp", "%sh", "%sp", "%b1", "%sp", "%b2", "%sp", "%b3");
        s.println(main.block("bb6").line(20).constLoad("%c", "int", 0L)
                .instruction("NEW_ARRAY", stringArray, "%keys", "%c").instruction("NEW_ARRAY", pointArray, "%rows", "%c")
                .instruction("NEW_TABLE", table, "%tb", "%keys", "%rows", "%keys").unary("TYPEOF", "%t1", "%tb")
                .constLoad("%s", "string", "ints").instruction("NEW_STREAM", stream, "%st", "%s")
                .unary("TYPEOF", "%t2", "%st"), "bb7", "%t1", "%sp", "%t2");
        s.println(main.block("bb7").line(21).constLoad("%c", "int", 21L).move("u", "%c")
                .binary("EQUAL", "%b1", "%c", "u").binary("NOT_EQUAL", "%b2", "%c", "u"), "bb8", "%b1", "%sp", "%b2");
        main.block("bb8").line(22).returnTerm();
        return bir;
    }

    /**
     * demo/decimals:1.0.0 — divide(a, b) gives the decimal a / b. main prints the sum,
     * difference, product, quotient and remainder of 2.25 and 1.5 and the negation of 1.5, then
     * 1.5 < 2.25, 1.5 >= 2.25, 1.5 == 1.50, 1.5 != 1.50, 1.5 > 2.25 and 1.50 <= 1.5:
     * "3.75 0.75 3.375 1.5 0.75 -1.5", "true false true false false true".
     */
    public static BirWriter decimals() {
        Sample s = sample("decimals");
        BirWriter bir = s.bir;
        int decimalType = bir.type("decimal");

        BirWriter.Function divide = bir.function("divide", bir.functionType(decimalType, decimalType, decimalType));
        divide.returnVar(decimalType).param("a", decimalType).param("b", decimalType);
        divide.block("bb0").line(3).binary("DIV", "%0", "a", "b").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(s.nilType));
        s.printing(main.returnVar(s.nilType).local("LOCAL", "a", decimalType).local("LOCAL", "b", decimalType)
                .local("LOCAL", "c", decimalType).temp("%sum", decimalType).temp("%diff", decimalType)
                .temp("%prod", decimalType).temp("%quot", decimalType).temp("%rem", decimalType)
                .temp("%neg", decimalType).temp("%sp", s.stringType).temp("%lt", s.booleanType)
                .temp("%ge", s.booleanType).temp("%eq", s.booleanType).temp("%ne", s.booleanType)
                .temp("%gt", s.booleanType).temp("%le", s.booleanType));
        s.println(main.block("bb0").line(6).constLoad("a", "decimal", "1.5").constLoad("b", "decimal", "2.25")
                .binary("ADD", "%sum", "b", "a").binary("SUB", "%diff", "b", "a").binary("MUL", "%prod", "b", "a")
                .binary("DIV", "%quot", "b", "a").binary("MOD", "%rem", "b", "a").unary("NEGATE", "%neg", "a")
                .constLoad("%sp", "string", " "), "bb1",
                "%sum", "%sp", "%diff", "%sp", "%prod", "%sp", "%quot", "%sp", "%rem", "%sp", "%neg");
        s.println(main.block("bb1").line(8).constLoad("c", "decimal", "1.50").binary("LESS_THAN", "%lt", "a", "b")
                .binary("GREATER_EQUAL", "%ge", "a", "b").binary("EQUAL", "%eq", "a", "c")
                .binary("NOT_EQUAL", "%ne", "a", "c").binary("GREATER_THAN", "%gt", "a", "b")
                .binary("LESS_EQUAL", "%le", "c", "a"), "bb2",
                "%lt", "%sp", "%ge", "%sp", "%eq", "%sp", "%ne", "%sp", "%gt", "%sp", "%le");
        main.block("bb2").line(10).returnTerm();
        return bir;
    }

    /**
     * demo/annots:1.0.0 — records Point {x} and Plain {y}; the module's init fills its
     * $annotation_data with {"Point": {"demo/annots:label": "a point"}}, the annotation label on
     * Point. main prints Point.@label and whether Plain.@label is nil: "Point: a point, Plain
     * has none: true".
     */
    public static BirWriter annotations() {
        Sample s = sample("annots");
        BirWriter bir = s.bir;
        int mapAny = bir.mapType(s.anyType);
        int point = bir.recordType("Point", BirWriter.member("x", 1, s.intType));
        bir.typeDef("Point", 1, point);
        int plain = bir.recordType("Plain", BirWriter.member("y", 1, s.intType));
        bir.typeDef("Plain", 1, plain);
        int stringOrNil = bir.unionType(s.stringType, s.nilType);
        int typedesc = bir.type("typedesc");
        bir.global("$annotation_data", 0, mapAny);

        BirWriter.Function init = bir.function("__init", bir.functionType(s.nilType));
        init.returnVar(s.nilType).temp("%a", mapAny).temp("%k", s.stringType).temp("%v", s.stringType);
        init.block("bb0").line(1).instruction("NEW_MAP", mapAny, "$annotation_data")
                .instruction("NEW_MAP", mapAny, "%a").constLoad("%k", "string", "demo/annots:label")
                .constLoad("%v", "string", "a point").fieldAccess("MAP_STORE", "%a", "%k", "%v")
                .constLoad("%k", "string", "Point").fieldAccess("MAP_STORE", "$annotation_data", "%k", "%a")
                .returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(s.nilType));
        s.printing(main.returnVar(s.nilType).temp("%t", typedesc).temp("%k", s.stringType)
                .temp("%label", stringOrNil).temp("%other", stringOrNil).temp("%none", s.booleanType)
                .temp("%s1", s.stringType).temp("%s2", s.stringType));
        s.println(main.block("bb0").line(7).instruction("NEW_TYPEDESC", point, "%t")
                .constLoad("%k", "string", "demo/annots:label").binary("ANNOT_ACCESS", "%label", "%t", "%k")
                .instruction("NEW_TYPEDESC", plain, "%t").binary("ANNOT_ACCESS", "%other", "%t", "%k")
                .instruction("TYPE_TEST", s.nilType, "%none", "%other").constLoad("%s1", "string", "Point: ")
                .constLoad("%s2", "string", ", Plain has none: "), "bb1", "%s1", "%label", "%s2", "%none");
        main.block("bb1").line(9).returnTerm();
        return bir;
    }

    /**
     * demo/defaults:1.0.0 — an object Box with put(value, extra = ten()), which gives value + extra,
     * and greet(name, suffix = "!"), which gives name + suffix. main decodes the bytes of "Hi" with
     * encoding:byteArrayToString, leaving out its charset (the function takes UTF-8 when the charset
     * is not given), calls put(5) of a Box, leaving out extra, then greet("Kim") and
     * greet("Kim", "?"): "decoded: Hi, put: 15", "Kim! Kim?".
     */
    public static BirWriter defaults() {
        Sample s = sample("defaults");
        BirWriter bir = s.bir;
        bir.importModule("ballerina", "encoding", "");
        int byteType = bir.type("byte");
        int byteArray = bir.arrayType(byteType);
        int putType = bir.functionType(s.intType, s.intType, s.intType);
        int box = bir.objectType("Box", new Object[0][], BirWriter.member("put", 0, putType));
        int boxDef = bir.typeDef("Box", 1, box);
        BirWriter.Function put = bir.attachedFunction(boxDef, "put", putType);
        put.returnVar(s.intType).param("value", s.intType).param("extra", s.intType, true)
                .local("SELF", "self", box);
        put.defaultBlock("d0").line(3).call("ten", "extra", "d1");
        put.defaultBlock("d1").returnTerm();
        put.block("bb0").line(3).binary("ADD", "%0", "value", "extra").returnTerm();

        BirWriter.Function ten = bir.function("ten", bir.functionType(s.intType));
        ten.returnVar(s.intType).block("bb0").line(4).constLoad("%0", "int", 10L).returnTerm();
        BirWriter.Function greet = bir.function("greet", bir.functionType(s.stringType, s.stringType, s.stringType));
        greet.returnVar(s.stringType).param("name", s.stringType).param("suffix", s.stringType, true);
        greet.defaultBlock("d0").line(5).constLoad("suffix", "string", "!").returnTerm();
        greet.block("bb0").line(5).binary("ADD", "%0", "name", "suffix").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(s.nilType));
        s.printing(main.returnVar(s.nilType).local("LOCAL", "bytes", byteArray).local("LOCAL", "b", box)
                .temp("%b", byteType).temp("%text", s.stringType).temp("%five", s.intType)
                .temp("%sum", s.intType).temp("%s1", s.stringType).temp("%s2", s.stringType)
                .temp("%g1", s.stringType).temp("%g2", s.stringType));
        BirWriter.Block bb0 = main.block("bb0").line(7).constLoad("%n", "int", 2L)
                .instruction("NEW_ARRAY", byteArray, "bytes", "%n").constLoad("%i", "int", 0L)
                .constLoad("%b", "byte", 72).fieldAccess("ARRAY_STORE", "bytes", "%i", "%b")
                .constLoad("%i", "int", 1L).constLoad("%b", "byte", 105)
                .fieldAccess("ARRAY_STORE", "bytes", "%i", "%b");
        bb0.callModule("ballerina", "encoding", "", "byteArrayToString", "%text", "bb1", "bytes", null);
        BirWriter.Block bb1 = main.block("bb1").line(9).newInstance(boxDef, "b").constLoad("%five", "int", 5L);
        s.virtualCall(main, bb1, "demo", "defaults", "1.0.0", "put", "%sum", "bb2", "b", "%five", null);
        s.println(main.block("bb2").line(10).constLoad("%s1", "string", "decoded: ")
                .constLoad("%s2", "string", ", put: "), "bb3", "%s1", "%text", "%s2", "%sum");
        main.block("bb3").line(11).constLoad("%s1", "string", "Kim").call("greet", "%g1", "bb4", "%s1", null);
        main.block("bb4").line(11).constLoad("%s2", "string", "?").call("greet", "%g2", "bb5", "%s1", "%s2");
        s.println(main.block("bb5").line(11).constLoad("%s2", "string", " "), "bb6", "%g1", "%s2", "%g2");
        main.block("bb6").line(12).returnTerm();
        return bir;
    }

    /**
     * ballerina/encoding as the compiler sees it: byteArrayToString(content, encoding), its
     * encoding defaultable, without blocks (its class is ballerina.encoding.encoding).
     */
    public static BirWriter encoding() {
        BirWriter bir = new BirWriter("ballerina", "encoding", "");
        int stringType = bir.type("string");
        int byteArray = bir.arrayType(bir.type("byte"));
        bir.function("byteArrayToString", bir.functionType(stringType, byteArray, stringType))
                .param("content", byteArray).param("encoding", stringType, true);
        return bir;
    }

    /**
     * demo/hashes:1.0.0 — an object Pair whose two int fields and two methods are named Aa and
     * BB, names of one String hash code; each method gives its own name.
     */
    public static BirWriter sameHashNames() {
        BirWriter bir = new BirWriter("demo", "hashes", "1.0.0");
        int intType = bir.type("int");
        int stringType = bir.type("string");
        int nameType = bir.functionType(stringType);
        int pair = bir.objectType("Pair",
                new Object[][] {BirWriter.member("Aa", 0, intType), BirWriter.member("BB", 0, intType)},
                BirWriter.member("Aa", 0, nameType), BirWriter.member("BB", 0, nameType));
        int pairDef = bir.typeDef("Pair", 1, pair);
        for (String name : new String[] {"Aa", "BB"}) {
            BirWriter.Function method = bir.attachedFunction(pairDef, name, nameType);
            method.returnVar(stringType).local("SELF", "self", pair);
            method.block("bb0").constLoad("%0", "string", name).returnTerm();
        }
        return bir;
    }

    /**
     * demo/unknown:1.0.0 — main calls size, a built-in method ballerina/utils does not have, of an
     * int[].
     */
    public static BirWriter unknownBuiltinMethod() {
        Sample s = sample("unknown");
        int intArray = s.bir.arrayType(s.intType);
        BirWriter.Function main = s.bir.function("main", s.bir.functionType(s.nilType));
        main.returnVar(s.nilType).local("LOCAL", "arr", intArray).temp("%n", s.intType);
        s.builtinCall(main, main.block("bb0").constLoad("%n", "int", 0L).instruction("NEW_ARRAY", intArray, "arr",
                "%n"), "size", "%n", "bb1", "arr");
        main.block("bb1").returnTerm();
        return s.bir;
    }

    /**
     * ballerina/utils as the compiler sees it: the built-in methods of built_in_methods.bal that
     * the samples call, without blocks (their class is ballerina.utils.built_in_methods).
     */
    public static BirWriter utils() {
        BirWriter bir = new BirWriter("ballerina", "utils", "").source("built_in_methods.bal");
        int errorType = bir.errorType("error", bir.type("string"), bir.mapType(bir.type("anydata")));
        int anyType = bir.type("any");
        bir.function("length", bir.functionType(bir.type("int"), anyType)).param("value", anyType);
        bir.function("reason", bir.functionType(bir.type("string"), errorType)).param("value", errorType);
        bir.function("detail", bir.functionType(bir.type("anydata"), errorType)).param("value", errorType);
        return bir;
    }

    /** Writes the samples under the directory given, or src/test/resources/bir. */
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 0 ? args[0] : "src/test/resources/bir");
        for (BirWriter bir : new BirWriter[] {records(), collections(), errors(), types(), decimals(), annotations(),
                defaults(), encoding(), utils()}) {
            System.out.println(bir.writeTo(dir));
        }
    }
}
