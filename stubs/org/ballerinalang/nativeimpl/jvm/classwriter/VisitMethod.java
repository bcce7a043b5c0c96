// Stand-in for the class-writing native classwriter.VisitMethod, written from its caller ballerina.jvm.ClassWriter.
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

/**
 * Adds a method to the class; its code is written through the MethodVisitor given back.
 */
public class VisitMethod {

    public static ObjectValue visitMethod(Strand strand, ObjectValue classWriter, long access, String name,
            String descriptor, Object signature, Object exceptions) {
        ObjectValue methodVisitor = ASMUtils.newObject(strand, "MethodVisitor", ASMUtils.classWriter(classWriter)
                .visitMethod((int) access, name, descriptor, (String) signature, ASMUtils.strings(exceptions)));
        ASMUtils.setClassName(methodVisitor, ASMUtils.className(classWriter));
        return methodVisitor;
    }
}
