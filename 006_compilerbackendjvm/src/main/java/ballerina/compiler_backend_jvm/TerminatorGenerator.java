/*
 * Emits, through the method visitor in mv, the JVM instructions that end each basic block of a
 * function's intermediate form, with genTerminator choosing a generator by the terminator's kind.
 * Operands are read and written through an InstructionGenerator built on the same visitor and
 * index map. Block labels come from labelGen under a key of function name plus block id. Called
 * functions are resolved through ___init._2_2, a map of wrappers keyed by package name plus
 * function name. Call code keeps one shape: the strand from the local slot at localVarOffset goes
 * first, or into slot 0 of an argument array, and each argument is followed by a flag that tells
 * whether it was given. A RETURN records localVarOffset in strandVarIndex before its code is
 * generated, because the worker-channel error notification reads the strand from there.
 */
package ballerina.compiler_backend_jvm;

import static ballerina.compiler_backend_jvm.main.emit;
import static ballerina.compiler_backend_jvm.main.nameValue;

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
 * Generates the JVM code that ends a basic block: a jump to a block (goto, branch), a return of
 * the function's value, a panic (through the ErrorHandlerGenerator) or a call: of a module
 * function, a static call of the method that the class-name mappings give for it; of an object's
 * method, through the object's call; of a built-in method of another value, a static call of the
 * function of the built-in methods' module; a call of a function pointer, an async call, a wait,
 * a worker send, receive or flush, a lock or an unlock.
 */
public class TerminatorGenerator extends AbstractObjectValue implements ObjectValue {
    /**
     * The method visitor that every emit call targets; every instruction this generator produces
     * goes into it, in the order the methods run.
     */
    ObjectValue mv;
    /**
     * Gives the JVM local slot of a variable declaration through its getIndex call; it is also
     * handed to every InstructionGenerator this class creates.
     */
    ObjectValue indexMap;
    /**
     * Hands out the label of a block for a key made of function name plus block id; see bbLabel.
     */
    ObjectValue labelGen;
    /**
     * Produces all of a PANIC terminator's code through its genPanic call.
     */
    ObjectValue errorGen;
    /**
     * Set to 0 by __init and readable through get; genAsyncCallTerm declares a local of the same
     * name from main.registerLambda and does not touch this field.
     */
    long lambdaIndex;
    /**
     * The module being compiled: its org and name give currentPackageName, and its typeDefs go to
     * the annotation step at the return of a module init function.
     */
    MapValue module;
    /**
     * Package name of this module from main.getPackageName; it prefixes the keys looked up in
     * ___init._2_2 and ___init._4_2 and decides whether a built-in method's module needs its
     * mappings generated.
     */
    String currentPackageName;
    /**
     * Local slot of the strand, written by genTerminator just before a RETURN is generated and
     * read by notifyChannels; get and set don't expose it, so it holds whatever the last RETURN
     * stored.
     */
    private long strandVarIndex;

    /**
     * Each parameter is followed by a flag that tells whether the caller gave it, the shape that
     * call dispatches with; the flags are not read here.
     */
    public void __init(Strand strand, ObjectValue mv, boolean mvGiven, ObjectValue indexMap, boolean indexMapGiven,
            ObjectValue labelGen, boolean labelGenGiven, ObjectValue errorGen, boolean errorGenGiven, MapValue module,
            boolean moduleGiven) {
        // Clears the strand's channel details and, if the strand was cancelled, throws a
        // cancelled-future error before any field is set; most methods below open with the same
        // two steps.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Fields are written through set, so checkFieldUpdate runs for each one before the switch
        // assigns it.
        this.set("mv", mv);
        this.set("indexMap", indexMap);
        this.set("labelGen", labelGen);
        this.set("errorGen", errorGen);
        this.set("lambdaIndex", 0L);
        this.set("module", module);
        // The org and name of the module give the package name, which later serves as a key
        // prefix; lookups only find entries that were filled under the same prefix.
        this.set("currentPackageName", main.getPackageName(strand, nameValue(module.get("org")), true,
                nameValue(module.get("name")), true));
    }

