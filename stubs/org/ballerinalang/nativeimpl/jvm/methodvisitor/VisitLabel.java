// Stand-in for the class-writing native methodvisitor.VisitLabel, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitLabel {

    public static void visitLabel(Strand strand, ObjectValue methodVisitor, ObjectValue label) {
        ASMUtils.methodVisitor(methodVisitor).visitLabel(ASMUtils.label(label));
    }
}
