// Stand-in for the class-writing native methodvisitor.VisitTryCatchBlock, written from its caller ballerina.jvm.MethodVisitor.
package org.ballerinalang.nativeimpl.jvm.methodvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitTryCatchBlock {

    public static void visitTryCatchBlock(Strand strand, ObjectValue methodVisitor, ObjectValue start, ObjectValue end,
            ObjectValue handler, String type) {
        ASMUtils.methodVisitor(methodVisitor).visitTryCatchBlock(ASMUtils.label(start), ASMUtils.label(end),
                ASMUtils.label(handler), type);
    }
}
