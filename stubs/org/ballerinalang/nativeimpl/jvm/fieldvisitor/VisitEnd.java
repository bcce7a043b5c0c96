// Stand-in for the class-writing native fieldvisitor.VisitEnd, written from its caller ballerina.jvm.FieldVisitor.
package org.ballerinalang.nativeimpl.jvm.fieldvisitor;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitEnd {

    public static void visitEnd(Strand strand, ObjectValue fieldVisitor) {
        ASMUtils.fieldVisitor(fieldVisitor).visitEnd();
    }
}
