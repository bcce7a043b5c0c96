// Stand-in for the class-writing natives' shared part: each language object's ASM object.
package org.ballerinalang.nativeimpl.jvm;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

/**
 * Binds each ballerina/jvm object (ClassWriter, MethodVisitor, FieldVisitor, Label) to the ASM
 * object doing its work, and a method visitor to the name of the class it is written into.
 */
public final class ASMUtils {

    private static final Map<ObjectValue, Object> ASM_OBJECTS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<ObjectValue, String> CLASS_NAMES = Collections.synchronizedMap(new WeakHashMap<>());

    private ASMUtils() {
    }

    /**
     * An ASM class writer whose frame computation also works for classes that can't be loaded yet
     * (the classes being generated, and those they refer to): for them the common super class is
     * java/lang/Object.
     */
    public static final class FrameComputingClassWriter extends ClassWriter {

        public FrameComputingClassWriter(int flags) {
            super(flags);
        }

        @Override
        protected String getCommonSuperClass(String type1, String type2) {
            try {
                return super.getCommonSuperClass(type1, type2);
            } catch (TypeNotPresentException e) {
                return "java/lang/Object";
            }
        }
    }

    public static void bind(ObjectValue object, Object asmObject) {
        ASM_OBJECTS.put(object, asmObject);
    }

    public static ClassWriter classWriter(ObjectValue classWriter) {
        return (ClassWriter) ASM_OBJECTS.get(classWriter);
    }

    public static MethodVisitor methodVisitor(ObjectValue methodVisitor) {
        return (MethodVisitor) ASM_OBJECTS.get(methodVisitor);
    }

    public static FieldVisitor fieldVisitor(ObjectValue fieldVisitor) {
        return (FieldVisitor) ASM_OBJECTS.get(fieldVisitor);
    }

    public static Label label(ObjectValue label) {
        return (Label) ASM_OBJECTS.get(label);
    }

    public static void setClassName(ObjectValue visitor, String className) {
        CLASS_NAMES.put(visitor, className);
    }

    /** The internal name of the class the given class writer or method visitor writes. */
    public static String className(ObjectValue visitor) {
        return CLASS_NAMES.get(visitor);
    }

    /** A new ballerina/jvm object of the named type, initialised, bound to the ASM object. */
    public static ObjectValue newObject(Strand strand, String typeName, Object asmObject) {
        ObjectValue object = ValueCreator.getValueCreator("ballerina/jvm")
                .createObjectValue(typeName, strand.scheduler, strand, null, new Object[0]);
        bind(object, asmObject);
        return object;
    }

    /** A string[]|() argument as ASM takes it. */
    public static String[] strings(Object array) {
        if (array == null) {
            return null;
        }
        Object[] values = ((ArrayValue) array).getValues();
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            strings[i] = (String) values[i];
        }
        return strings;
    }

    /**
     * A language constant as an ASM constant: int (Long) and float (Double) stay wide, a string
     * stays, a boolean becomes the int 1 or 0 the JVM uses for it, a byte (Integer) an int.
     */
    public static Object constant(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return value;
    }
}
