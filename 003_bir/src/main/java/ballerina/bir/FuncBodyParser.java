/*
 * Turns the binary form of a function body into model records: parseBB reads one block by taking
 * an id, a count of instructions read one at a time through parseInstruction, and a terminator
 * from parseTerminator, while parseEE reads error entries. The instruction and terminator readers
 * read each operand through parseVarRef, which resolves a name to a declaration through getDecl in
 * the local or module map; NEW_INSTANCE instead resolves a type definition by index through
 * findTypeDef. The four fields set by __init are the shared state that every reader consults
 * through get. Methods run on a strand and can suspend. All but parseVarRef and parseTerminator
 * set a state before each step that may yield, and on a yield push a frame of their locals onto
 * strand.frames and return null, so a later call with resumeIndex above zero pops that frame and
 * repeats the pending step.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.MapUtils;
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
 * Reads the body of a function: its blocks with their instructions and terminators, and its error
 * entries. An operand names a variable declared in the function (localVarMap) or the module
 * (globalVarMap); a block is named by its id and resolved by the reader of the model.
 */
public class FuncBodyParser extends AbstractObjectValue implements ObjectValue {

    /**
     * The binary reader. Every read of ids, counts, types, booleans and positions goes through its
     * call method by method name, and each such read is followed here by a strand.yield check.
     */
    ObjectValue reader;
    /**
     * Declarations of the function's variables, keyed by name. getDecl looks here for any scope
     * other than GLOBAL_SCOPE, which covers operands of scope 1.
     */
    MapValue localVarMap;
    /**
     * Declarations of the module's variables, keyed by name. They are used for operands of scope 2
     * and for the variable named by LOCK and UNLOCK.
     */
    MapValue globalVarMap;
    /**
     * The module's type definitions in index order. findTypeDef indexes into this list for the
     * int32 index that NEW_INSTANCE carries.
     */
    ArrayValue typeDefs;

    /** The instruction kinds by their tag in the binary. */
    static final String[] INSTRUCTION_KINDS = {null, "MOVE", "CONST_LOAD", "NEW_MAP", "MAP_STORE", "MAP_LOAD",
            "NEW_ARRAY", "ARRAY_STORE", "ARRAY_LOAD", "NEW_ERROR", "TYPE_CAST", "IS_LIKE", "TYPE_TEST", "NEW_INSTANCE",
            "OBJECT_STORE", "OBJECT_LOAD", "FP_LOAD", "NEW_TABLE", "NEW_STREAM", "NEW_TYPEDESC", "NEW_XML_ELEMENT",
            "NEW_XML_QNAME", "NEW_STRING_XML_QNAME", "XML_SEQ_STORE", "NEW_XML_TEXT", "NEW_XML_COMMENT", "NEW_XML_PI",
            "XML_ATTRIBUTE_STORE", "XML_ATTRIBUTE_LOAD", "XML_LOAD_ALL", "XML_LOAD", "TYPEOF", "NOT", "NEGATE", "ADD",
            "SUB", "MUL", "DIV", "MOD", "EQUAL", "NOT_EQUAL", "GREATER_THAN", "GREATER_EQUAL", "LESS_THAN",
            "LESS_EQUAL", "REF_EQUAL", "REF_NOT_EQUAL", "CLOSED_RANGE", "ANNOT_ACCESS", "BITWISE_AND", "BITWISE_OR",
            "BITWISE_XOR", "BITWISE_LEFT_SHIFT", "BITWISE_RIGHT_SHIFT", "BITWISE_UNSIGNED_RIGHT_SHIFT"};

    /** The first binary operation's tag; the ones after it are binary operations too. */
    static final long FIRST_BINARY_OP = 34L;

    /** The terminator kinds by their tag in the binary. */
    static final String[] TERMINATOR_KINDS = {null, "GOTO", "CALL", "BRANCH", "RETURN", "ASYNC_CALL", "PANIC", "WAIT",
            "FP_CALL", "WK_RECEIVE", "WK_SEND", "FLUSH", "LOCK", "UNLOCK", "WAIT_ALL"};

    /**
     * Creates an instance of the object type. The four fields stay null until __init stores them,
     * and the parse methods read them through get, so __init has to run first.
     */
    public FuncBodyParser(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    /**
     * Wraps a plain string in a Name record under "value". It is used for block ids, the interim
     * block id, parameter names, function names and channel names of terminators.
     */
    private static MapValue newName(String value) {
        MapValue name = new Name(___init.$type$Name);
        MapUtils.handleMapStore(name, "value", value);
        return name;
    }

    /**
     * Makes an empty list for items added later with Lists.add. Its members may be the element
     * type or nil, so a nil operand from parseVarRef can be stored. The size argument (int)
     * 4294967295L is -1 as an int.
     */
    private static ArrayValue newList(org.ballerinalang.jvm.types.BType elementType) {
        org.ballerinalang.jvm.types.BType[] members = {elementType, BTypes.typeNull};
        return new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(
                new org.ballerinalang.jvm.types.BUnionType(members), (int) 4294967295L), -1L);
    }

    /**
     * A record of an instruction kind read by parseInstruction's table: the record, the field of
     * the type ref that comes first (or null), and the operand fields in the order they are read.
     */
    private static Object[] instructionShape(long tag) {
        // Each call builds a fresh record in shape[0], so a caller takes that record only once per
        // instruction. Tags handled by their own readers (field accesses, 2, 16, 17 and binary
        // operations) fall to null, and so do unknown tags.
        switch ((int) tag) {
            case 1:
                return new Object[] {new Move(___init.$type$Move), null, new String[] {"lhsOp", "rhsOp"}};
            case 3:
                return new Object[] {new NewMap(___init.$type$NewMap), "typeValue", new String[] {"lhsOp"}};
            case 6:
                return new Object[] {new NewArray(___init.$type$NewArray), "typeValue", new String[] {"lhsOp", "sizeOp"}};
            case 9:
                return new Object[] {new NewError(___init.$type$NewError), "typeValue",
                        new String[] {"lhsOp", "reasonOp", "detailsOp"}};
            case 10:
                return new Object[] {new TypeCast(___init.$type$TypeCast), "castType", new String[] {"lhsOp", "rhsOp"}};
            case 11:
                return new Object[] {new IsLike(___init.$type$IsLike), "typeValue", new String[] {"lhsOp", "rhsOp"}};
            case 12:
                return new Object[] {new TypeTest(___init.$type$TypeTest), "typeValue", new String[] {"lhsOp", "rhsOp"}};
            // NEW_INSTANCE's type comes from an int32 index into typeDefs rather than from
            // readBType. parseInstruction reads it in states 15 and 16 and stores it under
            // "typeDef".
            case 13:
                return new Object[] {new NewInstance(___init.$type$NewInstance), "typeDef", new String[] {"lhsOp"}};
            case 18:
                return new Object[] {new NewStream(___init.$type$NewStream), "typeValue", new String[] {"lhsOp", "nameOp"}};
            case 19:
                return new Object[] {new NewTypeDesc(___init.$type$NewTypeDesc), "typeValue", new String[] {"lhsOp"}};
            case 20:
                return new Object[] {new NewXMLElement(___init.$type$NewXMLElement), null,
                        new String[] {"lhsOp", "startTagOp", "endTagOp", "defaultNsURIOp"}};
            case 21:
                return new Object[] {new NewXMLQName(___init.$type$NewXMLQName), null,
                        new String[] {"lhsOp", "localnameOp", "nsURIOp", "prefixOp"}};
            case 22:
                return new Object[] {new NewStringXMLQName(___init.$type$NewStringXMLQName), null,
                        new String[] {"lhsOp", "stringQNameOp"}};
            // XML_SEQ_STORE (23) and XML_LOAD_ALL (29) share the XMLAccess record. The kind name
            // that parseInstruction stores from INSTRUCTION_KINDS tells them apart.
            case 23:
            case 29:
                return new Object[] {new XMLAccess(___init.$type$XMLAccess), null, new String[] {"lhsOp", "rhsOp"}};
            case 24:
                return new Object[] {new NewXMLText(___init.$type$NewXMLText), null, new String[] {"lhsOp", "textOp"}};
            case 25:
                return new Object[] {new NewXMLComment(___init.$type$NewXMLComment), null, new String[] {"lhsOp", "textOp"}};
            case 26:
                return new Object[] {new NewXMLPI(___init.$type$NewXMLPI), null, new String[] {"lhsOp", "dataOp", "targetOp"}};
            // TYPEOF (31), NOT (32) and NEGATE (33) all build a UnaryOp with one result and one
            // operand, again told apart only by the stored kind name.
            case 31:
            case 32:
            case 33:
                return new Object[] {new UnaryOp(___init.$type$UnaryOp), null, new String[] {"lhsOp", "rhsOp"}};
            // When parseInstruction reaches here, the tag is none of the kinds it knows, and it
            // turns the null into a panic that names the tag.
            default:
                return null;
        }
    }

