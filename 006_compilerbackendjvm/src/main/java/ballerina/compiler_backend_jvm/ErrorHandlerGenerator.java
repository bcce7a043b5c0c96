/*
 * Emits the JVM code of panics and traps into the method visitor mv through main.emit. genPanic
 * throws the error held in a variable. generateTryInsForTrap and generateCatchInsForTrap go before
 * and after a trapped run of instructions, with the same end and handler labels; they add the
 * try/catch entries, a handler that stores the caught error, and a jump past that handler.
 * printStackTraceFromFutureValue tests the panic of a FutureValue already on the stack. __init
 * must run first, storing what the others read.
 */
package ballerina.compiler_backend_jvm;

import static ballerina.compiler_backend_jvm.main.emit;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Generates the JVM code of panics, the try/catch of trapped blocks (a function's error entries),
 * and the program's report of a panic that ended a scheduled function.
 */
public class ErrorHandlerGenerator extends AbstractObjectValue implements ObjectValue {
    /**
     * Method visitor that receives every instruction emitted here.
     */
    ObjectValue mv;
    /**
     * Slot map, asked through call("getIndex"), so a variable keeps the slot that other generators
     * sharing this map gave it.
     */
    ObjectValue indexMap;
    /**
     * Passed on unchanged to the InstructionGenerator that the catch handler creates.
     */
    String currentPackageName;

    /**
     * Stores the three values every other method reads. It has to run before them, since they use
     * mv and indexMap without checking.
     */
    public void __init(Strand strand, ObjectValue mv, boolean mvGiven, ObjectValue indexMap, boolean indexMapGiven,
            String currentPackageName, boolean currentPackageNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex pops the saved frame, whose cast expects this method's frame
        // class, and restores the arguments and state; state 0 is a fresh call.
        if (strand.resumeIndex > 0) {
            ErrorHandlerGenerator___initFrame frame = (ErrorHandlerGenerator___initFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            indexMap = frame._2;
            indexMapGiven = frame._syn1;
            currentPackageName = frame._3;
            currentPackageNameGiven = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                this.set("mv", mv);
                this.set("indexMap", indexMap);
                this.set("currentPackageName", currentPackageName);
                return;
            default:
                break;
        }
        // Reached only for a restored nonzero state: the arguments are saved again with that state
        // for a later resume. The same step closes each method with a state switch here.
        ErrorHandlerGenerator___initFrame frame = new ErrorHandlerGenerator___initFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = indexMap;
        frame._syn1 = indexMapGiven;
        frame._3 = currentPackageName;
        frame._syn2 = currentPackageNameGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Throws the error of the panic's operand.
     */
    public void genPanic(Strand strand, MapValue panicTerm, boolean panicTermGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ErrorHandlerGenerator_genPanicFrame frame = (ErrorHandlerGenerator_genPanicFrame) strand.frames[--strand.resumeIndex];
            panicTerm = frame._1;
            panicTermGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The panic's operand is a map whose variableDcl is the variable holding the
                // error.
                MapValue errorVar = (MapValue) ((MapValue) panicTerm.get("errorOp")).get("variableDcl");
                // The error is read from a local slot; a variable the slot map has not seen yet is
                // given one by getIndex at this point.
                emit(strand, mv, "visitVarInsn", 25, getJVMIndexOfVarRef(strand, errorVar, true));   // ALOAD
                // ATHROW needs a Throwable on the stack, and the slot may be typed more widely, so
                // the reference is checked as an ErrorValue first. A value of another class fails
                // this check at run time with a ClassCastException.
                emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/ErrorValue");  // CHECKCAST
                emit(strand, mv, "visitInsn", 191);                                             // ATHROW
                return;
            default:
                break;
        }
        ErrorHandlerGenerator_genPanicFrame frame = new ErrorHandlerGenerator_genPanicFrame();
        frame._1 = panicTerm;
        frame._syn0 = panicTermGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * With a FutureValue on the stack: when its function panicked, prints the panic's stack trace
     * and returns from the method; else goes on with the stack as it was before the future.
     */
    public void printStackTraceFromFutureValue(Strand strand, ObjectValue mv, boolean mvGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ErrorHandlerGenerator_printStackTraceFromFutureValueFrame frame =
                    (ErrorHandlerGenerator_printStackTraceFromFutureValueFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Target for the path where the future's panic field is null.
                ObjectValue noPanic = main.newLabel(strand);
                // Stack trace: [future] → GETFIELD [panic] → DUP [panic, panic] → IFNULL pops one
                // copy. A null jumps to noPanic, where POP drops the other null and leaves the
                // stack as it was before the future.
                emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/values/FutureValue", "panic",  // GETFIELD
                        "Ljava/lang/Throwable;");
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                emit(strand, mv, "visitJumpInsn", 198, noPanic);                                // IFNULL
                // printStackTrace consumes the copy left by DUP, so RETURN runs with the future
                // gone. RETURN is the void return, so the method being generated has to return
                // void.
                emit(strand, mv, "visitMethodInsn", 182, "java/lang/Throwable", "printStackTrace", "()V", false);
                emit(strand, mv, "visitInsn", 177);                                             // RETURN
                emit(strand, mv, "visitLabel", noPanic);
                emit(strand, mv, "visitInsn", 87);                                              // POP
                return;
            default:
                break;
        }
        ErrorHandlerGenerator_printStackTraceFromFutureValueFrame frame =
                new ErrorHandlerGenerator_printStackTraceFromFutureValueFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The start of a trapped block: a try/catch of each of the error classes from the start label
     * to the end label, caught at the handler label.
     */
    public void generateTryInsForTrap(Strand strand, MapValue errorEntry, boolean errorEntryGiven,
            ArrayValue errorClasses, boolean errorClassesGiven, ObjectValue startLabel, boolean startLabelGiven,
            ObjectValue endLabel, boolean endLabelGiven, ObjectValue handlerLabel, boolean handlerLabelGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ErrorHandlerGenerator_generateTryInsForTrapFrame frame =
                    (ErrorHandlerGenerator_generateTryInsForTrapFrame) strand.frames[--strand.resumeIndex];
            errorEntry = frame._1;
            errorEntryGiven = frame._syn0;
            errorClasses = frame._2;
            errorClassesGiven = frame._syn1;
            startLabel = frame._3;
            startLabelGiven = frame._syn2;
            endLabel = frame._4;
            endLabelGiven = frame._syn3;
            handlerLabel = frame._5;
            handlerLabelGiven = frame._syn4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // One entry per error class, all with the same three labels, so with two classes
                // the handler catches either. With no classes nothing is caught and only the start
                // label is emitted.
                for (int i = 0; i < errorClasses.size(); i++) {
                    emit(strand, mv, "visitTryCatchBlock", startLabel, endLabel, handlerLabel,
                            errorClasses.getString(i));
                }
                // The entries come first and the start label last, so the trapped instructions
                // that the caller emits next fall inside the range.
                emit(strand, mv, "visitLabel", startLabel);
                return;
            default:
                break;
        }
        ErrorHandlerGenerator_generateTryInsForTrapFrame frame = new ErrorHandlerGenerator_generateTryInsForTrapFrame();
        frame._1 = errorEntry;
        frame._syn0 = errorEntryGiven;
        frame._2 = errorClasses;
        frame._syn1 = errorClassesGiven;
        frame._3 = startLabel;
        frame._syn2 = startLabelGiven;
        frame._4 = endLabel;
        frame._syn3 = endLabelGiven;
        frame._5 = handlerLabel;
        frame._syn4 = handlerLabelGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The end of a trapped block and its handler: the error caught goes to the error entry's
     * variable, and the function goes on at the jump label.
     */
    public void generateCatchInsForTrap(Strand strand, MapValue errorEntry, boolean errorEntryGiven,
            ObjectValue endLabel, boolean endLabelGiven, ObjectValue handlerLabel, boolean handlerLabelGiven,
            ObjectValue jumpLabel, boolean jumpLabelGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ErrorHandlerGenerator_generateCatchInsForTrapFrame frame =
                    (ErrorHandlerGenerator_generateCatchInsForTrapFrame) strand.frames[--strand.resumeIndex];
            errorEntry = frame._1;
            errorEntryGiven = frame._syn0;
            endLabel = frame._2;
            endLabelGiven = frame._syn1;
            handlerLabel = frame._3;
            handlerLabelGiven = frame._syn2;
            jumpLabel = frame._4;
            jumpLabelGiven = frame._syn3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Closes the protected range; on normal completion the GOTO jumps over the
                // handler.
                emit(strand, mv, "visitLabel", endLabel);
                emit(strand, mv, "visitJumpInsn", 167, jumpLabel);                              // GOTO
                // On entry to the handler the JVM has pushed the caught exception, which the store
                // that follows pops.
                emit(strand, mv, "visitLabel", handlerLabel);
                // A new InstructionGenerator, built from this one's mv, slot map and package name,
                // stores the exception into the error entry's variable, so the slot it writes
                // agrees with the slot other code reads. Its storeToVar is reached through call,
                // with the Given flag true.
                main.newObject(strand, "InstructionGenerator", mv, true, indexMap, true, currentPackageName, true)
                        .call(strand, "storeToVar", ((MapValue) errorEntry.get("errorOp")).get("variableDcl"), true);
                // Handler and normal paths both continue at jumpLabel, so code after the trap sees
                // the error variable set only when something was caught.
                emit(strand, mv, "visitJumpInsn", 167, jumpLabel);
                return;
            default:
                break;
        }
        ErrorHandlerGenerator_generateCatchInsForTrapFrame frame =
                new ErrorHandlerGenerator_generateCatchInsForTrapFrame();
        frame._1 = errorEntry;
        frame._syn0 = errorEntryGiven;
        frame._2 = endLabel;
        frame._syn1 = endLabelGiven;
        frame._3 = handlerLabel;
        frame._syn2 = handlerLabelGiven;
        frame._4 = jumpLabel;
        frame._syn3 = jumpLabelGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Delegates to the slot map, so a variable gets the same slot here as in InstructionGenerator
     * when both share the map.
     */
    public long getJVMIndexOfVarRef(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ErrorHandlerGenerator_getJVMIndexOfVarRefFrame frame =
                    (ErrorHandlerGenerator_getJVMIndexOfVarRefFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame._1;
            varDclGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                return (Long) indexMap.call(strand, "getIndex", varDcl, true);
            default:
                break;
        }
        ErrorHandlerGenerator_getJVMIndexOfVarRefFrame frame = new ErrorHandlerGenerator_getJVMIndexOfVarRefFrame();
        frame._1 = varDcl;
        frame._syn0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return 0L;
    }

    public ErrorHandlerGenerator(BObjectType type) {
        super(type);
    }

    /**
     * Arguments come as value and Given-flag pairs in parameter order; a name not listed throws
     * BLangRuntimeException.
     */
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3],
                        (String) args[4], (Boolean) args[5]);
                return null;
            case "genPanic":
                genPanic(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateTryInsForTrap":
                generateTryInsForTrap(strand, (MapValue) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3], (ObjectValue) args[4], (Boolean) args[5], (ObjectValue) args[6],
                        (Boolean) args[7], (ObjectValue) args[8], (Boolean) args[9]);
                return null;
            case "generateCatchInsForTrap":
                generateCatchInsForTrap(strand, (MapValue) args[0], (Boolean) args[1], (ObjectValue) args[2],
                        (Boolean) args[3], (ObjectValue) args[4], (Boolean) args[5], (ObjectValue) args[6],
                        (Boolean) args[7]);
                return null;
            case "printStackTraceFromFutureValue":
                printStackTraceFromFutureValue(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
            case "getJVMIndexOfVarRef":
                return getJVMIndexOfVarRef(strand, (MapValue) args[0], (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "mv":
                return mv;
            case "indexMap":
                return indexMap;
            case "currentPackageName":
                return currentPackageName;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * checkFieldUpdate runs before each store; only the three field names are accepted.
     */
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "mv":
                this.mv = (ObjectValue) value;
                break;
            case "indexMap":
                this.indexMap = (ObjectValue) value;
                break;
            case "currentPackageName":
                this.currentPackageName = (String) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
