// Stand-in for the class-writing native methodvisitor.VisitLineNumber, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitLineNumber {

    public static void visitLineNumber(Strand strand, ObjectValue methodVisitor, long line, ObjectValue start) {
        ASMUtils.methodVisitor(methodVisitor).visitLineNumber((int) line, ASMUtils.label(start));
    }
}
