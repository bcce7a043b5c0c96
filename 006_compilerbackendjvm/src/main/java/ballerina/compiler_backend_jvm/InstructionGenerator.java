/*
 * Emits the JVM code of single BIR instructions into the method visitor mv through main.emit. Each
 * generate method reads its operand variables through varDcl and pushes them with loadVar or a
 * helper that casts, boxes or converts. It then emits the operation and leaves one result, which
 * storeToVar or a converting store helper writes to the left-hand variable. accessVar picks a
 * static field for a module variable, or else a local slot from indexMap. __init must run before
 * any generate method. An unsupported type or kind throws a Ballerina error while generating.
 */
package ballerina.compiler_backend_jvm;

import static ballerina.compiler_backend_jvm.main.emit;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Generates the JVM code of a function's instructions into its method visitor: each instruction
 * loads its operands from their variables (JVM local slots from the index map, or the static
 * fields of the module's variables), computes and stores the result in its left-hand variable.
 * Here: constants, moves, casts, type tests, typeof and typedescs, arithmetic, comparisons,
 * reference equality, closed ranges, bitwise operations, not and negation, maps and records,
 * arrays, objects, errors, function pointers, XML, new tables and streams, annotation access.
 * Decimals are java.math.BigDecimal values.
 */
public class InstructionGenerator extends AbstractObjectValue implements ObjectValue {
    /**
     * Internal JVM class names used as CHECKCAST operands and in method descriptors; DECIMAL is
     * the class of every decimal value here.
     */
    private static final String MAP_VALUE = "org/ballerinalang/jvm/values/MapValue";
    private static final String OBJECT_VALUE = "org/ballerinalang/jvm/values/ObjectValue";
    private static final String DECIMAL = "java/math/BigDecimal";

    /**
     * Visitor that receives every instruction this object emits.
     */
    ObjectValue mv;
    /**
     * Slot map read through call("getIndex"); an ErrorHandlerGenerator built with the same map
     * sees the same slots.
     */
    ObjectValue indexMap;
    /**
     * Compared with a record's package to choose how the record is made, joined to a module
     * variable's name to find its owner class, and used to name this module's value classes.
     */
    String currentPackageName;

    /**
     * Stores the values that every generate method reads. It must run first, because the others
     * use mv and indexMap without checking.
     */
    public void __init(Strand strand, ObjectValue mv, boolean mvGiven, ObjectValue indexMap, boolean indexMapGiven,
            String currentPackageName, boolean currentPackageNameGiven) {
        // Every method starts this way: the strand's channel details are set to an empty array,
        // and a cancelled strand stops with a cancelled-future error before anything is emitted.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex pops this method's saved frame and restores the arguments and
        // state; state 0 is a fresh call.
        if (strand.resumeIndex > 0) {
            InstructionGenerator___initFrame frame = (InstructionGenerator___initFrame) strand.frames[--strand.resumeIndex];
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
        // Reached only for a restored nonzero state: the arguments go back on the strand's frame
        // stack with that state. Every method with a state switch ends this way.
        InstructionGenerator___initFrame frame = new InstructionGenerator___initFrame();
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
     * A constant of a simple type: int, float, string, boolean, byte or nil; a decimal is a
     * BigDecimal of the constant's text (the value of the Decimal that 003_bir reads).
     */
    public void generateConstantLoadIns(Strand strand, MapValue loadIns, boolean loadInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // typeValue is compared as a string, so only the simple types named here are handled; a
        // structured type falls through to the error.
        Object bType = loadIns.get("typeValue");
        Object value = loadIns.get("value");
        // Nil has no constant of its own and is pushed as the null reference.
        if ("()".equals(bType)) {
            emit(strand, mv, "visitInsn", 1);                                                   // ACONST_NULL
        } else if ("byte".equals(bType)) {
            // The byte constant is turned into a Java int first, so LDC pushes an int rather than
            // the value as read.
            emit(strand, mv, "visitLdcInsn", (int) TypeChecker.anyToInt(value));
        } else if ("int".equals(bType) || "float".equals(bType) || "string".equals(bType)
                || "boolean".equals(bType)) {
            // These constants go to visitLdcInsn as read from the instruction, with no conversion
            // here.
            emit(strand, mv, "visitLdcInsn", value);
        } else if ("decimal".equals(bType)) {
            // NEW leaves an uninitialised reference and DUP copies it, because the constructor
            // call consumes one copy and the other is the result. Example: the text "1.50" becomes
            // new BigDecimal("1.50"), keeping a scale of 2.
            emit(strand, mv, "visitTypeInsn", 187, DECIMAL);                                    // NEW
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitLdcInsn", ((MapValue) value).get("value"));
            emit(strand, mv, "visitMethodInsn", 183, DECIMAL, "<init>", "(Ljava/lang/String;)V", false);
        } else {
            // Any other type throws while generating, before anything is stored.
            throw BallerinaErrors.createError("constants of type " + bType + " are not supported yet",
                    (Object) null);
        }
        // Each branch leaves exactly one value, which is stored into lhsOp.
        storeToVar(strand, varDcl(loadIns, "lhsOp"), true);
    }

    public void generateMoveIns(Strand strand, MapValue moveIns, boolean moveInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateMoveInsFrame frame = (InstructionGenerator_generateMoveInsFrame) strand.frames[--strand.resumeIndex];
            moveIns = frame._1;
            moveInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The value is loaded by its right-hand type, main.generateConversion turns it
                // into the left-hand type, and then it is stored.
                loadVar(strand, varDcl(moveIns, "rhsOp"), true);
                main.generateConversion(strand, mv, varDcl(moveIns, "rhsOp").get("typeValue"),
                        varDcl(moveIns, "lhsOp").get("typeValue"));
                storeToVar(strand, varDcl(moveIns, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateMoveInsFrame frame = new InstructionGenerator_generateMoveInsFrame();
        frame._1 = moveIns;
        frame._syn0 = moveInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A cast: to the value's own type a move; to another type the value (boxed) goes through the
     * runtime's checkCast, which panics with an error when the value is not of the type (and turns
     * an int into a float or back), and is unboxed or cast to the target's JVM type.
     */
    public void generateCastIns(Strand strand, MapValue typeCastIns, boolean typeCastInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The source type is the declared type of rhsOp and the target is the instruction's
        // castType.
        Object sourceType = varDcl(typeCastIns, "rhsOp").get("typeValue");
        Object castType = typeCastIns.get("castType");
        loadVar(strand, varDcl(typeCastIns, "rhsOp"), true);
        // Equal types need no run-time check, only the conversion that main.generateConversion
        // makes between them.
        if (TypeChecker.isEqual(sourceType, castType)) {
            main.generateConversion(strand, mv, sourceType, castType);
        } else {
            // Stack: [value] → boxed [Object] → [Object, BType] → checkCast → [Object]. The
            // conversion from any then gives the cast type's JVM form.
            main.addBoxInsn(strand, mv, sourceType);
            main.loadType(strand, mv, true, castType, true);
            emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/TypeChecker", "checkCast",  // INVOKESTATIC
                    "(Ljava/lang/Object;Lorg/ballerinalang/jvm/types/BType;)Ljava/lang/Object;", false);
            main.generateConversion(strand, mv, "any", castType);
        }
        storeToVar(strand, varDcl(typeCastIns, "lhsOp"), true);
    }

    /**
     * An arithmetic operation or a comparison.
     */
    public void generateBinaryOpIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The kind is a string. Each branch's method stores its own result, so nothing is left on
        // the stack after the switch.
        String kind = (String) binaryIns.get("kind");
        switch (kind) {
            case "ADD":
                generateAddIns(strand, binaryIns, true);
                break;
            case "SUB":
                generateSubIns(strand, binaryIns, true);
                break;
            case "MUL":
                generateMulIns(strand, binaryIns, true);
                break;
            case "DIV":
                generateDivIns(strand, binaryIns, true);
                break;
            case "MOD":
                generateRemIns(strand, binaryIns, true);
                break;
            case "EQUAL":
                generateEqualIns(strand, binaryIns, true);
                break;
            case "NOT_EQUAL":
                generateNotEqualIns(strand, binaryIns, true);
                break;
            case "GREATER_THAN":
                generateGreaterThanIns(strand, binaryIns, true);
                break;
            case "GREATER_EQUAL":
                generateGreaterEqualIns(strand, binaryIns, true);
                break;
            case "LESS_THAN":
                generateLessThanIns(strand, binaryIns, true);
                break;
            case "LESS_EQUAL":
                generateLessEqualIns(strand, binaryIns, true);
                break;
            case "REF_EQUAL":
                generateRefEqualIns(strand, binaryIns, true);
                break;
            case "REF_NOT_EQUAL":
                generateRefNotEqualIns(strand, binaryIns, true);
                break;
            case "CLOSED_RANGE":
                generateClosedRangeIns(strand, binaryIns, true);
                break;
            case "ANNOT_ACCESS":
                generateAnnotAccessIns(strand, binaryIns, true);
                break;
            case "BITWISE_AND":
                generateBitwiseAndIns(strand, binaryIns, true);
                break;
            case "BITWISE_OR":
                generateBitwiseOrIns(strand, binaryIns, true);
                break;
            case "BITWISE_XOR":
                generateBitwiseXorIns(strand, binaryIns, true);
                break;
            case "BITWISE_LEFT_SHIFT":
                generateBitwiseLeftShiftIns(strand, binaryIns, true);
                break;
            case "BITWISE_RIGHT_SHIFT":
                generateBitwiseRightShiftIns(strand, binaryIns, true);
                break;
            case "BITWISE_UNSIGNED_RIGHT_SHIFT":
                generateBitwiseUnsignedRightShiftIns(strand, binaryIns, true);
                break;
            default:
                // A kind that is not listed throws while generating, before anything is emitted
                // for the instruction.
                throw BallerinaErrors.createError("instruction kind " + kind + " is not supported yet",
                        (Object) null);
        }
    }

    public void generateBinaryRhsAndLhsLoad(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // rhsOp1 is pushed first and so becomes the left operand of the JVM instruction. This
        // matters for SUB, DIV, MOD, shifts, comparisons and the range: 7 - 2 pushes 7, then 2.
        loadVar(strand, varDcl(binaryIns, "rhsOp1"), true);
        loadVar(strand, varDcl(binaryIns, "rhsOp2"), true);
    }

    private void generateLessThanIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        // Each comparison passes the IF opcode that jumps when its result holds.
        // generateBinaryCompareIns turns it into the branch, chooses the float comparison from it
        // and, for booleans and bytes, makes it IF_ICMPxx.
        generateBinaryCompareIns(strand, binaryIns, true, 155L, true);                          // IFLT
    }

    private void generateGreaterThanIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        generateBinaryCompareIns(strand, binaryIns, true, 157L, true);                          // IFGT
    }

    private void generateLessEqualIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        generateBinaryCompareIns(strand, binaryIns, true, 158L, true);                          // IFLE
    }

    private void generateGreaterEqualIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        generateBinaryCompareIns(strand, binaryIns, true, 156L, true);                          // IFGE
    }

    /**
     * Compares two ints, floats, booleans or bytes and stores whether the comparison holds: after
     * the comparison the IF opcode (IFEQ .. IFLE) jumps when it does. A float comparison with NaN
     * does not hold. Two decimals are compared by the runtime's TypeChecker function for the
     * opcode.
     */
    private void generateBinaryCompareIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven, long opcode,
            boolean opcodeGiven) {
        // The type comes from rhsOp1 alone; rhsOp2 is loaded by its own declared type.
        Object bType = varDcl(binaryIns, "rhsOp1").get("typeValue");
        if ("decimal".equals(bType)) {
            // Both decimals are pushed as BigDecimal, with a CHECKCAST when a variable's JVM type
            // is wider.
            loadVarAs(strand, varDcl(binaryIns, "rhsOp1"), DECIMAL);
            loadVarAs(strand, varDcl(binaryIns, "rhsOp2"), DECIMAL);
            // The TypeChecker function returns the boolean itself, so no branch is needed before
            // the store.
            emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/TypeChecker",         // INVOKESTATIC
                    getDecimalCompareFuncName(strand, opcode, true), "(L" + DECIMAL + ";L" + DECIMAL + ";)Z", false);
            storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
            return;
        }
        generateBinaryRhsAndLhsLoad(strand, binaryIns, true);
        if ("int".equals(bType)) {
            // LCMP pushes -1, 0 or 1. Example 3 < 5: LCMP gives -1 and IFLT jumps to holds, which
            // pushes 1.
            emit(strand, mv, "visitInsn", 148);                                                 // LCMP
        } else if ("float".equals(bType)) {
            // With NaN, DCMPG pushes 1 and DCMPL pushes -1. For < and <= the code picks DCMPG, so
            // NaN < 1.0 sees 1 and does not jump. For >, >= and == it picks DCMPL, and NaN gives
            // -1, which is false for each. For != DCMPL gives -1, IFNE jumps, and the result is
            // true.
            emit(strand, mv, "visitInsn", opcode == 155 || opcode == 158 ? 152 : 151);          // DCMPG, DCMPL
        } else if ("boolean".equals(bType) || "byte".equals(bType)) {
            // Booleans and bytes are JVM ints compared directly, with no compare instruction
            // first. IF_ICMPxx is its IFxx opcode plus 6, so IFEQ 153 becomes IF_ICMPEQ 159 and
            // IFLE 158 becomes IF_ICMPLE 164.
            opcode = opcode + 6;                                                                // IF_ICMPxx
        } else {
            // Strings, nil and structured types are not ordered here; equality on them takes the
            // isEqual path in generateEqualIns and never reaches this method.
            throw BallerinaErrors.createError("comparing values of type " + bType + " is not supported yet",
                    (Object) null);
        }
        // The two labels turn the jump into a value: the fall-through pushes 0 and skips, the
        // target pushes 1, and both paths meet at end with one int on the stack.
        ObjectValue holds = main.newLabel(strand);
        ObjectValue end = main.newLabel(strand);
        emit(strand, mv, "visitJumpInsn", opcode, holds);
        emit(strand, mv, "visitInsn", 3);                                                       // ICONST_0
        emit(strand, mv, "visitJumpInsn", 167, end);                                            // GOTO
        emit(strand, mv, "visitLabel", holds);
        emit(strand, mv, "visitInsn", 4);                                                       // ICONST_1
        emit(strand, mv, "visitLabel", end);
        storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
    }

    /**
     * The TypeChecker function that compares two decimals as the IF opcode does after a
     * comparison: IFGT, IFGE, IFLT or IFLE. Another opcode panics.
     */
    private String getDecimalCompareFuncName(Strand strand, long opcode, boolean opcodeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_getDecimalCompareFuncNameFrame frame = (InstructionGenerator_getDecimalCompareFuncNameFrame) strand.frames[--strand.resumeIndex];
            opcode = frame._1;
            opcodeGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The four opcodes that can arrive here come from the ordering comparisons: IFGT,
                // IFGE, IFLT and IFLE.
                if (opcode == 157L) {                                                           // IFGT
                    return "checkDecimalGreaterThan";
                } else if (opcode == 156L) {                                                    // IFGE
                    return "checkDecimalGreaterThanOrEqual";
                } else if (opcode == 155L) {                                                    // IFLT
                    return "checkDecimalLessThan";
                } else if (opcode == 158L) {                                                    // IFLE
                    return "checkDecimalLessThanOrEqual";
                }
                // IFEQ and IFNE would land here, but decimal equality never asks for them. Decimal
                // is not a simple value, so generateEqualIns, generateNotEqualIns and
                // generateIsReferenceEqual use a runtime call instead.
                throw BallerinaErrors.createError("opcode " + opcode + " is not a decimal comparison", (Object) null);
            default:
                break;
        }
        InstructionGenerator_getDecimalCompareFuncNameFrame frame = new InstructionGenerator_getDecimalCompareFuncNameFrame();
        frame._1 = opcode;
        frame._syn0 = opcodeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * Two ints, floats, booleans or bytes are compared as values; other values with the runtime's
     * deep equality.
     */
    public void generateEqualIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // When both operands are simple and of one type, they are compared as primitives with
        // IFEQ; otherwise the boxed values go to the runtime's isEqual.
        if (isSimpleComparison(binaryIns)) {
            generateBinaryCompareIns(strand, binaryIns, true, 153L, true);                      // IFEQ
            return;
        }
        // isEqual leaves a boolean int, stored as is.
        generateIsEqual(strand, binaryIns);
        storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
    }

    public void generateNotEqualIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNotEqualInsFrame frame = (InstructionGenerator_generateNotEqualInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // != on simple values is the same primitive comparison with IFNE.
                if (isSimpleComparison(binaryIns)) {
                    generateBinaryCompareIns(strand, binaryIns, true, 154L, true);              // IFNE
                    return;
                }
                generateIsEqual(strand, binaryIns);
                // XOR with 1 flips the 0/1 result: isEqual's 1 becomes 0, and 0 becomes 1.
                emit(strand, mv, "visitInsn", 4);                                               // ICONST_1
                emit(strand, mv, "visitInsn", 130);                                             // IXOR
                storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateNotEqualInsFrame frame = new InstructionGenerator_generateNotEqualInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    private boolean isSimpleValue(Object bType) {
        // The types this class compares with primitive opcodes; all others are boxed before a
        // runtime call.
        return "int".equals(bType) || "float".equals(bType) || "boolean".equals(bType) || "byte".equals(bType);
    }

    /** Whether both operands are ints, floats, booleans or bytes, of the same type. */
    private boolean isSimpleComparison(MapValue binaryIns) {
        Object bType = varDcl(binaryIns, "rhsOp1").get("typeValue");
        // Mixed types fail the test, so int 1 == float 1.0 goes boxed to isEqual rather than to
        // LCMP or a DCMP.
        return isSimpleValue(bType) && bType.equals(varDcl(binaryIns, "rhsOp2").get("typeValue"));
    }

    /**
     * Pushes TypeChecker.isEqual of the two operands, each boxed when it is a simple value.
     */
    private void generateIsEqual(Strand strand, MapValue binaryIns) {
        loadVar(strand, varDcl(binaryIns, "rhsOp1"), true);
        // Each operand is boxed right after its load, so isEqual gets two Objects in operand
        // order.
        main.addBoxInsn(strand, mv, varDcl(binaryIns, "rhsOp1").get("typeValue"));
        loadVar(strand, varDcl(binaryIns, "rhsOp2"), true);
        main.addBoxInsn(strand, mv, varDcl(binaryIns, "rhsOp2").get("typeValue"));
        emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/TypeChecker", "isEqual",  // INVOKESTATIC
                "(Ljava/lang/Object;Ljava/lang/Object;)Z", false);
    }

    /**
     * Adds two ints, floats or decimals, or joins two strings.
     */
    public void generateAddIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateAddInsFrame frame = (InstructionGenerator_generateAddInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // String joining is chosen by the left-hand type. concat is called on rhsOp1 with
                // rhsOp2, so "ab" + "cd" pushes "ab" and "cd" and leaves "abcd".
                if ("string".equals(varDcl(binaryIns, "lhsOp").get("typeValue"))) {
                    generateBinaryRhsAndLhsLoad(strand, binaryIns, true);
                    emit(strand, mv, "visitMethodInsn", 182, "java/lang/String", "concat",     // INVOKEVIRTUAL
                            "(Ljava/lang/String;)Ljava/lang/String;", false);
                    storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
                } else {
                    // Ints use LADD and floats DADD; decimals and unsupported types are sorted out
                    // in generateArithmeticIns.
                    generateArithmeticIns(strand, binaryIns, 97, 99);                           // LADD, DADD
                }
                return;
            default:
                break;
        }
        InstructionGenerator_generateAddInsFrame frame = new InstructionGenerator_generateAddInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void generateSubIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateSubInsFrame frame = (InstructionGenerator_generateSubInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The operand order set by generateBinaryRhsAndLhsLoad makes this rhsOp1 - rhsOp2.
                generateArithmeticIns(strand, binaryIns, 101, 103);                             // LSUB, DSUB
                return;
            default:
                break;
        }
        InstructionGenerator_generateSubInsFrame frame = new InstructionGenerator_generateSubInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An int division by zero throws the JVM's ArithmeticException, a panic.
     */
    public void generateDivIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A float division by zero does not throw: DDIV gives an infinity or NaN, so 1.0 / 0.0 is
        // positive infinity.
        generateArithmeticIns(strand, binaryIns, 109, 111);                                     // LDIV, DDIV
    }

    public void generateMulIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateMulInsFrame frame = (InstructionGenerator_generateMulInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                generateArithmeticIns(strand, binaryIns, 105, 107);                             // LMUL, DMUL
                return;
            default:
                break;
        }
        InstructionGenerator_generateMulInsFrame frame = new InstructionGenerator_generateMulInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void generateRemIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateRemInsFrame frame = (InstructionGenerator_generateRemInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // LREM and DREM give a result with the dividend's sign: -7 % 3 is -1, and 7 % -3
                // is 1.
                generateArithmeticIns(strand, binaryIns, 113, 115);                             // LREM, DREM
                return;
            default:
                break;
        }
        InstructionGenerator_generateRemInsFrame frame = new InstructionGenerator_generateRemInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The operation's int (long) or float (double) opcode on the two operands; on decimals the
     * BigDecimal method of the operation.
     */
    private void generateArithmeticIns(Strand strand, MapValue binaryIns, long intOpcode, long floatOpcode) {
        // The type is read from lhsOp, not from the operands; a decimal result sends both operands
        // through the BigDecimal path.
        Object bType = varDcl(binaryIns, "lhsOp").get("typeValue");
        if ("decimal".equals(bType)) {
            generateDecimalArithmeticIns(strand, binaryIns);
            return;
        }
        // Only int and float remain here; a byte or string operation of these kinds throws.
        if (!"int".equals(bType) && !"float".equals(bType)) {
            throw BallerinaErrors.createError(binaryIns.get("kind") + " of type " + bType + " is not supported yet",
                    (Object) null);
        }
        generateBinaryRhsAndLhsLoad(strand, binaryIns, true);
        // The long opcode is used for int and the double opcode for float.
        emit(strand, mv, "visitInsn", "int".equals(bType) ? intOpcode : floatOpcode);
        storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
    }

    /**
     * add, subtract, multiply, divide or remainder of the two decimals, to the 34 digits of a
     * decimal (MathContext.DECIMAL128). A division by zero throws the JVM's ArithmeticException,
     * a panic, as an int division does.
     */
    private void generateDecimalArithmeticIns(Strand strand, MapValue binaryIns) {
        String method;
        // A kind not listed, such as MOD, gets remainder.
        switch ((String) binaryIns.get("kind")) {
            case "ADD":
                method = "add";
                break;
            case "SUB":
                method = "subtract";
                break;
            case "MUL":
                method = "multiply";
                break;
            case "DIV":
                method = "divide";
                break;
            default:
                method = "remainder";
        }
        loadVarAs(strand, varDcl(binaryIns, "rhsOp1"), DECIMAL);
        loadVarAs(strand, varDcl(binaryIns, "rhsOp2"), DECIMAL);
        // DECIMAL128 rounds to 34 significant digits, half-even, so 1 / 3 gives
        // 0.3333333333333333333333333333333333 rather than failing on the endless expansion.
        emit(strand, mv, "visitFieldInsn", 178, "java/math/MathContext", "DECIMAL128",          // GETSTATIC
                "Ljava/math/MathContext;");
        // The stack holds a, b and the MathContext, and the call is a.method(b, mc), so rhsOp1 is
        // the receiver.
        emit(strand, mv, "visitMethodInsn", 182, DECIMAL, method,                               // INVOKEVIRTUAL
                "(L" + DECIMAL + ";Ljava/math/MathContext;)L" + DECIMAL + ";", false);
        storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
    }

    public void generateNotIns(Strand strand, MapValue unaryIns, boolean unaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNotInsFrame frame = (InstructionGenerator_generateNotInsFrame) strand.frames[--strand.resumeIndex];
            unaryIns = frame._1;
            unaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Booleans are the JVM ints 0 and 1, and XOR with 1 flips them: true (1) becomes
                // 0.
                loadVar(strand, varDcl(unaryIns, "rhsOp"), true);
                emit(strand, mv, "visitInsn", 4);                                               // ICONST_1
                emit(strand, mv, "visitInsn", 130);                                             // IXOR
                storeToVar(strand, varDcl(unaryIns, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateNotInsFrame frame = new InstructionGenerator_generateNotInsFrame();
        frame._1 = unaryIns;
        frame._syn0 = unaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void generateNegateIns(Strand strand, MapValue unaryIns, boolean unaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNegateInsFrame frame = (InstructionGenerator_generateNegateInsFrame) strand.frames[--strand.resumeIndex];
            unaryIns = frame._1;
            unaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                Object bType = varDcl(unaryIns, "rhsOp").get("typeValue");
                // Decimals are negated with BigDecimal.negate; int and float use a primitive
                // opcode.
                if ("decimal".equals(bType)) {
                    loadVarAs(strand, varDcl(unaryIns, "rhsOp"), DECIMAL);
                    emit(strand, mv, "visitMethodInsn", 182, DECIMAL, "negate", "()L" + DECIMAL + ";", false);
                    storeToVar(strand, varDcl(unaryIns, "lhsOp"), true);
                    return;
                }
                // Any type other than decimal, int or float throws while generating.
                if (!"int".equals(bType) && !"float".equals(bType)) {
                    throw BallerinaErrors.createError("negating type " + bType + " is not supported yet",
                            (Object) null);
                }
                loadVar(strand, varDcl(unaryIns, "rhsOp"), true);
                // LNEG for int and DNEG for float.
                emit(strand, mv, "visitInsn", "int".equals(bType) ? 117 : 119);                 // LNEG, DNEG
                storeToVar(strand, varDcl(unaryIns, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateNegateInsFrame frame = new InstructionGenerator_generateNegateInsFrame();
        frame._1 = unaryIns;
        frame._syn0 = unaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new array of the instruction's array type and size.
     */
    public void generateArrayNewIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateArrayNewInsFrame frame = (InstructionGenerator_generateArrayNewInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Stack: [array, array] → [array, array, type] → [array, array, type, size]. The
                // constructor consumes the last three, leaving one array to store.
                emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/values/ArrayValue"); // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                main.loadType(strand, mv, true, inst.get("typeValue"), true);
                loadVar(strand, varDcl(inst, "sizeOp"), true);
                // The descriptor takes the type as a BArrayType and the size as a long, so the
                // instruction's type has to be an array type and sizeOp an int variable.
                emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/ArrayValue", "<init>",
                        "(Lorg/ballerinalang/jvm/types/BArrayType;J)V", false);
                storeToVar(strand, varDcl(inst, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateArrayNewInsFrame frame = new InstructionGenerator_generateArrayNewInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Stores the value (boxed when it is a simple value) at the index of the array.
     */
    public void generateArrayStoreIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateArrayStoreInsFrame frame = (InstructionGenerator_generateArrayStoreInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The stack order array, index, boxed value matches add(long, Object). Here lhsOp
                // is the array, keyOp the index and rhsOp the value, and no variable is written
                // afterwards.
                loadVar(strand, varDcl(inst, "lhsOp"), true);
                loadVar(strand, varDcl(inst, "keyOp"), true);
                loadVar(strand, varDcl(inst, "rhsOp"), true);
                main.addBoxInsn(strand, mv, varDcl(inst, "rhsOp").get("typeValue"));
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/ArrayValue", "add",
                        "(JLjava/lang/Object;)V", false);
                return;
            default:
                break;
        }
        InstructionGenerator_generateArrayStoreInsFrame frame = new InstructionGenerator_generateArrayStoreInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A function pointer: a new FPValue whose function is the lambda $lambda$n of the class being
     * generated, which calls the function with the closure maps it captures here and the call's
     * arguments (see main.generateLambdaMethods). Its type is the BFunctionType of the pointer's
     * function type (nil when the pointer is held in a variable of another type).
     */
    public void generateFPLoadIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The registered index names the lambda that the invokedynamic binds to.
        long lambdaIndex = main.registerLambda(strand, inst);
        ArrayValue closureMaps = (ArrayValue) inst.get("closureMaps");
        emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/values/FPValue");         // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        StringBuilder desc = new StringBuilder("(");
        // Each captured closure map is pushed and its JVM type signature appended. With captures
        // of signatures A and B the descriptor becomes (AB)Ljava/util/function/Function;, and with
        // no list or an empty one it is ()Ljava/util/function/Function;.
        for (int i = 0; closureMaps != null && i < closureMaps.size(); i++) {
            MapValue closureMap = (MapValue) ((MapValue) closureMaps.getRefValue(i)).get("variableDcl");
            loadVar(strand, closureMap, true);
            desc.append(main.getArgTypeSignature(strand, closureMap.get("typeValue"), true));
        }
        // The invokedynamic pops the captured values and pushes one Function, leaving FPValue,
        // FPValue, Function on the stack.
        emit(strand, mv, "visitInvokeDynamicInsn", "apply", desc.append(")Ljava/util/function/Function;").toString(),
                true, lambdaIndex);
        Object fpType = varDcl(inst, "lhsOp").get("typeValue");
        // The function type is loaded only when the left-hand type is an invokable type; otherwise
        // a null fills the constructor's second argument.
        if (main.isBIRType(fpType, ballerina.bir.___init.$type$BInvokableType)) {
            main.loadInvokableType(strand, mv, true, (MapValue) fpType, true);
        } else {
            emit(strand, mv, "visitInsn", 1);                                                   // ACONST_NULL
        }
        // The constructor consumes the Function, the type and one FPValue copy, leaving the other
        // copy to be stored.
        emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/FPValue", "<init>",
                "(Ljava/util/function/Function;Lorg/ballerinalang/jvm/types/BFunctionType;)V", false);
        storeToVar(strand, varDcl(inst, "lhsOp"), true);
    }

    /**
     * A qualified name of XML: a javax.xml.namespace.QName of the namespace URI, local name and
     * prefix, kept as its {uri}local text in a string variable.
     */
    public void generateNewXMLQNameIns(Strand strand, MapValue newXMLQName, boolean newXMLQNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewXMLQNameInsFrame frame = (InstructionGenerator_generateNewXMLQNameInsFrame) strand.frames[--strand.resumeIndex];
            newXMLQName = frame._1;
            newXMLQNameGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String qname = "javax/xml/namespace/QName";
                emit(strand, mv, "visitTypeInsn", 187, qname);                                  // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                // Each part is converted to a string and pushed in the order the three-string
                // constructor takes: URI, local name, prefix.
                loadConverted(strand, varDcl(newXMLQName, "nsURIOp"), "string");
                loadConverted(strand, varDcl(newXMLQName, "localnameOp"), "string");
                loadConverted(strand, varDcl(newXMLQName, "prefixOp"), "string");
                emit(strand, mv, "visitMethodInsn", 183, qname, "<init>",
                        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", false);
                // storeQName decides whether the variable gets the QName or its text form.
                storeQName(strand, varDcl(newXMLQName, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewXMLQNameInsFrame frame = new InstructionGenerator_generateNewXMLQNameInsFrame();
        frame._1 = newXMLQName;
        frame._syn0 = newXMLQNameGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A qualified name of XML from its {uri}local text.
     */
    public void generateNewStringXMLQNameIns(Strand strand, MapValue newStringXMLQName, boolean newStringXMLQNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewStringXMLQNameInsFrame frame = (InstructionGenerator_generateNewStringXMLQNameInsFrame) strand.frames[--strand.resumeIndex];
            newStringXMLQName = frame._1;
            newStringXMLQNameGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadConverted(strand, varDcl(newStringXMLQName, "stringQNameOp"), "string");
                // QName.valueOf reads "{ns}a" as namespace ns and local part a; text without
                // braces becomes a local part with no namespace URI.
                emit(strand, mv, "visitMethodInsn", 184, "javax/xml/namespace/QName", "valueOf",
                        "(Ljava/lang/String;)Ljavax/xml/namespace/QName;", false);
                storeQName(strand, varDcl(newStringXMLQName, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewStringXMLQNameInsFrame frame = new InstructionGenerator_generateNewStringXMLQNameInsFrame();
        frame._1 = newStringXMLQName;
        frame._syn0 = newStringXMLQNameGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new XML element of the start tag's name, which the end tag's must equal (else a panic),
     * in the default namespace when its name has none.
     */
    public void generateNewXMLElementIns(Strand strand, MapValue newXMLElement, boolean newXMLElementGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewXMLElementInsFrame frame = (InstructionGenerator_generateNewXMLElementInsFrame) strand.frames[--strand.resumeIndex];
            newXMLElement = frame._1;
            newXMLElementGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The tags are converted to any and the default namespace to a string, the
                // argument types of createElement.
                loadConverted(strand, varDcl(newXMLElement, "startTagOp"), "any");
                loadConverted(strand, varDcl(newXMLElement, "endTagOp"), "any");
                loadConverted(strand, varDcl(newXMLElement, "defaultNsURIOp"), "string");
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/values/XMLValue", "createElement",
                        "(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/String;)Lorg/ballerinalang/jvm/values/XMLValue;",
                        false);
                // storeXML converts the XMLValue to the left-hand variable's type before storing
                // it.
                storeXML(strand, varDcl(newXMLElement, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewXMLElementInsFrame frame = new InstructionGenerator_generateNewXMLElementInsFrame();
        frame._1 = newXMLElement;
        frame._syn0 = newXMLElementGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new XML text item.
     */
    public void generateNewXMLTextIns(Strand strand, MapValue newXMLText, boolean newXMLTextGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewXMLTextInsFrame frame = (InstructionGenerator_generateNewXMLTextInsFrame) strand.frames[--strand.resumeIndex];
            newXMLText = frame._1;
            newXMLTextGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The text is converted to a string, the one argument createText takes.
                loadConverted(strand, varDcl(newXMLText, "textOp"), "string");
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/values/XMLValue", "createText",
                        "(Ljava/lang/String;)Lorg/ballerinalang/jvm/values/XMLValue;", false);
                storeXML(strand, varDcl(newXMLText, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewXMLTextInsFrame frame = new InstructionGenerator_generateNewXMLTextInsFrame();
        frame._1 = newXMLText;
        frame._syn0 = newXMLTextGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new XML comment.
     */
    public void generateNewXMLCommentIns(Strand strand, MapValue newXMLComment, boolean newXMLCommentGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewXMLCommentInsFrame frame = (InstructionGenerator_generateNewXMLCommentInsFrame) strand.frames[--strand.resumeIndex];
            newXMLComment = frame._1;
            newXMLCommentGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Same shape as the text case; only the factory method differs.
                loadConverted(strand, varDcl(newXMLComment, "textOp"), "string");
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/values/XMLValue", "createComment",
                        "(Ljava/lang/String;)Lorg/ballerinalang/jvm/values/XMLValue;", false);
                storeXML(strand, varDcl(newXMLComment, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewXMLCommentInsFrame frame = new InstructionGenerator_generateNewXMLCommentInsFrame();
        frame._1 = newXMLComment;
        frame._syn0 = newXMLCommentGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new XML processing instruction of the target and data.
     */
    public void generateNewXMLProcIns(Strand strand, MapValue newXMLPI, boolean newXMLPIGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewXMLProcInsFrame frame = (InstructionGenerator_generateNewXMLProcInsFrame) strand.frames[--strand.resumeIndex];
            newXMLPI = frame._1;
            newXMLPIGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Target first, then data, the order createProcessingInstruction takes.
                loadConverted(strand, varDcl(newXMLPI, "targetOp"), "string");
                loadConverted(strand, varDcl(newXMLPI, "dataOp"), "string");
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/values/XMLValue", "createProcessingInstruction",
                        "(Ljava/lang/String;Ljava/lang/String;)Lorg/ballerinalang/jvm/values/XMLValue;", false);
                storeXML(strand, varDcl(newXMLPI, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewXMLProcInsFrame frame = new InstructionGenerator_generateNewXMLProcInsFrame();
        frame._1 = newXMLPI;
        frame._syn0 = newXMLPIGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Appends the items of the right-hand XML to the children of the left-hand element.
     */
    public void generateXMLStoreIns(Strand strand, MapValue xmlStoreIns, boolean xmlStoreInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateXMLStoreInsFrame frame = (InstructionGenerator_generateXMLStoreInsFrame) strand.frames[--strand.resumeIndex];
            xmlStoreIns = frame._1;
            xmlStoreInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Both sides are converted to xml. addChildren returns nothing, so no variable is
                // written.
                loadConverted(strand, varDcl(xmlStoreIns, "lhsOp"), "xml");
                loadConverted(strand, varDcl(xmlStoreIns, "rhsOp"), "xml");
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/XMLValue", "addChildren",                     // INVOKEVIRTUAL
                        "(Lorg/ballerinalang/jvm/values/XMLValue;)V", false);
                return;
            default:
                break;
        }
        InstructionGenerator_generateXMLStoreInsFrame frame = new InstructionGenerator_generateXMLStoreInsFrame();
        frame._1 = xmlStoreIns;
        frame._syn0 = xmlStoreInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The children of the elements of the XML ({@code x.*}).
     */
    public void generateXMLLoadAllIns(Strand strand, MapValue xmlLoadAllIns, boolean xmlLoadAllInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateXMLLoadAllInsFrame frame = (InstructionGenerator_generateXMLLoadAllInsFrame) strand.frames[--strand.resumeIndex];
            xmlLoadAllIns = frame._1;
            xmlLoadAllInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // children() with no argument returns a new XMLValue, stored through storeXML.
                loadConverted(strand, varDcl(xmlLoadAllIns, "rhsOp"), "xml");
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/XMLValue", "children",
                        "()Lorg/ballerinalang/jvm/values/XMLValue;", false);
                storeXML(strand, varDcl(xmlLoadAllIns, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateXMLLoadAllInsFrame frame = new InstructionGenerator_generateXMLLoadAllInsFrame();
        frame._1 = xmlLoadAllIns;
        frame._syn0 = xmlLoadAllInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The value of the attribute of the key's name, nil when the element has none.
     */
    public void generateXMLAttrLoadIns(Strand strand, MapValue xmlAttrLoadIns, boolean xmlAttrLoadInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateXMLAttrLoadInsFrame frame = (InstructionGenerator_generateXMLAttrLoadInsFrame) strand.frames[--strand.resumeIndex];
            xmlAttrLoadIns = frame._1;
            xmlAttrLoadInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadConverted(strand, varDcl(xmlAttrLoadIns, "rhsOp"), "xml");
                // The key goes in as an Object. getAttribute returns a String, which is converted
                // from the string type to the left-hand variable's type.
                loadConverted(strand, varDcl(xmlAttrLoadIns, "keyOp"), "any");
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/XMLValue", "getAttribute",
                        "(Ljava/lang/Object;)Ljava/lang/String;", false);
                main.generateConversion(strand, mv, "string", varDcl(xmlAttrLoadIns, "lhsOp").get("typeValue"));
                storeToVar(strand, varDcl(xmlAttrLoadIns, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateXMLAttrLoadInsFrame frame = new InstructionGenerator_generateXMLAttrLoadInsFrame();
        frame._1 = xmlAttrLoadIns;
        frame._syn0 = xmlAttrLoadInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Sets the attribute of the key's name of the left-hand element to the string.
     */
    public void generateXMLAttrStoreIns(Strand strand, MapValue xmlAttrStoreIns, boolean xmlAttrStoreInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateXMLAttrStoreInsFrame frame = (InstructionGenerator_generateXMLAttrStoreInsFrame) strand.frames[--strand.resumeIndex];
            xmlAttrStoreIns = frame._1;
            xmlAttrStoreInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadConverted(strand, varDcl(xmlAttrStoreIns, "lhsOp"), "xml");
                // Stack: element, key, string value. setAttribute returns nothing, and no variable
                // is written.
                loadConverted(strand, varDcl(xmlAttrStoreIns, "keyOp"), "any");
                loadConverted(strand, varDcl(xmlAttrStoreIns, "rhsOp"), "string");
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/XMLValue", "setAttribute",
                        "(Ljava/lang/Object;Ljava/lang/String;)V", false);
                return;
            default:
                break;
        }
        InstructionGenerator_generateXMLAttrStoreInsFrame frame = new InstructionGenerator_generateXMLAttrStoreInsFrame();
        frame._1 = xmlAttrStoreIns;
        frame._syn0 = xmlAttrStoreInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An item of the XML: with an int key the item at that index (an empty sequence past the end),
     * with a name the child elements of that name.
     */
    public void generateXMLLoadIns(Strand strand, MapValue xmlLoadIns, boolean xmlLoadInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateXMLLoadInsFrame frame = (InstructionGenerator_generateXMLLoadInsFrame) strand.frames[--strand.resumeIndex];
            xmlLoadIns = frame._1;
            xmlLoadInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadConverted(strand, varDcl(xmlLoadIns, "rhsOp"), "xml");
                // The key's declared type picks the method: an int key is loaded as a long for
                // getItem, and any other key is converted to any and passed to children.
                if ("int".equals(varDcl(xmlLoadIns, "keyOp").get("typeValue"))) {
                    loadVar(strand, varDcl(xmlLoadIns, "keyOp"), true);
                    emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/XMLValue", "getItem",
                            "(J)Lorg/ballerinalang/jvm/values/XMLValue;", false);
                } else {
                    loadConverted(strand, varDcl(xmlLoadIns, "keyOp"), "any");
                    emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/XMLValue", "children",
                            "(Ljava/lang/Object;)Lorg/ballerinalang/jvm/values/XMLValue;", false);
                }
                storeXML(strand, varDcl(xmlLoadIns, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateXMLLoadInsFrame frame = new InstructionGenerator_generateXMLLoadInsFrame();
        frame._1 = xmlLoadIns;
        frame._syn0 = xmlLoadInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new table of the table type, holding the rows of the data array (the records in order);
     * the row index is a temporary slot of the method.
     */
    public void generateTableNewIns(Strand strand, MapValue tableNewIns, boolean tableNewInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateTableNewInsFrame frame = (InstructionGenerator_generateTableNewInsFrame) strand.frames[--strand.resumeIndex];
            tableNewIns = frame._1;
            tableNewInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String tableValue = "org/ballerinalang/jvm/values/TableValue";
                emit(strand, mv, "visitTypeInsn", 187, tableValue);                             // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                // The table type is built in place. The BTableType constructor consumes the DUP
                // pair and the constraint type, leaving one BTableType above the two TableValue
                // references. The TableValue constructor then consumes that type and one table,
                // leaving a single table.
                emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/types/BTableType");
                emit(strand, mv, "visitInsn", 89);
                main.loadType(strand, mv, true, ((MapValue) tableNewIns.get("typeValue")).get("tConstraint"), true);
                emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/types/BTableType", "<init>",
                        "(Lorg/ballerinalang/jvm/types/BType;)V", false);
                emit(strand, mv, "visitMethodInsn", 183, tableValue, "<init>",
                        "(Lorg/ballerinalang/jvm/types/BTableType;)V", false);
                // The row counter is a temporary variable named $row of type int. getIndex keys it
                // by name, so it gets a slot on first use and later tables in the same method
                // reuse that slot.
                long rowIndex = (Long) indexMap.call(strand, "getIndex", main.newVariableDcl(strand, "TEMP", true,
                        "$row", true, "int", true), true);
                ObjectValue loop = main.newLabel(strand);
                ObjectValue end = main.newLabel(strand);
                // row = 0; at loop, row is compared with the data array's size and IFGE leaves
                // once row >= size. Example: with two records the body runs for rows 0 and 1, and
                // at row 2 LCMP gives 0 and the jump exits. An empty array exits at once.
                emit(strand, mv, "visitInsn", 9);                                               // LCONST_0
                emit(strand, mv, "visitVarInsn", 55, rowIndex);                                 // LSTORE
                emit(strand, mv, "visitLabel", loop);
                // The counter is a long, so LLOAD and LSTORE are used on its slot.
                emit(strand, mv, "visitVarInsn", 22, rowIndex);                                 // LLOAD
                loadVar(strand, varDcl(tableNewIns, "dataOp"), true);
                emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/ArrayValue");  // CHECKCAST
                // dataOp is read again on each pass and checked as an ArrayValue before size() is
                // called.
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/ArrayValue", "size", "()J", false);
                emit(strand, mv, "visitInsn", 148);                                             // LCMP
                emit(strand, mv, "visitJumpInsn", 156, end);                                    // IFGE
                // DUP keeps a table reference below the one addRow consumes, so the table survives
                // each pass.
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                loadVar(strand, varDcl(tableNewIns, "dataOp"), true);
                emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/ArrayValue");  // CHECKCAST
                emit(strand, mv, "visitVarInsn", 22, rowIndex);
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/ArrayValue", "getRefValue",
                        "(J)Ljava/lang/Object;", false);
                // The row is read as an Object and checked as a MapValue, the type addRow takes.
                emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/MapValue");  // CHECKCAST
                emit(strand, mv, "visitMethodInsn", 182, tableValue, "addRow", "(Lorg/ballerinalang/jvm/values/MapValue;)V",
                        false);
                // row = row + 1, then back to loop for the next size check.
                emit(strand, mv, "visitVarInsn", 22, rowIndex);
                emit(strand, mv, "visitInsn", 10);                                              // LCONST_1
                emit(strand, mv, "visitInsn", 97);                                              // LADD
                emit(strand, mv, "visitVarInsn", 55, rowIndex);
                emit(strand, mv, "visitJumpInsn", 167, loop);                                   // GOTO
                emit(strand, mv, "visitLabel", end);
                // After the loop only the table is left on the stack.
                storeToVar(strand, varDcl(tableNewIns, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateTableNewInsFrame frame = new InstructionGenerator_generateTableNewInsFrame();
        frame._1 = tableNewIns;
        frame._syn0 = tableNewInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new stream of the stream type's constraint and the name.
     */
    public void generateStreamNewIns(Strand strand, MapValue streamNewIns, boolean streamNewInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateStreamNewInsFrame frame = (InstructionGenerator_generateStreamNewInsFrame) strand.frames[--strand.resumeIndex];
            streamNewIns = frame._1;
            streamNewInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String streamValue = "org/ballerinalang/jvm/values/StreamValue";
                emit(strand, mv, "visitTypeInsn", 187, streamValue);                            // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                // The stream's element type comes from sConstraint and is pushed before the name,
                // in the constructor's order.
                main.loadType(strand, mv, true, ((MapValue) streamNewIns.get("typeValue")).get("sConstraint"), true);
                loadConverted(strand, varDcl(streamNewIns, "nameOp"), "string");
                emit(strand, mv, "visitMethodInsn", 183, streamValue, "<init>",
                        "(Lorg/ballerinalang/jvm/types/BType;Ljava/lang/String;)V", false);
                storeToVar(strand, varDcl(streamNewIns, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateStreamNewInsFrame frame = new InstructionGenerator_generateStreamNewInsFrame();
        frame._1 = streamNewIns;
        frame._syn0 = streamNewInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes the variable as a value of the bir type (see main.generateConversion).
     */
    private void loadConverted(Strand strand, MapValue varDcl, Object bType) {
        // Loads with the variable's declared type, then lets main.generateConversion turn it into
        // the requested bir type.
        loadVar(strand, varDcl, true);
        main.generateConversion(strand, mv, varDcl.get("typeValue"), bType);
    }

    /**
     * Stores the XML value on the stack in the variable.
     */
    private void storeXML(Strand strand, MapValue varDcl) {
        // Every XMLValue factory and accessor used here returns XMLValue, hence the fixed "xml"
        // source type.
        main.generateConversion(strand, mv, "xml", varDcl.get("typeValue"));
        storeToVar(strand, varDcl, true);
    }

    /**
     * Stores the QName on the stack in the variable; a string variable gets its {uri}local text.
     */
    private void storeQName(Strand strand, MapValue varDcl) {
        // Only a variable whose JVM type is String gets the text form. Namespace ns with local
        // part a gives "{ns}a", and an empty namespace gives just "a"; other variables receive the
        // QName object.
        if (main.getArgTypeSignature(strand, varDcl.get("typeValue"), true).equals("Ljava/lang/String;")) {
            emit(strand, mv, "visitMethodInsn", 182, "javax/xml/namespace/QName", "toString", "()Ljava/lang/String;",
                    false);
        }
        storeToVar(strand, varDcl, true);
    }

    /**
     * A new map of the map type, or a new record of the record type: of its value class for a record
     * type of this module (its constructor stores the default values), else from its module's value
     * creator.
     */
    public void generateMapNewIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateMapNewInsFrame frame = (InstructionGenerator_generateMapNewInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                Object bType = inst.get("typeValue");
                // Only record types take the first path; any other type becomes a MapValueImpl of
                // that type.
                if (main.isBIRType(bType, ballerina.bir.___init.$type$BRecordType)) {
                    MapValue moduleId = (MapValue) ((MapValue) bType).get("moduleId");
                    String pkgName = main.getPackageName(strand, (String) moduleId.get("org"), true,
                            (String) moduleId.get("name"), true);
                    String typeName = main.nameValue(((MapValue) bType).get("name"));
                    // A record of this module is made with its own value class; a record of
                    // another module is asked of that module's ValueCreator.
                    if (pkgName.equals(currentPackageName)) {
                        String className = main.typeValueClassName(strand, pkgName, typeName);
                        emit(strand, mv, "visitTypeInsn", 187, className);                      // NEW
                        emit(strand, mv, "visitInsn", 89);                                      // DUP
                        // The value class constructor takes the record's BType, pushed here
                        // between the DUP and the call.
                        main.loadType(strand, mv, true, bType, true);
                        emit(strand, mv, "visitMethodInsn", 183, className, "<init>",           // INVOKESPECIAL
                                "(Lorg/ballerinalang/jvm/types/BType;)V", false);
                    } else {
                        String valueCreator = "org/ballerinalang/jvm/values/ValueCreator";
                        // The creator key is the org and module name joined by "/", so org a and
                        // module b give "a/b". The type name is then passed to createRecordValue.
                        emit(strand, mv, "visitLdcInsn", moduleId.get("org") + "/" + moduleId.get("name"));
                        emit(strand, mv, "visitMethodInsn", 184, valueCreator, "getValueCreator",  // INVOKESTATIC
                                "(Ljava/lang/String;)L" + valueCreator + ";", false);
                        emit(strand, mv, "visitLdcInsn", typeName);
                        emit(strand, mv, "visitMethodInsn", 182, valueCreator, "createRecordValue",  // INVOKEVIRTUAL
                                "(Ljava/lang/String;)Lorg/ballerinalang/jvm/values/MapValue;", false);
                    }
                } else {
                    String mapValue = "org/ballerinalang/jvm/values/MapValueImpl";
                    emit(strand, mv, "visitTypeInsn", 187, mapValue);
                    emit(strand, mv, "visitInsn", 89);
                    main.loadType(strand, mv, true, bType, true);
                    emit(strand, mv, "visitMethodInsn", 183, mapValue, "<init>",
                            "(Lorg/ballerinalang/jvm/types/BType;)V", false);
                }
                // Each of the three paths leaves one new map or record to store.
                storeToVar(strand, varDcl(inst, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateMapNewInsFrame frame = new InstructionGenerator_generateMapNewInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Stores the value (boxed) under the key of the map or record (a frozen one panics).
     */
    public void generateMapStoreIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateMapStoreInsFrame frame = (InstructionGenerator_generateMapStoreInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Stack: map, key as String, boxed value, the order handleMapStore takes.
                loadVarAs(strand, varDcl(inst, "lhsOp"), MAP_VALUE);
                loadVarAs(strand, varDcl(inst, "keyOp"), "java/lang/String");
                loadBoxed(strand, varDcl(inst, "rhsOp"));
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/MapUtils", "handleMapStore",  // INVOKESTATIC
                        "(L" + MAP_VALUE + ";Ljava/lang/String;Ljava/lang/Object;)V", false);
                return;
            default:
                break;
        }
        InstructionGenerator_generateMapStoreInsFrame frame = new InstructionGenerator_generateMapStoreInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Loads the field of the key from the object, through its get.
     */
    public void generateObjectLoadIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateObjectLoadInsFrame frame = (InstructionGenerator_generateObjectLoadInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The object and key are cast when their variables have wider JVM types. get goes
                // through INVOKEINTERFACE because ObjectValue is an interface.
                loadVarAs(strand, varDcl(inst, "rhsOp"), OBJECT_VALUE);
                loadVarAs(strand, varDcl(inst, "keyOp"), "java/lang/String");
                emit(strand, mv, "visitMethodInsn", 185, OBJECT_VALUE, "get",                    // INVOKEINTERFACE
                        "(Ljava/lang/String;)Ljava/lang/Object;", true);
                // get returns an Object, so storeObjectTo unboxes or casts it for lhsOp.
                storeObjectTo(strand, varDcl(inst, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateObjectLoadInsFrame frame = new InstructionGenerator_generateObjectLoadInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Stores the value (boxed) in the field of the key of the object, through its set.
     */
    public void generateObjectStoreIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateObjectStoreInsFrame frame = (InstructionGenerator_generateObjectStoreInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadVarAs(strand, varDcl(inst, "lhsOp"), OBJECT_VALUE);
                loadVarAs(strand, varDcl(inst, "keyOp"), "java/lang/String");
                // The value is boxed because set takes an Object; no value is left on the stack.
                loadBoxed(strand, varDcl(inst, "rhsOp"));
                emit(strand, mv, "visitMethodInsn", 185, OBJECT_VALUE, "set",                    // INVOKEINTERFACE
                        "(Ljava/lang/String;Ljava/lang/Object;)V", true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateObjectStoreInsFrame frame = new InstructionGenerator_generateObjectStoreInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new error of the error type with the reason and the detail.
     */
    public void generateNewErrorIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewErrorInsFrame frame = (InstructionGenerator_generateNewErrorInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String errorValue = "org/ballerinalang/jvm/values/ErrorValue";
                emit(strand, mv, "visitTypeInsn", 187, errorValue);                             // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                // Stack before the call: error, error, type, reason, boxed detail. The constructor
                // takes type, reason and detail in that order.
                main.loadType(strand, mv, true, inst.get("typeValue"), true);
                loadVarAs(strand, varDcl(inst, "reasonOp"), "java/lang/String");
                loadBoxed(strand, varDcl(inst, "detailsOp"));
                emit(strand, mv, "visitMethodInsn", 183, errorValue, "<init>",                  // INVOKESPECIAL
                        "(Lorg/ballerinalang/jvm/types/BType;Ljava/lang/String;Ljava/lang/Object;)V", false);
                storeToVar(strand, varDcl(inst, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewErrorInsFrame frame = new InstructionGenerator_generateNewErrorInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Whether the value (boxed) is of the type (a type test, the runtime's checkIsType), or of its
     * shape (an is-like test, its checkIsLikeType).
     */
    public void generateTypeTestIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateTypeTestInsFrame frame = (InstructionGenerator_generateTypeTestInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadBoxed(strand, varDcl(inst, "rhsOp"));
                main.loadType(strand, mv, true, inst.get("typeValue"), true);
                // Kind IS_LIKE selects checkIsLikeType, and any other kind gets checkIsType; both
                // return a boolean that is stored as is.
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/TypeChecker",              // INVOKESTATIC
                        "IS_LIKE".equals(inst.get("kind")) ? "checkIsLikeType" : "checkIsType",
                        "(Ljava/lang/Object;Lorg/ballerinalang/jvm/types/BType;)Z", false);
                storeToVar(strand, varDcl(inst, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateTypeTestInsFrame frame = new InstructionGenerator_generateTypeTestInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The typedesc of the value's type.
     */
    public void generateTypeofIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateTypeofInsFrame frame = (InstructionGenerator_generateTypeofInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Simple values are boxed, so getTypedesc receives any value as an Object.
                loadBoxed(strand, varDcl(inst, "rhsOp"));
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/TypeChecker", "getTypedesc",  // INVOKESTATIC
                        "(Ljava/lang/Object;)Lorg/ballerinalang/jvm/values/TypedescValue;", false);
                storeToVar(strand, varDcl(inst, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateTypeofInsFrame frame = new InstructionGenerator_generateTypeofInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A typedesc of the instruction's type.
     */
    public void generateNewTypedescIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateNewTypedescInsFrame frame = (InstructionGenerator_generateNewTypedescInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String typedesc = "org/ballerinalang/jvm/values/TypedescValue";
                emit(strand, mv, "visitTypeInsn", 187, typedesc);                               // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                // Unlike typeof, this builds the typedesc from the instruction's static type and
                // reads no operand.
                main.loadType(strand, mv, true, inst.get("typeValue"), true);
                emit(strand, mv, "visitMethodInsn", 183, typedesc, "<init>",                    // INVOKESPECIAL
                        "(Lorg/ballerinalang/jvm/types/BType;)V", false);
                storeToVar(strand, varDcl(inst, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateNewTypedescInsFrame frame = new InstructionGenerator_generateNewTypedescInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Whether the two values are the same (===): simple values by value, others by reference.
     */
    public void generateRefEqualIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateRefEqualInsFrame frame = (InstructionGenerator_generateRefEqualInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // IFEQ serves === for simple values; for other values generateIsReferenceEqual
                // stores the runtime result unflipped.
                generateIsReferenceEqual(strand, binaryIns, 153L);                               // IFEQ
                return;
            default:
                break;
        }
        InstructionGenerator_generateRefEqualInsFrame frame = new InstructionGenerator_generateRefEqualInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Whether the two values are not the same (!==).
     */
    public void generateRefNotEqualIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateRefNotEqualInsFrame frame = (InstructionGenerator_generateRefNotEqualInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // IFNE serves !== for simple values, and it also makes generateIsReferenceEqual
                // flip the runtime result for other values.
                generateIsReferenceEqual(strand, binaryIns, 154L);                               // IFNE
                return;
            default:
                break;
        }
        InstructionGenerator_generateRefNotEqualInsFrame frame = new InstructionGenerator_generateRefNotEqualInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An annotation access ({@code T.@a}): the value of the annotation, whose key (org/module:name)
     * is the string in rhsOp2, on the type of the typedesc in rhsOp1, from the annotations that the
     * module's init attached to the type (under "", see AnnotationUtils.processAnnotations); nil
     * when the type has none.
     */
    public void generateAnnotAccessIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateAnnotAccessInsFrame frame = (InstructionGenerator_generateAnnotAccessInsFrame) strand.frames[--strand.resumeIndex];
            binaryIns = frame._1;
            binaryInsGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                ObjectValue none = main.newLabel(strand);
                // The typedesc is cast when its variable's JVM type is wider, and then the type it
                // describes is read.
                loadVarAs(strand, varDcl(binaryIns, "rhsOp1"), "org/ballerinalang/jvm/values/TypedescValue");
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/TypedescValue",  // INVOKEVIRTUAL
                        "getDescribingType", "()Lorg/ballerinalang/jvm/types/BType;", false);
                // Annotations are looked up under the empty-string key of the type itself; the
                // result is either null or the map of annotations.
                emit(strand, mv, "visitLdcInsn", "");
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/types/BType", "getAnnotation",
                        "(Ljava/lang/String;)Ljava/lang/Object;", false);
                // Stack: [annots, annots], and IFNULL pops one copy. A null goes straight to none;
                // otherwise the map is cast and replaced by get(key). Either way one Object
                // reaches none, so a type without annotations yields nil.
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                emit(strand, mv, "visitJumpInsn", 198, none);                                   // IFNULL
                emit(strand, mv, "visitTypeInsn", 192, MAP_VALUE);                              // CHECKCAST
                // The key is pushed without a cast because get takes an Object.
                loadVar(strand, varDcl(binaryIns, "rhsOp2"), true);
                emit(strand, mv, "visitMethodInsn", 185, MAP_VALUE, "get",                      // INVOKEINTERFACE
                        "(Ljava/lang/Object;)Ljava/lang/Object;", true);
                emit(strand, mv, "visitLabel", none);
                storeObjectTo(strand, varDcl(binaryIns, "lhsOp"));
                return;
            default:
                break;
        }
        InstructionGenerator_generateAnnotAccessInsFrame frame = new InstructionGenerator_generateAnnotAccessInsFrame();
        frame._1 = binaryIns;
        frame._syn0 = binaryInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A new object of the type definition (of this module), of its value class; its __init runs in
     * the call that follows (the strand, in the slot given, is not needed here).
     */
    public void generateObjectNewIns(Strand strand, MapValue inst, boolean instGiven, long strandIndex, boolean strandIndexGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_generateObjectNewInsFrame frame = (InstructionGenerator_generateObjectNewInsFrame) strand.frames[--strand.resumeIndex];
            inst = frame._1;
            instGiven = frame._syn0;
            strandIndex = frame._2;
            strandIndexGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The class and the type field both come from the type definition's name in the
                // current package. Type Person reads the static field $type$Person whose owner is
                // ___init._8_2.
                String typeName = main.nameValue(((MapValue) inst.get("typeDef")).get("name"));
                String className = main.typeValueClassName(strand, currentPackageName, typeName);
                String objectType = "org/ballerinalang/jvm/types/BObjectType";
                emit(strand, mv, "visitTypeInsn", 187, className);                              // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                emit(strand, mv, "visitFieldInsn", 178, ___init._8_2, "$type$" + typeName,       // GETSTATIC
                        "Lorg/ballerinalang/jvm/types/BType;");
                // The field is declared as BType and the constructor takes a BObjectType, hence
                // the cast.
                emit(strand, mv, "visitTypeInsn", 192, objectType);                             // CHECKCAST
                emit(strand, mv, "visitMethodInsn", 183, className, "<init>", "(L" + objectType + ";)V", false);
                storeToVar(strand, varDcl(inst, "lhsOp"), true);
                return;
            default:
                break;
        }
        InstructionGenerator_generateObjectNewInsFrame frame = new InstructionGenerator_generateObjectNewInsFrame();
        frame._1 = inst;
        frame._syn0 = instGiven;
        frame._2 = strandIndex;
        frame._syn1 = strandIndexGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Loads the value of the key from the map or record (nil when it has none) into the left-hand
     * variable.
     */
    public void generateMapLoadIns(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The map and key are cast when their variables have wider JVM types; get returns an
        // Object.
        loadVarAs(strand, varDcl(inst, "rhsOp"), MAP_VALUE);
        loadVarAs(strand, varDcl(inst, "keyOp"), "java/lang/String");
        emit(strand, mv, "visitMethodInsn", 185, MAP_VALUE, "get",                              // INVOKEINTERFACE
                "(Ljava/lang/Object;)Ljava/lang/Object;", true);
        storeObjectTo(strand, varDcl(inst, "lhsOp"));
    }

    /**
     * The ints from the first operand to the second, both included ({@code a ... b}), as an int
     * array (empty when the first is greater).
     */
    public void generateClosedRangeIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // NEW and DUP come first, so the array reference sits below the two range ends.
        emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/values/ArrayValue");     // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        generateBinaryRhsAndLhsLoad(strand, binaryIns, true);
        // rangeClosed is a static method of an interface, so the call is marked as an interface
        // call. Example: 1 ... 3 gives [1, 2, 3], and 3 ... 1 gives an empty array.
        emit(strand, mv, "visitMethodInsn", 184, "java/util/stream/LongStream", "rangeClosed",  // INVOKESTATIC
                "(JJ)Ljava/util/stream/LongStream;", true);
        emit(strand, mv, "visitMethodInsn", 185, "java/util/stream/LongStream", "toArray", "()[J", true);
        // The ArrayValue constructor consumes the long[] and one reference, leaving the other to
        // be stored.
        emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/ArrayValue", "<init>", "([J)V",
                false);                                                                         // INVOKESPECIAL
        storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
    }

    /**
     * Loads the member at the index of the array into the left-hand variable; an index out of
     * the array's range panics with an error.
     */
    public void generateArrayValueLoad(Strand strand, MapValue inst, boolean instGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String arrayValue = "org/ballerinalang/jvm/values/ArrayValue";
        // The array is cast when its variable is typed more widely; the index is loaded by its own
        // type, which has to be the long getRefValue takes.
        loadVarAs(strand, varDcl(inst, "rhsOp"), arrayValue);
        loadVar(strand, varDcl(inst, "keyOp"), true);
        // getRefValue returns an Object, which storeObjectTo unboxes or casts.
        emit(strand, mv, "visitMethodInsn", 182, arrayValue, "getRefValue", "(J)Ljava/lang/Object;", false);
        storeObjectTo(strand, varDcl(inst, "lhsOp"));
    }

    public void generateBitwiseAndIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each bitwise method passes the long opcode first and the int opcode second;
        // generateBitwiseIns picks one by the left-hand type.
        generateBitwiseIns(strand, binaryIns, 127, 126);                                        // LAND, IAND
    }

    public void generateBitwiseOrIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        generateBitwiseIns(strand, binaryIns, 129, 128);                                        // LOR, IOR
    }

    public void generateBitwiseXorIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        generateBitwiseIns(strand, binaryIns, 131, 130);                                        // LXOR, IXOR
    }

    public void generateBitwiseLeftShiftIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        generateBitwiseIns(strand, binaryIns, 121, 120);                                        // LSHL, ISHL
    }

    public void generateBitwiseRightShiftIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        generateBitwiseIns(strand, binaryIns, 123, 122);                                        // LSHR, ISHR
    }

    public void generateBitwiseUnsignedRightShiftIns(Strand strand, MapValue binaryIns, boolean binaryInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        generateBitwiseIns(strand, binaryIns, 125, 124);                                        // LUSHR, IUSHR
    }

    /**
     * A bitwise operation of two ints (JVM longs; a shift's count an int) or two bytes.
     */
    private void generateBitwiseIns(Strand strand, MapValue binaryIns, long intOpcode, long byteOpcode) {
        // The type is taken from lhsOp; byte values are JVM ints, so they use the int opcodes.
        Object bType = varDcl(binaryIns, "lhsOp").get("typeValue");
        if (!"int".equals(bType) && !"byte".equals(bType)) {
            throw BallerinaErrors.createError(binaryIns.get("kind") + " of type " + bType + " is not supported yet",
                    (Object) null);
        }
        loadVar(strand, varDcl(binaryIns, "rhsOp1"), true);
        loadVar(strand, varDcl(binaryIns, "rhsOp2"), true);
        // A long shift takes an int count on top of the stack, so the long count is narrowed
        // first. Example 1 << 3: push 1L and 3L, L2I gives 3, and LSHL gives 8. The JVM uses only
        // the low six bits of the count, so 1 << 65 gives 2.
        if ("int".equals(bType) && intOpcode >= 121 && intOpcode <= 125) {
            emit(strand, mv, "visitInsn", 136);                                                 // L2I
        }
        // For bytes both operands are already ints, and the int opcode needs no narrowing.
        emit(strand, mv, "visitInsn", "int".equals(bType) ? intOpcode : byteOpcode);
        storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
    }

    /**
     * Pushes whether the two operands are the same value and stores it, with the IF opcode
     * (IFEQ for ===, IFNE for !==) that jumps when the result holds: simple values are compared
     * as values, others with the runtime's reference equality.
     */
    private void generateIsReferenceEqual(Strand strand, MapValue binaryIns, long opcode) {
        // Simple values of one type are compared as values with the same IF opcode; otherwise the
        // runtime decides.
        if (isSimpleComparison(binaryIns)) {
            generateBinaryCompareIns(strand, binaryIns, true, opcode, true);
            return;
        }
        loadBoxed(strand, varDcl(binaryIns, "rhsOp1"));
        loadBoxed(strand, varDcl(binaryIns, "rhsOp2"));
        emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/TypeChecker", "isReferenceEqual",  // INVOKESTATIC
                "(Ljava/lang/Object;Ljava/lang/Object;)Z", false);
        // For !== the boolean from isReferenceEqual is flipped by XOR with 1.
        if (opcode == 154L) {
            emit(strand, mv, "visitInsn", 4);                                                   // ICONST_1
            emit(strand, mv, "visitInsn", 130);                                                 // IXOR
        }
        storeToVar(strand, varDcl(binaryIns, "lhsOp"), true);
    }

    /**
     * Pushes the variable, cast to the class when its JVM type is another (a union's Object).
     */
    private void loadVarAs(Strand strand, MapValue varDcl, String className) {
        loadVar(strand, varDcl, true);
        // The CHECKCAST is added only when the JVM type signature differs. A union variable typed
        // Object gets CHECKCAST MapValue when loaded as a map, and a variable already typed
        // MapValue gets none.
        if (!main.getArgTypeSignature(strand, varDcl.get("typeValue"), true).equals("L" + className + ";")) {
            emit(strand, mv, "visitTypeInsn", 192, className);                                  // CHECKCAST
        }
    }

    /**
     * Pushes the variable, boxed when it is a simple value.
     */
    private void loadBoxed(Strand strand, MapValue varDcl) {
        loadVar(strand, varDcl, true);
        // main.addBoxInsn is given the variable's bir type, so a simple value becomes an Object
        // before runtime calls that take Object.
        main.addBoxInsn(strand, mv, varDcl.get("typeValue"));
    }

    /**
     * Stores the object on the stack in the variable, unboxed or cast to its JVM type.
     */
    private void storeObjectTo(Strand strand, MapValue varDcl) {
        // The source is taken as any, because every call that feeds this helper returns Object.
        main.generateConversion(strand, mv, "any", varDcl.get("typeValue"));
        storeToVar(strand, varDcl, true);
    }

    public long getJVMIndexOfVarRef(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_getJVMIndexOfVarRefFrame frame = (InstructionGenerator_getJVMIndexOfVarRefFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame._1;
            varDclGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Delegates to the shared slot map; a variable not seen yet gets its slot here.
                return (Long) indexMap.call(strand, "getIndex", varDcl, true);
            default:
                break;
        }
        InstructionGenerator_getJVMIndexOfVarRefFrame frame = new InstructionGenerator_getJVMIndexOfVarRefFrame();
        frame._1 = varDcl;
        frame._syn0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return 0L;
    }

    /**
     * Pushes the variable: a module variable from its class's static field, a local from its slot.
     */
    private void loadVar(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_loadVarFrame frame = (InstructionGenerator_loadVarFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame._1;
            varDclGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The four local opcodes are LLOAD, DLOAD, ILOAD and ALOAD, in the order accessVar
                // indexes them.
                accessVar(strand, varDcl, 178, new long[] {22, 24, 21, 25});                    // GETSTATIC, xLOAD
                return;
            default:
                break;
        }
        InstructionGenerator_loadVarFrame frame = new InstructionGenerator_loadVarFrame();
        frame._1 = varDcl;
        frame._syn0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Stores the value on the stack in the variable.
     */
    private void storeToVar(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            InstructionGenerator_storeToVarFrame frame = (InstructionGenerator_storeToVarFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame._1;
            varDclGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // LSTORE, DSTORE, ISTORE and ASTORE, in the same order as for loads.
                accessVar(strand, varDcl, 179, new long[] {55, 57, 54, 58});                    // PUTSTATIC, xSTORE
                return;
            default:
                break;
        }
        InstructionGenerator_storeToVarFrame frame = new InstructionGenerator_storeToVarFrame();
        frame._1 = varDcl;
        frame._syn0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A module variable's static field instruction, or a local's load or store of its JVM type
     * (the opcodes for long, double, int and reference, in that order).
     */
    private void accessVar(Strand strand, MapValue varDcl, long fieldOpcode, long[] varOpcodes) {
        String sig = main.getArgTypeSignature(strand, varDcl.get("typeValue"), true);
        // For a module variable, the owner class is looked up in ___init._4_2 under the package
        // name joined to the variable name. The field has the variable's name, and its descriptor
        // is the signature.
        if ("GLOBAL".equals(varDcl.get("kind"))) {
            String varName = main.nameValue(varDcl.get("name"));
            emit(strand, mv, "visitFieldInsn", fieldOpcode, ___init._4_2.get(currentPackageName + varName), varName,
                    sig);
            return;
        }
        long opcode = sig.equals("J") ? varOpcodes[0] : sig.equals("D") ? varOpcodes[1]
                : sig.equals("Z") || sig.equals("I") ? varOpcodes[2] : varOpcodes[3];
        emit(strand, mv, "visitVarInsn", opcode, getJVMIndexOfVarRef(strand, varDcl, true));
    }

    /**
     * The variable of an operand of the instruction.
     */
    static MapValue varDcl(MapValue instruction, String operand) {
        // The operand is a map whose variableDcl is the variable; every generate method reads its
        // operands this way.
        return (MapValue) ((MapValue) instruction.get(operand)).get("variableDcl");
    }

    public InstructionGenerator(BObjectType type) {
        super(type);
    }

    /**
     * Arguments are value and Given-flag pairs in parameter order, and generateObjectNewIns also
     * takes a Long slot. loadVar and storeToVar are private but reachable here, which is how
     * ErrorHandlerGenerator's handler stores a caught error. A name not listed throws
     * BLangRuntimeException.
     */
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3],
                        (String) args[4], (Boolean) args[5]);
                return null;
            case "generateConstantLoadIns":
                generateConstantLoadIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateMoveIns":
                generateMoveIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateCastIns":
                generateCastIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBinaryOpIns":
                generateBinaryOpIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBinaryRhsAndLhsLoad":
                generateBinaryRhsAndLhsLoad(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateEqualIns":
                generateEqualIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNotEqualIns":
                generateNotEqualIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateAddIns":
                generateAddIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateSubIns":
                generateSubIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateDivIns":
                generateDivIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateMulIns":
                generateMulIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateRemIns":
                generateRemIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNotIns":
                generateNotIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNegateIns":
                generateNegateIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateArrayNewIns":
                generateArrayNewIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateArrayStoreIns":
                generateArrayStoreIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateMapNewIns":
                generateMapNewIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateMapStoreIns":
                generateMapStoreIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateMapLoadIns":
                generateMapLoadIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateArrayValueLoad":
                generateArrayValueLoad(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateObjectLoadIns":
                generateObjectLoadIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateObjectStoreIns":
                generateObjectStoreIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewErrorIns":
                generateNewErrorIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateTypeTestIns":
                generateTypeTestIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateObjectNewIns":
                generateObjectNewIns(strand, (MapValue) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3]);
                return null;
            case "generateTypeofIns":
                generateTypeofIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewTypedescIns":
                generateNewTypedescIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateRefEqualIns":
                generateRefEqualIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateRefNotEqualIns":
                generateRefNotEqualIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateClosedRangeIns":
                generateClosedRangeIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateAnnotAccessIns":
                generateAnnotAccessIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBitwiseAndIns":
                generateBitwiseAndIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBitwiseOrIns":
                generateBitwiseOrIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBitwiseXorIns":
                generateBitwiseXorIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBitwiseLeftShiftIns":
                generateBitwiseLeftShiftIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBitwiseRightShiftIns":
                generateBitwiseRightShiftIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateBitwiseUnsignedRightShiftIns":
                generateBitwiseUnsignedRightShiftIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateFPLoadIns":
                generateFPLoadIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewXMLQNameIns":
                generateNewXMLQNameIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewStringXMLQNameIns":
                generateNewStringXMLQNameIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewXMLElementIns":
                generateNewXMLElementIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewXMLTextIns":
                generateNewXMLTextIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewXMLCommentIns":
                generateNewXMLCommentIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateNewXMLProcIns":
                generateNewXMLProcIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateXMLStoreIns":
                generateXMLStoreIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateXMLLoadAllIns":
                generateXMLLoadAllIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateXMLAttrLoadIns":
                generateXMLAttrLoadIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateXMLAttrStoreIns":
                generateXMLAttrStoreIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateXMLLoadIns":
                generateXMLLoadIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateTableNewIns":
                generateTableNewIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateStreamNewIns":
                generateStreamNewIns(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "getJVMIndexOfVarRef":
                return getJVMIndexOfVarRef(strand, (MapValue) args[0], (Boolean) args[1]);
            case "loadVar":
                loadVar(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "storeToVar":
                storeToVar(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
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
