/*
 * Builds two sample BIR modules with BirWriter and writes them to disk. calc is a module of three
 * functions whose control flow is laid out as named basic blocks. io declares println with no
 * blocks, matching the ballerina/io call that calc makes. Each builder returns a fresh writer with
 * its own constant pool. main writes both under one directory in the org/name/version layout that
 * writeTo uses.
 */
package testsupport;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Sample BIR modules made with {@link BirWriter}. {@code calc} is kept in
 * src/test/resources/bir; run {@code main} to write it again after a change here.
 */
public final class BirSamples {

    private BirSamples() {
    }

    /**
     * demo/calc:1.0.0 — imports ballerina/io, a record Point, a global total, and:
     * sumTo(n) adds 1..n in a loop, factorial(n) calls itself, and main computes sumTo(10) and
     * factorial(10), keeps the sum in total, compares it with 50 and prints a message, the sum
     * and the factorial with io:println.
     */
    public static BirWriter calc() {
        // Types are interned by the writer, so asking for the same simple type again returns the
        // same pool index; these locals only save repeated lookups.
        BirWriter bir = new BirWriter("demo", "calc", "1.0.0");
        int intType = bir.type("int");
        int floatType = bir.type("float");
        int booleanType = bir.type("boolean");
        int stringType = bir.type("string");
        int nilType = bir.type("()");
        // any[] is the type of the single array argument built in main for each io:println call.
        int anyArray = bir.arrayType(bir.type("any"));
        // The empty version matches the version io() gives its writer, so the import and the
        // callModule calls below name the same module id.
        bir.importModule("ballerina", "io", "");
        // Point is registered as type definition 0, but no function below creates or reads one.
        int point = bir.recordType("Point", BirWriter.member("x", 257, intType), BirWriter.member("y", 257, intType));
        bir.typeDef("Point", 1, point);
        // total is a global, so operand() writes it with global scope wherever a function names
        // it; main stores s into it and prints it.
        bir.global("total", 0, intType);

        // sumTo: sum = 0 and i = 1, then loop while i <= n, adding i to sum and 1 to i. For n = 10
        // the loop body runs ten times and the function returns 55.
        BirWriter.Function sumTo = bir.function("sumTo", bir.functionType(intType, intType));
        // Each name used as an operand is declared here, so it appears in the function's written
        // variable list with its type; %1 holds the loop test and %2 the constant 1.
        sumTo.returnVar(intType).param("n", intType).local("LOCAL", "sum", intType).local("LOCAL", "i", intType)
                .temp("%1", booleanType).temp("%2", intType);
        sumTo.block("bb0").line(2).constLoad("sum", "int", 0L).constLoad("i", "int", 1L).gotoBlock("bb1");
        // bb1 is the loop head: control goes to bb2 while i <= n, and to bb3 once i passes n.
        sumTo.block("bb1").line(3).binary("LESS_EQUAL", "%1", "i", "n").branch("%1", "bb2", "bb3");
        sumTo.block("bb2").line(4).binary("ADD", "sum", "sum", "i").constLoad("%2", "int", 1L)
                .binary("ADD", "i", "i", "%2").gotoBlock("bb1");
        // %0 is the return variable declared by returnVar; moving sum into it before RETURN is how
        // the result leaves the function.
        sumTo.block("bb3").line(6).move("%0", "sum").returnTerm();

        BirWriter.Function factorial = bir.function("factorial", bir.functionType(intType, intType));
        factorial.returnVar(intType).param("n", intType).temp("%1", booleanType).temp("%2", intType)
                .temp("%3", intType).temp("%4", intType);
        // %2 = 1 serves both as the bound of the base case and, in bb1, as the return value, so
        // any n <= 1 returns 1.
        factorial.block("bb0").line(10).constLoad("%2", "int", 1L).binary("LESS_EQUAL", "%1", "n", "%2")
                .branch("%1", "bb1", "bb2");
        factorial.block("bb1").line(11).move("%0", "%2").returnTerm();
        // Recursive call factorial(n - 1) into %4, continuing in bb3, which multiplies by n; for n
        // = 3 this unwinds as 3 * 2 * 1 = 6.
        factorial.block("bb2").line(13).binary("SUB", "%3", "n", "%2").call("factorial", "%4", "bb3", "%3");
        factorial.block("bb3").line(13).binary("MUL", "%0", "n", "%4").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(nilType));
        main.returnVar(nilType).local("LOCAL", "s", intType).local("LOCAL", "fact", intType)
                .local("LOCAL", "f", floatType).local("LOCAL", "big", booleanType).local("LOCAL", "msg", stringType)
                .temp("%1", intType).temp("%2", stringType).temp("%3", anyArray).temp("%4", intType);
        // %1 = 10 is the argument of both calls, and bb1 reuses it because nothing changes it in
        // between; sumTo(10) gives 55 and factorial(10) gives 3628800.
        main.block("bb0").line(17).constLoad("%1", "int", 10L).call("sumTo", "s", "bb1", "%1");
        main.block("bb1").line(18).call("factorial", "fact", "bb2", "%1");
        // %1 is overwritten with 50 only after both calls have used it; s = 55 makes big true, so
        // control goes to bb3.
        main.block("bb2").line(19).move("total", "s").constLoad("f", "float", 2.5).constLoad("%1", "int", 50L)
                .binary("GREATER_THAN", "big", "s", "%1").branch("big", "bb3", "bb4");
        main.block("bb3").line(21).constLoad("msg", "string", "sum of 1..10 is over 50").gotoBlock("bb5");
        main.block("bb4").line(23).constLoad("msg", "string", "sum of 1..10 is 50 or less").gotoBlock("bb5");
        // Each println gets its values as a fresh any[] whose length comes from %4: here one
        // element, msg, at index 0. lhs is null because println returns nil.
        main.block("bb5").line(25).constLoad("%4", "int", 1L).instruction("NEW_ARRAY", anyArray, "%3", "%4")
                .constLoad("%1", "int", 0L).fieldAccess("ARRAY_STORE", "%3", "%1", "msg")
                .callModule("ballerina", "io", "", "println", null, "bb6", "%3");
        // Two elements this time: the label at index 0 and the global total at index 1.
        main.block("bb6").line(26).constLoad("%2", "string", "sum of 1..10 = ").constLoad("%4", "int", 2L)
                .instruction("NEW_ARRAY", anyArray, "%3", "%4").constLoad("%1", "int", 0L)
                .fieldAccess("ARRAY_STORE", "%3", "%1", "%2").constLoad("%1", "int", 1L)
                .fieldAccess("ARRAY_STORE", "%3", "%1", "total")
                .callModule("ballerina", "io", "", "println", null, "bb7", "%3");
        // %4 still holds 2 from bb6, so the new array again has two elements without the length
        // being reloaded.
        main.block("bb7").line(27).constLoad("%2", "string", "factorial of 10 = ")
                .instruction("NEW_ARRAY", anyArray, "%3", "%4").constLoad("%1", "int", 0L)
                .fieldAccess("ARRAY_STORE", "%3", "%1", "%2").constLoad("%1", "int", 1L)
                .fieldAccess("ARRAY_STORE", "%3", "%1", "fact")
                .callModule("ballerina", "io", "", "println", null, "bb8", "%3");
        main.block("bb8").line(28).returnTerm();
        return bir;
    }

    /**
     * ballerina/io as the compiler sees it: the functions of print.bal that calc calls, without
     * blocks (they are natives; their class is ballerina.io.print).
     */
    public static BirWriter io() {
        // The source file only affects the positions written for this module; without source()
        // they would name io.bal.
        BirWriter bir = new BirWriter("ballerina", "io", "").source("print.bal");
        int anyArray = bir.arrayType(bir.type("any"));
        // println takes one any[] parameter and returns nil; no blocks are added, so the written
        // function has an empty block list.
        bir.function("println", bir.functionType(bir.type("()"), anyArray)).param("values", anyArray);
        return bir;
    }

    /** Writes the samples under the directory given, or src/test/resources/bir. */
    public static void main(String[] args) throws IOException {
        // A first argument, if present, replaces the resources directory; each writeTo call
        // returns the path of the file it wrote, which is printed.
        Path dir = Paths.get(args.length > 0 ? args[0] : "src/test/resources/bir");
        System.out.println(calc().writeTo(dir));
        System.out.println(io().writeTo(dir));
    }
}
