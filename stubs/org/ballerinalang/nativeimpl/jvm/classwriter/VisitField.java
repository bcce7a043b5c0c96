// Stand-in for the class-writing native classwriter.VisitField, written from its caller ballerina.jvm.ClassWriter.
package org.ballerinalang.nativeimpl.jvm.classwriter;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nativeimpl.jvm.ASMUtils;

/**
 * Adds a field to the class, with an optional signature and an optional constant value (for a
 * static field).
 */
public class VisitField {

    public static ObjectValue visitField(Strand strand, ObjectValue classWriter, long access, String name,
            String descriptor, Object signature, Object value) {
        return ASMUtils.newObject(strand, "FieldVisitor", ASMUtils.classWriter(classWriter)
                .visitField((int) access, name, descriptor, (String) signature, ASMUtils.constant(value)));
    }
}
