// Stand-in for the class-writing native classwriter.Visit, written from its caller ballerina.jvm.ClassWriter.
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

/**
 * Starts the class: version, access flags, name, optional signature, super class and optional
 * interfaces.
 */
public class Visit {

    public static void visit(Strand strand, ObjectValue classWriter, long version, long access, String name,
            Object signature, String superName, Object interfaces) {
        ASMUtils.setClassName(classWriter, name);
        ASMUtils.classWriter(classWriter).visit((int) version, (int) access, name, (String) signature, superName,
                ASMUtils.strings(interfaces));
    }
}
