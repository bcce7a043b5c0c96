/*
 * Walks a module map from the top down and writes it as text through io print, one string at a
 * time. emitModule prints the header, imports, type definitions with their attached functions,
 * then globals and functions. emitFunction and emitBasicBlock indent each nested level by one more
 * tab, and emitInstruction prints one line per instruction. Every emitter object is set up with
 * __init before use. New emitter objects are created per module, function, block or instruction
 * rather than shared.
 */
package ballerina.bir;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Prints a BIR module as text on standard output: its id, imports, type definitions, globals and
 * functions, each function with its local variables and its blocks, each block with its
 * instructions (one a line, "lhs = KIND operands;") and its terminator. Types are printed by a
 * TypeEmitter, operands by an OperandEmitter and terminators by a TerminalEmitter.
 */
public class bir_emitter {

    /**
     * Prints the values one after another, as io:print does.
     */
    public static void print(Strand strand, ArrayValue values, boolean valuesSet) {
        ballerina.io.print.print(strand, values, true);
    }

    private static void text(Strand strand, String text) {
        // TypeEmitter.parts turns the string into the array that print takes, so every piece of
        // output goes through print.
        print(strand, TypeEmitter.parts(text), true);
    }

    private static String name(Object named) {
        // Names in the module are maps holding their text under the key value; a name map whose
        // value is main gives main.
        return (String) ((MapValue) named).getOrThrow("value");
    }

    private static ObjectValue emitter(Strand strand, ObjectValue emitter) {
        // Runs __init and returns the same object, so construction and setup fit in one
        // expression.
        emitter.call(strand, "__init", new Object[0]);
        return emitter;
    }

    private static void emitType(Strand strand, ObjectValue typeEmitter, Object type, String tabs) {
        typeEmitter.call(strand, "emitType", new Object[] {type, true, tabs, true});
    }

    public static void emitModule(Strand strand, MapValue module, boolean moduleSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue typeEmitter = emitter(strand, new TypeEmitter((org.ballerinalang.jvm.types.BObjectType) ___init.$type$TypeEmitter));
        // With org a, name b and versionValue 1.0 this prints "module a/b v1.0;" followed by a
        // blank line.
        text(strand, "module " + name(module.getOrThrow("org")) + "/" + name(module.getOrThrow("name")) + " v"
                + name(module.getOrThrow("versionValue")) + ";\n\n");
        ArrayValue imports = (ArrayValue) module.getOrThrow("importModules");
        for (long i = 0L; i < imports.size(); i++) {
            MapValue importModule = (MapValue) imports.getRefValue(i);
            String importVersion = name(importModule.getOrThrow("modVersion"));
            text(strand, "import " + name(importModule.getOrThrow("modOrg")) + "/" + name(importModule.getOrThrow("modName"))
                    + (importVersion.isEmpty() ? "" : " v" + importVersion) + ";\n");
        }
        ArrayValue typeDefs = (ArrayValue) module.getOrThrow("typeDefs");
        for (long i = 0L; i < typeDefs.size(); i++) {
            MapValue typeDef = (MapValue) typeDefs.getRefValue(i);
            Object type = typeDef.getOrThrow("typeValue");
            text(strand, "\ntype " + name(typeDef.getOrThrow("name")) + " ");
            // Record and object types go to their own emitters with no indent; every other type
            // goes through emitType.
            if (TypeEmitter.isType(type, ___init.$type$BRecordType)) {
                typeEmitter.call(strand, "emitRecordType", new Object[] {type, true, "", true});
            } else if (TypeEmitter.isType(type, ___init.$type$BObjectType)) {
                typeEmitter.call(strand, "emitObjectType", new Object[] {type, true, "", true});
            } else {
                emitType(strand, typeEmitter, type, "");
            }
            text(strand, ";\n");
            // attachedFuncs is read with get rather than getOrThrow; a null value prints no
            // functions, and any that are present are printed unindented right after the type
            // line.
            Object attachedFuncs = typeDef.get("attachedFuncs");
            for (long j = 0L; attachedFuncs != null && j < ((ArrayValue) attachedFuncs).size(); j++) {
                emitFunction(strand, (MapValue) ((ArrayValue) attachedFuncs).getRefValue(j), true, "", true);
            }
        }
        ArrayValue globalVars = (ArrayValue) module.getOrThrow("globalVars");
        text(strand, "\n");
        for (long i = 0L; i < globalVars.size(); i++) {
            MapValue global = (MapValue) globalVars.getRefValue(i);
            // Only a kind equal to the string CONSTANT adds the const prefix; other globals print
            // just type and name, as in "int x;".
            text(strand, "CONSTANT".equals(global.getOrThrow("kind")) ? "const " : "");
            emitType(strand, typeEmitter, global.getOrThrow("typeValue"), "");
            text(strand, " " + name(global.getOrThrow("name")) + ";\n");
        }
        ArrayValue functions = (ArrayValue) module.getOrThrow("functions");
        for (long i = 0L; i < functions.size(); i++) {
            emitFunction(strand, (MapValue) functions.getRefValue(i), true, "", true);
        }
    }

