// Stand-in for the class-writing native methodvisitor.VisitMethodInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitMethodInsn {

    public static void visitMethodInsn(Strand strand, ObjectValue methodVisitor, long opcode, String owner,
            String name, String descriptor, boolean isInterface) {
        ASMUtils.methodVisitor(methodVisitor).visitMethodInsn((int) opcode, owner, name, descriptor, isInterface);
    }
}
