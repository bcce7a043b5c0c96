// Stand-in for the class-writing native methodvisitor.VisitLdcInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

/**
 * Loads a constant: an int (as a JVM long), a float (as a double), a string, or a boolean (as the
 * JVM int 1 or 0).
 */
public class VisitLdcInsn {

    public static void visitLdcInsn(Strand strand, ObjectValue methodVisitor, Object value) {
        ASMUtils.methodVisitor(methodVisitor).visitLdcInsn(ASMUtils.constant(value));
    }
}
