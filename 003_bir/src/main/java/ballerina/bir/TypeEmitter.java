/*
 * Prints a BIR type value by splitting it into parts: strings print as they are, and every other
 * part is printed by calling emitType again through call. emitType matches the value's exact type
 * and either builds the parts itself or passes the value to a dedicated emit method. Each of those
 * builds its parts once, moves from state 0 to 1, and hands them to emitParts. On a yield, the
 * innermost method pushes its frame first and each caller pushes on top, so on resume the
 * outermost pops first and each nested call then finds its own frame on top.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Prints BIR types as text through bir_emitter.print. A simple type prints its name; a named
 * record, object or finite type nested in another type prints its name; emitRecordType and
 * emitObjectType print the body of one, its members on lines of their own indented by tabs.
 */
public class TypeEmitter extends AbstractObjectValue implements ObjectValue {

    public TypeEmitter(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    /**
     * Cancellation is checked before any frame is popped, so a cancelled strand throws with its
     * frame stack unchanged.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object saved = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter___initFrame frame = (TypeEmitter___initFrame) strand.frames[--strand.resumeIndex];
            saved = frame._1;
            state = frame.state;
        }
        // States 0 to 3 return at once; any other state gets a new frame holding the restored
        // values, so it stays on the stack.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                TypeEmitter___initFrame frame = new TypeEmitter___initFrame();
                frame._1 = saved;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
        }
    }

    /**
     * The parts to print, in order: a string is printed, anything else is emitted as a type.
     */
    static ArrayValue parts(Object... items) {
        // Items are appended at the end in argument order, so the order of the arguments is the
        // order in which they print; calling this with no items gives an empty list to fill later.
        ArrayValue parts = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeAny, (int) 4294967295L), -1L);
        for (Object item : items) {
            Lists.add(parts, parts.size(), item);
        }
        return parts;
    }

    /**
     * Whether the value is a record of that type itself (the type records are open, so a test of
     * their shape would let most of them through).
     */
    static boolean isType(Object value, org.ballerinalang.jvm.types.BType type) {
        // A null or any value that is not a MapValue gives false before the type is compared.
        return value instanceof MapValue && ((MapValue) value).getType().isSameType(type);
    }

    /**
     * Prints the parts from index on; gives the index reached, which is the index of the part whose
     * print or emit yielded when the strand yields.
     */
    long emitParts(Strand strand, ArrayValue parts, long index, String tabs) {
        // The loop counter is the index parameter itself, so a resume that passes a saved index
        // skips the parts already printed. For example, parts "map<", T, ">" that yield while
        // emitting T return 1, and the next run starts again at T.
        for (; index < parts.size(); index++) {
            Object part = parts.getRefValue(index);
            if (part instanceof String) {
                bir_emitter.print(strand, parts((String) part), true);
            } else {
                // Nested types go through call like any other method, with tabs passed on and
                // tabsSet true, so the nested emitter keeps the indentation it was given.
                this.call(strand, "emitType", new Object[] {part, true, tabs, true});
            }
            if (strand.yield) {
                return index;
            }
        }
        return index;
    }

    /**
     * Any type: simple types and names directly, the others through their emitter.
     */
    public void emitType(Strand strand, Object bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (!tabsSet) {
            tabs = "";
        }
        long index = 0L;
        // Only the part index survives a yield here. The branch below is chosen again from bType
        // on every call, so a resume must pass the same bType. A form handled by its own method
        // does not use this index, because that method's frame carries its own progress.
        if (strand.resumeIndex > 0) {
            index = ((TypeEmitter_emitTypeFrame) strand.frames[--strand.resumeIndex])._0;
        }
        String method = null;
        ArrayValue parts = null;
        if (bType == null || bType instanceof String) {
            // Null prints "()" and a plain string prints as itself.
            parts = parts(bType == null ? "()" : (String) bType);
        } else if (isType(bType, ___init.$type$BArrayType)) {
            method = "emitArrayType";
        } else if (isType(bType, ___init.$type$BMapType)) {
            method = "emitMapType";
        } else if (isType(bType, ___init.$type$BTableType)) {
            method = "emitTableType";
        } else if (isType(bType, ___init.$type$BFutureType)) {
            method = "emitFutureType";
        } else if (isType(bType, ___init.$type$BTupleType)) {
            method = "emitTupleType";
        } else if (isType(bType, ___init.$type$BInvokableType)) {
            method = "emitInvokableType";
        } else if (isType(bType, ___init.$type$BErrorType)) {
            method = "emitErrorType";
        } else if (isType(bType, ___init.$type$BRecordType) || isType(bType, ___init.$type$BObjectType)) {
            // A named record or object prints only its name; an empty name is what makes the full
            // body print through emitRecordType or emitObjectType.
            String name = (String) ((MapValue) ((MapValue) bType).getOrThrow("name")).getOrThrow("value");
            if (name.isEmpty()) {
                method = isType(bType, ___init.$type$BRecordType) ? "emitRecordType" : "emitObjectType";
            } else {
                parts = parts(name);
            }
        } else if (isType(bType, ___init.$type$BFiniteType)) {
            parts = parts((String) ((MapValue) ((MapValue) bType).getOrThrow("name")).getOrThrow("value"));
        } else if (isType(bType, ___init.$type$BUnionType)) {
            // Members are separated by "|"; members [int, string] give the parts int, "|", string,
            // each of which is emitted as a type.
            ArrayValue members = (ArrayValue) ((MapValue) bType).getOrThrow("members");
            parts = parts();
            for (long i = 0L; i < members.size(); i++) {
                if (i > 0L) {
                    Lists.add(parts, parts.size(), "|");
                }
                Lists.add(parts, parts.size(), members.getRefValue(i));
            }
        } else if (isType(bType, ___init.$type$BStreamType)) {
            parts = parts("stream<", ((MapValue) bType).getOrThrow("sConstraint"), ">");
        } else if (isType(bType, ___init.$type$BServiceType)) {
            // A service type prints only the keyword, with no members.
            parts = parts("service");
        } else {
            // Any value not matched above, including a map of another type, prints "self".
            parts = parts("self");
        }
        if (method != null) {
            // The chosen method handles its own resume frame; the values passed match its
            // five-argument form.
            this.call(strand, method, new Object[] {bType, true, tabs, true});
        } else {
            index = emitParts(strand, parts, index, tabs);
        }
        // This frame is pushed after any frame the callee pushed, so on resume this method pops
        // first and the callee then finds its own frame on top.
        if (strand.yield) {
            TypeEmitter_emitTypeFrame frame = new TypeEmitter_emitTypeFrame();
            frame._0 = index;
            strand.frames[strand.resumeIndex++] = frame;
        }
    }

    public void emitArrayType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitArrayTypeFrame frame = (TypeEmitter_emitArrayTypeFrame) strand.frames[--strand.resumeIndex];
            // The restored values overwrite the arguments, so the frame, not the caller, decides
            // what is printed.
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._3;
            index = frame._4;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        // The parts are built only in state 0; in state 1 they come back from the frame, so the
        // element type is not read again.
        if (state == 0) {
            // A negative size prints "[]" and any other size prints in brackets; eType T with size
            // 3 gives T, "[3]", and size -1 gives T, "[]".
            long size = TypeChecker.anyToInt(bType.getOrThrow("size"));
            parts = parts(bType.getOrThrow("eType"), size < 0L ? "[]" : "[" + size + "]");
            state = 1;
        }
        // A yield returns the index of the part that yielded; without a yield the method returns
        // and pushes nothing.
        index = emitParts(strand, parts, index, tabs);
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitArrayTypeFrame frame = new TypeEmitter_emitArrayTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._3 = parts;
        frame._4 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void emitMapType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitMapTypeFrame frame = (TypeEmitter_emitMapTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._3;
            index = frame._4;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            // The constraint is a nested type part; constraint T gives "map<", T, ">".
            parts = parts("map<", bType.getOrThrow("constraint"), ">");
            state = 1;
        }
        index = emitParts(strand, parts, index, tabs);
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitMapTypeFrame frame = new TypeEmitter_emitMapTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._3 = parts;
        frame._4 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void emitTableType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitTableTypeFrame frame = (TypeEmitter_emitTableTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._3;
            index = frame._4;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            // The constraint is a nested type part; tConstraint T gives "table<", T, ">".
            parts = parts("table<", bType.getOrThrow("tConstraint"), ">");
            state = 1;
        }
        index = emitParts(strand, parts, index, tabs);
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitTableTypeFrame frame = new TypeEmitter_emitTableTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._3 = parts;
        frame._4 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void emitFutureType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitFutureTypeFrame frame = (TypeEmitter_emitFutureTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._3;
            index = frame._4;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            // The return type is a nested type part; returnType T gives "future<", T, ">".
            parts = parts("future<", bType.getOrThrow("returnType"), ">");
            state = 1;
        }
        index = emitParts(strand, parts, index, tabs);
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitFutureTypeFrame frame = new TypeEmitter_emitFutureTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._3 = parts;
        frame._4 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void emitErrorType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitErrorTypeFrame frame = (TypeEmitter_emitErrorTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._3;
            index = frame._4;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            // Reason type R and detail type D give "error<", R, ", ", D, ">", with both types
            // emitted as nested parts.
            parts = parts("error<", bType.getOrThrow("reasonType"), ", ", bType.getOrThrow("detailType"), ">");
            state = 1;
        }
        index = emitParts(strand, parts, index, tabs);
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitErrorTypeFrame frame = new TypeEmitter_emitErrorTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._3 = parts;
        frame._4 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * "[" the member types, separated by ", ", "]".
     */
    public void emitTupleType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitTupleTypeFrame frame = (TypeEmitter_emitTupleTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            // This frame keeps its parts and index in _5 and _6, not the _3 and _4 used by the
            // other emitters, so a change to either side must keep both in step.
            parts = frame._5;
            index = frame._6;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            parts = parts("[");
            // Member types [A, B] give "[", A, ", ", B, "]"; an empty tuple prints "[]".
            addList(parts, (ArrayValue) bType.getOrThrow("tupleTypes"));
            Lists.add(parts, parts.size(), "]");
            state = 1;
        }
        index = emitParts(strand, parts, index, tabs);
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitTupleTypeFrame frame = new TypeEmitter_emitTupleTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._5 = parts;
        frame._6 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Adds ", " only between items, so one item adds just itself and an empty list adds nothing.
     */
    private static void addList(ArrayValue parts, ArrayValue items) {
        for (long i = 0L; i < items.size(); i++) {
            if (i > 0L) {
                Lists.add(parts, parts.size(), ", ");
            }
            Lists.add(parts, parts.size(), items.getRefValue(i));
        }
    }

    /**
     * "function (" the parameter types ") returns " the return type.
     */
    public void emitInvokableType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitInvokableTypeFrame frame = (TypeEmitter_emitInvokableTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._3;
            index = frame._4;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            // Parameters [A, B] and return type R give "function (", A, ", ", B, ") returns ", R;
            // with no parameters it prints "function () returns R".
            parts = parts("function (");
            addList(parts, (ArrayValue) bType.getOrThrow("paramTypes"));
            Lists.add(parts, parts.size(), ") returns ");
            Lists.add(parts, parts.size(), bType.getOrThrow("retType"));
            state = 1;
        }
        index = emitParts(strand, parts, index, tabs);
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitInvokableTypeFrame frame = new TypeEmitter_emitInvokableTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._3 = parts;
        frame._4 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * "record {", a line "<type> <name>;" per field, "}"; each field is checked to be a record
     * field.
     */
    public void emitRecordType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitRecordTypeFrame frame = (TypeEmitter_emitRecordTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._3;
            index = frame._4;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            parts = parts("record {\n");
            ArrayValue fields = (ArrayValue) bType.getOrThrow("fields");
            for (long i = 0L; i < fields.size(); i++) {
                // Each field goes through type_narrower.getRecordField before its parts are added.
                MapValue field = type_narrower.getRecordField(strand, fields.getRefValue(i), true);
                // A yield during the lookup stops the loop; the parts built so far are only saved,
                // never printed.
                if (strand.yield) {
                    break;
                }
                addMember(parts, tabs, field, "typeValue", "");
            }
            // The closing brace goes at the caller's indent while members get one more tab. For
            // example, tabs "\t" gives member lines that start "\t\t" and a last part "\t}" with
            // no newline after it.
            Lists.add(parts, parts.size(), tabs + "}");
            // The state moves to 1 only when every field lookup finished without a yield, so a
            // state-0 resume rebuilds the whole list from the first field.
            if (!strand.yield) {
                state = 1;
            }
        }
        // In state 0 nothing prints and index 0 is saved. Nested types get one extra tab, so an
        // unnamed record inside this body indents one level deeper.
        index = state == 0 ? 0L : emitParts(strand, parts, index, tabs + "\t");
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitRecordTypeFrame frame = new TypeEmitter_emitRecordTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._3 = parts;
        frame._4 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Adds three parts per member. With tabs "\t", typeValue int, name x and an empty prefix, the
     * parts are "\t\t", int and " x;\n".
     */
    private static void addMember(ArrayValue parts, String tabs, MapValue member, String typeField, String prefix) {
        Lists.add(parts, parts.size(), tabs + "\t" + prefix);
        Lists.add(parts, parts.size(), member.getOrThrow(typeField));
        Lists.add(parts, parts.size(), " " + ((MapValue) member.getOrThrow("name")).getOrThrow("value") + ";\n");
    }

    /**
     * "object {", a line "<type> <name>;" per field and "function <name> <type>;" per attached
     * function, "}".
     */
    public void emitObjectType(Strand strand, MapValue bType, boolean bTypeSet, String tabs, boolean tabsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue parts = null;
        long index = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            TypeEmitter_emitObjectTypeFrame frame = (TypeEmitter_emitObjectTypeFrame) strand.frames[--strand.resumeIndex];
            bType = frame._1;
            bTypeSet = frame._syn0;
            tabs = frame._2;
            tabsSet = frame._syn1;
            parts = frame._7;
            index = frame._8;
            state = frame.state;
        }
        if (!tabsSet) {
            tabs = "";
        }
        if (state == 0) {
            // isAbstract is read with get, so a missing or false flag prints a plain "object {".
            parts = parts(Boolean.TRUE.equals(bType.get("isAbstract")) ? "abstract object {\n" : "object {\n");
            ArrayValue fields = (ArrayValue) bType.getOrThrow("fields");
            for (long i = 0L; i < fields.size(); i++) {
                // Object fields are added directly, without the getRecordField lookup used for
                // records, so building these parts has no yield check and state always reaches 1.
                addMember(parts, tabs, (MapValue) fields.getRefValue(i), "typeValue", "");
            }
            ArrayValue functions = (ArrayValue) bType.getOrThrow("attachedFunctions");
            for (long i = 0L; i < functions.size(); i++) {
                MapValue function = (MapValue) functions.getRefValue(i);
                // A function named foo gives the part "\tfunction foo " (after the caller's tabs),
                // then its funcType emitted as a nested type, then ";\n".
                Lists.add(parts, parts.size(), tabs + "\tfunction "
                        + ((MapValue) function.getOrThrow("name")).getOrThrow("value") + " ");
                Lists.add(parts, parts.size(), function.getOrThrow("funcType"));
                Lists.add(parts, parts.size(), ";\n");
            }
            Lists.add(parts, parts.size(), tabs + "}");
            state = 1;
        }
        index = emitParts(strand, parts, index, tabs + "\t");
        if (!strand.yield) {
            return;
        }
        TypeEmitter_emitObjectTypeFrame frame = new TypeEmitter_emitObjectTypeFrame();
        frame._1 = bType;
        frame._syn0 = bTypeSet;
        frame._2 = tabs;
        frame._syn1 = tabsSet;
        frame._7 = parts;
        frame._8 = index;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand);
                return null;
            case "emitType":
                // emitType receives args[0] without a cast because it accepts null, strings and
                // maps; the other methods cast it to MapValue.
                this.emitType(strand, args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitArrayType":
                this.emitArrayType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitErrorType":
                this.emitErrorType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitFutureType":
                this.emitFutureType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitInvokableType":
                this.emitInvokableType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitMapType":
                this.emitMapType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitObjectType":
                this.emitObjectType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitRecordType":
                this.emitRecordType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitTableType":
                this.emitTableType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "emitTupleType":
                this.emitTupleType(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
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
