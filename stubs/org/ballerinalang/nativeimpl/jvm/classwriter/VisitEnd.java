// Stand-in for the class-writing native classwriter.VisitEnd, written from its caller ballerina.jvm.ClassWriter.
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

public class VisitEnd {

    public static void visitEnd(Strand strand, ObjectValue classWriter) {
        ASMUtils.classWriter(classWriter).visitEnd();
    }
}
