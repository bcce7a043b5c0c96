// Stand-in for the class-writing native methodvisitor.VisitMaxs, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitMaxs {

    public static void visitMaxs(Strand strand, ObjectValue methodVisitor, long maxStack, long maxLocals) {
        ASMUtils.methodVisitor(methodVisitor).visitMaxs((int) maxStack, (int) maxLocals);
    }
}
