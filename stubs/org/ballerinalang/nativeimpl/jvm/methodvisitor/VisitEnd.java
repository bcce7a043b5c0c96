// Stand-in for the class-writing native methodvisitor.VisitEnd, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitEnd {

    public static void visitEnd(Strand strand, ObjectValue methodVisitor) {
        ASMUtils.methodVisitor(methodVisitor).visitEnd();
    }
}
