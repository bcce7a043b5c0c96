/*
 * Writes JVM class files for a module's object and record types through a class writer driven by
 * main.emit, storing each class's bytes in the jar-entry map under its class file name.
 * generateValueClasses walks the type definitions and picks the object or record writer by each
 * one's BIR type; each writer emits the header and source, then fields, constructor, methods,
 * lambdas and dispatchers in a fixed order. The module stored by __init gives the package name.
 * currentObjectType, currentRecordType and the static ___init._9_2 describe the class being
 * written, and call, get and set reach members by name.
 */
package ballerina.compiler_backend_jvm;

import static ballerina.compiler_backend_jvm.main.emit;
import static ballerina.compiler_backend_jvm.main.nameValue;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Generates the value classes of a module's records and objects, in the shape of the record and
 * object classes here, into the jar's entries: a class per type, named after it in the module's
 * package, whose methods are the type's attached functions, with the lambdas of their function
 * pointers and async calls.
 */
public class ObjectGenerator extends AbstractObjectValue implements ObjectValue {
    /**
     * The attached function of a record type that stores its fields' default values.
     */
    static final String RECORD_INIT = "__init_";

    /**
     * The module whose classes are written. It is set by __init and read by packageName and by the
     * method generators, so __init must run before any class is generated.
     */
    MapValue module;
    /**
     * The object type whose class is being written: set at the start of createObjectValueClass,
     * set back to null at its end, and read by createObjectMethods in between.
     */
    MapValue currentObjectType;
    /**
     * The same for record types: set and cleared by createRecordValueClass, and read by
     * createRecordMethods.
     */
    MapValue currentRecordType;

    /**
     * Stores through set, so each value first passes checkFieldUpdate; both current types start as
     * null.
     */
    public void __init(Strand strand, MapValue module, boolean moduleGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator___initFrame frame = (ObjectGenerator___initFrame) strand.frames[--strand.resumeIndex];
            module = frame.mapValue1;
            moduleGiven = frame.syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                this.set("module", module);
                this.set("currentObjectType", null);
                this.set("currentRecordType", null);
                return;
            default:
                break;
        }
        ObjectGenerator___initFrame frame = new ObjectGenerator___initFrame();
        frame.mapValue1 = module;
        frame.syn0 = moduleGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Generates the value class of each record and object type of the type definitions into the
     * jar entries (by class file name), with the Frame classes of their methods.
     */
    public void generateValueClasses(Strand strand, ArrayValue typeDefs, boolean typeDefsGiven, MapValue jarEntries,
            boolean jarEntriesGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A null list writes nothing. This loop has no resume step of its own; it checks for
        // cancellation once, before the first definition.
        for (int i = 0; typeDefs != null && i < typeDefs.size(); i++) {
            MapValue typeDef = (MapValue) typeDefs.getRefValue(i);
            Object typeValue = typeDef.get("typeValue");
            // The class name comes from the type's name within the module's package, and with
            // .class added it is also the key of the jar entry.
            String className = getTypeValueClassName(strand, nameValue(typeDef.get("name")), true);
            ArrayValue classBytes;
            // isBIRType decides by the BIR type of the value: objects are checked first, then
            // records.
            if (main.isBIRType(typeValue, ballerina.bir.___init.$type$BObjectType)) {
                classBytes = createObjectValueClass(strand, (MapValue) typeValue, true, className, true, typeDef, true);
            } else if (main.isBIRType(typeValue, ballerina.bir.___init.$type$BRecordType)) {
                classBytes = createRecordValueClass(strand, (MapValue) typeValue, true, className, true, typeDef, true);
            } else {
                // Type definitions of any other kind get no class and no Frame classes.
                continue;
            }
            // The key is the class name plus .class, and the value is the class writer's bytes.
            MapUtils.handleMapStore(jarEntries, className + ".class", classBytes);
            // The Frame classes of the attached functions go into the same map after the value
            // class, in the same package.
            main.generateAttachedFrameClasses(strand, typeDef, packageName(strand), jarEntries);
        }
    }

    /**
     * The class of the values of the module's type of that name.
     */
    public String getTypeValueClassName(Strand strand, String typeName, boolean typeNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The package comes from the module's org and name, so within one module a type name
        // always maps to the same class name.
        return main.typeValueClassName(strand, packageName(strand), typeName);
    }

