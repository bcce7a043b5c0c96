// Stand-in for the class-writing native classwriter.VisitSource, written from its caller ballerina.jvm.ClassWriter.
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

/**
 * Names the class's source file.
 */
public class VisitSource {

    public static void visitSource(Strand strand, ObjectValue classWriter, String source) {
        ASMUtils.classWriter(classWriter).visitSource(source, null);
    }
}
