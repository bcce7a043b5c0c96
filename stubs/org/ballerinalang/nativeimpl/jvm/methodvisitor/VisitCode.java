// Stand-in for the class-writing native methodvisitor.VisitCode, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitCode {

    public static void visitCode(Strand strand, ObjectValue methodVisitor) {
        ASMUtils.methodVisitor(methodVisitor).visitCode();
    }
}
