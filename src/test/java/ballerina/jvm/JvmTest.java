/*
 * Tests for a Ballerina module that writes JVM class files, driven from Java. Each test passes a
 * Body to writeClass, which runs on a strand, sets up a ClassWriter object and the class header,
 * lets the body add members through call, and returns the finished bytes. load then defines those
 * bytes in a fresh single-class loader, and the test checks the behaviour by reflection. label and
 * labels make the jump targets that switch, branch and try-catch instructions need. One further
 * test runs the module's own main and expects no output.
 */
package ballerina.jvm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.objectweb.asm.Opcodes.*;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;

import testsupport.OnStrand;
import testsupport.Programs;

class JvmTest {

    /**
     * Writer flag passed when each ClassWriter is built. Every method below ends with visitMaxs(0,
     * 0) and several branch, so the writer must work out the stack sizes and stack map frames
     * itself; a version 52 class with branches fails verification without those frames.
     */
    private static final long COMPUTE_FRAMES = 2;

    @Test
    void buildsALoadableClassWithAFieldAndAStaticAdd() throws Exception {
        byte[] bytes = writeClass("Foo", (s, cw) -> {
            // Every integer argument, including opcodes and access flags, is given as a long, and
            // each ends up with a given flag beside it through call.
            ObjectValue init = call(s, cw, "visitMethod", (long) ACC_PUBLIC, "<init>", "()V", null, null);
            call(s, init, "visitCode");
            call(s, init, "visitVarInsn", (long) ALOAD, 0L);
            call(s, init, "visitMethodInsn", (long) INVOKESPECIAL, "java/lang/Object", "<init>", "()V", false);
            call(s, init, "visitInsn", (long) RETURN);
            call(s, init, "visitMaxs", 0L, 0L);
            call(s, init, "visitEnd");
            ObjectValue add = call(s, cw, "visitMethod", (long) (ACC_PUBLIC | ACC_STATIC), "add", "(II)I", null, null);
            call(s, add, "visitCode");
            call(s, add, "visitVarInsn", (long) ILOAD, 0L);
            call(s, add, "visitVarInsn", (long) ILOAD, 1L);
            call(s, add, "visitInsn", (long) IADD);
            call(s, add, "visitInsn", (long) IRETURN);
            call(s, add, "visitMaxs", 0L, 0L);
            call(s, add, "visitEnd");
            // A static final long with the value 42L, which the getField check below reads back as
            // a boxed Long.
            ObjectValue field = call(s, cw, "visitField", (long) (ACC_PUBLIC | ACC_STATIC | ACC_FINAL), "ANSWER", "J",
                    null, 42L);
            call(s, field, "visitEnd");
            call(s, cw, "visitSource", "foo.bal");
        });

        // The first eight bytes are the magic number, then a minor version of 0 and a major
        // version of 52, which is the version passed to visit in writeClass.
        assertArrayEquals(new byte[] {(byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE, 0, 0, 0, 52},
                Arrays.copyOf(bytes, 8));
        Class<?> foo = load("Foo", bytes);
        assertEquals(5, foo.getMethod("add", int.class, int.class).invoke(null, 2, 3));
        assertEquals(42L, foo.getField("ANSWER").get(null));
        // Creating an instance proves that the constructor's invokespecial of Object.<init> passes
        // verification.
        foo.getConstructor().newInstance();
        String[] source = new String[1];
        // ASM's own reader collects the SourceFile attribute, which the test compares with the
        // name given to visitSource.
        new ClassReader(bytes).accept(new ClassVisitor(ASM9) {
            @Override
            public void visitSource(String file, String debug) {
                source[0] = file;
            }
        }, 0);
        assertEquals("foo.bal", source[0]);
    }

    @Test
    void controlFlowConstantsTypesAndFieldsRunAsWritten() throws Exception {
        byte[] bytes = writeClass("Flow", (s, cw) -> {
            // Package-private static int with no initial value; measure writes to it and reads it
            // back.
            call(s, cw, "visitField", (long) (ACC_STATIC), "last", "I", null, null);

            // constant(int): a switch whose keys come unsorted, each case loading one kind of constant
            ObjectValue mv = call(s, cw, "visitMethod", (long) ACC_STATIC, "constant", "(I)Ljava/lang/Object;",
                    null, null);
            ObjectValue one = label(s);
            ObjectValue two = label(s);
            ObjectValue three = label(s);
            ObjectValue four = label(s);
            ObjectValue other = label(s);
            call(s, mv, "visitCode");
            call(s, mv, "visitVarInsn", (long) ILOAD, 0L);
            // The JVM requires lookupswitch keys in ascending order, but here they come as 3, 1,
            // 4, 2. The writer must keep each key with the label at the same position, so key 1
            // still reaches label one although it is second in the list.
            call(s, mv, "visitLookupSwitchInsn", other, new ArrayValue(new long[] {3, 1, 4, 2}),
                    labels(three, one, four, two));
            call(s, mv, "visitLabel", one);
            call(s, mv, "visitLdcInsn", "text");
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitLabel", two);
            // 1L << 40 is 1099511627776, which does not fit in an int, so this must become a long
            // constant before Long.valueOf boxes it.
            call(s, mv, "visitLdcInsn", 1L << 40);
            call(s, mv, "visitMethodInsn", (long) INVOKESTATIC, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;",
                    false);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitLabel", three);
            call(s, mv, "visitLdcInsn", 2.5);
            call(s, mv, "visitMethodInsn", (long) INVOKESTATIC, "java/lang/Double", "valueOf",
                    "(D)Ljava/lang/Double;", false);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitLabel", four);
            // Boolean.valueOf takes the Z form, so the constant has to reach the stack as an
            // int-sized value.
            call(s, mv, "visitLdcInsn", true);
            call(s, mv, "visitMethodInsn", (long) INVOKESTATIC, "java/lang/Boolean", "valueOf",
                    "(Z)Ljava/lang/Boolean;", false);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitLabel", other);
            // Any key not listed, such as 5 in the asserts, lands on other and returns null.
            call(s, mv, "visitInsn", (long) ACONST_NULL);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");

            // divide(int, int): a / b, or the line number of the ArithmeticException caught
            mv = call(s, cw, "visitMethod", (long) ACC_STATIC, "divide", "(II)I", null, null);
            ObjectValue start = label(s);
            ObjectValue end = label(s);
            ObjectValue handler = label(s);
            call(s, mv, "visitCode");
            // The protected range runs from start up to end, so it covers only the IDIV; the
            // handler begins with the caught exception on the stack.
            call(s, mv, "visitTryCatchBlock", start, end, handler, "java/lang/ArithmeticException");
            call(s, mv, "visitLabel", start);
            // The line number attached to start is what getLineNumber reports in the handler,
            // because the top stack trace element is divide's own frame.
            call(s, mv, "visitLineNumber", 42L, start);
            call(s, mv, "visitVarInsn", (long) ILOAD, 0L);
            call(s, mv, "visitVarInsn", (long) ILOAD, 1L);
            call(s, mv, "visitInsn", (long) IDIV);
            call(s, mv, "visitLabel", end);
            call(s, mv, "visitInsn", (long) IRETURN);
            call(s, mv, "visitLabel", handler);
            // This works straight on the caught exception: getStackTrace()[0].getLineNumber()
            // returns the int that the handler returns.
            call(s, mv, "visitMethodInsn", (long) INVOKEVIRTUAL, "java/lang/Throwable", "getStackTrace",
                    "()[Ljava/lang/StackTraceElement;", false);
            call(s, mv, "visitInsn", (long) ICONST_0);
            call(s, mv, "visitInsn", (long) AALOAD);
            call(s, mv, "visitMethodInsn", (long) INVOKEVIRTUAL, "java/lang/StackTraceElement", "getLineNumber",
                    "()I", false);
            call(s, mv, "visitInsn", (long) IRETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");

            // measure(Object): last = a string's length, else 1000 + 100; returns last
            mv = call(s, cw, "visitMethod", (long) ACC_STATIC, "measure", "(Ljava/lang/Object;)I", null, null);
            ObjectValue notString = label(s);
            ObjectValue done = label(s);
            call(s, mv, "visitCode");
            call(s, mv, "visitVarInsn", (long) ALOAD, 0L);
            call(s, mv, "visitTypeInsn", (long) INSTANCEOF, "java/lang/String");
            call(s, mv, "visitJumpInsn", (long) IFEQ, notString);
            call(s, mv, "visitVarInsn", (long) ALOAD, 0L);
            call(s, mv, "visitTypeInsn", (long) CHECKCAST, "java/lang/String");
            call(s, mv, "visitMethodInsn", (long) INVOKEVIRTUAL, "java/lang/String", "length", "()I", false);
            call(s, mv, "visitJumpInsn", (long) GOTO, done);
            call(s, mv, "visitLabel", notString);
            // SIPUSH is needed because 1000 lies outside the byte range of -128 to 127 that BIPUSH
            // accepts, while 100 fits BIPUSH.
            call(s, mv, "visitIntInsn", (long) SIPUSH, 1000L);
            call(s, mv, "visitIntInsn", (long) BIPUSH, 100L);
            call(s, mv, "visitInsn", (long) IADD);
            // Both paths arrive here with one int on the stack: the string's length, or 1000 + 100
            // = 1100.
            call(s, mv, "visitLabel", done);
            // The result is stored in last and then read back, so measure returns the value the
            // field now holds.
            call(s, mv, "visitFieldInsn", (long) PUTSTATIC, "Flow", "last", "I");
            call(s, mv, "visitFieldInsn", (long) GETSTATIC, "Flow", "last", "I");
            call(s, mv, "visitInsn", (long) IRETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");
        });

        Class<?> flow = load("Flow", bytes);
        Method constant = flow.getDeclaredMethod("constant", int.class);
        // The generated methods have only ACC_STATIC, so they are package-private.
        // getDeclaredMethod finds them and setAccessible allows the reflective calls.
        constant.setAccessible(true);
        assertEquals("text", constant.invoke(null, 1));
        assertEquals(1L << 40, constant.invoke(null, 2));
        assertEquals(2.5, constant.invoke(null, 3));
        assertEquals(true, constant.invoke(null, 4));
        assertNull(constant.invoke(null, 5));
        Method divide = flow.getDeclaredMethod("divide", int.class, int.class);
        divide.setAccessible(true);
        assertEquals(3, divide.invoke(null, 7, 2));
        assertEquals(42, divide.invoke(null, 1, 0));
        Method measure = flow.getDeclaredMethod("measure", Object.class);
        measure.setAccessible(true);
        assertEquals(5, measure.invoke(null, "hello"));
        // 7 is boxed as an Integer, which is not a String, so the else path stores and returns
        // 1100.
        assertEquals(1100, measure.invoke(null, 7));
    }

    @SuppressWarnings("unchecked")
    @Test
    void invokeDynamicMakesFunctionsAndConsumersOfTheClassLambdas() throws Exception {
        byte[] bytes = writeClass("Lambdas", (s, cw) -> {
            // $lambda$0(Object[]) gives its first argument; $lambda$1(List, Object[]) adds it to the list
            ObjectValue mv = call(s, cw, "visitMethod", (long) ACC_STATIC, "$lambda$0",
                    "([Ljava/lang/Object;)Ljava/lang/Object;", null, null);
            call(s, mv, "visitCode");
            call(s, mv, "visitVarInsn", (long) ALOAD, 0L);
            // Loads element 0 of the Object[] argument and returns it, so first.apply({"a", "b"})
            // gives "a".
            call(s, mv, "visitInsn", (long) ICONST_0);
            call(s, mv, "visitInsn", (long) AALOAD);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");
            mv = call(s, cw, "visitMethod", (long) ACC_STATIC, "$lambda$1", "(Ljava/util/List;[Ljava/lang/Object;)V",
                    null, null);
            call(s, mv, "visitCode");
            call(s, mv, "visitVarInsn", (long) ALOAD, 0L);
            call(s, mv, "visitVarInsn", (long) ALOAD, 1L);
            call(s, mv, "visitInsn", (long) ICONST_0);
            call(s, mv, "visitInsn", (long) AALOAD);
            call(s, mv, "visitMethodInsn", (long) INVOKEINTERFACE, "java/util/List", "add", "(Ljava/lang/Object;)Z",
                    true);
            // List.add returns a boolean, which must be dropped because this lambda's descriptor
            // returns void.
            call(s, mv, "visitInsn", (long) POP);
            call(s, mv, "visitInsn", (long) RETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");

            mv = call(s, cw, "visitMethod", (long) (ACC_PUBLIC | ACC_STATIC), "first",
                    "()Ljava/util/function/Function;", null, null);
            call(s, mv, "visitCode");
            // No values are captured, so the call site's descriptor has no parameters. The asserts
            // expect the resulting Function to behave as $lambda$0, and the trailing 0L matches
            // that suffix.
            call(s, mv, "visitInvokeDynamicInsn", "apply", "()Ljava/util/function/Function;", true, 0L);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");
            mv = call(s, cw, "visitMethod", (long) (ACC_PUBLIC | ACC_STATIC), "collector",
                    "(Ljava/util/List;)Ljava/util/function/Consumer;", null, null);
            call(s, mv, "visitCode");
            // The list argument is pushed before the call site, so its descriptor takes a List and
            // the returned Consumer carries it. Each accept then runs $lambda$1's logic with that
            // list, matching the trailing 1L.
            call(s, mv, "visitVarInsn", (long) ALOAD, 0L);
            call(s, mv, "visitInvokeDynamicInsn", "accept", "(Ljava/util/List;)Ljava/util/function/Consumer;", false,
                    1L);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");
        });

        Class<?> lambdas = load("Lambdas", bytes);
        // The reflective call returns Object, so it is cast unchecked to the Function shape that
        // $lambda$0 accepts.
        Function<Object[], Object> first = (Function<Object[], Object>) lambdas.getMethod("first").invoke(null);
        assertEquals("a", first.apply(new Object[] {"a", "b"}));
        List<Object> seen = new ArrayList<>();
        Consumer<Object[]> collector = (Consumer<Object[]>) lambdas.getMethod("collector", List.class)
                .invoke(null, seen);
        collector.accept(new Object[] {"x"});
        collector.accept(new Object[] {"y"});
        // Each accept appends the first element of its array, so two calls leave the list holding
        // "x" then "y", in call order.
        assertEquals(List.of("x", "y"), seen);
    }

    @Test
    void framesMergeLoadableClassesToTheirSuperClassAndOthersToObject() throws Exception {
        byte[] bytes = writeClass("Merge", (s, cw) -> {
            // pick(boolean): an Integer or a Long, returned as a Number
            ObjectValue mv = call(s, cw, "visitMethod", (long) (ACC_PUBLIC | ACC_STATIC), "pick",
                    "(Z)Ljava/lang/Number;", null, null);
            ObjectValue isLong = label(s);
            ObjectValue done = label(s);
            call(s, mv, "visitCode");
            call(s, mv, "visitVarInsn", (long) ILOAD, 0L);
            // The two branches leave an Integer or a Long on the stack at done. The computed frame
            // must merge them to Number: a frame holding Object there would fail verification,
            // since ARETURN has to return a Number.
            call(s, mv, "visitJumpInsn", (long) IFEQ, isLong);
            call(s, mv, "visitInsn", (long) ICONST_1);
            call(s, mv, "visitMethodInsn", (long) INVOKESTATIC, "java/lang/Integer", "valueOf",
                    "(I)Ljava/lang/Integer;", false);
            call(s, mv, "visitJumpInsn", (long) GOTO, done);
            call(s, mv, "visitLabel", isLong);
            call(s, mv, "visitInsn", (long) LCONST_1);
            call(s, mv, "visitMethodInsn", (long) INVOKESTATIC, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;",
                    false);
            call(s, mv, "visitLabel", done);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");

            // either(Object, boolean): the object cast to one of two classes that don't exist yet
            mv = call(s, cw, "visitMethod", (long) (ACC_PUBLIC | ACC_STATIC), "either",
                    "(Ljava/lang/Object;Z)Ljava/lang/Object;", null, null);
            ObjectValue second = label(s);
            ObjectValue end = label(s);
            call(s, mv, "visitCode");
            call(s, mv, "visitVarInsn", (long) ALOAD, 0L);
            call(s, mv, "visitVarInsn", (long) ILOAD, 1L);
            call(s, mv, "visitJumpInsn", (long) IFEQ, second);
            // Neither cast target exists, so these types cannot be looked up while frames are
            // computed. Merging them to Object is enough here, since the method returns Object.
            // either is never invoked, so this part passes if writeClass and load succeed.
            call(s, mv, "visitTypeInsn", (long) CHECKCAST, "demo/NotYetWrittenA");
            call(s, mv, "visitJumpInsn", (long) GOTO, end);
            call(s, mv, "visitLabel", second);
            call(s, mv, "visitTypeInsn", (long) CHECKCAST, "demo/NotYetWrittenB");
            call(s, mv, "visitLabel", end);
            call(s, mv, "visitInsn", (long) ARETURN);
            call(s, mv, "visitMaxs", 0L, 0L);
            call(s, mv, "visitEnd");
        });

        Class<?> merge = load("Merge", bytes);
        assertEquals(1, merge.getMethod("pick", boolean.class).invoke(null, true));
        assertEquals(1L, merge.getMethod("pick", boolean.class).invoke(null, false));
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module's main and expects its captured output to be the empty string.
        assertEquals("", Programs.runMain("ballerina.jvm"));
    }

    /**
     * Callback through which each test adds its members, on the strand that writeClass runs and to
     * the writer it has already opened with visit.
     */
    interface Body {
        void write(Strand strand, ObjectValue classWriter);
    }

    /** The bytes of a public class extending Object, written on a strand after the module's init. */
    private static byte[] writeClass(String name, Body body) {
        ArrayValue bytes = (ArrayValue) OnStrand.run(s -> {
            // The module's init runs on this same strand before any of its objects, such as
            // ClassWriter or Label, are created.
            ___init.ballerina_jvm__init_(s);
            ObjectValue cw = newObject(s, "ClassWriter", COMPUTE_FRAMES, true);
            // Version 52, public with ACC_SUPER, extending java/lang/Object, with null for the
            // signature and the interfaces.
            call(s, cw, "visit", 52L, (long) (ACC_PUBLIC | ACC_SUPER), name, null, "java/lang/Object", null);
            body.write(s, cw);
            // visitEnd has to follow every member the body writes and come before toByteArray asks
            // for the result.
            call(s, cw, "visitEnd");
            return call(s, cw, "toByteArray");
        });
        return bytes.getBytes();
    }

    private static ObjectValue newObject(Strand s, String type, Object... args) {
        return ValueCreator.getValueCreator("ballerina/jvm").createObjectValue(type, s.scheduler, s, null, args);
    }

    private static ObjectValue label(Strand s) {
        return newObject(s, "Label");
    }

    private static ArrayValue labels(ObjectValue... labels) {
        // A Ballerina array typed to hold Label objects, filled index by index in the order given,
        // so position i lines up with key i in the switch.
        ArrayValue array = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(___init.$type$Label, -1), -1);
        for (int i = 0; i < labels.length; i++) {
            array.add(i, labels[i]);
        }
        return array;
    }

    /** Calls a method as compiled code does: each argument followed by its "given" flag. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Strand s, ObjectValue object, String method, Object... values) {
        // Each value takes two slots, the value and then true. For example, visitMaxs with 0L and
        // 0L becomes [0L, true, 0L, true], and a null value is still marked as given.
        Object[] args = new Object[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            args[2 * i] = values[i];
            args[2 * i + 1] = true;
        }
        return (T) object.call(s, method, args);
    }

    private static Class<?> load(String name, byte[] bytes) throws ClassNotFoundException {
        // Passing true to forName runs the class's static initialization. Each load builds a new
        // Loader, so tests can define classes without clashing with an earlier definition.
        return Class.forName(name, true, new Loader(name, bytes));
    }

    private static final class Loader extends ClassLoader {
        private final String name;
        private final byte[] bytes;

        Loader(String name, byte[] bytes) {
            // The test's class loader is the parent, so java/lang and java/util types resolve
            // there. findClass is reached only for names the parent cannot find.
            super(JvmTest.class.getClassLoader());
            this.name = name;
            this.bytes = bytes;
        }

        @Override
        protected Class<?> findClass(String className) throws ClassNotFoundException {
            // Only the one class whose bytes this loader holds is defined here. Any other name,
            // such as demo/NotYetWrittenA, throws ClassNotFoundException.
            if (className.equals(name)) {
                return defineClass(name, bytes, 0, bytes.length);
            }
            throw new ClassNotFoundException(className);
        }
    }
}
