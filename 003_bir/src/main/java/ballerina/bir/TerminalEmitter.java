/*
 * Turns one terminator map into an ordered list of parts and prints them. Strings go through
 * bir_emitter.print, and operand values go through the emitOp method of a fresh OperandEmitter.
 * emitTerminal is a resumable state machine: when the strand yields, it saves every local into a
 * TerminalEmitter_emitTerminalFrame and pushes it. A later call with a positive resumeIndex pops
 * that frame and continues from the saved state and part index. The static helpers only build the
 * part list; call routes __init and emitTerminal by name, while get and set reject every name.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Prints a block's terminator as one line through bir_emitter.print, its operands through an
 * OperandEmitter, e.g. "goto bb1;", "%1 = call calc:sum(n) -> bb2;",
 * "branch %3 [true:bb4, false:bb5];", "return;".
 */
public class TerminalEmitter extends AbstractObjectValue implements ObjectValue {

    public TerminalEmitter(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    /**
     * There is no state to set up; this only records empty channel details and throws if the
     * strand was cancelled.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }

    private static String id(Object block) {
        // Reads the block's "id" map and returns its "value" string; getOrThrow fails when either
        // key is absent.
        return (String) ((MapValue) ((MapValue) block).getOrThrow("id")).getOrThrow("value");
    }

    private static String name(Object named) {
        return (String) ((MapValue) named).getOrThrow("value");
    }

    /**
     * Appends each item at the end of the list in argument order; strings and operand objects
     * share one list, and emitTerminal later tells them apart by their type.
     */
    private static void add(ArrayValue parts, Object... items) {
        for (Object item : items) {
            Lists.add(parts, parts.size(), item);
        }
    }

    /**
     * The operands, separated by ", ".
     */
    private static void addOperands(ArrayValue parts, ArrayValue operands) {
        // For operands [a, b, c] this appends a, ", ", b, ", ", c; an empty list appends nothing,
        // so a call with no arguments prints "()".
        for (long i = 0L; i < operands.size(); i++) {
            if (i > 0L) {
                add(parts, ", ");
            }
            add(parts, operands.getRefValue(i));
        }
    }

    private static void addLhs(ArrayValue parts, MapValue terminator) {
        // Uses get rather than getOrThrow, so a terminator with no lhsOp, or a null one, gets no
        // assignment prefix.
        Object lhsOp = terminator.get("lhsOp");
        if (lhsOp != null) {
            add(parts, lhsOp, " = ");
        }
    }

    /**
     * The line's parts: strings to print and operands to emit.
     */
    private static ArrayValue parts(MapValue terminator, String tabs) {
        // The list starts with the tabs string, so every line begins with the caller's
        // indentation.
        ArrayValue parts = TypeEmitter.parts(tabs);
        String kind = (String) terminator.getOrThrow("kind");
        switch (kind) {
            case "GOTO":
                // The target prints by its id; a targetBB with id bb1 gives the single part "goto
                // bb1".
                add(parts, "goto " + id(terminator.getOrThrow("targetBB")));
                break;
            case "CALL":
            case "ASYNC_CALL":
                addLhs(parts, terminator);
                // Both call kinds share this layout and differ only in the keyword; package calc,
                // function sum and args [n] give "call calc:sum(", n, ")".
                add(parts, ("CALL".equals(kind) ? "call " : "start ")
                        + ((MapValue) terminator.getOrThrow("pkgID")).getOrThrow("name") + ":"
                        + name(terminator.getOrThrow("name")) + "(");
                addOperands(parts, (ArrayValue) terminator.getOrThrow("args"));
                add(parts, ")");
                break;
            case "BRANCH":
                // The condition operand stays a separate part so it reaches emitOp, while both
                // target ids are folded into one trailing string.
                add(parts, "branch ", terminator.getOrThrow("op"), " [true:" + id(terminator.getOrThrow("trueBB"))
                        + ", false:" + id(terminator.getOrThrow("falseBB")) + "]");
                break;
            case "RETURN":
                add(parts, "return");
                break;
            case "PANIC":
                add(parts, "panic ", terminator.getOrThrow("errorOp"));
                break;
            case "WAIT":
                addLhs(parts, terminator);
                add(parts, "wait ");
                addOperands(parts, (ArrayValue) terminator.getOrThrow("exprList"));
                break;
            case "WAIT_ALL":
                addLhs(parts, terminator);
                add(parts, "wait {");
                ArrayValue keys = (ArrayValue) terminator.getOrThrow("keys");
                // valueExprs is read at each key's index, so it must hold at least as many entries
                // as keys.
                ArrayValue values = (ArrayValue) terminator.getOrThrow("valueExprs");
                for (long i = 0L; i < keys.size(); i++) {
                    // Keys ["a", "b"] with values [%1, %2] give "wait {", "a: ", %1, ", b: ", %2,
                    // "}".
                    add(parts, (i > 0L ? ", " : "") + keys.getString(i) + ": ", values.getRefValue(i));
                }
                add(parts, "}");
                break;
            case "FP_CALL":
                addLhs(parts, terminator);
                // isAsync is read with get, so a missing or false flag adds an empty string
                // instead of "start ".
                add(parts, Boolean.TRUE.equals(terminator.get("isAsync")) ? "start " : "", terminator.getOrThrow("fp"), "(");
                addOperands(parts, (ArrayValue) terminator.getOrThrow("args"));
                add(parts, ")");
                break;
            case "WK_RECEIVE":
                addLhs(parts, terminator);
                add(parts, "<- " + name(terminator.getOrThrow("channelName")));
                break;
            case "WK_SEND":
                addLhs(parts, terminator);
                // The data operand is its own part; operand %2 sent on channel c gives %2, " ->
                // c".
                add(parts, terminator.getOrThrow("dataOp"), " -> " + name(terminator.getOrThrow("channelName")));
                break;
            case "FLUSH":
                addLhs(parts, terminator);
                // Channel names are plain text, so they are joined into a single string part;
                // channels x and y give "flush x, y".
                StringBuilder channels = new StringBuilder("flush ");
                ArrayValue details = (ArrayValue) terminator.getOrThrow("channels");
                for (long i = 0L; i < details.size(); i++) {
                    channels.append(i > 0L ? ", " : "").append(((MapValue) details.getRefValue(i)).getOrThrow("name"));
                }
                add(parts, channels.toString());
                break;
            case "LOCK":
            case "UNLOCK":
                // The lower-cased kind gives the keyword, and the kind also picks whether lockBB
                // or unlockBB is the target.
                add(parts, kind.toLowerCase() + " "
                        + name(((MapValue) terminator.getOrThrow("globalVar")).getOrThrow("name")) + " -> "
                        + id(terminator.getOrThrow("LOCK".equals(kind) ? "lockBB" : "unlockBB")));
                break;
            default:
                // Any other kind prints its raw kind string.
                add(parts, kind);
                break;
        }
        // The thenBB suffix depends on the key being present, not on the kind, so any terminator
        // carrying thenBB ends with " -> " and that block's id.
        if (terminator.containsKey("thenBB")) {
            add(parts, " -> " + id(terminator.getOrThrow("thenBB")));
        }
        add(parts, ";\n");
        return parts;
    }

    public void emitTerminal(Strand strand, MapValue terminator, boolean terminatorSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue operandEmitter = null;
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        // On resume, the saved terminator and tabs overwrite the arguments, so the frame decides
        // what is printed.
        if (strand.resumeIndex > 0) {
            TerminalEmitter_emitTerminalFrame frame = (TerminalEmitter_emitTerminalFrame) strand.frames[--strand.resumeIndex];
            terminator = frame._1;
            terminatorSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            operandEmitter = frame._4;
            parts = frame._13;
            index = frame._14;
            state = frame.state;
        }
        // This runs after the restore, so on resume the saved tabsSet flag decides whether tabs
        // falls back to "".
        if (!tabsSet) {
            tabs = "";
        }
        suspend:
        while (true) {
            // The cases fall through. State 0 builds the parts and the emitter and then runs into
            // state 1, and state 1 then runs into the printing loop of state 2.
            switch (state) {
                case 0:
                    parts = parts(terminator, tabs);
                    operandEmitter = new OperandEmitter((org.ballerinalang.jvm.types.BObjectType) ___init.$type$OperandEmitter);
                case 1:
                    // The state is set before the call, so a yield inside __init saves state 1 and
                    // the resume calls __init on the same emitter again.
                    state = 1;
                    operandEmitter.call(strand, "__init", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // The index resets only after __init has finished; resuming in state 2 keeps
                    // the saved index.
                    index = 0L;
                case 2:
                    state = 2;
                    if (index >= parts.size()) {
                        // Once every part is printed, the method returns without pushing a frame.
                        return;
                    }
                    Object part = parts.getRefValue(index);
                    if (part instanceof String) {
                        // A string part is wrapped in a one-element parts list, which is the form
                        // print takes.
                        bir_emitter.print(strand, TypeEmitter.parts(part), true);
                    } else {
                        operandEmitter.call(strand, "emitOp", new Object[] {part, true, tabs, false});
                    }
                    // The index advances only after a print or emit that did not yield, so the
                    // resume repeats the part that yielded.
                    if (strand.yield) {
                        break suspend;
                    }
                    index = index + 1L;
                    continue;
                default:
                    // A restored state other than 0 to 2 is saved again unchanged.
                    break suspend;
            }
        }
        // Every local, including both set flags, is stored so that the popping code at the top can
        // rebuild the exact point of suspension.
        TerminalEmitter_emitTerminalFrame frame = new TerminalEmitter_emitTerminalFrame();
        frame._1 = terminator;
        frame._syn0 = terminatorSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._4 = operandEmitter;
        frame._13 = parts;
        frame._14 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand);
                return null;
            case "emitTerminal":
                // args[1] and args[3] are unboxed into booleans, so a null in either slot throws
                // NullPointerException.
                this.emitTerminal(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String name) {
        // The object has no fields, so every name throws.
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public void set(String name, Object value) {
        // checkFieldUpdate runs first, and the method then throws for every name.
        checkFieldUpdate(name, value);
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
