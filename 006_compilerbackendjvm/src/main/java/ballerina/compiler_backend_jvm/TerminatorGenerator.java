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
 * function of the built-in methods' module.
 */
public class TerminatorGenerator extends AbstractObjectValue implements ObjectValue {
    ObjectValue mv;
    ObjectValue indexMap;
    ObjectValue labelGen;
    ObjectValue errorGen;
    long lambdaIndex;
    MapValue module;
    String currentPackageName;

    public void __init(Strand strand, ObjectValue mv, boolean mvGiven, ObjectValue indexMap, boolean indexMapGiven,
            ObjectValue labelGen, boolean labelGenGiven, ObjectValue errorGen, boolean errorGenGiven, MapValue module,
            boolean moduleGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        this.set("mv", mv);
        this.set("indexMap", indexMap);
        this.set("labelGen", labelGen);
        this.set("errorGen", errorGen);
        this.set("lambdaIndex", 0L);
        this.set("module", module);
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
        String kind = (String) terminator.get("kind");
        switch (kind) {
            case "GOTO":
                genGoToTerm(strand, terminator, true, funcName, true);
                break;
            case "BRANCH":
                genBranchTerm(strand, terminator, true, funcName, true);
                break;
            case "RETURN":
                genReturnTerm(strand, terminator, true, returnVarRefIndex, true, func, true);
                break;
            case "CALL":
                genCallTerm(strand, terminator, true, funcName, true, localVarOffset, true);
                break;
            case "PANIC":
                errorGen.call(strand, "genPanic", terminator, true);
                break;
            default:
                throw BallerinaErrors.createError("terminator kind " + kind + " is not supported yet", (Object) null);
        }
    }

    public void genGoToTerm(Strand strand, MapValue gotoIns, boolean gotoInsGiven, String funcName,
            boolean funcNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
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
        loadVar(strand, (MapValue) ((MapValue) branch.get("op")).get("variableDcl"), true);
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
        Object retType = ((MapValue) func.get("typeValue")).get("retType");
        if (!"()".equals(retType)) {
            String sig = main.getArgTypeSignature(strand, retType, true);
            emit(strand, mv, "visitVarInsn", sig.equals("J") ? 22 : sig.equals("D") ? 24           // LLOAD, DLOAD
                    : sig.equals("Z") || sig.equals("I") ? 21 : 25, returnVarRefIndex);          // ILOAD, ALOAD
        }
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
        MapValue pkgId = (MapValue) callIns.get("pkgID");
        genCall(strand, callIns, true, (String) pkgId.get("org"), true, (String) pkgId.get("name"), true,
                localVarOffset, true);
    }