    /**
     * An object class in the shape of the object classes here: it extends AbstractObjectValue, has
     * a field per object field, a constructor taking the object type, a method per attached
     * function and call, get and set, which dispatch on the method or field name.
     */
    public ArrayValue createObjectValueClass(Strand strand, MapValue objectType, boolean objectTypeGiven,
            String className, boolean classNameGiven, MapValue typeDef, boolean typeDefGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createObjectValueClassFrame frame =
                    (ObjectGenerator_createObjectValueClassFrame) strand.frames[--strand.resumeIndex];
            objectType = frame._1;
            objectTypeGiven = frame._syn0;
            className = frame._2;
            classNameGiven = frame._syn1;
            typeDef = frame._3;
            typeDefGiven = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Set first because createObjectMethods reads the field rather than a parameter;
                // it is cleared again once the class is complete.
                this.set("currentObjectType", objectType);
                ObjectValue cw = main.newClassWriter(strand);
                // The class extends AbstractObjectValue and implements ObjectValue, as this class
                // does, so the runtime can use it through call, get and set. ___init._0_2 fills
                // visit's class-version argument.
                emit(strand, cw, "visit", ___init._0_2, 33L /* ACC_PUBLIC | ACC_SUPER */, className, null,
                        "org/ballerinalang/jvm/values/AbstractObjectValue",
                        new ArrayValue(new String[] {"org/ballerinalang/jvm/values/ObjectValue"}));
                // The source file name comes from the type definition's position entry, so the
                // class carries its Ballerina source file.
                emit(strand, cw, "visitSource", ((MapValue) typeDef.get("pos")).get("sourceFileName"));
                ArrayValue fields = (ArrayValue) objectType.get("fields");
                ArrayValue functions = (ArrayValue) typeDef.get("attachedFuncs");
                // Members are written as fields, constructor, methods, lambdas, then call, get and
                // set; get and set use the same field names and descriptors written here.
                createObjectFields(strand, cw, true, fields, true);
                createObjectInit(strand, cw, true);
                // The class the function pointers and async calls of its methods put their lambdas in.
                ___init._9_2 = className;
                createObjectMethods(strand, cw, true, functions, true);
                // The lambdas follow the methods and go into the same class, named by
                // ___init._9_2.
                createLambdas(strand, cw, true);
                // call dispatches over the attached functions, and get and set over the object
                // fields.
                createCallMethod(strand, cw, true, functions, true, className, true,
                        nameValue(objectType.get("name")), true);
                createGetMethod(strand, cw, true, fields, true, className, true);
                createSetMethod(strand, cw, true, fields, true, className, true);
                emit(strand, cw, "visitEnd");
                // Cleared before the bytes are taken, so the next class generated does not see
                // this type.
                this.set("currentObjectType", null);
                // toByteArray gives the finished class, which generateValueClasses stores under
                // the class file name.
                return (ArrayValue) emit(strand, cw, "toByteArray");
            default:
                break;
        }
        ObjectGenerator_createObjectValueClassFrame frame = new ObjectGenerator_createObjectValueClassFrame();
        frame._1 = objectType;
        frame._syn0 = objectTypeGiven;
        frame._2 = className;
        frame._syn1 = classNameGiven;
        frame._3 = typeDef;
        frame._syn2 = typeDefGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // Only the save path for a non-zero state gets here, and null is returned in place of
        // class bytes.
        return null;
    }

    /**
     * The lambdas of the function pointers and async calls of the methods of the class being
     * written (___init._9_2), as static methods $lambda$n of that class (see
     * main.generateLambdaMethods).
     */
    public void createLambdas(Strand strand, ObjectValue cw, boolean cwGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createLambdasFrame frame =
                    (ObjectGenerator_createLambdasFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The class name is read from ___init._9_2, which the caller must set to the class
                // being written before this runs.
                main.generateLambdaMethods(strand, cw, true, ___init._9_2, true);
                return;
            default:
                break;
        }
        ObjectGenerator_createLambdasFrame frame = new ObjectGenerator_createLambdasFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A field per object field, of its value's JVM type.
     */
    public void createObjectFields(Strand strand, ObjectValue cw, boolean cwGiven, ArrayValue fields,
            boolean fieldsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createObjectFieldsFrame frame =
                    (ObjectGenerator_createObjectFieldsFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            fields = frame._2;
            fieldsGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // One field per entry; a null list adds none.
                for (int i = 0; fields != null && i < fields.size(); i++) {
                    MapValue field = (MapValue) fields.getRefValue(i);
                    // Access 0 gives package-private instance fields, and the returned field
                    // visitor is closed at once with visitEnd. The descriptor from
                    // getArgTypeSignature must be the one GETFIELD in get and PUTFIELD in set use,
                    // since all three build it the same way.
                    emit(strand, (ObjectValue) emit(strand, cw, "visitField", 0L, nameValue(field.get("name")),
                            main.getArgTypeSignature(strand, field.get("typeValue"), true), null, null), "visitEnd");
                }
                return;
            default:
                break;
        }
        ObjectGenerator_createObjectFieldsFrame frame = new ObjectGenerator_createObjectFieldsFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame._2 = fields;
        frame._syn1 = fieldsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The constructor: it takes the object type and hands it to AbstractObjectValue's.
     */
    public void createObjectInit(Strand strand, ObjectValue cw, boolean cwGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createObjectInitFrame frame =
                    (ObjectGenerator_createObjectInitFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The descriptor of BObjectType, shared by this constructor and the super
                // constructor it calls.
                String objectType = "Lorg/ballerinalang/jvm/types/BObjectType;";
                ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L /* ACC_PUBLIC */, "<init>",
                        "(" + objectType + ")V", null, null);
                emit(strand, mv, "visitCode");
                // Slot 0 is this and slot 1 is the object type; both are pushed for the super
                // constructor, which consumes them and leaves the stack empty for RETURN.
                emit(strand, mv, "visitVarInsn", 25, 0);                                        // ALOAD
                emit(strand, mv, "visitVarInsn", 25, 1);
                emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/AbstractObjectValue",
                        "<init>", "(" + objectType + ")V", false);                              // INVOKESPECIAL
                // No field is stored here, so each field keeps its JVM default (null, zero or
                // false) until set or a method writes it.
                emit(strand, mv, "visitInsn", 177);                                             // RETURN
                emit(strand, mv, "visitMaxs", 0, 0);
                emit(strand, mv, "visitEnd");
                return;
            default:
                break;
        }
        ObjectGenerator_createObjectInitFrame frame = new ObjectGenerator_createObjectInitFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A method per attached function of the object type, generated as the module's functions
     * are, on the object in slot 0.
     */
    public void createObjectMethods(Strand strand, ObjectValue cw, boolean cwGiven, ArrayValue functions,
            boolean functionsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createObjectMethodsFrame frame =
                    (ObjectGenerator_createObjectMethodsFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            functions = frame._2;
            functionsGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                for (int i = 0; functions != null && i < functions.size(); i++) {
                    // Each function becomes a method of the class being written through cw, with
                    // the module and the object type being written; null is passed for the
                    // argument before the type.
                    main.generateMethod(strand, (MapValue) functions.getRefValue(i), true, cw, true, module, true,
                            null, true, currentObjectType, true);
                }
                return;
            default:
                break;
        }
        ObjectGenerator_createObjectMethodsFrame frame = new ObjectGenerator_createObjectMethodsFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame._2 = functions;
        frame._syn1 = functionsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * call(strand, name, args): by the method's name, its method with the arguments (each followed
     * by its flag) unboxed from the array, and its result boxed (nil for none). Another name
     * throws.
     */
    public void createCallMethod(Strand strand, ObjectValue cw, boolean cwGiven, Object functions,
            boolean functionsGiven, String className, boolean classNameGiven, String typeName,
            boolean typeNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createCallMethodFrame frame =
                    (ObjectGenerator_createCallMethodFrame) strand.frames[--strand.resumeIndex];
            cw = frame.objectValue1;
            cwGiven = frame.syn0;
            functions = frame.object2;
            functionsGiven = frame.syn1;
            className = frame.string3;
            classNameGiven = frame.syn2;
            typeName = frame.string4;
            typeNameGiven = frame.syn3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // In the generated method, slot 0 is this, slot 1 the strand, slot 2 the method
                // name and slot 3 the argument array.
                ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L /* ACC_PUBLIC */, "call",
                        "(Lorg/ballerinalang/jvm/Strand;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;",
                        null, null);
                emit(strand, mv, "visitCode");
                // Sorting puts names with the same hash side by side, as genStringSwitch expects.
                // labels[i] belongs to methods[i], so the same sorted copy must drive both the
                // switch and the loop below.
                ArrayValue methods = sortedByHash(strand, (ArrayValue) functions);
                // otherName is the target for any name that no case matches.
                ObjectValue otherName = main.newLabel(strand);
                ObjectValue[] labels = main.genStringSwitch(strand, mv, 2, methods, otherName);
                for (int i = 0; i < methods.size(); i++) {
                    MapValue func = (MapValue) methods.getRefValue(i);
                    // Each function's typeValue must hold paramTypes and retType.
                    MapValue funcType = (MapValue) func.get("typeValue");
                    ArrayValue paramTypes = (ArrayValue) funcType.get("paramTypes");
                    emit(strand, mv, "visitLabel", labels[i]);
                    // Pushes this and the strand, the first two arguments of every generated
                    // method.
                    emit(strand, mv, "visitVarInsn", 25, 0);                                    // ALOAD
                    emit(strand, mv, "visitVarInsn", 25, 1);
                    // Each parameter takes two array slots: its value at 2j, unboxed to the
                    // parameter's type, and its flag at 2j + 1, unboxed to boolean. Example: with
                    // two parameters the array is read at 0, 1, 2 and 3, pushing value, flag,
                    // value, flag. SIPUSH limits the index to a signed 16-bit value.
                    for (int j = 0; j < paramTypes.size(); j++) {
                        emit(strand, mv, "visitVarInsn", 25, 3);
                        emit(strand, mv, "visitIntInsn", 17, j * 2);                            // SIPUSH
                        emit(strand, mv, "visitInsn", 50);                                      // AALOAD
                        main.addUnboxInsn(strand, mv, paramTypes.getRefValue(j));
                        emit(strand, mv, "visitVarInsn", 25, 3);
                        emit(strand, mv, "visitIntInsn", 17, j * 2 + 1);
                        emit(strand, mv, "visitInsn", 50);
                        main.addUnboxInsn(strand, mv, "boolean");
                    }
                    // The descriptor is built from the signature
                    // addDefaultableBooleanVarsToSignature gives for the function. It has to match
                    // the descriptor the method was written with for the call to link.
                    emit(strand, mv, "visitMethodInsn", 182, className, nameValue(func.get("name")),  // INVOKEVIRTUAL
                            main.getMethodDesc(strand, main.addDefaultableBooleanVarsToSignature(strand, func, true),
                                    true), false);
                    Object retType = funcType.get("retType");
                    // A nil return type "()" yields null, and any other result is boxed, so call
                    // always returns an Object reference.
                    if ("()".equals(retType)) {
                        emit(strand, mv, "visitInsn", 1);                                       // ACONST_NULL
                    } else {
                        main.addBoxInsn(strand, mv, retType);
                    }
                    // ARETURN ends each case, so control never falls into the next label.
                    emit(strand, mv, "visitInsn", 176);                                         // ARETURN
                }
                emit(strand, mv, "visitLabel", otherName);
                // Slot 2 holds the method name used in the exception message.
                generateNoSuchMember(strand, mv, 2);
                emit(strand, mv, "visitMaxs", 0, 0);
                emit(strand, mv, "visitEnd");
                return;
            default:
                break;
        }
        ObjectGenerator_createCallMethodFrame frame = new ObjectGenerator_createCallMethodFrame();
        frame.objectValue1 = cw;
        frame.syn0 = cwGiven;
        frame.object2 = functions;
        frame.syn1 = functionsGiven;
        frame.string3 = className;
        frame.syn2 = classNameGiven;
        frame.string4 = typeName;
        frame.syn3 = typeNameGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * get(name): the field of that name, boxed. Another name throws.
     */
    public void createGetMethod(Strand strand, ObjectValue cw, boolean cwGiven, ArrayValue fields,
            boolean fieldsGiven, String className, boolean classNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createGetMethodFrame frame =
                    (ObjectGenerator_createGetMethodFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            fields = frame._2;
            fieldsGiven = frame._syn1;
            className = frame._3;
            classNameGiven = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L /* ACC_PUBLIC */, "get",
                        "(Ljava/lang/String;)Ljava/lang/Object;", null, null);
                emit(strand, mv, "visitCode");
                // The same sort-then-switch as call, but on the field name in slot 1.
                ArrayValue sortedFields = sortedByHash(strand, fields);
                ObjectValue otherName = main.newLabel(strand);
                ObjectValue[] labels = main.genStringSwitch(strand, mv, 1, sortedFields, otherName);
                for (int i = 0; i < sortedFields.size(); i++) {
                    MapValue field = (MapValue) sortedFields.getRefValue(i);
                    emit(strand, mv, "visitLabel", labels[i]);
                    emit(strand, mv, "visitVarInsn", 25, 0);                                    // ALOAD
                    // GETFIELD needs the same owner, name and descriptor as the field
                    // createObjectFields wrote.
                    emit(strand, mv, "visitFieldInsn", 180, className, nameValue(field.get("name")),  // GETFIELD
                            main.getArgTypeSignature(strand, field.get("typeValue"), true));
                    // Boxes primitive-typed values so get always returns an Object.
                    main.addBoxInsn(strand, mv, field.get("typeValue"));
                    emit(strand, mv, "visitInsn", 176);                                         // ARETURN
                }
                emit(strand, mv, "visitLabel", otherName);
                generateNoSuchMember(strand, mv, 1);
                emit(strand, mv, "visitMaxs", 0, 0);
                emit(strand, mv, "visitEnd");
                return;
            default:
                break;
        }
        ObjectGenerator_createGetMethodFrame frame = new ObjectGenerator_createGetMethodFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame._2 = fields;
        frame._syn1 = fieldsGiven;
        frame._3 = className;
        frame._syn2 = classNameGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * set(name, value): checkFieldUpdate, then the value, unboxed, into the field of that name.
     * Another name throws.
     */
    public void createSetMethod(Strand strand, ObjectValue cw, boolean cwGiven, ArrayValue fields,
            boolean fieldsGiven, String className, boolean classNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createSetMethodFrame frame =
                    (ObjectGenerator_createSetMethodFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            fields = frame._2;
            fieldsGiven = frame._syn1;
            className = frame._3;
            classNameGiven = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L /* ACC_PUBLIC */, "set",
                        "(Ljava/lang/String;Ljava/lang/Object;)V", null, null);
                emit(strand, mv, "visitCode");
                emit(strand, mv, "visitVarInsn", 25, 0);                                        // ALOAD
                emit(strand, mv, "visitVarInsn", 25, 1);
                emit(strand, mv, "visitVarInsn", 25, 2);
                // checkFieldUpdate(name, value) runs on this before any name is matched, so it
                // sees every call, including one with an unknown name that then throws at
                // otherName.
                emit(strand, mv, "visitMethodInsn", 182, className, "checkFieldUpdate",         // INVOKEVIRTUAL
                        "(Ljava/lang/String;Ljava/lang/Object;)V", false);
                ArrayValue sortedFields = sortedByHash(strand, fields);
                ObjectValue otherName = main.newLabel(strand);
                ObjectValue[] labels = main.genStringSwitch(strand, mv, 1, sortedFields, otherName);
                for (int i = 0; i < sortedFields.size(); i++) {
                    MapValue field = (MapValue) sortedFields.getRefValue(i);
                    emit(strand, mv, "visitLabel", labels[i]);
                    emit(strand, mv, "visitVarInsn", 25, 0);
                    // Slot 2 holds the new value; it is unboxed to the field's type before
                    // PUTFIELD.
                    emit(strand, mv, "visitVarInsn", 25, 2);
                    main.addUnboxInsn(strand, mv, field.get("typeValue"));
                    emit(strand, mv, "visitFieldInsn", 181, className, nameValue(field.get("name")),  // PUTFIELD
                            main.getArgTypeSignature(strand, field.get("typeValue"), true));
                    // RETURN ends each case, so control never falls into the next label.
                    emit(strand, mv, "visitInsn", 177);                                         // RETURN
                }
                emit(strand, mv, "visitLabel", otherName);
                generateNoSuchMember(strand, mv, 1);
                emit(strand, mv, "visitMaxs", 0, 0);
                emit(strand, mv, "visitEnd");
                return;
            default:
                break;
        }
        ObjectGenerator_createSetMethodFrame frame = new ObjectGenerator_createSetMethodFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame._2 = fields;
        frame._syn1 = fieldsGiven;
        frame._3 = className;
        frame._syn2 = classNameGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The attached function; nil is an error.
     */
    public MapValue getFunction(Strand strand, MapValue attachedFunction, boolean attachedFunctionGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A null attached function throws an error with reason "Invalid type"; otherwise the
        // argument comes back unchanged.
        if (attachedFunction == null) {
            throw BallerinaErrors.createError("Invalid type", "attached function is nil");
        }
        return attachedFunction;
    }

    /**
     * A record class in the shape of the record classes here: it extends MapValueImpl, has a
     * method per attached function (its __init_ stores the fields' default values) and a
     * constructor taking the record type, which runs __init_.
     */
    public ArrayValue createRecordValueClass(Strand strand, MapValue recordType, boolean recordTypeGiven,
            String className, boolean classNameGiven, MapValue typeDef, boolean typeDefGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createRecordValueClassFrame frame =
                    (ObjectGenerator_createRecordValueClassFrame) strand.frames[--strand.resumeIndex];
            recordType = frame._1;
            recordTypeGiven = frame._syn0;
            className = frame._2;
            classNameGiven = frame._syn1;
            typeDef = frame._3;
            typeDefGiven = frame._syn2;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Set before the methods are written, because createRecordMethods reads it through
                // the field; it is cleared once the class is complete.
                this.set("currentRecordType", recordType);
                ObjectValue cw = main.newClassWriter(strand);
                // Extends MapValueImpl and implements MapValue. No fields, call, get or set are
                // written for a record class.
                emit(strand, cw, "visit", ___init._0_2, 33L /* ACC_PUBLIC | ACC_SUPER */, className, null,
                        "org/ballerinalang/jvm/values/MapValueImpl",
                        new ArrayValue(new String[] {"org/ballerinalang/jvm/values/MapValue"}));
                emit(strand, cw, "visitSource", ((MapValue) typeDef.get("pos")).get("sourceFileName"));
                ArrayValue functions = (ArrayValue) typeDef.get("attachedFuncs");
                ___init._9_2 = className;
                // A nil list becomes an empty array of Function type. createRecordMethods loops
                // over the list without a null check and still has to add the empty __init_.
                createRecordMethods(strand, cw, true, functions == null
                        ? new ArrayValue(new BArrayType(ballerina.bir.___init.$type$Function, -1), -1) : functions,
                        true);
                createLambdas(strand, cw, true);
                // The constructor is written last; it calls __init_, which createRecordMethods has
                // made sure exists.
                createRecordConstructor(strand, cw, true, className, true);
                emit(strand, cw, "visitEnd");
                this.set("currentRecordType", null);
                return (ArrayValue) emit(strand, cw, "toByteArray");
            default:
                break;
        }
        ObjectGenerator_createRecordValueClassFrame frame = new ObjectGenerator_createRecordValueClassFrame();
        frame._1 = recordType;
        frame._syn0 = recordTypeGiven;
        frame._2 = className;
        frame._syn1 = classNameGiven;
        frame._3 = typeDef;
        frame._syn2 = typeDefGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    /**
     * A method per attached function of the record type, on the record in slot 0; a record type
     * without an __init_ function (no default values) gets one that does nothing.
     */
    public void createRecordMethods(Strand strand, ObjectValue cw, boolean cwGiven, ArrayValue functions,
            boolean functionsGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createRecordMethodsFrame frame =
                    (ObjectGenerator_createRecordMethodsFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            functions = frame._2;
            functionsGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                boolean hasInit = false;
                // hasInit turns true at the first function named __init_ and stays true; every
                // function is still generated.
                for (int i = 0; i < functions.size(); i++) {
                    MapValue func = (MapValue) functions.getRefValue(i);
                    hasInit |= nameValue(func.get("name")).equals(RECORD_INIT);
                    main.generateMethod(strand, func, true, cw, true, module, true, null, true, currentRecordType,
                            true);
                }
                // The constructor always invokes __init_(Strand), so when the type has no such
                // function an empty one with that descriptor is added.
                if (!hasInit) {
                    ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L /* ACC_PUBLIC */,
                            RECORD_INIT, "(Lorg/ballerinalang/jvm/Strand;)V", null, null);
                    emit(strand, mv, "visitCode");
                    emit(strand, mv, "visitInsn", 177);                                         // RETURN
                    emit(strand, mv, "visitMaxs", 0, 0);
                    emit(strand, mv, "visitEnd");
                }
                return;
            default:
                break;
        }
        ObjectGenerator_createRecordMethodsFrame frame = new ObjectGenerator_createRecordMethodsFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame._2 = functions;
        frame._syn1 = functionsGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The constructor: it takes the record type, hands it to MapValueImpl's and runs __init_ on a
     * new strand of a new scheduler, as the record classes here do.
     */
    public void createRecordConstructor(Strand strand, ObjectValue cw, boolean cwGiven, String className,
            boolean classNameGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator_createRecordConstructorFrame frame =
                    (ObjectGenerator_createRecordConstructorFrame) strand.frames[--strand.resumeIndex];
            cw = frame._1;
            cwGiven = frame._syn0;
            className = frame._2;
            classNameGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String strandClass = "org/ballerinalang/jvm/Strand";
                String scheduler = "org/ballerinalang/jvm/Scheduler";
                // <init>(BType) takes the record type in slot 1 and passes it on to MapValueImpl's
                // constructor.
                ObjectValue mv = (ObjectValue) emit(strand, cw, "visitMethod", 1L /* ACC_PUBLIC */, "<init>",
                        "(Lorg/ballerinalang/jvm/types/BType;)V", null, null);
                emit(strand, mv, "visitCode");
                emit(strand, mv, "visitVarInsn", 25, 0);                                        // ALOAD
                emit(strand, mv, "visitVarInsn", 25, 1);
                emit(strand, mv, "visitMethodInsn", 183, "org/ballerinalang/jvm/values/MapValueImpl", "<init>",
                        "(Lorg/ballerinalang/jvm/types/BType;)V", false);                       // INVOKESPECIAL
                // Stack trace for the __init_ call: this; a new Strand, duplicated; a new
                // Scheduler, duplicated; then 4 and 0. Scheduler.<init>(IZ) consumes the copy, 4
                // and 0, leaving this, Strand, Strand, Scheduler. Strand.<init> then consumes the
                // Strand copy and the Scheduler, leaving this and the new strand as the receiver
                // and argument of __init_.
                emit(strand, mv, "visitVarInsn", 25, 0);
                emit(strand, mv, "visitTypeInsn", 187, strandClass);                            // NEW
                emit(strand, mv, "visitInsn", 89);                                              // DUP
                emit(strand, mv, "visitTypeInsn", 187, scheduler);
                emit(strand, mv, "visitInsn", 89);
                emit(strand, mv, "visitInsn", 7);                                               // ICONST_4
                emit(strand, mv, "visitInsn", 3);                                               // ICONST_0
                emit(strand, mv, "visitMethodInsn", 183, scheduler, "<init>", "(IZ)V", false);
                emit(strand, mv, "visitMethodInsn", 183, strandClass, "<init>", "(L" + scheduler + ";)V", false);
                emit(strand, mv, "visitMethodInsn", 182, className, RECORD_INIT, "(L" + strandClass + ";)V",
                        false);                                                                 // INVOKEVIRTUAL
                emit(strand, mv, "visitInsn", 177);                                             // RETURN
                emit(strand, mv, "visitMaxs", 0, 0);
                emit(strand, mv, "visitEnd");
                return;
            default:
                break;
        }
        ObjectGenerator_createRecordConstructorFrame frame = new ObjectGenerator_createRecordConstructorFrame();
        frame._1 = cw;
        frame._syn0 = cwGiven;
        frame._2 = className;
        frame._syn1 = classNameGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Throws the runtime's exception for a name (in the slot given) the class has no member of.
     */
    private void generateNoSuchMember(Strand strand, ObjectValue mv, long nameIndex) {
        // The generated code throws with the same message prefix as the call, get and set written
        // by hand here, followed by the name loaded from nameIndex.
        String exception = "org/ballerinalang/jvm/util/exceptions/BLangRuntimeException";
        emit(strand, mv, "visitTypeInsn", 187, exception);                                      // NEW
        emit(strand, mv, "visitInsn", 89);                                                      // DUP
        emit(strand, mv, "visitLdcInsn", "No such field or method: ");
        emit(strand, mv, "visitVarInsn", 25, nameIndex);                                        // ALOAD
        emit(strand, mv, "visitMethodInsn", 182, "java/lang/String", "concat",
                "(Ljava/lang/String;)Ljava/lang/String;", false);
        // The constructor consumes the duplicated reference and the concatenated message, leaving
        // one exception reference for ATHROW.
        emit(strand, mv, "visitMethodInsn", 183, exception, "<init>", "(Ljava/lang/String;)V", false);
        emit(strand, mv, "visitInsn", 191);                                                     // ATHROW
    }

    /**
     * A copy of the named nodes (fields or functions; none for nil) sorted by the hash of their
     * names.
     */
    private ArrayValue sortedByHash(Strand strand, ArrayValue nodes) {
        // A new array of NamedNode elements is filled, so the input keeps its order. Null entries
        // are dropped, so a null or all-null input gives an empty array.
        ArrayValue sorted = new ArrayValue(new BArrayType(___init.$type$NamedNode, -1), -1);
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            if (nodes.getRefValue(i) != null) {
                Lists.add(sorted, sorted.size(), nodes.getRefValue(i));
            }
        }
        // A new NodeSorter sorts the copy in place for each call; the trailing true fills
        // sortByHash's flag parameter.
        main.newObject(strand, "NodeSorter").call(strand, "sortByHash", sorted, true);
        return sorted;
    }

    /**
     * The JVM package of the module's classes.
     */
    private String packageName(Strand strand) {
        // Reads the module's org and name through nameValue, so __init must already have stored
        // the module.
        return main.getPackageName(strand, nameValue(module.get("org")), true, nameValue(module.get("name")), true);
    }

    /**
     * The object type is passed to AbstractObjectValue; the fields stay null until __init stores
     * the module.
     */
    public ObjectGenerator(BObjectType type) {
        super(type);
    }

    /**
     * Each argument is cast to its parameter's type in order; methods with a result return it, and
     * the others return null.
     */
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "generateValueClasses":
                generateValueClasses(strand, (ArrayValue) args[0], (Boolean) args[1], (MapValue) args[2],
                        (Boolean) args[3]);
                return null;
            case "getTypeValueClassName":
                return getTypeValueClassName(strand, (String) args[0], (Boolean) args[1]);
            case "createObjectValueClass":
                return createObjectValueClass(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], (MapValue) args[4], (Boolean) args[5]);
            case "createLambdas":
                createLambdas(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
            case "createObjectFields":
                createObjectFields(strand, (ObjectValue) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3]);
                return null;
            case "createObjectMethods":
                createObjectMethods(strand, (ObjectValue) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3]);
                return null;
            case "createObjectInit":
                createObjectInit(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
            case "createCallMethod":
                createCallMethod(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (String) args[4], (Boolean) args[5], (String) args[6], (Boolean) args[7]);
                return null;
            case "createGetMethod":
                createGetMethod(strand, (ObjectValue) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3], (String) args[4], (Boolean) args[5]);
                return null;
            case "createSetMethod":
                createSetMethod(strand, (ObjectValue) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3], (String) args[4], (Boolean) args[5]);
                return null;
            case "getFunction":
                return getFunction(strand, (MapValue) args[0], (Boolean) args[1]);
            case "createRecordValueClass":
                return createRecordValueClass(strand, (MapValue) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3], (MapValue) args[4], (Boolean) args[5]);
            case "createRecordMethods":
                createRecordMethods(strand, (ObjectValue) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3]);
                return null;
            case "createRecordConstructor":
                createRecordConstructor(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2],
                        (Boolean) args[3]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    /**
     * Exposes the three fields by name; any other name throws.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "module":
                return module;
            case "currentObjectType":
                return currentObjectType;
            case "currentRecordType":
                return currentRecordType;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the name is matched, so an unknown name still reaches it
        // before the throw.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "module":
                this.module = (MapValue) value;
                break;
            case "currentObjectType":
                this.currentObjectType = (MapValue) value;
                break;
            case "currentRecordType":
                this.currentRecordType = (MapValue) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
