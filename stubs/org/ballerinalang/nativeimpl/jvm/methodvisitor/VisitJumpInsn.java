// Stand-in for the class-writing native methodvisitor.VisitJumpInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitJumpInsn {

    public static void visitJumpInsn(Strand strand, ObjectValue methodVisitor, long opcode, ObjectValue label) {
        ASMUtils.methodVisitor(methodVisitor).visitJumpInsn((int) opcode, ASMUtils.label(label));
    }
}
