// Stand-in for the class-writing native methodvisitor.VisitInsn, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitInsn {

    public static void visitInsn(Strand strand, ObjectValue methodVisitor, long opcode) {
        ASMUtils.methodVisitor(methodVisitor).visitInsn((int) opcode);
    }
}