    /**
     * "function name(parameter types) -> return type {", a line per local variable
     * "name(KIND) type;", the blocks, "}".
     */
    public static void emitFunction(Strand strand, MapValue function, boolean functionSet, String tabs, boolean tabsSet) {
        ObjectValue typeEmitter = emitter(strand, new TypeEmitter((org.ballerinalang.jvm.types.BObjectType) ___init.$type$TypeEmitter));
        MapValue type = (MapValue) function.getOrThrow("typeValue");
        text(strand, "\n" + tabs + "function " + name(function.getOrThrow("name")) + "(");
        ArrayValue paramTypes = (ArrayValue) type.getOrThrow("paramTypes");
        // Parameter types are joined with a comma and a space before every one but the first, so
        // int and string give (int, string).
        for (long i = 0L; i < paramTypes.size(); i++) {
            text(strand, i > 0L ? ", " : "");
            emitType(strand, typeEmitter, paramTypes.getRefValue(i), tabs);
        }
        text(strand, ") -> ");
        emitType(strand, typeEmitter, type.getOrThrow("retType"), tabs);
        text(strand, " {\n");
        ArrayValue localVars = (ArrayValue) function.getOrThrow("localVars");
        for (long i = 0L; i < localVars.size(); i++) {
            MapValue local = (MapValue) localVars.getRefValue(i);
            // Locals sit one tab deeper than the function header, and the kind is concatenated as
            // it is, so a local x of kind ARG prints x(ARG) followed by its type.
            text(strand, tabs + "\t" + name(local.getOrThrow("name")) + "(" + local.getOrThrow("kind") + ") ");
            emitType(strand, typeEmitter, local.getOrThrow("typeValue"), tabs + "\t");
            text(strand, ";\n");
        }
        ArrayValue basicBlocks = (ArrayValue) function.getOrThrow("basicBlocks");
        for (long i = 0L; i < basicBlocks.size(); i++) {
            // Blocks are indented one tab deeper than the function, and their contents one tab
            // further.
            emitBasicBlock(strand, (MapValue) basicBlocks.getRefValue(i), true, tabs + "\t", true);
        }
        text(strand, tabs + "}\n");
    }

    /**
     * "id {", the instructions, the terminator, "}".
     */
    public static void emitBasicBlock(Strand strand, MapValue block, boolean blockSet, String tabs, boolean tabsSet) {
        // A blank line precedes each block header; instructions and the terminator go one tab
        // deeper, and the closing brace sits at the header's indent.
        text(strand, "\n" + tabs + name(block.getOrThrow("id")) + " {\n");
        ArrayValue instructions = (ArrayValue) block.getOrThrow("instructions");
        for (long i = 0L; i < instructions.size(); i++) {
            emitInstruction(strand, (MapValue) instructions.getRefValue(i), true, tabs + "\t", true);
        }
        // A fresh TerminalEmitter is created and set up for each block to print its terminator.
        ObjectValue terminalEmitter = emitter(strand, new TerminalEmitter(
                (org.ballerinalang.jvm.types.BObjectType) ___init.$type$TerminalEmitter));
        terminalEmitter.call(strand, "emitTerminal", new Object[] {block.getOrThrow("terminator"), true, tabs + "\t", true});
        text(strand, tabs + "}\n");
    }

    /**
     * "lhs = KIND" and the instruction's other fields in order: operands, types, a constant's
     * value, names.
     */
    public static void emitInstruction(Strand strand, MapValue instruction, boolean instructionSet, String tabs,
                                       boolean tabsSet) {
        ObjectValue operandEmitter = emitter(strand, new OperandEmitter(
                (org.ballerinalang.jvm.types.BObjectType) ___init.$type$OperandEmitter));
        ObjectValue typeEmitter = emitter(strand, new TypeEmitter((org.ballerinalang.jvm.types.BObjectType) ___init.$type$TypeEmitter));
        text(strand, tabs);
        // The left-hand operand comes first, then " = " and the kind, then the remaining fields.
        operandEmitter.call(strand, "emitOp", new Object[] {instruction.getOrThrow("lhsOp"), true, tabs, false});
        text(strand, " = " + instruction.getOrThrow("kind"));
        // The other fields print in the order entrySet gives, each after one space; kind and lhsOp
        // are already printed, and pos and except are left out.
        for (Object item : instruction.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            String field = (String) entry.getKey();
            Object value = entry.getValue();
            if (field.equals("pos") || field.equals("kind") || field.equals("lhsOp") || field.equals("except")) {
                continue;
            }
            text(strand, " ");
            if (field.equals("value")) {
                // Strings are quoted, nil prints (), a map prints its value entry and anything
                // else its string form: 5 gives 5, while hi gives "hi".
                text(strand, value instanceof String ? "\"" + value + "\"" : value == null ? "()"
                        : value instanceof MapValue ? String.valueOf(((MapValue) value).getOrThrow("value")) : String.valueOf(value));
            } else if (field.equals("typeValue") || field.equals("castType") || field.equals("retType")) {
                emitType(strand, typeEmitter, value, tabs);
            } else if (field.equals("typeDef") || field.equals("name")) {
                // A name field is itself a name map, whereas a typeDef field is a map whose name
                // entry is one.
                text(strand, name(field.equals("name") ? value : ((MapValue) value).getOrThrow("name")));
            } else if (field.equals("pkgID")) {
                // pkgID prints the string forms of its org and name entries joined by a slash.
                text(strand, ((MapValue) value).getOrThrow("org") + "/" + ((MapValue) value).getOrThrow("name"));
            } else if (value instanceof ArrayValue) {
                ArrayValue items = (ArrayValue) value;
                for (long i = 0L; i < items.size(); i++) {
                    MapValue itemValue = (MapValue) items.getRefValue(i);
                    text(strand, i > 0L ? ", " : "");
                    if (itemValue.containsKey("variableDcl")) {
                        operandEmitter.call(strand, "emitOp", new Object[] {itemValue, true, tabs, false});
                    } else {
                        text(strand, name(itemValue.getOrThrow("name")));
                    }
                }
            } else {
                // Any remaining field is printed as an operand.
                operandEmitter.call(strand, "emitOp", new Object[] {value, true, tabs, false});
            }
        }
        text(strand, ";\n");
    }
}
