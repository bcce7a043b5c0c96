// Stand-in for the class-writing native methodvisitor.VisitVarInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitVarInsn {

    public static void visitVarInsn(Strand strand, ObjectValue methodVisitor, long opcode, long var) {
        ASMUtils.methodVisitor(methodVisitor).visitVarInsn((int) opcode, (int) var);
    }
}