    /**
     * These are the tags of MAP_STORE, MAP_LOAD, ARRAY_STORE, ARRAY_LOAD, OBJECT_STORE,
     * OBJECT_LOAD, XML_ATTRIBUTE_STORE, XML_ATTRIBUTE_LOAD and XML_LOAD.
     * parseFieldAccessInstruction reads all of them with the same three operands.
     */
    private static boolean isFieldAccess(long tag) {
        return tag == 4L || tag == 5L || tag == 7L || tag == 8L || tag == 14L || tag == 15L || tag == 27L
                || tag == 28L || tag == 30L;
    }

    /**
     * Stores the reader, the two variable maps and the type definitions. Each argument comes with
     * a Set flag that is only carried in the frame and never tested.
     */
    public void __init(Strand strand, ObjectValue reader, boolean readerSet, MapValue localVarMap, boolean localVarMapSet,
                       MapValue globalVarMap, boolean globalVarMapSet, ArrayValue typeDefs, boolean typeDefsSet) {
        // This call and the cancel check open every public method here. A cancelled strand throws
        // before any field or read is touched.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        Object pending = null;
        int state = 0;
        // A positive resumeIndex means an earlier suspended call pushed a frame. The top one is
        // popped and its locals, including state, are restored before the switch picks the step.
        if (strand.resumeIndex > 0) {
            FuncBodyParser___initFrame frame = (FuncBodyParser___initFrame) strand.frames[--strand.resumeIndex];
            reader = frame._1;
            readerSet = frame._syn0;
            localVarMap = frame._2;
            localVarMapSet = frame._syn1;
            globalVarMap = frame._3;
            globalVarMapSet = frame._syn2;
            typeDefs = frame._4;
            typeDefsSet = frame._syn3;
            self = frame._5;
            pending = frame._17;
            state = frame.state;
        }
        // No step here can yield. State 0 stores the fields through set and falls through to
        // return; the frame code after the switch runs only for a state outside 0 to 3.
        switch (state) {
            case 0:
                self = this;
                self.set("reader", reader);
                self.set("localVarMap", localVarMap);
                self.set("globalVarMap", globalVarMap);
                self.set("typeDefs", typeDefs);
            case 1:
            case 2:
            case 3:
                return;
            default:
                break;
        }
        // Pushes the locals with state unchanged and moves resumeIndex up by one, the same tail
        // that every suspending method here uses.
        FuncBodyParser___initFrame frame = new FuncBodyParser___initFrame();
        frame._1 = reader;
        frame._syn0 = readerSet;
        frame._2 = localVarMap;
        frame._syn1 = localVarMapSet;
        frame._3 = globalVarMap;
        frame._syn2 = globalVarMapSet;
        frame._4 = typeDefs;
        frame._syn3 = typeDefsSet;
        frame._5 = self;
        frame._17 = pending;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A block: id ref, an int32 count and that many instructions, then the terminator. With
     * addInterimBB, a terminator that goes on in another block (thenBB) goes on in an added block
     * "<id>interim" instead, which only jumps there; the two blocks are given in that order.
     */
    public ArrayValue parseBB(Strand strand, boolean addInterimBB, boolean addInterimBBSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The locals live outside the switch so the frame can save them. Each one is restored on
        // resume before the switch jumps to the saved step.
        ObjectValue self = null;
        ObjectValue birReader = null;
        String id = null;
        long count = 0L;
        ArrayValue instructions = null;
        MapValue terminator = null;
        MapValue block = null;
        MapValue interimGoto = null;
        int state = 0;
        // Pops this method's frame. Any callee that yielded pushed its own frame earlier, so that
        // frame sits beneath this one and is popped when the callee is called again.
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseBBFrame frame = (FuncBodyParser_parseBBFrame) strand.frames[--strand.resumeIndex];
            addInterimBB = frame._1;
            addInterimBBSet = frame._syn0;
            self = frame._3;
            birReader = frame._4;
            id = frame._6;
            count = frame._11;
            instructions = frame._14;
            terminator = frame._31;
            block = frame._33;
            interimGoto = frame._34;
            state = frame.state;
        }
        // The labelled loop lets a step move to another state with continue, and lets any yield
        // leave through break suspend to save the frame.
        suspend:
        while (true) {
            switch (state) {
                // Runs on first entry only. It reads the reader field once and keeps it in a local
                // that the frame saves, so a resumed call skips this step.
                case 0:
                    self = this;
                    birReader = (ObjectValue) self.get("reader");
                case 1:
                    // state is set before each call that may yield, so the frame records which
                    // read to repeat when the method is resumed.
                    state = 1;
                    id = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // A count of zero or below gives a block with no instructions, since the loop
                    // below compares the list size against it.
                    count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    // The list is created only after the count is read. Resuming at state 3 keeps
                    // the list already filled by earlier passes instead of making a new one.
                    instructions = newList(___init.$type$Instruction);
                case 3:
                    state = 3;
                    // Each pass reads one instruction and loops back to state 3. With a count of
                    // 3, the block holds the results of three parseInstruction calls in order
                    // before the terminator is read.
                    if (instructions.size() < count) {
                        // If parseInstruction yields, its frame lies beneath this one. On resume
                        // this method pops first and then calls parseInstruction again, which pops
                        // the next frame.
                        MapValue instruction = (MapValue) self.call(strand, "parseInstruction", new Object[0]);
                        if (strand.yield) {
                            break suspend;
                        }
                        // Appends at the current end. Nothing is added on a yield, because the
                        // break comes before this line.
                        Lists.add(instructions, instructions.size(), instruction);
                        continue;
                    }
                case 4:
                    state = 4;
                    // The terminator is read only after the instruction loop ends, which matches
                    // the block's order in the binary.
                    terminator = (MapValue) self.call(strand, "parseTerminator", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // The block record is built only once the terminator is in hand. Without an
                    // interim block, the result is a one-item list.
                    block = new BasicBlock(___init.$type$BasicBlock);
                    MapUtils.handleMapStore(block, "id", newName(id));
                    MapUtils.handleMapStore(block, "instructions", instructions);
                    MapUtils.handleMapStore(block, "terminator", terminator);
                    // The interim block is skipped when it is not asked for, or when the
                    // terminator has no thenBB entry.
                    if (!addInterimBB || !terminator.containsKey("thenBB")) {
                        ArrayValue blocks = newList(___init.$type$BasicBlock);
                        Lists.add(blocks, 0L, block);
                        return blocks;
                    }
                case 5:
                    state = 5;
                    // The jump keeps the terminator's position and its original thenBB, so control
                    // still reaches the same block, one step later.
                    interimGoto = (MapValue) self.call(strand, "createGOTO",
                            new Object[] {terminator.getOrThrow("pos"), true, terminator.getOrThrow("thenBB"), true});
                    if (strand.yield) {
                        break suspend;
                    }
                    // The interim block gets an id and the jump, but no instructions entry. For a
                    // block with id "bb3", its id is "bb3interim".
                    MapValue interim = new BasicBlock(___init.$type$BasicBlock);
                    MapUtils.handleMapStore(interim, "id", newName(id + "interim"));
                    MapUtils.handleMapStore(interim, "terminator", interimGoto);
                    // A separate record with only the id stands for the interim block in thenBB,
                    // the same way parseBBRef names blocks, rather than pointing at the interim
                    // block itself.
                    MapValue interimRef = new BasicBlock(___init.$type$BasicBlock);
                    MapUtils.handleMapStore(interimRef, "id", newName(id + "interim"));
                    // Overwrites the thenBB that was just passed to createGOTO, so the original
                    // target survives only inside the interim jump.
                    MapUtils.handleMapStore(terminator, "thenBB", interimRef);
                    // Order matters: the original block comes first, then its interim block.
                    ArrayValue blocks = newList(___init.$type$BasicBlock);
                    Lists.add(blocks, 0L, block);
                    Lists.add(blocks, 1L, interim);
                    return blocks;
                default:
                    break suspend;
            }
        }
        // Reached only through break suspend. It saves every local and the state, then returns
        // null; while strand.yield is set, callers treat that null as no result.
        FuncBodyParser_parseBBFrame frame = new FuncBodyParser_parseBBFrame();
        frame._1 = addInterimBB;
        frame._syn0 = addInterimBBSet;
        frame._3 = self;
        frame._4 = birReader;
        frame._6 = id;
        frame._11 = count;
        frame._14 = instructions;
        frame._31 = terminator;
        frame._33 = block;
        frame._34 = interimGoto;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A block named by its id ref: a block with only the id set.
     */
    public MapValue parseBBRef(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue block = null;
        ObjectValue birReader = null;
        String id = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseBBRefFrame frame = (FuncBodyParser_parseBBRefFrame) strand.frames[--strand.resumeIndex];
            block = frame._1;
            birReader = frame._6;
            id = frame._8;
            state = frame.state;
        }
        // Only one read can yield here. The frame brings back the reader so that a resumed call
        // repeats readStringCpRef.
        switch (state) {
            case 0:
                birReader = (ObjectValue) this.get("reader");
            case 1:
                state = 1;
                id = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
                // The record holds only the id. The block it names is found elsewhere by that id.
                block = new BasicBlock(___init.$type$BasicBlock);
                MapUtils.handleMapStore(block, "id", newName(id));
                return block;
            default:
                break;
        }
        FuncBodyParser_parseBBRefFrame frame = new FuncBodyParser_parseBBRefFrame();
        frame._1 = block;
        frame._6 = birReader;
        frame._8 = id;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An error entry: the trapping block's id ref, then the operand that gets the error.
     */
    public MapValue parseEE(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue entry = null;
        ObjectValue self = null;
        MapValue trapBB = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseEEFrame frame = (FuncBodyParser_parseEEFrame) strand.frames[--strand.resumeIndex];
            entry = frame._1;
            self = frame._3;
            trapBB = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                self = this;
                // The entry is built once at state 0 and kept in the frame, so a resumed call
                // fills the same record.
                entry = new ErrorEntry(___init.$type$ErrorEntry);
            case 1:
                state = 1;
                // The trapping block is read as an id ref only, like every other block reference
                // here.
                trapBB = (MapValue) self.call(strand, "parseBBRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 2:
                state = 2;
                // The error operand comes after the block ref. Both fields are stored only after
                // neither read is pending, so a resumed entry is never half filled.
                MapValue errorOp = (MapValue) self.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(entry, "trapBB", trapBB);
                MapUtils.handleMapStore(entry, "errorOp", errorOp);
                return entry;
            default:
                break;
        }
        FuncBodyParser_parseEEFrame frame = new FuncBodyParser_parseEEFrame();
        frame._1 = entry;
        frame._3 = self;
        frame._4 = trapBB;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An instruction: int8 kind, position, then as the kind says. Constant loads, field accesses,
     * binary operations, function pointer loads and table creations have methods of their own; the
     * others are a type ref (for those with a type; for NEW_INSTANCE an int32 type definition
     * index) and their operands, the left-hand side first (see instructionShape). An unknown kind
     * panics.
     */
    public MapValue parseInstruction(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue pos = null;
        ObjectValue self = null;
        ObjectValue birReader = null;
        MapValue instruction = null;
        long kind = 0L;
        long operandIndex = 0L;
        Object type = null;
        long typeDefIndex = 0L;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseInstructionFrame frame = (FuncBodyParser_parseInstructionFrame) strand.frames[--strand.resumeIndex];
            pos = frame._1;
            self = frame._2;
            birReader = frame._3;
            instruction = frame._5;
            kind = frame._6;
            operandIndex = frame._10;
            type = frame._11;
            typeDefIndex = frame._17;
            state = frame.state;
        }
        // On resume, the shape is rebuilt from the saved kind only for its field names. The fresh
        // record in shape[0] is dropped and the saved instruction is kept. A null instruction
        // means no shape was chosen yet.
        Object[] shape = instruction == null ? null : instructionShape(kind);
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    birReader = (ObjectValue) self.get("reader");
                case 1:
                    state = 1;
                    // The kind is one signed byte, read before anything else in the instruction.
                    kind = TypeChecker.anyToInt(birReader.call(strand, "readInt8", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // The position is read for every kind before dispatch. It is then passed to
                    // the kind-specific readers or stored on the record built here.
                    pos = (MapValue) birReader.call(strand, "readPosition", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // Binary operations are tags 34 to 54, from ADD to
                    // BITWISE_UNSIGNED_RIGHT_SHIFT. Tag 55 and above fail the length test and end
                    // at the panic below.
                    if (kind >= FIRST_BINARY_OP && kind < INSTRUCTION_KINDS.length) {
                        state = 10;
                    } else if (isFieldAccess(kind)) {
                        state = 11;
                    } else if (kind == 2L) {
                        state = 12;
                    } else if (kind == 16L) {
                        state = 13;
                    } else if (kind == 17L) {
                        state = 14;
                    } else {
                        // Any other tag, including 0 and negative tags, must have a shape, or the
                        // instruction panics with its kind number.
                        shape = instructionShape(kind);
                        if (shape == null) {
                            throw BallerinaErrors.createError("instruction kind " + kind + " not supported.", (Object) null);
                        }
                        instruction = (MapValue) shape[0];
                        MapUtils.handleMapStore(instruction, "pos", pos);
                        // The kind name is the table entry at the tag; for example, tag 26 gives
                        // "NEW_XML_PI".
                        MapUtils.handleMapStore(instruction, "kind", INSTRUCTION_KINDS[(int) kind]);
                        // The operand index is reset here, once per instruction, and saved in the
                        // frame so a resume continues at the right operand.
                        operandIndex = 0L;
                        // Picks the next step: 15 reads NEW_INSTANCE's index, 20 reads a leading
                        // type ref, and 21 goes straight to the operands. The state is set before
                        // continue, so a yield in that step is saved with it.
                        state = kind == 13L ? 15 : shape[1] != null ? 20 : 21;
                    }
                    continue;
                // States 10 to 14 hand the rest of the instruction to another reader and return
                // its record as is. They already hold their state, so a yield repeats the same
                // delegation.
                case 10:
                    instruction = (MapValue) self.call(strand, "parseBinaryOpInstruction", new Object[] {kind, true, pos, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    return instruction;
                case 11:
                    instruction = (MapValue) self.call(strand, "parseFieldAccessInstruction", new Object[] {kind, true, pos, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    return instruction;
                case 12:
                    instruction = (MapValue) self.call(strand, "parseConstantLoadInstruction", new Object[] {pos, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    return instruction;
                case 13:
                    instruction = (MapValue) self.call(strand, "parseFpLoadInstruction", new Object[] {pos, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    return instruction;
                case 14:
                    instruction = (MapValue) self.call(strand, "parseNewTableInstruction", new Object[] {pos, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    return instruction;
                case 15:
                    // The int32 index is read without setting state again, since state is already
                    // 15 from the dispatch.
                    typeDefIndex = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                case 16:
                    state = 16;
                    // findTypeDef panics for an index outside typeDefs. Otherwise it gives the
                    // narrowed definition stored below.
                    type = self.call(strand, "findTypeDef", new Object[] {typeDefIndex, true});
                    if (strand.yield) {
                        break suspend;
                    }
                    // Stores the definition under "typeDef", the field the NEW_INSTANCE shape
                    // names, then moves on to the operands.
                    MapUtils.handleMapStore(instruction, (String) shape[1], type);
                    state = 21;
                    continue;
                case 20:
                    // Kinds whose shape names a type field read a type ref here. State is already
                    // 20 from the dispatch.
                    type = birReader.call(strand, "readBType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    MapUtils.handleMapStore(instruction, (String) shape[1], type);
                // Reads one operand per pass in the shape's order. For NEW_ARRAY (tag 6) that
                // means a type ref, then lhsOp, then sizeOp, and the instruction returns once
                // operandIndex reaches 2.
                case 21:
                    state = 21;
                    String[] operands = (String[]) shape[2];
                    if (operandIndex >= operands.length) {
                        return instruction;
                    }
                    // The operand may be nil when parseVarRef reads scope 0. It is stored as is.
                    Object operand = self.call(strand, "parseVarRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    MapUtils.handleMapStore(instruction, operands[(int) operandIndex], operand);
                    // The index advances only after the store, so a yield makes the next call
                    // retry the same operand field.
                    operandIndex = operandIndex + 1L;
                    continue;
                default:
                    break suspend;
            }
        }
        // Saves kind, operand index and the partly filled instruction, which lets the shape above
        // be rebuilt and the record kept on resume.
        FuncBodyParser_parseInstructionFrame frame = new FuncBodyParser_parseInstructionFrame();
        frame._1 = pos;
        frame._2 = self;
        frame._3 = birReader;
        frame._5 = instruction;
        frame._6 = kind;
        frame._10 = operandIndex;
        frame._11 = type;
        frame._17 = typeDefIndex;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A binary operation: the left-hand side, then the two operands.
     */
    public MapValue parseBinaryOpInstruction(Strand strand, long kind, boolean kindSet, MapValue pos, boolean posSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String kindName = null;
        MapValue instruction = null;
        MapValue lhsOp = null;
        MapValue rhsOp1 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseBinaryOpInstructionFrame frame =
                    (FuncBodyParser_parseBinaryOpInstructionFrame) strand.frames[--strand.resumeIndex];
            kind = frame._1;
            kindSet = frame._syn0;
            pos = frame._2;
            posSet = frame._syn1;
            kindName = frame._6;
            instruction = frame._151;
            lhsOp = frame._153;
            rhsOp1 = frame._156;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The name is looked up from the tag that parseInstruction passes; for example, 37
                // gives "DIV". The record is made once and kept across resumes.
                kindName = INSTRUCTION_KINDS[(int) kind];
                instruction = new BinaryOp(___init.$type$BinaryOp);
            case 1:
                state = 1;
                // The three operands come in a fixed order: the result first, then the left and
                // right operands.
                lhsOp = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 2:
                state = 2;
                rhsOp1 = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 3:
                state = 3;
                // Fields are stored only after all three operands are read, so a suspended
                // instruction has none of them set.
                MapValue rhsOp2 = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(instruction, "pos", pos);
                MapUtils.handleMapStore(instruction, "kind", kindName);
                MapUtils.handleMapStore(instruction, "lhsOp", lhsOp);
                MapUtils.handleMapStore(instruction, "rhsOp1", rhsOp1);
                MapUtils.handleMapStore(instruction, "rhsOp2", rhsOp2);
                return instruction;
            default:
                break;
        }
        FuncBodyParser_parseBinaryOpInstructionFrame frame = new FuncBodyParser_parseBinaryOpInstructionFrame();
        frame._1 = kind;
        frame._syn0 = kindSet;
        frame._2 = pos;
        frame._syn1 = posSet;
        frame._6 = kindName;
        frame._151 = instruction;
        frame._153 = lhsOp;
        frame._156 = rhsOp1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A constant load: type ref, left-hand side, then the value as the type says: an int, float or
     * byte ref, a string ref for a string or decimal, a boolean, nothing for (). Another type
     * panics.
     */
    public MapValue parseConstantLoadInstruction(Strand strand, MapValue pos, boolean posSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object type = null;
        ObjectValue birReader = null;
        MapValue instruction = null;
        MapValue lhsOp = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseConstantLoadInstructionFrame frame =
                    (FuncBodyParser_parseConstantLoadInstructionFrame) strand.frames[--strand.resumeIndex];
            pos = frame._1;
            posSet = frame._syn0;
            type = frame._2;
            birReader = frame._4;
            instruction = frame._7;
            lhsOp = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The reader and an empty record are taken once. Resumed calls keep both from the
                // frame.
                birReader = (ObjectValue) this.get("reader");
                instruction = new ConstantLoad(___init.$type$ConstantLoad);
            case 1:
                state = 1;
                // The type ref comes before the result operand and decides how the value is read
                // after it.
                type = birReader.call(strand, "readBType", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 2:
                state = 2;
                lhsOp = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 3:
                state = 3;
                Object value;
                // Types are matched by comparing the read type with fixed names, so only a type
                // equal to one of these strings is accepted. "()" reads nothing and leaves value
                // nil.
                if ("()".equals(type)) {
                    value = null;
                } else if ("boolean".equals(type)) {
                    value = birReader.call(strand, "readBoolean", new Object[0]);
                } else if ("int".equals(type)) {
                    value = birReader.call(strand, "readIntCpRef", new Object[0]);
                } else if ("float".equals(type)) {
                    value = birReader.call(strand, "readFloatCpRef", new Object[0]);
                } else if ("byte".equals(type)) {
                    value = birReader.call(strand, "readByteCpRef", new Object[0]);
                } else if ("string".equals(type) || "decimal".equals(type)) {
                    value = birReader.call(strand, "readStringCpRef", new Object[0]);
                } else {
                    // The panic comes after the type and the operand were read, and its message
                    // names the type.
                    throw BallerinaErrors.createError("constant of type " + type + " not supported.", (Object) null);
                }
                // One yield check covers all the value readers. The "()" case reads nothing, so it
                // cannot yield here.
                if (strand.yield) {
                    break;
                }
                // Only decimals are wrapped, in a Decimal record with the string under "value".
                // Every other value is stored as read.
                if ("decimal".equals(type)) {
                    MapValue decimal = new Decimal(___init.$type$Decimal);
                    MapUtils.handleMapStore(decimal, "value", value);
                    value = decimal;
                }
                MapUtils.handleMapStore(instruction, "pos", pos);
                MapUtils.handleMapStore(instruction, "kind", "CONST_LOAD");
                MapUtils.handleMapStore(instruction, "lhsOp", lhsOp);
                // typeValue keeps the type as read, so a decimal constant keeps the decimal type
                // beside its wrapped value.
                MapUtils.handleMapStore(instruction, "typeValue", type);
                MapUtils.handleMapStore(instruction, "value", value);
                return instruction;
            default:
                break;
        }
        FuncBodyParser_parseConstantLoadInstructionFrame frame = new FuncBodyParser_parseConstantLoadInstructionFrame();
        frame._1 = pos;
        frame._syn0 = posSet;
        frame._2 = type;
        frame._4 = birReader;
        frame._7 = instruction;
        frame._9 = lhsOp;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A field access (map, array, object and XML loads and stores): the left-hand side, the key
     * and the operand.
     */
    public Object parseFieldAccessInstruction(Strand strand, long kind, boolean kindSet, MapValue pos, boolean posSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String kindName = null;
        MapValue instruction = null;
        MapValue lhsOp = null;
        MapValue keyOp = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseFieldAccessInstructionFrame frame =
                    (FuncBodyParser_parseFieldAccessInstructionFrame) strand.frames[--strand.resumeIndex];
            kind = frame._1;
            kindSet = frame._syn0;
            pos = frame._2;
            posSet = frame._syn1;
            kindName = frame._6;
            instruction = frame._13;
            lhsOp = frame._16;
            keyOp = frame._19;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Tag names come from the same table; for example, tag 5 gives "MAP_LOAD" and tag
                // 30 gives "XML_LOAD".
                kindName = INSTRUCTION_KINDS[(int) kind];
                instruction = new FieldAccess(___init.$type$FieldAccess);
            case 1:
                state = 1;
                // The result comes first, then the key operand, then the value operand. This order
                // is the same for loads and stores.
                lhsOp = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 2:
                state = 2;
                keyOp = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 3:
                state = 3;
                MapValue rhsOp = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
                // Nothing is stored until all three operands are read.
                MapUtils.handleMapStore(instruction, "pos", pos);
                MapUtils.handleMapStore(instruction, "kind", kindName);
                MapUtils.handleMapStore(instruction, "lhsOp", lhsOp);
                MapUtils.handleMapStore(instruction, "keyOp", keyOp);
                MapUtils.handleMapStore(instruction, "rhsOp", rhsOp);
                return instruction;
            default:
                break;
        }
        FuncBodyParser_parseFieldAccessInstructionFrame frame = new FuncBodyParser_parseFieldAccessInstructionFrame();
        frame._1 = kind;
        frame._syn0 = kindSet;
        frame._2 = pos;
        frame._syn1 = posSet;
        frame._6 = kindName;
        frame._13 = instruction;
        frame._16 = lhsOp;
        frame._19 = keyOp;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A function pointer load: the left-hand side, the function's module id ref and name ref, its
     * return type ref, an int32 count and that many parameters (int8 kind, name ref, type ref),
     * then an int32 count and that many operands of closure maps.
     */
    public MapValue parseFpLoadInstruction(Strand strand, MapValue pos, boolean posSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue instruction = null;
        ObjectValue birReader = null;
        MapValue lhsOp = null;
        MapValue pkgId = null;
        String name = null;
        long paramCount = 0L;
        long closureCount = 0L;
        ArrayValue params = null;
        ArrayValue closureMaps = null;
        MapValue param = null;
        Object retType = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseFpLoadInstructionFrame frame =
                    (FuncBodyParser_parseFpLoadInstructionFrame) strand.frames[--strand.resumeIndex];
            pos = frame._1;
            posSet = frame._syn0;
            instruction = frame._2;
            birReader = frame._3;
            lhsOp = frame._4;
            pkgId = frame._5;
            name = frame._14;
            paramCount = frame._15;
            closureCount = frame._19;
            params = frame._20;
            closureMaps = frame._36;
            param = frame._30;
            retType = frame._28;
            state = frame.state;
        }
        suspend:
        while (true) {
            switch (state) {
                case 0:
                    // The reader and an empty FPLoad record are taken once and kept in the frame.
                    birReader = (ObjectValue) this.get("reader");
                    instruction = new FPLoad(___init.$type$FPLoad);
                case 1:
                    state = 1;
                    lhsOp = (MapValue) this.call(strand, "parseVarRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // The module id ref comes right after the result, then the function name ref
                    // and the return type.
                    pkgId = (MapValue) birReader.call(strand, "readModuleIDRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    // The return type is read before the parameters, although it is stored last.
                    retType = birReader.call(strand, "readBType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                case 5:
                    state = 5;
                    paramCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    // The parameter list is made after the count, so resuming in states 6 to 8
                    // keeps the parameters already read.
                    params = newList(___init.$type$VariableDcl);
                case 6:
                    state = 6;
                    // Once as many parameters as the count have been read, control moves to the
                    // closure count. A count of zero or below goes there at once.
                    if (params.size() >= paramCount) {
                        state = 9;
                        continue;
                    }
                    // Each parameter gets a fresh declaration, built before its first read and
                    // saved in the frame, so states 7 and 8 finish the same one.
                    param = new VariableDcl(___init.$type$VariableDcl);
                    long kindTag = TypeChecker.anyToInt(birReader.call(strand, "readInt8", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    // The int8 tag is turned into a kind by PackageParser.varKind before the name
                    // and type are read.
                    MapUtils.handleMapStore(param, "kind", PackageParser.varKind(kindTag));
                case 7:
                    state = 7;
                    String paramName = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    // The parameter name is stored as a Name record, not as a raw string.
                    MapUtils.handleMapStore(param, "name", newName(paramName));
                case 8:
                    state = 8;
                    Object paramType = birReader.call(strand, "readBType", new Object[0]);
                    if (strand.yield) {
                        break suspend;
                    }
                    MapUtils.handleMapStore(param, "typeValue", paramType);
                    // A parameter is appended only after all three parts. State 6 then tests the
                    // count again.
                    Lists.add(params, params.size(), param);
                    state = 6;
                    continue;
                case 9:
                    // State is already 9 from the parameter loop's end, so a yield here repeats
                    // this count read.
                    closureCount = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
                    if (strand.yield) {
                        break suspend;
                    }
                    closureMaps = newList(___init.$type$VarRef);
                case 10:
                    state = 10;
                    // Each closure map is one operand. With a count of 2, two parseVarRef results
                    // are appended before the record is filled.
                    if (closureMaps.size() < closureCount) {
                        Object closureMap = this.call(strand, "parseVarRef", new Object[0]);
                        if (strand.yield) {
                            break suspend;
                        }
                        Lists.add(closureMaps, closureMaps.size(), closureMap);
                        continue;
                    }
                    // All fields are stored at the end, with the function name wrapped as a Name
                    // record.
                    MapUtils.handleMapStore(instruction, "pos", pos);
                    MapUtils.handleMapStore(instruction, "kind", "FP_LOAD");
                    MapUtils.handleMapStore(instruction, "lhsOp", lhsOp);
                    MapUtils.handleMapStore(instruction, "pkgID", pkgId);
                    MapUtils.handleMapStore(instruction, "name", newName(name));
                    MapUtils.handleMapStore(instruction, "params", params);
                    MapUtils.handleMapStore(instruction, "closureMaps", closureMaps);
                    MapUtils.handleMapStore(instruction, "retType", retType);
                    return instruction;
                default:
                    break suspend;
            }
        }
        FuncBodyParser_parseFpLoadInstructionFrame frame = new FuncBodyParser_parseFpLoadInstructionFrame();
        frame._1 = pos;
        frame._syn0 = posSet;
        frame._2 = instruction;
        frame._3 = birReader;
        frame._4 = lhsOp;
        frame._5 = pkgId;
        frame._14 = name;
        frame._15 = paramCount;
        frame._19 = closureCount;
        frame._20 = params;
        frame._36 = closureMaps;
        frame._30 = param;
        frame._28 = retType;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A table creation: type ref, then the left-hand side and the operands of the columns, the
     * data and the key columns.
     */
    public MapValue parseNewTableInstruction(Strand strand, MapValue pos, boolean posSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object type = null;
        ObjectValue birReader = null;
        Object lhsOp = null;
        Object columnsOp = null;
        Object dataOp = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_parseNewTableInstructionFrame frame =
                    (FuncBodyParser_parseNewTableInstructionFrame) strand.frames[--strand.resumeIndex];
            posSet = frame._syn0;
            type = frame._2;
            birReader = frame._4;
            lhsOp = frame._6;
            columnsOp = frame._27;
            dataOp = frame._40;
            state = frame.state;
        }
        switch (state) {
            case 0:
                birReader = (ObjectValue) this.get("reader");
            case 1:
                state = 1;
                // The type ref is read first, before any operand.
                type = birReader.call(strand, "readBType", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 2:
                state = 2;
                // Four operands follow in a fixed order: result, columns, data and key columns.
                lhsOp = this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 3:
                state = 3;
                columnsOp = this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 4:
                state = 4;
                dataOp = this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 5:
                state = 5;
                Object keyColOp = this.call(strand, "parseVarRef", new Object[0]);
                if (strand.yield) {
                    break;
                }
                // The record is created only once every part is read, so no partial table record
                // exists while suspended.
                MapValue instruction = new NewTable(___init.$type$NewTable);
                MapUtils.handleMapStore(instruction, "pos", pos);
                MapUtils.handleMapStore(instruction, "kind", "NEW_TABLE");
                MapUtils.handleMapStore(instruction, "lhsOp", lhsOp);
                MapUtils.handleMapStore(instruction, "columnsOp", columnsOp);
                MapUtils.handleMapStore(instruction, "dataOp", dataOp);
                MapUtils.handleMapStore(instruction, "keyColOp", keyColOp);
                MapUtils.handleMapStore(instruction, "typeValue", type);
                return instruction;
            default:
                break;
        }
        FuncBodyParser_parseNewTableInstructionFrame frame = new FuncBodyParser_parseNewTableInstructionFrame();
        frame._syn0 = posSet;
        frame._2 = type;
        frame._4 = birReader;
        frame._6 = lhsOp;
        frame._27 = columnsOp;
        frame._40 = dataOp;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * An operand: int8 scope (1 the function's, 2 the module's), then the variable's name ref;
     * scope 0 alone is no operand (nil), a defaultable argument that a call leaves out.
     */
    public MapValue parseVarRef(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // This method keeps no frame. On a yield it returns null and leaves the saving to its
        // caller, which set its state before calling and so repeats the call.
        ObjectValue birReader = (ObjectValue) this.get("reader");
        long scopeTag = TypeChecker.anyToInt(birReader.call(strand, "readInt8", new Object[0]));
        // Scope 0 returns nil with no name read, so the next field in the stream follows right
        // after the tag.
        if (strand.yield || scopeTag == 0L) {
            return null;
        }
        // Any tag other than 0, 1 and 2 panics and names the tag.
        if (scopeTag != 1L && scopeTag != 2L) {
            throw BallerinaErrors.createError("variable scope " + scopeTag + " not supported.", (Object) null);
        }
        String name = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
        if (strand.yield) {
            return null;
        }
        // Scope 1 looks in localVarMap and scope 2 in globalVarMap, through getDecl, which panics
        // on a name that is not in that map.
        MapValue variable = (MapValue) this.call(strand, "getDecl",
                new Object[] {scopeTag == 1L ? "FUNCTION_SCOPE" : "GLOBAL_SCOPE", true, name, true});
        if (strand.yield) {
            return null;
        }
        // The reference stores the declaration's typeValue beside the declaration itself.
        MapValue varRef = new VarRef(___init.$type$VarRef);
        MapUtils.handleMapStore(varRef, "typeValue", variable.getOrThrow("typeValue"));
        MapUtils.handleMapStore(varRef, "variableDcl", variable);
        return varRef;
    }

    /**
     * A terminator: int8 kind, position, then as the kind says (blocks as id refs, operands as
     * parseVarRef reads them, lists as an int32 count and their items, an optional left-hand side
     * as a boolean and, when true, the operand):
     * GOTO target; CALL, ASYNC_CALL boolean isVirtual, module id ref, name ref, argument list,
     * optional left-hand side, then block; BRANCH operand, true block, false block; RETURN nothing;
     * PANIC error operand; WAIT operand list, left-hand side, then block; FP_CALL function operand,
     * argument list, optional left-hand side, boolean isAsync, then block; WK_RECEIVE channel name
     * ref, left-hand side, boolean isSameStrand, then block; WK_SEND channel name ref, data operand,
     * booleans isSameStrand and isSync, optional left-hand side, then block; FLUSH list of channels
     * (name ref, booleans onSameStrand and isSend), left-hand side, then block; LOCK, UNLOCK global
     * variable name ref, then block; WAIT_ALL left-hand side, list of key string refs, operand list,
     * then block. An unknown kind panics.
     */
    public MapValue parseTerminator(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue birReader = (ObjectValue) this.get("reader");
        // Like parseVarRef, this method keeps no frame. Every yield returns null, and parseBB,
        // still at state 4, calls it again.
        long kind = TypeChecker.anyToInt(birReader.call(strand, "readInt8", new Object[0]));
        if (strand.yield) {
            return null;
        }
        // Tags 1 to 14 are known. Tag 0, negative tags and 15 or above panic before the position
        // is read.
        if (kind <= 0L || kind >= TERMINATOR_KINDS.length) {
            throw BallerinaErrors.createError("terminator kind " + kind + " not supported.", (Object) null);
        }
        MapValue pos = (MapValue) birReader.call(strand, "readPosition", new Object[0]);
        if (strand.yield) {
            return null;
        }
        MapValue terminator;
        switch ((int) kind) {
            case 1:
                // GOTO returns at once with the record from createGOTO, so it never reaches the
                // thenBB read below.
                Object target = this.call(strand, "parseBBRef", new Object[0]);
                return strand.yield ? null : (MapValue) this.call(strand, "createGOTO", new Object[] {pos, true, target, true});
            case 2:
            case 5:
                // CALL and ASYNC_CALL share their reading; only the record type differs.
                terminator = kind == 2L ? new Call(___init.$type$Call) : new AsyncCall(___init.$type$AsyncCall);
                // Each helper returns true when the strand yielded. The || chain stops at the
                // first such read, so later fields are not read and null is returned.
                if (read(strand, terminator, "isVirtual", birReader, "readBoolean")
                        || read(strand, terminator, "pkgID", birReader, "readModuleIDRef")
                        || readName(strand, terminator, "name") || readVarRefs(strand, terminator, "args")
                        || readOptionalVarRef(strand, terminator, "lhsOp")) {
                    return null;
                }
                break;
            case 3:
                // BRANCH reads its condition operand, then the true and false blocks as id refs.
                // It has no next block.
                terminator = new Branch(___init.$type$Branch);
                if (read(strand, terminator, "op", this, "parseVarRef") || read(strand, terminator, "trueBB", this, "parseBBRef")
                        || read(strand, terminator, "falseBB", this, "parseBBRef")) {
                    return null;
                }
                break;
            case 4:
                // RETURN reads nothing after its position.
                terminator = new Return(___init.$type$Return);
                break;
            case 6:
                terminator = new Panic(___init.$type$Panic);
                if (read(strand, terminator, "errorOp", this, "parseVarRef")) {
                    return null;
                }
                break;
            case 7:
                // WAIT reads its operand list before its result operand, which here is read
                // without a presence flag.
                terminator = new Wait(___init.$type$Wait);
                if (readVarRefs(strand, terminator, "exprList") || read(strand, terminator, "lhsOp", this, "parseVarRef")) {
                    return null;
                }
                break;
            case 8:
                // For FP_CALL, the optional result comes before the isAsync flag.
                terminator = new FPCall(___init.$type$FPCall);
                if (read(strand, terminator, "fp", this, "parseVarRef") || readVarRefs(strand, terminator, "args")
                        || readOptionalVarRef(strand, terminator, "lhsOp")
                        || read(strand, terminator, "isAsync", birReader, "readBoolean")) {
                    return null;
                }
                break;
            case 9:
                // WORKER RECEIVE stores its channel name as a Name record, then the result and the
                // isSameStrand flag.
                terminator = new WorkerReceive(___init.$type$WorkerReceive);
                if (readName(strand, terminator, "channelName") || read(strand, terminator, "lhsOp", this, "parseVarRef")
                        || read(strand, terminator, "isSameStrand", birReader, "readBoolean")) {
                    return null;
                }
                break;
            case 10:
                // WORKER SEND reads both flags before the optional result.
                terminator = new WorkerSend(___init.$type$WorkerSend);
                if (readName(strand, terminator, "channelName") || read(strand, terminator, "dataOp", this, "parseVarRef")
                        || read(strand, terminator, "isSameStrand", birReader, "readBoolean")
                        || read(strand, terminator, "isSync", birReader, "readBoolean")
                        || readOptionalVarRef(strand, terminator, "lhsOp")) {
                    return null;
                }
                break;
            case 11:
                // FLUSH reads its channel list first, then a result operand with no presence flag.
                terminator = new Flush(___init.$type$Flush);
                if (readChannels(strand, terminator, birReader) || read(strand, terminator, "lhsOp", this, "parseVarRef")) {
                    return null;
                }
                break;
            case 12:
            case 13:
                // LOCK and UNLOCK name a module variable, which is looked up in globalVarMap; a
                // name not there panics. The block goes under lockBB or unlockBB, not thenBB.
                terminator = kind == 12L ? new Lock(___init.$type$Lock) : new Unlock(___init.$type$Unlock);
                String globalName = (String) birReader.call(strand, "readStringCpRef", new Object[0]);
                if (strand.yield) {
                    return null;
                }
                Object globalVar = this.call(strand, "getDecl", new Object[] {"GLOBAL_SCOPE", true, globalName, true});
                if (strand.yield) {
                    return null;
                }
                MapUtils.handleMapStore(terminator, "globalVar", globalVar);
                if (read(strand, terminator, kind == 12L ? "lockBB" : "unlockBB", this, "parseBBRef")) {
                    return null;
                }
                break;
            // Only tag 14, WAIT_ALL, reaches the default, since the range test above rules out the
            // other tags. Its key list comes between the result and the value operands.
            default:
                terminator = new WaitAll(___init.$type$WaitAll);
                if (read(strand, terminator, "lhsOp", this, "parseVarRef") || readKeys(strand, terminator, birReader)
                        || readVarRefs(strand, terminator, "valueExprs")) {
                    return null;
                }
                break;
        }
        // Position and kind name are stored only after the kind's own fields were read without a
        // yield.
        MapUtils.handleMapStore(terminator, "pos", pos);
        MapUtils.handleMapStore(terminator, "kind", TERMINATOR_KINDS[(int) kind]);
        // BRANCH, RETURN, PANIC, LOCK and UNLOCK have no next block. Every other kind that gets
        // here reads one more block ref into thenBB, the field that parseBB rewrites for interim
        // blocks.
        if (kind != 3L && kind != 4L && kind != 6L && kind != 12L && kind != 13L
                && read(strand, terminator, "thenBB", this, "parseBBRef")) {
            return null;
        }
        return terminator;
    }

    /**
     * Calls the method and stores what it gives in the field; true when the strand yielded.
     */
    private static boolean read(Strand strand, MapValue terminator, String field, ObjectValue from, String method) {
        // from and method name the source: the reader for raw values, or this object for
        // parseVarRef and parseBBRef.
        Object value = from.call(strand, method, new Object[0]);
        if (strand.yield) {
            return true;
        }
        MapUtils.handleMapStore(terminator, field, value);
        return false;
    }

    /**
     * Reads a string ref and stores it as a Name record. Returns true when the strand yielded,
     * with nothing stored.
     */
    private boolean readName(Strand strand, MapValue terminator, String field) {
        Object name = ((ObjectValue) this.get("reader")).call(strand, "readStringCpRef", new Object[0]);
        if (strand.yield) {
            return true;
        }
        MapUtils.handleMapStore(terminator, field, newName((String) name));
        return false;
    }

    /**
     * A boolean says whether a result operand follows. When it is false, the field is set to nil
     * and nothing more is read.
     */
    private boolean readOptionalVarRef(Strand strand, MapValue terminator, String field) {
        boolean present = (Boolean) ((ObjectValue) this.get("reader")).call(strand, "readBoolean", new Object[0]);
        if (strand.yield) {
            return true;
        }
        if (!present) {
            MapUtils.handleMapStore(terminator, field, null);
            return false;
        }
        return read(strand, terminator, field, this, "parseVarRef");
    }

    /**
     * Reads an int32 count and that many operands into a VarRef list; a count of zero or below
     * stores an empty list. Returns true on a yield, with the list left unstored.
     */
    private boolean readVarRefs(Strand strand, MapValue terminator, String field) {
        long count = TypeChecker.anyToInt(((ObjectValue) this.get("reader")).call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return true;
        }
        ArrayValue operands = newList(___init.$type$VarRef);
        for (long i = 0L; i < count; i++) {
            Object operand = this.call(strand, "parseVarRef", new Object[0]);
            if (strand.yield) {
                return true;
            }
            Lists.add(operands, i, operand);
        }
        MapUtils.handleMapStore(terminator, field, operands);
        return false;
    }

    /**
     * Has the same form as readVarRefs but reads string refs into a list of strings, stored under
     * "keys". The keys stay raw strings rather than Name records.
     */
    private static boolean readKeys(Strand strand, MapValue terminator, ObjectValue birReader) {
        long count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return true;
        }
        ArrayValue keys = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeString, (int) 4294967295L), -1L);
        for (long i = 0L; i < count; i++) {
            Object key = birReader.call(strand, "readStringCpRef", new Object[0]);
            if (strand.yield) {
                return true;
            }
            Lists.add(keys, i, key);
        }
        MapUtils.handleMapStore(terminator, "keys", keys);
        return false;
    }

    /**
     * Each channel is a ChannelDetail read as a name string ref and two booleans, and the list
     * goes under "channels". The name is stored as a raw string, unlike readName.
     */
    private static boolean readChannels(Strand strand, MapValue terminator, ObjectValue birReader) {
        long count = TypeChecker.anyToInt(birReader.call(strand, "readInt32", new Object[0]));
        if (strand.yield) {
            return true;
        }
        ArrayValue channels = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(___init.$type$ChannelDetail,
                (int) 4294967295L), -1L);
        for (long i = 0L; i < count; i++) {
            MapValue channel = new ChannelDetail(___init.$type$ChannelDetail);
            if (read(strand, channel, "name", birReader, "readStringCpRef")
                    || read(strand, channel, "onSameStrand", birReader, "readBoolean")
                    || read(strand, channel, "isSend", birReader, "readBoolean")) {
                return true;
            }
            Lists.add(channels, i, channel);
        }
        MapUtils.handleMapStore(terminator, "channels", channels);
        return false;
    }

    /**
     * The variable of that name in the scope's map; a name not there panics.
     */
    public MapValue getDecl(Strand strand, Object scope, boolean scopeSet, String name, boolean nameSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object variable = null;
        MapValue varMap = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_getDeclFrame frame = (FuncBodyParser_getDeclFrame) strand.frames[--strand.resumeIndex];
            scope = frame._1;
            scopeSet = frame._syn0;
            name = frame._2;
            nameSet = frame._syn1;
            variable = frame._4;
            varMap = frame._17;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only "GLOBAL_SCOPE" picks globalVarMap. Any other scope value, including
                // "FUNCTION_SCOPE", picks localVarMap.
                varMap = (MapValue) this.get("GLOBAL_SCOPE".equals(scope) ? "globalVarMap" : "localVarMap");
                // The panic message names both the variable and the scope it was looked up in.
                if (!varMap.containsKey(name)) {
                    throw BallerinaErrors.createError("variable '" + name + "' not found in " + scope + ".", (Object) null);
                }
                variable = varMap.get(name);
            case 1:
                state = 1;
                // The map's value is passed to type_narrower.getVariableDcl and its result
                // returned. The raw value is saved in the frame so that this step can be repeated
                // on resume.
                MapValue narrowed = type_narrower.getVariableDcl(strand, variable, true);
                if (strand.yield) {
                    break;
                }
                return narrowed;
            default:
                break;
        }
        FuncBodyParser_getDeclFrame frame = new FuncBodyParser_getDeclFrame();
        frame._1 = scope;
        frame._syn0 = scopeSet;
        frame._2 = name;
        frame._syn1 = nameSet;
        frame._4 = variable;
        frame._17 = varMap;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The module's type definition at that index; an index out of range panics.
     */
    public MapValue findTypeDef(Strand strand, long index, boolean indexSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object typeDef = null;
        ArrayValue defs = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_findTypeDefFrame frame = (FuncBodyParser_findTypeDefFrame) strand.frames[--strand.resumeIndex];
            index = frame._1;
            indexSet = frame._syn0;
            typeDef = frame._2;
            defs = frame._3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                defs = (ArrayValue) this.get("typeDefs");
                // An index must be in 0 to size - 1; with three definitions, index 3 or -1 panics.
                // The test comes before getRefValue.
                if (index < 0L || index >= defs.size()) {
                    throw BallerinaErrors.createError("type definition " + index + " not found.", (Object) null);
                }
                typeDef = defs.getRefValue(index);
            case 1:
                state = 1;
                // The raw entry is passed to type_narrower.getTypeDef and its result returned. A
                // yield keeps the entry in the frame so that this call can be repeated.
                MapValue narrowed = type_narrower.getTypeDef(strand, typeDef, true);
                if (strand.yield) {
                    break;
                }
                return narrowed;
            default:
                break;
        }
        FuncBodyParser_findTypeDefFrame frame = new FuncBodyParser_findTypeDefFrame();
        frame._1 = index;
        frame._syn0 = indexSet;
        frame._2 = typeDef;
        frame._3 = defs;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A GOTO terminator to the block.
     */
    public MapValue createGOTO(Strand strand, MapValue pos, boolean posSet, MapValue targetBB, boolean targetBBSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue jump = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            FuncBodyParser_createGOTOFrame frame = (FuncBodyParser_createGOTOFrame) strand.frames[--strand.resumeIndex];
            pos = frame._1;
            posSet = frame._syn0;
            targetBB = frame._2;
            targetBBSet = frame._syn1;
            jump = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Sets pos, the kind "GOTO" and targetBB. Nothing here can yield, so state 0 falls
                // through to the return.
                jump = new GOTO(___init.$type$GOTO);
                MapUtils.handleMapStore(jump, "pos", pos);
                MapUtils.handleMapStore(jump, "kind", "GOTO");
                MapUtils.handleMapStore(jump, "targetBB", targetBB);
            // States 1 to 3 only return the saved jump. The frame code after the switch runs only
            // for other states.
            case 1:
            case 2:
            case 3:
                return jump;
            default:
                break;
        }
        FuncBodyParser_createGOTOFrame frame = new FuncBodyParser_createGOTOFrame();
        frame._1 = pos;
        frame._syn0 = posSet;
        frame._2 = targetBB;
        frame._syn1 = targetBBSet;
        frame._7 = jump;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * Dispatches calls by name; the parse methods call each other through it, so a resumed call
     * reaches the method that pushed the frame. Arguments come as pairs of a value and its Set
     * flag, and integers are converted with TypeChecker.anyToInt. An unknown name throws
     * BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                this.__init(strand, (ObjectValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3],
                        (MapValue) args[4], (Boolean) args[5], (ArrayValue) args[6], (Boolean) args[7]);
                return null;
            case "parseBB":
                return this.parseBB(strand, (Boolean) args[0], (Boolean) args[1]);
            case "parseBBRef":
                return this.parseBBRef(strand);
            case "parseEE":
                return this.parseEE(strand);
            case "parseInstruction":
                return this.parseInstruction(strand);
            case "parseTerminator":
                return this.parseTerminator(strand);
            case "parseVarRef":
                return this.parseVarRef(strand);
            case "parseBinaryOpInstruction":
                return this.parseBinaryOpInstruction(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1],
                        (MapValue) args[2], (Boolean) args[3]);
            case "parseConstantLoadInstruction":
                return this.parseConstantLoadInstruction(strand, (MapValue) args[0], (Boolean) args[1]);
            case "parseFieldAccessInstruction":
                return this.parseFieldAccessInstruction(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1],
                        (MapValue) args[2], (Boolean) args[3]);
            case "parseFpLoadInstruction":
                return this.parseFpLoadInstruction(strand, (MapValue) args[0], (Boolean) args[1]);
            case "parseNewTableInstruction":
                return this.parseNewTableInstruction(strand, (MapValue) args[0], (Boolean) args[1]);
            case "getDecl":
                return this.getDecl(strand, args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
            case "findTypeDef":
                return this.findTypeDef(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);
            case "createGOTO":
                return this.createGOTO(strand, (MapValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Returns the four fields by name; the parse methods read reader, the maps and typeDefs
     * through it rather than directly. Any other name throws BLangRuntimeException.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "reader":
                return reader;
            case "localVarMap":
                return localVarMap;
            case "globalVarMap":
                return globalVarMap;
            case "typeDefs":
                return typeDefs;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Runs checkFieldUpdate before storing, then casts the value to the field's type. Only the
     * four field names are accepted, and any other name throws BLangRuntimeException.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "reader":
                reader = (ObjectValue) value;
                return;
            case "localVarMap":
                localVarMap = (MapValue) value;
                return;
            case "globalVarMap":
                globalVarMap = (MapValue) value;
                return;
            case "typeDefs":
                typeDefs = (ArrayValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
