// Stand-in for the class-writing native methodvisitor.VisitIntInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitIntInsn {

    public static void visitIntInsn(Strand strand, ObjectValue methodVisitor, long opcode, long operand) {
        ASMUtils.methodVisitor(methodVisitor).visitIntInsn((int) opcode, (int) operand);
    }
}
