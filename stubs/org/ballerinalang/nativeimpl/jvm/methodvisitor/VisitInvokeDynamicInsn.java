// Stand-in for the class-writing native methodvisitor.VisitInvokeDynamicInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * A lambda call site, in the form of the repository's own code ({@code (Consumer<Object[]>)
 * ___init::$lambda$…}): {@code name} and {@code descriptor} are the call site's, i.e. the
 * functional interface's method name ("accept", "apply") and (captured values)interface, e.g.
 * {@code ()Ljava/util/function/Consumer;}. The bootstrap method is LambdaMetafactory.metafactory;
 * {@code bootstrap} is true when the interface's method returns a value (a Function) and false
 * when it is void (a Consumer). The lambda's body is the static method
 * {@code $lambda$<bootstrapIndex>} of the class being written, taking the captured values and then
 * the Object[] argument array.
 */
public class VisitInvokeDynamicInsn {

    private static final Handle METAFACTORY = new Handle(Opcodes.H_INVOKESTATIC,
            "java/lang/invoke/LambdaMetafactory", "metafactory",
            "(Ljava/lang/invoke/MethodHandles$Lookup;Ljava/lang/String;Ljava/lang/invoke/MethodType;"
                    + "Ljava/lang/invoke/MethodType;Ljava/lang/invoke/MethodHandle;Ljava/lang/invoke/MethodType;)"
                    + "Ljava/lang/invoke/CallSite;", false);

    public static void visitInvokeDynamicInsn(Strand strand, ObjectValue methodVisitor, String name,
            String descriptor, boolean bootstrap, long bootstrapIndex) {
        String result = bootstrap ? "Ljava/lang/Object;" : "V";
        StringBuilder lambdaDescriptor = new StringBuilder("(");
        for (Type captured : Type.getArgumentTypes(descriptor)) {
            lambdaDescriptor.append(captured.getDescriptor());
        }
        lambdaDescriptor.append("[Ljava/lang/Object;)").append(result);
        Handle lambda = new Handle(Opcodes.H_INVOKESTATIC, ASMUtils.className(methodVisitor),
                "$lambda$" + bootstrapIndex, lambdaDescriptor.toString(), false);
        ASMUtils.methodVisitor(methodVisitor).visitInvokeDynamicInsn(name, descriptor, METAFACTORY,
                Type.getMethodType("(Ljava/lang/Object;)" + result), lambda,
                Type.getMethodType("([Ljava/lang/Object;)" + result));
    }
}
