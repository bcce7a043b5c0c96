// Stand-in for the class-writing native methodvisitor.VisitFieldInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitFieldInsn {

    public static void visitFieldInsn(Strand strand, ObjectValue methodVisitor, long opcode, String owner, String name, String descriptor) {
        ASMUtils.methodVisitor(methodVisitor).visitFieldInsn((int) opcode, owner, name, descriptor);
    }
}
