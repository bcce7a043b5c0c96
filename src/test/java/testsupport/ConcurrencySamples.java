/*
 * Builds sample BIR modules for backend tests with BirWriter. Each public factory starts a writer
 * for one demo module and declares type indices through bir.type and its relatives. It then
 * defines functions block by block: chained instructions end in a terminator that names the block
 * to continue in. The private helpers assemble raw terminator operands in a BirWriter.Out and pass
 * them with a kind number to Block.rawTerminator. printlnValues depends on the temporaries %6, %7
 * and %8, which every function that prints declares up front.
 */
package testsupport;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Sample BIR modules made with {@link BirWriter} for the second part of the compiler backend:
 * function pointers and lambdas, async calls, waits and locks, workers, XML, external (Java)
 * functions and an object's methods that call a lambda and are started asynchronously. Each
 * imports ballerina/io ({@link BirSamples#io()}); {@link #writeTo} writes one with it. The
 * terminators BirWriter has no method for are written as raw bytes here.
 */
public final class ConcurrencySamples {

    /**
     * Kind numbers handed to rawTerminator by the helpers below. methodCall instead looks its kind
     * up by name in BirWriter.TERMINATOR_KINDS.
     */
    private static final int WAIT = 7, FP_CALL = 8, WK_RECEIVE = 9, WK_SEND = 10, UNLOCK = 13;

    /**
     * Only static factories and helpers; no instances.
     */
    private ConcurrencySamples() {
    }

    /** Writes the module and ballerina/io under the directory. */
    public static void writeTo(BirWriter module, Path dir) throws IOException {
        module.writeTo(dir);
        // Every factory except badInterop imports ballerina/io, so the io module is written into
        // the same directory as the module that needs it.
        BirSamples.io().writeTo(dir);
    }

    /**
     * demo/fp:1.0.0 — add(a, b); applyTo(f, a, b) calls the function pointer f; $lambda$square(x);
     * capture(base) makes the map env {base: base} and gives a pointer to $lambda$addBase, which
     * captures env and adds its base to its argument; main prints add(3, 4) through a pointer and 5
     * squared by the lambda.
     */
    public static BirWriter fp() {
        BirWriter bir = new BirWriter("demo", "fp", "1.0.0");
        bir.importModule("ballerina", "io", "");
        // Type methods return int indices, and those indices are what every later declaration
        // takes in place of a type.
        int intType = bir.type("int");
        int nilType = bir.type("()");
        int stringType = bir.type("string");
        int anyArray = bir.arrayType(bir.type("any"));
        int mapAny = bir.mapType(bir.type("any"));
        // functionType takes the return type first and the parameter types after it. applyTo's
        // type below is (binaryFn, int, int) -> int, and main's functionType(nilType) has no
        // parameters.
        int binaryFn = bir.functionType(intType, intType, intType);
        int unaryFn = bir.functionType(intType, intType);

        BirWriter.Function add = bir.function("add", binaryFn);
        add.returnVar(intType).param("a", intType).param("b", intType);
        // Each function here writes its result to %0, the variable declared by returnVar, and ends
        // with returnTerm.
        add.block("bb0").binary("ADD", "%0", "a", "b").returnTerm();

        BirWriter.Function square = bir.function("$lambda$square", unaryFn);
        square.returnVar(intType).param("x", intType);
        square.block("bb0").binary("MUL", "%0", "x", "x").returnTerm();

        BirWriter.Function applyTo = bir.function("applyTo", bir.functionType(intType, binaryFn, intType, intType));
        applyTo.returnVar(intType).param("f", binaryFn).param("a", intType).param("b", intType);
        // The whole body of applyTo is one synchronous pointer call: f(a, b) into %0, then bb1
        // returns it.
        fpCall(bir, applyTo, applyTo.block("bb0"), "f", "%0", false, "bb1", "a", "b");
        applyTo.block("bb1").returnTerm();

        BirWriter.Function capture = bir.function("capture", bir.functionType(unaryFn, intType));
        // The map env and the string temporary %1 are declared before use because the instructions
        // refer to variables only by name.
        capture.returnVar(unaryFn).param("base", intType).local("LOCAL", "env", mapAny).temp("%1", stringType);
        // The key "base" is loaded into %1 so MAP_STORE can store the parameter base under it.
        // fpLoad then binds $lambda$addBase with env as its trailing, captured operand. The
        // pointer goes into %0.
        capture.block("bb0").instruction("NEW_MAP", mapAny, "env").constLoad("%1", "string", "base")
                .fieldAccess("MAP_STORE", "env", "%1", "base").fpLoad("%0", "$lambda$addBase", intType, "env")
                .returnTerm();
        // The captured map comes first in addBase's parameters, ahead of the call argument x.
        BirWriter.Function addBase = bir.function("$lambda$addBase", bir.functionType(intType, mapAny, intType));
        addBase.returnVar(intType).param("env", mapAny).param("x", intType).temp("%1", stringType)
                .temp("%2", bir.type("any")).temp("%3", intType);
        // MAP_LOAD yields an any, so it is cast to int in %3 before the addition. With capture(10)
        // and x = 5, the result is 10 + 5 = 15.
        addBase.block("bb0").constLoad("%1", "string", "base").fieldAccess("MAP_LOAD", "%2", "%1", "env")
                .instruction("TYPE_CAST", intType, "%3", "%2").binary("ADD", "%0", "%3", "x").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(nilType));
        // %1 and %2 are reused scratch ints. %6, %7 and %8 are the temporaries printlnValues
        // needs.
        main.returnVar(nilType).local("LOCAL", "adder", binaryFn).local("LOCAL", "squarer", unaryFn)
                .local("LOCAL", "sum", intType).local("LOCAL", "squared", intType).temp("%1", intType)
                .temp("%2", intType).temp("%6", stringType).temp("%7", anyArray).temp("%8", intType);
        // adder points to add, and applyTo(adder, 3, 4) stores 7 in sum before control moves to
        // bb1.
        main.block("bb0").fpLoad("adder", "add", intType).constLoad("%1", "int", 3L).constLoad("%2", "int", 4L)
                .call("applyTo", "sum", "bb1", "adder", "%1", "%2");
        // %1 is overwritten with 5, and the lambda is called synchronously, so squared = 5 × 5 =
        // 25.
        fpCall(bir, main, main.block("bb1").fpLoad("squarer", "$lambda$square", intType).constLoad("%1", "int", 5L),
                "squarer", "squared", false, "bb2", "%1");
        // The line printed is "3 + 4 through a function pointer = 7". The next block prints "5
        // squared by a lambda = 25".
        println(main.block("bb2"), anyArray, "bb3", "3 + 4 through a function pointer = ", "sum");
        println(main.block("bb3"), anyArray, "bb4", "5 squared by a lambda = ", "squared");
        main.block("bb4").returnTerm();
        return bir;
    }

    /**
     * demo/async:1.0.0 — square(n); slowSquare(n) sleeps 200 ms first; divide(a, b); the external
     * functions sleep (java.lang.Thread) and createError (the runtime's BallerinaErrors); a global
     * counter that count(times) adds 1 to, times times, each under the counter's lock.
     * squares() starts square(7) and square(8) and waits for both into a record Squares {a, b},
     * squaresMap() into a map (a, b);
     * waitForPanic() waits for divide(1, 0); firstValue() waits for the first of an error
     * and slowSquare(6) that is not an error. main prints square(7), then starts count(10000)
     * twice, waits for both and prints the counter.
     */
    public static BirWriter async() {
        BirWriter bir = new BirWriter("demo", "async", "1.0.0");
        bir.importModule("ballerina", "io", "");
        int intType = bir.type("int");
        int nilType = bir.type("()");
        int stringType = bir.type("string");
        int anyArray = bir.arrayType(bir.type("any"));
        int errorType = bir.errorType("error", stringType, bir.type("any"));
        // Future types constrained to int, nil and error. They type the variables that async calls
        // store their futures in.
        int futureInt = bir.constrainedType(BirWriter.FUTURE, intType);
        int futureNil = bir.constrainedType(BirWriter.FUTURE, nilType);
        int futureError = bir.constrainedType(BirWriter.FUTURE, errorType);
        int intOrError = bir.unionType(intType, errorType);
        bir.global("counter", 0, intType);

        // sleep and createError are declared without blocks; externalFunction binds them to Java
        // classes.
        externalFunction(bir, "sleep", "java.lang.Thread", bir.functionType(nilType, intType), intType);
        externalFunction(bir, "createError", "org.ballerinalang.jvm.BallerinaErrors",
                bir.functionType(errorType, stringType, stringType), stringType, stringType);

        BirWriter.Function square = bir.function("square", bir.functionType(intType, intType));
        square.returnVar(intType).param("n", intType);
        square.block("bb0").binary("MUL", "%0", "n", "n").returnTerm();

        BirWriter.Function slowSquare = bir.function("slowSquare", bir.functionType(intType, intType));
        slowSquare.returnVar(intType).param("n", intType).temp("%1", intType);
        // The result of sleep is nil and unused, so the call has no left-hand side. Control
        // reaches the multiplication only after the 200 ms pause.
        slowSquare.block("bb0").constLoad("%1", "int", 200L).call("sleep", null, "bb1", "%1");
        slowSquare.block("bb1").binary("MUL", "%0", "n", "n").returnTerm();

        BirWriter.Function divide = bir.function("divide", bir.functionType(intType, intType, intType));
        divide.returnVar(intType).param("a", intType).param("b", intType);
        // divide(1, 0) is the integer division by zero that waitForPanic waits on.
        divide.block("bb0").binary("DIV", "%0", "a", "b").returnTerm();

        // failure is never called directly. firstValue starts it asynchronously to get a future
        // that ends in an error carrying "failed" and "no value".
        BirWriter.Function failure = bir.function("failure", bir.functionType(errorType));
        failure.returnVar(errorType).temp("%1", stringType).temp("%2", stringType);
        failure.block("bb0").constLoad("%1", "string", "failed").constLoad("%2", "string", "no value")
                .call("createError", "%0", "bb1", "%1", "%2");
        failure.block("bb1").returnTerm();

        BirWriter.Function count = bir.function("count", bir.functionType(nilType, intType));
        count.returnVar(nilType).param("times", intType).local("LOCAL", "i", intType).temp("%1", bir.type("boolean"))
                .temp("%2", intType);
        // %2 holds the constant 1. It serves both as the increment for counter and as the step of
        // the loop index i.
        count.block("bb0").constLoad("i", "int", 0L).constLoad("%2", "int", 1L).gotoBlock("bb1");
        // The loop test: while i < times control goes to bb2, the locked body, and otherwise to
        // bb4, which returns.
        count.block("bb1").binary("LESS_THAN", "%1", "i", "times").branch("%1", "bb2", "bb4");
        // bb2 only takes the counter's lock. bb3 adds 1 to counter, and the raw unlock terminator
        // releases it before bb5 steps i and jumps back to the test.
        count.block("bb2").lock("counter", "bb3");
        unlock(bir, count.block("bb3").binary("ADD", "counter", "counter", "%2"), "counter", "bb5");
        count.block("bb5").binary("ADD", "i", "i", "%2").gotoBlock("bb1");
        count.block("bb4").returnTerm();

        // Both fields get the same flags value, 257.
        int squaresType = bir.recordType("Squares", BirWriter.member("a", 257, intType),
                BirWriter.member("b", 257, intType));
        int squaresDef = bir.typeDef("Squares", 1, squaresType);
        bir.attachedFunction(squaresDef, "__init_", bir.functionType(nilType)).returnVar(nilType)
                .local("SELF", "self", squaresType).block("bb0").returnTerm();
        int mapInt = bir.mapType(intType);
        // Two functions with the same body are built here, one per result type. squares gets the
        // record Squares and squaresMap gets map<int>.
        for (int resultType : new int[] {squaresType, mapInt}) {
            BirWriter.Function squares = bir.function(resultType == mapInt ? "squaresMap" : "squares",
                    bir.functionType(resultType));
            squares.returnVar(resultType).temp("%1", intType).temp("%2", futureInt).temp("%3", futureInt);
            // %1 is loaded with 7 and then with 8, one value for each asynchronous square call.
            // The futures go to %2 and %3.
            squares.block("bb0").constLoad("%1", "int", 7L).asyncCall("square", "%2", "bb1", "%1");
            squares.block("bb1").constLoad("%1", "int", 8L).asyncCall("square", "%3", "bb2", "%1");
            // waitAll stores the result of %2 under a and that of %3 under b in %0, giving a = 49
            // and b = 64.
            squares.block("bb2").waitAll("%0", new String[] {"a", "b"}, new String[] {"%2", "%3"}, "bb3");
            squares.block("bb3").returnTerm();
        }

        BirWriter.Function waitForPanic = bir.function("waitForPanic", bir.functionType(intType));
        waitForPanic.returnVar(intType).temp("%1", intType).temp("%2", intType).temp("%3", futureInt);
        // Starting divide(1, 0) makes its future %3 end in a panic, which the plain wait in bb1
        // then meets.
        waitForPanic.block("bb0").constLoad("%1", "int", 1L).constLoad("%2", "int", 0L)
                .asyncCall("divide", "%3", "bb1", "%1", "%2");
        waitFor(bir, waitForPanic, waitForPanic.block("bb1"), "%0", "bb2", "%3");
        waitForPanic.block("bb2").returnTerm();

        BirWriter.Function firstValue = bir.function("firstValue", bir.functionType(intOrError));
        firstValue.returnVar(intOrError).temp("%1", futureError).temp("%2", intType).temp("%3", futureInt);
        firstValue.block("bb0").asyncCall("failure", "%1", "bb1");
        firstValue.block("bb1").constLoad("%2", "int", 6L).asyncCall("slowSquare", "%3", "bb2", "%2");
        // Passing two futures to waitFor makes one wait over both, the error future %1 and
        // slowSquare(6)'s %3, with the result in %0.
        waitFor(bir, firstValue, firstValue.block("bb2"), "%0", "bb3", "%1", "%3");
        firstValue.block("bb3").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(nilType));
        // %5 receives the nil results of the two count waits. %3 and %4 hold their futures.
        main.returnVar(nilType).local("LOCAL", "squared", intType).temp("%1", intType).temp("%2", futureInt)
                .temp("%3", futureNil).temp("%4", futureNil).temp("%5", nilType).temp("%6", stringType)
                .temp("%7", anyArray).temp("%8", intType);
        main.block("bb0").constLoad("%1", "int", 7L).asyncCall("square", "%2", "bb1", "%1");
        waitFor(bir, main, main.block("bb1"), "squared", "bb2", "%2");
        println(main.block("bb2"), anyArray, "bb3", "square(7) = ", "squared");
        // %1 = 10000 is loaded once and passed to both count calls, so the two loops run at the
        // same time on the shared global.
        main.block("bb3").constLoad("%1", "int", 10000L).asyncCall("count", "%3", "bb4", "%1");
        main.block("bb4").asyncCall("count", "%4", "bb5", "%1");
        // The two waits run one after the other, so the print in bb7 comes only after both counts
        // have finished. With every increment under the lock, the expected total is 2 × 10000 =
        // 20000.
        waitFor(bir, main, main.block("bb5"), "%5", "bb6", "%3");
        waitFor(bir, main, main.block("bb6"), "%5", "bb7", "%4");
        // The global counter is passed directly as the value operand to print.
        println(main.block("bb7"), anyArray, "bb8", "counter = ", "counter");
        main.block("bb8").returnTerm();
        return bir;
    }

    /**
     * demo/workers:1.0.0 — main starts the workers $lambda$w1 and $lambda$w2 and prints what w1
     * gives: w1 sends 21 to w2, flushes, and gives what w2 sends back; w2 receives it and sends
     * back twice it, synchronously. failingSender() starts $lambda$failer, which ends with an
     * error before it sends to $lambda$receiver, and gives what the receiver got;
     * panickingSender() does the same with $lambda$panicker, which panics (1 / 0) instead.
     */
    public static BirWriter workers() {
        BirWriter bir = new BirWriter("demo", "workers", "1.0.0");
        bir.importModule("ballerina", "io", "");
        int intType = bir.type("int");
        int nilType = bir.type("()");
        int stringType = bir.type("string");
        int anyArray = bir.arrayType(bir.type("any"));
        int errorType = bir.errorType("error", stringType, bir.type("any"));
        int intOrError = bir.unionType(intType, errorType);
        int nilOrError = bir.unionType(nilType, errorType);
        int workerFn = bir.functionType(intType);
        int futureInt = bir.constrainedType(BirWriter.FUTURE, intType);
        externalFunction(bir, "createError", "org.ballerinalang.jvm.BallerinaErrors",
                bir.functionType(errorType, stringType, stringType), stringType, stringType);

        BirWriter.Function w1 = bir.function("$lambda$w1", workerFn);
        // The third workerChannel argument is true in the function that sends on the channel and
        // false in the one that receives. w1 sends on w1->w2 and receives on w2->w1.
        w1.returnVar(intType).temp("%1", intType).temp("%2", nilOrError)
                .workerChannel("w1->w2", false, true).workerChannel("w2->w1", false, false);
        // 21 is sent on w1->w2 without waiting (sync false), and no result variable is given.
        workerSend(bir, w1, w1.block("bb0").constLoad("%1", "int", 21L), "w1->w2", "%1", false, null, "bb1");
        // The flush result, nil or an error, is written to %2 before the reply is received.
        w1.block("bb1").flush("%2", "w1->w2", "bb2");
        workerReceive(bir, w1, w1.block("bb2"), "w2->w1", "%0", "bb3");
        w1.block("bb3").returnTerm();

        BirWriter.Function w2 = bir.function("$lambda$w2", bir.functionType(nilType));
        w2.returnVar(nilType).temp("%1", intType).temp("%2", intType).temp("%3", intType).temp("%4", nilOrError)
                .workerChannel("w1->w2", false, false).workerChannel("w2->w1", false, true);
        workerReceive(bir, w2, w2.block("bb0"), "w1->w2", "%1", "bb1");
        // w2 doubles what it received (21 × 2 = 42) and sends it back synchronously. The send's
        // nil-or-error result goes to %4.
        workerSend(bir, w2, w2.block("bb1").constLoad("%2", "int", 2L).binary("MUL", "%3", "%1", "%2"),
                "w2->w1", "%3", true, "%4", "bb2");
        w2.block("bb2").returnTerm();

        BirWriter.Function failer = bir.function("$lambda$failer", bir.functionType(nilOrError));
        failer.returnVar(nilOrError).temp("%1", stringType).temp("%2", stringType).temp("%3", errorType)
                .temp("%4", intType).workerChannel("a->b", false, true);
        // failer makes the error and returns it in %0 without ever reaching a send on a->b,
        // although it declares the channel as a sender.
        failer.block("bb0").constLoad("%1", "string", "boom").constLoad("%2", "string", "the sender failed")
                .call("createError", "%3", "bb1", "%1", "%2");
        failer.block("bb1").move("%0", "%3").returnTerm();

        BirWriter.Function panicker = bir.function("$lambda$panicker", bir.functionType(nilType));
        panicker.returnVar(nilType).temp("%1", intType).temp("%2", intType).temp("%3", intType)
                .workerChannel("a->b", false, true);
        // The division 1 / 0 comes before the send in bb0, so the panic stops panicker before any
        // value goes out on a->b.
        workerSend(bir, panicker, panicker.block("bb0").constLoad("%1", "int", 1L).constLoad("%2", "int", 0L)
                .binary("DIV", "%3", "%1", "%2"), "a->b", "%3", false, null, "bb1");
        panicker.block("bb1").returnTerm();

        BirWriter.Function receiver = bir.function("$lambda$receiver", bir.functionType(intOrError));
        receiver.returnVar(intOrError).workerChannel("a->b", false, false);
        workerReceive(bir, receiver, receiver.block("bb0"), "a->b", "%0", "bb1");
        receiver.block("bb1").returnTerm();

        // Two driver functions are built from one template. They differ only in the sender lambda,
        // its return type and its future's type.
        for (String sender : new String[] {"failer", "panicker"}) {
            int senderFn = bir.functionType(sender.equals("failer") ? nilOrError : nilType);
            int futureSender = bir.constrainedType(BirWriter.FUTURE, sender.equals("failer") ? nilOrError : nilType);
            int futureReceiver = bir.constrainedType(BirWriter.FUTURE, intOrError);
            int receiverFn = bir.functionType(intOrError);
            BirWriter.Function run = bir.function(sender.equals("failer") ? "failingSender" : "panickingSender",
                    bir.functionType(intOrError));
            run.returnVar(intOrError).temp("%1", senderFn).temp("%2", receiverFn).temp("%3", futureSender)
                    .temp("%4", futureReceiver);
            // Both lambdas are loaded as pointers, and the sender is started asynchronously into
            // %3.
            fpCall(bir, run, run.block("bb0").fpLoad("%1", "$lambda$" + sender, nilType)
                    .fpLoad("%2", "$lambda$receiver", intOrError), "%1", "%3", true, "bb1");
            // The receiver is started into %4. Only its future is waited on, and the sender's
            // future %3 is left alone.
            fpCall(bir, run, run.block("bb1"), "%2", "%4", true, "bb2");
            waitFor(bir, run, run.block("bb2"), "%0", "bb3", "%4");
            run.block("bb3").returnTerm();
        }

        BirWriter.Function main = bir.function("main", bir.functionType(nilType));
        main.returnVar(nilType).local("LOCAL", "got", intType).temp("%1", workerFn)
                .temp("%2", bir.functionType(nilType)).temp("%3", futureInt)
                .temp("%4", bir.constrainedType(BirWriter.FUTURE, nilType)).temp("%5", intType)
                .temp("%6", stringType).temp("%7", anyArray).temp("%8", intType);
        // Both workers are started as asynchronous pointer calls into %3 and %4. Only w1's future
        // is waited on, so the printed line is "w1 got back 42".
        fpCall(bir, main, main.block("bb0").fpLoad("%1", "$lambda$w1", intType).fpLoad("%2", "$lambda$w2", nilType),
                "%1", "%3", true, "bb1");
        fpCall(bir, main, main.block("bb1"), "%2", "%4", true, "bb2");
        waitFor(bir, main, main.block("bb2"), "got", "bb3", "%3");
        println(main.block("bb3"), anyArray, "bb4", "w1 got back ", "got");
        main.block("bb4").returnTerm();
        return bir;
    }

    /**
     * demo/scaler:1.0.0 — an object Scaler {factor} with __init(factor) and scaled(x), which
     * calls a pointer to $lambda$times(a, b) with x and its factor; main makes a Scaler of 3,
     * calls scaled(5), starts scaled(7) on its own strand and waits for it, and prints both.
     * Scaler's fail() ends with an error before it sends to $lambda$receiver; failingMethod()
     * starts it and the receiver and gives what the receiver got.
     */
    public static BirWriter scaler() {
        BirWriter bir = new BirWriter("demo", "scaler", "1.0.0");
        bir.importModule("ballerina", "io", "");
        int intType = bir.type("int");
        int nilType = bir.type("()");
        int stringType = bir.type("string");
        int anyArray = bir.arrayType(bir.type("any"));
        int binaryFn = bir.functionType(intType, intType, intType);
        int initType = bir.functionType(nilType, intType);
        int scaledType = bir.functionType(intType, intType);
        int errorType = bir.errorType("error", stringType, bir.type("any"));
        int intOrError = bir.unionType(intType, errorType);
        int nilOrError = bir.unionType(nilType, errorType);
        int failType = bir.functionType(nilOrError);
        // The object type lists its single field factor in its own array, followed by three method
        // members.
        int scaler = bir.objectType("Scaler", new Object[][] {BirWriter.member("factor", 0, intType)},
                BirWriter.member("__init", 0, initType), BirWriter.member("scaled", 0, scaledType),
                BirWriter.member("fail", 0, failType));
        int scalerDef = bir.typeDef("Scaler", 1, scaler);
        externalFunction(bir, "createError", "org.ballerinalang.jvm.BallerinaErrors",
                bir.functionType(errorType, stringType, stringType), stringType, stringType);

        BirWriter.Function times = bir.function("$lambda$times", binaryFn);
        times.returnVar(intType).param("a", intType).param("b", intType);
        times.block("bb0").binary("MUL", "%0", "a", "b").returnTerm();

        // __init stores its parameter into self's field factor, using the key loaded into %1.
        BirWriter.Function init = bir.attachedFunction(scalerDef, "__init", initType);
        init.returnVar(nilType).param("factor", intType).local("SELF", "self", scaler).temp("%1", stringType);
        init.block("bb0").constLoad("%1", "string", "factor").fieldAccess("OBJECT_STORE", "self", "%1", "factor")
                .returnTerm();
        BirWriter.Function scaled = bir.attachedFunction(scalerDef, "scaled", scaledType);
        scaled.returnVar(intType).param("x", intType).local("SELF", "self", scaler).temp("%1", stringType)
                .temp("%2", intType).temp("%3", binaryFn);
        // scaled loads self.factor into %2 and a pointer to $lambda$times into %3. It then calls
        // the pointer synchronously with x and the factor. With factor 3 and x = 5 the result is
        // 15.
        fpCall(bir, scaled, scaled.block("bb0").constLoad("%1", "string", "factor")
                .fieldAccess("OBJECT_LOAD", "%2", "%1", "self").fpLoad("%3", "$lambda$times", intType),
                "%3", "%0", false, "bb1", "x", "%2");
        scaled.block("bb1").returnTerm();
        // fail mirrors $lambda$failer: it returns the error created through createError and never
        // sends on its declared channel a->b.
        BirWriter.Function fail = bir.attachedFunction(scalerDef, "fail", failType);
        fail.returnVar(nilOrError).local("SELF", "self", scaler).temp("%1", stringType).temp("%2", stringType)
                .temp("%3", errorType).workerChannel("a->b", false, true);
        fail.block("bb0").constLoad("%1", "string", "boom").constLoad("%2", "string", "the method failed")
                .call("createError", "%3", "bb1", "%1", "%2");
        fail.block("bb1").move("%0", "%3").returnTerm();

        BirWriter.Function receiver = bir.function("$lambda$receiver", bir.functionType(intOrError));
        receiver.returnVar(intOrError).workerChannel("a->b", false, false);
        workerReceive(bir, receiver, receiver.block("bb0"), "a->b", "%0", "bb1");
        receiver.block("bb1").returnTerm();
        BirWriter.Function failing = bir.function("failingMethod", bir.functionType(intOrError));
        failing.returnVar(intOrError).local("LOCAL", "s", scaler).temp("%1", intType)
                .temp("%2", bir.constrainedType(BirWriter.FUTURE, nilOrError)).temp("%3", bir.functionType(intOrError))
                .temp("%4", bir.constrainedType(BirWriter.FUTURE, intOrError));
        // s is created and initialised with 3, and __init's nil result is dropped by passing a
        // null left-hand side.
        methodCall(bir, failing, failing.block("bb0").newInstance(scalerDef, "s").constLoad("%1", "int", 3L), "CALL",
                "__init", null, "bb1", "s", "%1");
        // fail is started asynchronously with s as its receiver argument. Its future %2 is never
        // waited on.
        methodCall(bir, failing, failing.block("bb1"), "ASYNC_CALL", "fail", "%2", "bb2", "s");
        fpCall(bir, failing, failing.block("bb2").fpLoad("%3", "$lambda$receiver", intOrError), "%3", "%4", true,
                "bb3");
        waitFor(bir, failing, failing.block("bb3"), "%0", "bb4", "%4");
        failing.block("bb4").returnTerm();

        BirWriter.Function main = bir.function("main", bir.functionType(nilType));
        main.returnVar(nilType).local("LOCAL", "s", scaler).local("LOCAL", "now", intType)
                .local("LOCAL", "later", intType).temp("%1", intType)
                .temp("%2", bir.constrainedType(BirWriter.FUTURE, intType)).temp("%6", stringType)
                .temp("%7", anyArray).temp("%8", intType);
        // main follows the same set-up: a new Scaler whose factor is set to 3 by __init.
        methodCall(bir, main, main.block("bb0").newInstance(scalerDef, "s").constLoad("%1", "int", 3L), "CALL",
                "__init", null, "bb1", "s", "%1");
        methodCall(bir, main, main.block("bb1").constLoad("%1", "int", 5L), "CALL", "scaled", "now", "bb2", "s",
                "%1");
        // The asynchronous scaled(7) leaves its future in %2. The wait in bb3 puts 7 × 3 = 21 into
        // later.
        methodCall(bir, main, main.block("bb2").constLoad("%1", "int", 7L), "ASYNC_CALL", "scaled", "%2", "bb3",
                "s", "%1");
        waitFor(bir, main, main.block("bb3"), "later", "bb4", "%2");
        // The line printed is "scaled(5) = 15, started scaled(7) = 21".
        printlnValues(main.block("bb4"), anyArray, "bb5", "scaled(5) = ", "now", ", started scaled(7) = ", "later");
        main.block("bb5").returnTerm();
        return bir;
    }

    /**
     * demo/xml:1.0.0 — main builds {@code <greeting lang="en" ex:id="7">hello<!--note--><?go x=1?>
     * </greeting>} and prints it, its attributes lang and {http://example.com/ns}id, its first
     * child, its children and whether its attribute absent is nil. mismatch() builds an element
     * whose end tag a differs from its start tag b.
     */
    public static BirWriter xml() {
        BirWriter bir = new BirWriter("demo", "xml", "1.0.0");
        bir.importModule("ballerina", "io", "");
        int nilType = bir.type("()");
        int stringType = bir.type("string");
        int xmlType = bir.type("xml");
        int anyType = bir.type("any");
        int intType = bir.type("int");
        int booleanType = bir.type("boolean");
        int anyArray = bir.arrayType(anyType);
        int stringOrNil = bir.unionType(stringType, nilType);

        BirWriter.Function main = bir.function("main", bir.functionType(nilType));
        // %12 holds the namespaced qualified name and %13 its prefix, and %13 later holds the
        // string-form name. %6, %7, %8 and %9 serve printing and the nil comparison.
        main.returnVar(nilType).local("LOCAL", "x", xmlType).local("LOCAL", "lang", stringOrNil)
                .local("LOCAL", "id", stringOrNil).local("LOCAL", "kids", xmlType).local("LOCAL", "first", xmlType)
                .local("LOCAL", "absent", stringOrNil).local("LOCAL", "isNil", booleanType)
                .temp("%1", stringType).temp("%2", stringType).temp("%3", stringType).temp("%4", xmlType)
                .temp("%5", stringType).temp("%12", anyType).temp("%13", stringType).temp("%6", stringType)
                .temp("%7", anyArray).temp("%8", intType).temp("%9", nilType);
        // NEW_XML_QNAME takes the local name, the namespace URI and the prefix. Here %3, the empty
        // string, fills both of the last two, and the same name %1 serves as the element's start
        // and end tag.
        main.block("bb0").constLoad("%2", "string", "greeting").constLoad("%3", "string", "")
                .instruction("NEW_XML_QNAME", -1, "%1", "%2", "%3", "%3")
                .instruction("NEW_XML_ELEMENT", -1, "x", "%1", "%1", "%3")
                .constLoad("%2", "string", "hello").instruction("NEW_XML_TEXT", -1, "%4", "%2")
                .instruction("XML_SEQ_STORE", -1, "x", "%4")
                .constLoad("%2", "string", "note").instruction("NEW_XML_COMMENT", -1, "%4", "%2")
                .instruction("XML_SEQ_STORE", -1, "x", "%4")
                .constLoad("%2", "string", "x=1").constLoad("%5", "string", "go")
                .instruction("NEW_XML_PI", -1, "%4", "%2", "%5").instruction("XML_SEQ_STORE", -1, "x", "%4")
                .constLoad("%2", "string", "lang").instruction("NEW_XML_QNAME", -1, "%1", "%2", "%3", "%3")
                .constLoad("%5", "string", "en").fieldAccess("XML_ATTRIBUTE_STORE", "x", "%1", "%5")
                .constLoad("%2", "string", "id").constLoad("%5", "string", "http://example.com/ns")
                .constLoad("%13", "string", "ex").instruction("NEW_XML_QNAME", -1, "%12", "%2", "%5", "%13")
                .constLoad("%5", "string", "7").fieldAccess("XML_ATTRIBUTE_STORE", "x", "%12", "%5")
                .fieldAccess("XML_ATTRIBUTE_LOAD", "lang", "%1", "x")
                .constLoad("%2", "string", "{http://example.com/ns}id")
                .instruction("NEW_STRING_XML_QNAME", -1, "%13", "%2")
                .fieldAccess("XML_ATTRIBUTE_LOAD", "id", "%13", "x")
                .instruction("XML_LOAD_ALL", -1, "kids", "x")
                .constLoad("%8", "int", 0L).fieldAccess("XML_LOAD", "first", "%8", "kids")
                .constLoad("%2", "string", "absent").instruction("NEW_XML_QNAME", -1, "%1", "%2", "%3", "%3")
                .fieldAccess("XML_ATTRIBUTE_LOAD", "absent", "%1", "x")
                .constLoad("%9", "()", null).binary("EQUAL", "isNil", "absent", "%9").gotoBlock("bb1");
        // An empty text at index 0 keeps the text and value positions that printlnValues expects,
        // so only x is shown.
        printlnValues(main.block("bb1"), anyArray, "bb2", "", "x");
        printlnValues(main.block("bb2"), anyArray, "bb3", "lang = ", "lang", ", id = ", "id");
        printlnValues(main.block("bb3"), anyArray, "bb4", "first child: ", "first");
        printlnValues(main.block("bb4"), anyArray, "bb5", "children: ", "kids");
        printlnValues(main.block("bb5"), anyArray, "bb6", "absent attribute is nil: ", "isNil");
        main.block("bb6").returnTerm();

        BirWriter.Function mismatch = bir.function("mismatch", bir.functionType(xmlType));
        mismatch.returnVar(xmlType).temp("%1", stringType).temp("%2", stringType).temp("%3", stringType)
                .temp("%4", stringType);
        // %3, the empty string, is both the namespace and the prefix. %4 is loaded with "b" and
        // then "a", so the start tag %1 is b and the end tag %2 is a.
        mismatch.block("bb0").constLoad("%3", "string", "").constLoad("%4", "string", "b")
                .instruction("NEW_XML_QNAME", -1, "%1", "%4", "%3", "%3").constLoad("%4", "string", "a")
                .instruction("NEW_XML_QNAME", -1, "%2", "%4", "%3", "%3")
                .instruction("NEW_XML_ELEMENT", -1, "%0", "%1", "%2", "%3").returnTerm();
        return bir;
    }

    /**
     * demo/interop:1.0.0 — max(a, b) is java.lang.Math's, hex(i) java.lang.Long's toHexString;
     * main prints max(3, 11) and 255 in hex.
     */
    public static BirWriter interop() {
        BirWriter bir = new BirWriter("demo", "interop", "1.0.0");
        bir.importModule("ballerina", "io", "");
        int intType = bir.type("int");
        int nilType = bir.type("()");
        int stringType = bir.type("string");
        int anyArray = bir.arrayType(bir.type("any"));
        externalFunction(bir, "max", "java.lang.Math", bir.functionType(intType, intType, intType), intType, intType);
        // hex's Method annotation also gets a name field, toHexString. max is given only its
        // class.
        externalFunction(bir, "hex", "java.lang.Long", bir.functionType(stringType, intType), intType)
                .annotate("Method", "name", "toHexString");

        BirWriter.Function main = bir.function("main", bir.functionType(nilType));
        main.returnVar(nilType).local("LOCAL", "biggest", intType).local("LOCAL", "text", stringType)
                .temp("%1", intType).temp("%2", intType).temp("%6", stringType).temp("%7", anyArray)
                .temp("%8", intType);
        // max(3, 11) stores 11 in biggest.
        main.block("bb0").constLoad("%1", "int", 3L).constLoad("%2", "int", 11L)
                .call("max", "biggest", "bb1", "%1", "%2");
        // Long.toHexString(255) gives "ff", so the second line printed is "255 in hex = ff".
        main.block("bb1").constLoad("%1", "int", 255L).call("hex", "text", "bb2", "%1");
        println(main.block("bb2"), anyArray, "bb3", "max(3, 11) = ", "biggest");
        println(main.block("bb3"), anyArray, "bb4", "255 in hex = ", "text");
        main.block("bb4").returnTerm();
        return bir;
    }

    /**
     * demo/badinterop:1.0.0 — an external function bound to a class (the argument) that must have
     * a static method cbrt taking and giving a long; java.lang.Math's takes a double.
     */
    public static BirWriter badInterop(String javaClass) {
        // No ballerina/io import: this module consists only of the one external function.
        BirWriter bir = new BirWriter("demo", "badinterop", "1.0.0");
        int intType = bir.type("int");
        externalFunction(bir, "cbrt", javaClass, bir.functionType(intType, intType), intType);
        return bir;
    }

    /** A function without blocks whose Method annotation binds it to the Java class's static method. */
    private static BirWriter.Function externalFunction(BirWriter bir, String name, String javaClass, int type,
            int... paramTypes) {
        // annotate returns the function, so the class binding and the creation are chained. No
        // returnVar and no blocks are added.
        BirWriter.Function function = bir.function(name, type).annotate("Method", "class", javaClass);
        for (int i = 0; i < paramTypes.length; i++) {
            // Parameters are named by position: max gets p0 and p1, hex gets p0.
            function.param("p" + i, paramTypes[i]);
        }
        return function;
    }

    /** Prints the text and the value with io:println, then goes to the block. */
    private static void println(BirWriter.Block block, int anyArray, String thenBlock, String text, String value) {
        printlnValues(block, anyArray, thenBlock, text, value);
    }

    /**
     * Prints with io:println: the strings (a text, at even places) and variables (odd places).
     * Uses the temporaries %6 (string), %7 (any[]) and %8 (int) of the function.
     */
    private static void printlnValues(BirWriter.Block block, int anyArray, String thenBlock,
            String... textsAndValues) {
        // The any[] in %7 is sized to the number of entries. %8 first carries that length and is
        // then reused as each store index.
        block.constLoad("%8", "int", (long) textsAndValues.length).instruction("NEW_ARRAY", anyArray, "%7", "%8");
        for (int i = 0; i < textsAndValues.length; i++) {
            String value = textsAndValues[i];
            // Each text is loaded into %6 right before it is stored, so the next text may
            // overwrite %6. A variable name at an odd index goes into the array as it stands.
            if (i % 2 == 0) {
                block.constLoad("%6", "string", value);
                value = "%6";
            }
            block.constLoad("%8", "int", (long) i).fieldAccess("ARRAY_STORE", "%7", "%8", value);
        }
        // The println result is discarded (null left-hand side). Control continues at thenBlock.
        block.callModule("ballerina", "io", "", "println", null, thenBlock, "%7");
    }

    /**
     * A call (CALL or ASYNC_CALL) of a method of demo/scaler's object that is the first argument;
     * lhs may be null.
     */
    private static void methodCall(BirWriter bir, BirWriter.Function function, BirWriter.Block block, String kind,
            String name, String lhs, String thenBlock, String... args) {
        // The operand layout is a true flag, the index of demo/scaler's module id, the name's
        // index and the argument count. Then come the arguments, a has-result flag with the
        // optional result, and finally the name of the next block.
        BirWriter.Out out = new BirWriter.Out().bool(true).i32(bir.moduleId("demo", "scaler", "1.0.0"))
                .i32(bir.string(name)).i32(args.length);
        for (String arg : args) {
            // Operands are written through the owning function, which is why each helper takes the
            // function as well as the block.
            function.operand(out, arg);
        }
        out.bool(lhs != null);
        if (lhs != null) {
            function.operand(out, lhs);
        }
        // The kind number comes from the position of "CALL" or "ASYNC_CALL" in TERMINATOR_KINDS.
        block.rawTerminator(BirWriter.TERMINATOR_KINDS.indexOf(kind), out.i32(bir.string(thenBlock)).bytes());
    }

    /**
     * Writes the future count, each future, the result variable and the next block. One future
     * gives a plain wait, and firstValue's two futures give one wait over both.
     */
    private static void waitFor(BirWriter bir, BirWriter.Function function, BirWriter.Block block, String lhs,
            String thenBlock, String... futures) {
        BirWriter.Out out = new BirWriter.Out().i32(futures.length);
        for (String future : futures) {
            function.operand(out, future);
        }
        function.operand(out, lhs);
        block.rawTerminator(WAIT, out.i32(bir.string(thenBlock)).bytes());
    }

    /**
     * The layout is the pointer, the argument count, the arguments, a has-result flag with the
     * optional result, the async flag and the next block. An async call stores the future rather
     * than the result in lhs.
     */
    private static void fpCall(BirWriter bir, BirWriter.Function function, BirWriter.Block block, String fp,
            String lhs, boolean async, String thenBlock, String... args) {
        BirWriter.Out out = new BirWriter.Out();
        function.operand(out, fp);
        out.i32(args.length);
        for (String arg : args) {
            function.operand(out, arg);
        }
        out.bool(lhs != null);
        if (lhs != null) {
            function.operand(out, lhs);
        }
        block.rawTerminator(FP_CALL, out.bool(async).i32(bir.string(thenBlock)).bytes());
    }

    /**
     * The layout is the channel name, the data, a false flag, the sync flag, a has-result flag
     * with the optional result, and the next block. Only w2's synchronous reply passes a result
     * variable.
     */
    private static void workerSend(BirWriter bir, BirWriter.Function function, BirWriter.Block block, String channel,
            String data, boolean sync, String lhs, String thenBlock) {
        BirWriter.Out out = new BirWriter.Out().i32(bir.string(channel));
        function.operand(out, data);
        out.bool(false).bool(sync).bool(lhs != null);
        if (lhs != null) {
            function.operand(out, lhs);
        }
        block.rawTerminator(WK_SEND, out.i32(bir.string(thenBlock)).bytes());
    }

    /**
     * Writes the channel name, the variable that takes the received value, a false flag and the
     * next block. lhs is written unconditionally, so it cannot be null here.
     */
    private static void workerReceive(BirWriter bir, BirWriter.Function function, BirWriter.Block block,
            String channel, String lhs, String thenBlock) {
        BirWriter.Out out = new BirWriter.Out().i32(bir.string(channel));
        function.operand(out, lhs);
        block.rawTerminator(WK_RECEIVE, out.bool(false).i32(bir.string(thenBlock)).bytes());
    }

    /**
     * The unlock terminator carries only two names, the locked global and the next block. It has
     * no operands.
     */
    private static void unlock(BirWriter bir, BirWriter.Block block, String global, String thenBlock) {
        block.rawTerminator(UNLOCK, new BirWriter.Out().i32(bir.string(global)).i32(bir.string(thenBlock)).bytes());
    }
}