    private void genCall(Strand strand, MapValue callIns, boolean callInsGiven, String orgName, boolean orgNameGiven,
            String moduleName, boolean moduleNameGiven, long localVarOffset, boolean localVarOffsetGiven) {
        if (Boolean.TRUE.equals(callIns.get("isVirtual"))) {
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
        MapValue wrapper = functionWrapper(strand, callIns, orgName, moduleName);
        genStaticCall(strand, callIns, true, orgName, true, moduleName, true, localVarOffset, true,
                (String) wrapper.get("fullQualifiedClassName"), true, (String) wrapper.get("jvmMethodDescription"),
                true);
    }

    /**
     * The strand, each argument (converted to its parameter's type) followed by its
     * argument-given flag, the static call, and the result stored in the call's left-hand variable.
     */
    private void genStaticCall(Strand strand, MapValue callIns, boolean callInsGiven, String orgName,
            boolean orgNameGiven, String moduleName, boolean moduleNameGiven, long localVarOffset,
            boolean localVarOffsetGiven, String className, boolean classNameGiven, String methodDesc,
            boolean methodDescGiven) {
        MapValue wrapper = functionWrapper(strand, callIns, orgName, moduleName);
        ArrayValue paramTypes = (ArrayValue) ((MapValue) ((MapValue) wrapper.get("func")).get("typeValue"))
                .get("paramTypes");
        ArrayValue args = (ArrayValue) callIns.get("args");
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        for (int i = 0; i < args.size(); i++) {
            MapValue arg = (MapValue) args.getRefValue(i);
            boolean userProvided = visitArg(strand, arg, true);
            main.generateConversion(strand, mv, arg.get("typeValue"), paramTypes.getRefValue(i));
            loadBooleanArgToIndicateUserProvidedArg(strand, orgName, true, moduleName, true, userProvided, true);
        }
        emit(strand, mv, "visitMethodInsn", 184, className, nameValue(callIns.get("name")), methodDesc, false);
        storeReturnFromCallIns(strand, callIns, true);
    }

    /**
     * A call of an object's method: through the object's call, with the method's name and its
     * arguments (the first, the object, left out), each boxed and followed by its flag, in an
     * array; the result is converted to the call's left-hand variable or dropped.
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
        MapValue self = (MapValue) args.getRefValue(0);
        visitArg(strand, self, true);
        if (!main.isObjectType(self.get("typeValue"))) {
            emit(strand, mv, "visitTypeInsn", 192, objectValue);                                // CHECKCAST
        }
        emit(strand, mv, "visitVarInsn", 25, localVarOffset);                                   // ALOAD
        emit(strand, mv, "visitLdcInsn", nameValue(callIns.get("name")));
        emit(strand, mv, "visitIntInsn", 17, (args.size() - 1) * 2);                            // SIPUSH
        emit(strand, mv, "visitTypeInsn", 189, "java/lang/Object");                             // ANEWARRAY
        for (int i = 1; i < args.size(); i++) {
            MapValue arg = (MapValue) args.getRefValue(i);
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitIntInsn", 17, (i - 1) * 2);
            boolean userProvided = visitArg(strand, arg, true);
            main.addBoxInsn(strand, mv, arg.get("typeValue"));
            emit(strand, mv, "visitInsn", 83);                                                  // AASTORE
            emit(strand, mv, "visitInsn", 89);
            emit(strand, mv, "visitIntInsn", 17, (i - 1) * 2 + 1);
            loadBooleanArgToIndicateUserProvidedArg(strand, orgName, true, moduleName, true, userProvided, true);
            main.addBoxInsn(strand, mv, "boolean");
            emit(strand, mv, "visitInsn", 83);
        }
        emit(strand, mv, "visitMethodInsn", 185, objectValue, "call",                           // INVOKEINTERFACE
                "(Lorg/ballerinalang/jvm/Strand;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", true);
        MapValue lhsOp = (MapValue) callIns.get("lhsOp");
        if (lhsOp == null) {
            emit(strand, mv, "visitInsn", 87);                                                  // POP
            return;
        }
        main.generateConversion(strand, mv, "any", lhsOp.get("typeValue"));
        storeToVar(strand, (MapValue) lhsOp.get("variableDcl"), true);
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
        String pkgName = main.getPackageName(strand, orgName, true, moduleName, true);
        if (!pkgName.equals(currentPackageName) && !___init._2_2.containsKey(pkgName + nameValue(callIns.get("name")))) {
            main.generateClassNameMappings(strand, main.lookupModule(strand, (MapValue) callIns.get("pkgID"), true),
                    true, pkgName, true, pkgName + "___init", true, ___init._2_2, true);
        }
        genFuncCall(strand, callIns, true, orgName, true, moduleName, true, localVarOffset, true);
    }

    /**
     * The wrapper of the called function; a function the loaded modules don't have is an error.
     */
    private MapValue functionWrapper(Strand strand, MapValue callIns, String orgName, String moduleName) {
        String key = main.getPackageName(strand, orgName, true, moduleName, true) + nameValue(callIns.get("name"));
        MapValue wrapper = (MapValue) ___init._2_2.get(key);
        if (wrapper == null) {
            throw BallerinaErrors.createError("function " + orgName + "/" + moduleName + ":"
                    + nameValue(callIns.get("name")) + " not found", (Object) null);
        }
        return wrapper;
    }

    /**
     * Pushes the argument; gives whether it was given (a defaultable argument left out comes with
     * the second part of the backend).
     */
    public boolean visitArg(Strand strand, Object arg, boolean argGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_visitArgFrame frame = (TerminatorGenerator_visitArgFrame) strand.frames[--strand.resumeIndex];
            arg = frame.value1;
            argGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                if (arg == null) {
                    throw BallerinaErrors.createError("defaultable arguments are not supported yet", (Object) null);
                }
                loadVar(strand, (MapValue) ((MapValue) arg).get("variableDcl"), true);
                return true;
            default:
                break;
        }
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
                emit(strand, mv, "visitInsn", userProvided ? 4 : 3);                            // ICONST_1, ICONST_0
                return;
            default:
                break;
        }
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
                MapValue pkgId = (MapValue) callIns.get("pkgID");
                MapValue wrapper = functionWrapper(strand, callIns, (String) pkgId.get("org"),
                        (String) pkgId.get("name"));
                Object retType = ((MapValue) ((MapValue) wrapper.get("func")).get("typeValue")).get("retType");
                MapValue lhsOp = (MapValue) callIns.get("lhsOp");
                if (lhsOp != null) {
                    if ("()".equals(retType)) {
                        emit(strand, mv, "visitInsn", 1);                                       // ACONST_NULL
                    }
                    main.generateConversion(strand, mv, retType, lhsOp.get("typeValue"));
                    storeToVar(strand, (MapValue) lhsOp.get("variableDcl"), true);
                } else if (!"()".equals(retType)) {
                    String sig = main.getArgTypeSignature(strand, retType, true);
                    emit(strand, mv, "visitInsn", sig.equals("J") || sig.equals("D") ? 88 : 87);  // POP2, POP
                }
                return;
            default:
                break;
        }
        TerminatorGenerator_storeReturnFromCallInsFrame frame = new TerminatorGenerator_storeReturnFromCallInsFrame();
        frame.map1 = callIns;
        frame.syntheticFlag0 = callInsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The label of the block of the function.
     */
    private Object bbLabel(Strand strand, String funcName, Object bb) {
        return labelGen.call(strand, "getLabel", funcName + nameValue(((MapValue) bb).get("id")), true);
    }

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
        if (strand.resumeIndex > 0) {
            TerminatorGenerator_loadVarFrame frame = (TerminatorGenerator_loadVarFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame.map1;
            varDclGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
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
        return main.newObject(strand, "InstructionGenerator", mv, true, indexMap, true, currentPackageName, true);
    }

    public TerminatorGenerator(BObjectType type) {
        super(type);
    }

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
                return visitArg(strand, args[0], (Boolean) args[1]);
            case "loadBooleanArgToIndicateUserProvidedArg":
                loadBooleanArgToIndicateUserProvidedArg(strand, (String) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], (Boolean) args[4], (Boolean) args[5]);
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
            case "labelGen":
                return labelGen;
            case "errorGen":
                return errorGen;
            case "lambdaIndex":
                return lambdaIndex;
            case "module":
                return module;
            case "currentPackageName":
                return currentPackageName;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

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
