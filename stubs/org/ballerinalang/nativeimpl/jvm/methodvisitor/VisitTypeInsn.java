// Stand-in for the class-writing native methodvisitor.VisitTypeInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitTypeInsn {

    public static void visitTypeInsn(Strand strand, ObjectValue methodVisitor, long opcode, String type) {
        ASMUtils.methodVisitor(methodVisitor).visitTypeInsn((int) opcode, type);
    }
}
