package ballerina.compiler_backend_jvm;

import ballerina.bir.ImportModule;
import ballerina.bir.ModuleID;
import ballerina.bir.Name;
import ballerina.bir.VariableDcl;
import ballerina.jvm.ClassWriter;
import ballerina.jvm.Label;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The module's functions: the compiler program. It loads a BIR module and the modules it imports
 * through the module's BIRContext, generates a class per source file of the module (its functions
 * as static methods, each with a Frame class when it calls other functions), the module's ___init
 * class (its variables, init and start functions and the program's main), and writes them to a jar
 * whose manifest names the ___init class.
 *
 * <p>JVM opcodes, access flags and class names are written as literal values: the module's
 * constants (NOP, ALOAD, ACC_PUBLIC, OBJECT, ... in ___init) are never assigned.
 */
public class main {

    /** The name of the BIR function that initialises a module's variables, and of its start function. */
    static final String MODULE_INIT = "__init";
    static final String MODULE_START = "__start";

    /**
     * The program: {@code <org>/<name>[:<version>] <bir-dir> <jar>}. Compiles the module found
     * under the BIR directory into the jar; a wrong argument list prints the usage, a failure its
     * message, both on standard error with exit status 1 (usage 2).
     */
    public static void main(Strand strand, ArrayValue args, boolean argsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue moduleId = args.size() == 3 ? parseModuleId(strand, args.getString(0), true) : null;
        if (moduleId == null) {
            System.err.println("usage: ballerina.compiler_backend_jvm.___init <org>/<name>[:<version>] <bir-dir> <jar>");
            System.exit(2);
        }
        Object result = compile(strand, moduleId, true, args.getString(1), true, args.getString(2), true);
        if (result instanceof ErrorValue) {
            System.err.println("error: " + ((ErrorValue) result).getMessage());
            System.exit(1);
        }
    }

    /**
     * Compiles the module into the jar file; a failure (a module not found, an instruction not
     * supported, a jar that can't be written) comes back as an error.
     */
    public static Object compile(Strand strand, MapValue moduleId, boolean moduleIdGiven, String birDir,
            boolean birDirGiven, String jarPath, boolean jarPathGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        try {
            // The BIR context reads modules from the directory this system property names.
            System.setProperty("bir.module.dir", birDir);
            MapValue jarFile = new JarFile(___init.$type$JarFile);
            generatePackage(strand, lookupModule(strand, moduleId, true), true, jarFile, true);
            writeExecutableJarFile(strand, jarFile, true, jarPath, true);
            return null;
        } catch (ErrorValue error) {
            return error;
        }
    }

    /**
     * A ModuleID from {@code org/name} or {@code org/name:version}; () for any other text.
     */
    public static MapValue parseModuleId(Strand strand, String text, boolean textGiven) {
        int slash = text.indexOf('/');
        int colon = text.indexOf(':');
        String name = colon < 0 ? text.substring(slash + 1) : text.substring(slash + 1, colon);
        if (slash <= 0 || name.isEmpty() || name.contains("/")) {
            return null;
        }
        MapValue moduleId = new ModuleID(ballerina.bir.___init.$type$ModuleID);
        MapUtils.handleMapStore(moduleId, "org", text.substring(0, slash));
        MapUtils.handleMapStore(moduleId, "name", name);
        MapUtils.handleMapStore(moduleId, "modVersion", colon < 0 ? "" : text.substring(colon + 1));
        return moduleId;
    }

    /**
     * The module of the id, read through the BIR context once and then kept in the module cache
     * (___init._6_2).
     */
    public static MapValue lookupModule(Strand strand, MapValue moduleId, boolean moduleIdGiven) {
        String key = moduleId.get("org") + "/" + moduleId.get("name") + ":" + moduleId.get("modVersion");
        MapValue module = (MapValue) ___init._6_2.get(key);
        if (module == null) {
            module = (MapValue) ___init._11_2.call(strand, "lookupBIRModule", moduleId, true);
            MapUtils.handleMapStore(___init._6_2, key, module);
        }
        return module;
    }

    /**
     * Generates the module's classes into the jar file's entries: a class per source file, the
     * module's ___init class and a Frame class per function that calls others. The functions of
     * the imported modules are mapped to the classes that hold them first, so that calls to them
     * can be generated; those modules' classes are not generated, they are on the class path.
     */
    public static void generatePackage(Strand strand, MapValue module, boolean moduleGiven, MapValue jarFile,
            boolean jarFileGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String orgName = nameValue(module.get("org"));
        String moduleName = nameValue(module.get("name"));
        ArrayValue imports = (ArrayValue) module.get("importModules");
        for (int i = 0; i < imports.size(); i++) {
            MapValue imported = lookupModule(strand, toModuleId(strand, (MapValue) imports.getRefValue(i)), true);
            String importPkgName = getPackageName(strand, nameValue(imported.get("org")), true,
                    nameValue(imported.get("name")), true);
            generateClassNameMappings(strand, imported, true, importPkgName, true, importPkgName + "___init", true,
                    ___init._2_2, true);
        }
        // The builtin import is initialised by the module's init; none of its functions is called.
        MapValue utils = new ImportModule(ballerina.bir.___init.$type$ImportModule);
        MapUtils.handleMapStore(utils, "modOrg", newName(strand, "ballerina", true));
        MapUtils.handleMapStore(utils, "modName", newName(strand, "utils", true));
        MapUtils.handleMapStore(utils, "modVersion", newName(strand, "", true));
        addBuiltinImports(strand, module, true, utils, true);

        String pkgName = getPackageName(strand, orgName, true, moduleName, true);
        String moduleClass = pkgName + "___init";
        ___init._8_2 = moduleClass;
        MapValue jvmClassMap = generateClassNameMappings(strand, module, true, pkgName, true, moduleClass, true,
                ___init._2_2, true);
        if (!jvmClassMap.containsKey(moduleClass)) {
            MapValue initClass = new JavaClass(___init.$type$JavaClass);
            MapUtils.handleMapStore(initClass, "sourceFileName", moduleName);
            MapUtils.handleMapStore(initClass, "moduleClass", moduleClass);
            MapUtils.handleMapStore(jvmClassMap, moduleClass, initClass);
        }
        ArrayValue globalVars = (ArrayValue) module.get("globalVars");
        for (int i = 0; globalVars != null && i < globalVars.size(); i++) {
            MapValue globalVar = (MapValue) globalVars.getRefValue(i);
            MapUtils.handleMapStore(___init._4_2, pkgName + nameValue(globalVar.get("name")), moduleClass);
        }
        // Records and objects (module.typeDefs) get their value classes, and their methods'
        // Frame classes, from the ObjectGenerator.
        newObject(strand, "ObjectGenerator", module, true).call(strand, "generateValueClasses",
                module.get("typeDefs"), true, jarFile.get("pkgEntries"), true);

        MapValue pkgEntries = (MapValue) jarFile.get("pkgEntries");
        for (Object entry : jvmClassMap.entrySet()) {
            String className = (String) ((Map.Entry) entry).getKey();
            MapValue javaClass = (MapValue) ((Map.Entry) entry).getValue();
            ObjectValue cw = newClassWriter(strand);
            boolean isInitClass = className.equals(moduleClass);
            emit(strand, cw, "visit", ___init._0_2, 33L /* ACC_PUBLIC | ACC_SUPER */, className, null,
                    isInitClass ? "org/ballerinalang/jvm/values/ValueCreator" : "java/lang/Object", null);
            emit(strand, cw, "visitSource", javaClass.get("sourceFileName"));
            // The class the function pointers and async calls of its functions put their lambdas in.
            ___init._9_2 = className;
            ArrayValue functions = (ArrayValue) javaClass.get("functions");
            boolean hasInit = false;
            boolean hasStart = false;
            for (int i = 0; i < functions.size(); i++) {
                MapValue func = (MapValue) functions.getRefValue(i);
                String funcName = nameValue(func.get("name"));
                hasInit = hasInit || funcName.equals(MODULE_INIT);
                hasStart = hasStart || funcName.equals(MODULE_START);
                generateMethod(strand, func, true, cw, true, module, true, pkgEntries, true);
            }
            generateLambdaMethods(strand, cw, true, className, true);
            if (isInitClass) {
                generateModuleInitClass(strand, module, true, cw, true, hasInit, true, hasStart, true);
            }
            emit(strand, cw, "visitEnd");
            MapUtils.handleMapStore(pkgEntries, className + ".class", emit(strand, cw, "toByteArray"));
        }
        MapUtils.handleMapStore((MapValue) jarFile.get("manifestEntries"), "Main-Class",
                moduleClass.replace('/', '.'));
    }

    /**
     * Adds the builtin import (ballerina/utils) to the module's imports, unless the module is that
     * module or builtin, or imports it already: every module's init runs the utils module's init
     * and start first, as the modules of this repository do.
     */
    public static void addBuiltinImports(Strand strand, MapValue module, boolean moduleGiven, MapValue builtinImport,
            boolean builtinImportGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            addBuiltinImportsFrame frame = (addBuiltinImportsFrame) strand.frames[--strand.resumeIndex];
            module = frame.map1;
            moduleGiven = frame.syntheticFlag0;
            builtinImport = frame.map2;
            builtinImportGiven = frame.syntheticFlag1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String orgName = nameValue(module.get("org"));
                String moduleName = nameValue(module.get("name"));
                if (orgName.equals("ballerina") && (moduleName.equals("utils") || moduleName.equals("builtin"))) {
                    return;
                }
                ArrayValue imports = (ArrayValue) module.get("importModules");
                for (int i = 0; i < imports.size(); i++) {
                    MapValue importModule = (MapValue) imports.getRefValue(i);
                    if (nameValue(importModule.get("modOrg")).equals(nameValue(builtinImport.get("modOrg")))
                            && nameValue(importModule.get("modName")).equals(nameValue(builtinImport.get("modName")))) {
                        return;
                    }
                }
                Lists.add(imports, imports.size(), builtinImport);
                return;
            default:
                break;
        }
        addBuiltinImportsFrame frame = new addBuiltinImportsFrame();
        frame.map1 = module;
        frame.syntheticFlag0 = moduleGiven;
        frame.map2 = builtinImport;
        frame.syntheticFlag1 = builtinImportGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Maps each function of the module to the class that holds it: the module's ___init class
     * (initClass) for its init and start functions, else the class named after the function's
     * source file in the module's package (pkgName), e.g. {@code ballerina/io/print} for io's
     * print.bal. Each function's place and JVM descriptor go into birFunctionMap under pkgName and
     * the function's name. Gives the classes with their functions, by class name.
     */
    public static MapValue generateClassNameMappings(Strand strand, MapValue module, boolean moduleGiven,
            String pkgName, boolean pkgNameGiven, String initClass, boolean initClassGiven, MapValue birFunctionMap,
            boolean birFunctionMapGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            generateClassNameMappingsFrame frame = (generateClassNameMappingsFrame) strand.frames[--strand.resumeIndex];
            module = frame._1;
            moduleGiven = frame._syn0;
            pkgName = frame._2;
            pkgNameGiven = frame._syn1;
            initClass = frame._3;
            initClassGiven = frame._syn2;
            birFunctionMap = frame._4;
            birFunctionMapGiven = frame._syn3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                MapValue jvmClassMap = new org.ballerinalang.jvm.values.MapValueImpl(
                        new org.ballerinalang.jvm.types.BMapType(___init.$type$JavaClass));
                ArrayValue functions = (ArrayValue) module.get("functions");
                for (int i = 0; i < functions.size(); i++) {
                    MapValue func = (MapValue) functions.getRefValue(i);
                    String funcName = nameValue(func.get("name"));
                    String sourceFileName = (String) ((MapValue) func.get("pos")).get("sourceFileName");
                    String className = funcName.equals(MODULE_INIT) || funcName.equals(MODULE_START) ? initClass
                            : pkgName + cleanupName(strand, sourceFileName.endsWith(".bal")
                                    ? sourceFileName.substring(0, sourceFileName.length() - 4) : sourceFileName, true);
                    MapValue javaClass = (MapValue) jvmClassMap.get(className);
                    if (javaClass == null) {
                        javaClass = new JavaClass(___init.$type$JavaClass);
                        MapUtils.handleMapStore(javaClass, "sourceFileName", sourceFileName);
                        MapUtils.handleMapStore(javaClass, "moduleClass", className);
                        MapUtils.handleMapStore(jvmClassMap, className, javaClass);
                    }
                    ArrayValue classFunctions = (ArrayValue) javaClass.get("functions");
                    Lists.add(classFunctions, classFunctions.size(), func);

                    MapValue wrapper = new BIRFunctionWrapper(___init.$type$BIRFunctionWrapper);
                    MapUtils.handleMapStore(wrapper, "orgName", nameValue(module.get("org")));
                    MapUtils.handleMapStore(wrapper, "moduleName", nameValue(module.get("name")));
                    MapUtils.handleMapStore(wrapper, "versionValue", nameValue(module.get("versionValue")));
                    MapUtils.handleMapStore(wrapper, "func", func);
                    MapUtils.handleMapStore(wrapper, "fullQualifiedClassName", className);
                    MapUtils.handleMapStore(wrapper, "jvmMethodDescription", getMethodDesc(strand,
                            addDefaultableBooleanVarsToSignature(strand, func, true), true));
                    MapUtils.handleMapStore(birFunctionMap, pkgName + funcName, wrapper);
                }
                return jvmClassMap;
            default:
                break;
        }
        generateClassNameMappingsFrame frame = new generateClassNameMappingsFrame();
        frame._1 = module;
        frame._syn0 = moduleGiven;
        frame._2 = pkgName;
        frame._syn1 = pkgNameGiven;
        frame._3 = initClass;
        frame._syn2 = initClassGiven;
        frame._4 = birFunctionMap;
        frame._syn3 = birFunctionMapGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The parameter types of the function with a boolean after each one (the flag that says the
     * argument was given), and its return type, as an invokable type.
     */
    public static Object addDefaultableBooleanVarsToSignature(Strand strand, Object func, boolean funcGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            addDefaultableBooleanVarsToSignatureFrame frame =
                    (addDefaultableBooleanVarsToSignatureFrame) strand.frames[--strand.resumeIndex];
            func = frame.value1;
            funcGiven = frame.syntheticFlag0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                MapValue funcType = (MapValue) ((MapValue) func).get("typeValue");
                MapValue signature = new ballerina.bir.BInvokableType(ballerina.bir.___init.$type$BInvokableType);
                ArrayValue paramTypes = (ArrayValue) funcType.get("paramTypes");
                ArrayValue withFlags = (ArrayValue) signature.get("paramTypes");
                for (int i = 0; i < paramTypes.size(); i++) {
                    Lists.add(withFlags, withFlags.size(), paramTypes.getRefValue(i));
                    Lists.add(withFlags, withFlags.size(), "boolean");
                }
                MapUtils.handleMapStore(signature, "retType", funcType.get("retType"));
                return signature;
            default:
                break;
        }
        addDefaultableBooleanVarsToSignatureFrame frame = new addDefaultableBooleanVarsToSignatureFrame();
        frame.value1 = func;
        frame.syntheticFlag0 = funcGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * The JVM descriptor of a module function of the invokable type: the strand first, then the
     * parameters.
     */
    public static String getMethodDesc(Strand strand, Object funcType, boolean funcTypeGiven) {
        StringBuilder desc = new StringBuilder("(Lorg/ballerinalang/jvm/Strand;");
        ArrayValue paramTypes = (ArrayValue) ((MapValue) funcType).get("paramTypes");
        for (int i = 0; i < paramTypes.size(); i++) {
            desc.append(getArgTypeSignature(strand, paramTypes.getRefValue(i), true));
        }
        return desc.append(")").append(generateReturnType(strand, ((MapValue) funcType).get("retType"), true))
                .toString();
    }

    /**
     * The JVM type of a value of the bir type: int a long, float a double, boolean a boolean, byte
     * an int, string a String, and the runtime's value classes for the structured types.
     */
    public static String getArgTypeSignature(Strand strand, Object bType, boolean bTypeGiven) {
        if (bType instanceof String) {
            switch ((String) bType) {
                case "int":
                    return "J";
                case "float":
                    return "D";
                case "boolean":
                    return "Z";
                case "byte":
                    return "I";
                case "string":
                    return "Ljava/lang/String;";
                case "xml":
                    return "Lorg/ballerinalang/jvm/values/XMLValue;";
                case "typedesc":
                    return "Lorg/ballerinalang/jvm/values/TypedescValue;";
                default:
                    return "Ljava/lang/Object;";
            }
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BArrayType)
                || isBIRType(bType, ballerina.bir.___init.$type$BTupleType)) {
            return "Lorg/ballerinalang/jvm/values/ArrayValue;";
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BMapType)
                || isBIRType(bType, ballerina.bir.___init.$type$BRecordType)) {
            return "Lorg/ballerinalang/jvm/values/MapValue;";
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BObjectType)
                || isBIRType(bType, ballerina.bir.___init.$type$BServiceType)) {
            return "Lorg/ballerinalang/jvm/values/ObjectValue;";
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BErrorType)) {
            return "Lorg/ballerinalang/jvm/values/ErrorValue;";
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BFutureType)) {
            return "Lorg/ballerinalang/jvm/values/FutureValue;";
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BInvokableType)) {
            return "Lorg/ballerinalang/jvm/values/FPValue;";
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BTableType)) {
            return "Lorg/ballerinalang/jvm/values/TableValue;";
        }
        return "Ljava/lang/Object;";
    }

    /**
     * The JVM return type of a function returning the bir type: V for nil.
     */
    public static String generateReturnType(Strand strand, Object bType, boolean bTypeGiven) {
        return "()".equals(bType) ? "V" : getArgTypeSignature(strand, bType, true);
    }

    /**
     * Whether the bir type value is a record of the given bir type (an array type, a record type,
     * ...); the names of the simple types are strings. The record's own type is compared: a type
     * check of its shape would take any record of optional fields (a bir BObjectType's) for
     * another.
     */
    static boolean isBIRType(Object bType, org.ballerinalang.jvm.types.BType recordType) {
        return bType instanceof MapValue && recordType.isSameType(((MapValue) bType).getType());
    }

    /**
     * Generates a module function as a static method of the class being written. Each local
     * variable of the function gets a JVM slot (the strand first, then each parameter followed by
     * its argument-given flag, then the others), is set to its type's default value, and its blocks
     * follow, after the default-value blocks of its parameters (see methodBlocks). A function that
     * calls others also gets a Frame class holding its variables and state: when a call yields, the
     * method saves them there and returns; run again, it restores them and goes on at the call.
     */
    public static void generateMethod(Strand strand, MapValue func, boolean funcGiven, ObjectValue cw,
            boolean cwGiven, MapValue module, boolean moduleGiven, MapValue pkgEntries, boolean pkgEntriesGiven) {
        generateMethod(strand, func, true, cw, true, module, true, pkgEntries, true, null, true);
    }

    /**
     * As above; a function attached to a record or object type (attachedType, the bir type) is
     * an instance method of its value class instead: slot 0 is the value (the function's SELF
     * variable), the strand is in slot 1, and its Frame class is named after the type and the
     * function. With no pkgEntries the Frame class is left to the caller.
     */
    public static void generateMethod(Strand strand, MapValue func, boolean funcGiven, ObjectValue cw,
            boolean cwGiven, MapValue module, boolean moduleGiven, MapValue pkgEntries, boolean pkgEntriesGiven,
            MapValue attachedType, boolean attachedTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String orgName = nameValue(module.get("org"));
        String moduleName = nameValue(module.get("name"));
        String pkgName = getPackageName(strand, orgName, true, moduleName, true);
        String funcName = nameValue(func.get("name"));
        MapValue extFuncWrapper = attachedType != null ? null
                : createExternalFunctionWrapper(strand, func, module, (String) ___init._9_2);
        if (extFuncWrapper != null) {
            genMethodForExternalFunction(strand, extFuncWrapper, true, cw, true, module, true, null, true);
            return;
        }
        boolean isModuleInit = attachedType == null && funcName.equals(MODULE_INIT);
        String methodName = attachedType == null && (isModuleInit || funcName.equals(MODULE_START))
                ? moduleInitFuncName(strand, module, funcName.equals(MODULE_START)) : funcName;
        MapValue funcType = (MapValue) func.get("typeValue");
        Object retType = funcType.get("retType");
        ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", attachedType == null
                ? 9L /* ACC_PUBLIC | ACC_STATIC */ : 1L /* ACC_PUBLIC */, methodName,
                getMethodDesc(strand, addDefaultableBooleanVarsToSignature(strand, func, true), true), null, null);

        ObjectValue indexMap = newObject(strand, "BalToJVMIndexMap");
        if (attachedType != null) {
            indexMap.call(strand, "add", selfVariable(strand, func, attachedType), true);
        }
        long localVarOffset = (Long) indexMap.call(strand, "getIndex",
                newVariableDcl(strand, "ARG", true, "$strand", true, "any", true), true);
        ArrayValue localVars = (ArrayValue) func.get("localVars");
        ArrayValue frameVars = new ArrayValue(new BArrayType(ballerina.bir.___init.$type$VariableDcl, -1), -1);
        long argCount = 0;
        for (int i = 0; i < localVars.size(); i++) {
            MapValue localVar = (MapValue) localVars.getRefValue(i);
            if ("ARG".equals(localVar.get("kind"))) {
                indexMap.call(strand, "add", localVar, true);
                MapValue argGiven = newVariableDcl(strand, "ARG", true, "%syn" + argCount++, true, "boolean", true);
                indexMap.call(strand, "add", argGiven, true);
                Lists.add(frameVars, frameVars.size(), localVar);
                Lists.add(frameVars, frameVars.size(), argGiven);
            }
        }
        long returnVarRefIndex = -1;
        for (int i = 0; i < localVars.size(); i++) {
            MapValue localVar = (MapValue) localVars.getRefValue(i);
            if (!"ARG".equals(localVar.get("kind")) && !"SELF".equals(localVar.get("kind"))) {
                long index = (Long) indexMap.call(strand, "getIndex", localVar, true);
                returnVarRefIndex = "RETURN".equals(localVar.get("kind")) ? index : returnVarRefIndex;
                Lists.add(frameVars, frameVars.size(), localVar);
            }
        }
        // A byte is held as a JVM int, like the int state of a Frame.
        long stateVarIndex = (Long) indexMap.call(strand, "getIndex",
                newVariableDcl(strand, "TEMP", true, "$state", true, "byte", true), true);
        long frameVarIndex = (Long) indexMap.call(strand, "getIndex",
                newVariableDcl(strand, "TEMP", true, "$frame", true, "any", true), true);

        ObjectValue labelGen = newObject(strand, "LabelGenerator");
        ObjectValue errorGen = newObject(strand, "ErrorHandlerGenerator", mv, true, indexMap, true, pkgName, true);
        ObjectValue instGen = newObject(strand, "InstructionGenerator", mv, true, indexMap, true, pkgName, true);
        ObjectValue termGen = newObject(strand, "TerminatorGenerator", mv, true, indexMap, true, labelGen, true,
                errorGen, true, module, true);

        emit(strand, mv, "visitCode");
        if (isModuleInit) {
            generateModuleInitPrologue(strand, module, true, mv, true);
        }
        if (attachedType == null) {
            loadChannelDetails(strand, mv, true, (ArrayValue) func.get("workerChannels"), true);
        } else {
            generateChannelDetailsUpdate(strand, mv, localVarOffset);
        }
        generateCancelCheck(strand, mv, localVarOffset);
        for (int i = (int) argCount * 2; i < frameVars.size(); i++) {
            MapValue localVar = (MapValue) frameVars.getRefValue(i);
            loadDefaultValue(strand, mv, true, localVar.get("typeValue"), true);
            instGen.call(strand, "storeToVar", localVar, true);
        }
        emit(strand, mv, "visitInsn", 3);                                                       // ICONST_0
        emit(strand, mv, "visitVarInsn", 54, stateVarIndex);                                    // ISTORE

        ArrayValue basicBlocks = methodBlocks(func);
        ArrayValue resumeStates = new ArrayValue(new BArrayType(BTypes.typeInt, -1), -1);
        ArrayValue resumeLabels = new ArrayValue(new BArrayType(ballerina.jvm.___init.$type$Label, -1), -1);
        for (int i = 0; i < basicBlocks.size(); i++) {
            MapValue bb = (MapValue) basicBlocks.getRefValue(i);
            if (isCallTerm((MapValue) bb.get("terminator"))) {
                Lists.add(resumeStates, resumeStates.size(), (long) i);
                Lists.add(resumeLabels, resumeLabels.size(), labelGen.call(strand, "getLabel",
                        methodName + nameValue(bb.get("id")) + "beforeTerm", true));
            }
        }
        String frameClass = frameClassName(strand, pkgName, methodName, attachedType);
        if (resumeStates.size() > 0) {
            if (pkgEntries != null) {
                generateFrameClass(strand, frameClass, true, frameVars, true, pkgEntries, true);
            }
            ObjectValue body = newLabel(strand);
            emit(strand, mv, "visitVarInsn", 25, localVarOffset);                               // ALOAD
            emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "resumeIndex", "I");
            emit(strand, mv, "visitJumpInsn", 158, body);                                       // IFLE
            emit(strand, mv, "visitVarInsn", 25, localVarOffset);
            emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "frames", "[Ljava/lang/Object;");
            emit(strand, mv, "visitVarInsn", 25, localVarOffset);
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "resumeIndex", "I");
            emit(strand, mv, "visitInsn", 4);                                                   // ICONST_1
            emit(strand, mv, "visitInsn", 100);                                                 // ISUB
            emit(strand, mv, "visitInsn", 90);                                                  // DUP_X1
            emit(strand, mv, "visitFieldInsn", 181, "org/ballerinalang/jvm/Strand", "resumeIndex", "I"); // PUTFIELD
            emit(strand, mv, "visitInsn", 50);                                                  // AALOAD
            emit(strand, mv, "visitTypeInsn", 192, frameClass);                                 // CHECKCAST
            emit(strand, mv, "visitVarInsn", 58, frameVarIndex);                                // ASTORE
            for (int i = 0; i < frameVars.size(); i++) {
                MapValue localVar = (MapValue) frameVars.getRefValue(i);
                emit(strand, mv, "visitVarInsn", 25, frameVarIndex);
                emit(strand, mv, "visitFieldInsn", 180, frameClass, frameFieldName(localVar),
                        getArgTypeSignature(strand, localVar.get("typeValue"), true));
                instGen.call(strand, "storeToVar", localVar, true);
            }
            emit(strand, mv, "visitVarInsn", 25, frameVarIndex);
            emit(strand, mv, "visitFieldInsn", 180, frameClass, "state", "I");
            emit(strand, mv, "visitVarInsn", 54, stateVarIndex);                                // ISTORE
            emit(strand, mv, "visitVarInsn", 21, stateVarIndex);                                // ILOAD
            emit(strand, mv, "visitLookupSwitchInsn", body, resumeStates, resumeLabels);
            emit(strand, mv, "visitLabel", body);
        }

        generateBasicBlocks(strand, mv, true, basicBlocks, true, labelGen, true, errorGen, true, instGen, true,
                termGen, true, func, true, returnVarRefIndex, true, stateVarIndex, true, localVarOffset, true);

        if (resumeStates.size() > 0) {
            emit(strand, mv, "visitLabel", labelGen.call(strand, "getLabel", methodName + "yield", true));
            emit(strand, mv, "visitTypeInsn", 187, frameClass);                                 // NEW
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitMethodInsn", 183, frameClass, "<init>", "()V", false);       // INVOKESPECIAL
            emit(strand, mv, "visitVarInsn", 58, frameVarIndex);                                // ASTORE
            for (int i = 0; i < frameVars.size(); i++) {
                MapValue localVar = (MapValue) frameVars.getRefValue(i);
                emit(strand, mv, "visitVarInsn", 25, frameVarIndex);
                instGen.call(strand, "loadVar", localVar, true);
                emit(strand, mv, "visitFieldInsn", 181, frameClass, frameFieldName(localVar),
                        getArgTypeSignature(strand, localVar.get("typeValue"), true));
            }
            emit(strand, mv, "visitVarInsn", 25, frameVarIndex);
            emit(strand, mv, "visitVarInsn", 21, stateVarIndex);
            emit(strand, mv, "visitFieldInsn", 181, frameClass, "state", "I");
            emit(strand, mv, "visitVarInsn", 25, localVarOffset);
            emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "frames", "[Ljava/lang/Object;");
            emit(strand, mv, "visitVarInsn", 25, localVarOffset);
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "resumeIndex", "I");
            emit(strand, mv, "visitInsn", 90);                                                  // DUP_X1
            emit(strand, mv, "visitInsn", 4);                                                   // ICONST_1
            emit(strand, mv, "visitInsn", 96);                                                  // IADD
            emit(strand, mv, "visitFieldInsn", 181, "org/ballerinalang/jvm/Strand", "resumeIndex", "I");
            emit(strand, mv, "visitVarInsn", 25, frameVarIndex);
            emit(strand, mv, "visitInsn", 83);                                                  // AASTORE
            if (!"()".equals(retType)) {
                loadDefaultValue(strand, mv, true, retType, true);
            }
            emit(strand, mv, "visitInsn", returnOpcode(strand, retType, true));
        }
        emit(strand, mv, "visitMaxs", 0, 0);
        emit(strand, mv, "visitEnd");
    }

    /**
     * The Frame class of a generated method: a public field per variable, named after it, and the
     * int state.
     */
    public static void generateFrameClass(Strand strand, String frameClass, boolean frameClassGiven,
            ArrayValue frameVars, boolean frameVarsGiven, MapValue pkgEntries, boolean pkgEntriesGiven) {
        ObjectValue cw = newClassWriter(strand);
        emit(strand, cw, "visit", ___init._0_2, 33L /* ACC_PUBLIC | ACC_SUPER */, frameClass, null,
                "java/lang/Object", null);
        for (int i = 0; i < frameVars.size(); i++) {
            MapValue localVar = (MapValue) frameVars.getRefValue(i);
            emit(strand, (ObjectValue) emit(strand, cw, "visitField", 1L /* ACC_PUBLIC */, frameFieldName(localVar),
                    getArgTypeSignature(strand, localVar.get("typeValue"), true), null, null), "visitEnd");
        }
        emit(strand, (ObjectValue) emit(strand, cw, "visitField", 1L, "state", "I", null, null), "visitEnd");
        generateDefaultConstructor(strand, cw, true, "java/lang/Object", true);
        emit(strand, cw, "visitEnd");
        MapUtils.handleMapStore(pkgEntries, frameClass + ".class", emit(strand, cw, "toByteArray"));
    }

    /**
     * The Frame field of a variable: its name with % made _ (%0 is _0, the first argument's flag
     * %syn0 is _syn0).
     */
    static String frameFieldName(MapValue localVar) {
        return nameValue(localVar.get("name")).replace('%', '_');
    }

    /**
     * A public constructor that only runs the super class's.
     */
    public static void generateDefaultConstructor(Strand strand, ObjectValue cw, boolean cwGiven, String superClass,
            boolean superClassGiven) {
        ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L /* ACC_PUBLIC */, "<init>", "()V", null,
                null);
        emit(strand, mv, "visitCode");
        emit(strand, mv, "visitVarInsn", 25, 0);                                                // ALOAD
        emit(strand, mv, "visitMethodInsn", 183, superClass, "<init>", "()V", false);           // INVOKESPECIAL
        emit(strand, mv, "visitInsn", 177);                                                     // RETURN
        emit(strand, mv, "visitMaxs", 0, 0);
        emit(strand, mv, "visitEnd");
    }

    /**
     * Generates the module's blocks in order: each block's label, its instructions and its
     * terminator. Before a call the block's index goes to the state variable, under a label the
     * method's resume switch jumps to; after it the yield check. A parameter's default-value
     * blocks are skipped when its argument is given, and their return goes on after them.
     */
    public static void generateBasicBlocks(Strand strand, ObjectValue mv, boolean mvGiven, ArrayValue basicBlocks,
            boolean basicBlocksGiven, ObjectValue labelGen, boolean labelGenGiven, ObjectValue errorGen,
            boolean errorGenGiven, ObjectValue instGen, boolean instGenGiven, ObjectValue termGen,
            boolean termGenGiven, MapValue func, boolean funcGiven, long returnVarRefIndex,
            boolean returnVarRefIndexGiven, long stateVarIndex, boolean stateVarIndexGiven, long localVarOffset,
            boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            generateBasicBlocksFrame frame = (generateBasicBlocksFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            basicBlocks = frame._2;
            basicBlocksGiven = frame._syn1;
            labelGen = frame._3;
            labelGenGiven = frame._syn2;
            errorGen = frame._4;
            errorGenGiven = frame._syn3;
            instGen = frame._5;
            instGenGiven = frame._syn4;
            termGen = frame._6;
            termGenGiven = frame._syn5;
            func = frame._7;
            funcGiven = frame._syn6;
            returnVarRefIndex = frame._8;
            returnVarRefIndexGiven = frame._syn7;
            stateVarIndex = frame._9;
            stateVarIndexGiven = frame._syn8;
            localVarOffset = frame._10;
            localVarOffsetGiven = frame._syn9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String funcName = nameValue(func.get("name"));
                String methodName = (funcName.equals(MODULE_INIT) || funcName.equals(MODULE_START))
                        && isModuleFunction((MapValue) termGen.get("module"), func)
                        ? moduleInitFuncName(strand, (MapValue) termGen.get("module"),
                                funcName.equals(MODULE_START))
                        : funcName;
                for (int i = 0; i < basicBlocks.size(); i++) {
                    MapValue bb = (MapValue) basicBlocks.getRefValue(i);
                    String bbId = nameValue(bb.get("id"));
                    long param = defaultParamOf(func, bb);
                    ArrayValue defaults = param < 0 ? null
                            : (ArrayValue) ((ArrayValue) func.get("paramDefaultBBs")).getRefValue(param);
                    Object afterDefaults = param < 0 ? null
                            : labelGen.call(strand, "getLabel", methodName + "$default" + param, true);
                    if (defaults != null && defaults.getRefValue(0) == bb) {
                        instGen.call(strand, "loadVar", newVariableDcl(strand, "ARG", true, "%syn" + param, true,
                                "boolean", true), true);
                        emit(strand, mv, "visitJumpInsn", 154, afterDefaults);                  // IFNE
                    }
                    emit(strand, mv, "visitLabel", labelGen.call(strand, "getLabel", methodName + bbId, true));
                    MapValue errorEntry = errorEntryOf(func, bbId);
                    ObjectValue[] trapLabels = errorEntry == null ? null
                            : new ObjectValue[] {newLabel(strand), newLabel(strand), newLabel(strand)};
                    if (errorEntry != null) {
                        errorGen.call(strand, "generateTryInsForTrap", errorEntry, true,
                                new ArrayValue(new String[] {"org/ballerinalang/jvm/values/ErrorValue"}), true,
                                trapLabels[0], true, trapLabels[1], true, trapLabels[2], true);
                    }
                    ArrayValue instructions = (ArrayValue) bb.get("instructions");
                    for (int j = 0; j < instructions.size(); j++) {
                        generateInstruction(strand, instGen, (MapValue) instructions.getRefValue(j));
                    }
                    MapValue terminator = (MapValue) bb.get("terminator");
                    boolean isCall = isCallTerm(terminator);
                    if (isCall) {
                        emit(strand, mv, "visitLabel", labelGen.call(strand, "getLabel",
                                methodName + bbId + "beforeTerm", true));
                        emit(strand, mv, "visitIntInsn", 17, i);                                // SIPUSH
                        emit(strand, mv, "visitVarInsn", 54, stateVarIndex);                    // ISTORE
                    }
                    if (defaults != null && "RETURN".equals(terminator.get("kind"))) {
                        emit(strand, mv, "visitJumpInsn", 167, afterDefaults);                  // GOTO
                    } else {
                        termGen.call(strand, "genTerminator", terminator, true, func, true, methodName, true,
                                localVarOffset, true, returnVarRefIndex, true, null, true);
                    }
                    if (isCall) {
                        genYieldCheck(strand, mv, true, labelGen, true, (MapValue) terminator.get("thenBB"), true,
                                methodName, true, localVarOffset, true);
                    }
                    if (errorEntry != null) {
                        errorGen.call(strand, "generateCatchInsForTrap", errorEntry, true, trapLabels[1], true,
                                trapLabels[2], true, trapContinuation(strand, labelGen, methodName, terminator), true);
                    }
                    if (defaults != null && defaults.getRefValue(defaults.size() - 1) == bb) {
                        emit(strand, mv, "visitLabel", afterDefaults);
                    }
                }
                return;
            default:
                break;
        }
        generateBasicBlocksFrame frame = new generateBasicBlocksFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = basicBlocks;
        frame._syn1 = basicBlocksGiven;
        frame._3 = labelGen;
        frame._syn2 = labelGenGiven;
        frame._4 = errorGen;
        frame._syn3 = errorGenGiven;
        frame._5 = instGen;
        frame._syn4 = instGenGiven;
        frame._6 = termGen;
        frame._syn5 = termGenGiven;
        frame._7 = func;
        frame._syn6 = funcGiven;
        frame._8 = returnVarRefIndex;
        frame._syn7 = returnVarRefIndexGiven;
        frame._9 = stateVarIndex;
        frame._syn8 = stateVarIndexGiven;
        frame._10 = localVarOffset;
        frame._syn9 = localVarOffsetGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Hands an instruction to the InstructionGenerator method for its kind.
     */
    static void generateInstruction(Strand strand, ObjectValue instGen, MapValue instruction) {
        String kind = (String) instruction.get("kind");
        switch (kind) {
            case "CONST_LOAD":
                instGen.call(strand, "generateConstantLoadIns", instruction, true);
                return;
            case "MOVE":
                instGen.call(strand, "generateMoveIns", instruction, true);
                return;
            case "ADD":
            case "SUB":
            case "MUL":
            case "DIV":
            case "MOD":
            case "EQUAL":
            case "NOT_EQUAL":
            case "GREATER_THAN":
            case "GREATER_EQUAL":
            case "LESS_THAN":
            case "LESS_EQUAL":
                instGen.call(strand, "generateBinaryOpIns", instruction, true);
                return;
            case "NOT":
                instGen.call(strand, "generateNotIns", instruction, true);
                return;
            case "NEGATE":
                instGen.call(strand, "generateNegateIns", instruction, true);
                return;
            case "NEW_ARRAY":
                instGen.call(strand, "generateArrayNewIns", instruction, true);
                return;
            case "ARRAY_STORE":
                instGen.call(strand, "generateArrayStoreIns", instruction, true);
                return;
            case "TYPE_CAST":
                instGen.call(strand, "generateCastIns", instruction, true);
                return;
            case "REF_EQUAL":
            case "REF_NOT_EQUAL":
            case "CLOSED_RANGE":
            case "ANNOT_ACCESS":
            case "BITWISE_AND":
            case "BITWISE_OR":
            case "BITWISE_XOR":
            case "BITWISE_LEFT_SHIFT":
            case "BITWISE_RIGHT_SHIFT":
            case "BITWISE_UNSIGNED_RIGHT_SHIFT":
                instGen.call(strand, "generateBinaryOpIns", instruction, true);
                return;
            case "NEW_MAP":
                instGen.call(strand, "generateMapNewIns", instruction, true);
                return;
            case "MAP_STORE":
                instGen.call(strand, "generateMapStoreIns", instruction, true);
                return;
            case "MAP_LOAD":
                instGen.call(strand, "generateMapLoadIns", instruction, true);
                return;
            case "ARRAY_LOAD":
                instGen.call(strand, "generateArrayValueLoad", instruction, true);
                return;
            case "OBJECT_LOAD":
                instGen.call(strand, "generateObjectLoadIns", instruction, true);
                return;
            case "OBJECT_STORE":
                instGen.call(strand, "generateObjectStoreIns", instruction, true);
                return;
            case "NEW_ERROR":
                instGen.call(strand, "generateNewErrorIns", instruction, true);
                return;
            case "TYPE_TEST":
            case "IS_LIKE":
                instGen.call(strand, "generateTypeTestIns", instruction, true);
                return;
            case "NEW_INSTANCE":
                instGen.call(strand, "generateObjectNewIns", instruction, true, strandIndex(strand, instGen), true);
                return;
            case "TYPEOF":
                instGen.call(strand, "generateTypeofIns", instruction, true);
                return;
            case "NEW_TYPEDESC":
                instGen.call(strand, "generateNewTypedescIns", instruction, true);
                return;
            case "FP_LOAD":
                instGen.call(strand, "generateFPLoadIns", instruction, true);
                return;
            case "NEW_XML_ELEMENT":
                instGen.call(strand, "generateNewXMLElementIns", instruction, true);
                return;
            case "NEW_XML_QNAME":
                instGen.call(strand, "generateNewXMLQNameIns", instruction, true);
                return;
            case "NEW_STRING_XML_QNAME":
                instGen.call(strand, "generateNewStringXMLQNameIns", instruction, true);
                return;
            case "NEW_XML_TEXT":
                instGen.call(strand, "generateNewXMLTextIns", instruction, true);
                return;
            case "NEW_XML_COMMENT":
                instGen.call(strand, "generateNewXMLCommentIns", instruction, true);
                return;
            case "NEW_XML_PI":
                instGen.call(strand, "generateNewXMLProcIns", instruction, true);
                return;
            case "XML_SEQ_STORE":
                instGen.call(strand, "generateXMLStoreIns", instruction, true);
                return;
            case "XML_LOAD_ALL":
                instGen.call(strand, "generateXMLLoadAllIns", instruction, true);
                return;
            case "XML_ATTRIBUTE_LOAD":
                instGen.call(strand, "generateXMLAttrLoadIns", instruction, true);
                return;
            case "XML_ATTRIBUTE_STORE":
                instGen.call(strand, "generateXMLAttrStoreIns", instruction, true);
                return;
            case "XML_LOAD":
                instGen.call(strand, "generateXMLLoadIns", instruction, true);
                return;
            case "NEW_TABLE":
                instGen.call(strand, "generateTableNewIns", instruction, true);
                return;
            case "NEW_STREAM":
                instGen.call(strand, "generateStreamNewIns", instruction, true);
                return;
            default:
                throw BallerinaErrors.createError("instruction kind " + kind + " is not supported yet",
                        (Object) null);
        }
    }

    /**
     * After a call: on to the block after it, or, when the callee yielded, to the method's code
     * that saves its Frame and returns.
     */
    public static void genYieldCheck(Strand strand, ObjectValue mv, boolean mvGiven, ObjectValue labelGen,
            boolean labelGenGiven, MapValue bb, boolean bbGiven, String funcName, boolean funcNameGiven,
            long localVarOffset, boolean localVarOffsetGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            genYieldCheckFrame frame = (genYieldCheckFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            labelGen = frame._2;
            labelGenGiven = frame._syn1;
            bb = frame._3;
            bbGiven = frame._syn2;
            funcName = frame._4;
            funcNameGiven = frame._syn3;
            localVarOffset = frame._5;
            localVarOffsetGiven = frame._syn4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                emit(strand, mv, "visitVarInsn", 25, localVarOffset);                           // ALOAD
                emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "yield", "Z");
                emit(strand, mv, "visitJumpInsn", 154,                                          // IFNE
                        labelGen.call(strand, "getLabel", funcName + "yield", true));
                emit(strand, mv, "visitJumpInsn", 167,                                          // GOTO
                        labelGen.call(strand, "getLabel", funcName + nameValue(bb.get("id")), true));
                return;
            default:
                break;
        }
        genYieldCheckFrame frame = new genYieldCheckFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = labelGen;
        frame._syn1 = labelGenGiven;
        frame._3 = bb;
        frame._syn2 = bbGiven;
        frame._4 = funcName;
        frame._syn3 = funcNameGiven;
        frame._5 = localVarOffset;
        frame._syn4 = localVarOffsetGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes the default value of the bir type: 0, 0.0, false, 0 for a byte, "" for a string and
     * nil for the others.
     */
    public static void loadDefaultValue(Strand strand, ObjectValue mv, boolean mvGiven, Object bType,
            boolean bTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            loadDefaultValueFrame frame = (loadDefaultValueFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            bType = frame._2;
            bTypeGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                if ("int".equals(bType)) {
                    emit(strand, mv, "visitInsn", 9);                                           // LCONST_0
                } else if ("float".equals(bType)) {
                    emit(strand, mv, "visitInsn", 14);                                          // DCONST_0
                } else if ("boolean".equals(bType) || "byte".equals(bType)) {
                    emit(strand, mv, "visitInsn", 3);                                           // ICONST_0
                } else if ("string".equals(bType)) {
                    emit(strand, mv, "visitLdcInsn", "");
                } else {
                    emit(strand, mv, "visitInsn", 1);                                           // ACONST_NULL
                }
                return;
            default:
                break;
        }
        loadDefaultValueFrame frame = new loadDefaultValueFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = bType;
        frame._syn1 = bTypeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The return instruction for a value of the bir type.
     */
    public static long returnOpcode(Strand strand, Object bType, boolean bTypeGiven) {
        switch (getArgTypeSignature(strand, bType, true)) {
            case "J":
                return 173;                                                                     // LRETURN
            case "D":
                return 175;                                                                     // DRETURN
            case "Z":
            case "I":
                return 172;                                                                     // IRETURN
            default:
                return "()".equals(bType) ? 177 : 176;                                          // RETURN, ARETURN
        }
    }

    /**
     * Tells the strand the worker channels the function uses: none, for a function without
     * workers.
     */
    public static void loadChannelDetails(Strand strand, ObjectValue mv, boolean mvGiven, ArrayValue channels,
            boolean channelsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            loadChannelDetailsFrame frame = (loadChannelDetailsFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            channels = frame._2;
            channelsGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                emit(strand, mv, "visitVarInsn", 25, 0);                                        // ALOAD
                newChannelDetailsArray(strand, mv, channels);
                emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Strand",         // INVOKEVIRTUAL
                        "updateChannelDetails", "([Lorg/ballerinalang/jvm/values/ChannelDetails;)V", false);
                return;
            default:
                break;
        }
        loadChannelDetailsFrame frame = new loadChannelDetailsFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = channels;
        frame._syn1 = channelsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A function run on a cancelled strand throws the runtime's cancelled-future error.
     */
    static void generateCancelCheck(Strand strand, ObjectValue mv) {
        generateCancelCheck(strand, mv, 0);
    }

    /**
     * As above, with the strand in the slot given.
     */
    static void generateCancelCheck(Strand strand, ObjectValue mv, long strandIndex) {
        ObjectValue notCancelled = newLabel(strand);
        emit(strand, mv, "visitVarInsn", 25, strandIndex);                                      // ALOAD
        emit(strand, mv, "visitFieldInsn", 180, "org/ballerinalang/jvm/Strand", "cancel", "Z");  // GETFIELD
        emit(strand, mv, "visitJumpInsn", 153, notCancelled);                                   // IFEQ
        emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/BallerinaErrors",      // INVOKESTATIC
                "createCancelledFutureError", "()Lorg/ballerinalang/jvm/values/ErrorValue;", false);
        emit(strand, mv, "visitInsn", 191);                                                     // ATHROW
        emit(strand, mv, "visitLabel", notCancelled);
    }

    /**
     * What the module's init function does before its own code, as the ___init classes here do:
     * the init and start of each imported module, the module's types, its value creator and its
     * annotation data (a new map, which the init code fills; attachAnnotations gives it to the
     * types when init returns).
     */
    public static void generateModuleInitPrologue(Strand strand, MapValue module, boolean moduleGiven,
            ObjectValue mv, boolean mvGiven) {
        ArrayValue imports = (ArrayValue) module.get("importModules");
        for (int i = 0; i < imports.size(); i++) {
            MapValue importModule = (MapValue) imports.getRefValue(i);
            String orgName = nameValue(importModule.get("modOrg"));
            String moduleName = nameValue(importModule.get("modName"));
            for (int start = 0; start < 2; start++) {
                emit(strand, mv, "visitVarInsn", 25, 0);                                        // ALOAD
                emit(strand, mv, "visitMethodInsn", 184,                                        // INVOKESTATIC
                        getPackageName(strand, orgName, true, moduleName, true) + "___init",
                        getModuleInitFuncName(strand, orgName, true, moduleName, true,
                                nameValue(importModule.get("modVersion")), true, start == 1, true),
                        "(Lorg/ballerinalang/jvm/Strand;)V", false);
            }
        }
        String moduleClass = (String) ___init._8_2;
        emit(strand, mv, "visitMethodInsn", 184, moduleClass, "$createTypes", "()V", false);
        emit(strand, mv, "visitLdcInsn", nameValue(module.get("org")) + "/" + nameValue(module.get("name")));
        emit(strand, mv, "visitTypeInsn", 187, moduleClass);                                    // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitMethodInsn", 183, moduleClass, "<init>", "()V", false);          // INVOKESPECIAL
        emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/values/ValueCreator", "addValueCreator",
                "(Ljava/lang/String;Lorg/ballerinalang/jvm/values/ValueCreator;)V", false);
        // Each type the module defines has its $type$ field, made by $createTypes.
        generateAnnotLoad(strand, mv, true, (ArrayValue) module.get("typeDefs"), true, moduleClass, true);
    }

    /**
     * The ModuleID of an import.
     */
    static MapValue toModuleId(Strand strand, MapValue importModule) {
        MapValue moduleId = new ModuleID(ballerina.bir.___init.$type$ModuleID);
        MapUtils.handleMapStore(moduleId, "org", nameValue(importModule.get("modOrg")));
        MapUtils.handleMapStore(moduleId, "name", nameValue(importModule.get("modName")));
        MapUtils.handleMapStore(moduleId, "modVersion", nameValue(importModule.get("modVersion")));
        return moduleId;
    }

    /**
     * Sets the module class's $annotation_data to a new map.
     */
    public static void generateAnnotLoad(Strand strand, ObjectValue mv, boolean mvGiven, ArrayValue typeDefs,
            boolean typeDefsGiven, String moduleClass, boolean moduleClassGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            generateAnnotLoadFrame frame = (generateAnnotLoadFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            typeDefs = frame._2;
            typeDefsGiven = frame._syn1;
            moduleClass = frame._3;
            moduleClassGiven = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String mapValue = "Lorg/ballerinalang/jvm/values/MapValue;";
                emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/values/MapValueImpl");   // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/types/BMapType");
                emit(strand, mv, "visitInsn", 89);
                emit(strand, mv, "visitFieldInsn", 178, "org/ballerinalang/jvm/types/BTypes", "typeAny", // GETSTATIC
                        "Lorg/ballerinalang/jvm/types/BType;");
                emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/types/BMapType", "<init>",
                        "(Lorg/ballerinalang/jvm/types/BType;)V", false);
                emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/MapValueImpl", "<init>",
                        "(Lorg/ballerinalang/jvm/types/BType;)V", false);
                emit(strand, mv, "visitFieldInsn", 179, moduleClass, "$annotation_data", mapValue);   // PUTSTATIC
                return;
            default:
                break;
        }
        generateAnnotLoadFrame frame = new generateAnnotLoadFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = typeDefs;
        frame._syn1 = typeDefsGiven;
        frame._3 = moduleClass;
        frame._syn2 = moduleClassGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Passes the module class's $annotation_data, filled by the module's init code, to the runtime
     * with each type the module defines, as the ___init classes here do at the end of init.
     */
    static void attachAnnotations(Strand strand, ObjectValue mv, ArrayValue typeDefs, String moduleClass) {
        String mapValue = "Lorg/ballerinalang/jvm/values/MapValue;";
        for (int i = 0; typeDefs != null && i < typeDefs.size(); i++) {
            MapValue typeDef = (MapValue) typeDefs.getRefValue(i);
            emit(strand, mv, "visitFieldInsn", 178, moduleClass, "$annotation_data", mapValue);  // GETSTATIC
            emit(strand, mv, "visitFieldInsn", 178, moduleClass, "$type$" + nameValue(typeDef.get("name")),
                    "Lorg/ballerinalang/jvm/types/BType;");
            emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/AnnotationUtils",   // INVOKESTATIC
                    "processAnnotations", "(" + mapValue + "Lorg/ballerinalang/jvm/types/BType;)V", false);
        }
    }

    /**
     * The rest of the module's ___init class: a static field and lock object per module
     * variable, the $annotation_data field (unless it is one of the module variables, as the
     * ___init classes here have it), a constructor, the value creator's methods (a case per
     * record or object type), a $type$ field per type the module defines and $createTypes, which
     * makes them, an init or start function where the module has none,
     * the program's main and the three lambdas it schedules ($lambda$0 init, $lambda$1 the module's
     * main, $lambda$2 start).
     */
    public static void generateModuleInitClass(Strand strand, MapValue module, boolean moduleGiven, ObjectValue cw,
            boolean cwGiven, boolean hasInit, boolean hasInitGiven, boolean hasStart, boolean hasStartGiven) {
        String moduleClass = (String) ___init._8_2;
        ArrayValue globalVars = (ArrayValue) module.get("globalVars");
        ObjectValue clinit = (ObjectValue) emit(strand, cw, "visitMethod", 8L /* ACC_STATIC */, "<clinit>", "()V",
                null, null);
        emit(strand, clinit, "visitCode");
        boolean hasAnnotationData = false;
        for (int i = 0; globalVars != null && i < globalVars.size(); i++) {
            MapValue globalVar = (MapValue) globalVars.getRefValue(i);
            if ("CONSTANT".equals(globalVar.get("kind"))) {
                continue;
            }
            String varName = nameValue(globalVar.get("name"));
            hasAnnotationData = hasAnnotationData || varName.equals("$annotation_data");
            emit(strand, (ObjectValue) emit(strand, cw, "visitField", 9L /* ACC_PUBLIC | ACC_STATIC */, varName,
                    getArgTypeSignature(strand, globalVar.get("typeValue"), true), null, null), "visitEnd");
            emit(strand, (ObjectValue) emit(strand, cw, "visitField", 25L /* ACC_PUBLIC | ACC_STATIC | ACC_FINAL */,
                    "$lock" + varName, "Ljava/lang/Object;", null, null), "visitEnd");
            emit(strand, clinit, "visitTypeInsn", 187, "java/lang/Object");                     // NEW
            emit(strand, clinit, "visitInsn", 89);                                              // DUP
            emit(strand, clinit, "visitMethodInsn", 183, "java/lang/Object", "<init>", "()V", false);
            emit(strand, clinit, "visitFieldInsn", 179, moduleClass, "$lock" + varName, "Ljava/lang/Object;");
        }
        emit(strand, clinit, "visitInsn", 177);                                                 // RETURN
        emit(strand, clinit, "visitMaxs", 0, 0);
        emit(strand, clinit, "visitEnd");
        if (!hasAnnotationData) {
            emit(strand, (ObjectValue) emit(strand, cw, "visitField", 9L, "$annotation_data",
                    "Lorg/ballerinalang/jvm/values/MapValue;", null, null), "visitEnd");
        }
        generateDefaultConstructor(strand, cw, true, "org/ballerinalang/jvm/values/ValueCreator", true);
        generateValueCreatorMethod(strand, cw, "createRecordValue",
                "(Ljava/lang/String;)Lorg/ballerinalang/jvm/values/MapValue;", module);
        generateValueCreatorMethod(strand, cw, "createObjectValue",
                "(Ljava/lang/String;Lorg/ballerinalang/jvm/Scheduler;Lorg/ballerinalang/jvm/Strand;Ljava/util/Map;"
                        + "[Ljava/lang/Object;)Lorg/ballerinalang/jvm/values/ObjectValue;", module);
        ObjectValue createTypes = (ObjectValue) emit(strand, cw, "visitMethod", 9L, "$createTypes", "()V", null,
                null);
        emit(strand, createTypes, "visitCode");
        generateTypeDefinitions(strand, cw, createTypes, module);
        emit(strand, createTypes, "visitInsn", 177);
        emit(strand, createTypes, "visitMaxs", 0, 0);
        emit(strand, createTypes, "visitEnd");
        for (int start = 0; start < 2; start++) {
            if (start == 0 ? hasInit : hasStart) {
                continue;
            }
            // A module without init (or start) code still has the function, which runs the
            // prologue (for init) and returns.
            ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 9L,
                    moduleInitFuncName(strand, module, start == 1), "(Lorg/ballerinalang/jvm/Strand;)V",
                    null, null);
            emit(strand, mv, "visitCode");
            if (start == 0) {
                generateModuleInitPrologue(strand, module, true, mv, true);
                attachAnnotations(strand, mv, (ArrayValue) module.get("typeDefs"), moduleClass);
            }
            loadChannelDetails(strand, mv, true, null, true);
            generateCancelCheck(strand, mv);
            emit(strand, mv, "visitInsn", 177);
            emit(strand, mv, "visitMaxs", 0, 0);
            emit(strand, mv, "visitEnd");
        }
        MapValue mainFunc = null;
        ArrayValue functions = (ArrayValue) module.get("functions");
        for (int i = 0; i < functions.size(); i++) {
            MapValue func = (MapValue) functions.getRefValue(i);
            mainFunc = nameValue(func.get("name")).equals("main") ? func : mainFunc;
        }
        generateMainMethod(strand, mainFunc, cw, module);
        generateLambdas(strand, mainFunc, cw, module);
    }

    /**
     * createRecordValue or createObjectValue: a new value of each record (object) type the module
     * defines, by its name; any other name throws, as the ___init classes here do for names they
     * don't define.
     */
    static void generateValueCreatorMethod(Strand strand, ObjectValue cw, String methodName, String desc,
            MapValue module) {
        ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L, methodName, desc, null, null);
        emit(strand, mv, "visitCode");
        generateValueCreatorCases(strand, mv, methodName.equals("createObjectValue"), module);
        emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/util/exceptions/BLangRuntimeException");
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitLdcInsn", "No such field or method: ");
        emit(strand, mv, "visitVarInsn", 25, 1);                                                // ALOAD
        emit(strand, mv, "visitMethodInsn", 182, "java/lang/String", "concat",
                "(Ljava/lang/String;)Ljava/lang/String;", false);
        emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/util/exceptions/BLangRuntimeException",
                "<init>", "(Ljava/lang/String;)V", false);
        emit(strand, mv, "visitInsn", 191);                                                     // ATHROW
        emit(strand, mv, "visitMaxs", 0, 0);
        emit(strand, mv, "visitEnd");
    }

    /**
     * The program's main(String[]): like the ___init classes here, it runs the module's init, then
     * its main function (when it has one) with the command-line words, then its start, each on a
     * strand of one scheduler; a panic prints its stack trace and ends the program.
     */
    static void generateMainMethod(Strand strand, MapValue mainFunc, ObjectValue cw, MapValue module) {
        String moduleClass = (String) ___init._8_2;
        String futureValue = "org/ballerinalang/jvm/values/FutureValue";
        ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 9L, "main", "([Ljava/lang/String;)V", null,
                null);
        ObjectValue errorGen = newObject(strand, "ErrorHandlerGenerator", mv, true,
                newObject(strand, "BalToJVMIndexMap"), true, moduleClass, true);
        emit(strand, mv, "visitCode");
        emit(strand, mv, "visitInsn", 3);                                                       // ICONST_0
        emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/launch/LaunchUtils", "startListeners",
                "(Z)V", false);
        emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/Scheduler");              // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitInsn", 7);                                                       // ICONST_4
        emit(strand, mv, "visitInsn", 3);                                                       // ICONST_0
        emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/Scheduler", "<init>", "(IZ)V", false);
        emit(strand, mv, "visitVarInsn", 58, 1);                                                // ASTORE
        for (int step = 0; step < 3; step++) {
            if (step == 1 && mainFunc == null) {
                continue;
            }
            emit(strand, mv, "visitVarInsn", 25, 1);                                            // ALOAD
            if (step == 1) {
                ArrayValue params = (ArrayValue) mainFunc.get("params");
                ArrayValue paramTypes = (ArrayValue) ((MapValue) mainFunc.get("typeValue")).get("paramTypes");
                loadCLIArgsForMain(strand, mv, true, params, true, paramTypes.size() > 0 && isBIRType(
                        paramTypes.getRefValue(paramTypes.size() - 1), ballerina.bir.___init.$type$BArrayType), true);
            } else {
                emit(strand, mv, "visitInsn", 4);                                               // ICONST_1
                emit(strand, mv, "visitTypeInsn", 189, "java/lang/Object");                     // ANEWARRAY
            }
            emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/values/FPValue");
            emit(strand, mv, "visitInsn", 89);
            emit(strand, mv, "visitInvokeDynamicInsn", "accept", "()Ljava/util/function/Consumer;", false, step);
            emit(strand, mv, "visitInsn", 1);                                                   // ACONST_NULL
            emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/FPValue", "<init>",
                    "(Ljava/util/function/Consumer;Lorg/ballerinalang/jvm/types/BFunctionType;)V", false);
            emit(strand, mv, "visitInsn", 1);
            emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Scheduler", "scheduleConsumer",
                    "([Ljava/lang/Object;Lorg/ballerinalang/jvm/values/FPValue;Lorg/ballerinalang/jvm/Strand;)L"
                            + futureValue + ";", false);
            emit(strand, mv, "visitVarInsn", 58, 2);                                            // ASTORE
            if (step > 0) {
                emit(strand, mv, "visitVarInsn", 25, 2);
                emit(strand, mv, "visitFieldInsn", 180, futureValue, "strand", "Lorg/ballerinalang/jvm/Strand;");
                emit(strand, mv, "visitIntInsn", 16, 100);                                      // BIPUSH
                emit(strand, mv, "visitTypeInsn", 189, "java/lang/Object");
                emit(strand, mv, "visitFieldInsn", 181, "org/ballerinalang/jvm/Strand", "frames",
                        "[Ljava/lang/Object;");
            }
            emit(strand, mv, "visitVarInsn", 25, 1);
            emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Scheduler", "start", "()V", false);
            emit(strand, mv, "visitVarInsn", 25, 2);
            errorGen.call(strand, "printStackTraceFromFutureValue", mv, true);
        }
        emit(strand, mv, "visitInsn", 3);
        emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/launch/LaunchUtils", "stopListeners",
                "(Z)V", false);
        emit(strand, mv, "visitInsn", 177);                                                     // RETURN
        emit(strand, mv, "visitMaxs", 0, 0);
        emit(strand, mv, "visitEnd");
    }

    /**
     * Pushes the argument array of the module's main function, made by the runtime's
     * ArgumentParser from the command-line words (local 0) and a ParamInfo per parameter.
     */
    public static void loadCLIArgsForMain(Strand strand, ObjectValue mv, boolean mvGiven, ArrayValue params,
            boolean paramsGiven, boolean hasRestParam, boolean hasRestParamGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            loadCLIArgsForMainFrame frame = (loadCLIArgsForMainFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            params = frame._2;
            paramsGiven = frame._syn1;
            hasRestParam = frame._3;
            hasRestParamGiven = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String paramInfo = "org/ballerinalang/jvm/util/RuntimeUtils$ParamInfo";
                emit(strand, mv, "visitIntInsn", 17, params.size());                            // SIPUSH
                emit(strand, mv, "visitTypeInsn", 189, paramInfo);                              // ANEWARRAY
                for (int i = 0; i < params.size(); i++) {
                    MapValue param = (MapValue) params.getRefValue(i);
                    emit(strand, mv, "visitInsn", 89);                                          // DUP
                    emit(strand, mv, "visitIntInsn", 17, i);
                    emit(strand, mv, "visitTypeInsn", 187, paramInfo);                          // NEW
                    emit(strand, mv, "visitInsn", 89);
                    emit(strand, mv, "visitLdcInsn", param.get("hasDefaultExpr"));
                    emit(strand, mv, "visitLdcInsn", nameValue(param.get("name")));
                    loadType(strand, mv, true, param.get("typeValue"), true);
                    emit(strand, mv, "visitMethodInsn", 183, paramInfo, "<init>",
                            "(ZLjava/lang/String;Lorg/ballerinalang/jvm/types/BType;)V", false);
                    emit(strand, mv, "visitInsn", 83);                                          // AASTORE
                }
                emit(strand, mv, "visitVarInsn", 25, 0);                                        // ALOAD
                emit(strand, mv, "visitLdcInsn", hasRestParam);
                emit(strand, mv, "visitMethodInsn", 184, "org/ballerinalang/jvm/util/ArgumentParser",
                        "extractEntryFuncArgs", "([L" + paramInfo + ";[Ljava/lang/String;Z)[Ljava/lang/Object;",
                        false);
                return;
            default:
                break;
        }
        loadCLIArgsForMainFrame frame = new loadCLIArgsForMainFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = params;
        frame._syn1 = paramsGiven;
        frame._3 = hasRestParam;
        frame._syn2 = hasRestParamGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes the runtime type of a bir type: a simple type's BTypes constant, an array type, or
     * one of the types loadStructuredType makes.
     */
    public static void loadType(Strand strand, ObjectValue mv, boolean mvGiven, Object bType, boolean bTypeGiven) {
        if (isBIRType(bType, ballerina.bir.___init.$type$BArrayType)) {
            emit(strand, mv, "visitTypeInsn", 187, "org/ballerinalang/jvm/types/BArrayType");    // NEW
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            loadType(strand, mv, true, ((MapValue) bType).get("eType"), true);
            emit(strand, mv, "visitLdcInsn", (int) TypeChecker.anyToInt(((MapValue) bType).get("size")));
            emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/types/BArrayType", "<init>",
                    "(Lorg/ballerinalang/jvm/types/BType;I)V", false);
            return;
        }
        if (loadStructuredType(strand, mv, bType)) {
            return;
        }
        String typeField;
        switch (String.valueOf(bType)) {
            case "int":
                typeField = "typeInt";
                break;
            case "float":
                typeField = "typeFloat";
                break;
            case "boolean":
                typeField = "typeBoolean";
                break;
            case "byte":
                typeField = "typeByte";
                break;
            case "string":
                typeField = "typeString";
                break;
            case "any":
                typeField = "typeAny";
                break;
            case "anydata":
                typeField = "typeAnydata";
                break;
            case "json":
                typeField = "typeJSON";
                break;
            case "()":
                typeField = "typeNull";
                break;
            case "typedesc":
                typeField = "typeTypedesc";
                break;
            case "xml":
                typeField = "typeXML";
                break;
            case "decimal":
                typeField = "typeDecimal";
                break;
            default:
                throw BallerinaErrors.createError("type " + bType + " is not supported yet", (Object) null);
        }
        emit(strand, mv, "visitFieldInsn", 178, "org/ballerinalang/jvm/types/BTypes", typeField,  // GETSTATIC
                "Lorg/ballerinalang/jvm/types/BType;");
    }

    /**
     * The lambdas that main schedules: each takes the argument array (slot 0 the strand) and runs
     * the module's init ($lambda$0), main ($lambda$1, its arguments and their flags unboxed) or
     * start ($lambda$2).
     */
    static void generateLambdas(Strand strand, MapValue mainFunc, ObjectValue cw, MapValue module) {
        String moduleClass = (String) ___init._8_2;
        for (int step = 0; step < 3; step++) {
            if (step == 1 && mainFunc == null) {
                continue;
            }
            ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 9L, "$lambda$" + step,
                    "([Ljava/lang/Object;)V", null, null);
            emit(strand, mv, "visitCode");
            emit(strand, mv, "visitVarInsn", 25, 0);                                            // ALOAD
            emit(strand, mv, "visitInsn", 3);                                                   // ICONST_0
            emit(strand, mv, "visitInsn", 50);                                                  // AALOAD
            emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/Strand");             // CHECKCAST
            if (step == 1) {
                MapValue wrapper = (MapValue) ___init._2_2.get(getPackageName(strand, nameValue(module.get("org")),
                        true, nameValue(module.get("name")), true) + "main");
                ArrayValue paramTypes = (ArrayValue) ((MapValue) addDefaultableBooleanVarsToSignature(strand,
                        mainFunc, true)).get("paramTypes");
                for (int i = 0; i < paramTypes.size(); i++) {
                    emit(strand, mv, "visitVarInsn", 25, 0);
                    emit(strand, mv, "visitIntInsn", 17, i + 1);                                // SIPUSH
                    emit(strand, mv, "visitInsn", 50);                                          // AALOAD
                    addUnboxInsn(strand, mv, paramTypes.getRefValue(i));
                }
                String desc = (String) wrapper.get("jvmMethodDescription");
                emit(strand, mv, "visitMethodInsn", 184, wrapper.get("fullQualifiedClassName"), "main", desc, false);
                String retType = desc.substring(desc.indexOf(')') + 1);
                if (!retType.equals("V")) {
                    emit(strand, mv, "visitInsn", retType.equals("J") || retType.equals("D") ? 88 : 87); // POP2, POP
                }
            } else {
                emit(strand, mv, "visitMethodInsn", 184, moduleClass,
                        moduleInitFuncName(strand, module, step == 2),
                        "(Lorg/ballerinalang/jvm/Strand;)V", false);
            }
            emit(strand, mv, "visitInsn", 177);                                                 // RETURN
            emit(strand, mv, "visitMaxs", 0, 0);
            emit(strand, mv, "visitEnd");
        }
    }

    /**
     * Turns the value of one bir type on the stack into the JVM form of another: a simple value
     * boxed into a reference, a reference unboxed or cast to the target's class.
     */
    static void generateConversion(Strand strand, ObjectValue mv, Object sourceType, Object targetType) {
        String source = getArgTypeSignature(strand, sourceType, true);
        String target = getArgTypeSignature(strand, targetType, true);
        if (source.equals(target)) {
            return;
        } else if (target.startsWith("L") && !source.startsWith("L")) {
            addBoxInsn(strand, mv, sourceType);
        } else if (!source.startsWith("L")) {
            throw BallerinaErrors.createError("converting " + sourceType + " to " + targetType
                    + " is not supported yet", (Object) null);
        } else if (!target.equals("Ljava/lang/Object;")) {
            addUnboxInsn(strand, mv, targetType);
        }
    }

    /**
     * Turns the object on the stack into a value of the bir type: a primitive is unboxed, a
     * reference cast to its JVM class.
     */
    static void addUnboxInsn(Strand strand, ObjectValue mv, Object bType) {
        String sig = getArgTypeSignature(strand, bType, true);
        switch (sig) {
            case "J":
                unbox(strand, mv, "java/lang/Long", "longValue", sig);
                break;
            case "D":
                unbox(strand, mv, "java/lang/Double", "doubleValue", sig);
                break;
            case "Z":
                unbox(strand, mv, "java/lang/Boolean", "booleanValue", sig);
                break;
            case "I":
                unbox(strand, mv, "java/lang/Integer", "intValue", sig);
                break;
            default:
                emit(strand, mv, "visitTypeInsn", 192, sig.substring(1, sig.length() - 1));     // CHECKCAST
        }
    }

    static void unbox(Strand strand, ObjectValue mv, String boxClass, String method, String sig) {
        emit(strand, mv, "visitTypeInsn", 192, boxClass);                                       // CHECKCAST
        emit(strand, mv, "visitMethodInsn", 182, boxClass, method, "()" + sig, false);         // INVOKEVIRTUAL
    }

    /**
     * Boxes a value of the bir type on the stack into its object (int a Long, float a Double,
     * boolean a Boolean, byte an Integer); references stay.
     */
    static void addBoxInsn(Strand strand, ObjectValue mv, Object bType) {
        String sig = getArgTypeSignature(strand, bType, true);
        String boxClass = sig.equals("J") ? "java/lang/Long" : sig.equals("D") ? "java/lang/Double"
                : sig.equals("Z") ? "java/lang/Boolean" : sig.equals("I") ? "java/lang/Integer" : null;
        if (boxClass != null) {
            emit(strand, mv, "visitMethodInsn", 184, boxClass, "valueOf", "(" + sig + ")L" + boxClass + ";", false);
        }
    }

    /**
     * The JVM package of a module's classes: {@code org/name/}.
     */
    public static String getPackageName(Strand strand, String orgName, boolean orgNameGiven, String moduleName,
            boolean moduleNameGiven) {
        return cleanupName(strand, orgName, true) + "/" + cleanupName(strand, moduleName, true) + "/";
    }

    /**
     * The method name of a module's init (or start) function, e.g. ballerina_io__init_, with the
     * version when the module has one: demo_calc_1_0_0__init_.
     */
    public static String getModuleInitFuncName(Strand strand, String orgName, boolean orgNameGiven, String moduleName,
            boolean moduleNameGiven, String version, boolean versionGiven, boolean start, boolean startGiven) {
        return cleanupName(strand, orgName + "_" + moduleName + (version.isEmpty() ? "" : "_" + version), true)
                + (start ? "__start_" : "__init_");
    }

    /**
     * The init (or start) function's method name of the module.
     */
    static String moduleInitFuncName(Strand strand, MapValue module, boolean start) {
        return getModuleInitFuncName(strand, nameValue(module.get("org")), true, nameValue(module.get("name")), true,
                nameValue(module.get("versionValue")), true, start, true);
    }

    /**
     * A name usable in a JVM class or method name.
     */
    public static String cleanupName(Strand strand, String name, boolean nameGiven) {
        return name.replace('.', '_').replace('/', '_').replace(':', '_').replace('<', '_').replace('>', '_');
    }

    /**
     * Writes the jar file: its manifest and each class.
     */
    public static void writeExecutableJarFile(Strand strand, MapValue jarFile, boolean jarFileGiven,
            String targetPath, boolean targetPathGiven) {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        for (Object entry : ((MapValue) jarFile.get("manifestEntries")).entrySet()) {
            manifest.getMainAttributes().putValue((String) ((Map.Entry) entry).getKey(),
                    (String) ((Map.Entry) entry).getValue());
        }
        try (OutputStream file = Files.newOutputStream(Paths.get(targetPath));
                JarOutputStream jar = new JarOutputStream(file, manifest)) {
            for (Object entry : ((MapValue) jarFile.get("pkgEntries")).entrySet()) {
                jar.putNextEntry(new JarEntry((String) ((Map.Entry) entry).getKey()));
                jar.write(((ArrayValue) ((Map.Entry) entry).getValue()).getBytes());
                jar.closeEntry();
            }
        } catch (IOException | RuntimeException e) {
            throw BallerinaErrors.createError("cannot write " + targetPath + ": " + e.getMessage(), (Object) null);
        }
    }

    /**
     * A new VariableDcl of the kind, name and bir type: the strand, an argument's flag and the
     * state and Frame of a generated method, which the bir function does not list.
     */
    public static MapValue newVariableDcl(Strand strand, String kind, boolean kindGiven, String name,
            boolean nameGiven, Object bType, boolean bTypeGiven) {
        MapValue varDcl = new VariableDcl(ballerina.bir.___init.$type$VariableDcl);
        MapUtils.handleMapStore(varDcl, "kind", kind);
        MapUtils.handleMapStore(varDcl, "name", newName(strand, name, true));
        MapUtils.handleMapStore(varDcl, "typeValue", bType);
        return varDcl;
    }

    public static MapValue newName(Strand strand, String value, boolean valueGiven) {
        MapValue name = new Name(ballerina.bir.___init.$type$Name);
        MapUtils.handleMapStore(name, "value", value);
        return name;
    }

    /**
     * The value of a bir Name record.
     */
    static String nameValue(Object name) {
        return (String) ((MapValue) name).get("value");
    }

    /**
     * A new object of this module, its __init run with the arguments (each followed by its flag).
     */
    static ObjectValue newObject(Strand strand, String typeName, Object... initArgs) {
        return new ___init().createObjectValue(typeName, strand.scheduler, strand, null, initArgs);
    }

    /**
     * A new class writer that computes the frames and sizes of its methods.
     */
    static ObjectValue newClassWriter(Strand strand) {
        ObjectValue cw = new ClassWriter((BObjectType) ballerina.jvm.___init.$type$ClassWriter);
        cw.call(strand, "__init", 2L /* COMPUTE_FRAMES */, true);
        return cw;
    }

    /**
     * A new label.
     */
    static ObjectValue newLabel(Strand strand) {
        ObjectValue label = new Label((BObjectType) ballerina.jvm.___init.$type$Label);
        label.call(strand, "__init");
        return label;
    }

    /**
     * Calls a method of a class-writing object (ClassWriter, MethodVisitor, FieldVisitor) with the
     * arguments, each followed by true, its argument-given flag.
     */
    static Object emit(Strand strand, ObjectValue visitor, String method, Object... args) {
        Object[] params = new Object[args.length * 2];
        for (int i = 0; i < args.length; i++) {
            params[i * 2] = args[i];
            params[i * 2 + 1] = true;
        }
        return visitor.call(strand, method, params);
    }

    /**
     * The blocks of the function's method: the default-value blocks of each parameter (a block
     * list per parameter, in order; empty when the parameter has none), then the function's own.
     */
    static ArrayValue methodBlocks(MapValue func) {
        ArrayValue blocks = new ArrayValue(new BArrayType(ballerina.bir.___init.$type$BasicBlock, -1), -1);
        ArrayValue paramDefaultBBs = (ArrayValue) func.get("paramDefaultBBs");
        for (int i = 0; i <= paramDefaultBBs.size(); i++) {
            ArrayValue bbs = (ArrayValue) (i < paramDefaultBBs.size() ? paramDefaultBBs.getRefValue(i)
                    : func.get("basicBlocks"));
            for (int j = 0; j < bbs.size(); j++) {
                Lists.add(blocks, blocks.size(), bbs.getRefValue(j));
            }
        }
        return blocks;
    }

    /**
     * The index of the parameter among whose default-value blocks the block is, or -1.
     */
    static long defaultParamOf(MapValue func, MapValue bb) {
        ArrayValue paramDefaultBBs = (ArrayValue) func.get("paramDefaultBBs");
        for (int i = 0; i < paramDefaultBBs.size(); i++) {
            ArrayValue bbs = (ArrayValue) paramDefaultBBs.getRefValue(i);
            for (int j = 0; j < bbs.size(); j++) {
                if (bbs.getRefValue(j) == bb) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Whether the terminator is a call on the function's own strand, after which the method
     * checks whether the strand yielded: a call of a function, or of a function pointer that is
     * not started on a strand of its own.
     */
    static boolean isCallTerm(MapValue terminator) {
        Object kind = terminator.get("kind");
        return "CALL".equals(kind) || "FP_CALL".equals(kind) && !Boolean.TRUE.equals(terminator.get("isAsync"));
    }

    /**
     * Records the lambda of a function pointer (FP_LOAD) or async call (ASYNC_CALL) in the module's
     * lambdas (___init._5_2), with the class being generated (___init._9_2), which gets it as the
     * static method $lambda$n; gives n. The numbers follow the ___init class's $lambda$0..2 (init,
     * main, start).
     */
    static long registerLambda(Strand strand, MapValue ins) {
        long lambdaIndex = ___init._5_2.size() + 3L;
        ArrayValue lambda = new ArrayValue(new BArrayType(BTypes.typeAny, -1), -1);
        Lists.add(lambda, 0, ins);
        Lists.add(lambda, 1, ___init._9_2);
        MapUtils.handleMapStore(___init._5_2, "$lambda$" + lambdaIndex, lambda);
        return lambdaIndex;
    }

    /**
     * The lambda of an async call of an object's method ({@code start obj.m(...)}): it takes the
     * argument array (the strand, then the object and each argument, each followed by its flag)
     * and calls the method through the object's call with the arguments after the object.
     */
    static void generateMethodCallLambda(Strand strand, ObjectValue cw, String lambdaName, MapValue ins) {
        ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 9L /* ACC_PUBLIC | ACC_STATIC */, lambdaName,
                "([Ljava/lang/Object;)Ljava/lang/Object;", null, null);
        emit(strand, mv, "visitCode");
        emit(strand, mv, "visitVarInsn", 25, 0);                                                // ALOAD
        emit(strand, mv, "visitInsn", 4);                                                       // ICONST_1
        emit(strand, mv, "visitInsn", 50);                                                      // AALOAD
        emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/ObjectValue");     // CHECKCAST
        emit(strand, mv, "visitVarInsn", 25, 0);
        emit(strand, mv, "visitInsn", 3);                                                       // ICONST_0
        emit(strand, mv, "visitInsn", 50);
        emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/Strand");
        emit(strand, mv, "visitLdcInsn", nameValue(ins.get("name")));
        emit(strand, mv, "visitVarInsn", 25, 0);
        emit(strand, mv, "visitInsn", 6);                                                       // ICONST_3
        emit(strand, mv, "visitVarInsn", 25, 0);
        emit(strand, mv, "visitInsn", 190);                                                     // ARRAYLENGTH
        emit(strand, mv, "visitMethodInsn", 184, "java/util/Arrays", "copyOfRange",            // INVOKESTATIC
                "([Ljava/lang/Object;II)[Ljava/lang/Object;", false);
        emit(strand, mv, "visitMethodInsn", 185, "org/ballerinalang/jvm/values/ObjectValue", "call",  // INVOKEINTERFACE
                "(Lorg/ballerinalang/jvm/Strand;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", true);
        emit(strand, mv, "visitInsn", 176);                                                     // ARETURN
        emit(strand, mv, "visitMaxs", 0, 0);
        emit(strand, mv, "visitEnd");
    }

    /**
     * The lambdas recorded for the class: each a static $lambda$n taking the values it captured
     * (a function pointer's closure maps) and then the argument array of a function pointer call
     * (slot 0 the strand, then each argument followed by its argument-given flag), which calls the
     * function with the captured values (each given) and the arguments and gives its result boxed,
     * or nil for a function that returns nothing.
     */
    public static void generateLambdaMethods(Strand strand, ObjectValue cw, boolean cwGiven, String className,
            boolean classNameGiven) {
        for (Object entry : ___init._5_2.entrySet()) {
            ArrayValue lambda = (ArrayValue) ((Map.Entry) entry).getValue();
            if (!className.equals(lambda.getRefValue(1))) {
                continue;
            }
            MapValue ins = (MapValue) lambda.getRefValue(0);
            if (Boolean.TRUE.equals(ins.get("isVirtual"))) {
                generateMethodCallLambda(strand, cw, (String) ((Map.Entry) entry).getKey(), ins);
                continue;
            }
            ArrayValue closureMaps = "FP_LOAD".equals(ins.get("kind")) ? (ArrayValue) ins.get("closureMaps") : null;
            int captured = closureMaps == null ? 0 : (int) closureMaps.size();
            MapValue pkgId = (MapValue) ins.get("pkgID");
            String key = getPackageName(strand, (String) pkgId.get("org"), true, (String) pkgId.get("name"), true)
                    + nameValue(ins.get("name"));
            MapValue wrapper = (MapValue) ___init._2_2.get(key);
            if (wrapper == null) {
                throw BallerinaErrors.createError("function " + pkgId.get("org") + "/" + pkgId.get("name") + ":"
                        + nameValue(ins.get("name")) + " not found", (Object) null);
            }
            MapValue funcType = (MapValue) ((MapValue) wrapper.get("func")).get("typeValue");
            ArrayValue paramTypes = (ArrayValue) funcType.get("paramTypes");
            Object retType = funcType.get("retType");
            StringBuilder desc = new StringBuilder("(");
            for (int i = 0; i < captured; i++) {
                desc.append(getArgTypeSignature(strand, ((MapValue) closureMaps.getRefValue(i)).get("typeValue"), true));
            }
            desc.append("[Ljava/lang/Object;)Ljava/lang/Object;");
            ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 9L /* ACC_PUBLIC | ACC_STATIC */,
                    ((Map.Entry) entry).getKey(), desc.toString(), null, null);
            emit(strand, mv, "visitCode");
            long argsIndex = 0;
            for (int i = 0; i < captured; i++) {
                String sig = getArgTypeSignature(strand, ((MapValue) closureMaps.getRefValue(i)).get("typeValue"), true);
                argsIndex += sig.equals("J") || sig.equals("D") ? 2 : 1;
            }
            emit(strand, mv, "visitVarInsn", 25, argsIndex);                                    // ALOAD
            emit(strand, mv, "visitInsn", 3);                                                   // ICONST_0
            emit(strand, mv, "visitInsn", 50);                                                  // AALOAD
            emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/Strand");             // CHECKCAST
            long slot = 0;
            for (int i = 0; i < captured; i++) {
                Object bType = ((MapValue) closureMaps.getRefValue(i)).get("typeValue");
                String sig = getArgTypeSignature(strand, bType, true);
                emit(strand, mv, "visitVarInsn", sig.equals("J") ? 22 : sig.equals("D") ? 24       // LLOAD, DLOAD
                        : sig.equals("Z") || sig.equals("I") ? 21 : 25, slot);                  // ILOAD, ALOAD
                slot += sig.equals("J") || sig.equals("D") ? 2 : 1;
                emit(strand, mv, "visitInsn", 4);                                               // ICONST_1
            }
            for (int i = captured; i < paramTypes.size(); i++) {
                for (int flag = 0; flag < 2; flag++) {
                    emit(strand, mv, "visitVarInsn", 25, argsIndex);
                    emit(strand, mv, "visitIntInsn", 17, 1 + (i - captured) * 2 + flag);        // SIPUSH
                    emit(strand, mv, "visitInsn", 50);
                    addUnboxInsn(strand, mv, flag == 0 ? paramTypes.getRefValue(i) : "boolean");
                }
            }
            emit(strand, mv, "visitMethodInsn", 184, wrapper.get("fullQualifiedClassName"),     // INVOKESTATIC
                    nameValue(ins.get("name")), wrapper.get("jvmMethodDescription"), false);
            if ("()".equals(retType)) {
                emit(strand, mv, "visitInsn", 1);                                               // ACONST_NULL
            } else {
                addBoxInsn(strand, mv, retType);
            }
            emit(strand, mv, "visitInsn", 176);                                                 // ARETURN
            emit(strand, mv, "visitMaxs", 0, 0);
            emit(strand, mv, "visitEnd");
        }
    }

    /**
     * Pushes a new ChannelDetails[] of the bir channel details (none for ()): each channel's name,
     * whether it is on the function's own strand and whether the function sends on it.
     */
    static void newChannelDetailsArray(Strand strand, ObjectValue mv, ArrayValue channels) {
        String channelDetails = "org/ballerinalang/jvm/values/ChannelDetails";
        long count = channels == null ? 0 : channels.size();
        emit(strand, mv, "visitIntInsn", 17, count);                                            // SIPUSH
        emit(strand, mv, "visitTypeInsn", 189, channelDetails);                                 // ANEWARRAY
        for (int i = 0; i < count; i++) {
            MapValue channel = (MapValue) channels.getRefValue(i);
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitIntInsn", 17, i);
            emit(strand, mv, "visitTypeInsn", 187, channelDetails);                             // NEW
            emit(strand, mv, "visitInsn", 89);
            emit(strand, mv, "visitLdcInsn", channel.get("name"));
            emit(strand, mv, "visitInsn", Boolean.TRUE.equals(channel.get("onSameStrand")) ? 4 : 3);  // ICONST_1/0
            emit(strand, mv, "visitInsn", Boolean.TRUE.equals(channel.get("isSend")) ? 4 : 3);
            emit(strand, mv, "visitMethodInsn", 183, channelDetails, "<init>", "(Ljava/lang/String;ZZ)V", false);
            emit(strand, mv, "visitInsn", 83);                                                  // AASTORE
        }
    }

    /**
     * The first string value of the key among the function's annotations named Method, the
     * interop annotation of an external function ({@code class}: the Java class, {@code name}:
     * the method, when it is not named as the function); () when there is none.
     */
    static String externalFunctionAnnotationValue(MapValue func, String key) {
        ArrayValue attachments = (ArrayValue) func.get("annotAttachments");
        for (int i = 0; attachments != null && i < attachments.size(); i++) {
            MapValue attachment = (MapValue) attachments.getRefValue(i);
            if (!"Method".equals(nameValue(attachment.get("annotTagRef")))) {
                continue;
            }
            ArrayValue annotValues = (ArrayValue) attachment.get("annotValues");
            for (int j = 0; j < annotValues.size(); j++) {
                ArrayValue entries = (ArrayValue) ((MapValue) ((MapValue) annotValues.getRefValue(j))
                        .get("valueEntryMap")).get(key);
                if (entries != null && entries.size() > 0) {
                    return String.valueOf(((MapValue) entries.getRefValue(0)).get("value"));
                }
            }
        }
        return null;
    }

    /**
     * The wrapper of an external function of the module, one bound to a Java class's static
     * method by a Method annotation: the class, the function's parameter types and the method's
     * JVM descriptor made from them (int a long, float a double, string a String, ...), with the
     * function's place and descriptor as a module function; () for a function with a body.
     */
    static MapValue createExternalFunctionWrapper(Strand strand, MapValue func, MapValue module, String className) {
        String jClassName = externalFunctionAnnotationValue(func, "class");
        if (jClassName == null) {
            return null;
        }
        MapValue funcType = (MapValue) func.get("typeValue");
        ArrayValue paramTypes = (ArrayValue) funcType.get("paramTypes");
        StringBuilder jMethodVMSig = new StringBuilder("(");
        for (int i = 0; i < paramTypes.size(); i++) {
            jMethodVMSig.append(getArgTypeSignature(strand, paramTypes.getRefValue(i), true));
        }
        jMethodVMSig.append(")").append(generateReturnType(strand, funcType.get("retType"), true));
        MapValue wrapper = new ExternalFunctionWrapper(___init.$type$ExternalFunctionWrapper);
        MapUtils.handleMapStore(wrapper, "jClassName", jClassName.replace('.', '/'));
        MapUtils.handleMapStore(wrapper, "jMethodPramTypes", paramTypes);
        MapUtils.handleMapStore(wrapper, "jMethodVMSig", jMethodVMSig.toString());
        MapUtils.handleMapStore(wrapper, "orgName", nameValue(module.get("org")));
        MapUtils.handleMapStore(wrapper, "moduleName", nameValue(module.get("name")));
        MapUtils.handleMapStore(wrapper, "versionValue", nameValue(module.get("versionValue")));
        MapUtils.handleMapStore(wrapper, "func", func);
        MapUtils.handleMapStore(wrapper, "fullQualifiedClassName", className);
        MapUtils.handleMapStore(wrapper, "jvmMethodDescription", getMethodDesc(strand,
                addDefaultableBooleanVarsToSignature(strand, func, true), true));
        return wrapper;
    }

    /**
     * The method of an external function: it passes its arguments (not their flags) to the Java
     * class's static method and returns what that gives. The class must have a public static
     * method of that name and descriptor, else the function is a compile error naming it.
     */
    public static void genMethodForExternalFunction(Strand strand, MapValue extFuncWrapper,
            boolean extFuncWrapperGiven, ObjectValue cw, boolean cwGiven, MapValue birModule, boolean birModuleGiven,
            Object attachedType, boolean attachedTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            genMethodForExternalFunctionFrame frame =
                    (genMethodForExternalFunctionFrame) strand.frames[--strand.resumeIndex];
            extFuncWrapper = frame._1;
            extFuncWrapperGiven = frame._syn0;
            cw = frame._2;
            cwGiven = frame._syn1;
            birModule = frame._3;
            birModuleGiven = frame._syn2;
            attachedType = frame._4;
            attachedTypeGiven = frame._syn3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                MapValue func = (MapValue) extFuncWrapper.get("func");
                String funcName = nameValue(func.get("name"));
                String jClassName = (String) extFuncWrapper.get("jClassName");
                String jMethodVMSig = (String) extFuncWrapper.get("jMethodVMSig");
                String jMethodName = externalFunctionAnnotationValue(func, "name");
                jMethodName = jMethodName == null ? funcName : jMethodName;
                String problem = findStaticMethodProblem(jClassName.replace('/', '.'), jMethodName, jMethodVMSig);
                if (problem != null) {
                    throw BallerinaErrors.createError("external function " + nameValue(birModule.get("org")) + "/"
                            + nameValue(birModule.get("name")) + ":" + funcName + ": " + problem, (Object) null);
                }
                ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 9L /* ACC_PUBLIC | ACC_STATIC */,
                        funcName, extFuncWrapper.get("jvmMethodDescription"), null, null);
                emit(strand, mv, "visitCode");
                ArrayValue paramTypes = (ArrayValue) extFuncWrapper.get("jMethodPramTypes");
                long slot = 1;
                for (int i = 0; i < paramTypes.size(); i++) {
                    String sig = getArgTypeSignature(strand, paramTypes.getRefValue(i), true);
                    emit(strand, mv, "visitVarInsn", sig.equals("J") ? 22 : sig.equals("D") ? 24   // LLOAD, DLOAD
                            : sig.equals("Z") || sig.equals("I") ? 21 : 25, slot);              // ILOAD, ALOAD
                    slot += (sig.equals("J") || sig.equals("D") ? 2 : 1) + 1;
                }
                emit(strand, mv, "visitMethodInsn", 184, jClassName, jMethodName, jMethodVMSig, false); // INVOKESTATIC
                emit(strand, mv, "visitInsn", returnOpcode(strand,
                        ((MapValue) func.get("typeValue")).get("retType"), true));
                emit(strand, mv, "visitMaxs", 0, 0);
                emit(strand, mv, "visitEnd");
                return;
            default:
                break;
        }
        genMethodForExternalFunctionFrame frame = new genMethodForExternalFunctionFrame();
        frame._1 = extFuncWrapper;
        frame._syn0 = extFuncWrapperGiven;
        frame._2 = cw;
        frame._syn1 = cwGiven;
        frame._3 = birModule;
        frame._syn2 = birModuleGiven;
        frame._4 = attachedType;
        frame._syn3 = attachedTypeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Why the class, found by the compiler's class loader, can't be called for the method: it is
     * not found, or has no public static method of the name and JVM descriptor; () when it can.
     */
    static String findStaticMethodProblem(String className, String methodName, String descriptor) {
        Class<?> javaClass;
        try {
            javaClass = Class.forName(className, false, main.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return "class " + className + " not found";
        }
        for (java.lang.reflect.Method method : javaClass.getMethods()) {
            if (method.getName().equals(methodName) && java.lang.reflect.Modifier.isStatic(method.getModifiers())
                    && java.lang.invoke.MethodType.methodType(method.getReturnType(), method.getParameterTypes())
                            .toMethodDescriptorString().equals(descriptor)) {
                return null;
            }
        }
        return "no public static method " + methodName + descriptor + " in " + className;
    }

    /**
     * The SELF variable of a function attached to a record or object type: the one the function
     * declares, or a new one of the type.
     */
    static MapValue selfVariable(Strand strand, MapValue func, MapValue attachedType) {
        ArrayValue localVars = (ArrayValue) func.get("localVars");
        for (int i = 0; i < localVars.size(); i++) {
            MapValue localVar = (MapValue) localVars.getRefValue(i);
            if ("SELF".equals(localVar.get("kind"))) {
                return localVar;
            }
        }
        return newVariableDcl(strand, "SELF", true, "self", true, attachedType, true);
    }

    /**
     * The Frame class of a generated method: {@code <pkg><function>Frame} for a module function,
     * {@code <pkg><Type>_<function>Frame} for one attached to a record or object type.
     */
    static String frameClassName(Strand strand, String pkgName, String methodName, MapValue attachedType) {
        String name = attachedType == null ? methodName : nameValue(attachedType.get("name")) + "_" + methodName;
        return pkgName + cleanupName(strand, name, true) + "Frame";
    }

    /**
     * Writes the Frame class of each function attached to the type definition that calls others
     * (see generateMethod): its arguments, each followed by its flag, then its other variables
     * but the SELF one, and the state.
     */
    public static void generateAttachedFrameClasses(Strand strand, MapValue typeDef, String pkgName,
            MapValue pkgEntries) {
        ArrayValue functions = (ArrayValue) typeDef.get("attachedFuncs");
        for (int i = 0; functions != null && i < functions.size(); i++) {
            MapValue func = (MapValue) functions.getRefValue(i);
            boolean callsOthers = false;
            ArrayValue basicBlocks = methodBlocks(func);
            for (int j = 0; j < basicBlocks.size(); j++) {
                callsOthers |= isCallTerm((MapValue) ((MapValue) basicBlocks.getRefValue(j)).get("terminator"));
            }
            if (!callsOthers) {
                continue;
            }
            ArrayValue localVars = (ArrayValue) func.get("localVars");
            ArrayValue frameVars = new ArrayValue(new BArrayType(ballerina.bir.___init.$type$VariableDcl, -1), -1);
            long argCount = 0;
            for (int j = 0; j < localVars.size(); j++) {
                MapValue localVar = (MapValue) localVars.getRefValue(j);
                if ("ARG".equals(localVar.get("kind"))) {
                    Lists.add(frameVars, frameVars.size(), localVar);
                    Lists.add(frameVars, frameVars.size(),
                            newVariableDcl(strand, "ARG", true, "%syn" + argCount++, true, "boolean", true));
                }
            }
            for (int j = 0; j < localVars.size(); j++) {
                MapValue localVar = (MapValue) localVars.getRefValue(j);
                if (!"ARG".equals(localVar.get("kind")) && !"SELF".equals(localVar.get("kind"))) {
                    Lists.add(frameVars, frameVars.size(), localVar);
                }
            }
            generateFrameClass(strand, frameClassName(strand, pkgName, nameValue(func.get("name")),
                    (MapValue) typeDef.get("typeValue")), true, frameVars, true, pkgEntries, true);
        }
    }

    /**
     * Tells the strand (in the slot given) that the method uses no worker channels, as
     * loadChannelDetails does for a module function.
     */
    static void generateChannelDetailsUpdate(Strand strand, ObjectValue mv, long strandIndex) {
        emit(strand, mv, "visitVarInsn", 25, strandIndex);                                      // ALOAD
        emit(strand, mv, "visitInsn", 3);                                                       // ICONST_0
        emit(strand, mv, "visitTypeInsn", 189, "org/ballerinalang/jvm/values/ChannelDetails");  // ANEWARRAY
        emit(strand, mv, "visitMethodInsn", 182, "org/ballerinalang/jvm/Strand",                 // INVOKEVIRTUAL
                "updateChannelDetails", "([Lorg/ballerinalang/jvm/values/ChannelDetails;)V", false);
    }

    /**
     * The function's error entry of the block (a panic in the block is trapped into the entry's
     * variable); null when it has none.
     */
    static MapValue errorEntryOf(MapValue func, String bbId) {
        ArrayValue errorEntries = (ArrayValue) func.get("errorEntries");
        for (int i = 0; errorEntries != null && i < errorEntries.size(); i++) {
            MapValue errorEntry = (MapValue) errorEntries.getRefValue(i);
            if (nameValue(((MapValue) errorEntry.get("trapBB")).get("id")).equals(bbId)) {
                return errorEntry;
            }
        }
        return null;
    }

    /**
     * The label a trapped block goes on to after a panic: the block its terminator goes on to.
     */
    static ObjectValue trapContinuation(Strand strand, ObjectValue labelGen, String methodName,
            MapValue terminator) {
        Object next = terminator.get("thenBB") != null ? terminator.get("thenBB") : terminator.get("targetBB");
        if (next == null) {
            throw BallerinaErrors.createError("a trap of a block ending in " + terminator.get("kind")
                    + " is not supported", (Object) null);
        }
        return (ObjectValue) labelGen.call(strand, "getLabel", methodName + nameValue(((MapValue) next).get("id")),
                true);
    }

    /**
     * The slot of the strand in the method the instruction generator writes.
     */
    static long strandIndex(Strand strand, ObjectValue instGen) {
        return (Long) instGen.call(strand, "getJVMIndexOfVarRef",
                newVariableDcl(strand, "ARG", true, "$strand", true, "any", true), true);
    }

    /**
     * The class of the values of a record or object type the module (of the package) defines.
     */
    static String typeValueClassName(Strand strand, String pkgName, String typeName) {
        return pkgName + cleanupName(strand, typeName, true);
    }

    /**
     * Whether the function is one of the module's functions (not attached to a type).
     */
    static boolean isModuleFunction(MapValue module, MapValue func) {
        ArrayValue functions = (ArrayValue) module.get("functions");
        for (int i = 0; i < functions.size(); i++) {
            if (functions.getRefValue(i) == func) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the bir type is that of an object (or service) value.
     */
    static boolean isObjectType(Object bType) {
        return isBIRType(bType, ballerina.bir.___init.$type$BObjectType)
                || isBIRType(bType, ballerina.bir.___init.$type$BServiceType);
    }

    /**
     * Pushes the runtime type of a bir type that loadType's simple cases don't cover: a record,
     * object or error type is its module class's $type$ field (the builtin error type, named
     * error, is BTypes.typeError); a map, union, tuple, function or finite type is made anew.
     * False for any other type.
     */
    static boolean loadStructuredType(Strand strand, ObjectValue mv, Object bType) {
        String types = "org/ballerinalang/jvm/types/";
        if (isBIRType(bType, ballerina.bir.___init.$type$BRecordType) || isObjectType(bType)
                || isBIRType(bType, ballerina.bir.___init.$type$BErrorType)) {
            MapValue namedType = (MapValue) (isBIRType(bType, ballerina.bir.___init.$type$BServiceType)
                    ? ((MapValue) bType).get("oType") : bType);
            String typeName = nameValue(namedType.get("name"));
            MapValue moduleId = (MapValue) namedType.get("moduleId");
            if (typeName.equals("error") && isBIRType(bType, ballerina.bir.___init.$type$BErrorType)) {
                emit(strand, mv, "visitFieldInsn", 178, types + "BTypes", "typeError", "L" + types + "BType;");
            } else {
                emit(strand, mv, "visitFieldInsn", 178, getPackageName(strand, (String) moduleId.get("org"), true,  // GETSTATIC
                        (String) moduleId.get("name"), true) + "___init", "$type$" + typeName, "L" + types + "BType;");
            }
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BMapType)) {
            emit(strand, mv, "visitTypeInsn", 187, types + "BMapType");                          // NEW
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            loadType(strand, mv, true, ((MapValue) bType).get("constraint"), true);
            emit(strand, mv, "visitMethodInsn", 183, types + "BMapType", "<init>", "(L" + types + "BType;)V", false);
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BUnionType)) {
            emit(strand, mv, "visitTypeInsn", 187, types + "BUnionType");
            emit(strand, mv, "visitInsn", 89);
            loadTypeArray(strand, mv, (ArrayValue) ((MapValue) bType).get("members"));
            emit(strand, mv, "visitMethodInsn", 183, types + "BUnionType", "<init>", "([L" + types + "BType;)V",
                    false);
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BTupleType)) {
            loadTupleType(strand, mv, true, (MapValue) bType, true);
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BInvokableType)) {
            loadInvokableType(strand, mv, true, (MapValue) bType, true);
        } else if (isBIRType(bType, ballerina.bir.___init.$type$BFiniteType)) {
            loadFiniteType(strand, mv, true, (MapValue) bType, true);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Pushes a BType[] of the runtime types of the bir types.
     */
    static void loadTypeArray(Strand strand, ObjectValue mv, ArrayValue bTypes) {
        emit(strand, mv, "visitIntInsn", 17, bTypes.size());                                    // SIPUSH
        emit(strand, mv, "visitTypeInsn", 189, "org/ballerinalang/jvm/types/BType");            // ANEWARRAY
        for (int i = 0; i < bTypes.size(); i++) {
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitIntInsn", 17, i);
            loadType(strand, mv, true, bTypes.getRefValue(i), true);
            emit(strand, mv, "visitInsn", 83);                                                  // AASTORE
        }
    }

    /**
     * Pushes a new BFiniteType of the finite type's name and values.
     */
    public static void loadFiniteType(Strand strand, ObjectValue mv, boolean mvGiven, MapValue finiteType,
            boolean finiteTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            loadFiniteTypeFrame frame = (loadFiniteTypeFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            finiteType = frame._2;
            finiteTypeGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String finite = "org/ballerinalang/jvm/types/BFiniteType";
                emit(strand, mv, "visitTypeInsn", 187, finite);                                 // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                emit(strand, mv, "visitLdcInsn", nameValue(finiteType.get("name")));
                emit(strand, mv, "visitTypeInsn", 187, "java/util/LinkedHashSet");
                emit(strand, mv, "visitInsn", 89);
                emit(strand, mv, "visitMethodInsn", 183, "java/util/LinkedHashSet", "<init>", "()V", false);
                ArrayValue values = (ArrayValue) finiteType.get("values");
                for (int i = 0; i < values.size(); i++) {
                    emit(strand, mv, "visitInsn", 89);
                    loadBoxedConstant(strand, mv, values.getRefValue(i));
                    emit(strand, mv, "visitMethodInsn", 185, "java/util/Set", "add",            // INVOKEINTERFACE
                            "(Ljava/lang/Object;)Z", true);
                    emit(strand, mv, "visitInsn", 87);                                          // POP
                }
                emit(strand, mv, "visitMethodInsn", 183, finite, "<init>", "(Ljava/lang/String;Ljava/util/Set;)V",
                        false);
                return;
            default:
                break;
        }
        loadFiniteTypeFrame frame = new loadFiniteTypeFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = finiteType;
        frame._syn1 = finiteTypeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes a value of a finite type as its object: an int a Long, a float a Double, a boolean a
     * Boolean, a byte an Integer, a string as it is, nil null.
     */
    static void loadBoxedConstant(Strand strand, ObjectValue mv, Object value) {
        if (value == null) {
            emit(strand, mv, "visitInsn", 1);                                                   // ACONST_NULL
            return;
        }
        emit(strand, mv, "visitLdcInsn", value);
        String boxClass = value instanceof Long ? "java/lang/Long" : value instanceof Double ? "java/lang/Double"
                : value instanceof Boolean ? "java/lang/Boolean" : value instanceof Integer ? "java/lang/Integer"
                : null;
        if (boxClass != null) {
            String sig = value instanceof Long ? "J" : value instanceof Double ? "D" : value instanceof Boolean ? "Z"
                    : "I";
            emit(strand, mv, "visitMethodInsn", 184, boxClass, "valueOf", "(" + sig + ")L" + boxClass + ";", false);
        }
    }

    /**
     * Pushes a new BFunctionType of the function type's parameter and return types.
     */
    public static void loadInvokableType(Strand strand, ObjectValue mv, boolean mvGiven, MapValue invokableType,
            boolean invokableTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            loadInvokableTypeFrame frame = (loadInvokableTypeFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            invokableType = frame._2;
            invokableTypeGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String types = "org/ballerinalang/jvm/types/";
                emit(strand, mv, "visitTypeInsn", 187, types + "BFunctionType");                // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                loadTypeArray(strand, mv, (ArrayValue) invokableType.get("paramTypes"));
                loadType(strand, mv, true, invokableType.get("retType"), true);
                emit(strand, mv, "visitMethodInsn", 183, types + "BFunctionType", "<init>",
                        "([L" + types + "BType;L" + types + "BType;)V", false);
                return;
            default:
                break;
        }
        loadInvokableTypeFrame frame = new loadInvokableTypeFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = invokableType;
        frame._syn1 = invokableTypeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes a new BTupleType of the tuple type's member types.
     */
    public static void loadTupleType(Strand strand, ObjectValue mv, boolean mvGiven, MapValue tupleType,
            boolean tupleTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            loadTupleTypeFrame frame = (loadTupleTypeFrame) strand.frames[--strand.resumeIndex];
            mv = frame._1;
            mvGiven = frame._syn0;
            tupleType = frame._2;
            tupleTypeGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String tuple = "org/ballerinalang/jvm/types/BTupleType";
                emit(strand, mv, "visitTypeInsn", 187, tuple);                                  // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                loadTypeArray(strand, mv, (ArrayValue) tupleType.get("tupleTypes"));
                emit(strand, mv, "visitMethodInsn", 184, "java/util/Arrays", "asList",          // INVOKESTATIC
                        "([Ljava/lang/Object;)Ljava/util/List;", false);
                emit(strand, mv, "visitMethodInsn", 183, tuple, "<init>", "(Ljava/util/List;)V", false);
                return;
            default:
                break;
        }
        loadTupleTypeFrame frame = new loadTupleTypeFrame();
        frame._1 = mv;
        frame._syn0 = mvGiven;
        frame._2 = tupleType;
        frame._syn1 = tupleTypeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes the fields of a record type as a LinkedHashMap of BFields by name.
     */
    public static void addRecordFields(Strand strand, ObjectValue mv, boolean mvGiven, ArrayValue fields,
            boolean fieldsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            addRecordFieldsFrame frame = (addRecordFieldsFrame) strand.frames[--strand.resumeIndex];
            mv = frame.object1;
            mvGiven = frame.syntheticFlag0;
            fields = frame.array2;
            fieldsGiven = frame.syntheticFlag1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadFieldMap(strand, mv, fields);
                return;
            default:
                break;
        }
        addRecordFieldsFrame frame = new addRecordFieldsFrame();
        frame.object1 = mv;
        frame.syntheticFlag0 = mvGiven;
        frame.array2 = fields;
        frame.syntheticFlag1 = fieldsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes the fields of an object type as a LinkedHashMap of BFields by name.
     */
    public static void addObjectFields(Strand strand, ObjectValue mv, boolean mvGiven, ArrayValue fields,
            boolean fieldsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            addObjectFieldsFrame frame = (addObjectFieldsFrame) strand.frames[--strand.resumeIndex];
            mv = frame.object1;
            mvGiven = frame.syntheticFlag0;
            fields = frame.array2;
            fieldsGiven = frame.syntheticFlag1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                loadFieldMap(strand, mv, fields);
                return;
            default:
                break;
        }
        addObjectFieldsFrame frame = new addObjectFieldsFrame();
        frame.object1 = mv;
        frame.syntheticFlag0 = mvGiven;
        frame.array2 = fields;
        frame.syntheticFlag1 = fieldsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes a LinkedHashMap holding a BField (type, name, flags) per field, by name, in order.
     */
    static void loadFieldMap(Strand strand, ObjectValue mv, ArrayValue fields) {
        String field = "org/ballerinalang/jvm/types/BField";
        emit(strand, mv, "visitTypeInsn", 187, "java/util/LinkedHashMap");                      // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitMethodInsn", 183, "java/util/LinkedHashMap", "<init>", "()V", false);
        for (int i = 0; fields != null && i < fields.size(); i++) {
            MapValue fieldDef = (MapValue) fields.getRefValue(i);
            String fieldName = nameValue(fieldDef.get("name"));
            emit(strand, mv, "visitInsn", 89);
            emit(strand, mv, "visitLdcInsn", fieldName);
            emit(strand, mv, "visitTypeInsn", 187, field);
            emit(strand, mv, "visitInsn", 89);
            loadType(strand, mv, true, fieldDef.get("typeValue"), true);
            emit(strand, mv, "visitLdcInsn", fieldName);
            emit(strand, mv, "visitLdcInsn", (int) TypeChecker.anyToInt(fieldDef.get("flags")));
            emit(strand, mv, "visitMethodInsn", 183, field, "<init>",
                    "(Lorg/ballerinalang/jvm/types/BType;Ljava/lang/String;I)V", false);
            emit(strand, mv, "visitMethodInsn", 185, "java/util/Map", "put",                    // INVOKEINTERFACE
                    "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", true);
            emit(strand, mv, "visitInsn", 87);                                                  // POP
        }
    }

    /**
     * Pushes the attached functions of an object type, but its __init (the type's initializer),
     * as an AttachedFunction[].
     */
    public static void addObjectAttachedFunctions(Strand strand, ObjectValue mv, boolean mvGiven,
            ArrayValue attachedFunctions, boolean attachedFunctionsGiven, MapValue objType, boolean objTypeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            addObjectAttachedFunctionsFrame frame = (addObjectAttachedFunctionsFrame) strand.frames[--strand.resumeIndex];
            mv = frame.object1;
            mvGiven = frame.syntheticFlag0;
            attachedFunctions = frame.array2;
            attachedFunctionsGiven = frame.syntheticFlag1;
            objType = frame.map3;
            objTypeGiven = frame.syntheticFlag2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                ArrayValue methods = new ArrayValue(new BArrayType(ballerina.bir.___init.$type$BAttachedFunction, -1), -1);
                for (int i = 0; attachedFunctions != null && i < attachedFunctions.size(); i++) {
                    MapValue attachedFunction = (MapValue) attachedFunctions.getRefValue(i);
                    if (attachedFunction != null && !nameValue(attachedFunction.get("name")).equals("__init")) {
                        Lists.add(methods, methods.size(), attachedFunction);
                    }
                }
                emit(strand, mv, "visitIntInsn", 17, methods.size());                          // SIPUSH
                emit(strand, mv, "visitTypeInsn", 189, "org/ballerinalang/jvm/types/AttachedFunction"); // ANEWARRAY
                for (int i = 0; i < methods.size(); i++) {
                    emit(strand, mv, "visitInsn", 89);                                          // DUP
                    emit(strand, mv, "visitIntInsn", 17, i);
                    loadAttachedFunction(strand, mv, (MapValue) methods.getRefValue(i), objType);
                    emit(strand, mv, "visitInsn", 83);                                          // AASTORE
                }
                return;
            default:
                break;
        }
        addObjectAttachedFunctionsFrame frame = new addObjectAttachedFunctionsFrame();
        frame.object1 = mv;
        frame.syntheticFlag0 = mvGiven;
        frame.array2 = attachedFunctions;
        frame.syntheticFlag1 = attachedFunctionsGiven;
        frame.map3 = objType;
        frame.syntheticFlag2 = objTypeGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Pushes a new AttachedFunction (name, object type, function type, flags) of the object type.
     */
    static void loadAttachedFunction(Strand strand, ObjectValue mv, MapValue attachedFunction, MapValue objType) {
        String types = "org/ballerinalang/jvm/types/";
        emit(strand, mv, "visitTypeInsn", 187, types + "AttachedFunction");                     // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitLdcInsn", nameValue(attachedFunction.get("name")));
        loadType(strand, mv, true, objType, true);
        emit(strand, mv, "visitTypeInsn", 192, types + "BObjectType");                          // CHECKCAST
        loadInvokableType(strand, mv, true, (MapValue) attachedFunction.get("funcType"), true);
        emit(strand, mv, "visitLdcInsn", (int) TypeChecker.anyToInt(attachedFunction.get("flags")));
        emit(strand, mv, "visitMethodInsn", 183, types + "AttachedFunction", "<init>",
                "(Ljava/lang/String;L" + types + "BObjectType;L" + types + "BFunctionType;I)V", false);
    }

    /**
     * The $type$ field of each type the module defines, and the code of $createTypes that makes
     * them: first a BRecordType, BObjectType or BErrorType for each record, object and error type
     * (so that any type can refer to them), then their fields, attached functions and
     * initializer, rest field and detail types, and each other type.
     */
    static void generateTypeDefinitions(Strand strand, ObjectValue cw, ObjectValue mv, MapValue module) {
        String moduleClass = (String) ___init._8_2;
        String types = "org/ballerinalang/jvm/types/";
        String bType = "L" + types + "BType;";
        String bPackage = "L" + types + "BPackage;";
        ArrayValue typeDefs = (ArrayValue) module.get("typeDefs");
        for (int i = 0; i < typeDefs.size(); i++) {
            MapValue typeDef = (MapValue) typeDefs.getRefValue(i);
            emit(strand, (ObjectValue) emit(strand, cw, "visitField", 9L /* ACC_PUBLIC | ACC_STATIC */,
                    "$type$" + nameValue(typeDef.get("name")), bType, null, null), "visitEnd");
        }
        for (int i = 0; i < typeDefs.size(); i++) {
            MapValue typeDef = (MapValue) typeDefs.getRefValue(i);
            Object typeValue = typeDef.get("typeValue");
            String typeClass = isBIRType(typeValue, ballerina.bir.___init.$type$BRecordType) ? "BRecordType"
                    : isBIRType(typeValue, ballerina.bir.___init.$type$BObjectType) ? "BObjectType"
                    : isBIRType(typeValue, ballerina.bir.___init.$type$BErrorType) ? "BErrorType" : null;
            if (typeClass == null) {
                continue;
            }
            String typeName = nameValue(typeDef.get("name"));
            emit(strand, mv, "visitTypeInsn", 187, types + typeClass);                          // NEW
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitLdcInsn", typeName);
            emit(strand, mv, "visitTypeInsn", 187, types + "BPackage");
            emit(strand, mv, "visitInsn", 89);
            emit(strand, mv, "visitLdcInsn", nameValue(module.get("org")));
            emit(strand, mv, "visitLdcInsn", nameValue(module.get("name")));
            emit(strand, mv, "visitLdcInsn", nameValue(module.get("versionValue")));
            emit(strand, mv, "visitMethodInsn", 183, types + "BPackage", "<init>",
                    "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", false);
            String desc;
            if (typeClass.equals("BErrorType")) {
                loadType(strand, mv, true, ((MapValue) typeValue).get("reasonType"), true);
                desc = "(Ljava/lang/String;" + bPackage + bType + ")V";
            } else {
                emit(strand, mv, "visitLdcInsn", (int) TypeChecker.anyToInt(typeDef.get("flags")));
                desc = "(Ljava/lang/String;" + bPackage + "I)V";
                if (typeClass.equals("BRecordType")) {
                    emit(strand, mv, "visitLdcInsn", ((MapValue) typeValue).get("sealed"));
                    desc = "(Ljava/lang/String;" + bPackage + "IZ)V";
                }
            }
            emit(strand, mv, "visitMethodInsn", 183, types + typeClass, "<init>", desc, false);  // INVOKESPECIAL
            emit(strand, mv, "visitFieldInsn", 179, moduleClass, "$type$" + typeName, bType);    // PUTSTATIC
        }
        for (int i = 0; i < typeDefs.size(); i++) {
            MapValue typeDef = (MapValue) typeDefs.getRefValue(i);
            MapValue typeValue = typeDef.get("typeValue") instanceof MapValue ? (MapValue) typeDef.get("typeValue")
                    : null;
            String typeName = nameValue(typeDef.get("name"));
            if (isBIRType(typeValue, ballerina.bir.___init.$type$BRecordType)) {
                emit(strand, mv, "visitFieldInsn", 178, moduleClass, "$type$" + typeName, bType); // GETSTATIC
                emit(strand, mv, "visitTypeInsn", 192, types + "BRecordType");                 // CHECKCAST
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                addRecordFields(strand, mv, true, (ArrayValue) typeValue.get("fields"), true);
                emit(strand, mv, "visitMethodInsn", 182, types + "BRecordType", "setFields", "(Ljava/util/Map;)V",
                        false);
                Object restType = typeValue.get("restFieldType");
                if (Boolean.TRUE.equals(typeValue.get("sealed")) || "none".equals(restType)) {
                    emit(strand, mv, "visitInsn", 1);                                           // ACONST_NULL
                } else {
                    loadType(strand, mv, true, restType, true);
                }
                emit(strand, mv, "visitFieldInsn", 181, types + "BRecordType", "restFieldType", bType); // PUTFIELD
            } else if (isBIRType(typeValue, ballerina.bir.___init.$type$BObjectType)) {
                emit(strand, mv, "visitFieldInsn", 178, moduleClass, "$type$" + typeName, bType);
                emit(strand, mv, "visitTypeInsn", 192, types + "BObjectType");
                emit(strand, mv, "visitInsn", 89);
                addObjectFields(strand, mv, true, (ArrayValue) typeValue.get("fields"), true);
                emit(strand, mv, "visitMethodInsn", 182, types + "BObjectType", "setFields", "(Ljava/util/Map;)V",
                        false);
                emit(strand, mv, "visitInsn", 89);
                ArrayValue attachedFunctions = (ArrayValue) typeValue.get("attachedFunctions");
                addObjectAttachedFunctions(strand, mv, true, attachedFunctions, true, typeValue, true);
                emit(strand, mv, "visitMethodInsn", 182, types + "BObjectType", "setAttachedFunctions",
                        "([L" + types + "AttachedFunction;)V", false);
                MapValue initializer = null;
                for (int j = 0; attachedFunctions != null && j < attachedFunctions.size(); j++) {
                    MapValue attachedFunction = (MapValue) attachedFunctions.getRefValue(j);
                    initializer = attachedFunction != null && nameValue(attachedFunction.get("name")).equals("__init")
                            ? attachedFunction : initializer;
                }
                if (initializer != null) {
                    loadAttachedFunction(strand, mv, initializer, typeValue);
                    emit(strand, mv, "visitMethodInsn", 182, types + "BObjectType", "setInitializer",
                            "(L" + types + "AttachedFunction;)V", false);
                } else {
                    emit(strand, mv, "visitInsn", 87);                                          // POP
                }
            } else if (isBIRType(typeValue, ballerina.bir.___init.$type$BErrorType)) {
                emit(strand, mv, "visitFieldInsn", 178, moduleClass, "$type$" + typeName, bType);
                emit(strand, mv, "visitTypeInsn", 192, types + "BErrorType");
                loadType(strand, mv, true, typeValue.get("detailType"), true);
                emit(strand, mv, "visitMethodInsn", 182, types + "BErrorType", "setDetailType", "(" + bType + ")V",
                        false);
            } else {
                loadType(strand, mv, true, typeDef.get("typeValue"), true);
                emit(strand, mv, "visitFieldInsn", 179, moduleClass, "$type$" + typeName, bType);
            }
        }
    }

    /**
     * The cases of the module class's createRecordValue (objects false) or createObjectValue:
     * a new value of each record (object) type the module defines, by its name (slot 1); an
     * object's __init, when it has one, runs on a new strand of the scheduler, parent strand and
     * properties given (slots 2 to 4) with the arguments (slot 5), and an error it returns is
     * thrown. Another name goes on after the cases.
     */
    static void generateValueCreatorCases(Strand strand, ObjectValue mv, boolean objects, MapValue module) {
        String moduleClass = (String) ___init._8_2;
        String pkgName = getPackageName(strand, nameValue(module.get("org")), true, nameValue(module.get("name")),
                true);
        ArrayValue typeDefs = (ArrayValue) module.get("typeDefs");
        ArrayValue valueTypes = new ArrayValue(new BArrayType(ballerina.bir.___init.$type$TypeDef, -1), -1);
        for (int i = 0; i < typeDefs.size(); i++) {
            MapValue typeDef = (MapValue) typeDefs.getRefValue(i);
            if (isBIRType(typeDef.get("typeValue"), objects ? ballerina.bir.___init.$type$BObjectType
                    : ballerina.bir.___init.$type$BRecordType)) {
                Lists.add(valueTypes, valueTypes.size(), typeDef);
            }
        }
        if (valueTypes.size() == 0) {
            return;
        }
        newObject(strand, "NodeSorter").call(strand, "sortByHash", valueTypes, true);
        ObjectValue otherName = newLabel(strand);
        ObjectValue[] labels = genStringSwitch(strand, mv, 1, valueTypes, otherName);
        String types = "org/ballerinalang/jvm/types/";
        for (int i = 0; i < valueTypes.size(); i++) {
            MapValue typeDef = (MapValue) valueTypes.getRefValue(i);
            String typeName = nameValue(typeDef.get("name"));
            String className = typeValueClassName(strand, pkgName, typeName);
            emit(strand, mv, "visitLabel", labels[i]);
            emit(strand, mv, "visitTypeInsn", 187, className);                                  // NEW
            emit(strand, mv, "visitInsn", 89);                                                  // DUP
            emit(strand, mv, "visitFieldInsn", 178, moduleClass, "$type$" + typeName, "L" + types + "BType;");
            if (!objects) {
                emit(strand, mv, "visitMethodInsn", 183, className, "<init>", "(L" + types + "BType;)V", false);
                emit(strand, mv, "visitInsn", 176);                                             // ARETURN
                continue;
            }
            emit(strand, mv, "visitTypeInsn", 192, types + "BObjectType");                      // CHECKCAST
            emit(strand, mv, "visitMethodInsn", 183, className, "<init>", "(L" + types + "BObjectType;)V", false);
            emit(strand, mv, "visitVarInsn", 58, 6);                                            // ASTORE
            ArrayValue functions = (ArrayValue) typeDef.get("attachedFuncs");
            boolean hasInit = false;
            for (int j = 0; functions != null && j < functions.size(); j++) {
                hasInit |= nameValue(((MapValue) functions.getRefValue(j)).get("name")).equals("__init");
            }
            if (hasInit) {
                String strandClass = "org/ballerinalang/jvm/Strand";
                ObjectValue initialised = newLabel(strand);
                emit(strand, mv, "visitVarInsn", 25, 6);                                        // ALOAD
                emit(strand, mv, "visitTypeInsn", 187, strandClass);
                emit(strand, mv, "visitInsn", 89);
                emit(strand, mv, "visitVarInsn", 25, 2);
                emit(strand, mv, "visitVarInsn", 25, 3);
                emit(strand, mv, "visitVarInsn", 25, 4);
                emit(strand, mv, "visitMethodInsn", 183, strandClass, "<init>",
                        "(Lorg/ballerinalang/jvm/Scheduler;L" + strandClass + ";Ljava/util/Map;)V", false);
                emit(strand, mv, "visitLdcInsn", "__init");
                emit(strand, mv, "visitVarInsn", 25, 5);
                emit(strand, mv, "visitMethodInsn", 185, "org/ballerinalang/jvm/values/ObjectValue", "call",
                        "(L" + strandClass + ";Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", true);
                emit(strand, mv, "visitVarInsn", 58, 7);
                emit(strand, mv, "visitVarInsn", 25, 7);
                emit(strand, mv, "visitTypeInsn", 193, "org/ballerinalang/jvm/values/ErrorValue"); // INSTANCEOF
                emit(strand, mv, "visitJumpInsn", 153, initialised);                            // IFEQ
                emit(strand, mv, "visitVarInsn", 25, 7);
                emit(strand, mv, "visitTypeInsn", 192, "org/ballerinalang/jvm/values/ErrorValue");
                emit(strand, mv, "visitInsn", 191);                                             // ATHROW
                emit(strand, mv, "visitLabel", initialised);
            }
            emit(strand, mv, "visitVarInsn", 25, 6);
            emit(strand, mv, "visitInsn", 176);                                                 // ARETURN
        }
        emit(strand, mv, "visitLabel", otherName);
    }

    /**
     * A switch on the string in the slot given over the names of the nodes (records with a name,
     * sorted by NodeSorter.sortByHash): a lookupswitch on its hash code, then equals on each name
     * of that hash. Gives the label each node's name jumps to; any other string goes to the other
     * label.
     */
    static ObjectValue[] genStringSwitch(Strand strand, ObjectValue mv, long nameIndex, ArrayValue nodes,
            ObjectValue otherLabel) {
        ObjectValue sorter = newObject(strand, "NodeSorter");
        ObjectValue[] labels = new ObjectValue[(int) nodes.size()];
        ArrayValue hashes = new ArrayValue(new BArrayType(BTypes.typeInt, -1), -1);
        ArrayValue hashLabels = new ArrayValue(new BArrayType(ballerina.jvm.___init.$type$Label, -1), -1);
        for (int i = 0; i < nodes.size(); i++) {
            labels[i] = newLabel(strand);
            long hash = (Long) sorter.call(strand, "getHash", nodes.getRefValue(i), true);
            if (i == 0 || hash != (Long) hashes.getRefValue(hashes.size() - 1)) {
                Lists.add(hashes, hashes.size(), hash);
                Lists.add(hashLabels, hashLabels.size(), newLabel(strand));
            }
        }
        emit(strand, mv, "visitVarInsn", 25, nameIndex);                                        // ALOAD
        emit(strand, mv, "visitMethodInsn", 182, "java/lang/String", "hashCode", "()I", false);  // INVOKEVIRTUAL
        emit(strand, mv, "visitLookupSwitchInsn", otherLabel, hashes, hashLabels);
        int group = -1;
        for (int i = 0; i < nodes.size(); i++) {
            long hash = (Long) sorter.call(strand, "getHash", nodes.getRefValue(i), true);
            if (group < 0 || hash != (Long) hashes.getRefValue(group)) {
                if (group >= 0) {
                    emit(strand, mv, "visitJumpInsn", 167, otherLabel);                         // GOTO
                }
                emit(strand, mv, "visitLabel", hashLabels.getRefValue(++group));
            }
            emit(strand, mv, "visitVarInsn", 25, nameIndex);
            emit(strand, mv, "visitLdcInsn", nameValue(((MapValue) nodes.getRefValue(i)).get("name")));
            emit(strand, mv, "visitMethodInsn", 182, "java/lang/String", "equals", "(Ljava/lang/Object;)Z", false);
            emit(strand, mv, "visitJumpInsn", 154, labels[i]);                                  // IFNE
        }
        if (group >= 0) {
            emit(strand, mv, "visitJumpInsn", 167, otherLabel);
        }
        return labels;
    }
}