    /**
     * Hands the terminator to the method for its kind.
     */
    public void genTerminator(Strand strand, MapValue terminator, boolean terminatorGiven, MapValue func,
            boolean funcGiven, String funcName, boolean funcNameGiven, long localVarOffset,
            boolean localVarOffsetGiven, long returnVarRefIndex, boolean returnVarRefIndexGiven, Object attachedType,
            boolean attachedTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The kind string selects one generator, and each case passes the terminator with true as
        // its given flag; a kind not listed reaches the default and raises an error that names it.
        String kind = (String) terminator.get("kind");
        switch (kind) {
            case "GOTO":
                genGoToTerm(strand, terminator, true, funcName, true);
                break;
            case "BRANCH":
                genBranchTerm(strand, terminator, true, funcName, true);
                break;
            case "RETURN":
                // Only a function with no attached type whose name equals main.MODULE_INIT gets
                // the annotation step, and it runs before the return code, so its instructions
                // come before the return opcode.
                if (attachedType == null && main.MODULE_INIT.equals(nameValue(func.get("name")))) {
                    // The module's init code has filled its annotation data by now.
                    main.attachAnnotations(strand, mv, (ArrayValue) module.get("typeDefs"), (String) ___init._8_2);
                }
                // notifyChannels reads the strand's slot from this field, not from a parameter, so
                // it has to be set before genReturnTerm runs.
                strandVarIndex = localVarOffset;
                genReturnTerm(strand, terminator, true, returnVarRefIndex, true, func, true);
                break;
            case "CALL":
                genCallTerm(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "PANIC":
                // The panic code comes entirely from the error generator; nothing else is emitted
                // here for the block.
                errorGen.call(strand, "genPanic", terminator, true);
                break;
            case "ASYNC_CALL":
                genAsyncCallTerm(strand, terminator, true, funcName, true, localVarOffset, true, attachedType, true);
                break;
            case "WAIT":
                generateWaitIns(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "WAIT_ALL":
                genWaitAllIns(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "FP_CALL":
                genFPCallIns(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "WK_SEND":
                genWorkerSendIns(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "WK_RECEIVE":
                genWorkerReceiveIns(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "FLUSH":
                genFlushIns(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "LOCK":
                genLockTerm(strand, terminator, true, funcName, true);
                break;
            case "UNLOCK":
                genUnlockTerm(strand, terminator, true, funcName, true);
                break;
            default:
                // An unknown kind stops generation with an error rather than leaving the block
                // without a terminator.
                throw BallerinaErrors.createError("terminator kind " + kind + " is not supported yet", (Object) null);
        }
    }

    public void genGoToTerm(Strand strand, MapValue gotoIns, boolean gotoInsGiven, String funcName,
            boolean funcNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Unconditional jump (opcode 167) to the target block's label, which bbLabel looks up
        // under the function name and the block id.
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, gotoIns.get("targetBB")));  // GOTO
    }

    /**
     * To the true block when the boolean operand is true, else to the false block.
     */
    public void genBranchTerm(Strand strand, MapValue branch, boolean branchGiven, String funcName,
            boolean funcNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Pushes the boolean operand, which the JVM holds as an int: 1 for true, 0 for false.
        loadVar(strand, (MapValue) ((MapValue) branch.get("op")).get("variableDcl"), true);
        // IFNE pops the value and jumps to the true block when it is nonzero; otherwise execution
        // reaches the GOTO to the false block, so both targets get an explicit jump.
        emit(strand, mv, "visitJumpInsn", 154, bbLabel(strand, funcName, branch.get("trueBB")));     // IFNE
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, branch.get("falseBB")));    // GOTO
    }

    /**
     * Returns the function's return variable (at returnVarRefIndex), or nothing for nil.
     */
    public void genReturnTerm(Strand strand, MapValue returnIns, boolean returnInsGiven, long returnVarRefIndex,
            boolean returnVarRefIndexGiven, MapValue func, boolean funcGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The return type decides three things: whether worker channels are checked for an error,
        // which load opcode is used, and which return opcode main.returnOpcode picks.
        Object retType = ((MapValue) func.get("typeValue")).get("retType");
        ArrayValue channels = (ArrayValue) func.get("workerChannels");
        // The error check applies only when the function has at least one worker channel and its
        // return type is a union; handleErrorRetInUnion then looks for an error member.
        if (channels != null && channels.size() > 0 && main.isBIRType(retType, ballerina.bir.___init.$type$BUnionType)) {
            handleErrorRetInUnion(strand, returnVarRefIndex, true, channels, true, (MapValue) retType, true);
        }
        // A nil return type "()" loads nothing, so the return opcode runs on an empty stack.
        if (!"()".equals(retType)) {
            String sig = main.getArgTypeSignature(strand, retType, true);
            // The load opcode follows the JVM type signature: J (long) takes LLOAD, D (double)
            // DLOAD, Z or I ILOAD, and anything else ALOAD; an int return type, for example, gives
            // I, so slot returnVarRefIndex is read with opcode 21.
            emit(strand, mv, "visitVarInsn", sig.equals("J") ? 22 : sig.equals("D") ? 24           // LLOAD, DLOAD
                    : sig.equals("Z") || sig.equals("I") ? 21 : 25, returnVarRefIndex);          // ILOAD, ALOAD
        }
        // Emitted for every return, nil included; the opcode has to agree with the value just
        // loaded.
        emit(strand, mv, "visitInsn", main.returnOpcode(strand, retType, true));
    }

    /**
     * A call of a function of this or an imported module.
     */
    public void genCallTerm(Strand strand, MapValue callIns, boolean callInsGiven, String funcName,
            boolean funcNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The called function's org and module come from the instruction's pkgID, not from this
        // module, so a call into an imported module resolves against that module's entries.
        MapValue pkgId = (MapValue) callIns.get("pkgID");
        genCall(strand, callIns, true, (String) pkgId.get("org"), true, (String) pkgId.get("name"), true,
                localVarOffset, true);
    }

    private void genCall(Strand strand, MapValue callIns, boolean callInsGiven, String orgName, boolean orgNameGiven,
            String moduleName, boolean moduleNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        // Only an explicit TRUE counts as virtual; a missing or false isVirtual takes the static
        // path.
        if (Boolean.TRUE.equals(callIns.get("isVirtual"))) {
            // The receiver is the first argument, and its declared type chooses between an object
            // method call and a built-in method of a non-object value.
            Object receiverType = ((MapValue) ((ArrayValue) callIns.get("args")).getRefValue(0)).get("typeValue");
            if (main.isObjectType(receiverType)) {
                genVirtualCall(strand, callIns, true, orgName, true, moduleName, true, localVarOffset, true);
            } else {
                genBuiltinTypeAttachedFuncCall(strand, callIns, true, orgName, true, moduleName, true,
                        localVarOffset, true);
            }
            return;
        }
        genFuncCall(strand, callIns, true, orgName, true, moduleName, true, localVarOffset, true);
    }

    /**
     * A module function's call goes to the class and method descriptor that the class-name
     * mappings recorded for it.
     */
    private void genFuncCall(Strand strand, MapValue callIns, boolean callInsGiven, String orgName,
            boolean orgNameGiven, String moduleName, boolean moduleNameGiven, long localVarOffset,
            boolean localVarOffsetGiven) {
        // Throws when ___init._2_2 has no entry for the function, before any instruction is
        // emitted for the call.
        MapValue wrapper = functionWrapper(strand, callIns, orgName, moduleName);
        genStaticCall(strand, callIns, true, orgName, true, moduleName, true, localVarOffset, true,
                (String) wrapper.get("fullQualifiedClassName"), true, (String) wrapper.get("jvmMethodDescription"),
                true);
    }

    /**
     * The strand, each argument (converted to its parameter's type; a left-out defaultable one the
     * zero value of its parameter's type) followed by its argument-given flag, the static call, and
     * the result stored in the call's left-hand variable.
     */
    private void genStaticCall(Strand strand, MapValue callIns, boolean callInsGiven, String orgName,
            boolean orgNameGiven, String moduleName, boolean moduleNameGiven, long localVarOffset,
            boolean localVarOffsetGiven, String className, boolean classNameGiven, String methodDesc,
            boolean methodDescGiven) {
        // Looked up again here only for the parameter types; the class and descriptor arrive as
        // arguments.
        MapValue wrapper = functionWrapper(strand, callIns, orgName, moduleName);
        ArrayValue paramTypes = (ArrayValue) ((MapValue) ((MapValue) wrapper.get("func")).get("typeValue"))
                .get("paramTypes");
        ArrayValue args = (ArrayValue) callIns.get("args");
        // The strand from its local slot goes first, so the stack starts with the strand, followed
        // by value and flag pairs.
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        // Each argument becomes two stack values, the converted value and its given flag; for f(a,
        // b) the stack after the loop is strand, a, flag, b, flag.
        for (int i = 0; i < args.size(); i++) {
            MapValue arg = (MapValue) args.getRefValue(i);
            // visitArg pushes a value only for a present argument; for a left-out one it pushes
            // nothing and the branch below supplies the value.
            boolean userProvided = visitArg(strand, arg, true);
            if (userProvided) {
                // Converts from the argument's own type to the parameter type at the same
                // position, so args and paramTypes are read index by index and have to line up.
                main.generateConversion(strand, mv, arg.get("typeValue"), paramTypes.getRefValue(i));
            } else {
                // A left-out argument gets the zero value of its parameter type, and false as its
                // flag.
                main.loadDefaultValue(strand, mv, true, paramTypes.getRefValue(i), true);
            }
            loadBooleanArgToIndicateUserProvidedArg(strand, orgName, true, moduleName, true, userProvided, true);
        }
        // INVOKESTATIC (184) of the method with the call's name on the wrapper's class and
        // descriptor; false marks the owner as a class, not an interface.
        emit(strand, mv, "visitMethodInsn", 184, className, nameValue(callIns.get("name")), methodDesc, false);
        // Leaves the stack as it was before the call: the result is either stored or popped.
        storeReturnFromCallIns(strand, callIns, true);
    }

    /**
     * A call of an object's method: through the object's call, with the method's name and its
     * arguments (the first, the object, left out), each boxed and followed by its flag, in an
     * array (a left-out defaultable argument is the boxed zero value of the method's parameter
     * type); the result is converted to the call's left-hand variable or dropped.
     */
    private void genVirtualCall(Strand strand, MapValue callIns, boolean callInsGiven, String orgName,
            boolean orgNameGiven, String moduleName, boolean moduleNameGiven, long localVarOffset,
            boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String objectValue = "org/ballerinalang/jvm/values/ObjectValue";
        ArrayValue args = (ArrayValue) callIns.get("args");
        // args[0] is the receiver; the remaining arguments go into the Object array.
        MapValue self = (MapValue) args.getRefValue(0);
        visitArg(strand, self, true);
        // When main.isObjectType rejects the receiver's type, the value is cast to ObjectValue so
        // the interface call below has an ObjectValue receiver.
        if (!main.isObjectType(self.get("typeValue"))) {
            emit(strand, mv, "visitTypeInsn", 192, objectValue);                                // CHECKCAST
        }
        // The stack already holds the receiver; the strand, the method name and the array follow
        // as the three arguments of call.
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        emit(strand, mv, "visitLdcInsn", nameValue(callIns.get("name")));
        // Two slots per argument after the receiver: for obj.m(a, b) args has 3 entries and the
        // array gets (3 - 1) * 2 = 4 slots, a at 0, its flag at 1, b at 2, its flag at 3.
        emit(strand, mv, "visitIntInsn", 17, (args.size() - 1) * 2);                            // SIPUSH
        emit(strand, mv, "visitTypeInsn", 189, "java/lang/Object");                             // ANEWARRAY
        for (int i = 1; i < args.size(); i++) {
            MapValue arg = (MapValue) args.getRefValue(i);
            // DUP keeps the array reference on the stack, because AASTORE consumes the array, the
            // index and the value.
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitIntInsn", 17, (i - 1) * 2);
            boolean userProvided = visitArg(strand, arg, true);
            // A given argument is boxed by its own type; a left-out one uses the method's
            // parameter type at i - 1, since the receiver is not counted among the parameters.
            Object argType = userProvided ? arg.get("typeValue") : methodParamType(self.get("typeValue"),
                    nameValue(callIns.get("name")), i - 1);
            if (!userProvided) {
                main.loadDefaultValue(strand, mv, true, argType, true);
            }
            // Boxing is needed because the slots hold Object, and both given and default values go
            // through it.
            main.addBoxInsn(strand, mv, argType);
            emit(strand, mv, "visitInsn", 83);                                                  // AASTORE
            emit(strand, mv, "visitInsn", 89);
            // The flag goes into the odd slot right after its value, boxed as a boolean.
            emit(strand, mv, "visitIntInsn", 17, (i - 1) * 2 + 1);
            loadBooleanArgToIndicateUserProvidedArg(strand, orgName, true, moduleName, true, userProvided, true);
            main.addBoxInsn(strand, mv, "boolean");
            emit(strand, mv, "visitInsn", 83);
        }
        // INVOKEINTERFACE (185) of ObjectValue.call, with the last argument true because the owner
        // is an interface; the result comes back as an Object.
        emit(strand, mv, "visitMethodInsn", 185, objectValue, "call",                           // INVOKEINTERFACE
                "(Lorg/ballerinalang/jvm/Strand;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", true);
        MapValue lhsOp = (MapValue) callIns.get("lhsOp");
        if (lhsOp == null) {
            // With no left-hand operand the Object result is dropped, so the stack is empty when
            // the block ends.
            emit(strand, mv, "visitInsn", 87);                                                  // POP
            return;
        }
        // The result is typed as any here and converted to the variable's declared type before it
        // is stored.
        main.generateConversion(strand, mv, "any", lhsOp.get("typeValue"));
        storeToVar(strand, (MapValue) lhsOp.get("variableDcl"), true);
    }

    /**
     * The type of the method's parameter at the index, from the attached functions of the object
     * type (of a service type, its object type); any when the type has no such method.
     */
    private static Object methodParamType(Object objectType, String methodName, int index) {
        // A service type is first replaced by its object type, held under oType.
        MapValue type = (MapValue) objectType;
        if (main.isBIRType(type, ballerina.bir.___init.$type$BServiceType)) {
            type = (MapValue) type.get("oType");
        }
        // A type that isn't an object type gives no attached functions, so the loop runs zero
        // times and any is returned.
        ArrayValue functions = main.isObjectType(type) ? (ArrayValue) type.get("attachedFunctions") : null;
        for (int i = 0; functions != null && i < functions.size(); i++) {
            MapValue function = (MapValue) functions.getRefValue(i);
            // Null entries are skipped, and the first function whose name matches wins.
            if (function != null && methodName.equals(nameValue(function.get("name")))) {
                // The index counts parameters without the receiver, which is why genVirtualCall
                // passes i - 1.
                return ((ArrayValue) ((MapValue) function.get("funcType")).get("paramTypes")).getRefValue(index);
            }
        }
        // Fallback type when no attached function matches the name.
        return "any";
    }

    /**
     * A call of a built-in method of a value that is not an object (an array's length, an error's
     * reason): a call of the function of that name of the call's module, the module of the
     * built-in methods, whose functions are mapped when it is first called.
     */
    private void genBuiltinTypeAttachedFuncCall(Strand strand, MapValue callIns, boolean callInsGiven,
            String orgName, boolean orgNameGiven, String moduleName, boolean moduleNameGiven, long localVarOffset,
            boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Built from the call's own org and module, to compare with this module's name and to form
        // the lookup key.
        String pkgName = main.getPackageName(strand, orgName, true, moduleName, true);
        // Mappings are generated only for another module whose entry for pkgName + name is missing
        // from ___init._2_2, so later calls find the entry and skip this step.
        if (!pkgName.equals(currentPackageName) && !___init._2_2.containsKey(pkgName + nameValue(callIns.get("name")))) {
            // The module is looked up from the call's pkgID, and pkgName + "___init" is passed
            // along with the shared map that receives the entries.
            main.generateClassNameMappings(strand, main.lookupModule(strand, (MapValue) callIns.get("pkgID"), true),
                    true, pkgName, true, pkgName + "___init", true, ___init._2_2, true);
        }
        // From here on the call is an ordinary static call through the wrapper, which throws if
        // the mappings still lack the function.
        genFuncCall(strand, callIns, true, orgName, true, moduleName, true, localVarOffset, true);
    }

    /**
     * The wrapper of the called function; a function the loaded modules don't have is an error.
     */
    private MapValue functionWrapper(Strand strand, MapValue callIns, String orgName, String moduleName) {
        // The key is the package name followed directly by the function name, with no separator:
        // for org o, module m and function f it is getPackageName(o, m) + "f".
        String key = main.getPackageName(strand, orgName, true, moduleName, true) + nameValue(callIns.get("name"));
        MapValue wrapper = (MapValue) ___init._2_2.get(key);
        // A missing entry raises an error that names org/module:function, so the failure happens
        // during generation instead of emitting a call to an unknown method.
        if (wrapper == null) {
            throw BallerinaErrors.createError("function " + orgName + "/" + moduleName + ":"
                    + nameValue(callIns.get("name")) + " not found", (Object) null);
        }
        return wrapper;
    }

    /**
     * Pushes the argument and gives true; a defaultable argument the call leaves out (nil) pushes
     * nothing and gives false: the caller pushes the zero value of its parameter's type.
     */
    public boolean visitArg(Strand strand, Object arg, boolean argGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // When the strand is resuming (resumeIndex above zero), the top saved frame gives back the
        // argument, its flag and the state, and resumeIndex drops by one.
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_visitArgFrame frame = (TerminatorGenerator_visitArgFrame) strand.frames[--strand.resumeIndex];
            arg = frame.value1;
            argGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // A null argument is a left-out defaultable one: nothing is pushed, and false
                // tells the caller to push the default itself.
                if (arg == null) {
                    return false;
                }
                // A present argument is a variable operand, and its declaration is loaded through
                // loadVar.
                loadVar(strand, (MapValue) ((MapValue) arg).get("variableDcl"), true);
                return true;
            default:
                break;
        }
        // Reached only for a state other than 0: the argument, its flag and the state are saved on
        // the strand's frames, resumeIndex goes up by one, and false is returned.
        TerminatorGenerator_visitArgFrame frame = new TerminatorGenerator_visitArgFrame();
        frame.value1 = arg;
        frame.syntheticFlag0 = argGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return false;
    }

    /**
     * Pushes the flag that follows an argument: true when it was given. Every module function of
     * this repository, whatever its module, takes the flags.
     */
    public void loadBooleanArgToIndicateUserProvidedArg(Strand strand, String orgName, boolean orgNameGiven,
            String moduleName, boolean moduleNameGiven, boolean userProvided, boolean userProvidedGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // On a resume the saved frame restores all six values and the state, as in visitArg.
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_loadBooleanArgToIndicateUserProvidedArgFrame frame =
                    (TerminatorGenerator_loadBooleanArgToIndicateUserProvidedArgFrame) strand.frames[--strand.resumeIndex];
            orgName = frame.text1;
            orgNameGiven = frame.syntheticFlag0;
            moduleName = frame.text2;
            moduleNameGiven = frame.syntheticFlag1;
            userProvided = frame.flag3;
            userProvidedGiven = frame.syntheticFlag2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // ICONST_1 (4) for a given argument and ICONST_0 (3) for a left-out one; orgName
                // and moduleName don't change what is pushed.
                emit(strand, mv, "visitInsn", userProvided ? 4 : 3);                            // ICONST_1, ICONST_0
                return;
            default:
                break;
        }
        // Same save step as visitArg, keeping all six values for a later resume.
        TerminatorGenerator_loadBooleanArgToIndicateUserProvidedArgFrame frame =
                new TerminatorGenerator_loadBooleanArgToIndicateUserProvidedArgFrame();
        frame.text1 = orgName;
        frame.syntheticFlag0 = orgNameGiven;
        frame.text2 = moduleName;
        frame.syntheticFlag1 = moduleNameGiven;
        frame.flag3 = userProvided;
        frame.syntheticFlag2 = userProvidedGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Stores the called function's result in the call's left-hand variable (nil for a function
     * that returns nothing), or drops it when the call has none.
     */
    private void storeReturnFromCallIns(Strand strand, MapValue callIns, boolean callInsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_storeReturnFromCallInsFrame frame =
                    (TerminatorGenerator_storeReturnFromCallInsFrame) strand.frames[--strand.resumeIndex];
            callIns = frame.map1;
            callInsGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The called function's return type comes from its wrapper, looked up with the
                // call's own pkgID.
                MapValue pkgId = (MapValue) callIns.get("pkgID");
                MapValue wrapper = functionWrapper(strand, callIns, (String) pkgId.get("org"),
                        (String) pkgId.get("name"));
                Object retType = ((MapValue) ((MapValue) wrapper.get("func")).get("typeValue")).get("retType");
                MapValue lhsOp = (MapValue) callIns.get("lhsOp");
                if (lhsOp != null) {
                    // A function returning nil leaves nothing on the stack, so null is pushed to
                    // give the conversion and the store a value.
                    if ("()".equals(retType)) {
                        emit(strand, mv, "visitInsn", 1);                                       // ACONST_NULL
                    }
                    // Converts from the function's return type to the type of the left-hand
                    // variable.
                    main.generateConversion(strand, mv, retType, lhsOp.get("typeValue"));
                    storeToVar(strand, (MapValue) lhsOp.get("variableDcl"), true);
                } else if (!"()".equals(retType)) {
                    String sig = main.getArgTypeSignature(strand, retType, true);
                    // Longs and doubles fill two stack words and need POP2 (88); every other
                    // result takes one word and POP (87).
                    emit(strand, mv, "visitInsn", sig.equals("J") || sig.equals("D") ? 88 : 87);  // POP2, POP
                }
                return;
            default:
                break;
        }
        // Same save step as the other resumable helpers, keeping the call instruction and its
        // flag.
        TerminatorGenerator_storeReturnFromCallInsFrame frame = new TerminatorGenerator_storeReturnFromCallInsFrame();
        frame.map1 = callIns;
        frame.syntheticFlag0 = callInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Starts the function ({@code start f(...)}) or the object's method ({@code start obj.m(...)})
     * on a new strand of the strand's scheduler: its lambda $lambda$n takes the arguments, and the
     * call's left-hand variable gets the future.
     */
    public void genAsyncCallTerm(Strand strand, MapValue callIns, boolean callInsGiven, String funcName,
            boolean funcNameGiven, long localVarOffset, boolean localVarOffsetGiven, Object attachedType,
            boolean attachedTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // main.registerLambda records the call and returns the index the invokedynamic below
        // refers to.
        long lambdaIndex = main.registerLambda(strand, callIns);
        // The stack built here is the strand's scheduler, the argument array and an FPValue;
        // submitToScheduler then adds the strand and makes the call.
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "scheduler",    // GETFIELD
                "Lorg/ballerinalang/jvm/Scheduler;");
        loadArgsArray(strand, (ArrayValue) callIns.get("args"), localVarOffset);
        // NEW and DUP, then the Function from invokedynamic and null as the BFunctionType, all
        // consumed by the FPValue constructor, which leaves a single FPValue.
        emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/values/FPValue");         // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitInvokeDynamicInsn", "apply", "()Ljava/util/function/Function;", true, lambdaIndex);
        emit(strand, mv, "visitInsn", 1);                                                       // ACONST_NULL
        emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/FPValue", "<init>",
                "(Ljava/util/function/Function;Lorg/ballerinalang/jvm/types/BFunctionType;)V", false);
        submitToScheduler(strand, callIns.get("lhsOp"), true, localVarOffset, true);
        // The async call ends the block: control goes to thenBB once the future has been stored.
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, callIns.get("thenBB")));  // GOTO
    }

    /**
     * Waits for the futures ({@code wait f}, or {@code wait f1|f2} for the first to finish with a
     * value); a future whose function panicked makes this panic. The value goes to the left-hand
     * variable.
     */
    public void generateWaitIns(Strand strand, MapValue waitIns, boolean waitInsGiven, String funcName,
            boolean funcNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each expression is a future operand; for wait f1|f2 the list has two entries and the
        // array two slots.
        ArrayValue exprList = (ArrayValue) waitIns.get("exprList");
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        // The stack holds the strand, then a FutureValue array of exprList.size() slots filled in
        // list order.
        emit(strand, mv, "visitIntInsn", 17, exprList.size());                                  // SIPUSH
        emit(strand, mv, "visitTypeInsn", 189, "org/ballerinalang/jvm/values/FutureValue");     // ANEWARRAY
        for (int i = 0; i < exprList.size(); i++) {
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitIntInsn", 17, i);
            loadFuture(strand, (MapValue) exprList.getRefValue(i));
            emit(strand, mv, "visitInsn", 83);                                                  // AASTORE
        }
        // Strand.handleWaitAny takes the filled array and returns an Object, which storeResult
        // converts to the variable's type.
        emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Strand", "handleWaitAny",  // INVOKEVIRTUAL
                "([Lorg/ballerinalang/jvm/values/FutureValue;)Ljava/lang/Object;", false);
        storeResult(strand, (MapValue) waitIns.get("lhsOp"));
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, waitIns.get("thenBB")));  // GOTO
    }

    /**
     * Waits for each future ({@code wait {a: f1, b: f2}}) and gives a map, or a record of the
     * module's value creator, holding each one's value under its key.
     */
    public void genWaitAllIns(Strand strand, MapValue waitAll, boolean waitAllGiven, String funcName,
            boolean funcNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The result type decides the container: a record type is built by the value creator of
        // its module, and any other type becomes a MapValueImpl of a map type with the loaded
        // constraint.
        MapValue lhsOp = (MapValue) waitAll.get("lhsOp");
        MapValue lhsType = (MapValue) lhsOp.get("typeValue");
        if (main.isBIRType(lhsType, ballerina.bir.___init.$type$BRecordType)) {
            MapValue moduleId = (MapValue) lhsType.get("moduleId");
            // The value creator is found by the string org/name of the record type's module, and
            // createRecordValue takes the record's name.
            emit(strand, mv, "visitLdcInsn", moduleId.get("org") + "/" + moduleId.get("name"));
            emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/values/ValueCreator", "getValueCreator",
                    "(Ljava/lang/String;)Lorg/ballerinalang/jvm/values/ValueCreator;", false);  // INVOKESTATIC
            emit(strand, mv, "visitLdcInsn", nameValue(lhsType.get("name")));
            emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/ValueCreator", "createRecordValue",
                    "(Ljava/lang/String;)Lorg/ballerinalang/jvm/values/MapValue;", false);
        } else {
            // NEW MapValueImpl, DUP, NEW BMapType, DUP, the constraint type, the BMapType
            // constructor, then the MapValueImpl constructor: one map is left on the stack.
            emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/values/MapValueImpl");  // NEW
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/types/BMapType");
            emit(strand, mv, "visitInsn", 89);
            main.loadType(strand, mv, true, lhsType.get("constraint"), true);
            emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/types/BMapType", "<init>",
                    "(Lorg/ballerinalang/jvm/types/BType;)V", false);
            emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/MapValueImpl", "<init>",
                    "(Lorg/ballerinalang/jvm/types/BType;)V", false);
        }
        ArrayValue keys = (ArrayValue) waitAll.get("keys");
        ArrayValue valueExprs = (ArrayValue) waitAll.get("valueExprs");
        // keys and valueExprs are read at the same index, so they must be the same length; wait
        // {a: f1, b: f2} gives keys a, b and futures f1, f2.
        for (int i = 0; i < keys.size(); i++) {
            // For each key: DUP the map, push the key, wait on a one-element future array with
            // handleWaitAny, and let handleMapStore put the value under the key; the map stays on
            // the stack for the next key.
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitLdcInsn", keys.getString(i));
            emit(strand, mv, "visitVarInsn", 25, localVarOffset);                               // ALOAD
            emit(strand, mv, "visitInsn", 4);                                                   // ICONST_1
            emit(strand, mv, "visitTypeInsn", 189, "org/ballerinalang/jvm/values/FutureValue"); // ANEWARRAY
            emit(strand, mv, "visitInsn", 89);
            emit(strand, mv, "visitInsn", 3);                                                   // ICONST_0
            loadFuture(strand, (MapValue) valueExprs.getRefValue(i));
            emit(strand, mv, "visitInsn", 83);                                                  // AASTORE
            emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Strand", "handleWaitAny",
                    "([Lorg/ballerinalang/jvm/values/FutureValue;)Ljava/lang/Object;", false);
            emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/MapUtils", "handleMapStore",
                    "(Lorg/ballerinalang/jvm/values/MapValue;Ljava/lang/String;Ljava/lang/Object;)V", false);
        }
        // The map left after the loop goes into the left-hand variable; an empty key list stores
        // the empty map or record.
        storeToVar(strand, (MapValue) lhsOp.get("variableDcl"), true);
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, waitAll.get("thenBB")));  // GOTO
    }

    /**
     * A call of a function pointer: its FPValue applied to the argument array on this strand (the
     * method then checks for a yield, as after a call), or, for an async call (a worker), started
     * on a new strand of the scheduler, the left-hand variable getting the future.
     */
    public void genFPCallIns(Strand strand, MapValue fpCall, boolean fpCallGiven, String funcName,
            boolean funcNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The function pointer is a variable, and its value is cast to FPValue below before it is
        // used.
        MapValue fp = (MapValue) ((MapValue) fpCall.get("fp")).get("variableDcl");
        ArrayValue args = (ArrayValue) fpCall.get("args");
        // Only an explicit TRUE makes the call async.
        if (Boolean.TRUE.equals(fpCall.get("isAsync"))) {
            emit(strand, mv, "visitVarInsn", 25, localVarOffset);                               // ALOAD
            emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "scheduler",  // GETFIELD
                    "Lorg/ballerinalang/jvm/Scheduler;");
            // The stack holds the scheduler, the argument array and the FPValue, the same shape
            // genAsyncCallTerm builds, so submitToScheduler finishes both.
            loadArgsArray(strand, args, localVarOffset);
            loadVar(strand, fp, true);
            emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/FPValue");     // CHECKCAST
            submitToScheduler(strand, fpCall.get("lhsOp"), true, localVarOffset, true);
            emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, fpCall.get("thenBB")));  // GOTO
            return;
        }
        // Synchronous path: the FPValue, then the argument array as the single Object argument of
        // apply.
        loadVar(strand, fp, true);
        emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/FPValue");         // CHECKCAST
        loadArgsArray(strand, args, localVarOffset);
        emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/values/FPValue", "apply",  // INVOKEVIRTUAL
                "(Ljava/lang/Object;)Ljava/lang/Object;", false);
        // This path emits no jump to thenBB; the result is converted and stored, or popped when
        // there is no left-hand variable.
        MapValue lhsOp = (MapValue) fpCall.get("lhsOp");
        if (lhsOp != null) {
            storeResult(strand, lhsOp);
        } else {
            emit(strand, mv, "visitInsn", 87);                                                  // POP
        }
    }

    /**
     * Pushes the argument array of a function pointer call or async call: slot 0 the strand, then
     * each argument (boxed) followed by true, its argument-given flag.
     */
    private void loadArgsArray(Strand strand, ArrayValue args, long localVarOffset) {
        // One slot for the strand plus two per argument: two arguments give 1 + 2 * 2 = 5 slots,
        // the strand at 0, the first argument at 1 with its flag at 2, the second at 3 with its
        // flag at 4.
        emit(strand, mv, "visitIntInsn", 17, 1 + args.size() * 2);                              // SIPUSH
        emit(strand, mv, "visitTypeInsn", 189, "java/lang/Object");                             // ANEWARRAY
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitInsn", 3);                                                       // ICONST_0
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        emit(strand, mv, "visitInsn", 83);                                                      // AASTORE
        for (int i = 0; i < args.size(); i++) {
            MapValue arg = (MapValue) args.getRefValue(i);
            // A null entry stops generation with an error; unlike the static call, no default
            // value is loaded for a left-out argument here.
            if (arg == null) {
                throw BallerinaErrors.createError("a left-out argument of an async or function pointer call is not"
                        + " supported yet", (Object) null);
            }
            emit(strand, mv, "visitInsn", 89);
            emit(strand, mv, "visitIntInsn", 17, 1 + i * 2);
            // Each value is boxed so it fits an Object slot.
            loadVar(strand, (MapValue) arg.get("variableDcl"), true);
            main.addBoxInsn(strand, mv, arg.get("typeValue"));
            emit(strand, mv, "visitInsn", 83);
            // The flag goes right after its value, at 2 + i * 2, and is true for every argument.
            loadTrueValueAsArg(strand, 2 + i * 2, true);
        }
    }

    /**
     * Stores true, as an argument-given flag, at the index of the argument array on the stack.
     */
    public void loadTrueValueAsArg(Strand strand, long paramIndex, boolean paramIndexGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            // On a resume the saved frame gives back the index, its flag and the state.
            TerminatorGenerator_loadTrueValueAsArgFrame frame =
                    (TerminatorGenerator_loadTrueValueAsArgFrame) strand.frames[--strand.resumeIndex];
            paramIndex = frame.number1;
            paramIndexGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // DUP keeps the array on the stack, so after the AASTORE the array is again the
                // only value left.
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                // SIPUSH holds a signed 16-bit value, so the index must stay at or below 32767.
                emit(strand, mv, "visitIntInsn", 17, paramIndex);                               // SIPUSH
                emit(strand, mv, "visitFieldInsn", 178, "java/lang/Boolean", "TRUE", "Ljava/lang/Boolean;");  // GETSTATIC
                emit(strand, mv, "visitInsn", 83);                                              // AASTORE
                return;
            default:
                break;
        }
        TerminatorGenerator_loadTrueValueAsArgFrame frame = new TerminatorGenerator_loadTrueValueAsArgFrame();
        frame.number1 = paramIndex;
        frame.syntheticFlag0 = paramIndexGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * With the scheduler, the argument array and the FPValue on the stack: schedules the function
     * on a new strand, a child of this one, and stores the future in the left-hand variable (or
     * drops it when there is none).
     */
    public void submitToScheduler(Strand strand, Object lhsOp, boolean lhsOpGiven, long localVarOffset,
            boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_submitToSchedulerFrame frame =
                    (TerminatorGenerator_submitToSchedulerFrame) strand.frames[--strand.resumeIndex];
            lhsOp = frame.value1;
            lhsOpGiven = frame.syntheticFlag0;
            localVarOffset = frame.number2;
            localVarOffsetGiven = frame.syntheticFlag1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Pushes the current strand as the last argument; scheduleConsumer takes the
                // array, the FPValue and the strand, is called on the scheduler already on the
                // stack, and returns a FutureValue.
                emit(strand, mv, "visitVarInsn", 25, localVarOffset);                           // ALOAD
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Scheduler", "scheduleConsumer",
                        "([Ljava/lang/Object;Lorg/ballerinalang/jvm/values/FPValue;Lorg/ballerinalang/jvm/Strand;)"
                                + "Lorg/ballerinalang/jvm/values/FutureValue;", false);        // INVOKEVIRTUAL
                // With no left-hand operand the future is popped, so the started function still
                // runs but its future is not kept.
                if (lhsOp != null) {
                    storeToVar(strand, (MapValue) ((MapValue) lhsOp).get("variableDcl"), true);
                } else {
                    emit(strand, mv, "visitInsn", 87);                                          // POP
                }
                return;
            default:
                break;
        }
        // Same save step as the other resumable helpers, keeping the operand, the slot and their
        // flags.
        TerminatorGenerator_submitToSchedulerFrame frame = new TerminatorGenerator_submitToSchedulerFrame();
        frame.value1 = lhsOp;
        frame.syntheticFlag0 = lhsOpGiven;
        frame.number2 = localVarOffset;
        frame.syntheticFlag1 = localVarOffsetGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Sends the data on the worker channel ({@code x -> w}): without waiting, or, for a
     * synchronous send ({@code x ->> w}), waiting until the receiver has it, the left-hand
     * variable getting nil or the receiver's error.
     */
    public void genWorkerSendIns(Strand strand, MapValue workerSend, boolean workerSendGiven, String funcName,
            boolean funcNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The stack holds the channel, the boxed data and the strand, which matches the (Object,
        // Strand) arguments of both sendData and syncSendData.
        loadWorkerDataChannel(strand, workerSend, localVarOffset);
        MapValue dataOp = (MapValue) workerSend.get("dataOp");
        loadVar(strand, (MapValue) dataOp.get("variableDcl"), true);
        // The data is boxed because both send methods take an Object.
        main.addBoxInsn(strand, mv, dataOp.get("typeValue"));
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        String workerDataChannel = "org/ballerinalang/jvm/WorkerDataChannel";
        // Only an explicit TRUE isSync chooses the synchronous send, which returns a value; the
        // plain send returns void, so there is nothing to store or pop.
        if (Boolean.TRUE.equals(workerSend.get("isSync"))) {
            emit(strand, mv, "visitMethodInsn", 182, workerDataChannel, "syncSendData",         // INVOKEVIRTUAL
                    "(Ljava/lang/Object;Lorg/ballerinalang/jvm/Strand;)Ljava/lang/Object;", false);
            MapValue lhsOp = (MapValue) workerSend.get("lhsOp");
            if (lhsOp != null) {
                // The returned Object is converted and stored, or popped when there is no
                // variable.
                storeResult(strand, lhsOp);
            } else {
                emit(strand, mv, "visitInsn", 87);                                              // POP
            }
        } else {
            emit(strand, mv, "visitMethodInsn", 182, workerDataChannel, "sendData",
                    "(Ljava/lang/Object;Lorg/ballerinalang/jvm/Strand;)V", false);
        }
        // Both kinds of send end the block with a jump to thenBB.
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, workerSend.get("thenBB")));  // GOTO
    }

    /**
     * Receives the next value of the worker channel ({@code <- w}), waiting for it, into the
     * left-hand variable: the sender's error when it ended with one before sending.
     */
    public void genWorkerReceiveIns(Strand strand, MapValue workerReceive, boolean workerReceiveGiven,
            String funcName, boolean funcNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The channel is pushed first, then the strand that tryTakeData is invoked with.
        loadWorkerDataChannel(strand, workerReceive, localVarOffset);
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/WorkerDataChannel", "tryTakeData",
                "(Lorg/ballerinalang/jvm/Strand;)Ljava/lang/Object;", false);                   // INVOKEVIRTUAL
        // storeResult reads the operand's type and variable, so a receive instruction has to carry
        // a left-hand operand.
        storeResult(strand, (MapValue) workerReceive.get("lhsOp"));
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, workerReceive.get("thenBB")));  // GOTO
    }

    /**
     * Waits until the workers have received all sent to them on the channels ({@code flush}):
     * the left-hand variable gets nil, or the error of a receiver that failed.
     */
    public void genFlushIns(Strand strand, MapValue flush, boolean flushGiven, String funcName, boolean funcNameGiven,
            long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The stack holds the strand, then the ChannelDetails array that
        // main.newChannelDetailsArray builds from the instruction's channels; handleFlush returns
        // an Object.
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        main.newChannelDetailsArray(strand, mv, (ArrayValue) flush.get("channels"));
        emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Strand", "handleFlush",  // INVOKEVIRTUAL
                "([Lorg/ballerinalang/jvm/values/ChannelDetails;)Ljava/lang/Object;", false);
        // As with a receive, storeResult needs the instruction's left-hand operand to be present.
        storeResult(strand, (MapValue) flush.get("lhsOp"));
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, flush.get("thenBB")));  // GOTO
    }

    /**
     * Pushes the worker channel of the send or receive: kept on this strand (the function's own
     * worker), or on its parent, the strand of the function whose workers these are.
     */
    private void loadWorkerDataChannel(Strand strand, MapValue workerIns, long localVarOffset) {
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        // Only an explicit TRUE isSameStrand reads this strand's channels; otherwise GETFIELD
        // parent switches to the parent strand before its wdChannels are read.
        if (!Boolean.TRUE.equals(workerIns.get("isSameStrand"))) {
            emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "parent",    // GETFIELD
                    "Lorg/ballerinalang/jvm/Strand;");
        }
        emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "wdChannels",
                "Lorg/ballerinalang/jvm/WDChannels;");
        // The channel is looked up by its name on that strand's WDChannels.
        emit(strand, mv, "visitLdcInsn", nameValue(workerIns.get("channelName")));
        emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/WDChannels", "getWorkerDataChannel",
                "(Ljava/lang/String;)Lorg/ballerinalang/jvm/WorkerDataChannel;", false);        // INVOKEVIRTUAL
    }

    /**
     * Enters the lock of the module variable (the lock object its module's class keeps beside
     * it), then goes to the locked block.
     */
    public void genLockTerm(Strand strand, MapValue lockIns, boolean lockInsGiven, String funcName,
            boolean funcNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Pushes the lock object of the module variable.
        loadLockObject(strand, (MapValue) lockIns.get("globalVar"));
        // MONITORENTER pops the object and takes its monitor; the JVM requires a matching
        // MONITOREXIT on the same object, which genUnlockTerm emits for the same variable.
        emit(strand, mv, "visitInsn", 194);                                                     // MONITORENTER
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, lockIns.get("lockBB")));  // GOTO
    }

    /**
     * Leaves the lock of the module variable, then goes on to the block after it.
     */
    public void genUnlockTerm(Strand strand, MapValue unlockIns, boolean unlockInsGiven, String funcName,
            boolean funcNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        loadLockObject(strand, (MapValue) unlockIns.get("globalVar"));
        // MONITOREXIT releases the monitor taken by genLockTerm; the two pair up only when both
        // load the same lock object.
        emit(strand, mv, "visitInsn", 195);                                                     // MONITOREXIT
        emit(strand, mv, "visitJumpInsn", 167, bbLabel(strand, funcName, unlockIns.get("unlockBB")));  // GOTO
    }

    /**
     * GETSTATIC of a field named $lock plus the variable's name, on the class that ___init._4_2
     * gives for currentPackageName + variable name; a variable named count reads the field
     * $lockcount.
     */
    private void loadLockObject(Strand strand, MapValue globalVar) {
        String varName = nameValue(globalVar.get("name"));
        emit(strand, mv, "visitFieldInsn", 178, ___init._4_2.get(currentPackageName + varName), "$lock" + varName,
                "Ljava/lang/Object;");                                                          // GETSTATIC
    }

    /**
     * At the return of a function with worker channels whose return type is a union with error:
     * when the value returned is an error, the workers it talks to get it (notifyChannels).
     */
    public void handleErrorRetInUnion(Strand strand, long returnVarRefIndex, boolean returnVarRefIndexGiven,
            ArrayValue channels, boolean channelsGiven, MapValue bType, boolean bTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_handleErrorRetInUnionFrame frame =
                    (TerminatorGenerator_handleErrorRetInUnionFrame) strand.frames[--strand.resumeIndex];
            returnVarRefIndex = frame.number1;
            returnVarRefIndexGiven = frame.syntheticFlag0;
            channels = frame.array2;
            channelsGiven = frame.syntheticFlag1;
            bType = frame.map3;
            bTypeGiven = frame.syntheticFlag2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Scans every member; hasError becomes true when any member is an error type and
                // stays true.
                ArrayValue members = (ArrayValue) bType.get("members");
                boolean hasError = false;
                for (int i = 0; i < members.size(); i++) {
                    hasError = hasError || main.isBIRType(members.getRefValue(i), ballerina.bir.___init.$type$BErrorType);
                }
                // A union with no error member needs no runtime check, so nothing is emitted.
                if (!hasError) {
                    return;
                }
                // Label placed after the notification: the value is tested with INSTANCEOF
                // ErrorValue, and IFEQ jumps to the label when the test gives 0, skipping
                // notifyChannels.
                ObjectValue notError = main.newLabel(strand);
                // The stack stays balanced: INSTANCEOF consumes the loaded value and IFEQ the test
                // result, so nothing is left in the way of the return load.
                emit(strand, mv, "visitVarInsn", 25, returnVarRefIndex);                        // ALOAD
                emit(strand, mv, "visitTypeInsn", 193, "org/ballerinalang/jvm/values/ErrorValue");  // INSTANCEOF
                emit(strand, mv, "visitJumpInsn", 153, notError);                               // IFEQ
                notifyChannels(strand, channels, true, returnVarRefIndex, true);
                // Both paths meet at the label, before genReturnTerm loads the value to return.
                emit(strand, mv, "visitLabel", notError);
                return;
            default:
                break;
        }
        TerminatorGenerator_handleErrorRetInUnionFrame frame = new TerminatorGenerator_handleErrorRetInUnionFrame();
        frame.number1 = returnVarRefIndex;
        frame.syntheticFlag0 = returnVarRefIndexGiven;
        frame.array2 = channels;
        frame.syntheticFlag1 = channelsGiven;
        frame.map3 = bType;
        frame.syntheticFlag2 = bTypeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Hands the error in the return variable to the strand's worker channels: a worker waiting to
     * receive from this one gets it, one sending to it gets it from its flush or synchronous send.
     */
    public void notifyChannels(Strand strand, ArrayValue channels, boolean channelsGiven, long retIndex,
            boolean retIndexGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_notifyChannelsFrame frame =
                    (TerminatorGenerator_notifyChannelsFrame) strand.frames[--strand.resumeIndex];
            channels = frame.array1;
            channelsGiven = frame.syntheticFlag0;
            retIndex = frame.number2;
            retIndexGiven = frame.syntheticFlag1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The strand comes from strandVarIndex, which genTerminator set for this RETURN,
                // not from a parameter.
                emit(strand, mv, "visitVarInsn", 25, strandVarIndex);                           // ALOAD
                main.newChannelDetailsArray(strand, mv, channels);
                emit(strand, mv, "visitVarInsn", 25, retIndex);
                // The cast is reached only after the INSTANCEOF test in handleErrorRetInUnion has
                // passed.
                emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/ErrorValue");  // CHECKCAST
                // handleChannelError returns void, so the stack is empty again afterwards.
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Strand", "handleChannelError",
                        "([Lorg/ballerinalang/jvm/values/ChannelDetails;Lorg/ballerinalang/jvm/values/ErrorValue;)V",
                        false);                                                                 // INVOKEVIRTUAL
                return;
            default:
                break;
        }
        TerminatorGenerator_notifyChannelsFrame frame = new TerminatorGenerator_notifyChannelsFrame();
        frame.array1 = channels;
        frame.syntheticFlag0 = channelsGiven;
        frame.number2 = retIndex;
        frame.syntheticFlag1 = retIndexGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes the future of the operand.
     */
    private void loadFuture(Strand strand, MapValue futureOp) {
        // The operand's value is cast so that it can be stored into a FutureValue array.
        loadVar(strand, (MapValue) futureOp.get("variableDcl"), true);
        emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/FutureValue");     // CHECKCAST
    }

    /**
     * Stores the value on the stack (an Object) in the variable of the operand, unboxed or cast to
     * its type.
     */
    private void storeResult(Strand strand, MapValue lhsOp) {
        // The value on the stack is typed as any, and the conversion turns it into the variable's
        // declared type.
        main.generateConversion(strand, mv, "any", lhsOp.get("typeValue"));
        storeToVar(strand, (MapValue) lhsOp.get("variableDcl"), true);
    }

    /**
     * The label of the block of the function.
     */
    private Object bbLabel(Strand strand, String funcName, Object bb) {
        // The key is the function name joined directly with the block id, so function f and block
        // id x give "fx"; getLabel is asked with this key every time a block is targeted.
        return labelGen.call(strand, "getLabel", funcName + nameValue(((MapValue) bb).get("id")), true);
    }

    /**
     * Returns the variable's local slot from the index map; the result is cast to Long, so
     * getIndex has to give a Long.
     */
    public long getJVMIndexOfVarRef(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return (Long) indexMap.call(strand, "getIndex", varDcl, true);
    }

    /**
     * Pushes the variable; the InstructionGenerator's rules apply.
     */
    private void loadVar(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // On a resume the saved frame gives back the declaration, its flag and the state.
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_loadVarFrame frame = (TerminatorGenerator_loadVarFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame.map1;
            varDclGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Each call builds a new InstructionGenerator on the same visitor, index map and
                // package name, and lets it emit the load.
                instructionGenerator(strand).call(strand, "loadVar", varDcl, true);
                return;
            default:
                break;
        }
        TerminatorGenerator_loadVarFrame frame = new TerminatorGenerator_loadVarFrame();
        frame.map1 = varDcl;
        frame.syntheticFlag0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Counterpart of loadVar: pops the top of the stack into the variable through a new
     * InstructionGenerator's storeToVar, with the same resume and save steps.
     */
    private void storeToVar(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_storeToVarFrame frame = (TerminatorGenerator_storeToVarFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame.map1;
            varDclGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                instructionGenerator(strand).call(strand, "storeToVar", varDcl, true);
                return;
            default:
                break;
        }
        TerminatorGenerator_storeToVarFrame frame = new TerminatorGenerator_storeToVarFrame();
        frame.map1 = varDcl;
        frame.syntheticFlag0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * An InstructionGenerator on this method visitor and index map, whose variable access the
     * terminators share.
     */
    private ObjectValue instructionGenerator(Strand strand) {
        // A new object is made on every call, and none is kept in a field.
        return main.newObject(strand, "InstructionGenerator", mv, true, indexMap, true, currentPackageName, true);
    }

    /**
     * The object type is passed to AbstractObjectValue; the fields stay unset until __init runs.
     */
    public TerminatorGenerator(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches a method call by name; args alternates each value with its given flag, so args[0]
     * is the first value and args[1] its flag, and void methods return null.
     */
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], (ObjectValue) args[2], (Boolean) args[3],
                        (ObjectValue) args[4], (Boolean) args[5], (ObjectValue) args[6], (Boolean) args[7],
                        (MapValue) args[8], (Boolean) args[9]);
                return null;
            case "genTerminator":
                genTerminator(strand, (MapValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3],
                        (String) args[4], (Boolean) args[5], (Long) args[6], (Boolean) args[7], (Long) args[8],
                        (Boolean) args[9], args[10], (Boolean) args[11]);
                return null;
            case "genGoToTerm":
                genGoToTerm(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "genBranchTerm":
                genBranchTerm(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "genReturnTerm":
                genReturnTerm(strand, (MapValue) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3],
                        (MapValue) args[4], (Boolean) args[5]);
                return null;
            case "genCallTerm":
                genCallTerm(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "visitArg":
                // The boolean result of visitArg is returned boxed.
                return visitArg(strand, args[0], (Boolean) args[1]);
            case "loadBooleanArgToIndicateUserProvidedArg":
                loadBooleanArgToIndicateUserProvidedArg(strand, (String) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], (Boolean) args[4], (Boolean) args[5]);
                return null;
            case "genAsyncCallTerm":
                genAsyncCallTerm(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
                return null;
            case "generateWaitIns":
                generateWaitIns(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "genWaitAllIns":
                genWaitAllIns(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "genFPCallIns":
                genFPCallIns(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "loadTrueValueAsArg":
                loadTrueValueAsArg(strand, (Long) args[0], (Boolean) args[1]);
                return null;
            case "submitToScheduler":
                submitToScheduler(strand, args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3]);
                return null;
            case "genWorkerSendIns":
                genWorkerSendIns(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "genWorkerReceiveIns":
                genWorkerReceiveIns(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "genFlushIns":
                genFlushIns(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3],
                        (Long) args[4], (Boolean) args[5]);
                return null;
            case "genLockTerm":
                genLockTerm(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "genUnlockTerm":
                genUnlockTerm(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "handleErrorRetInUnion":
                handleErrorRetInUnion(strand, (Long) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3],
                        (MapValue) args[4], (Boolean) args[5]);
                return null;
            case "notifyChannels":
                notifyChannels(strand, (ArrayValue) args[0], (Boolean) args[1], (Long) args[2], (Boolean) args[3]);
                return null;
            case "getJVMIndexOfVarRef":
                // The slot is returned as a Long.
                return getJVMIndexOfVarRef(strand, (MapValue) args[0], (Boolean) args[1]);
            default:
                // Unknown names end here, the private helpers such as genCall included, since they
                // have no case.
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    /**
     * Reads a field by name; strandVarIndex has no case, so asking for it throws like any unknown
     * name.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "mv":
                return mv;
            case "indexMap":
                return indexMap;
            case "labelGen":
                return labelGen;
            case "errorGen":
                return errorGen;
            case "lambdaIndex":
                // The long is returned boxed.
                return lambdaIndex;
            case "module":
                return module;
            case "currentPackageName":
                return currentPackageName;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * checkFieldUpdate runs before the field is assigned; each value is then cast to the field's
     * type, so a value of another type fails the cast.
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
            case "labelGen":
                this.labelGen = (ObjectValue) value;
                break;
            case "errorGen":
                this.errorGen = (ObjectValue) value;
                break;
            case "lambdaIndex":
                this.lambdaIndex = (Long) value;
                break;
            case "module":
                this.module = (MapValue) value;
                break;
            case "currentPackageName":
                this.currentPackageName = (String) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
